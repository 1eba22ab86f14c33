/*
 * Opens sample matches, turns LiveLineActivity to each inner page and checks what the fragment
 * there shows: scoreboard, match info, ball-by-ball history, squads and points table. page picks
 * the page by index and returns the view of the single fragment of the requested type, so a
 * missing or duplicate fragment fails at once. Lists are read as rows of visible texts.
 */
package com.velviza.Activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cricket.screens.BallByBallFragment
import app.cricket.screens.MatchInfoFragment
import app.cricket.screens.PointTableFragment
import app.cricket.screens.ScoreboardFragment
import app.cricket.screens.SquadFragment
import app.res.ViewIds
import com.velviza.Activity.AppRun.idle
import com.velviza.Activity.AppRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MatchTabsTest {
    private inline fun <reified T : Fragment> page(key: String, index: Int): View {
        val screen = openMatch(key)
        screen.selectPage(index)
        idle()
        // requireView throws if the fragment has no view yet; the idle above gives the selected
        // page time to create it.
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    private fun rows(root: View, id: Int): List<List<String>> {
        return AppRun.rows(root.findViewById<RecyclerView>(id))
    }

    @Test
    fun scoreboardShowsTheLastInningsAndSwitchesToTheOther() {
        val view = page<ScoreboardFragment>("m1", 1)
        // The scoreboard opens on the innings being played, 95/3.
        assertEquals("95/3", view.findViewById<TextView>(ViewIds.score).text.toString())
        // The extras add up: 0 + 1 + 3 + 0 + 0 = 4.
        assertEquals("4 (b 0, lb 1, w 3, nb 0, p 0)", view.findViewById<TextView>(ViewIds.txtMatchExtras).text.toString())
        // A strike rate of 40 × 100 / 28 = 142.857 shows as 142.85, so it is cut to two places
        // rather than rounded.
        assertEquals(listOf("S Smith", "not out", "40", "28", "4", "1", "142.85"), rows(view, ViewIds.rvBatsman)[0])
        assertEquals("A Carey, M Starc", view.findViewById<TextView>(ViewIds.txtYetToBat).text.toString())
        // The first menu entry switches to the other innings.
        view.findViewById<RecyclerView>(ViewIds.rcMenuList).getChildAt(0).findViewById<View>(ViewIds.lblMenu).performClick()
        idle()
        assertEquals("182/4", view.findViewById<TextView>(ViewIds.score).text.toString())
        // The same cut applies here: 64 × 100 / 41 = 156.097 shows as 156.09.
        assertEquals(listOf("R Sharma", "c Smith b Starc", "64", "41", "6", "3", "156.09"), rows(view, ViewIds.rvBatsman)[0])
        // Economy is runs over overs: 38 / 4 = 9.50.
        assertEquals(listOf("M Starc", "4", "0", "38", "2", "9.50"), rows(view, ViewIds.rvBowler)[0])
        // Each fall-of-wicket row is a single text holding the wicket and score, the batter and
        // the over.
        assertEquals(listOf("1-45 (S Gill, 4.2)"), rows(view, ViewIds.rvFallOfWicket)[0])
        assertEquals(listOf("R Sharma", "75 (52)", "V Kohli"), rows(view, ViewIds.rvPartnerShip)[0])
    }

    @Test
    fun infoShowsTheMatchVenueStatsAndFormBubbles() {
        val view = page<MatchInfoFragment>("m1", 2)
        val shown = texts(view)
        assertTrue(shown.containsAll(listOf("Border Trophy 2026", "India won the toss and opt to bat", "R Illingworth, N Menon", "IND 12 - 9 AUS", "172", "208/4", "60%", "40%")))
        // Each form bubble row holds a single letter.
        assertEquals(listOf("W", "L", "W", "W", "L"), rows(view, ViewIds.rvTeamform1).map { it.single() })
        assertEquals(listOf("L", "L", "W"), rows(view, ViewIds.rvTeamform2).map { it.single() })
    }

    @Test
    fun ballByBallListsOversNewestFirstAndOpensAnOver() {
        val view = page<BallByBallFragment>("m1", 3)
        val pager = view.findViewById<androidx.viewpager.widget.ViewPager>(ViewIds.viewpagerHistory)
        // The history pager opens on its second page, index 1.
        assertEquals(1, pager.currentItem)
        val shownPage = AppRun.shownPage(pager)
        val list = shownPage.findViewById<RecyclerView>(ViewIds.rcHistoryOvers)
        // Twelve overs are listed for the shown innings.
        assertEquals(12, list.adapter!!.itemCount)
        val newest = list.getChildAt(0)
        // 11.1 was updated from "1 Run" to a four; the wide at 11.1 stays, then 11.2.
        val balls = newest.findViewById<RecyclerView>(ViewIds.rvOverBall)
        assertEquals(listOf("4", "WD", "2"), AppRun.rows(balls).map { it[0] })
        val older = list.getChildAt(1)
        // Tapping an over's header opens its balls, and a second tap closes them without needing
        // an idle.
        older.findViewById<View>(ViewIds.llOver).performClick()
        idle()
        assertEquals(View.VISIBLE, older.findViewById<View>(ViewIds.llOverDetail).visibility)
        assertEquals("W", texts(older.findViewById<RecyclerView>(ViewIds.rvOverBall).getChildAt(0))[0])
        older.findViewById<View>(ViewIds.llOver).performClick()
        assertEquals(View.GONE, older.findViewById<View>(ViewIds.llOverDetail).visibility)
    }

    @Test
    fun ballByBallWithoutHistorySaysSo() {
        // m2 has no ball history, so the empty message shows.
        val view = page<BallByBallFragment>("m2", 3)
        assertEquals(View.VISIBLE, view.findViewById<View>(ViewIds.txt_no_history).visibility)
    }

    @Test
    fun squadListsEachTeamWithItsMarks() {
        val view = page<SquadFragment>("m1", 4)
        val shown = texts(view)
        // Captain and keeper marks are separate texts beside the names.
        assertTrue(shown.containsAll(listOf("R Sharma", "(C)", "R Pant", "(WK)", "Bowler, Right-arm fast", "S Gill")))
        assertTrue(shown.containsAll(listOf("India", "Australia")))
    }

    @Test
    fun pointsTableRows() {
        val view = page<PointTableFragment>("m1", 5)
        val table = rows(view, ViewIds.rvPointable)
        assertEquals(listOf("India", "3", "3", "0", "0", "6", "+1.20"), table[0])
        // Rows come in the table's order, with India first.
        assertEquals(listOf("India", "Australia", "South Africa"), table.map { it[0] })
    }
}
