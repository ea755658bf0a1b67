/*
 * Checks StatisticsActivity for a signed-in player: the name, rank, XP and level from the
 * leaderboard entry, one row per achievement, and that tapping the rank opens the leaderboard. It
 * also checks that the screen finishes without an account, and that CollectionResultListener turns
 * a null payload into an empty list.
 */
package co.dorvivio.hangman

import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.callbacks.ResultCallback
import app.tasks.CollectionResultListener
import co.dorvivio.hangman.activity.StatisticsActivity
import com.google.android.gms.games.AnnotatedData
import com.google.android.gms.games.Games
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    @Test
    fun showsTheLeaderboardEntryAndTheAchievementsAndTheRankOpensTheLeaderboard() {
        val player = signIn("Ada")
        val leaderboardId = app.getString(R.string.leaderboard_vocabulary_highscore)
        Games.getLeaderboardsClient(app, account("Bea")).submitScore(leaderboardId, 900)
        // Bea's 900 ahead of Ada's 250 is what puts Ada at rank 2.
        Games.getLeaderboardsClient(app, player).submitScore(leaderboardId, 250)
        Games.getAchievementsClient(app, player).unlock(app.getString(R.string.achievement_logophile))
        Games.getAchievementsClient(app, player).increment(app.getString(R.string.achievement_bored), 3)

        val stats = Robolectric.buildActivity(StatisticsActivity::class.java).setup().get()
        idle()
        assertEquals("Ada", stats.text(R.id.playerName))
        assertEquals("2", stats.text(R.id.rankView))
        assertEquals("XP: 250", stats.text(R.id.scoreView))
        assertEquals("Level: 3", stats.text(R.id.difficultyLevelView))
        val list = stats.findViewById<ListView>(R.id.achievementsGrid)
        val items = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        // An unlocked achievement reads Unlocked and a locked one reads Locked. Incremental ones
        // show current over total steps, as in the 3/10 that matches Bored's three increments.
        assertEquals(listOf("Unlocked", "Locked", "3/10", "0/100"),
            items.map { it.findViewById<TextView>(R.id.achievementStatus).text.toString() })
        // Only an unlocked achievement's name is fully opaque; every other row is drawn at half
        // alpha.
        assertEquals(listOf(1f, 0.5f, 0.5f, 0.5f), items.map { it.findViewById<TextView>(R.id.achievementName).alpha })

        stats.findViewById<View>(R.id.rankView).performClick()
        idle()
        val leaderboard = shadowOf(stats).nextStartedActivityForResult
        // The leaderboard opens for a result with request code 300 and names the vocabulary
        // leaderboard in its extra.
        assertEquals(300, leaderboard.requestCode)
        assertEquals(leaderboardId, leaderboard.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"))
    }

    @Test
    fun withoutAnAccountTheScreenCloses() {
        // No one is signed in in this test, so the screen is already finishing once setup returns.
        assertTrue(Robolectric.buildActivity(StatisticsActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun aNullAchievementPayloadGivesAnEmptyList() {
        var loaded: Any? = null
        CollectionResultListener(object : ResultCallback<Any> {
            override fun onFailure(ex: Exception) {}

            override fun onSuccess(response: Any) {
                loaded = response
            }
        }).onSuccess(AnnotatedData(null))
        assertEquals(emptyList<Any>(), loaded)
    }
}
