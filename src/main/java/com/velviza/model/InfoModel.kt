/*
 * Carries one match's summary as plain strings: team names and form, venue, officials, toss,
 * head-to-head, and chasing and total records.
 */
package com.velviza.model

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Averages
 * start as "00", bat-first and bowl-first win counts as "0", and the rest as empty.
 */
data class InfoModel(
    val avg1stiscr: String = "00",
    val avg2stiscr: String = "00",
    val decision: String = "",
    val headtohead: String = "",
    val highest_chased: String = "",
    val highest_t: String = "",
    val lowest_chased: String = "",
    val lowest_t: String = "",
    val match_id: String = "",
    val match_ref: String = "",
    val match_won_bat1st: String = "0",
    val match_won_bowl1st: String = "0",
    val mdatetime: String = "",
    val series: String = "",
    val status: String = "",
    val t1_fname: String = "",
    val t1_form: String = "",
    val t1n: String = "",
    val t2_fname: String = "",
    val t2_form: String = "",
    val t2n: String = "",
    val teamform: String = "",
    val third_ump: String = "",
    val toss: String = "",
    val umpire: String = "",
    val venue: String = ""
)
