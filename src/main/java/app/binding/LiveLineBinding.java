/*
 * Holds the title TextView and the last string given to setText. LiveLineBindingImpl's setText
 * stores it in mText and schedules the write, and getText reads mText back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import falcon.cricketlive.line.score.R;

/**
 * Base binding for one tab of the match screen's strip (item_liveline): its title in liveLineText.
 */
public abstract class LiveLineBinding extends ViewDataBinding {
    public final TextView liveLineText;
    /**
     * Null until setText is called.
     */
    protected String mText;

    protected LiveLineBinding(Object bindingComponent, View root, int localFieldCount, TextView liveLineText) {
        super(bindingComponent, root, localFieldCount);
        this.liveLineText = liveLineText;
    }

    public abstract void setText(String text);

    public String getText() {
        return mText;
    }

    /**
     * The registered mapper builds the concrete subclass for item_liveline; with attachToRoot true
     * the row is added to root.
     */
    public static LiveLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_liveline, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
