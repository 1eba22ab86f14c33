/*
 * Abstract binding for an over list item that exposes five views as public final fields and offers
 * static inflation of the item_over_list layout. inflate passes the default binding component to
 * inflateWithComponent, which asks ViewDataBinding.inflateInternal for that layout's binding and
 * casts it to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import falcon.cricketlive.line.score.R;

public abstract class OverListItemBinding extends ViewDataBinding {

    public final ImageView ivUpDown;

    public final RelativeLayout overLayout;

    public final LinearLayout llOverDetail;

    public final RecyclerView rvOverBall;

    public final TextView overText;

    /**
     * Parameter names differ from the field names: upDownImage is stored in ivUpDown,
     * overDetailLayout in llOverDetail and overBallList in rvOverBall.
     */
    protected OverListItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView upDownImage,
            RelativeLayout overLayout,
            LinearLayout overDetailLayout,
            RecyclerView overBallList,
            TextView overText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivUpDown = upDownImage;
        this.overLayout = overLayout;
        this.llOverDetail = overDetailLayout;
        this.rvOverBall = overBallList;
        this.overText = overText;
    }

    public static OverListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverListItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fails with ClassCastException if the binding created for this layout is not an
        // OverListItemBinding.
        return (OverListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_over_list, root, attachToRoot, bindingComponent);
    }

}
