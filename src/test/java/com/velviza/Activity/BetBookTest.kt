/*
 * Drives the bet calculator screens end to end: the match entry form, the Khai/Lagai book, the
 * session book and the saved-match list. Helpers open the calculator from the Menu tab, fill and
 * submit the add or edit dialog, and read each RecyclerView row as its visible texts, so a row's
 * icons add nothing to it. Assertions then compare per-bet figures, team totals, stored rows and
 * the state after edits and deletes.
 */
package com.velviza.Activity

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.velviza.Activity.AppRun.idle
import com.velviza.Activity.AppRun.nextStarted
import com.velviza.Activity.AppRun.start
import com.velviza.Activity.AppRun.texts
import com.velviza.obtalix.ObtaLixActivity
import com.velviza.obtalix.ObtaLixCalculatorActivity
import com.velviza.obtalix.ObtaLixListActivity
import com.velviza.obtalix.SessionActivity
import falcon.cricketlive.line.score.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen in Config gives lists room to lay out every row, so child indices match list
 * positions here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class BetBookTest {
    /** The calculator as the Menu tab opens it. */
    private fun calculator(): ObtaLixCalculatorActivity {
        // Every call builds a fresh MainActivity, so a test that calls this twice gets two
        // separate calculators.
        val main = start(MainActivity::class.java)
        main.findViewById<View>(ViewIds.buttom_tab).findViewById<View>(R.id.tab_menu).performClick()
        idle()
        main.findViewById<View>(ViewIds.item_obtalix).performClick()
        // The tap only queues an intent; the calculator is built from it here.
        return start(ObtaLixCalculatorActivity::class.java, nextStarted())
    }

    private fun <T : android.app.Activity> play(team1: String, team2: String, button: Int, type: Class<T>): T {
        val calc = calculator()
        calc.findViewById<EditText>(ViewIds.edt_fst_team_name).setText(team1)
        calc.findViewById<EditText>(ViewIds.edt_sec_team_name).setText(team2)
        calc.findViewById<View>(button).performClick()
        return start(type, nextStarted())
    }

    /**
     * This is the most recently shown dialog: right after a tap it is the form, and after a
     * rejected submit it is the message dialog.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun message(): String = dialog().findViewById<TextView>(R.id.tv_title).text.toString()

    /**
     * With [edit], that row's edit icon is tapped instead of the add button, so the same form
     * changes the bet in place. Choice 0 is Khai and 1 is Lagai. Team 0 is Team1.
     */
    private fun bet(book: ObtaLixActivity, rate: String, amount: String, choice: Int, team: Int, edit: View? = null) {
        (edit ?: book.findViewById(ViewIds.txt_add_obtalix)).performClick()
        val form = dialog()
        idle()
        form.findViewById<EditText>(R.id.play_khai_lagai_rate).setText(rate)
        form.findViewById<EditText>(R.id.play_khai_lagai_amount).setText(amount)
        form.findViewById<Spinner>(R.id.play_khai_lagai_sclt).setSelection(choice, false)
        form.findViewById<Spinner>(R.id.play_khai_lagai_sclt_team).setSelection(team, false)
        // Selection callbacks can arrive through the looper, so this idle lets them run before the
        // add button reads the choices.
        idle()
        form.findViewById<View>(R.id.play_khai_lagai_add_button).performClick()
        idle()
    }

    /**
     * Same flow as bet; upDown picks which side of the bid the bet is on, and [edit] again reuses
     * the form for an existing row.
     */
    private fun session(book: SessionActivity, over: String, score: String, bid: String, amount: String, upDown: Int, edit: View? = null) {
        (edit ?: book.findViewById(ViewIds.txt_add_session)).performClick()
        val form = dialog()
        idle()
        form.findViewById<EditText>(R.id.edit_over).setText(over)
        form.findViewById<EditText>(R.id.edit_match_score).setText(score)
        form.findViewById<EditText>(R.id.edit_your_bid).setText(bid)
        form.findViewById<EditText>(R.id.edit_amount).setText(amount)
        form.findViewById<Spinner>(R.id.spiner_up_down).setSelection(upDown, false)
        idle()
        form.findViewById<View>(R.id.btn_add).performClick()
        idle()
    }

    private fun rows(activity: android.app.Activity, id: Int): List<List<String>> {
        return AppRun.rows(activity.findViewById<RecyclerView>(id))
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun matchEntryChecksBothNamesAndOpensTheBook() {
        val calc = calculator()
        calc.findViewById<View>(ViewIds.whatsappText).performClick()
        assertEquals("https://wa.me/911234567890", nextStarted()!!.dataString)
        calc.findViewById<EditText>(ViewIds.edt_sec_team_name).setText("Pakistan")
        calc.findViewById<View>(ViewIds.txt_play_khai_lagai).performClick()
        assertEquals("Please enter Team1.", message())
        calc.findViewById<EditText>(ViewIds.edt_fst_team_name).setText("Pakistan")
        calc.findViewById<View>(ViewIds.txt_play_session).performClick()
        assertEquals("Please, enter Team 1 & Team 2 different name", message())
        calc.findViewById<EditText>(ViewIds.edt_fst_team_name).setText("India")
        calc.findViewById<View>(ViewIds.txt_play_session).performClick()
        val open = nextStarted()!!
        assertEquals(SessionActivity::class.java.name, open.component!!.className)
        // Session play carries "set" as 1.
        assertEquals(listOf("India", "Pakistan", 1), listOf(open.getStringExtra("Team1"), open.getStringExtra("Team2"), open.getIntExtra("set", 0)))
    }

    @Test
    fun khaiAndLagaiOnEachTeamGiveTheTableFiguresAndTotals() {
        val book = play("India", "Pakistan", ViewIds.txt_play_khai_lagai, ObtaLixActivity::class.java)
        // 99999999999 is larger than an Int can hold, so the amount is rejected as not a whole
        // number.
        bet(book, "80", "99999999999", 0, 0)
        assertEquals("Please, Enter Rate and Amount as whole numbers.", message())
        // Dismissing the message lets the next dialog() call find the new form.
        dialog().dismiss()
        bet(book, "80", "1000", 0, 0)
        bet(book, "50", "200", 1, 1)
        // Both kept bets are stored with the day's date in dd-MM-yyyy form.
        val cursor = app.obtalix.db.ObtaLixDbHelper(book).readableDatabase.rawQuery("SELECT DATE FROM PlayObtaLixMatchDetail", null)
        val dates = List(cursor.count) { cursor.moveToNext(); cursor.getString(0) }.also { cursor.close() }
        val today = java.text.SimpleDateFormat("dd-MM-yyyy").format(java.util.Date())
        assertEquals(listOf(today, today), dates)
        // Newest first: rate, amount, choice, team, edit, delete, team 1, team 2, draw.
        assertEquals(listOf("50", "200", "Lagai", "Pakistan", "-200", "100", "-200"), rows(book, ViewIds.play_khai_lagai_recycleview)[0])
        // For Khai at 80 on 1000 for India, an India win costs 80 × 1000 / 100 = 800, and any
        // other result wins 1000. The Lagai row above, 50 on 200 for Pakistan, wins 100 if
        // Pakistan wins and loses 200 otherwise.
        assertEquals(listOf("80", "1000", "Khai", "India", "-800", "1000", "1000"), rows(book, ViewIds.play_khai_lagai_recycleview)[1])
        // Team totals add each row's column: India −800 − 200 = −1000, Pakistan 1000 + 100 = 1100.
        assertEquals("-1000", text(book, ViewIds.txt_fst_team_amount))
        assertEquals("1100", text(book, ViewIds.txt_sec_team_amount))
    }

    @Test
    fun editAndDeleteChangeTheListAndTotals() {
        val book = play("India", "Pakistan", ViewIds.txt_play_khai_lagai, ObtaLixActivity::class.java)
        bet(book, "80", "1000", 0, 0)
        bet(book, "50", "200", 1, 1)
        val list = book.findViewById<RecyclerView>(ViewIds.play_khai_lagai_recycleview)
        // Child 1 is the older Khai bet; it becomes Lagai at 60 on India and keeps its place in
        // the list.
        bet(book, "60", "1000", 1, 0, list.getChildAt(1).findViewById(ViewIds.iv_play_khai_lagai_edit))
        assertEquals(listOf("60", "1000", "Lagai", "India", "600", "-1000", "-1000"), rows(book, ViewIds.play_khai_lagai_recycleview)[1])
        // India's total is now 600 − 200 = 400.
        assertEquals("400", text(book, ViewIds.txt_fst_team_amount))
        list.getChildAt(0).findViewById<View>(ViewIds.iv_play_khai_lagai_delete).performClick()
        // Deletion waits for the confirm dialog's yes button.
        dialog().findViewById<View>(R.id.btn_yes).performClick()
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        // Only the edited bet is left: 600 for India and −1000 for Pakistan.
        assertEquals("600", text(book, ViewIds.txt_fst_team_amount))
        assertEquals("-1000", text(book, ViewIds.txt_sec_team_amount))
    }

    @Test
    fun sessionBetsWinOrLoseOnEachSideOfTheBid() {
        val book = play("India", "Pakistan", ViewIds.txt_play_session, SessionActivity::class.java)
        // With score, bid and amount all blank, the score is the field the message names.
        session(book, "10", "", "", "", 0)
        assertEquals("Please,enter Match Score", message())
        dialog().dismiss()
        session(book, "10", "62", "60", "99999999999", 0)
        assertEquals("Please,enter whole numbers", message())
        dialog().dismiss()
        // At a score of 62 against a bid of 60, side 0 wins 500 and side 1 loses 300; at 150
        // against 160, side 1 wins 100.
        session(book, "10", "62", "60", "500", 0)
        session(book, "10", "62", "60", "300", 1)
        session(book, "20", "150", "160", "100", 1)
        // Rows are newest first, so index 2 is the first bet.
        assertEquals(listOf("Win : ", "500"), rows(book, ViewIds.recyclerview)[2].takeLast(2))
        assertEquals(listOf("Loss : ", "-300"), rows(book, ViewIds.recyclerview)[1].takeLast(2))
        assertEquals(listOf("Win : ", "100"), rows(book, ViewIds.recyclerview)[0].takeLast(2))
        // The net 500 − 300 + 100 = 300 is positive, so it shows as profit and loss shows 0.
        assertEquals("300", text(book, ViewIds.txt_profit))
        assertEquals("0", text(book, ViewIds.txt_loss))
        // Raising the first bet's bid to 70, above the score of 62, turns it into a 500 loss.
        session(book, "10", "62", "70", "500", 0, book.findViewById<RecyclerView>(ViewIds.recyclerview).getChildAt(2).findViewById(ViewIds.iv_edit))
        // The net −500 − 300 + 100 = −700 now shows as loss, and profit drops to 0.
        assertEquals("-700", text(book, ViewIds.txt_loss))
        assertEquals("0", text(book, ViewIds.txt_profit))
    }

    @Test
    fun aSavedMatchReopensWithItsBetsAndItsDeleteRemovesThem() {
        val first = play("India", "Pakistan", ViewIds.txt_play_khai_lagai, ObtaLixActivity::class.java)
        bet(first, "80", "1000", 0, 0)
        // A second calculator is opened only to reach the saved-match list.
        val calc = calculator()
        calc.findViewById<View>(ViewIds.txt_khai_lagai_save_mathes).performClick()
        val saved = start(ObtaLixListActivity::class.java, nextStarted())
        val pages = saved.findViewById<androidx.viewpager.widget.ViewPager>(ViewIds.viewpager_match_list_fragment)
        // This is the list page that the ViewPager currently shows.
        val list = AppRun.shownPage(pages) as RecyclerView
        assertEquals(listOf("India", "Pakistan"), texts(list.getChildAt(0)).take(2))
        list.getChildAt(0).findViewById<View>(ViewIds.save_matches_cardview).performClick()
        val reopened = start(ObtaLixActivity::class.java, nextStarted())
        assertEquals(listOf("80", "1000", "Khai", "India", "-800", "1000", "1000"), rows(reopened, ViewIds.play_khai_lagai_recycleview)[0])
        // Deleting from the still-open list removes the match and its bets together, so reopening
        // the same intent shows no rows.
        list.getChildAt(0).findViewById<View>(ViewIds.iv_save_matches_delete).performClick()
        dialog().findViewById<View>(R.id.btn_yes).performClick()
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        val again = start(ObtaLixActivity::class.java, reopened.intent)
        // An adapter that was never set counts as no rows.
        assertEquals(0, again.findViewById<RecyclerView>(ViewIds.play_khai_lagai_recycleview).adapter?.itemCount ?: 0)
    }

    @Test
    fun aNewMatchAfterADeleteGetsItsOwnBets() {
        val first = play("India", "Pakistan", ViewIds.txt_play_khai_lagai, ObtaLixActivity::class.java)
        bet(first, "80", "1000", 0, 0)
        val second = play("England", "Australia", ViewIds.txt_play_khai_lagai, ObtaLixActivity::class.java)
        bet(second, "40", "500", 0, 1)
        val helper = app.obtalix.db.ObtaLixDbHelper(AppRun.app)
        // The first match is removed by its "pid" extra directly through the helper, without going
        // through the UI.
        helper.deleteLagaiMatchWithDetails(first.intent.getStringExtra("pid"))
        val third = play("Sri Lanka", "Bangladesh", ViewIds.txt_play_khai_lagai, ObtaLixActivity::class.java)
        bet(third, "90", "100", 1, 0)
        // If the third match reused an existing pid, its list would hold that match's bets too.
        // Here the second keeps its single bet and the third holds only its own.
        assertEquals(1, helper.getLagaiDetailsByPid(second.intent.getStringExtra("pid")!!.toInt()).size)
        assertEquals(listOf("90"), helper.getLagaiDetailsByPid(third.intent.getStringExtra("pid")!!.toInt()).map { it.txt_rate })
    }
}
