package co.dorvivio.hangman.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton

/**
 * The game's letter keys: one [MaterialButton] per letter of the language, in lower case like the
 * loaded words, laid out in rows. A click listener and the enabled state reach every key.
 */
class KeyboardView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Holds the current keys in letter order; setLanguage rebuilds it.
     */
    private val keys = ArrayList<MaterialButton>()

    /**
     * Kept so that keys built by a later setLanguage get the listener that was set before them.
     */
    private var clickListener: OnClickListener? = null

    /**
     * The text colours of the last key built. They are restored when keys are enabled, and stay
     * null until setLanguage has run.
     */
    private var keyColors: ColorStateList? = null

    init {
        orientation = VERTICAL
    }

    /** Lays out the keys of [language]: "de" adds ä, ö, ü and ß to a to z. */
    fun setLanguage(language: String) {
        // Both the views and the list are cleared, so calling this again replaces the keys instead
        // of adding to them.
        removeAllViews()
        keys.clear()
        // English gives 26 letters in rows of 7, 7, 7 and 5; German gives 30 letters in rows of 7,
        // 7, 7, 7 and 2.
        val letters = ('a'..'z').joinToString("") + if (language == "de") "äöüß" else ""
        for (row in letters.chunked(7)) {
            val rowView = LinearLayout(context)
            for (letter in row) {
                val key = MaterialButton(context).apply {
                    text = letter.toString()
                    isAllCaps = false
                    // Zero minimum width and zero side padding let seven keys share one row.
                    minWidth = 0
                    minimumWidth = 0
                    setPadding(0, paddingTop, 0, paddingBottom)
                    setOnClickListener(clickListener)
                }
                keyColors = key.textColors
                keys.add(key)
                rowView.addView(key, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            // The last row keeps the keys' width by filling up with empty space
            rowView.weightSum = 7f
            addView(rowView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
        keys.forEach { it.setOnClickListener(l) }
    }

    /** Enables or disables every key; an enabled key gets its plain text colour back. */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        keys.forEach {
            it.isEnabled = enabled
            // Disabling leaves the text colour alone, so a key the game has coloured keeps that
            // colour until it is enabled again.
            if (enabled) it.setTextColor(keyColors)
        }
    }
}
