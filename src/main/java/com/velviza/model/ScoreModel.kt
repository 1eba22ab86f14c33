/*
 * Holds one live match state mapped from the database, unknown keys ignored; counts and overs are
 * strings defaulting to "0", and balls_array starts as six empty slots. The helpers format the two
 * sides' scores and overs for display.
 */
package com.velviza.model

import com.google.firebase.database.IgnoreExtraProperties

/**
 * A "states" entry: the live state of one match (match_id), for the batting side bsn against the
 * bowling side bosn. run/wicket/over are the batting side's; other_team_* the other side's.
 */
@IgnoreExtraProperties
data class ScoreModel(
    var match_id: String? = "",
    var bsn: String = "",
    var bosn: String = "",
    var message_text: String = "",
    var balls_array: ArrayList<String> = arrayListOf("", "", "", "", "", ""),
    var strick: String? = "",
    var over: String = "0",
    var run: String = "0",
    var wicket: String = "0",
    var target: String = "",
    var max_ball: String = "0",
    var run_1st: String = "0",
    var other_team_score_1st: String = "0",
    var other_team_score: String = "0",
    var other_team_wicket: String = "0",
    var other_team_over: String = "",
    var batsman_1: String? = "",
    var batsman_1_run: String? = "",
    var batsman_1_ball: String? = "",
    var batsman_1_fours: String? = "",
    var batsman_1_sixis: String? = "",
    var batsman_1_strike_rate: String? = "",
    var batsman_2: String? = "",
    var batsman_2_run: String? = "",
    var batsman_2_ball: String? = "",
    var batsman_2_fours: String? = "",
    var batsman_2_sixis: String? = "",
    var batsman_2_strike_rate: String? = "",
    var bowler: String? = "",
    var bowler_over: String? = "",
    var bowler_maidan: String? = "",
    var bowler_run: String? = "",
    var bowler_wicket: String? = "",
    var bowler_economy_rate: String? = ""
) {
    /**
     * run "120" and wicket "3" give "120/3".
     */
    fun scoreT1() = "$run/$wicket"
    fun scoreT2() = "$other_team_score/$other_team_wicket"
    /**
     * over is always wrapped, so the default shows "(0)".
     */
    fun overT1() = "($over)"
    /**
     * other_team_over is empty by default, and then nothing is shown.
     */
    fun overT2() = if (other_team_over.isEmpty()) "" else "($other_team_over)"

    /** A test side's first innings before the current one, "250 & 120/3". */
    fun testScoreT1() = if (run_1st.isEmpty() || run_1st == "0") scoreT1() else "$run_1st & ${scoreT1()}"
    /**
     * Empty or "0" means no earlier innings: with "0" the result is just "80/2", with "250" it is
     * "250 & 80/2".
     */
    fun testScoreT2() =
        if (other_team_score_1st.isEmpty() || other_team_score_1st == "0") scoreT2() else "$other_team_score_1st & ${scoreT2()}"
}
