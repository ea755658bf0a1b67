package co.dorvivio.hangman.activity

import android.animation.Animator
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.os.Build.BRAND
import android.os.Build.MODEL
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import co.dorvivio.hangman.R
import app.definitions.AccountType
import app.definitions.EnglishDefinitionsLoader
import app.definitions.GermanDefinitionsLoader
import app.definitions.WordDefinition
import app.definitions.WordLoader
import co.dorvivio.hangman.view.KeyboardView
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.games.Games
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.nio.charset.StandardCharsets
import java.util.Locale

class GameActivity : AppCompatActivity() {

    companion object {
        val STRATEGY: Strategy = Strategy.P2P_POINT_TO_POINT

        /** Starts a round for [activity]; bit 1 of [mask] leaves the word to the default pick. */
        @JvmStatic
        fun startRoundFor(activity: GameActivity, definitionKey: String?, mask: Int) =
            if (mask and 1 != 0) activity.startRound() else activity.startRound(definitionKey)
    }

    private var language: String = "en"
    private var remoteEndpointId: String? = null
    private var mode: AccountType = AccountType.Single
    private var roundEndTime: Long? = null

    private var xp = 0
        set(value) {
            field = value

            findViewById<ProgressBar>(R.id.levelProgressView).progress = value % 100

            level = value / 100 + 1

            // Achievement: Logophile - Reach a level of 5.
            if (level >= 5) {
                val achievement = getString(R.string.achievement_logophile)
                GoogleSignIn.getLastSignedInAccount(this)?.also {
                    Games.getAchievementsClient(this@GameActivity, it).unlock(achievement)
                }
            }
            // Achievement: Pantomath - Reach a level of 10.
            if (level >= 10) {
                val achievement = getString(R.string.achievement_pantomath)
                GoogleSignIn.getLastSignedInAccount(this)?.also {
                    Games.getAchievementsClient(this@GameActivity, it).unlock(achievement)
                }
            }

            findViewById<MaterialButton>(R.id.difficultyLevelView).text = level.toString()
        }
    private var level: Int = 1

    private var lives = 6

    private var maskedWord: String = ""

    private lateinit var dict: WordLoader
    private var currentEntry: WordDefinition? = null

    private val filterNames: Array<CharSequence> = WordDefinition.PartOfSpeech.values()
        .map<WordDefinition.PartOfSpeech, CharSequence> { it.toString() }
        .toTypedArray()
        .sliceArray(0..3)
    private var selectedFilters: Array<CharSequence> = filterNames.copyOf()
    private var filterSelected: BooleanArray = BooleanArray(filterNames.size) { true }

    private val usedWords = ArrayList<String>()

    private val connectionCallback = ConnectionCallback()
    private val discoveryCallback = PlayerDiscoveryCallback()
    private val payloadCallback = GamePayloadCallback()

