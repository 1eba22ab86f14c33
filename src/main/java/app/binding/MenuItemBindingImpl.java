/*
 * Concrete binding for item_menu that copies the stored text into the label TextView. setTitle
 * records the value, flags bit 0 and requests a rebind. invalidateAll sets bit 1. executeBindings
 * clears the flags under the object lock and calls setText when either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MenuItemBindingImpl extends MenuItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id, so the root and label reach their slots through mapBindings
     * without an id table.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // Bit 0: text changed, bit 1: everything invalidated.
    private long mDirtyFlags;
    private final LinearLayout root;
    public MenuItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, MenuItemBindingImpl.sIncludes, MenuItemBindingImpl.sViewsWithIds));
    }
    private MenuItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
        (this.root = (LinearLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Clearing here while holding the lock lets a concurrent setTitle re-flag the binding
            // for a later pass.
            this.mDirtyFlags = 0L;
        }
        final String text = this.text;
        // Example: after construction the flags are 2, and 2 & 3 = 2, so the label gets text even
        // if it is still null.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public void setTitle(final String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 9, that setVariable accepts for this variable.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a non-String value throws ClassCastException on the
        // cast.
        if (9 == variableId) {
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
            // Overwrites any pending bit 0, which is harmless because 2 alone still passes the 0x3
            // check in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
