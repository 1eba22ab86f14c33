/*
 * Copies nine strings from a MatchDetailModel into eleven tagged TextViews. setMatchDetail stores
 * the model, sets flag 0x2 and asks for a rebind, and invalidateAll does the same with 0x8.
 * executeBindings later takes and clears the flags under the object lock, reads every string from
 * the model at once and writes them all. The views found by id are handed to the superclass, and
 * the ScoreModel given to setScore is only stored.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviza.model.MatchDetailModel;
import com.velviza.model.ScoreModel;

import falcon.cricketlive.line.score.R;

/**
 * Shows a MatchDetailModel on the match detail layout. Slots 0 to 13 are found by tag and slots 14
 * to 24 by view id.
 */
public class MatchDetailBindingImpl extends MatchDetailBinding {

    /**
     * Null because no layout is declared as an include for mapBindings to bind; the constructor
     * binds slot 13 by hand instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. These views go to the superclass and
     * get no values in this class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Filled once when the class loads and only read afterwards by mapBindings.
        sViewsWithIds.put(R.id.rootScoreCard, 14);
        sViewsWithIds.put(R.id.team1logo, 15);
        sViewsWithIds.put(R.id.team2logo, 16);
        sViewsWithIds.put(R.id.rootTest_score, 17);
        sViewsWithIds.put(R.id.rootTest_score1, 18);
        sViewsWithIds.put(R.id.crr_score, 19);
        sViewsWithIds.put(R.id.runs_needed_score, 20);
        sViewsWithIds.put(R.id.rrr_score, 21);
        sViewsWithIds.put(R.id.rcMenuList, 22);
        sViewsWithIds.put(R.id.progressBar_scooreboard, 23);
        sViewsWithIds.put(R.id.lblNoData_scoreboard, 24);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    /**
     * Tagged text views: bsnText is slot 1, bosnText 2, formatText 3, over1Text 4, score1Text 5,
     * testScore1Text 6, over1DetailText 7, score2Text 8, over2Label 9, testScore2Text 10 and
     * over2Text 11.
     */
    private final android.widget.TextView bsnText;
    private final android.widget.TextView over1Text;
    private final android.widget.TextView over1DetailText;
    private final android.widget.TextView over2Label;
    private final android.widget.TextView over2Text;
    private final android.widget.TextView score1Text;
    private final android.widget.TextView score2Text;
    /**
     * scoreScroll, at slot 12, gets no text; the constructor only clears its tag.
     */
    private final androidx.core.widget.NestedScrollView scoreScroll;
    // include
    private final ScorecardContentBinding scoreHeader;
    private final android.widget.TextView testScore1Text;
    private final android.widget.TextView testScore2Text;
    private final android.widget.TextView bosnText;
    private final android.widget.TextView formatText;

    public MatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is one past the highest slot index, 24. The array must cover every slot read in the
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the eleven id-found views in the superclass constructor's parameter order:
        // crr_score from slot 19 comes first and team2logo from slot 16 comes last. A local field
        // count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            );
        // Clears the tag that mapBindings used to find this view. Every tagged view below gets the
        // same treatment.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bsnText = (android.widget.TextView) bindings[1];
        this.bsnText.setTag(null);
        this.testScore2Text = (android.widget.TextView) bindings[10];
        this.testScore2Text.setTag(null);
        this.over2Text = (android.widget.TextView) bindings[11];
        this.over2Text.setTag(null);
        this.scoreScroll = (androidx.core.widget.NestedScrollView) bindings[12];
        this.scoreScroll.setTag(null);
        // Slot 13 may be missing from the inflated layout. In that case scoreHeader stays null.
        this.scoreHeader = bindings[13] != null ? ScorecardContentBinding.bind((View) bindings[13]) : null;
        this.bosnText = (android.widget.TextView) bindings[2];
        this.bosnText.setTag(null);
        this.formatText = (android.widget.TextView) bindings[3];
        this.formatText.setTag(null);
        this.over1Text = (android.widget.TextView) bindings[4];
        this.over1Text.setTag(null);
        this.score1Text = (android.widget.TextView) bindings[5];
        this.score1Text.setTag(null);
        this.testScore1Text = (android.widget.TextView) bindings[6];
        this.testScore1Text.setTag(null);
        this.over1DetailText = (android.widget.TextView) bindings[7];
        this.over1DetailText.setTag(null);
        this.score2Text = (android.widget.TextView) bindings[8];
        this.score2Text.setTag(null);
        this.over2Label = (android.widget.TextView) bindings[9];
        this.over2Label.setTag(null);
        // Tags the root so the binding can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass binds every text view.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setter that runs during this pass sets its
        // bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testScoreT1 = null;
        java.lang.String scoreT1 = null;
        java.lang.String bsn = null;
        java.lang.String scoreT2 = null;
        java.lang.String format = null;
        java.lang.String overT1 = null;
        java.lang.String overT2 = null;
        java.lang.String bosn = null;
        java.lang.String testScoreT2 = null;
        // Taking one snapshot makes all nine reads come from the same model object.
        com.velviza.model.MatchDetailModel matchDetail = mMatchDetail;

