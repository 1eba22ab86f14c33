/*
 * Fills seven text views of a history row from one HistoryModel through the Android data binding
 * runtime. A caller passes the model to setHistoryModel, or to setVariable with id 4. Either path
 * stores it, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads the
 * model's getters and pushes each string into its view. mDirtyFlags is the only state shared
 * between the setters and executeBindings, and every access to it holds the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviza.model.HistoryModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import falcon.cricketlive.line.score.R;

/**
 * HistoryBinding supplies the view fields and mHistory; this subclass adds dirty tracking and the
 * copying of model values into views.
 */
public class HistoryBindingImpl extends HistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The five views listed here are located by their layout ID and stored at slots 8 to 12 of
        // the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.tvBallRun, 9);
        sViewsWithIds.put(R.id.fTeamName, 10);
        sViewsWithIds.put(R.id.rlSession, 11);
        sViewsWithIds.put(R.id.tvOver, 12);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 2 before any pass
     * runs, and executeBindings only tests the low two bits.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public HistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 13 slots: slot 0 is the root, slots 8
        // to 12 come from sViewsWithIds, and slots 1 to 7 hold the views the layout marks for
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to a widget type, so a layout whose view types differ fails here with
        // ClassCastException. The 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[10],
                (TextView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[11],
                (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[12],
                (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[1]);
        // These tag clears must follow the super call, because the fields they read are assigned
        // there.
        this.bsnView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.m2View.setTag(null);
        this.m1View.setTag(null);
        this.session1View.setTag(null);
        this.currentOverView.setTag(null);
        this.session2View.setTag(null);
        this.scoreHistoryView.setTag(null);
        setRootTag(root);
        // Kept last so the first pass is scheduled only after every field above has been assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A setter that runs after this
        // point sets its bit in the cleared word and gets a later pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String session1 = null;
        String history = null;
        String s2 = null;
        String session2 = null;
        String currentOver = null;
        String bsn = null;
        String m1 = null;
        HistoryModel historyModel = mHistory;

        // Bit 1 comes from setHistoryModel and bit 2 from invalidateAll. Either one refreshes all
        // seven texts, and a null model sends null to each.
        if ((dirtyFlags & 3L) != 0) {
            if (historyModel != null) {
                session1 = historyModel.getSession_1();
                m1 = historyModel.getM1();
                session2 = historyModel.getSession_2();
                s2 = historyModel.getM2();
                bsn = historyModel.getBsn();
                currentOver = historyModel.getCurrentover();
                history = historyModel.scorehistory();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // Every view is written in any pass that passes the mask, even when its value did not
            // change. Note that s2 comes from getM2 and feeds m2View.
            TextViewBindingAdapter.setText(bsnView, bsn);
            TextViewBindingAdapter.setText(m2View, s2);
            TextViewBindingAdapter.setText(m1View, m1);
            TextViewBindingAdapter.setText(session1View, session1);
            TextViewBindingAdapter.setText(currentOverView, currentOver);
            TextViewBindingAdapter.setText(session2View, session2);
            TextViewBindingAdapter.setText(scoreHistoryView, history);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setHistoryModel(@Nullable HistoryModel history) {
        this.mHistory = history;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setHistoryModel((com.velviza.model.HistoryModel) variable);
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
        // This assigns rather than ORs, so a pending bit 1 is replaced by 2. Both fall under mask
        // 3, so the next pass still refreshes everything.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
