/*
 * Fills a batting scorecard row from a single Batorder. setBatorder or setVariable stores the
 * object, marks a dirty bit and schedules a rebind, and executeBindings later reads the stored
 * object and writes seven text views. A 64-bit dirty mask, shared under the object's own lock,
 * records whether a pass is owed: bit 0x1 comes from a new Batorder and bit 0x2 from
 * invalidateAll. The constructor ends by calling invalidateAll, so the first scheduled pass writes
 * every view even if no Batorder is ever set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviza.model.scorecard.Batorder;

public class BatsmanBinding extends BatsmanItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout root0;

    public BatsmanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and returns an eight-slot array, indices 0 to 7,
        // filled from the views' binding tags. No included layouts and no id-only views are
        // declared, hence both nulls.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The layout, not the argument order, fixes each view's array index. For example bindings[4]
     * becomes foursText and bindings[1] becomes playerNameText, while slot 0 holds the outer
     * LinearLayout kept in root0.
     */
    private BatsmanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.root0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings used to find these views, so the
        // tags are free for other use.
        this.root0.setTag(null);
        this.foursText.setTag(null);
        this.sixesText.setTag(null);
        this.ballsText.setTag(null);
        this.playerNameText.setTag(null);
        this.outText.setTag(null);
        this.runsText.setTag(null);
        this.strikeRateText.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a setBatorder that arrives during
        // this pass sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sixesString = null;
        java.lang.String snameString = null;
        java.lang.String strike_rateString = null;
        java.lang.String runsString = null;
        java.lang.String ballsString = null;
        java.lang.String outStr = null;
        java.lang.String foursString = null;
        // Reading the field once ties every view in a pass to the same Batorder, even if
        // setBatorder replaces it meanwhile.
        com.velviza.model.scorecard.Batorder batorder = mBatorder;

        // 0x3 covers 0x1 from setBatorder and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Object sixesObject = null;
                java.lang.Object snameObject = null;
                java.lang.Object strikeRateObject = null;
                java.lang.Object runsObject = null;
                java.lang.Object ballsObject = null;
                java.lang.Object foursObject = null;

                // With a null Batorder every string stays null and each text view is cleared, so a
                // reused row shows no stale figures.
                if (batorder != null) {
                    // read batorder.getSixes()
                    sixesObject = batorder.getSixes();
                    // read batorder.getSname()
                    snameObject = batorder.getSname();
                    // read batorder.getStrike_rate()
                    strikeRateObject = batorder.getStrike_rate();
                    // read batorder.getRuns()
                    runsObject = batorder.getRuns();
                    // read batorder.getBalls()
                    ballsObject = batorder.getBalls();
                    // read batorder.out_str()
                    outStr = batorder.out_str();
                    // read batorder.getFours()
                    foursObject = batorder.getFours();
                }


                // Each value becomes text only through toString. For example, if getRuns() returns
                // 45 the view shows "45", while a null getter result leaves the view blank.
                // out_str() already returns a String and is used as is.
                sixesString = ((sixesObject) != null) ? (sixesObject).toString() : null;
                snameString = ((snameObject) != null) ? (snameObject).toString() : null;
                strike_rateString = ((strikeRateObject) != null) ? (strikeRateObject).toString() : null;
                runsString = ((runsObject) != null) ? (runsObject).toString() : null;
                ballsString = ((ballsObject) != null) ? (ballsObject).toString() : null;
                foursString = ((foursObject) != null) ? (foursObject).toString() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The order of these calls has no effect, because each view receives only its own
            // value.
            TextViewBindingAdapter.setText(this.ballsText, ballsString);
            TextViewBindingAdapter.setText(this.foursText, foursString);
            TextViewBindingAdapter.setText(this.outText, outStr);
            TextViewBindingAdapter.setText(this.playerNameText, snameString);
            TextViewBindingAdapter.setText(this.runsText, runsString);
            TextViewBindingAdapter.setText(this.sixesText, sixesString);
            TextViewBindingAdapter.setText(this.strikeRateText, strike_rateString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Stores the new Batorder, then sets bit 0x1, notifies listeners of property id 2 and
     * schedules a pass. The views change only when that pass runs, not when this method returns.
     */
    @Override
    public void setBatorder(Batorder batorder) {
        this.mBatorder = batorder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this is true from a setBatorder or invalidateAll
            // until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is accepted, the same id announced by setBatorder. Any other id returns false
        // with nothing stored, and a value of another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setBatorder((com.velviza.model.scorecard.Batorder) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero observed local fields, so no field change can mark it
        // dirty.
        return false;
    }


    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the all-ones start value with 0x2. 0x2 alone
            // still passes the 0x3 test in executeBindings, so a full pass runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
