/*
 * Concrete binding for the single-text layout. It maps the root and one text view and, on each
 * pass with a dirty bit set, copies the inherited text field into that view. setVariable accepts
 * no id, so no value can be supplied through the generic variable path.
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

public class SingleTextBindingImpl extends SingleTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootView;
    private long mDirtyFlags = -1L;

    public SingleTextBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Two slots: 0 is the root and 1 is the text view. With no ID table, both are located by
        // mapBindings.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                0,
                (TextView) bindings[1]);
        // Clears the mapping tag on the text view before the root is read from slot 0.
        this.textView.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so every variable is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * This class sets only bit 0x2, here, so a changed text is bound only after invalidateAll runs.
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
        // Bits are copied and zeroed under the lock, so the pending state is cleared before the
        // view is written.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // text is read once for this pass; a null value clears the view.
        String text = this.text;


        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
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

}
