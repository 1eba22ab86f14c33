/*
 * Opens sample matches in LiveLineActivity and checks its live tab: the tab strip and pager, a
 * chase and a Test score card, ball colours, odds and session figures, the spoken message, saved
 * settings, session history and ad links. Each screen comes from openMatch, which first reads the
 * match from the sample database; one test edits the sample through AppRun.withData. Settings live
 * in the "flacon" preferences, so a value written there before openMatch is what the next screen
 * reads.
 */
package com.velviza.Activity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cricket.screens.LiveLineFragment
import app.res.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.velviza.Activity.AppRun.idle
import com.velviza.Activity.AppRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveTabTest {
    private fun text(screen: LiveLineActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()
    /**
     * Returns the one LiveLineFragment the screen holds; single() fails if there are none or
     * several.
     */
    private fun live(screen: LiveLineActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<LiveLineFragment>().single()

    @Test
    fun tabStripTurnsThePagerAndASwipeHighlightsItsTab() {
        val screen = openMatch("m1")
        val strip = screen.findViewById<RecyclerView>(ViewIds.rv_liveline)
        // Child 1 of the strip is the second tab, and tapping it turns the pager to page 1.
        strip.getChildAt(1).findViewById<View>(ViewIds.item_liveline).performClick()
        idle()
        val pager = screen.findViewById<ViewPager>(ViewIds.viewpager_liveline)
        assertEquals(1, pager.currentItem)
        // Moving the pager directly must recolour the strip: the current tab turns orange and the
        // others white.
        pager.currentItem = 2
        idle()
        val orange = screen.resources.getColor(falcon.cricketlive.line.score.R.color.orange)
        assertEquals(orange, (strip.getChildAt(2).findViewById<TextView>(ViewIds.item_liveline)).currentTextColor)
        assertEquals(Color.WHITE, (strip.getChildAt(1).findViewById<TextView>(ViewIds.item_liveline)).currentTextColor)
    }

    @Test
    fun scoreCardOfAChaseAndATestLead() {
        val chase = openMatch("m1")
        // The sample numbers work out as follows. 95 runs off 68 balls gives 95 × 6 / 68 = 8.38.
        // Chasing 182 needs 183 − 95 = 88 from the 52 balls left, so 88 × 6 / 52 = 10.15.
        assertEquals("CRR: 8.38", text(chase, ViewIds.crr))
        assertEquals("88 Needed In 52 Balls", text(chase, ViewIds.runs_needed))
        assertEquals("RR: 10.15", text(chase, ViewIds.rrr))
        assertTrue(texts(chase.findViewById(ViewIds.liveline_root)).containsAll(listOf("S Smith", "40", "J Bumrah", "95/3", "182/4")))
        // compoundDrawables[2] is the end-side drawable, and only the first batsman's name has
        // one.
        assertTrue(chase.findViewById<TextView>(ViewIds.batsman_1_name).compoundDrawables[2] != null)
        assertNull(chase.findViewById<TextView>(ViewIds.batsman_2_name).compoundDrawables[2])
        val test = openMatch("m2")
        // A Test shows a lead instead of a chase, and the Test block is visible.
        assertEquals("ENG Lead by 255 run", text(test, ViewIds.runs_needed))
        assertEquals(View.VISIBLE, test.findViewById<View>(ViewIds.rootTest1).visibility)
    }

    @Test
    fun oneRunShortWithBallsLeftStillNeedsThatRun() = AppRun.withData({ it.getAsJsonObject("states").getAsJsonObject("st1").addProperty("run", "182") }) {
        val screen = openMatch("m1")
        // One run from 52 balls must still read as needed, not as won.
        assertEquals("1 Needed In 52 Balls", text(screen, ViewIds.runs_needed))
        // Page 1 is the scoreboard, which repeats the same line.
        screen.selectPage(1)
        idle()
        assertEquals("1 Needed In 52 Balls", text(screen, ViewIds.runs_needed_score))
        val main = AppRun.start(MainActivity::class.java)
        // The home row shows the same chase rate: 1 × 6 / 52 = 0.115, shown as 0.12.
        assertTrue(AppRun.rows(main.findViewById(ViewIds.rv_match))[0].contains("RR: 0.12"))
    }

    @Test
    fun lastBallsAreColouredByKind() {
        val screen = openMatch("m1")
        val colour = { id: Int -> screen.findViewById<TextView>(id).currentTextColor }
        // Each recent-ball view is coloured by the kind of delivery: in the sample the first is
        // black, the second green, and the third and sixth red.
        assertEquals(Color.BLACK, colour(ViewIds.ball_1))
        assertEquals(screen.resources.getColor(falcon.cricketlive.line.score.R.color.green), colour(ViewIds.ball_2))
        assertEquals(screen.resources.getColor(falcon.cricketlive.line.score.R.color.red), colour(ViewIds.ball_3))
        assertEquals(screen.resources.getColor(falcon.cricketlive.line.score.R.color.red), colour(ViewIds.ball_6))
    }

    @Test
    fun oddsAndSessionFromTheSessionNode() {
        val odi = openMatch("m1")
        // ODI market and session values are read from the match's session node.
        assertEquals(listOf("45", "47", "102", "104"), listOf(ViewIds.odiMarketY, ViewIds.odiMarketN, ViewIds.sessionNo, ViewIds.sessionYes).map { text(odi, it) })
        assertEquals("22", text(odi, ViewIds.ballx))
        assertEquals("9", text(odi, ViewIds.runx))
        val test = openMatch("m2")
        assertEquals(listOf("ENG", "60", "62", "Draw", "300", "320"),
            listOf(ViewIds.market1, ViewIds.market1Y, ViewIds.market1N, ViewIds.market3, ViewIds.market3Y, ViewIds.market3N).map { text(test, it) })
        // For a Test the ODI rate block is hidden, and the Test markets show a name and two rates
        // each.
        assertEquals(View.GONE, test.findViewById<View>(ViewIds.llODIMarketRate).visibility)
    }

    @Test
    fun aNewMessagePlaysItsAnimationAndIsSpokenUnlessLiveIsOff() {
        val screen = openMatch("m1")
        assertEquals(View.VISIBLE, screen.findViewById<LottieAnimationView>(ViewIds.lottieAnimView).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(ViewIds.txt_message).visibility)
        // The spoken text is read from the shadow of the fragment's TextToSpeech.
        assertEquals("FOUR", shadowOf(live(screen).tts).lastSpokenText)

        // commit writes at once, so the next openMatch reads is_mute as false; with it false
        // nothing is spoken.
        AppRun.app.getSharedPreferences("flacon", Context.MODE_PRIVATE).edit().putBoolean("is_mute", false).commit()
        val muted = openMatch("m1")
        assertNull(shadowOf(live(muted).tts).lastSpokenText)
    }

    @Test
    fun switchAndLanguageAreSavedAndRestored() {
        val screen = openMatch("m1")
        // is_mute_session defaults to true, so one click on the switch stores false.
        screen.findViewById<SwitchCompat>(ViewIds.switch_session).performClick()
        screen.findViewById<RadioButton>(ViewIds.hindi).performClick()
        idle()
        val prefs = AppRun.app.getSharedPreferences("flacon", Context.MODE_PRIVATE)
        assertEquals(false, prefs.getBoolean("is_mute_session", true))
        assertEquals("hindi", prefs.getString("language", ""))
        // A fresh screen reads both settings back from the same preferences.
        val again = openMatch("m1")
        assertEquals(false, again.findViewById<SwitchCompat>(ViewIds.switch_session).isChecked)
        assertEquals(true, again.findViewById<RadioButton>(ViewIds.hindi).isChecked)
    }

    @Test
    fun inningsSessionHistoryLists() {
        val screen = openMatch("m1")
        val first = screen.findViewById<RecyclerView>(ViewIds.historySession1)
        assertEquals(3, first.adapter!!.itemCount)
        // This checks one history row's texts in order; the second innings list has a single
        // entry.
        assertEquals(listOf("6", "52", "55"), texts(first.getChildAt(0)))
        assertEquals(1, screen.findViewById<RecyclerView>(ViewIds.historySession2).adapter!!.itemCount)
    }

    @Test
    fun adLinksFromTheAdsNodeOpenTheirPages() {
        AppRun.start(MainActivity::class.java)
        val screen = openMatch("m1")
        val whatsapp = screen.findViewById<TextView>(ViewIds.whatsappText)
        // The WhatsApp text and link, the native ad title and its button link, and the banner all
        // come from the sample's ads node.
        assertEquals("WhatsApp @911234567890", whatsapp.text.toString())
        whatsapp.performClick()
        assertEquals("https://wa.me/911234567890", AppRun.nextStarted()!!.dataString)
        assertEquals("Cricket Kit Sale", text(screen, ViewIds.native_ad_title))
        screen.findViewById<View>(ViewIds.btn_ade).performClick()
        assertEquals("https://example.com/native", AppRun.nextStarted()!!.dataString)
        assertEquals(View.VISIBLE, screen.findViewById<View>(ViewIds.banner_home).visibility)
    }
}
