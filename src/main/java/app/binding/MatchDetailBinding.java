/*
 * Abstract data-binding base for a match detail view. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding, then stores eleven view references as public
 * final fields. It also declares two bound variables, a match detail model and a score model,
 * whose setters are abstract. The getters only read the protected fields, and nothing in this
 * class assigns them, so what they return depends on the subclass setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.MatchDetailModel;
import com.velviza.model.ScoreModel;

public abstract class MatchDetailBinding extends ViewDataBinding {


    /**
     * Backing fields for getMatchDetail and getScore; they stay null until something assigns them.
     */
    protected MatchDetailModel mMatchDetail;
    protected ScoreModel mScore;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ProgressBar progressBar;

    public final RecyclerView ballsList;

    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;

    public final TextView firstText;
    public final TextView secondText;

    public final CircleImageView firstLogo;
    public final CircleImageView secondLogo;

    /**
     * Stores each view exactly as passed, with no null checks, so a missing view shows up only
     * when its field is used.
     */
    protected MatchDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView titleText, TextView subtitleText, ProgressBar progressBar, RecyclerView ballsList,
                                 LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
                                 TextView firstText, TextView secondText,
                                 CircleImageView firstLogo, CircleImageView secondLogo) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.progressBar = progressBar;

        this.ballsList = ballsList;

        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;

        this.firstText = firstText;
        this.secondText = secondText;

        this.firstLogo = firstLogo;
        this.secondLogo = secondLogo;

    }

    public abstract void setScore(ScoreModel score);

    public ScoreModel getScore() {
        return mScore;
    }

    public abstract void setMatchDetail(MatchDetailModel matchDetail);


    public MatchDetailModel getMatchDetail() {

        return mMatchDetail;

    }

}
