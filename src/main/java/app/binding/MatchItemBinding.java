/*
 * Declares the match card's views as public final fields and holds the MatchDetailModel that a
 * subclass binds. MatchItemBindingImpl maps the item_match layout and passes all 54 views to the
 * constructor in its parameter order. It implements setMatchDetail to store the model in
 * matchDetail and schedule a pass, and writes text into twenty of the textView fields. inflate
 * reaches that subclass through the registered mapper.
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

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.MatchDetailModel;

import falcon.cricketlive.line.score.R;

/**
 * Base binding for a match card (item_match) with its live, finished and upcoming sections. Views
 * are numbered per type in constructor order; linearLayout7 is the root.
 */
public abstract class MatchItemBinding extends ViewDataBinding {
    /**
     * In MatchItemBindingImpl, imageView1 to imageView8 come from id slots 62, 76, 81, 67, 59, 73,
     * 78 and 64, with ball_img first.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    /**
     * circleImage1 to circleImage4 come from slots 74, 79, 75 and 80, the fin_team logo ids.
     */
    public final CircleImageView circleImage1;
    public final CircleImageView circleImage2;
    public final CircleImageView circleImage3;
    public final CircleImageView circleImage4;
    /**
     * relativeLayout1 to relativeLayout4 come from slots 72, 77, 58 and 63.
     */
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    /**
     * linearLayout1 to linearLayout6 come from slots 82, 69, 88, 70, 56 and 83.
     */
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    /**
     * Taken from slot 0; MatchItemBindingImpl's constructor clears its tag.
     */
    public final LinearLayout linearLayout7;
    /**
     * circleImage5 and circleImage6 come from slots 60 and 65.
     */
    public final CircleImageView circleImage5;
    public final CircleImageView circleImage6;
    /**
     * Taken from tagged slot 6 and written with batTeam on every pass.
     */
    public final TextView textView1;
    /**
     * circleImage7 and circleImage8 come from slots 61 and 66.
     */
    public final CircleImageView circleImage7;
    public final CircleImageView circleImage8;
    public final TextView textView2;
    /**
     * circleImage9 and circleImage10 come from slots 85 and 86, the teamFlag1 and teamFlag2 ids.
     */
    public final CircleImageView circleImage9;
    public final CircleImageView circleImage10;
    /**
     * Most textView fields come from tagged slots and get text on each pass. textView5, 9, 17, 20
     * and 21 instead come from id slots 68, 71, 57, 84 and 87, and the binding never writes them.
     */
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;

    /**
     * Null until a model is set. setMatchDetail in MatchItemBindingImpl writes it, and each
     * executeBindings reads it once at the start.
     */
    protected MatchDetailModel matchDetail;

    /**
     * This parameter order is the contract with MatchItemBindingImpl's super call. Many parameters
     * share a type, so swapping two of them still compiles but silently wires the wrong views.
     */
    protected MatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            ImageView imageView8,
            CircleImageView circleImage1,
            CircleImageView circleImage2,
            CircleImageView circleImage3,
            CircleImageView circleImage4,
            RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4,
            LinearLayout linearLayout1,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            LinearLayout linearLayout5,
            LinearLayout linearLayout6,
            LinearLayout linearLayout7,
            CircleImageView circleImage5,
            CircleImageView circleImage6,
            TextView textView1,
            CircleImageView circleImage7,
            CircleImageView circleImage8,
            TextView textView2,
            CircleImageView circleImage9,
            CircleImageView circleImage10,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            TextView textView10,
            TextView textView11,
            TextView textView12,
            TextView textView13,
            TextView textView14,
            TextView textView15,
            TextView textView16,
            TextView textView17,
            TextView textView18,
            TextView textView19,
            TextView textView20,
            TextView textView21,
            TextView textView22,
            TextView textView23,
            TextView textView24,
            TextView textView25) {
        // MatchItemBindingImpl passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.circleImage1 = circleImage1;
        this.circleImage2 = circleImage2;
        this.circleImage3 = circleImage3;
        this.circleImage4 = circleImage4;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.circleImage5 = circleImage5;
        this.circleImage6 = circleImage6;
        this.textView1 = textView1;
        this.circleImage7 = circleImage7;
        this.circleImage8 = circleImage8;
        this.textView2 = textView2;
        this.circleImage9 = circleImage9;
        this.circleImage10 = circleImage10;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
    }

    /**
     * MatchItemBindingImpl's version stores the model, sets dirty bit 0 and requests a rebind.
     */
    public abstract void setMatchDetail(MatchDetailModel matchDetail);

    /**
     * Returns the last model stored, possibly null.
     */
    public MatchDetailModel getMatchDetail() {
        return matchDetail;
    }

    /**
     * The registered mapper resolves item_match to the concrete subclass; with attachToRoot true
     * the card is added to root.
     */
    public static MatchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_match, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
