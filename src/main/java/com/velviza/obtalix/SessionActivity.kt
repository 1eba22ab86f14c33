/*
 * Records session entries (over, match score, bid, amount, UP/Down choice) for one match, works
 * out a win or loss for each, and keeps them in the database through ObtaLixDbHelper. onCreate
 * calls init, which reads the intent extras, loads saved rows for pid when the "set" extra is 2,
 * and binds the RecyclerView to a PlaySessionAdapter built over the shared sessions list. The add
 * button, or the adapter's callback, opens the session dialog; saving it validates the fields,
 * stores the row, recomputes the profit and loss totals from the database, rebuilds the adapter
 * and schedules a review prompt. The dialog needs dbHelper, so init must have run first.
 */
package com.velviza.obtalix

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PlaySessionAdapter
import app.obtalix.db.ObtaLixDbHelper
import app.res.ViewIds
import com.velviza.interfaces.DialogViewInterface
import com.velviza.model.obtalix.PlaySession
import com.google.android.play.core.review.ReviewManagerFactory
import falcon.cricketlive.line.score.R
import java.text.SimpleDateFormat
import java.util.Date

class SessionActivity : AppCompatActivity(), DialogViewInterface {

    lateinit var mBack: ImageView
    lateinit var mAddSession: ImageView

    private lateinit var dbHelper: ObtaLixDbHelper
    private lateinit var adapter: PlaySessionAdapter

    /**
     * Row key read from the "pid" extra; every database call that runs `pid!!.toInt()` needs it to
     * be present and numeric.
     */
    private var pid: String? = null
    /**
     * Passed as the id when the add button opens the dialog; this class never assigns it, so that
     * id stays 0.
     */
    private var matchNo = 0
    private var cid = 0
    /**
     * Direction read from the stored record in the dialog, used only to preselect the spinner when
     * updating.
     */
    private var upDown: String? = null
    private var over: String? = null
    private var matchScore: String? = null
    private var yourBid: String? = null
    private var amount: String? = null
    /**
     * Signed result of the last save: +amount for a win, -amount for a loss.
     */
    private var profitLossAmount = 0
    private var profitLossText: String? = null
    /**
     * Backing list handed to every PlaySessionAdapter built here, so adding or clearing it changes
     * what those adapters hold.
     */
    private val sessions = mutableListOf<PlaySession>()
    /**
     * Set by the spinner listener to "UP" or "Down"; if it matches neither when saving, the
     * previous profitLossAmount and profitLossText are kept.
     */
    private var bidType = ""

