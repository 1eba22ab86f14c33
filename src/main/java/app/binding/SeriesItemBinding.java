/*
 * Abstract data-binding type for a series list row. It holds the row's image, inner layout, root
 * layout and name text, plus the SeriesModel being shown. A subclass receives the views from the
 * runtime and implements setSeriesModel, and inflate expands item_series with the default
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

import com.velviza.model.SeriesModel;

import falcon.cricketlive.line.score.R;

public abstract class SeriesItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView seriesImage;

    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView seriesName;

    /**
     * Assigned by the implementation's setter and read once per binding pass. This class declares
     * no getter for it.
     */
    protected SeriesModel seriesModel;

    protected SeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView seriesImage, LinearLayout itemView, RelativeLayout root,
            TextView seriesName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seriesImage = seriesImage;
        this.itemView = itemView;
        this.root = root;
        this.seriesName = seriesName;
    }

    public abstract void setSeriesModel(@Nullable SeriesModel seriesModel);

    /**
     * Forwards to the four-argument overload, passing DataBindingUtil's default component.
     */
    @NonNull
    public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates item_series into root, attaching only if attachToRoot is true, and returns the
        // binding the runtime builds for it.
        return ViewDataBinding.<SeriesItemBinding>inflateInternal(inflater, R.layout.item_series, root, attachToRoot, component);
    }
}
