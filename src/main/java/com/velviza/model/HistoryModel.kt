/*
 * Holds one ball-by-ball history entry for a match and turns its raw string fields into display
 * text: score and over labels, a short ball label built from the commentary message, and a
 * background drawable chosen from that label. The textColor getter depends on message(), which
 * normalizes the message field first.
 */
package com.velviza.model

import falcon.cricketlive.line.score.R

data class HistoryModel(
    val bsn: String? = "",
    val currentover: String? = "0.0",
    val m1: String? = "00",
    val m2: String? = "00",
    val match_id: String? = "",
    val match_type: String? = "",
    val message: String? = "\u2022",
    val over: String? = "0",
    val run: String? = "0",
    val session_1: String? = "00",
    val session_2: String? = "00",
    val timestamp: Long? = 0L,
    val wicket: String? = "0",
    val favTn: String? = ""
) {
    fun score() = "$bsn $run/$wicket"
    /**
     * Parentheses are stripped, so "(12.3)" parses to 12.3; any failure, including a null
     * currentover, yields 0f.
     */
    fun overInt() = try {
        currentover!!.replace("(", "")
            .replace(")", "").trim().toFloat()
    } catch (e: Exception) {
        0f
    }

    fun scorehistory() = "$run/$wicket"
    fun over() = "$over Overs"
    fun favTn() = "Fav: $favTn"
    /**
     * Returns a drawable resource chosen from the message() label: "4" or "6" gives green, "W" or
     * "1w" gives red, and every other label gives gray.
     */
    val textColor: Int
        get() = when (message().trim().lowercase()) {
            "4",
            "6" -> R.drawable.round_green

            "1w",
            "w" -> R.drawable.round_red

            else -> if (message().contains("wd", true) ||
                message().contains("LB", true) ||
                message().contains("B", true) ||
                message().contains("NB", true)
            ) R.drawable.round_gray else R.drawable.round_gray
        }

    // Short label for the ball's commentary text (runs, wicket or extras with their digits)
    fun message(): String {
        // A null message throws here; comparing lowercase text makes "NO RUN" match "No Run".
        val msg = message!!.lowercase()
        return when {
            msg == "No Run".lowercase() -> "0"
            msg == "1 Run".lowercase() -> "1"
            msg == "2 Run".lowercase() || msg == "2 Runs".lowercase() -> "2"
            msg == "3 Run".lowercase() || msg == "3 Runs".lowercase() -> "3"
            msg == "4-Four-4".lowercase() -> "4"
            msg == "5 Runs".lowercase() -> "5"
            msg == "6-Six-6".lowercase() -> "6"
            msg == "Wicket".lowercase() ||
                    msg == "Run Out".lowercase() ||
                    msg == "LBW".lowercase() -> "W"

            else -> {
                // All digits are joined, so "Wide 2 Runs" becomes "WD +2".
                val digits = message.filter { it.isDigit() }.trim()
                when {
                    message.contains("Wide", true) -> {
                        if (digits.isEmpty()) "WD" else "WD +$digits"
                    }

                    message.contains("Leg bye", true) -> {
                        if (digits.isEmpty()) "LB" else "LB +$digits"
                    }

                    // This is tested after "Leg bye" because "Leg bye" also contains "Bye" and
                    // would otherwise be labelled "Bye".
                    message.contains("Bye", true) -> {
                        if (digits.isEmpty()) "Bye" else "Bye +$digits"
                    }

                    message.contains("No Ball", true) -> {
                        if (digits.isEmpty()) "NB" else "NB +$digits"
                    }

                    else -> message
                }
            }
        }
    }

}
