/*
 * Copies eight strings from an InfoModel into infoText1 to infoText8; every other view of the info
 * layout is only mapped into the fields InfoBinding declares. The constructor maps 45 slots from
 * the inflated tree, hands 44 to the superclass and keeps slot 0, the outer FrameLayout. It then
 * calls invalidateAll so that a first pass runs. setInfo and setVariable with id 5 store the
 * model, set bit 1 of mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * flags under the instance lock before reading the model once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.custom.CircularProgressBar;
import com.velviza.model.InfoModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import falcon.cricketlive.line.score.R;

public class InfoBindingImpl extends InfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 9 to 44 are views found by ID. Slots 1 to 8, absent from this table, are the eight
        // text views the layout marks for binding, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootContainer, 9);
        sViewsWithIds.put(R.id.teamname, 10);
        sViewsWithIds.put(R.id.team_1_logo_info, 11);
        sViewsWithIds.put(R.id.teamname1, 12);
        sViewsWithIds.put(R.id.team_2_logo_info, 13);
        sViewsWithIds.put(R.id.info_format, 14);
        sViewsWithIds.put(R.id.seriesName, 15);
        sViewsWithIds.put(R.id.match_name, 16);
        sViewsWithIds.put(R.id.date_time, 17);
        sViewsWithIds.put(R.id.veneue, 18);
        sViewsWithIds.put(R.id.toss, 19);
        sViewsWithIds.put(R.id.status, 20);
        sViewsWithIds.put(R.id.umpire, 21);
        sViewsWithIds.put(R.id.thirdUmpire, 22);
        sViewsWithIds.put(R.id.matchreferee, 23);
        // The layout's view must carry exactly the app's R.id.line1.
        sViewsWithIds.put(R.id.line1, 24);
        sViewsWithIds.put(R.id.lt1, 25);
        sViewsWithIds.put(R.id.rvTeamform1, 26);
        sViewsWithIds.put(R.id.lt2, 27);
        sViewsWithIds.put(R.id.rvTeamform2, 28);
        sViewsWithIds.put(R.id.team_1_logo, 29);
        sViewsWithIds.put(R.id.team_name_1, 30);
        sViewsWithIds.put(R.id.headtohead, 31);
        sViewsWithIds.put(R.id.team_2_logo, 32);
        sViewsWithIds.put(R.id.team_name_2, 33);
        sViewsWithIds.put(R.id.progress_bar, 34);
        sViewsWithIds.put(R.id.perbattingfirstwon, 35);
        sViewsWithIds.put(R.id.battingteam, 36);
        sViewsWithIds.put(R.id.progress_bar2, 37);
        sViewsWithIds.put(R.id.perbowlingfirstwon, 38);
        sViewsWithIds.put(R.id.battingteam1, 39);
        sViewsWithIds.put(R.id.t1, 40);
        sViewsWithIds.put(R.id.won, 41);
        sViewsWithIds.put(R.id.t2, 42);
        sViewsWithIds.put(R.id.progressBar_info, 43);
        sViewsWithIds.put(R.id.noDataFoundView_info, 44);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 2, which
     * still triggers the first full binding.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;

    public InfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 45 covers the root, the eight bound texts and 36 ID-mapped views. It
        // must exceed 44, the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private InfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow InfoBinding's parameter order, not slot order. For example, slot 36
        // (battingteam) is the fourth view, battingTeam, and slot 9 is rootContainer. A cast that
        // does not match the layout's widget throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[7], (TextView) bindings[36], (TextView) bindings[39],
                (TextView) bindings[8], (TextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[31],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[14],
                (LinearLayout) bindings[24], (TextView) bindings[6], (TextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[25], (androidx.appcompat.widget.AppCompatTextView) bindings[27],
                (TextView) bindings[16], (TextView) bindings[23], (TextView) bindings[44],
                (TextView) bindings[35], (TextView) bindings[38], (CircularProgressBar) bindings[34],
                (CircularProgressBar) bindings[37], (ProgressBar) bindings[43], (LinearLayout) bindings[9],
                (RecyclerView) bindings[26], (RecyclerView) bindings[28], (TextView) bindings[15],
                (TextView) bindings[20], (TextView) bindings[40], (TextView) bindings[42],
                (CircleImageView) bindings[29], (CircleImageView) bindings[11], (CircleImageView) bindings[32],
                (CircleImageView) bindings[13], (TextView) bindings[30], (TextView) bindings[33],
                (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[22],
                (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[41]);
        // Tags are cleared only on the eight bound texts and the root; views in slots 9 to 44 are
        // not touched.
        this.infoText1.setTag(null);
        this.infoText2.setTag(null);
        this.infoText3.setTag(null);
        this.infoText4.setTag(null);
        this.infoText5.setTag(null);
        this.infoText6.setTag(null);
        this.infoText7.setTag(null);
        this.infoText8.setTag(null);
        // rootFrame comes from slot 0, the layout's outermost view, and this cast fails if that
        // view is not a FrameLayout.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass finds all views in
        // place.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed in one locked step. A setInfo racing on another thread
        // leaves its bit for a following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String avg1stiscr = null;
        String avg2stiscr = null;
        String matchWonBat = null;
        String matchWonBowl = null;
        String highestChased = null;
        String highestTotal = null;
        String lowestChased = null;
        String lowestTotal = null;
        InfoModel info = mInfo;

        // Mask 3 covers bit 1, set by setInfo, and bit 2, set by invalidateAll. Either one refreshes
        // all eight texts.
        if ((dirtyFlags & 3L) != 0) {
            // With a null model all eight locals stay null, and each view receives null.
            if (info != null) {
                // The read order does not matter; the pairing below does. For example,
                // getHighest_chased feeds infoText5, getHighest_t feeds infoText6, and getLowest_t
                // feeds infoText8.
                lowestChased = info.getLowest_chased();
                avg1stiscr = info.getAvg1stiscr();
                matchWonBowl = info.getMatch_won_bowl1st();
                matchWonBat = info.getMatch_won_bat1st();
                highestChased = info.getHighest_chased();
                lowestTotal = info.getLowest_t();
                avg2stiscr = info.getAvg2stiscr();
                highestTotal = info.getHighest_t();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text equals what the view
            // already shows, so repeated passes with the same model leave the views alone.
            TextViewBindingAdapter.setText(infoText1, avg1stiscr);
            TextViewBindingAdapter.setText(infoText2, avg2stiscr);
            TextViewBindingAdapter.setText(infoText3, matchWonBat);
            TextViewBindingAdapter.setText(infoText4, matchWonBowl);
            TextViewBindingAdapter.setText(infoText5, highestChased);
            TextViewBindingAdapter.setText(infoText6, highestTotal);
            TextViewBindingAdapter.setText(infoText7, lowestChased);
            TextViewBindingAdapter.setText(infoText8, lowestTotal);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and executeBindings use.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setInfo(@Nullable InfoModel info) {
        this.mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setInfo((com.velviza.model.InfoModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Marks every binding as dirty and schedules a full rebind.
    public void invalidateAll() {
        // Assigning 2 replaces any pending bit 1, and both lie within mask 3, so the next pass
        // refreshes all eight texts.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
