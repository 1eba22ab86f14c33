/*
 * View binding for the scorecard content layout: bind looks up nine required child views of an
 * existing RelativeLayout root and wraps them in an immutable holder. Lookups run in a fixed order
 * inside a labelled block. The first missing view breaks out of the block, and its ID, still held
 * in id, becomes the resource name in the exception. When bind returns, every field is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import falcon.cricketlive.line.score.R;

import androidx.viewbinding.ViewBindings;

public final class ScorecardContentBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView overs;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final RecyclerView batsmanList;

    @NonNull
    public final RecyclerView bowlerList;

    @NonNull
    public final RecyclerView fallOfWicketList;

    @NonNull
    public final RecyclerView partnershipList;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView matchExtras;

    @NonNull
    public final TextView yetToBat;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private ScorecardContentBinding(@NonNull RelativeLayout root, @NonNull TextView overs,
            @NonNull LinearLayout rootContainer, @NonNull RecyclerView batsmanList,
            @NonNull RecyclerView bowlerList, @NonNull RecyclerView fallOfWicketList,
            @NonNull RecyclerView partnershipList, @NonNull TextView score,
            @NonNull TextView matchExtras, @NonNull TextView yetToBat) {
        this.root = root;
        this.overs = overs;
        this.rootContainer = rootContainer;
        this.batsmanList = batsmanList;
        this.bowlerList = bowlerList;
        this.fallOfWicketList = fallOfWicketList;
        this.partnershipList = partnershipList;
        this.score = score;
        this.matchExtras = matchExtras;
        this.yetToBat = yetToBat;
    }

    /**
     * rootView must be a RelativeLayout. Otherwise the cast in the return throws
     * ClassCastException, after all lookups have succeeded.
     */
    @NonNull
    public static ScorecardContentBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, if the block is left early, it names the view that
        // was not found.
        int id;
        // break missingId jumps past the return to the error code below. The block ends in a
        // return, so a successful run never reaches that code.
        missingId: {
            id = R.id.overs;
            TextView overs = ViewBindings.findChildViewById(rootView, id);
            if (overs == null) {
                break missingId;
            }

            // The layout's rootView child is exposed as rootContainer; it is separate from the
            // method's rootView parameter.
            id = R.id.rootView;
            LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            // The list IDs map to differently named fields: rvBatsman to batsmanList, rvBowler to
            // bowlerList, rvFallOfWicket to fallOfWicketList and rvPartnerShip to partnershipList.
            id = R.id.rvBatsman;
            RecyclerView batsmanList = ViewBindings.findChildViewById(rootView, id);
            if (batsmanList == null) {
                break missingId;
            }

            id = R.id.rvBowler;
            RecyclerView bowlerList = ViewBindings.findChildViewById(rootView, id);
            if (bowlerList == null) {
                break missingId;
            }

            id = R.id.rvFallOfWicket;
            RecyclerView fallOfWicketList = ViewBindings.findChildViewById(rootView, id);
            if (fallOfWicketList == null) {
                break missingId;
            }

            id = R.id.rvPartnerShip;
            RecyclerView partnershipList = ViewBindings.findChildViewById(rootView, id);
            if (partnershipList == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.txtMatchExtras;
            TextView matchExtras = ViewBindings.findChildViewById(rootView, id);
            if (matchExtras == null) {
                break missingId;
            }

            id = R.id.txtYetToBat;
            TextView yetToBat = ViewBindings.findChildViewById(rootView, id);
            if (yetToBat == null) {
                break missingId;
            }

            return new ScorecardContentBinding((RelativeLayout) rootView, overs, rootView2,
                    batsmanList, bowlerList, fallOfWicketList, partnershipList, score,
                    matchExtras, yetToBat);
        }
        // Example: if rvBowler is absent, overs, rootView and rvBatsman were found, id still holds
        // R.id.rvBowler, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
