/*
 * Holds one batting line as nullable strings defaulting to "0" or empty.
 */
package com.velviza.model.scorecard

/** A batsman's line of the scorecard; out_desc is how he got out, empty while not out. */
data class Batorder(
    var sname: String? = "",
    var runs: String? = "0",
    var balls: String? = "0",
    var fours: String? = "0",
    var sixes: String? = "0",
    var strike_rate: String? = "0",
    var out_desc: String? = ""
) {
    /**
     * Null and empty out_desc both give "not out".
     */
    fun out_str() = if (out_desc.isNullOrEmpty()) "not out" else out_desc!!
}
