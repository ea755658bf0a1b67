/*
 * Checks the splash timing. After 2400 ms on the main looper nothing has started. After another
 * 100 ms the menu has been started and the splash is finishing.
 */
package co.dorvivio.hangman

import android.content.Intent
import co.dorvivio.hangman.activity.MenuActivity
import co.dorvivio.hangman.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashOpensTheMenuAfterTwoAndAHalfSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(splash.mainLooper).idleFor(Duration.ofMillis(2400))
        assertNull(shadowOf(splash).nextStartedActivity)

        // Looper idle time adds up, so this reaches 2500 ms in all.
        shadowOf(splash.mainLooper).idleFor(Duration.ofMillis(100))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
