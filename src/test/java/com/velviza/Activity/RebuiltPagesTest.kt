/*
 * Moves one match screen's pager away from a page and back, then checks that the live,
 * ball-by-ball and squad pages still show their data. It ends by recreating the Rankings activity
 * and checking its list. Every check reads views only after the main looper has been drained.
 */
package com.velviza.Activity

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cricket.screens.BallByBallFragment
import app.cricket.screens.LiveLineFragment
import app.cricket.screens.SquadFragment
import app.res.ViewIds
import com.velviza.Activity.AppRun.idle
import com.velviza.Activity.AppRun.rows
import com.velviza.Activity.AppRun.shownPage
import com.velviza.Activity.AppRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pages that the pager rebuilds, and a turned Rankings screen, show their data again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class RebuiltPagesTest {
    @Test
    fun pagesRebuiltByThePagerOrATurnShowTheirDataAgain() {
        val screen = openMatch("m1")
        val pager = screen.findViewById<ViewPager>(ViewIds.viewpager_liveline)
        // Each move jumps without smooth scrolling and drains the looper before the next move, so
        // the pager's fragment work is finished when views are read.
        fun settle(vararg pages: Int) = pages.forEach { pager.setCurrentItem(it, false); idle() }
        // single() fails the test if the fragment manager holds no fragment of the type, or more
        // than one.
        fun <T : Fragment> page(type: Class<T>) = screen.supportFragmentManager.fragments.filterIsInstance(type).single().requireView()

        // Page 0 is read only after the pager has been out to page 2 and back.
        settle(2, 1, 0)
        assertEquals("CRR: 8.38", screen.findViewById<TextView>(ViewIds.crr).text.toString())
        val live = screen.supportFragmentManager.fragments.filterIsInstance<LiveLineFragment>().single()
        assertFalse(shadowOf(live.tts).isShutdown)

        settle(3, 0, 3)
        val overs = shownPage(page(BallByBallFragment::class.java).findViewById(ViewIds.viewpagerHistory))
        assertEquals(12, overs.findViewById<RecyclerView>(ViewIds.rcHistoryOvers).adapter!!.itemCount)

        settle(4, 0, 4)
        assertTrue(texts(page(SquadFragment::class.java)).containsAll(listOf("R Sharma", "(C)", "S Gill")))

        val rankings = Robolectric.buildActivity(RankingActivity::class.java).setup()
        idle()
        // recreate() rebuilds the activity as a turn of the screen does, and the idle lets the new
        // pager fill its pages.
        rankings.recreate()
        idle()
        val list = shownPage(rankings.get().findViewById(ViewIds.viewpagerRanking)).findViewById<RecyclerView>(ViewIds.rvRanking)
        assertEquals(listOf("India", "Australia", "England"), rows(list).map { it[1] })
    }
}
