/*
 * Follows the chain of started activities from the launch intent until a screen starts nothing
 * more. It then draws that screen into a bitmap in native graphics mode and writes it to
 * target/screen.png.
 */
package co.dorvivio.hangman

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program with Robolectric as the host: launches the manifest's launcher activity as
 * Android would, lets the splash pass, and saves what the screen then shows as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screen: android.app.Activity? = null
        // Each pass builds the activity named by the intent and idles 2500 ms so a splash can hand
        // over. It then takes the next started intent, and a screen that starts nothing ends the
        // loop.
        while (intent != null) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
            screen = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
            intent = shadowOf(screen).nextStartedActivity
        }
        val view = screen!!.window.decorView
        // The decor view's size after setup sets the bitmap size; ARGB_8888 keeps full colour and
        // alpha.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${screen.javaClass.simpleName} shown; its picture is saved at $file")
    }
}