    fun init() {
        mBack = findViewById(R.id.back)
        mAddSession = findViewById(R.id.txt_add_session)
        val txt_team1_name: String? = this.getIntent().getStringExtra("Team1")
        val txt_team2_name: String? = this.getIntent().getStringExtra("Team2")
        // Needs the launching intent to carry extras; with none, the `!!` throws.
        val setMode: Int = this.getIntent().getExtras()!!.getInt("set")

        pid = getIntent().getStringExtra("pid")

        // This runs before dbHelper is assigned. loadSessions creates its own ObtaLixDbHelper,
        // so it does not touch that field.
        if (setMode == 2) {
            loadSessions(pid!!.toInt())
        }
        dbHelper = ObtaLixDbHelper(this)

        txt_team1_name.let { findViewById<TextView>(ViewIds.txt_team1_name).text = it }
        txt_team2_name.let { findViewById<TextView>(ViewIds.txt_team2_name).text = it }

        findViewById<TextView>(ViewIds.txt_profit).text = "0"
        findViewById<TextView>(ViewIds.txt_loss).text = "0"


        findViewById<RecyclerView>(ViewIds.recyclerview).layoutManager = LinearLayoutManager(this)
        adapter = PlaySessionAdapter(
            this,
            sessions,
            pid.toString(),
            findViewById<TextView>(ViewIds.txt_profit)!!,
            findViewById<TextView>(ViewIds.txt_loss)!!,
            this)
        findViewById<RecyclerView>(ViewIds.recyclerview).adapter = adapter

        // Listeners are bound only after the views and adapter exist.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        mBack.setOnClickListener {
            finish()
        }
        // Opens the dialog in insert mode (0).
        mAddSession.setOnClickListener { onSessionDialogData(0, matchNo) }
    }

    /**
     * Waits 1000 ms on the main looper, then asks Play's review API for a review flow and launches
     * it only if that request succeeds.
     */
    private fun requestReviewDelayed() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo!!)
                    flow.addOnCompleteListener {
                        // No-op
                    }
                }
            }
        }, 1000L) // 1 second delay
    }


    /**
     * Shows the dialog, and a click on the given view cancels it.
     */
    private fun showCancelableDialog(dialog: Dialog, view: TextView) {
        dialog.show()
        view.setOnClickListener { dialog.cancel() }
    }

    /**
     * Display dialog for entering/updating a session detail.
     * @param mode 0=new insert, 1=update existing
     * @param id   record id when mode = update
     */
    private fun showSessionDialogImpl(mode: Int, id: Int) {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        dateFormat.format(Date())

        val dialogSession = Dialog(this)
        dialogSession.setContentView(R.layout.custom_alert_session)
        dialogSession.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogSession.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogSession.show()

        val editOver = dialogSession.findViewById<EditText>(R.id.edit_over)
        val editMatchScore = dialogSession.findViewById<EditText>(R.id.edit_match_score)
        val editYourBid = dialogSession.findViewById<EditText>(R.id.edit_your_bid)
        val editAmount = dialogSession.findViewById<EditText>(R.id.edit_amount)
        val spinnerUpDw = dialogSession.findViewById<Spinner>(R.id.spiner_up_down)
        val btnAdd = dialogSession.findViewById<TextView>(R.id.btn_add)
        val btnCancel = dialogSession.findViewById<ImageView>(R.id.btn_cancel)

        // For an insert the id comes from matchNo, so whatever rows the helper returns for that id
        // still prefill the fields.
        val sessionDetailsById = dbHelper.getSessionDetailsById(id)
        // When several rows come back, each overwrites the fields, so the last one wins.
        for (sessionDetailsById in sessionDetailsById) {
            val session = PlaySession()
            editOver.setText(sessionDetailsById.txt_over.toString())
            editAmount.setText(sessionDetailsById.txt_amount.toString())
            editYourBid.setText(sessionDetailsById.txt_your_bid.toString())
            editMatchScore.setText(sessionDetailsById.txt_match_score.toString())

            upDown = sessionDetailsById.txt_updown.toString()
        }
        btnCancel.setOnClickListener { dialogSession.dismiss() }

        val directions = ArrayList<String>()
        directions.add("UP")
        directions.add("Down")

        // Populating values in array adapter using local variable "directions"
        val adapter = ArrayAdapter(this, R.layout.popup_spiner_item, directions)
        adapter.setDropDownViewResource(com.google.android.material.R.layout.support_simple_spinner_dropdown_item)
        spinnerUpDw.adapter = adapter

        // Only update mode restores the stored direction; insert mode keeps the spinner's default
        // first item.
        if (mode == 1) {
            for (i in 0 until directions.size) {
                if (directions[i] == upDown) {
                    spinnerUpDw.setSelection(i)
                    break
                }
            }
        }

        spinnerUpDw.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Only the two known entries, "UP" and "Down", are copied into bidType.
                if (position == 0 || position == 1) {
                    bidType = parent.getItemAtPosition(position).toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Each tap builds a fresh alert dialog, used only to show a validation message.
        btnAdd.setOnClickListener {
            val dialogAdd = Dialog(this)
            dialogAdd.setContentView(R.layout.calculator_add_alert_dialog)
            dialogAdd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogAdd.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val btnYes = dialogAdd.findViewById<TextView>(R.id.btn_yes)
            val tvTitle = dialogAdd.findViewById<TextView>(R.id.tv_title)

            // Checks run in order and the first match wins: all four empty gives the combined
            // message, then each empty field in turn, then a whole-number test. Over is never
            // parsed, so "5.2" passes, while an amount of "1.5" gives "Please,enter whole
            // numbers".
            val validationMessage = when {
                editOver.text.toString().isEmpty() &&
                        editMatchScore.text.toString().isEmpty() &&
                        editYourBid.text.toString().isEmpty() &&
                        editAmount.text.toString().isEmpty() -> "All Filed Required"
                editOver.text.toString().isEmpty() -> "Please,enter Over"
                editMatchScore.text.toString().isEmpty() -> "Please,enter Match Score"
                editYourBid.text.toString().isEmpty() -> "Please,enter Your bid score"
                editAmount.text.toString().isEmpty() -> "Please,enter Amount"
                listOf(editMatchScore, editYourBid, editAmount).any { it.text.toString().toIntOrNull() == null } -> "Please,enter whole numbers"
                else -> null
            }

            // Values are parsed only after every field holds a whole number.
            if (validationMessage == null) {
                // The entry dialog closes before the row is saved, so a failed insert or update
                // leaves no dialog open.
                dialogSession.dismiss()

                over = editOver.text.toString()
                matchScore = editMatchScore.text.toString()
                yourBid = editYourBid.text.toString()
                amount = editAmount.text.toString()

                // UP wins when the score reaches or passes the bid: score 45, bid 40, amount 100
                // gives +100 "Win"; score 38 gives -100 "Loss".
                if (bidType == "UP") {
                    if (matchScore!!.toInt() >= yourBid!!.toInt()) {
                        profitLossAmount = amount!!.toInt()
                        profitLossText = "Win"
                    } else {
                        profitLossAmount = 0 - amount!!.toInt()
                        profitLossText = "Loss"
                    }
                }

                // Down wins only when the score stays below the bid: score 45, bid 40 gives -100
                // "Loss". A tie (40 vs 40) wins for UP and loses for Down.
                if (bidType == "Down") {
                    if (matchScore!!.toInt() < yourBid!!.toInt()) {
                        profitLossAmount = amount!!.toInt()
                        profitLossText = "Win"
                    } else {
                        profitLossAmount = 0 - amount!!.toInt()
                        profitLossText = "Loss"
                    }
                }

                val playSession = PlaySession()
                playSession.txt_over = over
                playSession.txt_match_score = matchScore
                playSession.txt_your_bid = yourBid
                playSession.txt_amount = amount
                playSession.txt_updown = bidType
                playSession.txt_profit_loss = profitLossText
                playSession.txt_profit_loss_amount = profitLossAmount.toString()
                playSession.PID = pid
                // Mode 0 inserts; the new row's CID is read back as the latest id for this pid,
                // and the item is added to the list only when the insert succeeded.
                if (mode == 0) {
                    // insert
                    val isInsert = dbHelper.insertSessionDetail(pid, over, matchScore, yourBid, amount, bidType, profitLossAmount, profitLossText)
                    if (isInsert) {
                        // Requires pid to be numeric, or toInt throws.
                        cid = dbHelper.getLastSessionDetailIdByPid(pid!!.toInt()).toInt()
                        playSession.CID = cid.toString()
                        sessions.add(playSession)
                    }
                }
                // Mode 1 updates by id and then rebuilds the whole list from the database instead
                // of editing the one item in place.
                if (mode == 1) {
                    // update existing session detail
                    val isUpdated = dbHelper.updateSessionDetail(
                        id,
                        over,
                        matchScore,
                        yourBid,
                        amount,
                        bidType,
                        profitLossAmount.toString(),
                        profitLossText
                    )
                    if (isUpdated) {
                        // Clearing first matters because loadSessions appends to sessions; without
                        // it every row would show twice.
                        sessions.clear()
                        loadSessions(pid!!.toInt())
                    }
                }

                // refresh totals and rebuild adapter
                val sumWinLossAmount = dbHelper.getSumWinLossAmount(pid!!.toInt())
                if (sumWinLossAmount >= 0) {
                    findViewById<TextView>(ViewIds.txt_profit)!!.text = sumWinLossAmount.toString()
                    findViewById<TextView>(ViewIds.txt_loss)!!.text = "0"
                } else {
                    findViewById<TextView>(ViewIds.txt_loss)!!.text = sumWinLossAmount.toString()
                    findViewById<TextView>(ViewIds.txt_profit)!!.text = "0"
                }
                // The new adapter's callback calls showSessionDialogImpl directly instead of the
                // activity, and its onDialogData does nothing.
                this.adapter = PlaySessionAdapter(
                    this,
                    sessions,
                    pid.toString(),
                    findViewById<TextView>(ViewIds.txt_profit)!!,
                    findViewById<TextView>(ViewIds.txt_loss)!!,
                    object : DialogViewInterface {
                        override fun onDialogData(mode: Int, id: Int) {
                            // not needed
                        }

                        override fun onSessionDialogData(mode: Int, id: Int) {
                            showSessionDialogImpl(mode, id)
                        }
                    })
                findViewById<RecyclerView>(ViewIds.recyclerview)!!.adapter = this.adapter
                // Every successful save schedules a review request.
                requestReviewDelayed()
            } else {
                tvTitle!!.text = validationMessage
                showCancelableDialog(dialogAdd, btnYes)
            }

        }
    }

    /**
     * Required by DialogViewInterface; dialog data of this kind is ignored here.
     */
    override fun onDialogData(mode: Int, id: Int) {
        // empty
    }

    /**
     * Reads every stored row for the given pid and appends a copy of each to sessions, so callers
     * must clear the list first when refreshing. Uses its own helper, so it works before the
     * dbHelper field is set.
     */
    private fun loadSessions(pid: Int) {
        val dbHelper = ObtaLixDbHelper(this)
        val sessionList = dbHelper.getSessionDetailsByPid(pid.toString())

        if (!sessionList.isEmpty()) {
            for (playSession in sessionList) {
                val session = PlaySession()
                // Throws if a stored PID is not numeric.
                playSession.PID.toInt()
                session.CID = playSession.CID
                session.PID = playSession.PID
                session.txt_over = playSession.txt_over
                session.txt_match_score = playSession.txt_match_score
                session.txt_profit_loss_amount = playSession.txt_profit_loss_amount
                session.txt_profit_loss = playSession.txt_profit_loss
                session.txt_updown = playSession.txt_updown
                session.txt_your_bid = playSession.txt_your_bid
                session.txt_amount = playSession.txt_amount
                sessions.add(session)

                // The sum is keyed by the activity's pid field, not the parameter.
                val sumWinLossAmount = dbHelper.getSumWinLossAmount(this.pid!!.toInt())
                if (sumWinLossAmount >= 0) {
                    findViewById<TextView>(ViewIds.txt_profit)!!.text = sumWinLossAmount.toString()
                    findViewById<TextView>(ViewIds.txt_loss)!!.text = "0"
                } else {
                    findViewById<TextView>(ViewIds.txt_loss)!!.text = sumWinLossAmount.toString()
                    findViewById<TextView>(ViewIds.txt_profit)!!.text = "0"
                }

                // The adapter and totals are rebuilt on each pass of the loop, so the last pass
                // leaves an adapter over the full list.
                adapter = PlaySessionAdapter(
                    this,
                    sessions,
                    this.pid.toString(),
                    findViewById<TextView>(ViewIds.txt_profit)!!,
                    findViewById<TextView>(ViewIds.txt_loss)!!,
                    this)
                findViewById<RecyclerView>(ViewIds.recyclerview)!!.adapter = adapter
            }
        }
    }
    /**
     * Entry point for PlaySessionAdapter when it passes this activity as its callback.
     */
    override fun onSessionDialogData(mode: Int, id: Int) {
        showSessionDialogImpl(mode, id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before init, because init looks up its views with findViewById.
        setContentView(R.layout.activity_session)
        init()
    }
}
