/*
 * Base type for a fall-of-wicket row binding: it keeps one RelativeLayout and a String variable.
 * Its inflate methods turn item_fallofwicket into a binding of this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import falcon.cricketlive.line.score.R;

/**
 * Base binding for a fall-of-wicket row. Only the inner RelativeLayout rootView is exposed.
 */
public abstract class FallOfWicketBinding extends ViewDataBinding {
    public final RelativeLayout rootView;

    // variables
    protected String mFallOfWicket;

    /**
     * The RelativeLayout argument is stored in rootView, while _root goes to the superclass.
     */
    protected FallOfWicketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = root;
    }
    /**
     * The setter is abstract, and getFallOfWicket only returns mFallOfWicket, so the value stays
     * null until a subclass writes it.
     */
    public abstract void setFallOfWicket(String fallOfWicket);

    public String getFallOfWicket() {
        return mFallOfWicket;
    }

    /**
     * Uses DataBindingUtil's default component, which may be null.
     */
    public static FallOfWicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FallOfWicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates item_fallofwicket with the given component. attachToRoot decides whether the
        // view joins root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_fallofwicket, root, attachToRoot, bindingComponent);
    }
}
