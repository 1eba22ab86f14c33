/*
 * Concrete binding for the finished-match row. It locates every view of the inflated layout, keeps
 * a dirty-bit field, and copies strings from the current MatchDetailModel into the text views when
 * the runtime runs executeBindings. setMatchDetail and invalidateAll only mark bits and request a
 * rebind; executeBindings takes and clears those bits under the object lock, reads the model
 * outside it, then writes all texts in one pass. The image, logo, root-layout and match-type views
 * are handed to the base class but never written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.MatchDetailModel;

import falcon.cricketlive.line.score.R;

/**
 * Writes MatchDetailModel strings into the finished-match row. Bit 0x1 is set by setMatchDetail
 * and 0x2 by invalidateAll. Either bit rebinds every text at once.
 */
public class FinishedMatchItemBindingImpl extends FinishedMatchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout IDs to slots 22 to 34 of the bindings array that the private constructor
        // unpacks. Slots 0 to 21 are located by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_finish, 22);
        sViewsWithIds.put(R.id.txt_fin_matchtype, 23);
        sViewsWithIds.put(R.id.finish_odi_root, 24);
        sViewsWithIds.put(R.id.bat_img_fin, 25);
        sViewsWithIds.put(R.id.fin_team_1_logo_odi, 26);
        sViewsWithIds.put(R.id.fin_team_2_logo_odi, 27);
        sViewsWithIds.put(R.id.ball_img_fin, 28);
        sViewsWithIds.put(R.id.finish_test_root, 29);
        sViewsWithIds.put(R.id.batImgFinTest, 30);
        sViewsWithIds.put(R.id.fin_team_1_logo_test, 31);
        sViewsWithIds.put(R.id.fin_team_2_logo_test, 32);
        sViewsWithIds.put(R.id.ballImgFinTest, 33);
        sViewsWithIds.put(R.id.ll_finish, 34);
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final TextView overOne;
    @NonNull
    private final TextView scoreOne;
    @NonNull
    private final TextView testOverOne;
    @NonNull
    private final TextView testScoreOne;
    @NonNull
    private final TextView scoreTwo;
    @NonNull
    private final TextView overTwo;
    @NonNull
    private final TextView testScoreTwo;
    @NonNull
    private final TextView testOverTwo;
    @NonNull
    private final TextView momText;
    @NonNull
    private final TextView overOneView;
    @NonNull
    private final TextView scoreOneView;
    @NonNull
    private final TextView scoreTwoView;
    @NonNull
    private final TextView overTwoView;
    /**
     * -1 lasts only until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 35 slots, one per indexed view (0 to 34), which the private
     * constructor then unpacks.
     */
    public FinishedMatchItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 35, sIncludes, sViewsWithIds));
    }

    private FinishedMatchItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order. For example, slot 28
        // becomes ballImage, slot 22 becomes lyFinish and slot 3 becomes venue.
        super(
                component,
                root,
                0,
                (ImageView) bindings[28],
                (ImageView) bindings[33],
                (ImageView) bindings[25],
                (ImageView) bindings[30],
                (CircleImageView) bindings[26],
                (CircleImageView) bindings[31],
                (CircleImageView) bindings[27],
                (CircleImageView) bindings[32],
                (RelativeLayout) bindings[24],
                (RelativeLayout) bindings[29],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[22],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[23],
                (TextView) bindings[20],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[14],
                (TextView) bindings[19],
                (TextView) bindings[3]);
        // Slots 0, 4, 5, 7, 8, 10 to 13, 15 to 18 and 21 are kept as private fields, and
        // executeBindings is their only writer.
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the reference is held
        // in a field.
        this.rootView.setTag(null);
        this.overOne = (TextView) bindings[10];
        this.overOne.setTag(null);
        this.scoreOne = (TextView) bindings[11];
        this.scoreOne.setTag(null);
        this.testOverOne = (TextView) bindings[12];
        this.testOverOne.setTag(null);
        this.testScoreOne = (TextView) bindings[13];
        this.testScoreOne.setTag(null);
        this.scoreTwo = (TextView) bindings[15];
        this.scoreTwo.setTag(null);
        this.overTwo = (TextView) bindings[16];
        this.overTwo.setTag(null);
        this.testScoreTwo = (TextView) bindings[17];
        this.testScoreTwo.setTag(null);
        this.testOverTwo = (TextView) bindings[18];
        this.testOverTwo.setTag(null);
        this.momText = (TextView) bindings[21];
        this.momText.setTag(null);
        this.overOneView = (TextView) bindings[4];
        this.overOneView.setTag(null);
        this.scoreOneView = (TextView) bindings[5];
        this.scoreOneView.setTag(null);
        this.scoreTwoView = (TextView) bindings[7];
        this.scoreTwoView.setTag(null);
        this.overTwoView = (TextView) bindings[8];
        this.overTwoView.setTag(null);
        // Base-class views that receive text also have their tags cleared. The image, logo, layout
        // and match-type views are left as mapped.
        this.matchDate.setTag(null);
        this.matchName.setTag(null);
        this.mom.setTag(null);
        this.batting.setTag(null);
        this.bowling.setTag(null);
        this.battingTwo.setTag(null);
        this.bowlingTwo.setTag(null);
        this.venue.setTag(null);
        // setRootTag stores this binding on the root view, which lets the runtime return the same
        // binding object for that view later.
        setRootTag(root);

        // Runs after every view field is assigned, so the first scheduled pass never meets an
        // unset field.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the match detail variable. A value of another type fails the cast with
        // ClassCastException, and any other id returns false to signal it was not handled.
        if (7 == variableId) {
            setMatchDetail((com.velviza.model.MatchDetailModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable model fields are registered (local field count 0), so field-change
        // callbacks never trigger a rebind.
        return false;
    }


    /**
     * Overwrites the flags with 0x2 rather than ORing, which drops a pending 0x1. Both bits lead
     * to the same full rebind, so no update is lost.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed inside the lock. A setter running during this pass therefore
        // sets a fresh bit and gets its own rebind instead of being erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model reference is read once, so every text in this pass comes from the same object
        // even if the setter runs concurrently.
        MatchDetailModel matchDetail = this.matchDetail;
        // Every string starts as null. With a null model the pass still runs, and each of the 21
        // text writes below clears its view.
        String overOne = null, testOverOne = null, st_timestamp = null, matchName = null, mom = null;
        String testScoreTwo = null, scoreTwo = null, scoreOne = null, testOverTwo = null;
        String momText = null, vanue = null, bt = null, overT1= null, bot= null, overT2= null, overTwo = null, testScoreOne = null;

        // Example: after construction plus one setMatchDetail call before the first pass, flags
        // are 0x2 | 0x1 = 0x3. Since 0x3 & 0x3 is nonzero, all fifteen getters run once.
        if ((dirtyFlags & 0b11L) != 0L) {
            if (matchDetail != null) {
                testScoreOne = matchDetail.testScoreT1Live();
                matchName = matchDetail.matchName();
                testOverOne = matchDetail.testOverT1Live();
                st_timestamp = matchDetail.st_timestamp();
                // getMom and MOM are separate getters. The first feeds the mom view and the second
                // feeds momText.
                mom = matchDetail.getMom();
                testScoreTwo = matchDetail.testScoreT2Live();
                scoreTwo = matchDetail.scoreT2();
                scoreOne = matchDetail.scoreT1();
                testOverTwo = matchDetail.testOverT2Live();
                momText = matchDetail.MOM();
                vanue = matchDetail.matchNameVanue();
                bt = matchDetail.getBt();
                overT1 = matchDetail.overT1();
                bot = matchDetail.getBot();
                overT2 = matchDetail.overT2();
                // overOne and overTwo each feed two views below, the plain one and its
                // View-suffixed twin.
                overOne = overT1;
                overTwo = overT2;
            }
        }

        // Uses the same 0x3 mask as the read step, so reading and writing always happen together.
        // A pass with neither bit set changes no view.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.overOne, overOne);
            TextViewBindingAdapter.setText(this.scoreOne, scoreOne);
            TextViewBindingAdapter.setText(this.testOverOne, testOverOne);
            TextViewBindingAdapter.setText(this.testScoreOne, testScoreOne);
            TextViewBindingAdapter.setText(this.scoreTwo, scoreTwo);
            TextViewBindingAdapter.setText(this.overTwo, overTwo);
            TextViewBindingAdapter.setText(this.testScoreTwo, testScoreTwo);
            TextViewBindingAdapter.setText(this.testOverTwo, testOverTwo);
            TextViewBindingAdapter.setText(this.momText, momText);
            // Each View-suffixed field repeats its partner's value; scoreOne and scoreTwo are
            // likewise written to two views each.
            TextViewBindingAdapter.setText(this.overOneView, overOne);
            TextViewBindingAdapter.setText(this.scoreOneView, scoreOne);
            TextViewBindingAdapter.setText(this.scoreTwoView, scoreTwo);
            TextViewBindingAdapter.setText(this.overTwoView, overTwo);
            // The date view receives the st_timestamp string unchanged; no formatting is applied
            // here.
            TextViewBindingAdapter.setText(this.matchDate, st_timestamp);
            TextViewBindingAdapter.setText(this.matchName, matchName);
            TextViewBindingAdapter.setText(this.mom, mom);
            // bt fills both batting and battingTwo, and bot fills both bowling and bowlingTwo.
            TextViewBindingAdapter.setText(this.batting, bt);
            TextViewBindingAdapter.setText(this.bowling, bot);
            TextViewBindingAdapter.setText(this.battingTwo, bt);
            TextViewBindingAdapter.setText(this.bowlingTwo, bot);
            TextViewBindingAdapter.setText(this.venue, vanue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until a pass clears the flags, and again after any
            // setter call or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setMatchDetail(@Nullable MatchDetailModel MatchDetail) {
        // The reference is stored outside the lock; only the flag update is synchronized.
        this.matchDetail = MatchDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 7, the same id setVariable accepts, before the rebind
        // is requested.
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings instead of running it. Several setter calls
        // before the next pass therefore merge into one pass.
        super.requestRebind();
    }

}
