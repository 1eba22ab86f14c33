/*
 * Binds a player row that has no variables. Its six child views are found by id rather than by
 * binding tag, and executeBindings only clears the dirty mask, so the views keep whatever the
 * layout or outside code puts in them. The constructor's invalidateAll sets bit 0x1 and schedules
 * that empty pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import falcon.cricketlive.line.score.R;

public class PlayerBinding extends PlayerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to a slot in the array that mapBindings returns. For example,
     * R.id.playerImage lands in slot 1 and R.id.divider_plyr in slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.playerImage, 1);
        sViewsWithIds.put(R.id.playerName, 2);
        sViewsWithIds.put(R.id.playerStyle, 3);
        sViewsWithIds.put(R.id.playerStatus, 4);
        sViewsWithIds.put(R.id.wc, 5);
        sViewsWithIds.put(R.id.divider_plyr, 6);
    }
    // views
    private final android.widget.LinearLayout root0;

    public PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are seven slots: slot 0 is the root LinearLayout found by tag, and slots 1 to 6
        // come from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.root0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the views found by id are left untouched.
        this.root0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write, so a pass only resets the mask, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
