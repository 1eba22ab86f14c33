/*
 * Concrete binding for a single-label row built on FallOfWicketBinding. It maps a root
 * LinearLayout, the label, and a RelativeLayout passed up to the base class, then copies the
 * stored string into the label on each pass. setFallOfWicket stores the string and marks it dirty;
 * executeBindings snapshots and clears the flags under the lock before writing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import falcon.cricketlive.line.score.R;

/**
 * Binds the fall-of-wicket string from mFallOfWicket into label. Bit 0x1 is set by setFallOfWicket
 * and 0x2 by invalidateAll; the binding checks both.
 */
public class TextItemBinding extends FallOfWicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView label;
    private long mDirtyFlags = -1L;

    public TextItemBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the label, and 2 is the layout with ID rootView from
        // the table below.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Only slot 2 goes to the base constructor; the root and label stay private to this class.
        super(
                component,
                root,
                0,
                (RelativeLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 14 takes a String; a value of any other type fails the cast.
        if (14 == variableId) {
            setFallOfWicket((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Overwrites pending bits with 0x2, which still passes the 0x3 check in executeBindings.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The string is read once after the flags are cleared; a null value clears the label.
        String fallOfWicket = this.mFallOfWicket;
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.label, fallOfWicket);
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
    public void setFallOfWicket(@Nullable String FallOfWicket) {
        // Stored before the bit is set, so the pass that follows sees this value.
        this.mFallOfWicket = FallOfWicket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    static {
        // Slot 2 is the only view located by ID; slots 0 and 1 are located by mapBindings without
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 2);
    }
}
