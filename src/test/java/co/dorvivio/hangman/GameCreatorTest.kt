/*
 * Drives GameCreatorActivity under Robolectric. The host and join buttons must appear only after
 * the multiplayer button is pressed. Each of the three game kinds is then clicked, and the started
 * intent opens GameActivity to show which views that mode shows.
 */
package co.dorvivio.hangman

import android.content.Intent
import android.view.View
import co.dorvivio.hangman.activity.GameActivity
import co.dorvivio.hangman.activity.GameCreatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameCreatorTest {
    @Test
    fun eachChoiceStartsTheGameInItsMode() {
        val creator = Robolectric.buildActivity(GameCreatorActivity::class.java, Intent().putExtra("lang", "en")).setup().get()
        assertFalse(creator.shown(R.id.startAdvertisingButton) || creator.shown(R.id.startDiscoveryButton))
        creator.findViewById<View>(R.id.startMultiPlayerButton).performClick()
        assertTrue(creator.shown(R.id.startAdvertisingButton) && creator.shown(R.id.startDiscoveryButton))

        // What each game kind shows: the word-type filter, the connection screen, the host's name
        val kinds = mapOf(
            R.id.startNormalButton to listOf(true, false, false),
            R.id.startAdvertisingButton to listOf(false, true, true),
            R.id.startDiscoveryButton to listOf(false, true, false)
        )
        for ((button, shown) in kinds) {
            creator.findViewById<View>(button).performClick()
            // Each click starts one activity, and nextStartedActivity takes it off the queue, so
            // each loop pass sees only its own intent.
            val intent = shadowOf(creator).nextStartedActivity
            assertEquals("en", intent.getStringExtra("lang"))
            val game = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
            // For example, the host's intent must hide the word-type filter but show the
            // connection screen and the host's name.
            assertEquals(shown, listOf(R.id.filterButton, R.id.advertisingUI, R.id.multiStatus).map { game.shown(it) })
        }
    }
}
