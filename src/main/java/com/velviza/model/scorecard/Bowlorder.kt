package com.velviza.model.scorecard

/** A bowler's line of the scorecard. */
data class Bowlorder(
    var sname: String? = "",
    var overs: String? = "0",
    var maiden_overs: String? = "0",
    var runs: String? = "0",
    var wickets: String? = "0",
    var economy: String? = "0"
)
