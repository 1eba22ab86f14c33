/*
 * Concrete binding for a ranking row, built on RankingItemBinding, that fills four text views from
 * a RankingModel and a selected flag. setRanking sets bit 0x1, setIsSelected sets 0x2 and
 * invalidateAll sets 0x4. During a pass, executeBindings adds 0x8 or 0x10 to its local copy to
 * record whether the flag unboxed to false or true. The rank text shows the team name when
 * selected and the player otherwise, and is rewritten on any of the three input bits. The other
 * three texts change only when a ranking or a full invalidation is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.RankingModel;

import falcon.cricketlive.line.score.R;

public class ItemRankingBinding extends RankingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 lasts only until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemRankingBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings fills nine slots. Slots 5 to 8 come from the ID table at the end of the
        // class; slots 0 to 4 are located without it.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemRankingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                0,
                (View) bindings[8],
                (LinearLayout) bindings[5],
                (CircleImageView) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        // Slot 0 is the row root. The four text views whose tags are cleared below are the ones
        // executeBindings writes.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankText.setTag(null);
        this.nameText.setTag(null);
        this.pointsText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);

        // Called after all fields are set, so the first pass sees a complete object.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 carries the selected flag and id 12 the ranking. Each value is cast, so a value of
        // the wrong type throws ClassCastException.
        if (6 == variableId) {
            setIsSelected((Boolean) variable);
            return true;
        }
        if (12 == variableId) {
            setRanking((com.velviza.model.RankingModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Sets only 0x4, which passes both the 0x5 and 0x7 checks in executeBindings, so all four
     * texts are rewritten.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        String _data = null;
        String point = null, rating = null, team_name = null, player = null, data = null;
        boolean selected_long_dcast = false;
        String ranking_rating = null,  team_name_1 = null,  point_point = null;

        long dirtyFlags;
        synchronized (this) {
            // The 0x8 and 0x10 bits added later live only in this local copy and are never stored
            // back into mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both inputs are read once, so a concurrent setter cannot change them partway through the
        // pass.
        RankingModel explicit = this.mRanking;
        Boolean selected = this.mSelected;


        // Example: setRanking(r) alone gives flags 0x1, and rating, team name and point are read
        // here. With a null model all three stay null and clear their views.
        if ((dirtyFlags & 0x5L) != 0L) {
            if (explicit != null) {
                ranking_rating = explicit.getRating();
                team_name_1 = explicit.getTeam_name();
                point_point = explicit.getPoint();
            }

            rating = ranking_rating;
            team_name = team_name_1;
            point = point_point;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves like not
            // selected.
            selected_long_dcast = ViewDataBinding.safeUnbox(selected);

            if ((dirtyFlags & 0x7L) != 0) {
                // 0x10 marks the selected branch and 0x8 the unselected one. Exactly one of them
                // is added, so the next block fetches only the value its branch needs.
                if (selected_long_dcast) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

        }


        // Example: setIsSelected(true) alone gives flags 0x2. The 0x5 block is skipped and 0x10 is
        // added, so the team name is fetched here and rankText still gets it, while the other
        // three texts keep their old values.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            // The player name is fetched only on the unselected branch. With a null model it stays
            // null and the rank text is cleared.
            player = (dirtyFlags & 0x8L) != 0L && explicit != null ? explicit.getPlayer() : null;
            if ((dirtyFlags & 0x10L) != 0L && explicit != null) {
                team_name = explicit.getTeam_name();
            }
        }


        // data and _data end up holding the same value: team_name when selected, otherwise player.
        if ((0x7L & dirtyFlags) != 0L) {
            if (selected_long_dcast) {
                data = team_name;
            } else {
                data = player;
            }
            _data = data;
        }

        if ((0x7L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.rankText, _data);
        }

        // Only 0x1 or 0x4 reach this block, so a change to the selected flag alone leaves these
        // three views untouched. nameText receives the rating, pointsText the team name and
        // ratingText the point value.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, rating);
            TextViewBindingAdapter.setText(this.pointsText, team_name);
            TextViewBindingAdapter.setText(this.ratingText, point);
        }
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any stored bit, including the starting -1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setIsSelected(@Nullable Boolean Selected) {
        // The flag is stored before 0x2 is marked and id 6 is notified. The pass it triggers
        // refreshes only the rank text.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setRanking(@Nullable RankingModel Ranking) {
        // Marks 0x1 and notifies id 12. The resulting pass refreshes all four texts.
        this.mRanking = Ranking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    static {
        // Although placed last, this block runs during class initialisation, before any
        // constructor, so mapBindings never receives a null table.
        sViewsWithIds= new SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 5);
        sViewsWithIds.put(R.id.txt_rank, 6);
        sViewsWithIds.put(R.id.playerImage, 7);
        sViewsWithIds.put(R.id.devider, 8);
    }
}
