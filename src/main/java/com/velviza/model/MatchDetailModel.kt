/*
 * Holds one match with defaults on every property, so it can be built with no arguments, and
 * unknown database keys are ignored. Display helpers turn nullable fields into text. The
 * Parcelable code writes the 28 strings of strings(), then season, then st_timestamp, and
 * createFromParcel reads them back in that order, so adding or moving a field means changing
 * strings(), writeToParcel and the indices in createFromParcel together.
 */
package com.velviza.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A match of "seasons_matches". Team 1's and team 2's scores and overs are t1s/t1o and t2s/t2o;
 * a test's second innings are t1s2/t1o2 and t2s2/t2o2. It travels as the "match_data" extra.
 */
@IgnoreExtraProperties
data class MatchDetailModel(
    var key: String? = "",
    var name: String? = "",
    var title: String? = "",
    var venue: String? = "",
    var format: String = "",
    var status: String? = "",
    var bsn: String? = "",
    var bosn: String? = "",
    var bt: String? = "",
    var bot: String? = "",
    var toss: String? = "",
    var decision: String? = "",
    var season: SeasonModel? = SeasonModel(),
    var st_timestamp: Long? = 0L,
    var priority: String? = "",
    var mom: String? = "",
    var m1: String? = "",
    var m2: String? = "",
    var t1l: String? = "",
    var t2l: String? = "",
    var result: String? = "",
    var favTn: String? = "",
    var t1s: String? = "",
    var t1o: String? = "",
    var t2s: String? = "",
    var t2o: String? = "",
    var t1s2: String? = "",
    var t1o2: String? = "",
    var t2s2: String? = "",
    var t2o2: String? = ""
) : Parcelable {

    fun matchName() = name ?: ""
    /**
     * Empty parts are dropped: name "A v B" with venue "Pune" gives "A v B, Pune", and with no
     * venue just "A v B".
     */
    fun matchNameVanue() = listOf(name, venue).filter { !it.isNullOrEmpty() }.joinToString(", ")
    fun format() = format.uppercase()

    /** Empty priority counts as 1000, as for series. */
    fun priority(): Int = if (priority.isNullOrEmpty()) 1000 else priority!!.toInt()
    fun timestamp(): Long = st_timestamp ?: 0L
    /**
     * Reads the timestamp as milliseconds and formats it in 12-hour form with AM/PM, in the
     * default locale and time zone.
     */
    fun st_timestamp(): String = SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(Date(timestamp()))

    fun scoreT1() = t1s ?: ""
    fun scoreT2() = t2s ?: ""
    /**
     * Overs "12.3" show as "(12.3)"; empty or null overs give an empty string.
     */
    fun overT1() = overs(t1o)
    fun overT2() = overs(t2o)

    /** Both innings of a test, "250 & 120/3"; the first alone until the second starts. */
    fun testScoreT1() = innings(t1s, t1s2)
    /**
     * t2s "250" and t2s2 "120/3" give "250 & 120/3"; with both empty the result is empty.
     */
    fun testScoreT2() = innings(t2s, t2s2)
    fun testScoreT1Live() = testScoreT1()
    fun testScoreT2Live() = testScoreT2()

    /** The overs of the innings being played. */
    fun testOverT1Live() = overs(if (t1s2.isNullOrEmpty()) t1o else t1o2)
    /**
     * The second innings' overs are chosen once t2s2 holds any score.
     */
    fun testOverT2Live() = overs(if (t2s2.isNullOrEmpty()) t2o else t2o2)

    /** The overs of a full innings, which the "lambi" (innings runs) market runs to. */
    fun lambiOvers() = when {
        // Case-insensitive substring checks; a test format matches none and gives an empty string.
        format.contains("t10", true) -> "10 Overs"
        format.contains("t20", true) -> "20 Overs"
        format.contains("odi", true) -> "50 Overs"
        else -> ""
    }

    fun favourit() = favTn ?: ""
    fun MOM() = if (mom.isNullOrEmpty()) "" else "MOM: $mom"

    private fun overs(o: String?) = if (o.isNullOrEmpty()) "" else "($o)"
    private fun innings(first: String?, second: String?) =
        listOf(first, second).filter { !it.isNullOrEmpty() }.joinToString(" & ")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        strings().forEach { parcel.writeString(it) }
        parcel.writeParcelable(season, flags)
        // writeValue keeps a null timestamp apart from 0.
        parcel.writeValue(st_timestamp)
    }

    private fun strings() = listOf(
        key, name, title, venue, format, status, bsn, bosn, bt, bot, toss, decision, priority, mom,
        m1, m2, t1l, t2l, result, favTn, t1s, t1o, t2s, t2o, t1s2, t1o2, t2s2, t2o2
    )

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MatchDetailModel> {
        override fun createFromParcel(parcel: Parcel): MatchDetailModel {
            // Read in the order of strings() in writeToParcel.
            val s = List(28) { parcel.readString() }
            // Kotlin evaluates arguments left to right, so season and then the timestamp are read
            // after the strings, as they were written; s[4] falls back to "" because format cannot
            // be null.
            return MatchDetailModel(
                s[0], s[1], s[2], s[3], s[4] ?: "", s[5], s[6], s[7], s[8], s[9], s[10], s[11],
                parcel.readParcelable(SeasonModel::class.java.classLoader),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23],
                s[24], s[25], s[26], s[27]
            )
        }

        override fun newArray(size: Int): Array<MatchDetailModel?> = arrayOfNulls(size)
    }
}