    private val gallowsImages = arrayOf(
        R.drawable.gallows_0,
        R.drawable.gallows_1,
        R.drawable.gallows_2,
        R.drawable.gallows_3,
        R.drawable.gallows_4,
        R.drawable.gallows_5,
        R.drawable.gallows_6,
        R.drawable.gallows_7
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // Load GIF from raw resources for correct animation overlay
        Glide.with(this)
            .asGif()
            .load(R.raw.correct)
            .into(findViewById(R.id.correctAnimation) as AppCompatImageView)

        // Show animation while connecting to the opponent
        Glide.with(this)
            .asGif()
            .load(R.raw.connecting)
            .into(findViewById(R.id.connectionIcon) as AppCompatImageView)

        // Restart action
        findViewById<MaterialButton>(R.id.replayButton).setOnClickListener {
            startRound()
        }

        // Load word bank for the selected language
        language = intent.getStringExtra("lang") ?: language
        dict = when (language.toLowerCase(Locale.getDefault())) {
            "de" -> GermanDefinitionsLoader.INSTANCE.apply { loadDefinitions(this@GameActivity) }
            else -> EnglishDefinitionsLoader.INSTANCE.apply { loadDefinitions(this@GameActivity) }
        }
        findViewById<KeyboardView>(R.id.keyboardView).setLanguage(language)

        // When a button is pressed
        findViewById<KeyboardView>(R.id.keyboardView).setOnClickListener {
            // Errors while handling a key press are ignored
            try {
                (it as MaterialButton).run {
                    // If no more lives left, return
                    if (lives <= 0) {
                        return@run
                    }

                    // Get press letter
                    val letter: Char = text[0]

                    // String to search within (actual word)
                    val word = currentEntry?.word!!

                    // Search for pressed letter in word
                    val foundIndex: Int = word.indexOf(letter, ignoreCase = true)

                    // If word contains the letter
                    if (foundIndex >= 0) {
                        var newMask = ""
                        for (i in maskedWord.indices) {
                            newMask += if (letter.equals(word[i], ignoreCase = true)) word[i] else maskedWord[i]
                        }
                        maskedWord = newMask
                        setTextColor(ContextCompat.getColor(this@GameActivity, R.color.colorAccent))
                    } else {
                        lives--

                        // Vibrate device if letter was not found
                        (getSystemService(VIBRATOR_SERVICE) as Vibrator?).run {
                            if (Build.VERSION.SDK_INT >= 26) {
                                this?.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                @Suppress("DEPRECATION")
                                this?.vibrate(100)
                            }
                        }
                        setTextColor(ContextCompat.getColor(this@GameActivity, R.color.colorPrimary))
                    }
                    isEnabled = false
                    updateWordView()
                }
            } catch (e: Exception) {
            }
        }

        // Set part of speech filter button action
        // The mode is read here already, so that a multiplayer game hides the button
        mode = intent.getSerializableExtra("javaClass") as AccountType? ?: mode
        if (isMultiplayer()) {
            // Disable and hide the filter button
            findViewById<MaterialButton>(R.id.filterButton).visibility = View.GONE
        }
        findViewById<MaterialButton>(R.id.filterButton).setOnClickListener {
            // Clone boolean array to modify when adding/removing selection
            val selectedFiltersBoolArr = filterSelected.copyOf()

            // Build dialog and add event handlers
            MaterialAlertDialogBuilder(this).let { builder ->
                builder.setTitle("Word Types")
                    .setMultiChoiceItems(filterNames, selectedFiltersBoolArr) { _, which, isChecked ->
                        selectedFiltersBoolArr[which] = isChecked
                    }
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.cancel()
                    }
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        // Filters were modified
                        if (!selectedFiltersBoolArr.contentEquals(filterSelected)) {

                            // Build new filter list
                            val newFilters: ArrayList<CharSequence> = ArrayList()
                            for (i in selectedFiltersBoolArr.indices) {
                                if (selectedFiltersBoolArr[i]) {
                                    newFilters.add(filterNames[i])
                                }
                            }

                            // Count the words available with these filters
                            val filters = newFilters.toTypedArray()
                            val availableWords = dict.entries.values
                                .count { it.partOfSpeech in filters }
                            if (availableWords <= 0) {
                                Toast.makeText(
                                    this,
                                    "Not enough words with selected filters! Please select more.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@setPositiveButton
                            }

                            // Update selected filters and start a new round
                            selectedFilters = newFilters.toTypedArray()
                            filterSelected = selectedFiltersBoolArr
                            startRound(null)
                        }

                        // Dismiss dialog when done
                        dialog.dismiss()
                    }
            }.show()
        }

        // Determine if this game is multiplayer
        val accountType = intent.getSerializableExtra("javaClass") as AccountType?

