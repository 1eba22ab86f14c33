/*
 * Concrete binding for a session-history row that reads three strings from the current model and
 * writes them into the matching text views in one pass. Setting the model or invalidating only
 * marks a bit and requests a rebind. executeBindings takes the bits under the lock, and a null
 * model clears all three texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velviza.model.SessionHistoryModel;

/**
 * Binds the SessionHistoryModel strings. Bit 0x1 is set by setSessionHistory and 0x2 by
 * invalidateAll.
 */
public class SessionHistoryItemBindingImpl extends SessionHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ID table is needed: all four views (the root and three texts) are located by mapBindings
     * in a four-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootView;
    private long mDirtyFlags = -1L;

    public SessionHistoryItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SessionHistoryItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 2 becomes sopnText, slot 3 spassText and slot 1 soText, so slot order differs from
        // parameter order.
        super(
                component,
                root,
                0,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.sopnText.setTag(null);
        this.spassText.setTag(null);
        this.soText.setTag(null);
        setRootTag(root);

        // Called last, so the first pass runs only after rootView and all text fields are
        // assigned.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 16 maps to the session history model; other ids are declined with false.
        if (16 == variableId) {
            setSessionHistory((com.velviza.model.SessionHistoryModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Overwrites pending bits with 0x2, which the 0x3 checks in executeBindings still accept.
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
        synchronized (this) {
            // Because the flags are copied and cleared under the lock, a setter call made during
            // this pass sets a new bit and triggers its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SessionHistoryModel sessionHistory = this.sessionHistory;
        String spass = null, sopn = null, so = null;

        // Example: calling setSessionHistory on a fresh binding before its first pass gives flags
        // 0x3, so the getters run once and all three views are written.
        if ((dirtyFlags & 3L) != 0) {
            if (sessionHistory != null) {
                sopn = sessionHistory.getSopn();
                spass = sessionHistory.getSpass();
                so = sessionHistory.getSo();
            }
        }


        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.sopnText, sopn);
            TextViewBindingAdapter.setText(this.spassText, spass);
            TextViewBindingAdapter.setText(this.soText, so);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setSessionHistory(@Nullable SessionHistoryModel SessionHistory) {
        // The model is stored before 0x1 is marked, so the scheduled pass reads the new value.
        this.sessionHistory = SessionHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

}
