/*
 * Declares the abstract data-binding type for a finished-match list row. It holds final references
 * to the row's images, team logos, its two alternative root layouts and its score, player and
 * venue text views, plus the MatchDetailModel being shown. A subclass receives these views from
 * the runtime and implements setMatchDetail to store the model and refresh the texts. Callers get
 * an instance through inflate, which expands the item_finished layout with the default binding
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.MatchDetailModel;

import falcon.cricketlive.line.score.R;

public abstract class FinishedMatchItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ballImage;

    @NonNull
    public final ImageView ballImageTest;

    @NonNull
    public final ImageView batImage;

    @NonNull
    public final ImageView batImageTest;

    @NonNull
    public final CircleImageView team1LogoOdi;

    @NonNull
    public final CircleImageView team1LogoTest;

    @NonNull
    public final CircleImageView team2LogoOdi;

    @NonNull
    public final CircleImageView team2LogoTest;

    @NonNull
    public final RelativeLayout odiRoot;

    @NonNull
    public final RelativeLayout testRoot;

    @NonNull
    public final LinearLayout llFinish;

    @NonNull
    public final LinearLayout lyFinish;

    @NonNull
    public final TextView matchDate;

    @NonNull
    public final TextView matchName;

    @NonNull
    public final TextView matchType;

    @NonNull
    public final TextView mom;

    @NonNull
    public final TextView batting;

    @NonNull
    public final TextView bowling;

    @NonNull
    public final TextView battingTwo;

    @NonNull
    public final TextView bowlingTwo;

    @NonNull
    public final TextView venue;

    /**
     * In FinishedMatchItemBindingImpl this is assigned by setMatchDetail and read once per binding
     * pass; it stays null until a model is set.
     */
    protected MatchDetailModel matchDetail;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and the
     * implementation passes 0. Each view argument is stored as given, so callers must pass views
     * in exactly this parameter order.
     */
    protected FinishedMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ballImage, ImageView ballImageTest, ImageView batImage,
            ImageView batImageTest, CircleImageView team1LogoOdi, CircleImageView team1LogoTest,
            CircleImageView team2LogoOdi, CircleImageView team2LogoTest, RelativeLayout odiRoot,
            RelativeLayout testRoot, LinearLayout llFinish, LinearLayout lyFinish,
            TextView matchDate, TextView matchName, TextView matchType, TextView mom,
            TextView batting, TextView bowling, TextView battingTwo, TextView bowlingTwo,
            TextView venue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ballImage = ballImage;
        this.ballImageTest = ballImageTest;
        this.batImage = batImage;
        this.batImageTest = batImageTest;
        this.team1LogoOdi = team1LogoOdi;
        this.team1LogoTest = team1LogoTest;
        this.team2LogoOdi = team2LogoOdi;
        this.team2LogoTest = team2LogoTest;
        this.odiRoot = odiRoot;
        this.testRoot = testRoot;
        this.llFinish = llFinish;
        this.lyFinish = lyFinish;
        this.matchDate = matchDate;
        this.matchName = matchName;
        this.matchType = matchType;
        this.mom = mom;
        this.batting = batting;
        this.bowling = bowling;
        this.battingTwo = battingTwo;
        this.bowlingTwo = bowlingTwo;
        this.venue = venue;
    }

    /**
     * The implementation does not write any text here. It stores the model, marks a dirty bit and
     * schedules a rebind.
     */
    public abstract void setMatchDetail(@Nullable MatchDetailModel matchDetail);


    /**
     * Returns the stored reference unchanged, or null if no model was ever set.
     */
    public MatchDetailModel getMatchDetail() {

        return matchDetail;

    }

    /**
     * Convenience overload that supplies DataBindingUtil's default component, so a component
     * registered as the default also applies here.
     */
    @NonNull
    public static FinishedMatchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FinishedMatchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates item_finished into root, attaching it only if attachToRoot is
        // true, and returns the binding that the data-binding runtime creates for that layout.
        return ViewDataBinding.<FinishedMatchItemBinding>inflateInternal(inflater, R.layout.item_finished, root, attachToRoot, component);
    }
}