        // Setup keyboard for correct mode
        accountType?.let {
            mode = it

            when (it) {
                AccountType.Advertiser -> {
                    findViewById<AppCompatTextView>(R.id.accessToken).text = getPlayerName()
                    findViewById<AppCompatTextView>(R.id.connectionStatus).text =
                        "Waiting for connections..."
                    findViewById<AppCompatTextView>(R.id.multiStatus).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.accessToken).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.advertisingUI).visibility = View.VISIBLE

                    // Start advertising your endpoint
                    val options = AdvertisingOptions.Builder().setStrategy(STRATEGY).build()
                    Nearby.getConnectionsClient(this)
                        .startAdvertising(
                            getPlayerName(),
                            "Nearby Hangman",
                            connectionCallback,
                            options
                        )
                        .addOnSuccessListener { }
                        .addOnFailureListener { error ->
                            Toast.makeText(this, error.message ?: "Unknown error.", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                }
                AccountType.Discoverer -> {
                    findViewById<AppCompatTextView>(R.id.accessToken).text = getPlayerName()
                    findViewById<AppCompatTextView>(R.id.connectionStatus).text =
                        "Searching nearby games..."
                    findViewById<AppCompatTextView>(R.id.multiStatus).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.accessToken).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.advertisingUI).visibility = View.VISIBLE

                    // Start discovering other players
                    val options = DiscoveryOptions.Builder().setStrategy(STRATEGY).build()
                    Nearby.getConnectionsClient(this)
                        .startDiscovery("Nearby Hangman", discoveryCallback, options)
                        .addOnSuccessListener { }
                        .addOnFailureListener { error ->
                            Toast.makeText(this, error.message ?: "Unknown error.", Toast.LENGTH_SHORT).show()
                            finish()
                        }
                }
                else -> {
                    startRound(null)
                }
            }
        }
    }

    private fun updateWordView() {

        // Update text views
        findViewById<AppCompatTextView>(R.id.wordTextView).text = maskedWord
        findViewById<AppCompatImageView>(R.id.hangmanView).setImageResource(gallowsImages[6 - lives])
        findViewById<ProgressBar>(R.id.healthBar).run {
            max = 6
            progress = lives
        }

        // If game round just ended
        if (lives == 0 || maskedWord.equals(currentEntry?.word, true)) {

            // Record end time and send the result if playing multiplayer
            if (isMultiplayer()) {
                roundEndTime = System.currentTimeMillis()

                val status = if (maskedWord.equals(currentEntry!!.word, true)) {
                    "Success"
                } else {
                    "Failure"
                }
                Nearby.getConnectionsClient(this).sendPayload(
                    remoteEndpointId!!,
                    buildPayload(status, "END")
                )
            }

            showResult()
        }
    }

    private fun showResult() {
        // Disable keyboard
        findViewById<KeyboardView>(R.id.keyboardView).isEnabled = false

        // Player guessed the word!
        if (maskedWord.equals(currentEntry!!.word, true)) {

            // Show score added
            findViewById<AppCompatTextView>(R.id.scoreView).text = String.format("XP +%d", lives)

            // Show animation for correct guess
            findViewById<AppCompatImageView>(R.id.correctAnimation).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.scoreView).visibility = View.VISIBLE

            // Increase XP
            xp += lives

            // Show stats information on screen with animation
            findViewById<RelativeLayout>(R.id.statsView).run {
                alpha = 0f
                visibility = View.VISIBLE
                animate()
                    .alpha(1f)
                    .setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime)
                        .toLong())
                    .setListener(null)
            }

            // Auto-restart in single-player mode or when hosting
            if (!isMultiplayer() || mode == AccountType.Advertiser) {
                Handler().postDelayed({
                    startRound()
                }, 1500)
            }

            // If multiplayer, show correct word
            if (isMultiplayer()) {
                findViewById<AppCompatTextView>(R.id.correctWordView).text =
                    "correct word:\n${currentEntry?.word?.toUpperCase()}"
                findViewById<AppCompatTextView>(R.id.correctWordView).visibility = View.VISIBLE
            }
        }
        // Player used all of their guesses
        else {
            // Remove this word from used pool
            currentEntry?.word?.let { usedWords.remove(it) }

            // Show game over
            findViewById<AppCompatTextView>(R.id.scoreView).text =
                getString(R.string.status_game_over)
            findViewById<AppCompatTextView>(R.id.correctWordView).text =
                "correct word:\n${currentEntry?.word?.toUpperCase()}"
            findViewById<AppCompatTextView>(R.id.correctWordView).visibility = View.VISIBLE

            // Show replay button unless this device is the discoverer
            if (mode != AccountType.Discoverer) {
                findViewById<MaterialButton>(R.id.replayButton).visibility = View.VISIBLE
            }

            // Show word and stats information on screen with animation
            findViewById<AppCompatTextView>(R.id.scoreView).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.statsView).run {
                alpha = 0f
                visibility = View.VISIBLE
                animate()
                    .alpha(1f)
                    .setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime)
                        .toLong())
                    .setListener(null)
            }
        }
    }

    private fun startRound(definitionKey: String? = null) {

        // Hide intro animation with fade if it is still showing
        if (findViewById<RelativeLayout>(R.id.advertisingUI).visibility != View.GONE) {
            findViewById<RelativeLayout>(R.id.advertisingUI).run {
                alpha = 1f
                visibility = View.VISIBLE
                animate()
                    .alpha(0f)
                    .setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime)
                        .toLong())
                    .setListener(null)
            }
        }

        // Hide any stats and overlay statistics screen with animation
        findViewById<RelativeLayout>(R.id.statsView).run {
            alpha = 1f
            visibility = View.VISIBLE
            animate()
                .alpha(0f)
                .setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime)
                    .toLong())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator?) {

                    }

                    override fun onAnimationEnd(animator: Animator?) {
                        this@GameActivity.findViewById<AppCompatImageView>(R.id.correctAnimation).visibility =
                            View.GONE
                        this@GameActivity.findViewById<AppCompatTextView>(R.id.correctWordView).visibility =
                            View.GONE
                        this@GameActivity.findViewById<MaterialButton>(R.id.replayButton).visibility = View.GONE
                        this@GameActivity.findViewById<AppCompatTextView>(R.id.scoreView).visibility = View.GONE
                        this@GameActivity.findViewById<RelativeLayout>(R.id.statsView).visibility = View.GONE
                    }

                    override fun onAnimationCancel(animator: Animator?) {

                    }

                    override fun onAnimationStart(animator: Animator?) {

                    }
                })
        }

        // Set all lives
        lives = 6

        try {
            // Use the word chosen by the host if given, else pick a random one
            val entry = if (mode == AccountType.Discoverer && definitionKey != null) {
                dict.entries[definitionKey]!!
            } else {
                pickWord()
            }
            entry.word?.also {
                // Send the chosen word to the connected player
                if (mode == AccountType.Advertiser && remoteEndpointId != null) {
                    Nearby.getConnectionsClient(this).sendPayload(
                        remoteEndpointId!!,
                        buildPayload(it, "START")
                    )
                }
                maskedWord = ""
                for (i in it) {
                    maskedWord += if (i == ' ') " " else "-"
                }
            }
            findViewById<AppCompatTextView>(R.id.wordDefinitionView).text = entry.definition
            findViewById<AppCompatTextView>(R.id.wordTypeView).text = entry.partOfSpeech
            findViewById<KeyboardView>(R.id.keyboardView).isEnabled = true

            updateWordView()
            currentEntry = entry
        } catch (e: Exception) {
            Toast.makeText(this, e.message ?: "Unknown error.", Toast.LENGTH_SHORT).show()
            finish()
        }
        roundEndTime = null
    }


    private fun pickWord(): WordDefinition {
        var entry: WordDefinition? = null
        while (true) {
            // Stop once the picked word has not been used yet, and record it as used
            if (entry != null && entry.word !in usedWords) {
                entry.word?.let { usedWords.add(it) }
                return entry
            }

            // Get words from dictionary
            val words = dict.entries.values

            // Build list of words filtered by these selectedFilters
            val wordFilterList: ArrayList<WordDefinition> = ArrayList()
            for (entryItem in words) {
                if (entryItem.partOfSpeech in selectedFilters) {
                    wordFilterList.add(entryItem)
                }
            }

            // Once every word of these filters has been used, they may all come again
            if (wordFilterList.all { it.word in usedWords }) usedWords.removeAll(wordFilterList.map { it.word })

            // Randomly pick a word from the words available
            entry = wordFilterList.random()
        }
    }

    override fun onStart() {
        super.onStart()

        // Load saved xp
        if (!isMultiplayer()) {
            val prefs = getSharedPreferences("HangmanData", Context.MODE_PRIVATE)
            xp = prefs.getInt("XP", 0)
        }
    }

    override fun onStop() {

        // Save score
        if (!isMultiplayer()) {
            getSharedPreferences("HangmanData", Context.MODE_PRIVATE)
                .edit().putInt("XP", xp).apply()

            GoogleSignIn.getLastSignedInAccount(this)?.also {
                Games.getLeaderboardsClient(this, it).run {
                    submitScore(getString(R.string.leaderboard_vocabulary_highscore), xp.toLong())
                }

                // Incremental achievements: Bored and Very Very Bored
                val bored = getString(R.string.achievement_bored)
                GoogleSignIn.getLastSignedInAccount(this)?.also { account ->
                    Games.getAchievementsClient(this, account).increment(bored, 1)
                }
                val veryVeryBored = getString(R.string.achievement_very_very_bored)
                GoogleSignIn.getLastSignedInAccount(this)?.also { account ->
                    Games.getAchievementsClient(this, account).increment(veryVeryBored, 1)
                }
            }
        }

        super.onStop()
    }

    private fun isMultiplayer(): Boolean {
        return (mode == AccountType.Advertiser || mode == AccountType.Discoverer)
    }

    override fun finish() {
        Nearby.getConnectionsClient(this).run {
            // Remove advertising and discovery listeners
            stopAdvertising()
            stopDiscovery()

            // Remove established connections
            stopAllEndpoints()
        }

        // Close app
        super.finish()
    }

    /**
     * Creates a payload describing the game state for the connected player.
     */
    private fun buildPayload(word: String, status: String): Payload {
        val meta = status + "\$\$\$" + word + "\$\$\$" + System.currentTimeMillis()
        return Payload.fromBytes(meta.toByteArray(StandardCharsets.UTF_8))
    }

    private inner class ConnectionCallback : ConnectionLifecycleCallback() {
        override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
            val status = result.status.statusCode
            when (status) {
                ConnectionsStatusCodes.STATUS_OK -> {
                    // We're connected and can now start sending and receiving data.
                    remoteEndpointId = endpointId

                    if (mode == AccountType.Advertiser) {
                        Nearby.getConnectionsClient(this@GameActivity).stopAdvertising()

                        // Start first round of the game
                        startRound()
                    } else {
                        Nearby.getConnectionsClient(this@GameActivity).stopDiscovery()
                    }
                }
                ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED -> {
                    // The connection was rejected by one or both sides.
                    Toast.makeText(this@GameActivity, "Connection rejected.", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
                ConnectionsStatusCodes.STATUS_ERROR -> {
                    // The connection broke before it was able to be accepted.
                    Toast.makeText(this@GameActivity, "Connection error.", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
            }
        }

        override fun onDisconnected(endpointId: String) {
            // We've been disconnected from this endpoint. No more data can be
            // sent or received.
            Toast.makeText(this@GameActivity, "Your opponent left.", Toast.LENGTH_SHORT).show()
            finish()
        }

        override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
            // Ask the user with a dialog box whether to connect.
            AlertDialog.Builder(this@GameActivity).run {
                setTitle("Connect to ${info.endpointName}?")
                setMessage(
                    if (SDK_INT >= 24)
                        Html.fromHtml(
                            "<p style='text-align: center'>Confirm the code matches on both devices:<br><h1>${info.authenticationToken}</h1></p>",
                            0
                        )
                    else
                        Html.fromHtml("<p style='text-align: center'>Confirm the code matches on both devices:<br><h1>${info.authenticationToken}</h1></p>")
                )
                setPositiveButton(android.R.string.yes) { _, _ ->
                    // The user confirmed, so we can accept the connection.
                    Nearby.getConnectionsClient(this@GameActivity)
                        .acceptConnection(endpointId, payloadCallback)
                }
                setNegativeButton(android.R.string.cancel) { _, _ ->
                    // The user canceled, so we should reject the connection.
                    Nearby.getConnectionsClient(this@GameActivity).rejectConnection(endpointId)

                    // Finish game
                    finish()
                }
                show()
            }
        }

    }

    private inner class GamePayloadCallback : PayloadCallback() {

        override fun onPayloadReceived(endpointId: String, payload: Payload) {
            if (payload.type != Payload.Type.BYTES) {
                return
            }

            // Messages have the form STATUS$$$DATA$$$TIME
            val stats = String(payload.asBytes() ?: return, StandardCharsets.UTF_8).split("\$\$\$")
            when (stats[0]) {
                "START" -> {
                    startRound(stats.getOrNull(1))
                }
                "END" -> {
                    roundEndTime = if (stats.getOrNull(1) == "Success") {
                        System.currentTimeMillis()
                    } else {
                        null
                    }
                }
                else -> Unit
            }
        }

        override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {
        }
    }

    private inner class PlayerDiscoveryCallback : EndpointDiscoveryCallback() {

        override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {

            // A nearby player was found, request a connection to the host
            Nearby.getConnectionsClient(this@GameActivity)
                .requestConnection(getPlayerName(), endpointId, connectionCallback)
                .addOnSuccessListener { }
                .addOnFailureListener { error ->
                    Toast.makeText(this@GameActivity, error.message ?: "Unknown error.", Toast.LENGTH_SHORT).show()
                    finish()
                }
        }

        override fun onEndpointLost(endpointId: String) {

        }

    }

    private fun getPlayerName(): String {
        return GoogleSignIn.getLastSignedInAccount(this)?.displayName
            ?: GoogleSignIn.getLastSignedInAccount(this)?.givenName
            ?: GoogleSignIn.getLastSignedInAccount(this)?.familyName
            ?: BluetoothAdapter.getDefaultAdapter()?.name
            ?: String.format("%s %s", BRAND, MODEL)
    }

}
