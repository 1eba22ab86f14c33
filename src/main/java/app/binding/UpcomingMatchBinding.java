/*
 * Declares the upcoming match card binding: the two flag images and the status text as fixed
 * fields, plus one bound variable, the match detail, which a subclass turns into text. Callers
 * inflate the card and then call setMatchDetail; the getter only returns the last value stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.MatchDetailModel;

import falcon.cricketlive.line.score.R;

/**
 * Base binding for an upcoming match card (item_upcoming): the upcoming section of item_match on
 * its own, with the two team flags and the countdown text.
 */
public abstract class UpcomingMatchBinding extends ViewDataBinding {
    public final CircleImageView teamFlag1;
    public final CircleImageView teamFlag2;
    public final TextView txtUpResuletLive;
    /**
     * Written by the subclass's setter and read when the bindings run; it is null until
     * setMatchDetail is called.
     */
    protected MatchDetailModel mMatchDetail;

    protected UpcomingMatchBinding(Object bindingComponent, View root, int localFieldCount,
            CircleImageView teamFlag1, CircleImageView teamFlag2, TextView txtUpResuletLive) {
        super(bindingComponent, root, localFieldCount);
        this.teamFlag1 = teamFlag1;
        this.teamFlag2 = teamFlag2;
        this.txtUpResuletLive = txtUpResuletLive;
    }

    public abstract void setMatchDetail(MatchDetailModel matchDetail);

    public MatchDetailModel getMatchDetail() {
        return mMatchDetail;
    }

    /**
     * Inflates item_upcoming with the default binding component; the data binding mapper chooses
     * the concrete class returned.
     */
    public static UpcomingMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_upcoming, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
