/*
 * Abstract data-binding base for a layout with one text view; it holds that view and a protected
 * text string that subclasses copy into it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected String text;

    protected SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
