/*
 * Holds one partnership; score() puts balls in brackets after runs, as in "45 (30)".
 */
package com.velviza.model.scorecard

/** A partnership of the scorecard: the two batsmen, its runs and balls. */
data class Partnership(
    var p1name: String = "",
    var p2name: String = "",
    var runs: String? = "0",
    var balls: String? = "0"
) {
    fun score() = "$runs ($balls)"
}
