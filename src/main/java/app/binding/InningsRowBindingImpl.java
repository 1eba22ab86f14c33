/*
 * Binds the item_innings row without any data. mapBindings finds the root and tvInnings, and the
 * constructor clears the root's tag and keeps tvInnings. Every binding hook is a no-op, so
 * tvInnings only shows text that code holding this binding sets directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import falcon.cricketlive.line.score.R;

/**
 * Binds item_innings, an innings row: its title view is found by id and no variable is bound.
 */
public class InningsRowBindingImpl extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvInnings is found by id at slot 1, and slot 0 is the root, so mapBindings needs an
        // array of 2.
        sViewsWithIds.put(R.id.tvInnings, 1);
    }

    public final TextView tvInnings;

    public InningsRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InningsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        tvInnings = (TextView) bindings[1];
        setRootTag(root);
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
        // No variable id is accepted, so every call reports the variable as not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
