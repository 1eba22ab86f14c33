/*
 * Writes a NewsModel's short description into both bigNewsDesc and smallNewsDesc, and its title
 * into newsTitle; every other view is only mapped. setNews and setVariable with id 10 store the
 * model, set bit 1 and request a rebind. The constructor's invalidateAll sets bit 2 so that a
 * first pass happens. executeBindings takes and clears the flags under the instance lock, then
 * reads the model once for all three texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviza.model.NewsModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import falcon.cricketlive.line.score.R;

public class NewsItemBindingImpl extends NewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 4 to 10 are views found by ID. Slots 1 to 3 are the three bound texts, and slot 0
        // is the outermost view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 4);
        sViewsWithIds.put(R.id.card_big, 5);
        sViewsWithIds.put(R.id.imgBigImage, 6);
        sViewsWithIds.put(R.id.txtNewsTimeB, 7);
        sViewsWithIds.put(R.id.card_small, 8);
        sViewsWithIds.put(R.id.img_news_small, 9);
        sViewsWithIds.put(R.id.txtNewsTime, 10);
    }

    /**
     * This starting value is overwritten with 2 by the constructor's invalidateAll, before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout2;

    public NewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are needed because the largest index in sViewsWithIds is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (root_view) becomes the rootLayout field, while slot 0 is kept separately below
        // as rootLayout2. A cast that does not match the layout's widget throws
        // ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[5], (CardView) bindings[8],
                (TextView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[9],
                (RelativeLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[10],
                (TextView) bindings[7], (TextView) bindings[1]);
        // Tags are cleared only on the three bound texts and the root, after super has assigned
        // the fields.
        this.bigNewsDesc.setTag(null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.smallNewsDesc.setTag(null);
        this.newsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing under the lock keeps a concurrent setNews from losing its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String newsShortDesc = null;
        NewsModel news = mNews;
        String title = null;

        // Bit 1 comes from setNews and bit 2 from invalidateAll. Either one refreshes both
        // descriptions and the title.
        if ((dirtyFlags & 3L) != 0) {
            if (news != null) {
                // The same string feeds both description views. A null model leaves both
                // descriptions and the title null.
                newsShortDesc = news.getNews_short_des();
                title = news.getNews_title();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // TextViewBindingAdapter.setText does not rewrite a view whose text is unchanged.
            TextViewBindingAdapter.setText(bigNewsDesc, newsShortDesc);
            TextViewBindingAdapter.setText(smallNewsDesc, newsShortDesc);
            TextViewBindingAdapter.setText(newsTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setNews(@Nullable NewsModel news) {
        this.mNews = news;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setNews((com.velviza.model.NewsModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Marks every binding as dirty and schedules a full rebind.
    public void invalidateAll() {
        // Bit 1 and bit 2 both lie within mask 3, so overwriting with 2 still refreshes every text
        // on the next pass.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
