/*
 * Checks MainActivity and its home screen: the hand-over from the splash, bottom-tab fragment
 * swaps, the stored uid, the app's own banner, the match lists by status and the tap into a live
 * match. Lists are read as rows of visible texts. The tall screen in Config lets every row lay
 * out, so rows match list positions.
 */
package com.velviza.Activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cricket.screens.HomeFragment
import app.cricket.screens.NewsFragment
import app.res.ViewIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velviza.Activity.AppRun.idle
import com.velviza.Activity.AppRun.nextStarted
import com.velviza.Activity.AppRun.start
import com.velviza.model.MatchDetailModel
import falcon.cricketlive.line.score.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class MainScreenTest {
    private fun rows(activity: MainActivity, id: Int): List<List<String>> = AppRun.rows(activity.findViewById<RecyclerView>(id))

    @Test
    fun launcherLeadsToMainWithHome() {
        // The splash is only built here; its next screen is taken from the queue after two seconds
        // of looper time.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(2)
        val next = nextStarted()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = start(MainActivity::class.java, next)
        // home_container holds the bottom tabs' fragment, and Home is the one shown first.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.home_container) is HomeFragment)
    }

    @Test
    fun tabTapSwapsTheFragment() {
        val main = start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(ViewIds.buttom_tab).findViewById<View>(R.id.tab_news).performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.home_container) is NewsFragment)
    }

    @Test
    fun firstRunStoresAUidThatLaterStartsKeep() {
        val prefs = AppRun.app.getSharedPreferences("flacon", Context.MODE_PRIVATE)
        start(MainActivity::class.java)
        // The default "" makes a missing uid fail the next check.
        val uid = prefs.getString("uuid", "")!!
        assertNotEquals("", uid)
        // A second start must read the stored uid back, not write a new one.
        start(MainActivity::class.java)
        assertEquals(uid, prefs.getString("uuid", ""))
    }

    @Test
    fun ownBannerShowsAndOpensItsLink() {
        val main = start(MainActivity::class.java)
        val banner = main.findViewById<View>(ViewIds.banner_home)
        assertEquals(View.VISIBLE, banner.visibility)
        // The banner opens its link with ACTION_VIEW.
        banner.performClick()
        val open = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://wa.me/911234567890", open.dataString)
    }

    @Test
    fun homeListsShowEachStatusWithTheScoreTextOfItsState() {
        val main = start(MainActivity::class.java)
        val live = rows(main, ViewIds.rv_match)
        assertEquals(2, live.size)
        assertTrue(live[0].contains("India vs Australia, 2nd T20I"))
        // Live rows carry the score text of their state: a chase shows its run rate and a Test
        // shows its lead.
        assertTrue(live[0].contains("RR: 10.15"))
        assertTrue(live[1].contains("England vs New Zealand, 1st Test"))
        assertTrue(live[1].contains("ENG Lead by 255 run"))
        val upcoming = rows(main, ViewIds.rvUpcomingMatchList)
        assertEquals(listOf(true), upcoming.map { it.contains("South Africa vs Pakistan, 1st ODI") })
        val finished = rows(main, ViewIds.rvFinishedMatchList)
        // Index 1 of a row is the match name; index 0 is another text in the row.
        assertEquals(listOf("Sri Lanka vs Bangladesh, 3rd T20I", "West Indies vs Afghanistan, 2nd ODI"), finished.map { it[1] })

        val pages = main.findViewById<androidx.viewpager.widget.ViewPager>(ViewIds.viewpagerhome)
        val names = { id: Int -> rows(main, id).map { it[1] } }
        // The pager starts on the live page; pages 2 and 3 hold upcoming and finished matches.
        assertEquals(listOf("India vs Australia, 2nd T20I", "England vs New Zealand, 1st Test"), names(ViewIds.rv_livematch))
        pages.currentItem = 2
        idle()
        assertEquals(listOf("South Africa vs Pakistan, 1st ODI"), names(ViewIds.rv_upcomematch))
        pages.currentItem = 3
        // The idle after each page change lets the new page lay out its list before it is read.
        idle()
        // The FINISHED tab lists oldest first.
        assertEquals(listOf("West Indies vs Afghanistan, 2nd ODI", "Sri Lanka vs Bangladesh, 3rd T20I"), names(ViewIds.rv_finishedmatch))
    }

    @Test
    fun tappingALiveMatchOpensItsMatchScreen() {
        val main = start(MainActivity::class.java)
        val row = main.findViewById<RecyclerView>(ViewIds.rv_match).getChildAt(0)
        // The tap target is the row's ly_live view, and the intent carries the whole match under
        // "match_data".
        row.findViewById<View>(ViewIds.ly_live).performClick()
        val open = nextStarted()!!
        assertEquals(LiveLineActivity::class.java.name, open.component!!.className)
        assertEquals("m1", open.getParcelableExtra<MatchDetailModel>("match_data")!!.key)
    }
}
