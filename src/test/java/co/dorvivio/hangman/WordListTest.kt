/*
 * Checks the word loaders. The bundled English and German lists must parse into entries keyed by
 * word. A hand-made asset file shows which lines are kept and how definitions are tidied, an
 * absent asset file yields no entries, and part-of-speech abbreviations map to full names.
 * contextWithWords packs the text into a one-entry zip, adds it as an asset path and hands it out
 * through a ContextWrapper.
 */
package co.dorvivio.hangman

import android.content.ContextWrapper
import android.content.res.AssetManager
import app.definitions.EnglishDefinitionsLoader
import app.definitions.GermanDefinitionsLoader
import app.definitions.WordDefinition
import app.definitions.WordLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class WordListTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A context whose assets hold only words.txt with [text]. */
    private fun contextWithWords(text: String): ContextWrapper {
        val apk = folder.newFile("words.apk")
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/words.txt"))
            it.write(text.toByteArray())
        }
        // addAssetPath is not public API, so both it and the constructor are reached through
        // reflection.
        val assets = AssetManager::class.java.getConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        return object : ContextWrapper(app) {
            override fun getAssets() = assets
        }
    }

    @Test
    fun tabSeparatedLinesLoadPerLanguage() {
        EnglishDefinitionsLoader.INSTANCE.loadDefinitions(app)
        GermanDefinitionsLoader.INSTANCE.loadDefinitions(app)
        val garden = EnglishDefinitionsLoader.INSTANCE.entries["garden"]!!
        assertEquals("Noun", garden.partOfSpeech)
        assertEquals("A piece of ground where flowers or vegetables are grown.", garden.definition)
        assertEquals("Adjective", GermanDefinitionsLoader.INSTANCE.entries["müde"]!!.partOfSpeech)
    }

    @Test
    fun malformedLinesAreSkippedAndDefinitionsGetACapitalAndAFullStop() {
        val loader = object : WordLoader() {}
        // Of the four lines, the one without tabs and the one with an empty definition are
        // dropped. Keys keep the file's case, while the word is lower-cased.
        loader.load(contextWithWords("Owl\tnoun\ta bird of the night\nnothing but a word\nempty\tverb\t\nDone\tadv\tFinished.\n"), "words.txt")
        assertEquals(setOf("Owl", "Done"), loader.entries.keys)
        assertEquals("owl", loader.entries["Owl"]!!.word)
        // A definition gets a capital first letter and a full stop; one already ending in a full
        // stop gets no second one.
        assertEquals("A bird of the night.", loader.entries["Owl"]!!.definition)
        assertEquals("Finished.", loader.entries["Done"]!!.definition)
    }

    @Test
    fun aMissingFileLoadsNothing() {
        val loader = object : WordLoader() {}
        loader.load(app, "missing.txt")
        assertTrue(loader.entries.isEmpty())
    }

    @Test
    fun knownAbbreviationsNameTheirPartOfSpeechAndAnythingElseIsOther() {
        val names = listOf("adj", "adv", "conj", "noun", "prep", "pronoun", "verb", "Noun", "").map {
            WordDefinition().apply { setPartOfSpeech(it) }.partOfSpeech
        }
        // Matching is exact: the capitalised "Noun" and the empty string both fall to Other.
        assertEquals(listOf("Adjective", "Adverb", "Conjunction", "Noun", "Preposition", "Pronoun", "Verb", "Other", "Other"), names)
    }
}
