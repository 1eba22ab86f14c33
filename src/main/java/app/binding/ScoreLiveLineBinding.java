/*
 * Concrete binding for the live score screen: it locates ninety-three view slots, hands most of
 * them to ScoreBinding, keeps ten text views of its own, and writes text from a score model and a
 * session model. Each setter stores its model, sets a dirty bit, notifies its property id and
 * requests a rebind. executeBindings later snapshots and clears the bits under the object lock and
 * updates only the view group whose bit is set. Score bit 0x2 drives the ball, batsman, bowler,
 * score and over views, session bit 0x1 drives the team, market and session views, and full-rebind
 * bit 0x4 drives both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.ScoreModel;
import com.velviza.model.SessionModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import falcon.cricketlive.line.score.R;

/**
 * Inherits from ScoreBinding the view fields set through super and the scoreModel and sessionModel
 * fields read in executeBindings.
 */
public class ScoreLiveLineBinding extends ScoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 50 to 92 appear in this table; slots 0 to 49 are read in the constructor without
     * an id entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.liveline_root, 50);
        sViewsWithIds.put(R.id.team_1_logo_odi, 51);
        sViewsWithIds.put(R.id.team_2_logo_odi, 52);
        sViewsWithIds.put(R.id.format, 53);
        sViewsWithIds.put(R.id.rootTest1, 54);
        sViewsWithIds.put(R.id.rootTest2, 55);
        sViewsWithIds.put(R.id.crr, 56);
        sViewsWithIds.put(R.id.runs_needed, 57);
        sViewsWithIds.put(R.id.rrr, 58);
        sViewsWithIds.put(R.id.txt_message, 59);
        sViewsWithIds.put(R.id.lottieAnimView, 60);
        sViewsWithIds.put(R.id.testMarket, 61);
        sViewsWithIds.put(R.id.llTestMarketRate, 62);
        sViewsWithIds.put(R.id.rootMarketT1, 63);
        sViewsWithIds.put(R.id.rootMarketT2, 64);
        sViewsWithIds.put(R.id.rootMarketT3, 65);
        sViewsWithIds.put(R.id.llODIMarketRate, 66);
        sViewsWithIds.put(R.id.tvFavText, 67);
        sViewsWithIds.put(R.id.rootMarketOdi, 68);
        sViewsWithIds.put(R.id.odiMarketSession, 69);
        sViewsWithIds.put(R.id.ballx, 70);
        sViewsWithIds.put(R.id.runx, 71);
        sViewsWithIds.put(R.id.whatsappText, 72);
        sViewsWithIds.put(R.id.native_ad, 73);
        sViewsWithIds.put(R.id.native_ad_image, 74);
        sViewsWithIds.put(R.id.native_ad_title, 75);
        sViewsWithIds.put(R.id.native_ad_desc, 76);
        sViewsWithIds.put(R.id.btn_ade, 77);
        sViewsWithIds.put(R.id.sessionlayout, 78);
        sViewsWithIds.put(R.id.sessionTeam2, 79);
        sViewsWithIds.put(R.id.historySession2, 80);
        sViewsWithIds.put(R.id.sessionTeam1, 81);
        sViewsWithIds.put(R.id.historySession1, 82);
        sViewsWithIds.put(R.id.switch_live_line, 83);
        sViewsWithIds.put(R.id.switch_session, 84);
        sViewsWithIds.put(R.id.switch_marketrate, 85);
        sViewsWithIds.put(R.id.radio_group, 86);
        sViewsWithIds.put(R.id.english, 87);
        sViewsWithIds.put(R.id.hindi, 88);
        sViewsWithIds.put(R.id.radio_group_voice, 89);
        sViewsWithIds.put(R.id.male, 90);
        sViewsWithIds.put(R.id.female, 91);
        sViewsWithIds.put(R.id.progressBar_liveline, 92);
    }
    // views
    private final FrameLayout rootFrame;
    /**
     * Ten text views held only by this class, taken from slots 1 to 10 and written from score
     * values; overOneText and overOneLabelText both show overT1, and overTwoText and
     * overTwoLabelText both show overT2.
     */
    private final TextView bowlerSummaryText;
    private final TextView overTwoText;
    private final TextView bowlerSecondaryText;
    private final TextView overOneText;
    private final TextView scoreOneText;
    private final TextView testScoreOneText;
    private final TextView overOneLabelText;
    private final TextView scoreTwoText;
    private final TextView overTwoLabelText;
    private final TextView testScoreTwoText;
    // 0x1: session changed, 0x2: score changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Requests 93 slots because the highest index used, the live-line progress bar, is 92.
     */
    public ScoreLiveLineBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 93, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type found at that slot, or construction fails with
     * ClassCastException. Arguments follow the ScoreBinding constructor's parameter order, not
     * slot order; for example, slot 70 is passed seventh and slot 77 is the button.
     */
    private ScoreLiveLineBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[70]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (TextView) bindings[49]
                , (TextView) bindings[46]
                , (TextView) bindings[45]
                , (TextView) bindings[47]
                , (TextView) bindings[48]
                , (Button) bindings[77]
                , (TextView) bindings[56]
                , (RadioButton) bindings[87]
                , (TextView) bindings[20]
                , (RadioButton) bindings[91]
                , (TextView) bindings[53]
                , (RadioButton) bindings[88]
                , (RecyclerView) bindings[82]
                , (RecyclerView) bindings[80]
                , (LinearLayout) bindings[50]
                , (RelativeLayout) bindings[66]
                , (LinearLayout) bindings[62]
                , (LottieAnimationView) bindings[60]
                , (RadioButton) bindings[90]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (CardView) bindings[73]
                , (TextView) bindings[76]
                , (ImageView) bindings[74]
                , (TextView) bindings[75]
                , (TextView) bindings[22]
                , (LinearLayout) bindings[69]
                , (TextView) bindings[21]
                , (ProgressBar) bindings[92]
                , (RadioGroup) bindings[86]
                , (RadioGroup) bindings[89]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[63]
                , (LinearLayout) bindings[64]
                , (LinearLayout) bindings[65]
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[55]
                , (TextView) bindings[58]
                , (TextView) bindings[57]
                , (TextView) bindings[71]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (RelativeLayout) bindings[81]
                , (RelativeLayout) bindings[79]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[78]
                , (SwitchCompat) bindings[83]
                , (SwitchCompat) bindings[85]
                , (SwitchCompat) bindings[84]
                , (CircleImageView) bindings[51]
                , (CircleImageView) bindings[52]
                , (LinearLayout) bindings[61]
                , (TextView) bindings[67]
                , (TextView) bindings[59]
                , (TextView) bindings[72]
        );
        // Clears the tags on the views that executeBindings writes text into once they sit in
        // their slots; the same is done below for the root frame, the ten local views and the
        // session views.
        this.scoreText1.setTag(null);
        this.scoreText2.setTag(null);
        this.scoreText3.setTag(null);
        this.scoreText4.setTag(null);
        this.scoreText5.setTag(null);
        this.scoreText6.setTag(null);
        this.scoreText8.setTag(null);
        this.scoreText9.setTag(null);
        this.scoreText10.setTag(null);
        this.scoreText11.setTag(null);
        this.scoreText12.setTag(null);
        this.scoreText13.setTag(null);
        this.scoreText14.setTag(null);
        this.scoreText15.setTag(null);
        this.scoreText16.setTag(null);
        this.scoreText17.setTag(null);
        this.scoreText18.setTag(null);
        this.scoreText19.setTag(null);
        this.scoreText20.setTag(null);
        this.scoreText21.setTag(null);
        this.scoreText22.setTag(null);
        this.scoreText23.setTag(null);
        this.scoreText24.setTag(null);
        this.scoreText25.setTag(null);
        this.scoreText27.setTag(null);
        this.scoreText29.setTag(null);
        this.scoreText30.setTag(null);
        this.scoreText31.setTag(null);
        this.scoreText32.setTag(null);
        this.scoreText33.setTag(null);
        this.scoreText34.setTag(null);
        this.scoreText35.setTag(null);
        this.scoreText36.setTag(null);
        this.scoreText37.setTag(null);
        // Slot 0 is the root FrameLayout; it is not read again after its tag is cleared.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.bowlerSummaryText = (TextView) bindings[1];
        this.bowlerSummaryText.setTag(null);
        this.overTwoText = (TextView) bindings[10];
        this.overTwoText.setTag(null);
        this.bowlerSecondaryText = (TextView) bindings[2];
        this.bowlerSecondaryText.setTag(null);
        this.overOneText = (TextView) bindings[3];
        this.overOneText.setTag(null);
        this.scoreOneText = (TextView) bindings[4];
        this.scoreOneText.setTag(null);
        this.testScoreOneText = (TextView) bindings[5];
        this.testScoreOneText.setTag(null);
        this.overOneLabelText = (TextView) bindings[6];
        this.overOneLabelText.setTag(null);
        this.scoreTwoText = (TextView) bindings[7];
        this.scoreTwoText.setTag(null);
        this.overTwoLabelText = (TextView) bindings[8];
        this.overTwoLabelText.setTag(null);
        this.testScoreTwoText = (TextView) bindings[9];
        this.testScoreTwoText.setTag(null);
        // Session views for the two market values, the two session texts and the over text,
        // written when the session or full-rebind bit is set.
        this.scoreText40.setTag(null);
        this.scoreText41.setTag(null);
        this.scoreText45.setTag(null);
        this.scoreText46.setTag(null);
        this.scoreText47.setTag(null);
        // This must run before invalidateAll, so the root is tagged with this binding before the
        // first rebind is scheduled.
        setRootTag(view);
        // Sets only the full-rebind bit, replacing the initial -1, and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Takes the flags first and the models after, so a setter call made during this pass leaves
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags;
        SessionModel sessionModel;
        ScoreModel scoreModel;

        synchronized (this) {
            // Flags are read and zeroed in one locked block, so a concurrent setter cannot set a
            // bit that is then wiped without being handled.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Local copies keep one model for the whole pass even if a setter replaces the field
        // meanwhile.
        sessionModel = this.sessionModel;
        scoreModel = this.scoreModel;

        // 5 is session 0x1 plus full 0x4, and 6 is score 0x2 plus full 0x4. After only setScore
        // the flags are 0x2, so 0x2 & 5 is 0 and 0x2 & 6 is 2, and only score views are rewritten;
        // after invalidateAll the flags are 0x4 and both masks are non-zero.
        long dirtyFlagsSession = 5L & dirtyFlags;
        long dirtyFlagsScore = 6L & dirtyFlags;

        // Ball texts default to null, so a null list writes null into all six ball views.
        String scoreText4getBall5 = null;
        String scoreText3getBall3 = null;
        String scoreText2getBall1 = null;

        String scoreText3getBall4 = null;
        String scoreText4getBall2 = null;
        String scoreText5getBall0 = null;

        java.util.ArrayList<String> balls_array = null;
        // Session values start null and are filled only when the session or full bit is set and a
        // model exists.
        String t2m1 = null, t3n = null, m2 = null, session_1 = null, t3m2 = null, t1n = null, session_2 = null, over = null, t1m1 = null, t3m1 = null, favTn = null, t1m2 = null, t2m2 = null, m1 = null, t2n = null;

        // A set session or full bit with a null session model leaves every session value null, and
        // those nulls are still written to the views below.
        if ((dirtyFlagsSession != 0)) {
            if (sessionModel != null) {
                t2m1 = sessionModel.getT2m1();
                t3n = sessionModel.getT3n();
                m2 = sessionModel.getM2();
                session_1 = sessionModel.getSession_1();
                t3m2 = sessionModel.getT3m2();
                t1n = sessionModel.getT1n();
                session_2 = sessionModel.getSession_2();
                over = sessionModel.getOver();
                t1m1 = sessionModel.getT1m1();
                t3m1 = sessionModel.getT3m1();
                favTn = sessionModel.getFavTn();
                t1m2 = sessionModel.getT1m2();
                t2m2 = sessionModel.getT2m2();
                m1 = sessionModel.getM1();
                t2n = sessionModel.getT2n();
            }
        }

        String batsman_2_fours = null, bowler_wicket = null, bowler_run = null, batsman_2_strike_rate = null,batsman_1 = null, batsman_1_fours = null, batsman_2 = null, bowler_over = null, batsman_1_run = null,
                scoreT1 = null, testScoreT2 = null, bowler_maidan = null, batsman_1_strike_rate = null, overT1 = null, batsman_2_run = null,
                testScoreT1 = null, scoreT2 = null, bowler = null, bowler_economy_rate = null, bsn = null, batsman_2_sixis = null, batsman_2_ball = null, bosn = null, overT2 = null,batsman_1_ball = null,batsman_1_sixis = null;

        // With a null score model, balls_array stays null so the ball lookup is skipped, and every
        // score view is written with null.
        if ((dirtyFlagsScore != 0)) {
            if (scoreModel != null) {
                batsman_2_fours = scoreModel.getBatsman_2_fours();
                bowler_wicket = scoreModel.getBowler_wicket();
                bowler_run = scoreModel.getBowler_run();
                batsman_2_strike_rate = scoreModel.getBatsman_2_strike_rate();

                batsman_1 = scoreModel.getBatsman_1();
                batsman_1_fours = scoreModel.getBatsman_1_fours();
                batsman_2 = scoreModel.getBatsman_2();
                bowler_over = scoreModel.getBowler_over();
                batsman_1_run = scoreModel.getBatsman_1_run();
                // The team score and over values come from model methods rather than getters, and
                // their results are passed to the views as returned.
                scoreT1 = scoreModel.scoreT1();
                testScoreT2 = scoreModel.testScoreT2();
                bowler_maidan = scoreModel.getBowler_maidan();
                batsman_1_strike_rate = scoreModel.getBatsman_1_strike_rate();
                overT1 = scoreModel.overT1();
                batsman_2_run = scoreModel.getBatsman_2_run();
                testScoreT1 = scoreModel.testScoreT1();
                batsman_1_sixis=scoreModel.getBatsman_1_sixis();
                batsman_1_ball=scoreModel.getBatsman_1_ball();
                scoreT2 = scoreModel.scoreT2();
                bowler = scoreModel.getBowler();
                bowler_economy_rate = scoreModel.getBowler_economy_rate();
                bsn = scoreModel.getBsn();
                batsman_2_sixis = scoreModel.getBatsman_2_sixis();
                batsman_2_ball = scoreModel.getBatsman_2_ball();
                bosn = scoreModel.getBosn();
                overT2 = scoreModel.overT2();

                balls_array = scoreModel.getBalls_array();

            }
        }

        // The list must hold at least six entries, indexes 0 to 5, or get throws
        // IndexOutOfBoundsException. It is non-null only when the score or full bit is set, since
        // it is read only in that branch. Index 0 goes to scoreText1 and so on, up to index 5 in
        // scoreText6, whatever the local names suggest.
        if (balls_array != null) {
            scoreText4getBall5 = balls_array.get(5);
            scoreText3getBall3 = balls_array.get(3);
            scoreText2getBall1 = balls_array.get(1);

            scoreText3getBall4 = balls_array.get(4);
            scoreText4getBall2 = balls_array.get(2);
            scoreText5getBall0 = balls_array.get(0);
        }

        // Uses the same mask as the read step, so these views are not overwritten with nulls when
        // only the session changed.
        if ((dirtyFlagsScore) != 0) {
            TextViewBindingAdapter.setText(this.scoreText1, scoreText5getBall0);
            TextViewBindingAdapter.setText(this.scoreText2, scoreText2getBall1);
            TextViewBindingAdapter.setText(this.scoreText3, scoreText4getBall2);
            TextViewBindingAdapter.setText(this.scoreText4, scoreText3getBall3);
            TextViewBindingAdapter.setText(this.scoreText5, scoreText3getBall4);
            TextViewBindingAdapter.setText(this.scoreText6, scoreText4getBall5);

            TextViewBindingAdapter.setText(this.scoreText8, batsman_1_ball);
            TextViewBindingAdapter.setText(this.scoreText9, batsman_1_fours);
            TextViewBindingAdapter.setText(this.scoreText10, batsman_1);
            TextViewBindingAdapter.setText(this.scoreText11, batsman_1_run);
            TextViewBindingAdapter.setText(this.scoreText12, batsman_1_sixis);
            TextViewBindingAdapter.setText(this.scoreText13, batsman_1_strike_rate);

            TextViewBindingAdapter.setText(this.scoreText14, batsman_2_ball);
            TextViewBindingAdapter.setText(this.scoreText15, batsman_2_fours);
            TextViewBindingAdapter.setText(this.scoreText16, batsman_2);
            TextViewBindingAdapter.setText(this.scoreText17, batsman_2_run);
            TextViewBindingAdapter.setText(this.scoreText18, batsman_2_sixis);
            TextViewBindingAdapter.setText(this.scoreText19, batsman_2_strike_rate);

            TextViewBindingAdapter.setText(this.scoreText20, bowler);
            TextViewBindingAdapter.setText(this.scoreText21, bowler_economy_rate);
            TextViewBindingAdapter.setText(this.scoreText22, bowler_maidan);
            TextViewBindingAdapter.setText(this.scoreText23, bowler_over);
            TextViewBindingAdapter.setText(this.scoreText24, bowler_run);
            TextViewBindingAdapter.setText(this.scoreText25, bowler_wicket);

            TextViewBindingAdapter.setText(this.bowlerSummaryText, bsn);

            TextViewBindingAdapter.setText(this.overTwoText, overT2);
            TextViewBindingAdapter.setText(this.bowlerSecondaryText, bosn);

            TextViewBindingAdapter.setText(this.overOneText, overT1);
            TextViewBindingAdapter.setText(this.scoreOneText, scoreT1);
            TextViewBindingAdapter.setText(this.testScoreOneText, testScoreT1);
            TextViewBindingAdapter.setText(this.overOneLabelText, overT1);

            TextViewBindingAdapter.setText(this.scoreTwoText, scoreT2);
            TextViewBindingAdapter.setText(this.overTwoLabelText, overT2);
            TextViewBindingAdapter.setText(this.testScoreTwoText, testScoreT2);
        }

        // Runs for session bit 0x1 or full bit 0x4, independent of the score branch.
        if ((dirtyFlagsSession) != 0) {
            // Each team row gets its name n, then m2, then m1; for example, t1n, t1m2 and t1m1 go
            // into scoreText29 to scoreText31.
            TextViewBindingAdapter.setText(this.scoreText27, favTn);

            TextViewBindingAdapter.setText(this.scoreText29, t1n);
            TextViewBindingAdapter.setText(this.scoreText30, t1m2);
            TextViewBindingAdapter.setText(this.scoreText31, t1m1);

            TextViewBindingAdapter.setText(this.scoreText32, t2n);
            TextViewBindingAdapter.setText(this.scoreText33, t2m2);
            TextViewBindingAdapter.setText(this.scoreText34, t2m1);

            TextViewBindingAdapter.setText(this.scoreText35, t3n);
            TextViewBindingAdapter.setText(this.scoreText36, t3m2);
            TextViewBindingAdapter.setText(this.scoreText37, t3m1);

            TextViewBindingAdapter.setText(this.scoreText40, m2);
            TextViewBindingAdapter.setText(this.scoreText41, m1);

            TextViewBindingAdapter.setText(this.scoreText45, session_1);
            TextViewBindingAdapter.setText(this.scoreText46, over);
            TextViewBindingAdapter.setText(this.scoreText47, session_2);
        }
    }

    /**
     * True while any bit is set, including the initial -1 before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The model is stored before the bit is set, so the pass that requestRebind schedules sees the
     * new value; 13 is the same id that setVariable accepts for the score.
     */
    @Override
    public void setScore(ScoreModel score) {
        this.scoreModel = score;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        // Tells registered property callbacks about id 13 now; the views themselves change only
        // when the scheduled pass runs.
        notifyPropertyChanged(13);

        super.requestRebind();

    }

    /**
     * Mirrors setScore with bit 0x1 and id 15; the new model reaches the views on the next
     * executeBindings, not immediately.
     */
    @Override
    public void setSession(SessionModel session) {
        this.sessionModel = session;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(15);

        super.requestRebind();

    }
    /**
     * Returns true only for ids 13 and 15; a value of the wrong type throws ClassCastException,
     * and any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setScore((com.velviza.model.ScoreModel) variable);
            return true;
        }
        if (15 == variableId) {
            setSession((com.velviza.model.SessionModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The local field count passed to super is 0, so there are no observed fields to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Assigns rather than ORs, replacing any pending bits with 0x4; that is enough, since 0x4 is
     * inside both masks and rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
