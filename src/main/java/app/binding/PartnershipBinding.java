/*
 * Fills a partnership row from a Partnership object. setPartnership or setVariable stores the
 * object, marks bit 0x1 and schedules a rebind, and executeBindings then writes two player names
 * and a score into three text views. The dirty mask is shared under the object's lock, and
 * invalidateAll sets bit 0x2. The constructor calls invalidateAll last, so the first pass always
 * runs.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviza.model.scorecard.Partnership;

public class PartnershipBinding extends PartnershipItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public PartnershipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four binding slots, indices 0 to 3, are collected from the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The slots map as bindings[0] container, bindings[1] first player, bindings[2] score and
     * bindings[3] second player. These are passed in the superclass's argument order: container,
     * score, name1, name2.
     */
    private PartnershipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.scoreText.setTag(null);
        this.player1Text.setTag(null);
        this.player2Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared together, so a setPartnership during the pass sets its bit
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String p2name1 = null;
        java.lang.String score1 = null;
        java.lang.String p1name1 = null;
        com.velviza.model.scorecard.Partnership partnership = this.mPartnership;

        // 0x3 covers 0x1 from setPartnership and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {


                // These getters return strings directly, with no toString step. A null Partnership
                // leaves all three null and clears the views.
                if (partnership != null) {
                    // read partnership.getP1name()
                    p1name1 = partnership.getP1name();
                    // read partnership.getP2name()
                    p2name1 = partnership.getP2name();
                    // read partnership.score()
                    score1 = partnership.score();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each call sets one view; the score text is shown exactly as score() returns it.
            TextViewBindingAdapter.setText(this.scoreText, score1);
            TextViewBindingAdapter.setText(this.player1Text, p1name1);
            TextViewBindingAdapter.setText(this.player2Text, p2name1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Stores the Partnership, sets bit 0x1, announces property id 11 and schedules a pass. The
     * views change only when that pass runs.
     */
    @Override
    public void setPartnership(Partnership partnership) {
        this.mPartnership = partnership;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any bit is set, from a set or invalidate call until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11, the one setPartnership announces, is accepted. Other ids return false, and a
        // value of another type fails the cast.
        if (11 == variableId) {
            setPartnership((com.velviza.model.scorecard.Partnership) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever triggers a rebind.
        return false;
    }


    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2, which still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
