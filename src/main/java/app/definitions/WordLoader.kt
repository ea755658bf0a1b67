/*
 * Reads a tab-separated word list from the app's assets into two in-memory indexes: definitions
 * keyed by word, and words grouped by their length. Each line is parsed on its own, so a bad line
 * is dropped while the rest still load. Calling load again adds to the same indexes without
 * clearing them.
 */
package app.definitions

import android.content.Context
import android.util.SparseArray
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

@Suppress("UNUSED")
abstract class WordLoader {

    internal val entries = hashMapOf<String, WordDefinition>()

    internal val entriesByLength = SparseArray<ArrayList<String>>()

    /**
     * Loads words from the specified file in [Context.getAssets] into memory.
     * Each line holds tab-separated columns; lines that cannot be parsed are skipped,
     * and a missing or unreadable file stops loading silently.
     */
    fun load(context: Context, filename: String) {
        try {
            BufferedReader(
                InputStreamReader(
                    context.assets.open(filename), "UTF-8"
                )
            ).use {
                var line: String? = null
                // The lambda stores the read line and returns it, so the loop ends when readLine
                // returns null at end of stream.
                while ({ line = it.readLine(); line }() != null) {
                    line?.apply {
                        try {
                            // A line with fewer than three columns throws on indexing and is
                            // skipped by the catch below.
                            val split = split('\t')
                            val def = WordDefinition()
                            def.word = split[0].trim().toLowerCase(Locale.getDefault())
                            def.setPartOfSpeech(split[1].trim())
                            // For example "a fruit" becomes "A fruit."; an empty definition throws
                            // at this[0], so that line is skipped.
                            def.definition = split[2].trim().run {
                                if (this[0].isLowerCase()) {
                                    Character.toUpperCase(this[0]) + substring(1)
                                } else {
                                    this
                                }.let {
                                    if (!it.endsWith('.')) it.plus(".") else it
                                }
                            }
                            // The key keeps the word's original case, while def.word is
                            // lower-cased.
                            entries[split[0].trim()] = def
                            val length = split[0].trim().length
                            // The default list is new for an unseen length, so it is put back to
                            // be stored.
                            entriesByLength[length, ArrayList()].apply {
                                add(split[0].trim())
                            }.also {
                                entriesByLength.put(length, it)
                            }
                        } catch (e: Exception) {
                            // Malformed lines are skipped
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Missing or unreadable file: loading stops without an error
        }
    }

}
