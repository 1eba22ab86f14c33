/*
 * Fills the card's twelve text views from a MatchDetailModel. setMatchDetail stores the model,
 * marks a dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits
 * under the lock, and when a relevant bit is set it writes all twelve texts at once. The dirty
 * flags are the only state that the setter and the binding pass share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.MatchDetailModel;

import falcon.cricketlive.line.score.R;

/**
 * Binds item_upcoming as item_match binds its upcoming section: the tagged texts b1-b12 are match
 * name, start time, name and venue, innings overs, team 1 label and name, innings overs, team 2
 * label and name, favourite and its two rates.
 */
public class UpcomingMatchBindingImpl extends UpcomingMatchBinding {
    /**
     * Slots 13 to 15 follow the twelve tagged texts in slots 1 to 12; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.teamFlag1, 13);
        sViewsWithIds.put(R.id.teamFlag2, 14);
        sViewsWithIds.put(R.id.txt_up_resulet_live, 15);
    }

    private final TextView[] texts = new TextView[12];
    /**
     * Bit 1 marks a new match detail and bit 2 a full invalidate; the starting value -1 sets every
     * bit.
     */
    private long mDirtyFlags = -1L;

    public UpcomingMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private UpcomingMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[13], (CircleImageView) bindings[14],
                (TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Slot i + 1 becomes texts[i], so this order is the order that the values array in
        // executeBindings must keep.
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (TextView) bindings[i + 1];
            texts[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailModel m = mMatchDetail;
        // Mask 3 tests both bits: the flags hold 1 after setMatchDetail and 2 after invalidateAll,
        // and either value runs the block.
        if ((dirtyFlags & 3L) != 0) {
            // A null model gives twelve nulls, which clears every text; otherwise value i goes to
            // texts[i].
            String[] values = m == null ? new String[12] : new String[] {
                    m.matchName(), m.st_timestamp(), m.matchNameVanue(), m.lambiOvers(), m.getT1l(),
                    m.getBt(), m.lambiOvers(), m.getT2l(), m.getBot(), m.favourit(), m.getM1(), m.getM2()};
            for (int i = 0; i < texts.length; i++) {
                TextViewBindingAdapter.setText(texts[i], values[i]);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setMatchDetail(MatchDetailModel matchDetail) {
        this.mMatchDetail = matchDetail;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setMatchDetail((MatchDetailModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
