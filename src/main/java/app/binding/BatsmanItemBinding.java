/*
 * Declares the batting row's seven public text views and the Batorder variable, and inflates the
 * item_batsman layout into a binding of this type. A subclass supplies setBatorder and the pass
 * that writes the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviza.model.scorecard.Batorder;

import falcon.cricketlive.line.score.R;

public abstract class BatsmanItemBinding extends ViewDataBinding {
    public final TextView ballsText;
    public final TextView foursText;
    public final TextView outText;
    public final TextView playerNameText;
    public final TextView runsText;
    public final TextView sixesText;
    public final TextView strikeRateText;

    // variables
    protected Batorder mBatorder;

    /**
     * The arguments come in the order fours, sixes, balls, name, out, runs, strike rate, which
     * differs from the field order. Each argument is stored in its matching field, so a caller
     * must pass views in exactly this order.
     */
    protected BatsmanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fours
        , TextView sixes
        , TextView balls
        , TextView playerName
        , TextView out
        , TextView runs
        , TextView strikeRate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foursText = fours;
        this.sixesText = sixes;
        this.ballsText = balls;
        this.playerNameText = playerName;
        this.outText = out;
        this.runsText = runs;
        this.strikeRateText = strikeRate;
    }
    /**
     * BatsmanBinding's version stores the value in mBatorder, the field getBatorder returns.
     */
    public abstract void setBatorder(Batorder batorder);

    public Batorder getBatorder() {
        return mBatorder;
    }

    /**
     * Uses the default binding component, whatever DataBindingUtil currently holds, which may be
     * null.
     */
    public static BatsmanItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BatsmanItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates item_batsman and returns the binding for it, attached to root
        // only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_batsman, root, attachToRoot, bindingComponent);
    }
}
