/*
 * Plays English single-player rounds. It checks what a guess does to lives, the gallows picture,
 * key colours, the shown word and XP, and what a loss and the replay button do. It also covers the
 * word-type filter and how XP persists and reaches the leaderboard and achievements. Every test
 * waits 500 ms after starting so a word is on screen.
 */
package co.dorvivio.hangman

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.definitions.AccountType
import co.dorvivio.hangman.activity.GameActivity
import com.google.android.gms.games.Games
import com.google.android.gms.games.achievement.Achievement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SinglePlayerTest {
    private fun GameActivity.lives() = findViewById<ProgressBar>(R.id.healthBar).progress

    /**
     * Drawables loaded from one resource share a constant state, so assertSame on it tells which
     * gallows stage is shown without comparing pixels.
     */
    private fun GameActivity.gallows() = findViewById<ImageView>(R.id.hangmanView).drawable.constantState

    private fun gallows(stage: Int) = ContextCompat.getDrawable(app, stage)!!.constantState

    @Test
    fun rightAndWrongLettersThenAWinAddsXpAndStartsTheNextRound() {
        val game = startGame(AccountType.Single).get()
        idle(500)
        val word = game.word()
        assertEquals("-".repeat(word.length), game.text(R.id.wordTextView))
        assertSame(gallows(R.drawable.gallows_0), game.gallows())

        game.miss(1)
        // A round starts with 6 lives and each miss takes one, so one miss leaves 5 and shows
        // gallows_1.
        assertEquals(5, game.lives())
        assertSame(gallows(R.drawable.gallows_1), game.gallows())
        // A missed key is disabled and coloured colorPrimary, while a hit key is coloured
        // colorAccent.
        val missed = game.keys().first { !it.isEnabled }
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), missed.currentTextColor)

        game.press(word[0])
        assertEquals(word.map { if (it == word[0]) it else '-' }.joinToString(""), game.text(R.id.wordTextView))
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), game.keys().first { it.text[0] == word[0] }.currentTextColor)

        game.solve()
        assertEquals(word, game.text(R.id.wordTextView))
        // This win adds 5 XP, which also moves the level bar to 5.
        assertEquals("XP +5", game.text(R.id.scoreView))
        assertTrue(game.shown(R.id.statsView))
        assertTrue(game.keys().none { it.isEnabled })
        assertEquals(5, game.findViewById<ProgressBar>(R.id.levelProgressView).progress)

        // After 2000 ms the stats hide and a new round starts with every key enabled and a word of
        // dashes.
        idle(2000)
        assertFalse(game.shown(R.id.statsView))
        assertTrue(game.text(R.id.wordTextView).all { it == '-' })
        assertTrue(game.keys().all { it.isEnabled })
    }

    @Test
    fun aKeyInAnotherCaseThanTheWordRevealsItsLetter() {
        val game = startGame(AccountType.Single).get()
        idle(500)
        val word = game.word()
        // Upper-casing the key's label shows the guess is matched regardless of case.
        game.keys().first { it.text[0] == word[0] }.apply { text = text.toString().uppercase() }.performClick()
        assertEquals(word.map { if (it == word[0]) it else '-' }.joinToString(""), game.text(R.id.wordTextView))
    }

    @Test
    fun aLossShowsTheWordAndTheReplayButton() {
        val game = startGame(AccountType.Single).get()
        idle(500)
        val word = game.word()
        game.miss(6)
        assertEquals(0, game.lives())
        assertSame(gallows(R.drawable.gallows_6), game.gallows())
        assertEquals(app.getString(R.string.status_game_over), game.text(R.id.scoreView))
        assertEquals("correct word:\n${word.uppercase()}", game.text(R.id.correctWordView))
        assertTrue(game.shown(R.id.replayButton))

        game.findViewById<android.view.View>(R.id.replayButton).performClick()
        idle(500)
        assertEquals(6, game.lives())
        assertFalse(game.shown(R.id.replayButton))
    }

    @Test
    fun aWordTypeFilterThatLeavesWordsStartsARoundOfThatType() {
        val game = startGame(AccountType.Single).get()
        idle(500)
        game.findViewById<android.view.View>(R.id.filterButton).performClick()
        idle()
        val dialog = latestDialog()
        // Leave only Verb: Noun, Verb, Adverb, Adjective are offered in that order
        listOf(0, 2, 3).forEach { dialog.listView.performItemClick(null, it, it.toLong()) }
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle(500)
        assertEquals("Verb", game.text(R.id.wordTypeView))
        // Three lost and replayed rounds each still give a Verb, so the filter holds for later
        // rounds, not just the next one.
        repeat(3) {
            game.miss(6)
            game.findViewById<android.view.View>(R.id.replayButton).performClick()
            idle(500)
            assertEquals("Verb", game.text(R.id.wordTypeView))
        }
    }

    @Test
    fun aWordTypeFilterThatLeavesNoWordsIsRefused() {
        val game = startGame(AccountType.Single).get()
        idle(500)
        val word = game.word()
        game.findViewById<android.view.View>(R.id.filterButton).performClick()
        idle()
        val dialog = latestDialog()
        (0..3).forEach { dialog.listView.performItemClick(null, it, it.toLong()) }
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle(500)
        assertEquals("Not enough words with selected filters! Please select more.", ShadowToast.getTextOfLatestToast())
        assertEquals(word, game.word())
    }

    @Test
    fun xpIsKeptAcrossGamesAndASignedInPlayersProgressReachesTheGameServer() {
        val player = signIn("Ada")
        // 395 XP shows level 4. One win brings it to 401 and level 5, and a new game then shows
        // level 5 with its progress bar at 1.
        app.getSharedPreferences("HangmanData", 0).edit().putInt("XP", 395).commit()
        val first = startGame(AccountType.Single)
        idle(500)
        assertEquals("4", first.get().text(R.id.difficultyLevelView))
        first.get().solve()
        assertEquals("5", first.get().text(R.id.difficultyLevelView))
        // The stored XP is checked only after the first game is paused and stopped, so the saved
        // 401 is what the game wrote on the way out.
        first.pause().stop()
        assertEquals(401, app.getSharedPreferences("HangmanData", 0).getInt("XP", 0))

        val leaderboard = Games.getLeaderboardsClient(app, player)
            .loadCurrentPlayerLeaderboardScore(app.getString(R.string.leaderboard_vocabulary_highscore), 2, 0)
        assertEquals(401L, leaderboard.result.get()!!.rawScore)
        // Achievements are keyed by name. After this one win Logophile is unlocked, Pantomath is
        // only revealed, and both Bored counters have one step.
        val achievements = Games.getAchievementsClient(app, player).load(true).result.get()!!.associateBy { it.name }
        assertEquals(Achievement.STATE_UNLOCKED, achievements["Logophile"]!!.state)
        assertEquals(Achievement.STATE_REVEALED, achievements["Pantomath"]!!.state)
        assertEquals(1, achievements["Bored"]!!.currentSteps)
        assertEquals(1, achievements["Very Very Bored"]!!.currentSteps)

        val second = startGame(AccountType.Single).get()
        assertEquals("5", second.text(R.id.difficultyLevelView))
        assertEquals(1, second.findViewById<ProgressBar>(R.id.levelProgressView).progress)
    }
}
