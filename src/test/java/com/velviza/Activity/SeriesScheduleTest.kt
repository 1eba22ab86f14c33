/*
 * Checks MainActivity's series and schedule tabs by what their lists show. The tests cover the
 * series strip, the matches of the saved or tapped series by status, the saving of a tapped series
 * in the "flacon" preferences, the points table, and the matches of today and of another picked
 * day. Each test starts the activity afresh through tab, and names reduces every row to its match
 * title.
 */
package com.velviza.Activity

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.res.ViewIds
import com.velviza.Activity.AppRun.idle
import com.velviza.Activity.AppRun.start
import com.velviza.horizontalcalendar.HorizontalCalendarView
import falcon.cricketlive.line.score.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SeriesScheduleTest {
    private fun tab(id: Int): MainActivity {
        val main = start(MainActivity::class.java)
        main.findViewById<View>(ViewIds.buttom_tab).findViewById<View>(id).performClick()
        idle()
        return main
    }

    private fun names(main: MainActivity, id: Int): List<String> {
        // A row's title is its first text containing " vs ". first throws, failing the test, if a
        // row has none.
        return AppRun.rows(main.findViewById<RecyclerView>(id)).map { it.first { t -> " vs " in t } }
    }

    @Test
    fun seriesStripInPriorityOrderWithTheSavedOneSelected() {
        // commit() writes before MainActivity starts, so the tab's first load already sees s2.
        AppRun.app.getSharedPreferences("flacon", Context.MODE_PRIVATE).edit().putString("seriesId", "s2").commit()
        val main = tab(R.id.tab_series)
        val strip = main.findViewById<RecyclerView>(ViewIds.rvSeries)
        // Saving s2 leaves the strip's order as it is, yet the list below must show s2's matches.
        assertEquals(listOf("Border Trophy 2026", "Asia Cup 2026"), AppRun.rows(strip).map { it.single() })
        assertEquals(listOf("Sri Lanka vs Bangladesh, 3rd T20I"), names(main, ViewIds.rvMatchList))
        assertEquals(1, main.findViewById<ViewPager>(ViewIds.view_pager_live).adapter!!.count)
    }

    @Test
    fun tappingASeriesShowsItsMatchesBySatusAndSavesIt() {
        val main = tab(R.id.tab_series)
        val strip = main.findViewById<RecyclerView>(ViewIds.rvSeries)
        // The tap on the second series comes first, so the later tap on the first series is a
        // switch between series whose result must then be saved.
        strip.getChildAt(1).findViewById<View>(ViewIds.item_view_ly).performClick()
        idle()
        strip.getChildAt(0).findViewById<View>(ViewIds.item_view_ly).performClick()
        idle()
        assertEquals("s1", AppRun.app.getSharedPreferences("flacon", Context.MODE_PRIVATE).getString("seriesId", ""))
        assertEquals(listOf("West Indies vs Afghanistan, 2nd ODI"), names(main, ViewIds.rvMatchList))
        assertEquals(listOf("South Africa vs Pakistan, 1st ODI"), names(main, ViewIds.rvMatchListUpcoming))
        val live = main.findViewById<ViewPager>(ViewIds.view_pager_live)
        assertEquals(View.VISIBLE, live.visibility)
        assertEquals(1, live.adapter!!.count)
    }

    @Test
    fun pointsShowTheSeriesTable() {
        AppRun.app.getSharedPreferences("flacon", Context.MODE_PRIVATE).edit().putString("seriesId", "s1").commit()
        val main = tab(R.id.tab_series)
        main.findViewById<View>(ViewIds.tab2txt).performClick()
        idle()
        val table = main.findViewById<RecyclerView>(ViewIds.rvSeriesPointable)
        assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.line_PointTable).visibility)
        assertEquals(listOf("India", "Australia", "South Africa"), AppRun.rows(table).map { it[0] })
        // No idle follows this click, so the live pager must turn visible within the click handler
        // itself.
        main.findViewById<View>(ViewIds.tab1txt).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(ViewIds.view_pager_live).visibility)
    }

    @Test
    fun scheduleShowsTodaysMatchesByStatusAndAnotherPickedDay() {
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // The four quotes open a raw string whose first character is a quote, so each call gives
        // one "key": {...} entry of the seasons_matches object.
        fun match(key: String, status: String, at: Long) =
            """"$key": {"key": "$key", "name": "Team $key vs Other", "status": "$status", "format": "t20", "bsn": "IND", "bosn": "AUS", "priority": "1", "st_timestamp": $at}"""
        // Offsets are in ms from local midnight. a, b and c fall 10, 20 and 1 hours into today,
        // and d falls 12 hours into the next day. e falls two days on, so it belongs to neither
        // day that is checked.
        AppRun.withData("""{"seasons_matches": {${listOf(
            match("a", "started", day + 3600000L * 10), match("b", "notstarted", day + 3600000L * 20),
            match("c", "completed", day + 3600000L), match("d", "completed", day + 86400000L + 3600000L * 12),
            match("e", "notstarted", day + 86400000L * 2)).joinToString(",")}}}""") {
            val main = tab(R.id.tab_schedule)
            assertEquals(listOf("Team a vs Other"), names(main, ViewIds.rvLiveMatches))
            assertEquals(listOf("Team b vs Other"), names(main, ViewIds.rvUpcomingMatches))
            assertEquals(listOf("Team c vs Other"), names(main, ViewIds.rvFinishedMatches))
            val strip = main.findViewById<HorizontalCalendarView>(ViewIds.calendarView)
            // The strip's second child is picked. The lists expected after it show that it must be
            // the day holding d, with nothing live.
            strip.getChildAt(1).performClick()
            idle()
            assertEquals(listOf<String>(), names(main, ViewIds.rvLiveMatches))
            assertEquals(listOf("Team d vs Other"), names(main, ViewIds.rvFinishedMatches))
        }
    }
}
