/*
 * Shared test helpers: they reach the application, advance the main looper, build Google sign-in
 * accounts and answers, read views, start GameActivity in a given mode and language, and play it.
 * The play helpers find the round's word through the entry whose definition matches the one on
 * screen. They then press its letters, or letters it lacks, on the on-screen keyboard.
 */
package co.dorvivio.hangman

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.definitions.AccountType
import app.definitions.EnglishDefinitionsLoader
import app.definitions.GermanDefinitionsLoader
import co.dorvivio.hangman.activity.GameActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.button.MaterialButton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication()

/**
 * Moves the main looper's clock on by millis and runs what falls due; with 0 it runs only what is
 * already due.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun account(name: String) = GoogleSignInAccount(name, name, null, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN.scopes.toSet())

/** The answer of the device's sign-in screen for [name]. */
fun signInData(name: String) = Intent().putExtra("googleSignInAccount", account(name))

/** Signs [name] in on the device, as the sign-in screen's answer does. */
fun signIn(name: String) = Auth.GoogleSignInApi.getSignInResultFromIntent(signInData(name)).signInAccount!!

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

fun startGame(mode: AccountType, lang: String = "en") = Robolectric.buildActivity(
    GameActivity::class.java,
    Intent(app, GameActivity::class.java).putExtra("lang", lang).putExtra("javaClass", mode)
).setup()

fun GameActivity.keys(): List<MaterialButton> {
    val rows = findViewById<ViewGroup>(R.id.keyboardView)
    // Keys are read row by row through the keyboard's child layouts, so the list follows screen
    // order.
    return (0 until rows.childCount).flatMap { r ->
        val row = rows.getChildAt(r) as ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) as MaterialButton }
    }
}

fun GameActivity.press(letter: Char) = keys().first { it.text == letter.toString() }.performClick()

/** The word of the round on screen, found by its definition. */
fun GameActivity.word(lang: String = "en"): String {
    val loader = if (lang == "de") GermanDefinitionsLoader.INSTANCE else EnglishDefinitionsLoader.INSTANCE
    // Fails if no loaded entry has the shown definition; if two words share a definition, the
    // first one found is used.
    return loader.entries.values.first { it.definition == text(R.id.wordDefinitionView) }.word
}

/** Presses every letter of the word on screen. */
fun GameActivity.solve(lang: String = "en") = word(lang).toSet().forEach { press(it) }

/** Presses [count] letters that the word on screen lacks. */
fun GameActivity.miss(count: Int) = keys().map { it.text[0] }.filter { it !in word() }.take(count).forEach { press(it) }
