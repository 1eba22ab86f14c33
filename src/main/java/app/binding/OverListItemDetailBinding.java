/*
 * Concrete binding for the over list item with no bound variables. It maps the inflated views into
 * slots, passes slots 1 to 5 to OverListItemBinding, and keeps a dirty flag only to report pending
 * work. invalidateAll sets the flag and requests a rebind, while executeBindings just clears it,
 * since there is no data to write.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class OverListItemDetailBinding extends OverListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes 1 to 5; slot 0 is the root layout, so mapBindings is asked for
     * six slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(falcon.cricketlive.line.score.R.id.llOver, 1);
        sViewsWithIds.put(falcon.cricketlive.line.score.R.id.txtOver, 2);
        sViewsWithIds.put(falcon.cricketlive.line.score.R.id.ivUpDown, 3);
        sViewsWithIds.put(falcon.cricketlive.line.score.R.id.llOverDetail, 4);
        sViewsWithIds.put(falcon.cricketlive.line.score.R.id.rvOverBall, 5);
    }

    // views
    private final RelativeLayout rootLayout;
    // 0x1: full rebind; this layout binds no variables
    private long mDirtyFlags = -1L;


    public OverListItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OverListItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the up/down image, 1 the over layout,
        // 4 the detail layout, 5 the ball list and 2 the over text.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[5],
                (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1, so this reports pending bindings even before invalidateAll
            // replaces it with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
