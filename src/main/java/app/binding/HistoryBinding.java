/*
 * Declares the views of one over-ball row as public final fields and holds the HistoryModel a
 * subclass binds. A subclass passes the twelve views to the constructor and implements
 * setHistoryModel; getHistoryModel only returns what that subclass stored in mHistory. inflate
 * goes through the registered mapper for item_over_ball to build the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviza.model.HistoryModel;

import falcon.cricketlive.line.score.R;

/**
 * Base binding for one ball of an over (item_over_ball). Subclasses bind the seven model texts;
 * the adapter fills the ball, time, favourite team and over views itself.
 */
public abstract class HistoryBinding extends ViewDataBinding {
    public final TextView bsnView;
    public final TextView favTeamText;
    public final TextView m2View;
    public final TextView m1View;
    public final LinearLayout matchTypeView;
    public final TextView messageText;
    public final TextView currentOverView;
    public final TextView overText;
    public final TextView session1View;
    public final TextView session2View;
    public final TextView timeText;
    public final TextView scoreHistoryView;

    /**
     * Null until a subclass stores a model here.
     */
    protected HistoryModel mHistory;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it. The views are stored in parameter order, so a subclass must pass them in exactly
     * this order; since eleven parameters share the TextView type, a swap still compiles but wires
     * the wrong view.
     */
    protected HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bsnView, TextView favTeamText, TextView m2View, TextView m1View,
            LinearLayout matchTypeView, TextView messageText, TextView currentOverView,
            TextView overText, TextView session1View, TextView session2View, TextView timeText,
            TextView scoreHistoryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bsnView = bsnView;
        this.favTeamText = favTeamText;
        this.m2View = m2View;
        this.m1View = m1View;
        this.matchTypeView = matchTypeView;
        this.messageText = messageText;
        this.currentOverView = currentOverView;
        this.overText = overText;
        this.session1View = session1View;
        this.session2View = session2View;
        this.timeText = timeText;
        this.scoreHistoryView = scoreHistoryView;
    }

    public abstract void setHistoryModel(HistoryModel history);

    public HistoryModel getHistoryModel() {
        return mHistory;
    }

    /**
     * inflateInternal returns whatever binding the mapper creates for item_over_ball; assigning it
     * to HistoryBinding throws ClassCastException if the mapper returns another type.
     */
    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_over_ball, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
