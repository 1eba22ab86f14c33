/*
 * Shows the live score page for one match and speaks events, market rates and session lines aloud.
 * onCreate reads the match from the activity intent. Once the view exists, initViews fills the
 * static parts and opens three Firebase Realtime Database listeners keyed by the match key: score
 * state, session and market rates, and per-innings session history. Score updates pass through
 * updateScore and session updates through updateSession; both refresh the balls-left and runs-left
 * counters from the shared fields ballsBowled, runsScored, oversValue and sessionTarget. Three
 * TextToSpeech engines are built in onResume and shut down in onPause.
 */
package app.cricket.screens

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import com.velviza.model.MatchDetailModel
import com.velviza.model.ScoreModel
import com.velviza.model.SessionHistoryModel
import com.velviza.model.SessionModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

import app.ads.AdsHolder
import app.adapter2.SessionHistoryAdapter
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.Techniques
import app.binding.ScoreBinding
import androidx.core.content.res.ResourcesCompat
import app.util.AppUtils
import app.util.LanguageVoicePrefs
import app.util.SharedPrefs
import app.util.TeamLogoHelper

import falcon.cricketlive.line.score.R

import java.util.ArrayList
import java.util.Locale

/**
 * The hosting activity's intent must carry a MatchDetailModel under "match_data". readMatchData
 * reads it in onCreate and the !! there throws when it is absent.
 */
class LiveLineFragment : Fragment() {
    /**
     * Set in onCreateView. The listeners push whole models into it through setScore and
     * setSession, alongside the direct view updates done with findViewById.
     */
    lateinit var binding: ScoreBinding
    /**
     * Replaced in onCreate by the intent's value. Its key filters all three database reads, and
     * its format chooses between the test layout and the limited-overs layout.
     */
    private var matchDetail: MatchDetailModel = MatchDetailModel()
    /**
     * Speaks the event messages from showMessage. A new instance replaces it on every resume, and
     * onPause shuts it down.
     */
    lateinit var tts: TextToSpeech
    /**
     * Speaks changed market rates from updateSession. It is rebuilt on each resume like tts.
     */
    lateinit var ttsMarket: TextToSpeech
    /**
     * Speaks changed session lines in the limited-overs branch of updateSession. It is rebuilt on
     * each resume.
     */
    lateinit var ttsSession: TextToSpeech

    /**
     * Receives every states node whose match_id equals the match key and redraws the score board
     * from it.
     */
    private val stateListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Callbacks can arrive while the fragment is not active. The methods below use
            // requireView, which throws when there is no view, so such updates are dropped.
            if (!AppUtils.isFragmentActive(this@LiveLineFragment)) return

