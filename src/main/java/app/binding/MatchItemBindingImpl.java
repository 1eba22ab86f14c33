/*
 * Fills a match card's text views from one MatchDetailModel. The constructor maps the layout into
 * 89 slots and passes the id-found views and twenty tagged text views to MatchItemBinding. It
 * keeps 35 more tagged text views for itself and schedules a full bind. setMatchDetail and
 * invalidateAll set a dirty bit and request a rebind. executeBindings then takes and clears the
 * bits under the lock, reads 28 strings and writes them to 55 views, with many strings shared by
 * several views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.MatchDetailModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import falcon.cricketlive.line.score.R;

/**
 * Binds one MatchDetailModel to a layout of 89 indexed views. Every text view in the live,
 * finished and upcoming sections is filled from that single model on each pass.
 */
public class MatchItemBindingImpl extends MatchItemBinding {
    /**
     * Null: the layout has no includes for mapBindings to bind, so every slot holds a plain View
     * or null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 56 to 88 are views found only by id. Indices 0 to 55 are tagged views that the
     * constructor assigns and that executeBindings writes text to.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bit 0: matchDetail changed, bit 1: everything invalidated.
    private long mDirtyFlags;
    /**
     * Text views only this class writes to. Each one comes from a fixed slot in the bindings array
     * and is set in the constructor.
     */
    private final TextView liveOverText;
    /**
     * The live views use slots 10 to 18, all except 14, which goes to textView3.
     */
    private final TextView liveTeam1Score;
    private final TextView liveTeam1Overs;
    private final TextView liveTeam1Test;
    private final TextView liveTeam2Score;
    private final TextView liveTeam2Overs;
    private final TextView liveTeam2Test;
    private final TextView liveTestStatus;
    /**
     * favouriteText, momText and matchResultText use tagged slots 20, 21 and 22.
     */
    private final TextView favouriteText;
    private final TextView momText;
    private final TextView matchResultText;
    private final TextView finishOverText;
    /**
     * The finish views use slots 26 to 39, skipping 28, 31 and 36, which go to textView11,
     * textView12 and textView13 in the superclass.
     */
    private final TextView finishTeam1Score;
    private final TextView finishTeam2Score;
    private final TextView finishTeam2Overs;
    private final TextView finishTeam1Overs;
    private final TextView finishTeam1Runs;
    private final TextView finishTeam1Wickets;
    private final TextView finishTeam1Extras;
    private final TextView finishTeam2Wickets;
    private final TextView finishTeam2Extras;
    private final TextView finishTestScore;
    /**
     * upcomingMatchType and upcomingTeam2Name use slots 4 and 5. The other upcoming views use 40
     * to 55, skipping 41, 42, 44, 45, 46, 49 and 52, which go to superclass text views.
     */
    private final TextView upcomingMatchType;
    private final TextView upcomingTeam1Name;
    private final TextView upcomingMomText;
    private final TextView upcomingStatus;
    private final TextView upcomingResult;
    private final TextView upcomingTeam2Name;
    private final TextView upcomingVenue;
    private final TextView upcomingTime;
    private final TextView upcomingFavourite;
    private final TextView upcomingMatchLabel;
    private final TextView upcomingOvers;
    /**
     * teamOneLabel and teamTwoLabel use slots 7 and 8.
     */
    private final TextView teamOneLabel;
    private final TextView teamTwoLabel;
    // Views with ids, mapped to their index in the bindings array.
    static {
        // Built once when the class loads and shared by every instance; mapBindings only reads it.
        sViewsWithIds = new SparseIntArray();
        // Slots 56 to 69 hold the ids from ly_live through ll_live.
        sViewsWithIds.put(R.id.ly_live, 56);
        sViewsWithIds.put(R.id.txt_matchtype, 57);
        sViewsWithIds.put(R.id.live_odi_root, 58);
        sViewsWithIds.put(R.id.bat_img, 59);
        sViewsWithIds.put(R.id.team_1_logo_odi, 60);
        sViewsWithIds.put(R.id.team_2_logo_odi, 61);
        sViewsWithIds.put(R.id.ball_img, 62);
        sViewsWithIds.put(R.id.live_test_root, 63);
        sViewsWithIds.put(R.id.bat_img_test, 64);
        sViewsWithIds.put(R.id.team_1_logo_test, 65);
        sViewsWithIds.put(R.id.team_2_logo_test, 66);
        sViewsWithIds.put(R.id.ball_img_test, 67);
        sViewsWithIds.put(R.id.tv_needed_ball, 68);
        sViewsWithIds.put(R.id.ll_live, 69);
        // Slots 70 to 82 hold the ids from ly_finish through ll_finish.
        sViewsWithIds.put(R.id.ly_finish, 70);
        sViewsWithIds.put(R.id.txt_fin_matchtype, 71);
        sViewsWithIds.put(R.id.finish_odi_root, 72);
        sViewsWithIds.put(R.id.bat_img_fin, 73);
        sViewsWithIds.put(R.id.fin_team_1_logo_odi, 74);
        sViewsWithIds.put(R.id.fin_team_2_logo_odi, 75);
        sViewsWithIds.put(R.id.ball_img_fin, 76);
        sViewsWithIds.put(R.id.finish_test_root, 77);
        sViewsWithIds.put(R.id.batImgFinTest, 78);
        sViewsWithIds.put(R.id.fin_team_1_logo_test, 79);
        sViewsWithIds.put(R.id.fin_team_2_logo_test, 80);
        sViewsWithIds.put(R.id.ballImgFinTest, 81);
        sViewsWithIds.put(R.id.ll_finish, 82);
        // Slots 83 to 88 hold the ids from ly_upcoming through ll_upc.
        sViewsWithIds.put(R.id.ly_upcoming, 83);
        sViewsWithIds.put(R.id.txt_up_matchtype, 84);
        sViewsWithIds.put(R.id.teamFlag1, 85);
        sViewsWithIds.put(R.id.teamFlag2, 86);
        sViewsWithIds.put(R.id.txt_up_resulet_live, 87);
        sViewsWithIds.put(R.id.ll_upc, 88);
    }
    /**
     * 89 is the size of the bindings array and must exceed the highest index in use, which is 88
     * (ll_upc). Adding a view to the layout means raising it.
     */
    public MatchItemBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree once to fill the array. A slot whose view is not in the
        // inflated tree stays null, and the constructor's setTag calls on that field then throw
        // NullPointerException.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 89, MatchItemBindingImpl.sIncludes, MatchItemBindingImpl.sViewsWithIds));
    }
    /**
     * The casts passed to super must follow the MatchItemBinding constructor's parameter order
     * exactly. A wrong index either fails the cast or wires a different view into the field.
     */
    private MatchItemBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // For example, the first argument, slot 62 (ball_img), becomes imageView1, and
        // linearLayout7 receives slot 0, the root. Passing 0 as the local field count means no
        // observable fields are watched.
        super(bindingComponent, view, 0, (ImageView)bindings[62], (ImageView)bindings[76], (ImageView)bindings[81], (ImageView)bindings[67], (ImageView)bindings[59], (ImageView)bindings[73], (ImageView)bindings[78], (ImageView)bindings[64], (CircleImageView)bindings[74], (CircleImageView)bindings[79], (CircleImageView)bindings[75], (CircleImageView)bindings[80], (RelativeLayout)bindings[72], (RelativeLayout)bindings[77], (RelativeLayout)bindings[58], (RelativeLayout)bindings[63], (LinearLayout)bindings[82], (LinearLayout)bindings[69], (LinearLayout)bindings[88], (LinearLayout)bindings[70], (LinearLayout)bindings[56], (LinearLayout)bindings[83], (LinearLayout)bindings[0], (CircleImageView)bindings[60], (CircleImageView)bindings[65], (TextView)bindings[6], (CircleImageView)bindings[61], (CircleImageView)bindings[66], (TextView)bindings[9], (CircleImageView)bindings[85], (CircleImageView)bindings[86], (TextView)bindings[14], (TextView)bindings[19], (TextView)bindings[68], (TextView)bindings[2], (TextView)bindings[24], (TextView)bindings[23], (TextView)bindings[71], (TextView)bindings[42], (TextView)bindings[28], (TextView)bindings[31], (TextView)bindings[36], (TextView)bindings[41], (TextView)bindings[25], (TextView)bindings[1], (TextView)bindings[57], (TextView)bindings[45], (TextView)bindings[44], (TextView)bindings[84], (TextView)bindings[87], (TextView)bindings[46], (TextView)bindings[3], (TextView)bindings[49], (TextView)bindings[52]);
        // -1 marks every bit dirty while the fields are assigned. invalidateAll at the end
        // replaces it with bit 1.
        this.mDirtyFlags = -1L;
        this.liveOverText = (TextView)bindings[10];
        // The layout tag was only needed for mapBindings to find the view. Clearing it frees the
        // view's tag for other use.
        this.liveOverText.setTag(null);
        this.liveTeam1Score = (TextView)bindings[11];
        this.liveTeam1Score.setTag(null);
        this.liveTeam1Overs = (TextView)bindings[12];
        this.liveTeam1Overs.setTag(null);
        this.liveTeam1Test = (TextView)bindings[13];
        this.liveTeam1Test.setTag(null);
        this.liveTeam2Score = (TextView)bindings[15];
        this.liveTeam2Score.setTag(null);
        this.liveTeam2Overs = (TextView)bindings[16];
        this.liveTeam2Overs.setTag(null);
        this.liveTeam2Test = (TextView)bindings[17];
        this.liveTeam2Test.setTag(null);
        this.liveTestStatus = (TextView)bindings[18];
        this.liveTestStatus.setTag(null);
        this.favouriteText = (TextView)bindings[20];
        this.favouriteText.setTag(null);
        this.momText = (TextView)bindings[21];
        this.momText.setTag(null);
        this.matchResultText = (TextView)bindings[22];
        this.matchResultText.setTag(null);
        this.finishOverText = (TextView)bindings[26];
        this.finishOverText.setTag(null);
        this.finishTeam1Score = (TextView)bindings[27];
        this.finishTeam1Score.setTag(null);
        this.finishTeam2Score = (TextView)bindings[29];
        this.finishTeam2Score.setTag(null);
        this.finishTeam2Overs = (TextView)bindings[30];
        this.finishTeam2Overs.setTag(null);
        this.finishTeam1Overs = (TextView)bindings[32];
        this.finishTeam1Overs.setTag(null);
        this.finishTeam1Runs = (TextView)bindings[33];
        this.finishTeam1Runs.setTag(null);
        this.finishTeam1Wickets = (TextView)bindings[34];
        this.finishTeam1Wickets.setTag(null);
        this.finishTeam1Extras = (TextView)bindings[35];
        this.finishTeam1Extras.setTag(null);
        this.finishTeam2Wickets = (TextView)bindings[37];
        this.finishTeam2Wickets.setTag(null);
        this.finishTeam2Extras = (TextView)bindings[38];
        this.finishTeam2Extras.setTag(null);
        this.finishTestScore = (TextView)bindings[39];
        this.finishTestScore.setTag(null);
        this.upcomingMatchType = (TextView)bindings[4];
        this.upcomingMatchType.setTag(null);
        this.upcomingTeam1Name = (TextView)bindings[40];
        this.upcomingTeam1Name.setTag(null);
        this.upcomingMomText = (TextView)bindings[43];
        this.upcomingMomText.setTag(null);
        this.upcomingStatus = (TextView)bindings[47];
        this.upcomingStatus.setTag(null);
        this.upcomingResult = (TextView)bindings[48];
        this.upcomingResult.setTag(null);
        this.upcomingTeam2Name = (TextView)bindings[5];
        this.upcomingTeam2Name.setTag(null);
        this.upcomingVenue = (TextView)bindings[50];
        this.upcomingVenue.setTag(null);
        this.upcomingTime = (TextView)bindings[51];
        this.upcomingTime.setTag(null);
        this.upcomingFavourite = (TextView)bindings[53];
        this.upcomingFavourite.setTag(null);
        this.upcomingMatchLabel = (TextView)bindings[54];
        this.upcomingMatchLabel.setTag(null);
        this.upcomingOvers = (TextView)bindings[55];
        this.upcomingOvers.setTag(null);
        this.teamOneLabel = (TextView)bindings[7];
        this.teamOneLabel.setTag(null);
        this.teamTwoLabel = (TextView)bindings[8];
        this.teamTwoLabel.setTag(null);
        // Views held by MatchItemBinding get the same tag clearing as the local ones.
        this.linearLayout7.setTag(null);
        // Only the twenty superclass text views taken from tagged slots are cleared. The five text
        // views from id slots carry no binding tag to clear.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView18.setTag(null);
        this.textView19.setTag(null);
        this.textView22.setTag(null);
        this.textView23.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        // Links the root view back to this binding so DataBindingUtil.getBinding can find it from
        // the view.
        this.setRootTag(view);
        // Schedules the first full bind. Without it, the views keep the layout's default text
        // until setMatchDetail is called.
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // This local shadows the field, so in this method the field is reached only as
        // this.mDirtyFlags.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every view in this pass comes from the same model even if setMatchDetail
        // swaps it during the pass.
        final MatchDetailModel matchDetail = this.matchDetail;
        // All 28 locals start null and stay null unless the model is read below.
        String lambiOvers = null;
        String matchName = null;
        String liveScoreT2 = null;
        String m1Value = null;
        String finishTestScoreT2 = null;
        String finishScoreT1 = null;
        String liveTestOverT1 = null;
        String liveOverT2 = null;
        String liveTestScoreT1 = null;
        String mom = null;
        String finishOverT1 = null;
        String finishTestScoreT1 = null;
        String team2Label = null;
        String finishTestOverT1 = null;
        String favourit = null;
        String liveOverT1 = null;
        String m2Value = null;
        String result = null;
        String stTimestamp = null;
        String team1Label = null;
        String finishScoreT2 = null;
        String testOverT2Live = null;
        String liveTestScoreT2 = null;
        String liveScoreT1 = null;
        String matchNameVenue = null;
        String batTeam = null;
        String bowlTeam = null;
        String finishOverT2 = null;
        // With a null model every string stays null, and the block below still runs. Every view is
        // then passed null rather than keeping its previous text.
        if ((mDirtyFlags & 0x3L) != 0x0L && matchDetail != null) {
            lambiOvers = matchDetail.lambiOvers();
            matchName = matchDetail.matchName();
            // Several getters are called twice, into differently named locals: scoreT1, scoreT2,
            // overT1, overT2, testScoreT1Live, testOverT1Live and testScoreT2Live each fill one
            // live and one finish variable. Each pair therefore matches only if the getter returns
            // the same value both times.
            liveScoreT2 = matchDetail.scoreT2();
            m1Value = matchDetail.getM1();
            finishTestScoreT2 = matchDetail.testScoreT2Live();
            finishScoreT1 = matchDetail.scoreT1();
            liveTestOverT1 = matchDetail.testOverT1Live();
            liveOverT2 = matchDetail.overT2();
            liveTestScoreT1 = matchDetail.testScoreT1Live();
            mom = matchDetail.MOM();
            finishOverT1 = matchDetail.overT1();
            finishTestScoreT1 = matchDetail.testScoreT1Live();
            team2Label = matchDetail.getT2l();
            finishTestOverT1 = matchDetail.testOverT1Live();
            favourit = matchDetail.favourit();
            liveOverT1 = matchDetail.overT1();
            m2Value = matchDetail.getM2();
            result = matchDetail.getResult();
            stTimestamp = matchDetail.st_timestamp();
            team1Label = matchDetail.getT1l();
            finishScoreT2 = matchDetail.scoreT2();
            testOverT2Live = matchDetail.testOverT2Live();
            liveTestScoreT2 = matchDetail.testScoreT2Live();
            liveScoreT1 = matchDetail.scoreT1();
            matchNameVenue = matchDetail.matchNameVanue();
            batTeam = matchDetail.getBt();
            bowlTeam = matchDetail.getBot();
            finishOverT2 = matchDetail.overT2();
        }
        // Bits 0 and 1 (mask 0x3) both cause a full rewrite of every view. With a single model
        // there is no per-field dirtiness. For example, flags of 1 or 2 both pass.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // Some locals fill views in more than one section. For example, liveScoreT1 fills
            // liveTeam1Score and upcomingTeam2Name, and finishOverT1 fills finishOverText,
            // finishTeam1Overs and upcomingMatchType.
            TextViewBindingAdapter.setText(this.liveOverText, liveOverT1);
            TextViewBindingAdapter.setText(this.liveTeam1Score, liveScoreT1);
            TextViewBindingAdapter.setText(this.liveTeam1Overs, liveTestOverT1);
            TextViewBindingAdapter.setText(this.liveTeam1Test, liveTestScoreT1);
            TextViewBindingAdapter.setText(this.liveTeam2Score, liveScoreT2);
            TextViewBindingAdapter.setText(this.liveTeam2Overs, liveOverT2);
            TextViewBindingAdapter.setText(this.liveTeam2Test, liveTestScoreT2);
            TextViewBindingAdapter.setText(this.liveTestStatus, testOverT2Live);
            TextViewBindingAdapter.setText(this.favouriteText, favourit);
            // m1Value goes to momText and upcomingMatchLabel, and m2Value goes to matchResultText
            // and upcomingOvers.
            TextViewBindingAdapter.setText(this.momText, m1Value);
            TextViewBindingAdapter.setText(this.matchResultText, m2Value);
            TextViewBindingAdapter.setText(this.finishOverText, finishOverT1);
            TextViewBindingAdapter.setText(this.finishTeam1Score, finishScoreT1);
            TextViewBindingAdapter.setText(this.finishTeam2Score, finishScoreT2);
            TextViewBindingAdapter.setText(this.finishTeam2Overs, finishOverT2);
            TextViewBindingAdapter.setText(this.finishTeam1Overs, finishOverT1);
            TextViewBindingAdapter.setText(this.finishTeam1Runs, finishScoreT1);
            TextViewBindingAdapter.setText(this.finishTeam1Wickets, finishTestOverT1);
            TextViewBindingAdapter.setText(this.finishTeam1Extras, finishTestScoreT1);
            TextViewBindingAdapter.setText(this.finishTeam2Wickets, finishScoreT2);
            TextViewBindingAdapter.setText(this.finishTeam2Extras, finishOverT2);
            TextViewBindingAdapter.setText(this.finishTestScore, finishTestScoreT2);
            TextViewBindingAdapter.setText(this.upcomingMatchType, finishOverT1);
            TextViewBindingAdapter.setText(this.upcomingTeam1Name, testOverT2Live);
            TextViewBindingAdapter.setText(this.upcomingMomText, mom);
            // lambiOvers fills both upcomingStatus and upcomingVenue.
            TextViewBindingAdapter.setText(this.upcomingStatus, lambiOvers);
            TextViewBindingAdapter.setText(this.upcomingResult, team1Label);
            TextViewBindingAdapter.setText(this.upcomingTeam2Name, liveScoreT1);
            TextViewBindingAdapter.setText(this.upcomingVenue, lambiOvers);
            TextViewBindingAdapter.setText(this.upcomingTime, team2Label);
            TextViewBindingAdapter.setText(this.upcomingFavourite, favourit);
            TextViewBindingAdapter.setText(this.upcomingMatchLabel, m1Value);
            TextViewBindingAdapter.setText(this.upcomingOvers, m2Value);
            TextViewBindingAdapter.setText(this.teamOneLabel, liveScoreT2);
            TextViewBindingAdapter.setText(this.teamTwoLabel, liveOverT2);
            // One value can feed several views: batTeam fills five views (textView1, 3, 11, 13 and
            // 24). Changing a getter therefore changes every one of those views at once.
            TextViewBindingAdapter.setText(this.textView1, batTeam);
            // bowlTeam follows batTeam's pattern: textView2, 4, 12, 14 and 25 all receive it.
            TextViewBindingAdapter.setText(this.textView2, bowlTeam);
            TextViewBindingAdapter.setText(this.textView3, batTeam);
            TextViewBindingAdapter.setText(this.textView4, bowlTeam);
            // stTimestamp fills textView6, 7 and 18; matchName fills textView8, 16 and 19;
            // matchNameVenue fills textView15, 22 and 23; result fills only textView10.
            TextViewBindingAdapter.setText(this.textView6, stTimestamp);
            TextViewBindingAdapter.setText(this.textView7, stTimestamp);
            TextViewBindingAdapter.setText(this.textView8, matchName);
            TextViewBindingAdapter.setText(this.textView10, result);
            TextViewBindingAdapter.setText(this.textView11, batTeam);
            TextViewBindingAdapter.setText(this.textView12, bowlTeam);
            TextViewBindingAdapter.setText(this.textView13, batTeam);
            TextViewBindingAdapter.setText(this.textView14, bowlTeam);
            TextViewBindingAdapter.setText(this.textView15, matchNameVenue);
            TextViewBindingAdapter.setText(this.textView16, matchName);
            TextViewBindingAdapter.setText(this.textView18, stTimestamp);
            TextViewBindingAdapter.setText(this.textView19, matchName);
            TextViewBindingAdapter.setText(this.textView22, matchNameVenue);
            TextViewBindingAdapter.setText(this.textView23, matchNameVenue);
            TextViewBindingAdapter.setText(this.textView24, batTeam);
            TextViewBindingAdapter.setText(this.textView25, bowlTeam);
        }
    }
    /**
     * True from construction until the first pass, because invalidateAll leaves bit 1 set. It is
     * true again after each setMatchDetail until the next pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public void setMatchDetail(final MatchDetailModel matchDetail) {
        // The field is written before the bit is set, so the pass that the bit triggers already
        // sees the new model. A null model is accepted, and the next pass then writes null to
        // every view.
        this.matchDetail = matchDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Id 7 is the same id that setVariable routes here.
        this.notifyPropertyChanged(7);
        // requestRebind schedules executeBindings for later instead of running it here. Bits set
        // by further calls before that pass are handled in the same pass.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 7 returns false, telling the caller the variable was not applied. A
        // value that is not a MatchDetailModel throws ClassCastException at the cast.
        if (7 == variableId) {
            setMatchDetail((com.velviza.model.MatchDetailModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observables are registered, so this always reports no
        // change.
        return false;
    }

    /**
     * Assigns instead of ORing, so a pending bit 0 is dropped. That is harmless because the 0x3
     * mask treats bit 0 and bit 1 alike: 1 becomes 2 and still passes.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Schedules the full pass; the first call comes from the constructor.
        this.requestRebind();
    }
}
