package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import falcon.cricketlive.line.score.R;

/**
 * Base binding for item_menu with a single label view. text holds the string that setTitle binds
 * into it.
 */
public abstract class MenuItemBinding extends ViewDataBinding {
    public final TextView label;
    protected String text;
    protected MenuItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
    /**
     * Sets the text value, not the label view field.
     */
    public abstract void setTitle(final String p0);

    public String getTitle() {
        return text;
    }
    public static MenuItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        return (MenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
    }
}
