/*
 * Exposes the partnership row's container and three text views plus the Partnership variable, and
 * inflates item_partnership into a binding of this type. PartnershipBinding supplies the setter
 * and the code that fills the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviza.model.scorecard.Partnership;

import falcon.cricketlive.line.score.R;

public abstract class PartnershipItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView player1Text;
    public final TextView player2Text;
    public final TextView scoreText;

    // variables
    protected Partnership mPartnership;

    /**
     * The score view comes second among the arguments and is stored in scoreText. playerName1Text
     * and playerName2Text go to player1Text and player2Text, so callers must follow this argument
     * order.
     */
    protected PartnershipItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView scoreText
        , TextView playerName1Text
        , TextView playerName2Text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.player1Text = playerName1Text;
        this.scoreText = scoreText;
        this.player2Text = playerName2Text;
    }
    /**
     * PartnershipBinding stores the value in mPartnership, the field getPartnership returns.
     */
    public abstract void setPartnership(Partnership partnership);

    public Partnership getPartnership() {
        return mPartnership;
    }

    /**
     * Passes the default component from DataBindingUtil, which may be null.
     */
    public static PartnershipItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartnershipItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates item_partnership and returns its binding, attached to root only if attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_partnership, root, attachToRoot, bindingComponent);
    }
}
