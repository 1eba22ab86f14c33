/*
 * Declares the view fields and the single bindable InfoModel variable for the info layout, and
 * leaves setInfo abstract for InfoBindingImpl. The protected constructor takes every view in a
 * fixed parameter order and assigns each to the final field of the same name. InfoBindingImpl
 * passes these views from its mapBindings array, so the parameter order here and the argument
 * order there must agree. mInfo is the only mutable state: the subclass writes it in setInfo and
 * getInfo reads it back.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.custom.CircularProgressBar;
import com.velviza.model.InfoModel;

/**
 * Every view field is assigned once in the constructor and cannot be replaced afterwards.
 */
public abstract class InfoBinding extends ViewDataBinding {

    /**
     * infoText1 to infoText8 are the only views InfoBindingImpl writes in executeBindings. All
     * other views are located by ID and left to calling code.
     */
    @NonNull
    public final TextView infoText1;
    @NonNull
    public final TextView infoText2;
    @NonNull
    public final TextView infoText3;
    @NonNull
    public final TextView battingTeam;
    @NonNull
    public final TextView battingTeam1;
    @NonNull
    public final TextView infoText4;
    @NonNull
    public final TextView dateTime;
    /**
     * Typed as AppCompatTextView, so the layout's view must be that class or a subclass, or the
     * cast in InfoBindingImpl fails.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headToHead;
    @NonNull
    public final TextView infoText5;
    @NonNull
    public final TextView infoText6;
    @NonNull
    public final TextView infoFormat;
    /**
     * InfoBindingImpl looks this view up by the app's R.id.line1.
     */
    @NonNull
    public final LinearLayout line1Layout;
    @NonNull
    public final TextView infoText7;
    @NonNull
    public final TextView infoText8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lt1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lt2;
    @NonNull
    public final TextView matchName;
    @NonNull
    public final TextView matchReferee;
    @NonNull
    public final TextView noDataFoundView;
    @NonNull
    public final TextView perBattingFirstWon;
    @NonNull
    public final TextView perBowlingFirstWon;
    /**
     * progressBar and progressBar2 share the custom class and are found by the IDs progress_bar
     * and progress_bar2. progressBar3 is a platform ProgressBar found by progressBar_info.
     */
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final CircularProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    /**
     * This is not the binding's root: InfoBindingImpl keeps the outer FrameLayout in its own
     * field, and this is the LinearLayout found by R.id.rootContainer.
     */
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final RecyclerView rvTeamForm1;
    @NonNull
    public final RecyclerView rvTeamForm2;
    @NonNull
    public final TextView seriesName;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t2;
    /**
     * team1Logo and team2Logo come from team_1_logo and team_2_logo, while the two ...LogoInfo
     * fields come from the IDs ending in _info.
     */
    @NonNull
    public final CircleImageView team1Logo;
    @NonNull
    public final CircleImageView team1LogoInfo;
    @NonNull
    public final CircleImageView team2Logo;
    @NonNull
    public final CircleImageView team2LogoInfo;
    @NonNull
    public final TextView team1NameView;
    @NonNull
    public final TextView team2NameView;
    /**
     * Despite the similar names, teamNameView and teamNameView2 come from the IDs teamname and
     * teamname1. team1NameView and team2NameView come from team_name_1 and team_name_2.
     */
    @NonNull
    public final TextView teamNameView;
    @NonNull
    public final TextView teamNameView2;
    @NonNull
    public final TextView thirdUmpire;
    @NonNull
    public final TextView toss;
    @NonNull
    public final TextView umpire;
    @NonNull
    public final TextView venue;
    @NonNull
    public final TextView won;

    /**
     * This field is null until setInfo is first called, and null may be set. InfoBindingImpl
     * reports changes to it under property id 5.
     */
    @Bindable
    protected InfoModel mInfo;

    /**
     * Views are stored in the order received. Reordering these parameters requires the same
     * reordering of the cast arguments in InfoBindingImpl, or views land in the wrong fields or
     * the casts fail.
     */
    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoText1,
                          TextView infoText2, TextView infoText3, TextView battingTeam, TextView battingTeam1,
                          TextView infoText4, TextView dateTime, androidx.appcompat.widget.AppCompatTextView headToHead,
                          TextView infoText5, TextView infoText6, TextView infoFormat, LinearLayout line1Layout,
                          TextView infoText7, TextView infoText8, androidx.appcompat.widget.AppCompatTextView lt1,
                          androidx.appcompat.widget.AppCompatTextView lt2, TextView matchName, TextView matchReferee,
                          TextView noDataFoundView, TextView perBattingFirstWon, TextView perBowlingFirstWon,
                          CircularProgressBar progressBar, CircularProgressBar progressBar2, ProgressBar progressBar3,
                          LinearLayout rootContainer, RecyclerView rvTeamForm1, RecyclerView rvTeamForm2,
                          TextView seriesName, TextView status, TextView t1, TextView t2, CircleImageView team1Logo,
                          CircleImageView team1LogoInfo, CircleImageView team2Logo, CircleImageView team2LogoInfo,
                          TextView team1NameView, TextView team2NameView, TextView teamNameView,
                          TextView teamNameView2, TextView thirdUmpire, TextView toss, TextView umpire,
                          TextView venue, TextView won) {
        // _localFieldCount is forwarded unchanged, and InfoBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments are plain stores. @NonNull is only an annotation, and nothing here
        // rejects null.
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.battingTeam = battingTeam;
        this.battingTeam1 = battingTeam1;
        this.infoText4 = infoText4;
        this.dateTime = dateTime;
        this.headToHead = headToHead;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoFormat = infoFormat;
        this.line1Layout = line1Layout;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.lt1 = lt1;
        this.lt2 = lt2;
        this.matchName = matchName;
        this.matchReferee = matchReferee;
        this.noDataFoundView = noDataFoundView;
        this.perBattingFirstWon = perBattingFirstWon;
        this.perBowlingFirstWon = perBowlingFirstWon;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.rootContainer = rootContainer;
        this.rvTeamForm1 = rvTeamForm1;
        this.rvTeamForm2 = rvTeamForm2;
        this.seriesName = seriesName;
        this.status = status;
        this.t1 = t1;
        this.t2 = t2;
        this.team1Logo = team1Logo;
        this.team1LogoInfo = team1LogoInfo;
        this.team2Logo = team2Logo;
        this.team2LogoInfo = team2LogoInfo;
        this.team1NameView = team1NameView;
        this.team2NameView = team2NameView;
        this.teamNameView = teamNameView;
        this.teamNameView2 = teamNameView2;
        this.thirdUmpire = thirdUmpire;
        this.toss = toss;
        this.umpire = umpire;
        this.venue = venue;
        this.won = won;
    }

    /**
     * The implementation both stores mInfo and schedules a rebind. Writing the protected mInfo
     * directly would skip the dirty bit, so no pass would follow.
     */
    public abstract void setInfo(@Nullable InfoModel info);

    /**
     * Returns the last model passed to setInfo. It is null before the first call or after
     * setInfo(null).
     */
    public InfoModel getInfo() {
        return mInfo;
    }
}
