/*
 * Shows one bowler's figures. A Bowlorder handed to setBowlorder or setVariable is stored, a dirty
 * bit is set and a rebind is scheduled, and executeBindings then copies six values into six text
 * views. The mask is guarded by the object's lock: bit 0x1 marks a new Bowlorder and bit 0x2 a
 * full invalidation. Calling invalidateAll at the end of the constructor makes the first pass run
 * even if no Bowlorder arrives, which leaves every view blank.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velviza.model.scorecard.Bowlorder;

public class BowlerBinding extends BowlerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public BowlerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects seven views by their binding tags, indices 0 to 6. Nothing is found
        // by id or through included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The layout fixes each view's slot: bindings[0] is the LinearLayout passed as root, then
     * bindings[1] name, bindings[2] overs, bindings[3] maidens, bindings[4] runs, bindings[5]
     * wickets and bindings[6] economy.
     */
    private BowlerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // this.root is the LinearLayout field, while the plain root passed to setRootTag below is
        // the constructor's View argument.
        this.root.setTag(null);
        this.bowlerNameText.setTag(null);
        this.economyText.setTag(null);
        this.maidenOversText.setTag(null);
        this.oversText.setTag(null);
        this.runsText.setTag(null);
        this.wicketsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed atomically, so a setBowlorder that races with this pass
        // re-marks the binding and causes one more pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sname1 = null;
        java.lang.String runsString = null;
        java.lang.String economyString1 = null;
        java.lang.String oversString1 = null;
        java.lang.String wicketsString = null;
        java.lang.String maiden_oversString = null;
        // A single read of the field keeps all six views consistent with one Bowlorder.
        com.velviza.model.scorecard.Bowlorder bowlorder = mBowlorder;

        // 0x3 covers 0x1 from setBowlorder and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Object runs = null;
                java.lang.Object wickets = null;
                java.lang.Object sname = null;
                java.lang.Object economy = null;
                java.lang.Object maiden_overs2 = null;
                java.lang.Object overs = null;

                // A null Bowlorder leaves all six strings null, which empties every text view.
                if (bowlorder != null) {
                    // read bowlorder.getRuns()
                    runs = bowlorder.getRuns();
                    // read bowlorder.getWickets()
                    wickets = bowlorder.getWickets();
                    // read bowlorder.getSname()
                    sname = bowlorder.getSname();
                    // read bowlorder.getEconomy()
                    economy = bowlorder.getEconomy();
                    // read bowlorder.getMaiden_overs()
                    maiden_overs2 = bowlorder.getMaiden_overs();
                    // read bowlorder.getOvers()
                    overs = bowlorder.getOvers();
                }


                // read bowlorder.getRuns().toString()
                runsString = ((runs) != null) ? (runs).toString() : null;
                // read bowlorder.getWickets().toString()
                wicketsString = ((wickets) != null) ? (wickets).toString() : null;
                // read bowlorder.getSname().toString()
                sname1 = ((sname) != null) ? (sname).toString() : null;
                // read bowlorder.getEconomy().toString()
                economyString1 = ((economy) != null) ? (economy).toString() : null;
                // read bowlorder.getMaiden_overs().toString()
                maiden_oversString = ((maiden_overs2) != null) ? (maiden_overs2).toString() : null;
                // read bowlorder.getOvers().toString()
                oversString1 = ((overs) != null) ? (overs).toString() : null;
        }
        // The toString conversions above mean that, for example, getWickets() returning 3 shows
        // "3", while a null result stays null and blanks its view.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each setter call touches only its own view, so their order does not matter.
            TextViewBindingAdapter.setText(this.bowlerNameText, sname1);
            TextViewBindingAdapter.setText(this.economyText, economyString1);
            TextViewBindingAdapter.setText(this.maidenOversText, maiden_oversString);
            TextViewBindingAdapter.setText(this.oversText, oversString1);
            TextViewBindingAdapter.setText(this.runsText, runsString);
            TextViewBindingAdapter.setText(this.wicketsText, wicketsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Stores the Bowlorder, sets bit 0x1, notifies listeners of property id 3 and schedules a
     * pass. The views update only when that pass runs.
     */
    @Override
    public void setBowlorder(Bowlorder bowlorder) {
        this.mBowlorder = bowlorder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, that is, between a set or invalidate call and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the only one accepted, matching the id that setBowlorder notifies. Other ids
        // return false, and a value that is not a Bowlorder throws ClassCastException at the cast.
        if (3 == variableId) {
            setBowlorder((com.velviza.model.scorecard.Bowlorder) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so nothing is observed and this never reports
        // a change.
        return false;
    }


    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2, replacing the all-ones start value. The 0x3 test in
            // executeBindings still passes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
