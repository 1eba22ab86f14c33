/*
 * Concrete binding for the series row that copies the model's name into seriesName whenever a pass
 * runs with either dirty bit set. Setters and invalidateAll only record bits and request a rebind.
 * executeBindings snapshots and clears those bits under the lock, then reads the model outside it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velviza.model.SeriesModel;

import falcon.cricketlive.line.score.R;

/**
 * Binds only the series name; seriesImage is never written here. Bit 0x1 comes from setSeriesModel
 * and 0x2 from invalidateAll.
 */
public class SeriesItemBindingImpl extends SeriesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the inner layout (slot 2) and image (slot 3) are listed. Slots 0 and 1, the root
        // and name text, are located by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view_ly, 2);
        sViewsWithIds.put(R.id.imgSeries, 3);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SeriesItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SeriesItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                0,
                (ImageView) bindings[3],
                (LinearLayout) bindings[2],
                (RelativeLayout) bindings[0],
                (TextView) bindings[1]);
        // this.root is the RelativeLayout field from slot 0, not the root parameter that
        // setRootTag receives below.
        this.root.setTag(null);
        this.seriesName.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 14 is the series model. Any other id returns false, and a wrong type fails the cast.
        if (14 == variableId) {
            setSeriesModel((com.velviza.model.SeriesModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Replaces any pending bits with 0x2. The pass treats 0x1 and 0x2 alike, so the name is still
     * rebound.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SeriesModel seriesModel = this.seriesModel;
        String name = null;

        // With a null model, name stays null and the pass clears the series name text.
        if ((dirtyFlags & 3L) != 0L) {
            if (seriesModel != null) {
                name = seriesModel.getName();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.seriesName, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setSeriesModel(@Nullable SeriesModel SeriesModel) {
        // The model is assigned before the bit is set, so the pass triggered by that bit sees the
        // new model.
        this.seriesModel = SeriesModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

}