        // 0xa is 0x2 from setMatchDetail plus 0x8 from invalidateAll. Either bit rebinds all eleven
        // text views.
        if ((dirtyFlags & 0xaL) != 0) {


                // With no model, every string stays null and each view is bound with null.
                if (matchDetail != null) {
                    // read matchDetail.testScoreT1()
                    testScoreT1 = matchDetail.testScoreT1();
                    // read matchDetail.scoreT1()
                    scoreT1 = matchDetail.scoreT1();
                    // read matchDetail.getBsn()
                    bsn = matchDetail.getBsn();
                    // read matchDetail.scoreT2()
                    scoreT2 = matchDetail.scoreT2();
                    // read matchDetail.getFormat()
                    format = matchDetail.getFormat();
                    // read matchDetail.overT1()
                    overT1 = matchDetail.overT1();
                    // read matchDetail.overT2()
                    overT2 = matchDetail.overT2();
                    // read matchDetail.getBosn()
                    bosn = matchDetail.getBosn();
                    // read matchDetail.testScoreT2()
                    testScoreT2 = matchDetail.testScoreT2();
                }
        }
        // Same mask as the reading step, so the views are rewritten only when the strings were
        // just read; with flags of 0 nothing is touched.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.bsnText, bsn);
            TextViewBindingAdapter.setText(this.testScore2Text, testScoreT2);
            TextViewBindingAdapter.setText(this.over2Text, overT2);
            TextViewBindingAdapter.setText(this.bosnText, bosn);
            TextViewBindingAdapter.setText(this.formatText, format);
            TextViewBindingAdapter.setText(this.over1Text, overT1);
            TextViewBindingAdapter.setText(this.score1Text, scoreT1);
            TextViewBindingAdapter.setText(this.testScore1Text, testScoreT1);
            // overT1 feeds two views and overT2 feeds two views, so each pair always shows the
            // same value.
            TextViewBindingAdapter.setText(this.over1DetailText, overT1);
            TextViewBindingAdapter.setText(this.score2Text, scoreT2);
            TextViewBindingAdapter.setText(this.over2Label, overT2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * True from construction until the first pass, because invalidateAll leaves 0x8, and true
     * again after each setMatchDetail until the next pass clears the flags.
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

    @Override
    public void setMatchDetail(MatchDetailModel matchDetail) {
        // The model reference is written outside the lock; only the flag update is synchronized.
        this.mMatchDetail = matchDetail;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        // Id 8 is the one that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Only stores mScore. It sets no flag and requests no rebind, and executeBindings does not
     * read mScore, so no view changes on this call.
     */
    @Override
    public void setScore(ScoreModel score) {
        this.mScore = score;
    }
    /**
     * Id 8 goes to setMatchDetail and id 13 to setScore; any other id returns false. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setMatchDetail((com.velviza.model.MatchDetailModel) variable);
            return true;
        }
        if (13 == variableId) {
            setScore((com.velviza.model.ScoreModel) variable);
            return true;
        }
        return false;
    }

    /**
     * With a local field count of 0, no observables are registered, so this always reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Overrides ViewDataBinding.invalidateAll even without the annotation. It sets 0x8 and
     * schedules a pass that rewrites every view from the current model.
     */
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x2 is replaced. Nothing is lost, because
            // 0xa covers both bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
