/*
 * Supplies the concrete row binding. It resolves the nine row views by id into fixed slots once
 * and passes them to the base constructor. It never binds data, so every binding callback reports
 * nothing pending and nothing handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import falcon.cricketlive.line.score.R;

/**
 * Binds rank_p_w_l_nr_pts_nrr: its views are found by id and no variable is bound.
 */
public class PointTableRowBindingImpl extends PointTableRowBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the nine views take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_teamname, 1);
        sViewsWithIds.put(R.id.txt_played, 2);
        sViewsWithIds.put(R.id.txt_won, 3);
        sViewsWithIds.put(R.id.txt_lost, 4);
        sViewsWithIds.put(R.id.txt_noResult, 5);
        sViewsWithIds.put(R.id.txt_points, 6);
        sViewsWithIds.put(R.id.txt_netRunRate, 7);
        sViewsWithIds.put(R.id.teamFlag, 8);
        sViewsWithIds.put(R.id.saprator, 9);
    }

    public PointTableRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root plus the nine ids; a new view needs a new slot number and a
        // higher count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PointTableRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its view must have in the layout; a view of another type
        // makes this throw ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (CircleImageView) bindings[8], (View) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
