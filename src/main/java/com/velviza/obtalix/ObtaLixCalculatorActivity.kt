/*
 * Collects two team names, checks them and saves a match record, then starts one of two follow-on
 * screens for that match. onCreate inflates the layout, creates the database helper and then calls
 * init, which wires every click handler. The two play handlers depend on that helper already
 * existing. Both play handlers run the same name checks and differ only in the wording of their
 * messages, the insert and count calls they use and the activity they start. Each valid tap passes
 * the trimmed names, a "set" of 1 and a "pid" string to the started screen.
 */
package com.velviza.obtalix

import android.app.ActionBar
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdsHolder
import app.obtalix.db.ObtaLixDbHelper
import app.res.ViewIds
import app.util.SharedPrefs
import falcon.cricketlive.line.score.R
import java.text.SimpleDateFormat
import java.util.Date

class ObtaLixCalculatorActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before init runs. Both play handlers dereference it with !!, so it must
     * be set before any tap can reach them.
     */
    private var matchDatabase: ObtaLixDbHelper? = null

    /**
     * Only attaches listeners. The team names are read when a button is tapped, not when init
     * runs, so later edits to the fields are picked up.
     */
    fun init(){
        findViewById<ImageView>(ViewIds.back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(ViewIds.txt_khai_lagai_save_mathes).setOnClickListener {
            startActivity(Intent(this@ObtaLixCalculatorActivity, ObtaLixListActivity::class.java))
        }

        // The link view keeps its layout visibility unless the default ads entry has a non-empty
        // redirect link. In that case a tap hands the link to an ACTION_VIEW intent, and whichever
        // installed app handles its scheme opens it.
        if (AdsHolder.getDefaultAds().ad_redirectlink!!.isNotEmpty()) {
            findViewById<TextView>(ViewIds.whatsappText).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.whatsappText).setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(AdsHolder.getDefaultAds().ad_redirectlink!!)
                startActivity(intent)
            }
        }

        findViewById<TextView>(ViewIds.txt_play_khai_lagai).setOnClickListener {
            // Adds one to the shared counter on every tap, before validation, so rejected attempts
            // are counted too. The session button below bumps the same key.
            val katta = SharedPrefs.getInt(this@ObtaLixCalculatorActivity, "auth_id_obtalix_count")
            SharedPrefs.putInt(this@ObtaLixCalculatorActivity, "auth_id_obtalix_count",katta+1)

            // A new dialog is built on every tap, but it is shown only when the names fail the
            // checks below.
            val dialog = Dialog(this@ObtaLixCalculatorActivity)
            dialog.setContentView(R.layout.calculator_add_alert_dialog)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
            val btnYes: TextView = dialog.findViewById(R.id.btn_yes)
            val tvTitle: TextView = dialog.findViewById(R.id.tv_title)

            // Names are checked trimmed, as they are saved.
            if (findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim().isEmpty() || findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim().isEmpty() || findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim() == "" || findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim() == "" || findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim() == findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim()) {

                // Branch order matters, because two blank names also satisfy the equality branch.
                // For example, "  " and "" trim to "" and "", skip the first two branches and stop
                // at the both-empty message before reaching the different-name message.
                when {
                    (((findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim().isEmpty())) && ((findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim()).isNotEmpty())) -> {

                        tvTitle.text = "Please enter Team1."
                        dialog.show()
                        btnYes.setOnClickListener {
                            dialog.cancel()
                        }
                    }

                    ((findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim()).isNotEmpty()) && ((findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim()).isEmpty()) -> {
                        tvTitle.text = "Please enter Team2."
                        dialog.show()

                        btnYes.setOnClickListener {
                            dialog.cancel()
                        }
                    }

                    (((findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim() == "")) && ((findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim() == ""))) -> {
                        tvTitle.text = "Please enter Team 1 & Team 2."
                        dialog.show()

                        btnYes.setOnClickListener {
                            dialog.cancel()
                        }
                    }

                    findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim() == findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim() -> {
                        tvTitle.text = "Please enter Team 1 & Team 2 different name."
                        dialog.show()

                        btnYes.setOnClickListener {
                            dialog.cancel()
                        }
                    }
                }
            } else {

                // Reached only when both trimmed names are non-empty and differ, for example "A"
                // and "B".
                val intent = Intent(this@ObtaLixCalculatorActivity,ObtaLixActivity::class.java)
                // Formats today as a two-digit day, a two-digit month and a four-digit year
                // separated by dashes, using the device's default locale and time zone.
                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                val currDate: String = simpleDateFormat.format(Date())
                val main_team1name = findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim { it <= ' ' }
                val main_team2name = findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim { it <= ' ' }

                // The insert has to come before the count so that the count includes the new row.
                // With two rows already saved, the count returns 3 and "pid" is sent as "3".
                matchDatabase!!.insertLagaiMatchName(main_team1name, main_team2name,currDate)
                val pid:Int = matchDatabase!!.countLagaiMatchNames()
                // Sends the same four extras as the session path, with the count converted to a
                // string.
                intent.putExtra("Team1",main_team1name)
                intent.putExtra("Team2", main_team2name)
                intent.putExtra("set", 1)
                intent.putExtra("pid", pid.toString())
                startActivity(intent)
            }
        }

        // Follows the same flow as the play handler above. The messages use a comma form, the row
        // goes through insertSessionMatchName and countSessionMatchNames, and SessionActivity is
        // started instead.
        findViewById<TextView>(ViewIds.txt_play_session).setOnClickListener {
            val katta = SharedPrefs.getInt(this@ObtaLixCalculatorActivity, "auth_id_obtalix_count")
            SharedPrefs.putInt(this@ObtaLixCalculatorActivity, "auth_id_obtalix_count",katta+1)
            val dialog = Dialog(this@ObtaLixCalculatorActivity)
            dialog.setContentView(R.layout.calculator_add_alert_dialog)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
            val btnYes: TextView = dialog.findViewById(R.id.btn_yes)
            val tvTitle: TextView = dialog.findViewById(R.id.tv_title)

            // Uses the same checks, and the same branch order, as the play handler above.
            if (findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim().isEmpty() || findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim().isEmpty() || findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim() == "" || findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim() == "" || findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim() == findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim()) {
                when {
                    (((findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim().isEmpty())) && ((findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim()).isNotEmpty())) -> {
                        tvTitle.text = "Please, enter Team1"
                        dialog.show()
                        btnYes.setOnClickListener {
                            dialog.cancel()
                        }
                    }
                    ((findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim()).isNotEmpty()) && ((findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim()).isEmpty()) -> {
                        tvTitle.text = "Please, enter Team2"
                        dialog.show()

                        btnYes.setOnClickListener {
                            dialog.cancel()
                        }
                    }

                    (((findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim() == "")) && ((findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim() == ""))) -> {
                        tvTitle.text = "Please, enter Team 1 & Team 2"
                        dialog.show()
                        btnYes.setOnClickListener {
                            dialog.cancel()
                        }
                    }
                    findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim() == findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim() -> {
                        tvTitle.text = "Please, enter Team 1 & Team 2 different name"
                        dialog.show()

                        btnYes.setOnClickListener {
                            dialog.cancel()
                        }
                    }
                }
            } else {
                val intent = Intent(this@ObtaLixCalculatorActivity,SessionActivity::class.java)
                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                val currDate: String = simpleDateFormat.format(Date())

                val main_team1name = findViewById<EditText>(ViewIds.edt_fst_team_name).text.toString().trim { it <= ' ' }
                val main_team2name = findViewById<EditText>(ViewIds.edt_sec_team_name).text.toString().trim { it <= ' ' }

                // As above, the count is taken after the insert, so it includes the row just
                // added.
                matchDatabase!!.insertSessionMatchName(main_team1name, main_team2name,currDate)
                val pid:Int = matchDatabase!!.countSessionMatchNames()

                intent.putExtra("Team1",main_team1name)
                intent.putExtra("Team2", main_team2name)
                intent.putExtra("set", 1)
                intent.putExtra("pid", pid.toString())
                startActivity(intent)
            }
        }
    }

    /**
     * The layout must be set before init, because init looks up every view by id, and the helper
     * must exist before any play tap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_khai_lagai_calculator)
        matchDatabase = ObtaLixDbHelper(this)
        init()
        // Sets the back listener that init already attached. This later listener replaces the
        // earlier one and behaves the same way.
        findViewById<ImageView>(ViewIds.back).setOnClickListener {
            onBackPressed()
        }
    }

}
