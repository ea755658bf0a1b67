/*
 * Plays a host against a joiner. Both are created in field initializers, so each test starts with
 * the two screens already set up. codeDialogs runs the looper and returns the two confirmation
 * dialogs, host first. code() keeps only the digits of a dialog's message, and roundEndTime reads
 * the game's private field through reflection.
 */
package co.dorvivio.hangman

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.definitions.AccountType
import co.dorvivio.hangman.activity.GameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A host and a joiner: two game screens in one process, on the stand-in's one medium. */
@RunWith(RobolectricTestRunner::class)
class MultiplayerTest {
    private val host = startGame(AccountType.Advertiser).get()
    private val joiner = startGame(AccountType.Discoverer).get()

    /** The code dialogs that the host and the joiner are shown, in that order. */
    private fun codeDialogs(): List<AlertDialog> {
        idle()
        // Sorting by owner activity puts the host's dialog at index 0 and the joiner's at 1,
        // whatever order they were shown in.
        return ShadowDialog.getShownDialogs().map { it as AlertDialog }.sortedBy { if (it.ownerActivity == host) 0 else 1 }
    }

    private fun AlertDialog.code() = findViewById<TextView>(android.R.id.message)!!.text.toString().filter { it.isDigit() }

    private fun GameActivity.roundEndTime() =
        GameActivity::class.java.getDeclaredField("roundEndTime").apply { isAccessible = true }.get(this)

    @Test
    fun theJoinerPlaysTheHostsWordAndTheEndStatusCrosses() {
        assertEquals("Waiting for connections...", host.text(R.id.connectionStatus))
        assertEquals("Searching nearby games...", joiner.text(R.id.connectionStatus))
        val dialogs = codeDialogs()
        assertEquals(2, dialogs.size)
        assertEquals(4, dialogs[0].code().length)
        assertEquals(dialogs[0].code(), dialogs[1].code())

        dialogs.forEach { it.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle(500)
        assertEquals(host.word(), joiner.word())
        assertFalse(host.shown(R.id.filterButton))

        joiner.solve()
        assertEquals("correct word:\n${joiner.word().uppercase()}", joiner.text(R.id.correctWordView))
        // The end status reaches the host only after the looper runs: right after the joiner
        // solves, the host has no round end time yet.
        assertNull(host.roundEndTime())
        idle()
        assertNotNull(host.roundEndTime())
    }

    @Test
    fun aRejectedConnectionEndsBothGames() {
        val dialogs = codeDialogs()
        // The joiner declining on its own is enough to end both games.
        dialogs[1].getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(joiner.isFinishing)
        assertTrue(host.isFinishing)
        assertEquals("Connection rejected.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anOpponentWhoLeavesEndsTheGame() {
        codeDialogs().forEach { it.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle(500)
        // Finishing the joiner plays the opponent leaving; the host learns of it after the looper
        // runs.
        joiner.finish()
        idle()
        assertTrue(host.isFinishing)
        assertEquals("Your opponent left.", ShadowToast.getTextOfLatestToast())
    }
}
