/*
 * Exposes a player row's divider, image and four text views, and inflates item_player into a
 * binding of this type. It declares no variables, so the views are filled by the code that holds
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import falcon.cricketlive.line.score.R;

public abstract class PlayerItemBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView playerImage;
    public final TextView playerNameText;
    public final TextView playerStatusText;
    public final TextView playerStyleText;
    public final TextView wicketCountText;

    /**
     * Arguments are stored one-to-one: wc becomes wicketCountText, and the divider is typed as a
     * plain View. PlayerBinding passes slots 6, 1, 2, 4, 3 and 5 in that order.
     */
    protected PlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView playerImage
        , TextView playerName
        , TextView playerStatus
        , TextView playerStyle
        , TextView wc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.playerImage = playerImage;
        this.playerNameText = playerName;
        this.playerStatusText = playerStatus;
        this.playerStyleText = playerStyle;
        this.wicketCountText = wc;
    }
    /**
     * Uses DataBindingUtil's default component, which may be null.
     */
    public static PlayerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates item_player and returns its binding, attached to root only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_player, root, attachToRoot, bindingComponent);
    }
}
