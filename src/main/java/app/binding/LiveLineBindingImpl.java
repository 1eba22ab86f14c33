/*
 * Shows one title string in liveLineText. setText stores mText, sets flag 1 and requests a rebind;
 * invalidateAll sets flag 2 instead. executeBindings then takes and clears the flags under the
 * lock and writes mText when either flag is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds item_liveline: the root (slot 0) and the tagged title (slot 1).
 */
public class LiveLineBindingImpl extends LiveLineBinding {
    /**
     * Flag 1 comes from setText and flag 2 from invalidateAll. The -1 stands only until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public LiveLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LiveLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // liveLineText was found by its layout tag, so that tag is cleared as well.
        this.liveLineText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a null mText is written even if setText is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 3 passes for either flag, for example 1 after setText or 2 after invalidateAll;
        // mText, possibly null, is then written.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(liveLineText, mText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setText(String text) {
        // mText is written outside the lock; only the flag update is synchronized.
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 17 is the same id that setVariable routes to setText.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            // A value that is not a String throws ClassCastException at this cast.
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending flag 1; that is harmless because mask
            // 3 treats both flags alike.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
