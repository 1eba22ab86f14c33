/*
 * Maps one innings from the database, ignoring unknown keys; the nested total and extras and every
 * list default to empty values, though all stay nullable. InningsScore adds text helpers.
 */
package com.velviza.model.scorecard

import com.google.firebase.database.IgnoreExtraProperties

/** One innings of "scorescard/<match key>". */
@IgnoreExtraProperties
data class ScoreCard(
    var score: InningsScore? = InningsScore(),
    var extras: Extras? = Extras(),
    var yettobat: ArrayList<String>? = arrayListOf(),
    var batorder: ArrayList<Batorder>? = arrayListOf(),
    var bowlorder: ArrayList<Bowlorder>? = arrayListOf(),
    var fow: ArrayList<String>? = arrayListOf(),
    var partnerships: ArrayList<Partnership>? = arrayListOf()
)

/** The innings' side (sname) and its total. */
data class InningsScore(
    var sname: String? = "",
    var runs: String? = "0",
    var wickets: String? = "0",
    var overs: String? = "0"
) {
    /**
     * A null side name becomes an empty string.
     */
    fun sname() = sname ?: ""
    /**
     * runs "185" and wickets "6" give "185/6".
     */
    fun runWicket() = "$runs/$wickets"
    /**
     * overs "20" shows as "(20)".
     */
    fun over() = "($overs)"
}

/** The innings' extras: their total and each kind. */
data class Extras(
    var extras: String? = "0",
    var bye: String? = "0",
    var lb: String? = "0",
    var wide: String? = "0",
    var noball: String? = "0",
    var penalty: String? = "0"
)
