/*
 * Checks the News and Menu tabs and the rankings screen. tab starts MainActivity and taps a
 * bottom-navigation item. Tests then read lists as visible texts and take started intents and
 * services from Robolectric's queues; one test reaches a popup window's list through
 * WindowManagerGlobal. Together they cover news paging, the news detail, each menu entry's target,
 * mail feedback with and without a mail app, and rankings by type and format.
 */
package com.velviza.Activity

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.res.ViewIds
import com.velviza.Activity.AppRun.idle
import com.velviza.Activity.AppRun.nextStarted
import com.velviza.Activity.AppRun.start
import com.velviza.Activity.AppRun.texts
import com.velviza.model.NewsModel
import com.velviza.obtalix.ObtaLixCalculatorActivity
import falcon.cricketlive.line.score.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class NewsMenuRankingTest {
    private fun tab(id: Int): MainActivity {
        val main = start(MainActivity::class.java)
        main.findViewById<View>(ViewIds.buttom_tab).findViewById<View>(id).performClick()
        idle()
        return main
    }

    @Test
    fun newsNewestFirstTwentyAtATimeAndTheNextPageOnScroll() {
        val main = tab(R.id.tab_news)
        val list = main.findViewById<RecyclerView>(ViewIds.rvNewsList)
        // The first page is 20 items, newest first.
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals("Cricket news 1", texts(list.getChildAt(0))[0])
        // Scrolling far past the end makes the list fetch the next page: 20 + 5 = 25.
        list.scrollBy(0, 100000)
        idle()
        assertEquals(25, list.adapter!!.itemCount)
        // A further scroll loads nothing more.
        list.scrollBy(0, 100000)
        idle()
        assertEquals(25, list.adapter!!.itemCount)
    }

    @Test
    fun aNewsTapShowsItsDetail() {
        val main = tab(R.id.tab_news)
        // The row at position 1 is the second newest story, n02.
        main.findViewById<RecyclerView>(ViewIds.rvNewsList).getChildAt(1).performClick()
        val open = nextStarted()!!
        // The story travels as a NewsModel under the "NESW_ID" key.
        assertEquals("n02", open.getParcelableExtra<NewsModel>("NESW_ID")!!.id)
        val detail = start(NewsDetailActivity::class.java, open)
        assertEquals("Cricket news 2", detail.findViewById<TextView>(ViewIds.mNewsTitle).text.toString())
        assertEquals("The whole story of cricket news 2.", detail.findViewById<TextView>(ViewIds.mNewsDetail).text.toString())
    }

    @Test
    fun menuItemsStartWhatTheyName() {
        val main = tab(R.id.tab_menu)
        val click = { id: Int -> main.findViewById<View>(id).performClick(); nextStarted() }
        assertEquals(RankingActivity::class.java.name, click(ViewIds.item_ranking)!!.component!!.className)
        assertEquals(ObtaLixCalculatorActivity::class.java.name, click(ViewIds.item_obtalix)!!.component!!.className)
        val terms = start(PrivacyActivity::class.java, click(ViewIds.item_terms))
        assertEquals("Terms & Condition", terms.findViewById<TextView>(ViewIds.titleText).text.toString())
        val privacy = start(PrivacyActivity::class.java, click(ViewIds.item_privacy))
        assertEquals("Privacy Policy", privacy.findViewById<TextView>(ViewIds.titleText).text.toString())
        // Empties the queue of recorded service intents, so the only one seen afterwards comes
        // from the rate tap.
        while (shadowOf(AppRun.app).nextStartedService != null) continue
        main.findViewById<View>(ViewIds.item_rate).performClick()
        // The review client binds its service from a background thread of its own.
        val deadline = System.currentTimeMillis() + 5000
        var review = shadowOf(AppRun.app).nextStartedService
        while (review == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            review = shadowOf(AppRun.app).nextStartedService
        }
        // The rate item asks for the in-app review service.
        assertEquals("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE", review!!.action)
        val share = click(ViewIds.item_share)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun feedbackMailsThroughTheMailAppOrSaysThereIsNone() {
        val main = tab(R.id.tab_menu)
        main.findViewById<View>(ViewIds.item_feedback).performClick()
        // With no activity to handle the mail intent, a toast says so and nothing starts.
        assertEquals("No app available to send email.", ShadowToast.getTextOfLatestToast())
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.google.android.gm"; name = "Compose" } }
        // Registers an app that answers text/plain ACTION_SEND for that package, so the contact
        // item can now start it.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.google.android.gm"), mail)
        main.findViewById<View>(ViewIds.item_contact).performClick()
        val sent = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The started intent is aimed at that package.
        assertEquals("com.google.android.gm", sent.`package`)
    }

    @Test
    fun rankingsForEachTypeAndFormatInRankOrder() {
        val main = tab(R.id.tab_menu)
        main.findViewById<View>(ViewIds.item_ranking).performClick()
        val screen = start(RankingActivity::class.java, nextStarted())
        val pager = screen.findViewById<ViewPager>(ViewIds.viewpagerRanking)
        fun shown(): List<List<String>> {
            // The shown page is the child whose left edge equals currentItem × pager width.
            val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.currentItem * pager.width }
            return AppRun.rows(page.findViewById<RecyclerView>(ViewIds.rvRanking))
        }
        // Rows come in rank order, and index 1 is the name.
        assertEquals(listOf("1", "2", "3"), shown().map { it[0] })
        assertEquals(listOf("India", "Australia", "England"), shown().map { it[1] })
        screen.findViewById<View>(ViewIds.spineerSelectedText).performClick()
        idle()
        // The type menu is a popup window of its own: pick "Bowler", its third item.
        val windows = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews")
            .apply { isAccessible = true }.get(android.view.WindowManagerGlobal.getInstance()) as List<*>
        // Popup windows sit outside the activity's view tree, hence the window roots read from
        // WindowManagerGlobal above; listIn searches one of them depth first for a ListView.
        fun listIn(v: View): android.widget.ListView? = v as? android.widget.ListView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        // The last window holding a list is the popup just opened.
        val items = windows.mapNotNull { listIn(it as View) }.last()
        assertEquals("Bowler", texts(items.getChildAt(2)).single())
        // performItemClick reports position 2 to the list's listener as a real tap would.
        items.performItemClick(items.getChildAt(2), 2, items.getItemIdAtPosition(2))
        idle()
        // After Bowler is picked, page 2 shows the T20 list.
        pager.currentItem = 2
        idle()
        assertEquals(listOf("J Bumrah (T20)", "P Cummins (T20)", "J Anderson (T20)"), shown().map { it[1] })
    }
}
