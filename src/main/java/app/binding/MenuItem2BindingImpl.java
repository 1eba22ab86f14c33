/*
 * Concrete binding for item_menu2 that copies title into the label TextView. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import falcon.cricketlive.line.score.R;

public class MenuItem2BindingImpl extends MenuItem2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the divider's id at slot 2 so mapBindings places that view there.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bit 0: title changed, bit 1: everything invalidated.
    private long mDirtyFlags;
    private final LinearLayout root;
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.divider, 2);
    }
    public MenuItem2BindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the label and 2 is the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, MenuItem2BindingImpl.sIncludes, MenuItem2BindingImpl.sViewsWithIds));
    }
    private MenuItem2BindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (View)bindings[2], (TextView)bindings[1]);
        // Starts at -1, but invalidateAll below overwrites it with 2, so the first executeBindings
        // writes the label.
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
        (this.root = (LinearLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Reading and clearing together means a setTitle made during the write sets a fresh bit
        // and requests another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.title;
        // Example: a new binding after setTitle holds 2|1 = 3, and 3 & 3 != 0, so the text is set.
        // A later run with flags 0 skips it.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            // A value that is not a String fails this cast with ClassCastException.
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which still keeps any pending title write, since 2 passes
            // the 0x3 mask.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
