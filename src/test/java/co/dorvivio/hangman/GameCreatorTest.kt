package co.dorvivio.hangman

import android.content.Intent
import android.view.View
import app.definitions.AccountType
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

        for (button in listOf(R.id.startNormalButton, R.id.startAdvertisingButton, R.id.startDiscoveryButton)) {
            creator.findViewById<View>(button).performClick()
            val intent = shadowOf(creator).nextStartedActivity
            assertEquals("en", intent.getStringExtra("lang"))
            val game = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
            val shown = listOf(R.id.filterButton, R.id.advertisingUI, R.id.multiStatus).map { game.shown(it) }
            when (intent.getSerializableExtra("javaClass")) {
                AccountType.Single -> assertEquals(listOf(true, false, false), shown)
                AccountType.Advertiser -> assertEquals(listOf(false, true, true), shown)
                else -> assertEquals(listOf(false, true, false), shown)
            }
        }
    }
}
