/*
 * Base binding for a ranking row. It holds an avatar, a divider, a container and five text views,
 * plus two variables: a RankingModel and a Boolean selection flag. It inflates item_ranking into a
 * binding of this type. The setters for both variables are abstract, so how the values reach the
 * views is left to a subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.RankingModel;

import falcon.cricketlive.line.score.R;

public abstract class RankingItemBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final View divider;
    public final TextView detailText;
    public final TextView nameText;
    public final TextView pointsText;
    public final TextView rankText;
    public final TextView ratingText;
    public final LinearLayout llRoot;

    // variables
    protected RankingModel mRanking;
    /**
     * This is a boxed Boolean, so besides true and false it can be null, which is what
     * getIsSelected returns before any value is set.
     */
    protected Boolean mSelected;

    /**
     * The root argument is stored as llRoot, and each other view goes to the field with the
     * matching meaning. Callers must pass the views in this order, divider first.
     */
    protected RankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , LinearLayout root
        , CircleImageView avatar
        , TextView rank
        , TextView name
        , TextView detail
        , TextView points
        , TextView rating
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.llRoot = root;
        this.avatar = avatar;
        this.rankText = rank;
        this.nameText = name;
        this.detailText = detail;
        this.pointsText = points;
        this.ratingText = rating;
    }
    public abstract void setRanking(RankingModel ranking);

    public RankingModel getRanking() {
        return mRanking;
    }

    /**
     * The accessor pair is named IsSelected while the field is mSelected; getIsSelected reads that
     * field.
     */
    public abstract void setIsSelected(Boolean selected);

    public Boolean getIsSelected() {
        return mSelected;
    }

    /**
     * Uses DataBindingUtil's default component, which may be null.
     */
    public static RankingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RankingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates item_ranking and returns the binding for it, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_ranking, root, attachToRoot, bindingComponent);
    }
}
