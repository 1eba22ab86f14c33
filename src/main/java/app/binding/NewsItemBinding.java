/*
 * Declares the views of the item_news layout and its NewsModel variable, and offers inflate
 * methods that build a binding from R.layout.item_news. The three-argument inflate adds
 * DataBindingUtil's default component and delegates to the four-argument form. That form calls
 * ViewDataBinding.inflateInternal with the layout id. Subclasses implement setNews, and getNews
 * returns whatever was last stored in mNews.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velviza.model.NewsModel;

import falcon.cricketlive.line.score.R;

public abstract class NewsItemBinding extends ViewDataBinding {

    /**
     * cardBig and cardSmall are found by the IDs card_big and card_small.
     */
    @NonNull
    public final CardView cardBig;
    @NonNull
    public final CardView cardSmall;
    @NonNull
    public final TextView bigNewsDesc;
    @NonNull
    public final ImageView bigImage;
    @NonNull
    public final ImageView smallImage;
    /**
     * This view is found by R.id.root_view. It is not the binding's root, which
     * NewsItemBindingImpl keeps as rootLayout2.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView smallNewsDesc;
    @NonNull
    public final TextView newsTime;
    @NonNull
    public final TextView bigNewsTime;
    @NonNull
    public final TextView newsTitle;

    /**
     * This field is null until setNews stores a model. NewsItemBindingImpl reports changes under
     * property id 10.
     */
    @Bindable
    protected NewsModel mNews;

    /**
     * The parameter order must match the cast arguments in NewsItemBindingImpl, because several
     * neighbouring parameters share a type and a swap would compile.
     */
    protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardBig,
                              CardView cardSmall, TextView bigNewsDesc, ImageView bigImage, ImageView smallImage,
                              RelativeLayout rootLayout, TextView smallNewsDesc, TextView newsTime,
                              TextView bigNewsTime, TextView newsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBig = cardBig;
        this.cardSmall = cardSmall;
        this.bigNewsDesc = bigNewsDesc;
        this.bigImage = bigImage;
        this.smallImage = smallImage;
        this.rootLayout = rootLayout;
        this.smallNewsDesc = smallNewsDesc;
        this.newsTime = newsTime;
        this.bigNewsTime = bigNewsTime;
        this.newsTitle = newsTitle;
    }

    /**
     * The implementation also marks the binding dirty. Writing mNews directly would not trigger a
     * pass.
     */
    public abstract void setNews(@Nullable NewsModel news);

    public NewsModel getNews() {
        return mNews;
    }

    /**
     * attachToRoot true adds the inflated view to root. With a null root, attachToRoot is ignored
     * by LayoutInflater.
     */
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed on to inflateInternal, which gives it to the binding, for example to
     * supply binding adapters.
     */
    @NonNull
    @Deprecated
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // The result is whatever binding the runtime creates for item_news, returned as a
        // NewsItemBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
    }
}
