/*
 * Records Khai/Lagai entries for the two teams passed in the intent and stores them through
 * ObtaLixDbHelper under the intent's pid. init reads the extras, labels the screen, reloads saved
 * rows when "set" is 2, and wires the back and add buttons. Adding and editing both go through
 * onDialogData into showBetDialog: id 0 inserts a new row and id 1 edits the row with the given
 * cid. The dialog's spinner listeners write obtaLixChoice and selectedTeam into fields, and its
 * add handler reads those fields to compute each team's result. After each successful save, the
 * RecyclerView gets a new ObtaLixAdapter.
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
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ObtaLixAdapter
import app.obtalix.db.ObtaLixDbHelper
import app.res.ViewIds

import com.velviza.interfaces.DialogViewInterface
import com.velviza.model.obtalix.PlayObtaLix
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

import falcon.cricketlive.line.score.R

import java.text.SimpleDateFormat
import java.util.Date

class ObtaLixActivity : AppCompatActivity(), DialogViewInterface {
    /**
     * Both views are assigned in init, which must run before bindClickListeners uses them.
     */
    lateinit var mBack: ImageView
    lateinit var mAddObtaLix: ImageView

    private var team1Name: String? = null
    private var team2Name: String? = null
    /**
     * Holds "Khai" or "Lagai", as reported by the first dialog spinner.
     */
    private var obtaLixChoice: String? = null
    private var selectedTeam: String? = null
    /**
     * Filled from the stored row when a dialog opens in edit mode and used to preselect the
     * spinners; these values stay on the activity after the dialog closes.
     */
    private var preselectedObtaLix : String?= null
    private var preselectedTeam : String?= null

    private val playList = ArrayList<PlayObtaLix>()
    private var adapter: ObtaLixAdapter? = null
    private var helper: ObtaLixDbHelper? = null
    private var savedCount: Int = 0
    private var currentCid: Int = 0
    private var pid: String? = null
    private var rate: Int = 0
    private var amount:Int = 0
    private var commission : Int = 0
    private var negativeCommission : Int = 0
    private var negativeAmount : Int = 0
    /**
     * Running sums: every confirmed save, new or edited, adds its pendingTeam1 and pendingTeam2
     * here.
     */
    private var totalTeam1 : Int = 0
    private var totalTeam2 : Int =0
    private var pendingTeam1 : Int = 0
    private var pendingTeam2 : Int = 0
    private var team1Result : Int =0
    private var team2Result : Int = 0
    private var drawResult : Int = 0

    /**
     * Fetches every row for pid and copies each into a new PlayObtaLix appended to playList. pid
     * must be a numeric string, or toInt throws. If no rows come back, playList and the current
     * adapter are left untouched.
     */
    private fun loadSavedMatches() {
        val matches = helper!!.getLagaiDetailsByPid(pid!!.toInt())
        if (matches.isNotEmpty()) {
            for (match in matches) {
                val matchPid = match.pid
                val lagaiModel = PlayObtaLix().apply {
                    cid = match.cid
                    pid = match.pid
                    txt_rate = match.txt_rate
                    txt_amount = match.txt_amount
                    txt_team1_amount = match.txt_team1_amount
                    txt_team2_amount = match.txt_team2_amount
                    txt_selectteam = match.txt_selectteam
                    txt_khai_Lagai = match.txt_khai_Lagai
                    txt_draw = match.txt_draw
                }
                playList.add(lagaiModel)

                // A new adapter is built and attached on every pass of the loop, so the one left
                // after the last row shows the whole list.
                adapter = ObtaLixAdapter(
                    this,
                    playList,
                    findViewById(ViewIds.txt_fst_team_amount),
                    findViewById(ViewIds.txt_sec_team_amount),
                    matchPid.toInt(),
                    this
                )
                findViewById<RecyclerView>(ViewIds.play_khai_lagai_recycleview).adapter = adapter
            }
        }
    }

    private fun bindClickListeners() {
        mBack.setOnClickListener{ finish()}
        mAddObtaLix.setOnClickListener {
            // Resetting currentCid and passing id 0 opens the dialog in add mode.
            currentCid = 0

            onDialogData(0, currentCid)
        }
    }

    /**
     * After a 1000 ms delay on the main thread, asks Play for an in-app review flow and launches
     * it if the request succeeds. A failed request, and the end of the flow, are both ignored.
     */
    private fun scheduleReview() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val reviewManager = ReviewManagerFactory.create(this@ObtaLixActivity) // Initialize ReviewManager
            val request = reviewManager.requestReviewFlow() // Request the review flow

            request.addOnCompleteListener { requestTask ->
                if (requestTask.isSuccessful) {
                    // review flow obtained successfully
                    val reviewInfo: ReviewInfo = requestTask.result
                    val flow = reviewManager.launchReviewFlow(this@ObtaLixActivity, reviewInfo) // Launch the review flow

                    flow.addOnCompleteListener { flowTask ->
                        // Review flow complete (could be successful or not)
                    }
                }
            }
        }, 1000) // 1 second delay
    }


    /**
     * id selects the mode: 0 adds a new entry, 1 edits the row with the given cid. The date string
     * is used only when inserting.
     */
    private fun showBetDialog(id: Int, cid: Int) {

        val date = SimpleDateFormat("dd-MM-yyyy").format(Date())

        val custom_dialog = Dialog(this)
            custom_dialog.setContentView(R.layout.custom_alert_obtalix);
            custom_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            custom_dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            custom_dialog.show();

       val selectRate = custom_dialog.findViewById<TextView>(R.id.play_khai_lagai_rate)
       val selectAmount = custom_dialog.findViewById<TextView>(R.id.play_khai_lagai_amount)
       val selectRedioGroup = custom_dialog.findViewById<Spinner>(R.id.play_khai_lagai_sclt)
       val selectTeam = custom_dialog.findViewById<Spinner>(R.id.play_khai_lagai_sclt_team)
       val addButton = custom_dialog.findViewById<TextView>(R.id.play_khai_lagai_add_button)
       val cancelButton = custom_dialog.findViewById<ImageView>(R.id.play_khai_lagai_cancel_button)

        // In edit mode the stored rate and amount prefill the fields; if several rows come back,
        // the last one wins.
        if (id == 1) {
           val matches = helper!!.getLagaiDetailById(cid.toInt())
           for (match in matches) {
               selectRate.setText(match.txt_rate.toString())
               selectAmount.setText(match.txt_amount.toString())
               preselectedObtaLix = match.txt_khai_Lagai.toString()
               preselectedTeam = match.txt_selectteam.toString()
           }
       }

        cancelButton.setOnClickListener { custom_dialog.dismiss() }
        // Validation runs in order: both fields empty, rate empty, amount empty, then either value
        // not a whole number. Each failure only shows a message dialog and leaves the entry dialog
        // open.
        addButton.setOnClickListener {

            val dialog = Dialog(this)
            dialog.setContentView(R.layout.calculator_add_alert_dialog);
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            val titleText = dialog.findViewById<TextView>(R.id.tv_title)
            val yesButton = dialog.findViewById<TextView>(R.id.btn_yes)

            if(selectRate.text.toString().isEmpty() && selectAmount.text.toString().isEmpty()) {

                titleText.setText("Please, Enter Rate & Amount")
                dialog.show();
                yesButton.setOnClickListener(View.OnClickListener { dialog.cancel() })
            }
            else if(selectRate.text.toString().isEmpty() && !selectAmount.text.toString().isEmpty()) {

                titleText.setText("Please, Enter Rate.")
                dialog.show();
                yesButton.setOnClickListener(View.OnClickListener { dialog.cancel() })
            }
            else if(!selectRate.text.toString().isEmpty() && selectAmount.text.toString().isEmpty()) {

                titleText.setText("Please, Enter Amount.")
                dialog.show();
                yesButton.setOnClickListener(View.OnClickListener { dialog.cancel() })
            }
            else if(selectRate.text.toString().toIntOrNull() == null || selectAmount.text.toString().toIntOrNull() == null) {

                titleText.setText("Please, Enter Rate and Amount as whole numbers.")
                dialog.show();
                yesButton.setOnClickListener(View.OnClickListener { dialog.cancel() })
            }
            else {
                custom_dialog.dismiss()

                // Both fields hold text that parses as Int, as checked above.
                rate = selectRate.text.toString().toInt()
                amount = selectAmount.text.toString().toInt()

                // Integer percent with truncation, for example rate 90 and amount 1000 give
                // 90000/100 = 900, while rate 5 and amount 10 give 50/100 = 0. The product is
                // taken in Int, so very large inputs wrap before the division.
                commission = (rate * amount)/100

               // With team 1 selected, Khai gives team 1 −commission and team 2 +amount, and draw
               // equals amount. Lagai gives team 1 +commission and team 2 −amount, and draw equals
               // −amount. Example: rate 90, amount 1000, Khai gives −900 / +1000 / draw 1000.
               if (team1Name.equals(selectedTeam)) {
                   negativeCommission = 0-commission

                   if (obtaLixChoice.equals("Khai")){

                       pendingTeam1 = negativeCommission
                       pendingTeam2 = amount

                       team1Result = pendingTeam1
                       team2Result = pendingTeam2
                       drawResult = amount
                   }
                   else {
                       negativeAmount = 0-amount

                       pendingTeam1 = commission
                       pendingTeam2 = negativeAmount

                       team1Result = pendingTeam1
                       team2Result = pendingTeam2
                       drawResult = pendingTeam2
                   }
               }
                // This is a separate if, not else-if. With team 2 selected, Khai gives team 1
                // +amount and team 2 −commission, Lagai gives team 1 −amount and team 2
                // +commission, and draw always follows team 1. If both team names are equal, this
                // block runs last and its values win. If selectedTeam matches neither name, the
                // pending and result fields keep the values from the previous save.
                if (team2Name.equals(selectedTeam)) {
                    negativeAmount = 0-amount
                    negativeCommission = 0- commission

                    if (obtaLixChoice.equals("Khai")){
                        pendingTeam1 = amount
                        pendingTeam2 = negativeCommission}
                    else{
                        pendingTeam1 = negativeAmount
                        pendingTeam2 = commission}
                    team1Result = pendingTeam1
                    team2Result = pendingTeam2
                    drawResult = pendingTeam1
                }

                totalTeam1 = totalTeam1 + pendingTeam1
                totalTeam2 = totalTeam2 + pendingTeam2

                savedCount = helper!!.countLagaiDetails() // Get the current count

                // Rate and amount are stored in the model as the raw field text, not the parsed
                // Int values.
                val model = PlayObtaLix()
                model.txt_selectteam = selectedTeam
                model.txt_khai_Lagai = obtaLixChoice
                model.txt_rate = selectRate.text.toString()
                model.txt_amount = selectAmount.text.toString()
                model.txt_team1_amount = team1Result.toString()
                model.txt_team2_amount = team2Result.toString()
                model.txt_draw = drawResult.toString()
                model.pid = pid

                // This val id is a Boolean success flag that shadows the id parameter inside this
                // block only; the check at the edit branch below still reads the parameter.
                if (id == 0){

                    // Insert into the database
                    val id = helper!!.insertLagaiDetail(pid,selectRate.text.toString(),
                        selectAmount.text.toString(),obtaLixChoice,selectedTeam,team1Result,team2Result,drawResult,date);

                    if (id) {
                        // The insert reports only success, so the new row's cid is read back as
                        // the latest id stored for this pid.
                        currentCid = helper!!.getLastLagaiDetailIdByPid(pid!!.toInt())

                        // Update the model with the generated CID
                        model.cid = currentCid.toString()
                        playList.add(model)

                        // The adapter is rebuilt over the full playList. A review prompt is then
                        // scheduled after every successful add.
                        findViewById<RecyclerView>(ViewIds.play_khai_lagai_recycleview).layoutManager = LinearLayoutManager(this)
                        val fstTeamTxt : TextView = findViewById(ViewIds.txt_fst_team_amount);
                        val secTeamTxt : TextView = findViewById(ViewIds.txt_sec_team_amount);
                        adapter = ObtaLixAdapter(this,playList,fstTeamTxt,secTeamTxt,pid!!.toInt(),this);
                        findViewById<RecyclerView>(ViewIds.play_khai_lagai_recycleview).adapter = adapter
                        scheduleReview()
                    }
                }
                // In edit mode the row is updated by cid, then playList is cleared and refilled
                // from the database, so the list shows the stored values.
                if (id == 1) {

                    // Unlike the insert, this passes the parsed numbers back as strings, so "0090"
                    // is stored as "90".
                    val isUpdated = helper!!.updateLagaiDetail(cid,pid!!.toInt(),rate.toString(),amount.toString(),obtaLixChoice,selectedTeam,team1Result,team2Result,drawResult);

                    if (isUpdated) {
                        playList.clear();
                        loadSavedMatches();
                    }
                 }
            }
        }

        // Khai sits at position 0 and Lagai at position 1; selection matching below compares
        // against these exact strings.
        val teamList = ArrayList<String>()
            teamList.add("Khai");
            teamList.add("Lagai");

        val teamdataAdapter =
                ArrayAdapter(this, R.layout.popup_spiner_item, teamList)
                teamdataAdapter.setDropDownViewResource(com.google.android.material.R.layout.support_simple_spinner_dropdown_item)
                selectRedioGroup.adapter = teamdataAdapter

            // The choice is selected before the listener is attached. Spinner still reports its
            // selection on layout, so obtaLixChoice and selectedTeam get filled without user
            // interaction.
            if (id == 1) {
                for(i in 0 until teamList.size) {
                    if(teamList[i].equals(preselectedObtaLix)) {
                        selectRedioGroup.setSelection(i)
                        break
                    }
                }
            }

        //Handling ObtaLix onItemSelected
        selectRedioGroup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                if (pos == 0 || pos == 1) {

                    obtaLixChoice = parent.getItemAtPosition(pos).toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        // The team names come straight from the intent extras and may be null.
        val teamLists = ArrayList<String?>()
            teamLists.add(team1Name);
            teamLists.add(team2Name);

        val teamdataAdapters =
            ArrayAdapter(this, R.layout.popup_spiner_item, teamLists)
            teamdataAdapters.setDropDownViewResource(com.google.android.material.R.layout.support_simple_spinner_dropdown_item)
            selectTeam.adapter = teamdataAdapters

        if (id == 1) {
            for(i in 0 until teamLists.size) {
                // A null team name becomes the string "null" here before comparison.
                if(teamLists[i].toString().equals(preselectedTeam)) {
                    selectTeam.setSelection(i)
                    break
                }
            }
        }

        //Handling TeamList onItemSelected
        selectTeam.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                if (pos == 0 || pos == 1) {

                    selectedTeam = parent.getItemAtPosition(pos).toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    /**
     * Order matters here: the views and helper must be ready before the extras are read and saved
     * rows are loaded, and the click listeners are bound last. A missing extras bundle throws at
     * extras!!, and a missing "set" reads as 0, which skips the reload.
     */
    fun init() {
        mBack = findViewById(R.id.back)
        mAddObtaLix = findViewById(R.id.txt_add_obtalix)

        helper = ObtaLixDbHelper(this)

        val intent = intent
        team1Name = intent.getStringExtra("Team1")
        team2Name = intent.getStringExtra("Team2")
        var extras = intent.getExtras()
        var set = extras!!.getInt("set")
        pid = intent.getStringExtra("pid")

        findViewById<TextView>(ViewIds.txt_fst_team_name).setText(team1Name)
        findViewById<TextView>(ViewIds.txt_sec_team_name).setText(team2Name)
        findViewById<TextView>(ViewIds.txt_fst_team_amount_name).setText(team1Name)
        findViewById<TextView>(ViewIds.txt_sec_team_amount_name).setText(team2Name)

        findViewById<RecyclerView>(ViewIds.play_khai_lagai_recycleview).layoutManager = LinearLayoutManager(this)
        // adapter is still null at this point, so the list stays empty until loadSavedMatches or a
        // successful add builds one.
        findViewById<RecyclerView>(ViewIds.play_khai_lagai_recycleview).adapter = adapter

        if (set == 2) {
            loadSavedMatches()
        }

        bindClickListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_khai_lagai)
        init()
    }
    /**
     * The add button calls this method directly, and ObtaLixAdapter receives this activity as its
     * last constructor argument, which has this interface type.
     */
    override fun onDialogData(id: Int, cid: Int) {
        showBetDialog(id, cid)
    }

    /**
     * Has no effect in this activity.
     */
    override fun onSessionDialogData(id: Int, cid: Int) {
    }
}