            // Every matching node is applied in the order the snapshot yields them, so when
            // several match, the last one's values remain on screen.
            for (child in snapshot.children) {
                // A child that reads back as null makes !! throw, so each child must map to a
                // ScoreModel.
                val scoreModel = child.getValue(object : GenericTypeIndicator<ScoreModel>() {})!!

                // The bound model is updated first. updateScore then does the parts the binding
                // does not cover: message, logos, balls, strike, rates and result text.
                binding.setScore(scoreModel)

                updateScore(scoreModel)
            }
        }

        // Errors are ignored, and the board keeps the last values it showed.
        override fun onCancelled(error: DatabaseError) {

        }
    }
    /**
     * Receives session nodes for this match. Each one is handed to updateSession, which compares
     * it against what is currently shown.
     */
    private val sessionListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (!AppUtils.isFragmentActive(this@LiveLineFragment)) return

            for (child in snapshot.children) {
                val sessionModel = child.getValue(object : GenericTypeIndicator<SessionModel>() {})!!
                updateSession(sessionModel)
            }
        }

        override fun onCancelled(error: DatabaseError) {

        }
    }

    /**
     * Reads the per-innings session history under inning_sessions for this match and fills the two
     * history lists.
     */
    private val inningSessionsListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (!AppUtils.isFragmentActive(this@LiveLineFragment)) return

            // Both lists are emptied first, so an innings missing from the new snapshot does not
            // keep its old rows.
            sessionHistory1.clear()
            sessionHistory2.clear()

            if (snapshot.hasChildren()) {
                // The first child fills sessionHistory1 and each later child overwrites
                // sessionHistory2, so with three children the third innings is the one kept in the
                // second list.
                var count = 1


                for (data in snapshot.children) {
                    if (count == 1) {
                        sessionHistory1 = data.getValue(object : GenericTypeIndicator<ArrayList<SessionHistoryModel>>() {
                        })!!
                    } else {
                        sessionHistory2 =
                            data.getValue(object : GenericTypeIndicator<ArrayList<SessionHistoryModel>>() {})!!
                    }
                    count++
                }

                // This runs only when children exist. With an empty snapshot the lists are
                // cleared, but the shown lists and their section visibility stay as they were.
                updateSessionHistory()
            }
        }

        override fun onCancelled(error: DatabaseError) {

        }
    }
    /**
     * Legal balls bowled, taken from the score's over string as overs times six plus balls. Both
     * updateBallsLeft and the run-rate code read it.
     */
    private var ballsBowled = 0
    /**
     * Runs the current session line expects, parsed from session_2. updateRunsLeft subtracts
     * runsScored from it.
     */
    private var sessionTarget = 0
    /**
     * Batting side's current runs from the last score update. It feeds updateRunsLeft.
     */
    private var runsScored = 0
    /**
     * Session length in overs from the session node's over field. updateBallsLeft multiplies it by
     * six.
     */
    private var oversValue = 0f

    /**
     * Language preference loaded in readMatchData. The TTS init callbacks and the radio handlers
     * compare it against the LanguageVoicePrefs keys.
     */
    private var language: String = ""
    /**
     * Voice preference loaded in readMatchData. A male value selects a named Voice; any other
     * value only sets a locale.
     */
    private var voiceGender: String = ""

    /**
     * Each of these three holds the checked state of its switch, loaded from SharedPrefs in the
     * setup*Switch methods. true allows speech for that channel.
     */
    private var liveMuted = true
    private var marketMuted = true
    private var sessionMuted = true
    /**
     * Cleared while the main engine is speaking and set again when it finishes or fails. Market
     * and session speech check it, so they do not talk over event messages.
     */
    private var speakingEnabled = true

    /**
     * Texts shown on screen before the latest session update. They are captured in updateSession
     * and compared with the incoming values to detect a change.
     */
    private var odiMarketYes = ""
    private var odiMarketNo = ""

    private var testMarketYes1 = ""
    private var testMarketNo1 = ""

    private var testMarketYes2 = ""
    private var testMarketNo2 = ""

    private var testMarketYes3 = ""
    private var testMarketNo3 = ""

    private var sessionNoText = ""
    private var sessionYesText = ""

    /**
     * Short team names from the score update and the favourite from the session update.
     * updateFavouriteIcon compares them to choose the icon.
     */
    private var battingTeamName = ""
    private var bowlingTeamName = ""
    private var favouriteTeamName = ""


    /**
     * Kept only so onDestroyView can remove the matching listeners. They stay null until initViews
     * subscribes.
     */
    private var stateQuery: Query? = null
    private var sessionQuery: Query? = null
    private var inningSessionsQuery: Query? = null

    /**
     * History rows for the first and second innings, refilled by inningSessionsListener and shown
     * by updateSessionHistory.
     */
    var sessionHistory1 = arrayListOf<SessionHistoryModel>()
    var sessionHistory2 = arrayListOf<SessionHistoryModel>()

    /**
     * Created the first time each list has rows. Later updates go through setSessionList instead
     * of building a new adapter.
     */
    lateinit var mSessionAdapter1: SessionHistoryAdapter
    lateinit var mSessionAdapter2: SessionHistoryAdapter

    /**
     * Reading here means the match, language and voice are known before onViewCreated sets up
     * radios and subscriptions, and before onResume builds the speech engines.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readMatchData()
    }

    /**
     * Inflates the layout through data binding. binding.root becomes the fragment view that
     * requireView later returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_liveline, container, false)

        return binding.root
    }

    /**
     * Removing the three listeners stops database callbacks from reaching a fragment whose view is
     * gone. The queries are null when initViews never ran.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        stateQuery?.removeEventListener(stateListener)
        sessionQuery?.removeEventListener(sessionListener)
        inningSessionsQuery?.removeEventListener(inningSessionsListener)
    }

    /**
     * All three engines are shut down whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()

        onPauseShutdown()
    }

    /**
     * Fresh engines are built on every resume. Their init callbacks then apply the current
     * language, voice and rate, so changes made while paused are picked up.
     */
    override fun onResume() {
        super.onResume()
        initTts()
    }

    /**
     * onViewCreated runs before onResume, so the views are set up and listeners attached before
     * any speech engine exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun subscribeToStates() {
        // AdsHolder.getDatabase() must be set before the view is created. Only state nodes whose
        // match_id equals this match key are delivered.
        val query = AdsHolder.getDatabase()!!.getReference("states")
            .orderByChild("match_id")
            .equalTo(matchDetail.key)

        // Stored for removal in onDestroyView. addValueEventListener delivers the current data
        // once and then every later change.
        stateQuery = query

        query.addValueEventListener(stateListener)
    }

    /**
     * Same filter as the states query, applied to the session node, and delivered to
     * sessionListener.
     */
    private fun subscribeToSessions() {
        val query = AdsHolder.getDatabase()!!.getReference("session")
            .orderByChild("match_id")
            .equalTo(matchDetail.key)

        sessionQuery = query
        query.addValueEventListener(sessionListener)
    }

    /**
     * Listens on this match's node directly, with no query filter. Each child of that node is one
     * innings' history list.
     */
    private fun subscribeToInningSessions() {
        val query = AdsHolder.getDatabase()!!.getReference("inning_sessions/${matchDetail.key}")
        inningSessionsQuery = query
        query.addValueEventListener(inningSessionsListener)
    }

    /**
     * Static views and preferences are set up first. The mute flags and radio selections are
     * loaded before the subscriptions whose callbacks read them.
     */
    private fun initViews() {
        setupLiveLine()
        setupScoreHeader()
        setupMarketTest()
        showWhatsApp()
        showNativeAd()
        setupLanguageAndVoice()
        subscribeToStates()
        subscribeToSessions()
        subscribeToInningSessions()
    }

    /**
     * Makes the live-line block visible as soon as the view is ready. updateScore also shows it
     * and hides the progress bar on each score.
     */
    private fun setupLiveLine() {
        val liveLineRoot: LinearLayout = requireView().findViewById<LinearLayout>(R.id.liveline_root)
        liveLineRoot.setVisibility(View.VISIBLE)
    }

    /**
     * Writes the match's format text into the score header once. Score updates do not change it.
     */
    private fun setupScoreHeader() {
        val scoreFormat: TextView = binding.scoreText28
        scoreFormat.setText(matchDetail.format())
    }

    /**
     * Chooses which rate block is visible. Only a format equal to "test", ignoring case, shows the
     * three test market rows and hides the ODI rate. A null format makes !! throw.
     */
    private fun setupMarketTest() {
        val format: String = matchDetail.format!!
        val isTest: Boolean = format.equals("test", true)

        if (isTest) {
            val rootTest1: LinearLayout = requireView().findViewById<LinearLayout>(R.id.rootTest1)
            rootTest1.setVisibility(View.VISIBLE)

            val rootTest2: LinearLayout = requireView().findViewById<LinearLayout>(R.id.rootTest2)
            rootTest2.setVisibility(View.VISIBLE)

            val llODIMarketRate: RelativeLayout = requireView().findViewById<RelativeLayout>(R.id.llODIMarketRate)
            llODIMarketRate.setVisibility(View.GONE)

            val testMarket: LinearLayout = requireView().findViewById<LinearLayout>(R.id.testMarket)
            testMarket.setVisibility(View.VISIBLE)
        } else {
            val testMarket: LinearLayout = requireView().findViewById<LinearLayout>(R.id.testMarket)
            testMarket.setVisibility(View.GONE)

            val llODIMarketRate: RelativeLayout = requireView().findViewById<RelativeLayout>(R.id.llODIMarketRate)
            llODIMarketRate.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Preselects the language and voice radios from the stored preferences. Anything other than
     * Hindi selects English, and anything other than male selects female.
     */
    private fun setupLanguageAndVoice() {
        val isHindi: Boolean = language.equals(LanguageVoicePrefs.keys.hindiLanguage(), true)
        if (isHindi) {
            val hindi: RadioButton = requireView().findViewById<RadioButton>(R.id.hindi)
            hindi.setChecked(true)
        } else {
            val english: RadioButton = requireView().findViewById<RadioButton>(R.id.english)
            english.setChecked(true)
        }

        val isMaleVoice: Boolean = voiceGender.equals(LanguageVoicePrefs.keys.maleVoice(), true)
        if (isMaleVoice) {
            val male: RadioButton = requireView().findViewById<RadioButton>(R.id.male)
            male.setChecked(true)
        } else {
            val female: RadioButton = requireView().findViewById<RadioButton>(R.id.female)
            female.setChecked(true)
        }

        // Loads the three mute flags and binds their switches before any data arrives.
        setupLiveSwitch()
        setupSessionSwitch()
        setupMarketSwitch()

        // The listeners are attached only after the preselection above. That way setChecked does
        // not run onLanguageChanged or onVoiceChanged, which touch engines that are not built
        // until onResume.
        val radioGroup: RadioGroup = requireView().findViewById<RadioGroup>(R.id.radio_group)
        radioGroup.setOnCheckedChangeListener(this::onLanguageChanged)

        val radioGroupVoice: RadioGroup = requireView().findViewById<RadioGroup>(R.id.radio_group_voice)
        radioGroupVoice.setOnCheckedChangeListener(this::onVoiceChanged)
    }

    /**
     * Applies a new language choice to all three engines and stores it under the language key.
     */
    private fun onLanguageChanged(group: RadioGroup, checkedId: Int) {
        val radioGroup: RadioGroup = requireView().findViewById<RadioGroup>(R.id.radio_group)
        val radioButton: RadioButton = radioGroup.findViewById<RadioButton>(checkedId)

        // The choice is read from the checked button's visible text rather than its id, so the
        // label must read "hindi" in any case for Hindi to be chosen.
        val isHindi: Boolean = radioButton.getText().toString().equals("hindi", true)

        if (isHindi) {
            language = LanguageVoicePrefs.keys.hindiLanguage()
            // The value is persisted so readMatchData and the next engine init callbacks use it.
            SharedPrefs.putString(
                requireActivity(),
                LanguageVoicePrefs.keys.languageKey(),
                LanguageVoicePrefs.keys.hindiLanguage()
            )

            // Without the male voice the locale alone is set and the engine picks its own voice.
            // With it, a named Voice is set on each engine.
            if (!voiceGender.equals(LanguageVoicePrefs.keys.maleVoice(), true)) {
                tts.setLanguage(Locale.forLanguageTag("hi"))
                ttsMarket.setLanguage(Locale.forLanguageTag("hi"))
                ttsSession.setLanguage(Locale.forLanguageTag("hi"))
            } else {
                tts.setVoice(Voice("hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1, 1, false, null))
                ttsMarket.setVoice(Voice("hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1, 1, false, null))
                ttsSession.setVoice(Voice("hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1, 1, false, null))
            }
        } else {
            language = LanguageVoicePrefs.keys.englishLanguage()
            SharedPrefs.putString(
                requireActivity(),
                LanguageVoicePrefs.keys.languageKey(),
                LanguageVoicePrefs.keys.englishLanguage()
            )

            if (!voiceGender.equals(LanguageVoicePrefs.keys.maleVoice(), true)) {
                tts.setLanguage(Locale.US)
                ttsMarket.setLanguage(Locale.US)
                ttsSession.setLanguage(Locale.US)
            } else {
                tts.setVoice(Voice("en-in-x-ene-network", Locale.US, 1, 1, false, null))
                ttsMarket.setVoice(Voice("en-in-x-ene-network", Locale.US, 1, 1, false, null))
                ttsSession.setVoice(Voice("en-in-x-ene-network", Locale.US, 1, 1, false, null))
            }
        }
    }

    /**
     * Applies a new voice choice to all three engines and stores it under the voice key.
     */
    private fun onVoiceChanged(group: RadioGroup, checkedId: Int) {
        val radioGroup: RadioGroup = requireView().findViewById<RadioGroup>(R.id.radio_group_voice)
        val radioButton: RadioButton = radioGroup.findViewById<RadioButton>(checkedId)

        // As with language, the choice is taken from the button's label text compared with "male",
        // ignoring case.
        val isMale: Boolean = radioButton.getText().toString().equals("male", true)

        if (isMale) {
            voiceGender = LanguageVoicePrefs.keys.maleVoice()
            SharedPrefs.putString(
                requireActivity(),
                LanguageVoicePrefs.keys.voiceKey(),
                LanguageVoicePrefs.keys.maleVoice()
            )

            // Here the current language is compared with the literal "hindi", ignoring case,
            // rather than with the stored key.
            if (language.equals("hindi", true)) {
                tts.setVoice(
                    Voice(
                        "hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1,
                        1, false, null
                    )
                )
                ttsMarket.setVoice(
                    Voice(
                        "hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1,
                        1, false, null
                    )
                )
                ttsSession.setVoice(
                    Voice(
                        "hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1,
                        1, false, null
                    )
                )
            } else {
                tts.setVoice(
                    Voice(
                        "en-in-x-ene-network", Locale.US, 1,
                        1, false, null
                    )
                )
                ttsMarket.setVoice(
                    Voice(
                        "en-in-x-ene-network", Locale.US, 1,
                        1, false, null
                    )
                )
                ttsSession.setVoice(
                    Voice(
                        "en-in-x-ene-network", Locale.US, 1,
                        1, false, null
                    )
                )
            }
        } else {
            // Choosing female stores the female key. It resets each engine to the locale alone,
            // dropping any named voice set earlier.
            voiceGender = LanguageVoicePrefs.keys.femaleVoice()
            SharedPrefs.putString(
                requireActivity(),
                LanguageVoicePrefs.keys.voiceKey(),
                LanguageVoicePrefs.keys.femaleVoice()
            )

            // Same comparison against the literal "hindi" as the male branch uses.
            if (language.equals("hindi", true)) {
                tts.setLanguage(Locale.forLanguageTag("hi"))
                ttsMarket.setLanguage(Locale.forLanguageTag("hi"))
                ttsSession.setLanguage(Locale.forLanguageTag("hi"))
            } else {
                tts.setLanguage(Locale.US)
                ttsMarket.setLanguage(Locale.US)
                ttsSession.setLanguage(Locale.US)
            }
        }
    }

    /**
     * Stores the live-line switch state under "is_mute" and mirrors it into liveMuted, which
     * showMessage checks before speaking.
     */
    private fun onLiveMuteChanged(checked: Boolean) {
        SharedPrefs.putBoolean(
            requireActivity(),
            "is_mute",
            checked
        )
        liveMuted = checked
    }

    /**
     * Stores the market switch under "is_mute_market". updateSession reads marketMuted before
     * speaking rate changes.
     */
    private fun onMarketMuteChanged(checked: Boolean) {
        SharedPrefs.putBoolean(
            requireActivity(),
            "is_mute_market",
            checked
        )
        marketMuted = checked
    }

    /**
     * Stores the session switch under "is_mute_session". updateSession reads sessionMuted before
     * speaking session lines.
     */
    private fun onSessionMuteChanged(checked: Boolean) {
        SharedPrefs.putBoolean(
            requireActivity(),
            "is_mute_session",
            checked
        )
        sessionMuted = checked
    }

    /**
     * Turns an event message into an animation or a plain text line and speaks it. updateScore
     * calls it only when the message differs from the one on screen.
     */
    private fun showMessage(message: String) {
        // -1 means no animation was chosen. text starts as a single space, so an unmatched message
        // still has a non-empty phrase.
        var sound = -1
        var text = " "
        // Matching ignores case and surrounding spaces. For example " four " becomes "FOUR" and
        // takes the first branch.
        val key = message.uppercase(Locale.ROOT).trim()

        // Each branch sets an animation resource and a Hindi phrase. Branches that set only text
        // leave sound at -1, so those events appear as plain text.
        when (key) {
            "FOUR" -> {
                sound = R.raw.four
                text = "चोका आया चोका"
            }

            "SIX" -> {
                sound = R.raw.six
                text = "छका आया छका"
            }

            "OVER" -> {
                sound = R.raw.over
                text = "ओवर हुआ ओवर"
            }

            "2 RUN" -> {
                sound = R.raw.two
                text = "डबल आया डबल"
            }

            "3 RUN" -> {
                sound = R.raw.three
                text = "3 आया 3"
            }

            "1 RUN" -> {
                sound = R.raw.one
                text = "सिंगल आया सिंगल"
            }

            "WIDE" -> {
                sound = R.raw.wide
                text = "वाइड आया वाइड"
            }

            "FREE HIT!" -> {
                sound = R.raw.freehit
                text = "फ्री हिट"
            }

            "WICKET" -> {
                sound = R.raw.wicket
                text = "विकेट गिरा विकेट"
            }

            "REVIEW" -> {
                sound = R.raw.review
                text = "रिव्यू"
            }

            "OUT" -> {
                sound = R.raw.out
                text = "आउट"
            }

            "BALL RUNNING" -> {
                sound = R.raw.loading
                text = "बोल चालू बोल"
            }

            "TIME OUT!" -> {
                sound = R.raw.timeout
                text = "टाइम आउट"
            }

            "NO BALL" -> {
                sound = R.raw.noball
                text = "\u0928\u094b \u092c\u094b\u0932 \u0906\u092f\u093e \u0928\u094b \u092c\u094b\u0932"
            }

            "NOT OUT" -> {
                sound = R.raw.notout
                text = "नोट आउट"
            }

            "NO RUN" -> {
                sound = R.raw.zero
                text = "\u0916\u093e\u0932\u0940 - \u0916\u093e\u0932\u0940 \u0921\u0949\u091f \u092c\u094b\u0932"
            }

            "DEAD BALL" -> {
                sound = R.raw.deadball
                text = "\u0921\u0947\u0921 \u092c\u094b\u0932"
            }

            "5 RUN" -> text = "5 आया 5"
            "CONFIRMING..." -> {
                sound = R.raw.verifying
                text = "\u0935\u0947\u0930\u093f\u092b\u093e\u0907\u092f\u093f\u0902\u0917"
            }

            "TIME OUT" -> {
                sound = R.raw.timeout
                text = "टाइम आउट"
            }

            "DRINKS BREAK" -> text = "ड्रिंक्स ब्रेक"
            "BYE" -> {
                sound = R.raw.bye
                text = "\u092c\u093e\u0907"
            }

            "IT'S WICKET" -> {
                sound = R.raw.wicket
                text = "विकेट गिरा विकेट"
            }

            "3 RUNS" -> {
                sound = R.raw.three
                text = "3 आया 3"
            }

            "2 RUNS" -> {
                sound = R.raw.two
                text = "डबल आया डबल"
            }

            "1 RUNS" -> {
                sound = R.raw.one
                text = "सिंगल आया सिंगल"
            }

            "BALL" -> {
                sound = R.raw.loading
                text = "बोल चालू बोल"
            }

            "BATTING TEAM REVIEW" -> {
                sound = R.raw.reviewbatting
                text = "\u092c\u0945\u091f\u093f\u0902\u0917 \u0930\u093f\u0935\u094d\u092f\u0942"
            }

            "BOWLER STOP" -> text = "बोलर स्टॉप"
            "BOWLING TEAM REVIEW" -> {
                sound = R.raw.reviewbowling
                text = "बोलिंग रिव्यू"
            }

            "6-SIX-6" -> {
                sound = R.raw.six
                text = "छका आया छका"
            }

            "4-FOUR-4" -> {
                sound = R.raw.four
                text = "चोका आया चोका"
            }

            "5 RUNS" -> text = "5 आया 5"
            "FREE HIT" -> {
                sound = R.raw.freehit
                text = "फ्री हिट"
            }

            "CATCH DROPPED" -> text = "\u0915\u0947\u091a \u091b\u094b\u0921\u093c\u093e \u0915\u0947\u091a"
            "THIRD UMPIRE" -> text = "तीसरा अंपायर"
        }

        // A chosen resource shows the animation view and hides the text line.
        if (sound != -1) {
            requireView().findViewById<TextView>(R.id.txt_message).setVisibility(View.GONE)
            val lottieAnimView: LottieAnimationView =
                requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView)
            lottieAnimView.setVisibility(View.VISIBLE)
            // An animation still running from the previous event is cancelled before the new one
            // is loaded.
            if (requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView).isAnimating()) {
                requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView).cancelAnimation()
            }
            // Only the ball-in-play states, "BALL RUNNING" and "BALL", loop until the next event.
            // Every other event plays once.
            if (key != "BALL RUNNING" && key != "BALL") {
                requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView).loop(false)
            } else {
                requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView).loop(true)
            }
            // sound is a raw resource id, which Lottie loads as the animation to play.
            requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView).setAnimation(sound)
            requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView).playAnimation()
        } else {
            // With no animation, the text line is shown and the animation view is hidden.
            requireView().findViewById<TextView>(R.id.txt_message).setVisibility(View.VISIBLE)
            val lottieAnimView: View = requireView().findViewById<LottieAnimationView>(R.id.lottieAnimView)
            lottieAnimView.setVisibility(View.GONE)
        }

        // Speech runs only while this flag is true. It holds the checked state of the live-line
        // switch, stored under "is_mute". The engines exist from the page's first resume on.
        if (liveMuted && ::tts.isInitialized) {
            // In English the raw message is spoken instead of the Hindi phrase
            if (language == LanguageVoicePrefs.keys.englishLanguage()) {
                text = ""
            }
            // An unmatched message in Hindi mode keeps the single-space text, so the space is
            // spoken rather than the message. English always speaks the trimmed message.
            if (text.length > 0) {
                // QUEUE_FLUSH drops anything still queued or playing on the main engine, so each
                // new event replaces the previous one.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
            } else {
                tts.speak(message.trim(), TextToSpeech.QUEUE_FLUSH, null, "")
            }
        }

        // The text is set even while hidden behind an animation, because updateScore compares the
        // next message against this view's text.
        requireView().findViewById<TextView>(R.id.txt_message).setText(message.trim())
    }

    /**
     * Redraws the board from one score node and recomputes rates, balls and runs left, and the
     * result or target text.
     */
    private fun updateScore(scoreData: ScoreModel) {
        requireView().findViewById<ProgressBar>(R.id.progressBar_liveline).setVisibility(View.GONE)
        requireView().findViewById<LinearLayout>(R.id.liveline_root).setVisibility(View.VISIBLE)
        // Names are stored before updateFavouriteIcon so the icon reflects the current batting and
        // bowling sides.
        battingTeamName = scoreData.bsn
        bowlingTeamName = scoreData.bosn

        updateFavouriteIcon()

        // Comparing against the shown text, ignoring case, keeps a repeated event such as "FOUR"
        // in consecutive updates from replaying its animation and speech.
        val message = requireView().findViewById<TextView>(R.id.txt_message).getText().toString()

        val isEqual = message.equals(scoreData.message_text, true)

        if (!isEqual) {
            showMessage(scoreData.message_text)
        }

        // Logos come from TeamLogoHelper for the batting and bowling short names. The app icon is
        // shown until each logo loads.
        Glide.with(requireActivity())
            .load(TeamLogoHelper.resolve(scoreData.bsn))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(requireView().findViewById<CircleImageView>(R.id.team_1_logo_odi))

        Glide.with(requireActivity())
            .load(TeamLogoHelper.resolve(scoreData.bosn))
            .centerCrop()
            .placeholder(R.drawable.appicon)
            .into(requireView().findViewById<CircleImageView>(R.id.team_2_logo_odi))

        // The six ball views show the last six deliveries from balls_array.
        val ball1: TextView? = requireView().findViewById<TextView>(R.id.ball_1)
        val ball2: TextView? = requireView().findViewById<TextView>(R.id.ball_2)
        val ball3: TextView? = requireView().findViewById<TextView>(R.id.ball_3)
        val ball4: TextView? = requireView().findViewById<TextView>(R.id.ball_4)
        val ball5: TextView? = requireView().findViewById<TextView>(R.id.ball_5)
        val ball6: TextView? = requireView().findViewById<TextView>(R.id.ball_6)

        // A layout without any of the six views makes !! throw here.
        showBalls(ball1!!, ball2!!, ball3!!, ball4!!, ball5!!, ball6!!, scoreData.balls_array)


        val robotoRegFont: Typeface? = ResourcesCompat.getFont(requireActivity(), R.font.robotoregular)

        // "strick_1", ignoring case, marks batsman 1 as on strike with the bat icon and clears
        // batsman 2. Any other value does the reverse.
        if ("strick_1".equals(scoreData.strick, true)) {
            requireView().findViewById<TextView>(R.id.batsman_2_name)
                .setTypeface(robotoRegFont)
            requireView().findViewById<TextView>(R.id.batsman_2_name)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            requireView().findViewById<TextView>(R.id.batsman_1_name)
                .setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.robotoregular))
            requireView().findViewById<TextView>(R.id.batsman_1_name)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    requireActivity().getDrawable(R.drawable.small_bat),
                    null
                )
        } else {
            requireView().findViewById<TextView>(R.id.batsman_1_name)
                .setTypeface(robotoRegFont)
            requireView().findViewById<TextView>(R.id.batsman_1_name)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            requireView().findViewById<TextView>(R.id.batsman_2_name)
                .setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.robotoregular))
            requireView().findViewById<TextView>(R.id.batsman_2_name)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    requireActivity().getDrawable(R.drawable.small_bat),
                    null
                )
        }


        // The over string is "overs.balls". An empty string counts as 0, and a part that is not an
        // integer makes toInt throw.
        var over = scoreData.over.trim()

        if (over.isEmpty()) {
            over = "0"
        }

        // "12.4" splits into 12 and 4, and "12" into just 12, with 0 balls.
        val ballHistory: List<String> = over.split(".")
        val over1: Int
        val ball: Int

        if (ballHistory.size > 1) {
            over1 =
                ballHistory[0].trim().toInt()
            ball =
                ballHistory[1].trim().toInt()
        } else {
            over1 =
                ballHistory[0].trim().toInt()
            ball = 0
        }

        // Example: "12.4" gives 12 * 6 + 4 = 76 balls.
        ballsBowled = over1 * 6 + ball

        updateBallsLeft() // uses ballsBowled

        runsScored = scoreData.run!!.toInt() // kept for the runs left in the session

        updateRunsLeft() // uses runsScored


        // Current run rate is runs per ball times six. Example: 150 runs at over "20.3" gives 123
        // balls, and 150 / 123 * 6 = 7.317, shown as "7.32". With no balls and no runs, 0f / 0 is
        // NaN, which formats as "NaN" and is replaced by 0.00, as is the Infinity of runs from
        // extras before the first ball.
        val crr = (scoreData.run!!.toFloat() / ballsBowled) * 6
        val crrText = String.format("%.2f", crr.toDouble())

        if (!crrText.equals("NaN", true) && !crr.isInfinite()) {
            requireView().findViewById<TextView>(R.id.crr).setText("CRR: " + crrText)
        } else {
            requireView().findViewById<TextView>(R.id.crr).setText("CRR: 0.00")
        }

        // The target logic runs only when target is a non-empty integer string. A positive target
        // means a chase, and zero or less leads to the test lead/trail text.
        if (scoreData.target.isNotEmpty()) {
            val target: Int = scoreData.target.toInt()
            val run: Int = scoreData.run!!.toInt()

            if (target > 0) {
                // Example: target 180, run 150, max_ball 120 and 100 balls bowled give runsLeft 30
                // and ballsLeft 20.
                val runsLeft = target - run
                val ballsLeft = scoreData.max_ball.toInt() - ballsBowled

                // Reaching or passing the target shows the batting side as winner in both cases,
                // with the required rate set to zero.
                if (target <= run) {
                    if (target == run) {
                        requireView().findViewById<TextView>(R.id.runs_needed)
                            .setText(scoreData.bsn + " win")
                    } else {
                        requireView().findViewById<TextView>(R.id.runs_needed)
                            .setText(scoreData.bsn + " win")
                    }
                    requireView().findViewById<TextView>(R.id.rrr).setText("RR: 0.00")
                } else {
                    // These bowling-side results are checked only while the target is still out of
                    // reach. Balls used up is checked first, then all ten wickets, compared as the
                    // string "10". One run short of the target then means the scores are level,
                    // which is shown as "Draw" with no required rate. Example: target 180 with 179.
                    if ((ballsLeft <= 0 || scoreData.wicket == "10") && target - 1 == run) {
                        requireView().findViewById<TextView>(R.id.runs_needed)
                            .setText("Draw")
                        requireView().findViewById<TextView>(R.id.rrr).setText("RR: 0.00")
                    } else if (ballsLeft <= 0) {
                        requireView().findViewById<TextView>(R.id.runs_needed)
                            .setText(scoreData.bosn + " win")
                    } else if (scoreData.wicket == "10") {
                        requireView().findViewById<TextView>(R.id.runs_needed)
                            .setText(scoreData.bosn + " win")
                    } else {
                        // Continuing the example gives "30 Needed In 20 Balls", and the required
                        // rate is 30 / 20 * 6 = 9.00.
                        requireView().findViewById<TextView>(R.id.runs_needed)
                            .setText("$runsLeft Needed In $ballsLeft Balls")
                        val rrr = (runsLeft.toFloat() / ballsLeft) * 6
                        if (!String.format("%.2f", rrr.toDouble()).equals("NaN", true)) {
                            requireView().findViewById<TextView>(R.id.rrr)
                                .setText("RR: " + String.format("%.2f", rrr.toDouble()))
                        } else {
                            requireView().findViewById<TextView>(R.id.rrr).setText("RR: 0.00")
                        }
                    }
                }
            } else {
                // A target of zero or less leads to the lead/trail text, which is built only for
                // formats beginning with "test", in any case.
                val match_format: String = matchDetail.format!!
                // This branch checks whether the format starts with "test", ignoring case, while
                // setupMarketTest requires exactly "test".
                val isTestMatch: Boolean = match_format.startsWith("test", true)

                if (isTestMatch) {
                    // All four innings scores must be integer strings, or toInt throws.
                    val run_1st: Int = scoreData.run_1st.toInt()
                    val run2nd: Int = scoreData.run.toInt()
                    val other_team_score_1st: Int = scoreData.other_team_score_1st.toInt()
                    val other_team_score: Int = scoreData.other_team_score.toInt()

                    // Example: 250 plus 40 against 300 plus 0 gives 290 to 300, shown as "Trail by
                    // 10 run".
                    val scoreTeam1: Int = run_1st + run2nd
                    val scoreTeam2: Int = other_team_score_1st + other_team_score

                    // The lead/trail text is shown only while one of the four innings scores is still 0
                    if (run_1st == 0 || run2nd == 0 || other_team_score_1st == 0 || other_team_score == 0) {
                        if (scoreTeam1 > scoreTeam2) {
                            val leadByRuns = scoreTeam1 - scoreTeam2

                            requireView().findViewById<TextView>(R.id.runs_needed)
                                .setText(scoreData.bsn + " Lead by " + leadByRuns + " run")
                        } else if (scoreTeam1 < scoreTeam2) {
                            val behindByRuns = scoreTeam2 - scoreTeam1
                            requireView().findViewById<TextView>(R.id.runs_needed)
                                .setText(scoreData.bsn + " Trail by " + behindByRuns + " run")
                        } else if (scoreTeam1 == scoreTeam2) {
                            // When both totals are 0 the text is cleared. Any other tie shows level
                            // scores.
                            if (scoreTeam1 == 0 && scoreTeam2 == 0) {
                                requireView().findViewById<TextView>(R.id.runs_needed)
                                    .setText("")
                            } else {
                                requireView().findViewById<TextView>(R.id.runs_needed)
                                    .setText("Scores level")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies one session node. It shows or hides the session block, detects changed rates against
     * what is on screen, speaks and pulses the changed ones, and updates the session counters.
     */
    private fun updateSession(sessionData: SessionModel) {
        // Only the exact string "true" hides the block. Any other value shows it.
        val hideSession: Boolean = sessionData.hide_session == "true"

        if (hideSession) {
            requireView().findViewById<LinearLayout>(R.id.odiMarketSession).setVisibility(View.GONE)
        } else {
            requireView().findViewById<LinearLayout>(R.id.odiMarketSession).setVisibility(View.VISIBLE)
        }

        val match_format: String? = matchDetail.format
        // A null format compares unequal here, so it takes the limited-overs branch instead of
        // throwing.
        val isTestMatch: Boolean = match_format.equals("test", true)

        if (isTestMatch) {
            // The shown rates are read before setSession so they hold the previous values for the
            // comparisons below.
            testMarketYes1 = requireView().findViewById<TextView>(R.id.market1Y).getText().toString()
            testMarketNo1 = requireView().findViewById<TextView>(R.id.market1N).getText().toString()

            testMarketYes2 = requireView().findViewById<TextView>(R.id.market2Y).getText().toString()
            testMarketNo2 = requireView().findViewById<TextView>(R.id.market2N).getText().toString()

            testMarketYes3 = requireView().findViewById<TextView>(R.id.market3Y).getText().toString()
            testMarketNo3 = requireView().findViewById<TextView>(R.id.market3N).getText().toString()

            val t1m1: String? = sessionData.t1m1
            val t1m2: String? = sessionData.t1m2

            val t2m1: String? = sessionData.t2m1
            val t2m2: String? = sessionData.t2m2

            val t3m1: String? = sessionData.t3m1
            val t3m2: String? = sessionData.t3m2

            binding.setSession(sessionData)

            // All three test markets are checked only while market speech is on and the main
            // engine is not speaking. Otherwise changes are neither spoken nor pulsed.
            if (marketMuted && speakingEnabled) {
                // A null incoming value compares unequal to any shown text, so it counts as a
                // change.
                val isMarket1Changed1 = !testMarketYes1.equals(t1m1, true)
                val isMarket1Changed2 = !testMarketNo1.equals(t1m2, true)

                if (isMarket1Changed1 || isMarket1Changed2) {
                    val spokenText = "$t1m1 | $t1m2"
                    // Each changed market flushes the market engine's queue, so when several
                    // change in one update, the last one's speech remains.
                    if (::ttsMarket.isInitialized) ttsMarket.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "")

                    // A short pulse on the changed row marks which market moved.
                    YoYo.with(Techniques.Pulse)
                        .duration(700L)
                        .playOn(requireView().findViewById<LinearLayout>(R.id.rootMarketT1))
                }

                val isMarket2Changed1 = !testMarketYes2.equals(t2m1, true)
                val isMarket2Changed2 = !testMarketNo2.equals(t2m2, true)

                if (isMarket2Changed1 || isMarket2Changed2) {
                    val spokenText = "$t2m1 | $t2m2"
                    if (::ttsMarket.isInitialized) ttsMarket.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "")

                    YoYo.with(Techniques.Pulse)
                        .duration(700L)
                        .playOn(requireView().findViewById<LinearLayout>(R.id.rootMarketT2))
                }

                val isMarket3Changed1 = !testMarketYes3.equals(t3m1, true)
                val isMarket3Changed2 = !testMarketNo3.equals(t3m2, true)

                if (isMarket3Changed1 || isMarket3Changed2) {
                    val spokenText = "$t3m1 | $t3m2"
                    if (::ttsMarket.isInitialized) ttsMarket.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "")

                    YoYo.with(Techniques.Pulse)
                        .duration(700L)
                        .playOn(requireView().findViewById<LinearLayout>(R.id.rootMarketT3))
                }
            }
        } else {
            // The shown session and ODI rate texts are read before setSession to serve as the
            // previous values.
            sessionNoText = requireView().findViewById<TextView>(R.id.sessionNo).getText().toString()
            sessionYesText = requireView().findViewById<TextView>(R.id.sessionYes).getText().toString()

            odiMarketYes = requireView().findViewById<TextView>(R.id.odiMarketY).getText().toString()
            odiMarketNo = requireView().findViewById<TextView>(R.id.odiMarketN).getText().toString()

            val session1: String? = sessionData.session_1
            val session2: String? = sessionData.session_2
            val market1: String? = sessionData.m1
            val market2: String? = sessionData.m2


            binding.setSession(sessionData)

            // The favourite name is updated only in this branch. The !! throws if
            // abbreviateCountry returns null.
            favouriteTeamName = AppUtils.abbreviateCountry(sessionData.favTn)!!
            updateFavouriteIcon()



            val isSessionChanged1 = !sessionNoText.equals(session1, true)
            val isSessionChanged2 = !sessionYesText.equals(session2, true)

            if ((isSessionChanged1 || isSessionChanged2) && sessionMuted && speakingEnabled && ::ttsSession.isInitialized) {
                val spokenText = session1 + " | " + session2
                // A session line already being spoken is not interrupted. A change that arrives
                // meanwhile is skipped.
                if (!ttsSession.isSpeaking) {
                    ttsSession.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "")
                }
            }

            val isSessionChanged3 = !odiMarketYes.equals(market1, true)
            val isSessionChanged4 = !odiMarketNo.equals(market2, true)

            // Market speech needs the market switch on and the main engine idle. It flushes any
            // earlier market speech.
            if ((isSessionChanged3 || isSessionChanged4) && marketMuted && speakingEnabled) {
                val spokenText = "$market1 | $market2"
                if (::ttsMarket.isInitialized) ttsMarket.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "")

                YoYo.with(Techniques.Pulse)
                    .duration(700L)
                    .playOn(requireView().findViewById<LinearLayout>(R.id.rootMarketOdi))
            }
        }

        // An empty over keeps the previous session length. Otherwise it must parse as a float.
        if (!sessionData.over.isEmpty()) {
            oversValue = sessionData.over.toFloat()
        }

        // Counters are refreshed here as well as in updateScore, since either update can change
        // the session length, the target, or the balls and runs they are measured against.
        updateBallsLeft()
        // session_2 is used as the session target. It must be an integer string or toInt throws;
        // an empty one, as a test match has, keeps the previous target.
        if (!sessionData.session_2.isEmpty()) {
            sessionTarget = sessionData.session_2.toInt()
        }

        updateRunsLeft()
    }

    /**
     * Shows balls left in the session as session overs times six minus legal balls bowled, floored
     * at zero.
     */
    private fun updateBallsLeft() {
        val totalBallsAllowed = oversValue * 6
        val ballsLeft = totalBallsAllowed - ballsBowled

        if (ballsLeft > 0) {
            // Only the whole part of the float is shown
            val ballsLeftText = ballsLeft.toString()
            // Float.toString has a decimal point, so everything before it is the whole part.
            // Example: 20 overs and 100 balls bowled give 20.0f, shown as "20".
            val index: Int = ballsLeftText.indexOf(".")
            val ballsLeftString: String = ballsLeftText.substring(0, index)
            requireView().findViewById<TextView>(R.id.ballx).setText(ballsLeftString)
        } else {
            requireView().findViewById<TextView>(R.id.ballx).setText("0")
        }
    }

    /**
     * Shows runs the session line still needs, floored at zero. Example: target 45 with 38 runs
     * gives 7, and 50 runs gives 0.
     */
    private fun updateRunsLeft() {
        val runsLeft = sessionTarget - runsScored

        if (runsLeft > 0) {
            requireView().findViewById<TextView>(R.id.runx).setText(runsLeft.toString())
        } else {
            requireView().findViewById<TextView>(R.id.runx).setText("0")
        }
    }

    /**
     * Marks the favourite as batting with the bat icon or as bowling with the ball icon. A name
     * matching neither side clears the icon.
     */
    private fun updateFavouriteIcon() {
        if (favouriteTeamName == battingTeamName) {
            requireView().findViewById<TextView>(R.id.favourite)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    requireActivity().getDrawable(R.drawable.small_bat),
                    null
                )
        } else if (favouriteTeamName == bowlingTeamName) {
            requireView().findViewById<TextView>(R.id.favourite)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    requireActivity().getDrawable(R.drawable.ball),
                    null
                )
        } else {
            requireView().findViewById<TextView>(R.id.favourite)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Fills up to six ball views from the start of the list. Entries past the sixth are ignored,
     * and views beyond the list's size keep their previous text and style.
     */
    fun showBalls(
        ball_1: TextView,
        ball_2: TextView,
        ball_3: TextView,
        ball_4: TextView,
        ball_5: TextView,
        ball_6: TextView,
        balls_array: ArrayList<String>
    ) {
        if (balls_array.size > 0) {
            styleBall(ball_1, balls_array[0])
        }

        if (balls_array.size > 1) {
            styleBall(ball_2, balls_array[1])
        }

        if (balls_array.size > 2) {
            styleBall(ball_3, balls_array[2])
        }

        if (balls_array.size > 3) {
            styleBall(ball_4, balls_array[3])
        }

        if (balls_array.size > 4) {
            styleBall(ball_5, balls_array[4])
        }

        if (balls_array.size > 5) {
            styleBall(ball_6, balls_array[5])
        }
    }

    /**
     * Sets the ball text and colours it. Boundaries are green, and wickets and extras are red.
     * Every case uses the same background.
     */
    fun styleBall(ballView: TextView, ballText: String) {
        ballView.text = ballText

        if (ballText.trim().equals("4", true)) {
            ballView.background = requireActivity().getDrawable(R.drawable.white_cri)
            ballView.setTextColor(requireActivity().resources.getColor(R.color.green))
        } else if (ballText.trim().equals("6", true)) {
            ballView.background = requireActivity().getDrawable(R.drawable.white_cri)
            ballView.setTextColor(requireActivity().resources.getColor(R.color.green))
        } else if (ballText.trim().equals("w", true)) {
            ballView.background = requireActivity().getDrawable(R.drawable.white_cri)
            ballView.setTextColor(requireActivity().resources.getColor(R.color.red))
        } else if (ballText.contains("w1", true) || ballText.contains(
                "wd",
                true
            ) || ballText.contains("LB", true) || ballText.contains(
                "B",
                true
            ) || ballText.contains("NB", true) || ballText.contains(
                "WK1",
                true
            )
        ) {
            // Reached when the text contains w1, wd, LB, B, NB or WK1 in any case. The "B" test
            // alone already matches anything containing LB or NB.
            ballView.background = requireActivity().getDrawable(R.drawable.white_cri)
            ballView.setTextColor(requireActivity().resources.getColor(R.color.red))
        } else {
            // Any other text, such as "0" or "1", is black.
            ballView.background = requireActivity().getDrawable(R.drawable.white_cri)
            ballView.setTextColor(requireActivity().resources.getColor(R.color.black))
        }
    }

    /**
     * Shows each innings' history section only when its list has rows, and either creates its
     * adapter or passes it the new list.
     */
    private fun updateSessionHistory() {
        if (sessionHistory1.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.sessionTeam1).setVisibility(View.VISIBLE)
            // A RecyclerView with no adapter yet gets its layout manager and a new adapter. This
            // happens once per view.
            if (requireView().findViewById<RecyclerView>(R.id.historySession1).adapter == null) {
                requireView().findViewById<RecyclerView>(R.id.historySession1).layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                mSessionAdapter1 = SessionHistoryAdapter(requireActivity(), sessionHistory1)
                requireView().findViewById<RecyclerView>(R.id.historySession1).adapter = mSessionAdapter1
            } else {
                // Later updates hand the adapter the replacement list created by the listener.
                mSessionAdapter1.setSessionList(sessionHistory1)
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.sessionTeam1).setVisibility(View.GONE)
        }

        if (sessionHistory2.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.sessionTeam2).setVisibility(View.VISIBLE)
            if (requireView().findViewById<RecyclerView>(R.id.historySession2).adapter == null) {
                requireView().findViewById<RecyclerView>(R.id.historySession2).layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

                mSessionAdapter2 = SessionHistoryAdapter(requireActivity(), sessionHistory2)
                requireView().findViewById<RecyclerView>(R.id.historySession2).adapter = mSessionAdapter2
            } else {
                mSessionAdapter2.setSessionList(sessionHistory2)
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.sessionTeam2).setVisibility(View.GONE)
        }
    }

    /**
     * Runs in onCreate. It requires the "match_data" extra and falls back to English and male
     * voice when no preference is stored.
     */
    private fun readMatchData() {
        matchDetail = requireActivity().getIntent().getParcelableExtra("match_data")!!

        language = SharedPrefs.getString(
            requireActivity(),
            LanguageVoicePrefs.keys.languageKey(), LanguageVoicePrefs.keys.englishLanguage()

        )!!
        voiceGender = SharedPrefs.getString(
            requireActivity(),
            LanguageVoicePrefs.keys.voiceKey(), LanguageVoicePrefs.keys.maleVoice()
        )!!
    }

    /**
     * Opens the ads redirect link in whatever app handles it. The !! calls require both the ads
     * object and its link.
     */
    private fun openWhatsApp(view: View) {
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.data = Uri.parse(AdsHolder.getAds()!!.ad_redirectlink!!)
        startActivity(sendIntent)
    }

    /**
     * Shows the contact label only for a non-empty redirect link. Any exception, such as a null
     * link reaching !!, is caught and leaves the label as the layout defines it.
     */
    private fun showWhatsApp() {
        try {
            if (AdsHolder.getAds() != null) {
                if (!AdsHolder.getAds()!!.ad_redirectlink!!
                        .isEmpty()
                ) {
                    requireView().findViewById<TextView>(R.id.whatsappText).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.whatsappText)
                        .setText("WhatsApp @" + AdsHolder.getAds()!!.ad_redirectlink!!.substringAfter("https://wa.me/"))
                    requireView().findViewById<TextView>(R.id.whatsappText)
                        .setOnClickListener { view -> this.openWhatsApp(view) }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the backup native ad card when backup ads exist and match the expected type, platform
     * and status.
     */
    private fun showNativeAd() {
        if (AdsHolder.getBackupAds() == null) {
            requireView().findViewById<CardView>(R.id.native_ad).setVisibility(View.GONE)
            return
        }

        val apptype: Boolean = AdsHolder.getBackupAds()!!.ad_apptype.equals("own", true)
        val os: Boolean = AdsHolder.getBackupAds()!!.ad_os.equals("android", true)
        val adsType: Boolean = AdsHolder.getBackupAds()!!.ads_type.equals("native", true)
        val status: Boolean = AdsHolder.getBackupAds()!!.status.startsWith("1")

        // All four checks must pass: app type "own", os "android", ads type "native", and a status
        // starting with "1". Otherwise the card keeps its layout visibility.
        if (!(apptype && os && adsType && status)) {
            return
        }

        requireView().findViewById<CardView>(R.id.native_ad).setVisibility(View.VISIBLE)

        // The button and the image both open the same redirect link. A null link makes !! throw.
        setAdClickListeners(AdsHolder.getBackupAds()!!.ad_redirectlink!!)

        requireView().findViewById<TextView>(R.id.native_ad_title)
            .setText(
                AdsHolder.getBackupAds()!!.ad_title
            )
        requireView().findViewById<Button>(R.id.btn_ade)
            .setText(
                AdsHolder.getBackupAds()!!.button_text
            )
        requireView().findViewById<TextView>(R.id.native_ad_desc)
            .setText(AdsHolder.getBackupAds()!!.ad_description)

        Glide.with(requireActivity())
            .load(
                AdsHolder.getBackupAds()!!.ad_bannerimg
            )
            .into(requireView().findViewById<ImageView>(R.id.native_ad_image))
    }

    /**
     * Binds the ad button and the ad image to the same link through two separate handlers.
     */
    private fun setAdClickListeners(redirectLink: String) {
        requireView().findViewById<Button>(R.id.btn_ade)
            .setOnClickListener { view -> this.openAdFromButton(redirectLink, view) }
        requireView().findViewById<ImageView>(R.id.native_ad_image)
            .setOnClickListener { view -> this.openAdFromImage(redirectLink, view) }
    }

    /**
     * Opens the link with ACTION_VIEW so the system picks the app.
     */
    private fun openAdFromButton(redirectLink: String, view: View) {
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data = Uri.parse(redirectLink)
        startActivity(webIntent)
    }

    /**
     * Behaves the same as the button handler, for taps on the ad image.
     */
    private fun openAdFromImage(redirectLink: String, view: View) {
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data = Uri.parse(redirectLink)
        startActivity(webIntent)
    }

    /**
     * Loads the stored session switch state into sessionMuted and the switch before binding the
     * handler, so the preselection does not write it back.
     */
    fun setupSessionSwitch() {
        sessionMuted = SharedPrefs.getBoolean(
            requireActivity(),
            "is_mute_session"
        )
        requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_session)
            .setChecked(sessionMuted)
        requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_session)
            .setOnCheckedChangeListener { compoundButton, isChecked -> this.onSessionMuteChanged(isChecked) }
    }

    /**
     * Loads the stored market switch state into marketMuted and the switch, then binds the
     * handler.
     */
    fun setupMarketSwitch() {
        marketMuted = SharedPrefs.getBoolean(
            requireActivity(),
            "is_mute_market"
        )
        requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_marketrate)
            .setChecked(marketMuted)
        requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_marketrate)
            .setOnCheckedChangeListener { compoundButton, isChecked -> this.onMarketMuteChanged(isChecked) }
    }

    /**
     * Loads the stored live-line switch state into liveMuted and the switch, then binds the
     * handler.
     */
    fun setupLiveSwitch() {
        liveMuted = SharedPrefs.getBoolean(
            requireActivity(),
            "is_mute"
        )
        requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_live_line)
            .setChecked(liveMuted)
        requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_live_line)
            .setOnCheckedChangeListener { compoundButton, isChecked -> this.onLiveMuteChanged(isChecked) }
    }

    /**
     * Each engine initializes asynchronously, and its language, voice and rate are set only in its
     * own callback. Until then, speak calls use its defaults.
     */
    fun initTts() {
        tts = TextToSpeech(getActivity(), TextToSpeech.OnInitListener { status: Int -> this.onTtsInit(status) })

        ttsMarket =
            TextToSpeech(getActivity(), TextToSpeech.OnInitListener { status: Int -> this.onMarketTtsInit(status) })

        ttsSession =
            TextToSpeech(getActivity(), TextToSpeech.OnInitListener { status: Int -> this.onSessionTtsInit(status) })
    }

    /**
     * On a successful init, the session engine gets the locale for the stored language. It also
     * gets the named voice when the male voice is stored.
     */
    private fun onSessionTtsInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            val isEnglish: Boolean = language == LanguageVoicePrefs.keys.englishLanguage()
            if (isEnglish) {
                ttsSession.setLanguage(Locale.US)

                val isMale: Boolean = voiceGender.equals(LanguageVoicePrefs.keys.maleVoice(), true)

                if (isMale) {
                    ttsSession.setVoice(
                        Voice(
                            "en-in-x-ene-network", Locale.US, 1,
                            1, false, null
                        )
                    )
                }
            } else {
                ttsSession.setLanguage(Locale.forLanguageTag("hi"))

                val isMale: Boolean = voiceGender.equals(LanguageVoicePrefs.keys.maleVoice(), true)

                if (isMale) {
                    ttsSession.setVoice(
                        Voice(
                            "hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1,
                            1, false, null
                        )
                    )
                }
            }
            // Session lines are read at 1.2 times normal speed.
            ttsSession.setSpeechRate(1.2f)
        }
    }

    /**
     * Configures the main engine the same way as the others, with a language-dependent rate. It
     * also attaches the listener that gates market and session speech.
     */
    private fun onTtsInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            val isEnglish: Boolean = language == LanguageVoicePrefs.keys.englishLanguage()
            if (isEnglish) {
                tts.setLanguage(Locale.US)

                val isMale: Boolean = voiceGender.equals(LanguageVoicePrefs.keys.maleVoice(), true)

                if (isMale) {
                    tts.setVoice(
                        Voice(
                            "en-in-x-ene-network", Locale.US, 1,
                            1, false, null
                        )
                    )
                }

                // English event phrases play at normal speed, and Hindi ones at 1.3.
                tts.setSpeechRate(1.0f)
            } else {
                tts.setLanguage(Locale.forLanguageTag("hi"))

                val isMale: Boolean = voiceGender.equals(LanguageVoicePrefs.keys.maleVoice(), true)

                if (isMale) {
                    tts.setVoice(
                        Voice(
                            "hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1,
                            1, false, null
                        )
                    )
                }

                tts.setSpeechRate(1.3f)
            }

            // Market and session announcements wait while the main voice is speaking
            tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    speakingEnabled = false
                }

                override fun onDone(utteranceId: String) {
                    speakingEnabled = true
                }

                // An error re-enables the other channels too, so a failed utterance does not block
                // them.
                override fun onError(utteranceId: String) {
                    speakingEnabled = true
                }
            })
        }
    }

    /**
     * Configures the market engine from the stored language and voice, the same way as the session
     * engine.
     */
    private fun onMarketTtsInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            val isEnglish: Boolean = language == LanguageVoicePrefs.keys.englishLanguage()
            if (isEnglish) {
                ttsMarket.setLanguage(Locale.US)

                val isMale: Boolean = voiceGender.equals(LanguageVoicePrefs.keys.maleVoice(), true)

                if (isMale) {
                    ttsMarket.setVoice(
                        Voice(
                            "en-in-x-ene-network", Locale.US, 1, 1,
                            false, null
                        )
                    )
                }
            } else {
                ttsMarket.setLanguage(Locale.forLanguageTag("hi"))

                val isMale: Boolean = voiceGender.equals(LanguageVoicePrefs.keys.maleVoice(), true)

                if (isMale) {
                    ttsMarket.setVoice(
                        Voice(
                            "hi-in-x-hie-network", Locale.forLanguageTag("hi"), 1,
                            1, false, null
                        )
                    )
                }
            }
            ttsMarket.setSpeechRate(1.2f)
        }
    }

    /**
     * Called from onPause, which always follows onResume, so all three engines exist by then.
     */
    fun onPauseShutdown() {
        tts.shutdown()
        ttsMarket.shutdown()
        ttsSession.shutdown()
    }
}
