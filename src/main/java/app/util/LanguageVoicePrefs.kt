/*
 * Holds fixed string constants: the preference keys and values for speech language and voice, and
 * the team ranking type.
 */
package app.util

/**
 * The speech settings' values and the preference keys they are stored under, and the ranking type
 * of team pages.
 */
object LanguageVoicePrefs {
    const val TYPE_TEAMS = "Team"

    val keys = Keys

    object Keys {
        fun languageKey() = "language"
        fun voiceKey() = "voice"
        fun englishLanguage() = "english"
        fun hindiLanguage() = "hindi"
        fun maleVoice() = "male"
        fun femaleVoice() = "female"
    }
}
