/*
 * Maps a team code to the resource id of its flag drawable.
 */
package app.util

import falcon.cricketlive.line.score.R

/**
 * The flag drawable of a team by its short code ("IND", "AUS" ...), as AppUtils.abbreviateCountry
 * gives it; 0 for a team with no flag, so that the caller's placeholder shows.
 */
object TeamLogoHelper {
    /**
     * The code is trimmed and upper-cased first, so " ind " matches IND; any other code, including
     * an empty one, yields 0.
     */
    fun resolve(code: String): Int = when (code.trim().uppercase()) {
        "IND" -> R.drawable.ind
        "AUS" -> R.drawable.aus
        "ENG" -> R.drawable.eng
        "NZ" -> R.drawable.nz
        "RSA" -> R.drawable.rsa
        "SL" -> R.drawable.sl
        "PAK" -> R.drawable.pak
        "WI" -> R.drawable.wi
        "BAN" -> R.drawable.ban
        "AFG" -> R.drawable.afg
        "ZIM" -> R.drawable.zim
        else -> 0
    }
}
