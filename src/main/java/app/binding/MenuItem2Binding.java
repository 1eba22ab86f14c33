/*
 * Abstract data-binding holder for the item_menu2 layout. It exposes the divider and label views
 * and a title variable that the subclass writes into the label. getTitle returns the last value
 * stored in title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import falcon.cricketlive.line.score.R;

public abstract class MenuItem2Binding extends ViewDataBinding {
    public final View divider;
    public final TextView label;
    protected String title;
    protected MenuItem2Binding(final Object bindingComponent, final View root, final int localFieldCount, final View divider, final TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.label = label;
    }
    /**
     * The implementation stores the value in title and requests a rebind, so getTitle reflects the
     * new value before the label is updated.
     */
    public abstract void setTitle(final String p0);

    public String getTitle() {
        return title;
    }
    /**
     * Uses the default binding component. The overload below casts whatever inflateInternal
     * returns for item_menu2 to this type.
     */
    public static MenuItem2Binding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuItem2Binding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        return (MenuItem2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_menu2, root, attachToRoot, component);
    }
}
