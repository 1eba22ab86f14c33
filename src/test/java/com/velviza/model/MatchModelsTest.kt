/*
 * Checks the display texts, the ordering keys and the parcelling of MatchDetailModel, and the
 * texts of ScoreModel. It uses one limited-overs match and one test match. The test match has a
 * second innings for the first team and an empty priority, which exercise the combined score texts
 * and the priority fallback.
 */
package com.velviza.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class MatchModelsTest {
    private val live = MatchDetailModel(key = "m1", name = "India vs Australia", venue = "Mumbai", format = "t20",
        t1s = "182/4", t1o = "20.0", t2s = "95/3", t2o = "11.2", priority = "2", st_timestamp = 1765800000000L,
        season = SeasonModel("s1", "Border Trophy"), mom = "S Smith")
    private val test = MatchDetailModel(format = "test", t1s = "320", t1o = "98.4", t2s = "210", t2o = "70.1",
        t1s2 = "145/3", t1o2 = "40.0", priority = "", st_timestamp = 1765600000000L)

    @Test
    fun limitedOversAndTestTexts() {
        assertEquals("182/4", live.scoreT1())
        assertEquals("(11.2)", live.overT2())
        assertEquals("India vs Australia, Mumbai", live.matchNameVanue())
        assertEquals("20 Overs", live.lambiOvers())
        assertEquals("MOM: S Smith", live.MOM())
        assertEquals("320 & 145/3", test.testScoreT1Live())
        assertEquals("(40.0)", test.testOverT1Live())
        assertEquals("210", test.testScoreT2())
        assertEquals("(70.1)", test.testOverT2Live())
        assertEquals("", test.lambiOvers())
    }

    @Test
    fun startTimeIsFormattedAsTheCountdownParsesIt() {
        val text = live.st_timestamp()
        // The round trip can be exact only because the value is whole minutes (1765800000000 /
        // 60000 = 29430000), since the pattern has no seconds. Both sides also use the default
        // time zone.
        assertEquals(1765800000000L, SimpleDateFormat("dd-MM-yyyy hh:mm aa").parse(text)!!.time)
    }

    @Test
    fun priorityAndTimestampOrdering() {
        // live's "2" sorts before test's empty priority, which priority() turns into 1000.
        assertEquals(listOf(live, test), listOf(test, live).sortedBy { it.priority() })
        assertEquals(1000, test.priority())
        // By start time the test match, at 1765600000000, comes before live, at 1765800000000.
        assertEquals(listOf(test, live), listOf(live, test).sortedBy { it.timestamp() })
    }

    @Test
    fun scoreStateTexts() {
        val state = ScoreModel(run = "145", wicket = "3", over = "40.0", run_1st = "320",
            other_team_score_1st = "210", other_team_score = "0")
        assertEquals("145/3", state.scoreT1())
        assertEquals("(40.0)", state.overT1())
        assertEquals("320 & 145/3", state.testScoreT1())
        assertEquals("210 & 0/0", state.testScoreT2())
    }

    @Test
    fun matchDataSurvivesAParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(live, 0)
        // The read must start at the beginning of the parcel, where writeParcelable put the class
        // name ahead of the fields.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<MatchDetailModel>(MatchDetailModel::class.java.classLoader)
        parcel.recycle()
        assertEquals(live, back)
    }
}
