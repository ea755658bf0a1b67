/*
 * Tests MenuActivity's sign-in flow with the Google sign-in and games clients. It covers which
 * buttons show, how local XP in the "HangmanData" preferences and the leaderboard score are merged
 * on sign-in, how failures are reported, sign-out, and how the chosen language reaches the game.
 * The helpers build the menu and run the main looper, read the stored and leaderboard XP, and
 * answer the sign-in screen's request.
 */
package co.dorvivio.hangman

import android.app.Activity
import android.content.Intent
import app.definitions.AccountType
import co.dorvivio.hangman.activity.GameActivity
import co.dorvivio.hangman.activity.GameCreatorActivity
import co.dorvivio.hangman.activity.MenuActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.games.Games
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val leaderboardId get() = app.getString(R.string.leaderboard_vocabulary_highscore)

    /**
     * The default -1 tells an absent value apart from the 0 that a sign-out writes.
     */
    private fun savedXp() = app.getSharedPreferences("HangmanData", 0).getInt("XP", -1)

    /**
     * Loads the player's own entry on the vocabulary leaderboard; a load with no entry gives null
     * here through the safe call.
     */
    private fun serverXp(name: String) =
        Games.getLeaderboardsClient(app, account(name)).loadCurrentPlayerLeaderboardScore(leaderboardId, 2, 0).result.get()?.rawScore

    private fun menu(): MenuActivity {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        // setup() stops after onResume, so the looper is run here to let the work the menu posted
        // finish before the buttons are read.
        idle()
        return menu
    }

    private fun MenuActivity.signedIn(): Boolean {
        // Checks the button rule while reading the state: sign-out and stats show together, and
        // sign-in shows exactly when sign-out doesn't.
        assertEquals(shown(R.id.signOutButton), shown(R.id.showStatsButton))
        assertEquals(!shown(R.id.signOutButton), shown(R.id.signInButton))
        return shown(R.id.signOutButton)
    }

    /** Taps sign-in and gives the sign-in screen's answer. */
    private fun MenuActivity.signInWith(data: Intent) {
        findViewById<android.view.View>(R.id.signInButton).performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        // The menu must ask for sign-in with request code 200, since the result comes back under
        // that code.
        assertEquals(200, request.requestCode)
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, data)
        idle()
    }

    @Test
    fun onResumeTheButtonsFollowTheDevicesAccount() {
        assertFalse(menu().signedIn())
        // Signs in on the device without any menu, so only a freshly resumed menu can pick the
        // account up.
        signIn("Ada")
        assertTrue(menu().signedIn())
    }

    @Test
    fun signingInSyncsTheXpWithTheLeaderboard() {
        app.getSharedPreferences("HangmanData", 0).edit().putInt("XP", 120).commit()
        val menu = menu()
        menu.signInWith(signInData("Ada"))
        assertTrue(menu.signedIn())
        assertEquals("Ada", GoogleSignIn.getLastSignedInAccount(app)!!.displayName)
        assertEquals(120L, serverXp("Ada"))
    }

    @Test
    fun theLeaderboardScoreIsKeptUnlessItIsLowerThanTheLocalXp() {
        app.getSharedPreferences("HangmanData", 0).edit().putInt("XP", 120).commit()
        Games.getLeaderboardsClient(app, account("Bea")).submitScore(leaderboardId, 300)
        Games.getLeaderboardsClient(app, account("Cy")).submitScore(leaderboardId, 50)
        val menu = menu()
        // Cy's server 50 is below the local 120, so 120 is submitted and the local value stays.
        // Bea's 300 is above 120, so 300 is then written back to local storage.
        menu.signInWith(signInData("Cy"))
        assertEquals(120L, serverXp("Cy"))
        assertEquals(120, savedXp())
        menu.signInWith(signInData("Bea"))
        assertEquals(300, savedXp())
        assertEquals(300L, serverXp("Bea"))
    }

    @Test
    fun aFailedSignInShowsItsMessageOrTheAuthFailureText() {
        val menu = menu()
        menu.signInWith(Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.NETWORK_ERROR, "No network.")))
        assertEquals("No network.", ShadowToast.getTextOfLatestToast())
        // A message of one space counts as no message, so the generic error_auth_failure text is
        // shown instead.
        menu.signInWith(Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.ERROR, " ")))
        assertEquals(app.getString(R.string.error_auth_failure), ShadowToast.getTextOfLatestToast())
        assertFalse(menu.signedIn())
    }

    @Test
    fun signingOutResetsTheButtonsAndTheXp() {
        signIn("Ada")
        app.getSharedPreferences("HangmanData", 0).edit().putInt("XP", 50).commit()
        val menu = menu()
        menu.findViewById<android.view.View>(R.id.signOutButton).performClick()
        idle()
        assertFalse(menu.signedIn())
        // Sign-out writes 0 rather than removing the key, since savedXp would read -1 for an
        // absent key.
        assertEquals(0, savedXp())
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
    }

    @Test
    fun theChosenLanguageLabelsTheButtonAndReachesTheGame() {
        val menu = menu()
        menu.findViewById<android.view.View>(R.id.languageButton).performClick()
        idle()
        // Item 1 of the language dialog is German, and the button then shows "de" as its label.
        latestDialog().listView.performItemClick(null, 1, 1)
        assertEquals("de", menu.text(R.id.languageButton))

        menu.findViewById<android.view.View>(R.id.startGameButton).performClick()
        val creatorIntent = shadowOf(menu).nextStartedActivity
        val creator = Robolectric.buildActivity(GameCreatorActivity::class.java, creatorIntent).setup().get()
        creator.findViewById<android.view.View>(R.id.startNormalButton).performClick()
        val gameIntent = shadowOf(creator).nextStartedActivity
        assertEquals(AccountType.Single, gameIntent.getSerializableExtra("javaClass"))
        val game = Robolectric.buildActivity(GameActivity::class.java, gameIntent).setup().get()
        // The game's keys and word are read only after 500 ms of looper time.
        idle(500)
        // Only the German keyboard has ß, so finding it proves the language reached GameActivity.
        assertTrue(game.keys().any { it.text == "ß" })
        game.solve("de")
        // The word is looked up in the German list by its definition, so the solved round must
        // show that German word.
        assertEquals(game.word("de"), game.text(R.id.wordTextView))
    }
}
