/*
 * Holds the bowler row's container and six text views plus the Bowlorder variable, and inflates
 * item_bowler into a binding of this type. BowlerBinding provides setBowlorder and the code that
 * fills the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviza.model.scorecard.Bowlorder;

import falcon.cricketlive.line.score.R;

public abstract class BowlerItemBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final TextView bowlerNameText;
    public final TextView economyText;
    public final TextView maidenOversText;
    public final TextView oversText;
    public final TextView runsText;
    public final TextView wicketsText;

    // variables
    protected Bowlorder mBowlorder;

    /**
     * The root argument is stored as a public field for callers, while _root goes only to the
     * superclass. The six text views follow in a fixed order that callers must match.
     */
    protected BowlerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , TextView bowlerName
        , TextView economy
        , TextView maidenOvers
        , TextView overs
        , TextView runs
        , TextView wickets
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.bowlerNameText = bowlerName;
        this.economyText = economy;
        this.maidenOversText = maidenOvers;
        this.oversText = overs;
        this.runsText = runs;
        this.wicketsText = wickets;
    }
    /**
     * BowlerBinding's version stores the value in mBowlorder, the field getBowlorder returns.
     */
    public abstract void setBowlorder(Bowlorder bowlorder);

    public Bowlorder getBowlorder() {
        return mBowlorder;
    }

    /**
     * Delegates with the default component from DataBindingUtil, which may be null if none was
     * set.
     */
    public static BowlerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BowlerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates item_bowler and returns its binding. attachToRoot decides whether the new view
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bowler, root, attachToRoot, bindingComponent);
    }
}
