/*
 * Runs a settings menu whose rows each start something outside this screen: ranking and calculator
 * screens, a shared policy screen that one boolean extra switches between terms and privacy, an
 * in-app review, a share chooser and an email compose. Listeners are bound only in onViewCreated,
 * because setupClickListeners finds each row through requireView, which throws before the view
 * exists. The review path is two chained async steps: requestReview asks for a ReviewInfo, and
 * only a successful completion, while the fragment is still added, launches the review flow.
 */
package app.cricket.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.res.ViewIds
import com.velviza.Activity.PrivacyActivity
import com.velviza.Activity.RankingActivity
import com.velviza.obtalix.ObtaLixCalculatorActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import falcon.cricketlive.line.score.R

class SettingsFragment : Fragment() {
    /**
     * Binds all eight rows; each lambda passes the clicked row on, though no handler reads it.
     */
    private fun setupClickListeners() {
        requireView().findViewById<RelativeLayout>(ViewIds.item_ranking).setOnClickListener { onRankingClick(it) }
        requireView().findViewById<RelativeLayout>(ViewIds.item_obtalix).setOnClickListener { onObtaLixClick(it) }
        requireView().findViewById<RelativeLayout>(ViewIds.item_terms).setOnClickListener { onTermsClick(it) }
        requireView().findViewById<RelativeLayout>(ViewIds.item_privacy).setOnClickListener { onPrivacyClick(it) }
        requireView().findViewById<RelativeLayout>(ViewIds.item_rate).setOnClickListener { onRateClick(it) }
        requireView().findViewById<RelativeLayout>(ViewIds.item_share).setOnClickListener { onShareClick(it) }
        requireView().findViewById<RelativeLayout>(ViewIds.item_feedback).setOnClickListener { onFeedbackClick(it) }
        requireView().findViewById<RelativeLayout>(ViewIds.item_contact).setOnClickListener { onContactClick(it) }
    }

    private fun onRankingClick(view: View) {
        startActivity(Intent(requireActivity(), RankingActivity::class.java))
    }

    private fun onObtaLixClick(view: View) {
        startActivity(Intent(requireActivity(), ObtaLixCalculatorActivity::class.java))
    }

    private fun onTermsClick(view: View) {
        // Start terms of use activity
        val mIntent = Intent(activity, PrivacyActivity::class.java)
        // False makes the shared policy screen show the terms of use; onPrivacyClick sends true to
        // the same activity.
        mIntent.putExtra("isPrivacy", false)
        requireActivity().startActivity(mIntent)
    }

    private fun onPrivacyClick(view: View) {

        // Start privacy policy activity
        val mIntent = Intent(activity, PrivacyActivity::class.java)
        mIntent.putExtra("isPrivacy", true)
        requireActivity().startActivity(mIntent)
    }

    private fun onRateClick(view: View) {
        requestReview()
    }

    private fun onShareClick(view: View) {
        shareApp()
    }

    /**
     * The feedback and contact rows share one email path, so a change to sendEmail affects both.
     */
    private fun onFeedbackClick(view: View) {
        // Open contact/email intent
        sendEmail()
    }

    private fun onContactClick(view: View) {

        // Open contact/email intent
        sendEmail()
    }

    private fun sendEmail() {
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.setData(Uri.parse("mailto:"))
        intent.setType("text/plain")

        // EXTRA_EMAIL carries the recipient list as a String array, the form ACTION_SEND receivers
        // read.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@support.example"))

        // When the mail app is not installed, nothing is started and only a short toast is shown.
        intent.setPackage("com.google.android.gm")
        // Pinning one package means resolveActivity finds a match only when that app is installed;
        // other mail apps on the device are not offered.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                requireActivity(),
                "No app available to send email.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // tell you if request succeed or not
    private fun onReviewRequestComplete(manager: ReviewManager, mTrigger: SettingsFragment, task: Task<ReviewInfo>) {
        // A failed request ends silently, and the user sees no message; so does one that ends
        // after the user has left this screen.
        if (task.isSuccessful && mTrigger.isAdded) {
            // getResult is read only after isSuccessful is checked, so it does not throw here;
            // mTrigger is the same fragment that requestReview passed in.
            val reviewInfo = task.getResult()
            val flow = manager.launchReviewFlow(mTrigger.requireActivity(), reviewInfo)
            flow.addOnCompleteListener { task -> onReviewFlowComplete(task) }

        }
    }

    /**
     * Receives the end of the review flow; nothing is done with it, so the screen looks the same
     * whether or not a review was left.
     */
    private fun onReviewFlowComplete(task: Task<Void>) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    /**
     * Public, unlike the other actions; it must run while the fragment is attached, since
     * requireActivity throws otherwise. The manager created here goes on to the completion
     * callback, which uses it again to launch the flow.
     */
    fun requestReview() {
        val manager: ReviewManager = ReviewManagerFactory.create(requireActivity())
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task -> onReviewRequestComplete(manager, this, task) }
    }

    private fun shareApp() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Falcon Cricket Live Line")
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Invite your friend to this app and get Free Tips more than 70% accuracy for Session and Match Odds. Additionally you can enjoy full scorecard and Fastest Live Line of the world \n \nhttps://share.example/app"
        )
        // The chooser lets the user pick any app that accepts plain text; the subject and message
        // are fixed strings.
        startActivity(Intent.createChooser(sharingIntent, "Falcon Cricket Live Line"))
    }
}
