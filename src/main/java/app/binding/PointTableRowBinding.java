/*
 * Declares the typed view fields of a points table row and its inflate entry point. The
 * constructor fills every field once from views that a subclass has looked up, and the fields stay
 * fixed for the life of the binding. The class holds no bound variable, so the code that uses it
 * writes the team name, the counts, the points, the net run rate, the flag and the separator
 * directly through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import falcon.cricketlive.line.score.R;

/**
 * Base binding for a points table row (rank_p_w_l_nr_pts_nrr); the adapter fills every view.
 */
public abstract class PointTableRowBinding extends ViewDataBinding {
    public final TextView teamName;
    public final TextView played;
    public final TextView won;
    public final TextView lost;
    public final TextView noResult;
    public final TextView points;
    public final TextView netRunRate;
    public final CircleImageView teamFlag;
    public final View separator;

    protected PointTableRowBinding(Object bindingComponent, View root, int localFieldCount,
            TextView teamName, TextView played, TextView won, TextView lost, TextView noResult,
            TextView points, TextView netRunRate, CircleImageView teamFlag, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.teamName = teamName;
        this.played = played;
        this.won = won;
        this.lost = lost;
        this.noResult = noResult;
        this.points = points;
        this.netRunRate = netRunRate;
        this.teamFlag = teamFlag;
        this.separator = separator;
    }

    /**
     * Inflates rank_p_w_l_nr_pts_nrr through the data binding library with the default component;
     * the concrete binding returned is whatever the data binding mapper builds for that layout.
     */
    public static PointTableRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.rank_p_w_l_nr_pts_nrr, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
