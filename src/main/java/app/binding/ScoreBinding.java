/*
 * Declares the views of a score layout and two independent bindable variables, a ScoreModel and a
 * SessionModel, with abstract setters for a subclass to implement. The protected constructor
 * forwards the component, root and local field count to ViewDataBinding. It then assigns every
 * view to the final field of the same name, in a fixed parameter order. No getters or inflate
 * helpers exist here, so the two models are reachable only through the subclass and these setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.velviza.model.ScoreModel;
import com.velviza.model.SessionModel;

/**
 * The root view has no field of its own; ViewDataBinding keeps it. Every field below is fixed at
 * construction.
 */
public abstract class ScoreBinding extends ViewDataBinding {

    /**
     * scoreText1 to scoreText50 are numbered by their position among the constructor's TextView
     * parameters, with other widget types interleaved.
     */
    @NonNull
    public final TextView scoreText1;
    @NonNull
    public final TextView scoreText2;
    @NonNull
    public final TextView scoreText3;
    @NonNull
    public final TextView scoreText4;
    @NonNull
    public final TextView scoreText5;
    @NonNull
    public final TextView scoreText6;
    @NonNull
    public final TextView scoreText7;
    @NonNull
    public final TextView scoreText8;
    @NonNull
    public final TextView scoreText9;
    @NonNull
    public final TextView scoreText10;
    @NonNull
    public final TextView scoreText11;
    @NonNull
    public final TextView scoreText12;
    @NonNull
    public final TextView scoreText13;
    @NonNull
    public final TextView scoreText14;
    @NonNull
    public final TextView scoreText15;
    @NonNull
    public final TextView scoreText16;
    @NonNull
    public final TextView scoreText17;
    @NonNull
    public final TextView scoreText18;
    @NonNull
    public final TextView scoreText19;
    @NonNull
    public final TextView scoreText20;
    @NonNull
    public final TextView scoreText21;
    @NonNull
    public final TextView scoreText22;
    @NonNull
    public final TextView scoreText23;
    @NonNull
    public final TextView scoreText24;
    @NonNull
    public final TextView scoreText25;
    /**
     * actionButton is the only Button, and it sits between scoreText25 and scoreText26 in the
     * parameter list.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView scoreText26;
    /**
     * radioOne to radioFour are plain RadioButtons. The layout decides which of radioGroupOne and
     * radioGroupTwo each belongs to; nothing here links them.
     */
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final TextView scoreText27;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final TextView scoreText28;
    @NonNull
    public final RadioButton radioThree;
    /**
     * recyclerOne and recyclerTwo are stored without an adapter or layout manager. Any such setup
     * happens outside this class.
     */
    @NonNull
    public final RecyclerView recyclerOne;
    @NonNull
    public final RecyclerView recyclerTwo;
    /**
     * layoutOne to layoutEleven are LinearLayouts named by ordinal. The ordinal reflects only
     * their order among the constructor parameters.
     */
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final RelativeLayout relativeLayoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    /**
     * A view from the Lottie library; this class only holds the reference.
     */
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RadioButton radioFour;
    @NonNull
    public final TextView scoreText29;
    @NonNull
    public final TextView scoreText30;
    @NonNull
    public final TextView scoreText31;
    @NonNull
    public final TextView scoreText32;
    @NonNull
    public final TextView scoreText33;
    @NonNull
    public final TextView scoreText34;
    @NonNull
    public final TextView scoreText35;
    @NonNull
    public final TextView scoreText36;
    @NonNull
    public final TextView scoreText37;
    /**
     * Fully qualified because CardView is not imported in this file.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final TextView scoreText38;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView scoreText39;
    @NonNull
    public final TextView scoreText40;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final TextView scoreText41;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * radioGroupOne and radioGroupTwo follow progressBar in the parameter list, far from the
     * buttons they may contain.
     */
    @NonNull
    public final RadioGroup radioGroupOne;
    @NonNull
    public final RadioGroup radioGroupTwo;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final LinearLayout layoutFive;
    @NonNull
    public final LinearLayout layoutSix;
    @NonNull
    public final LinearLayout layoutSeven;
    @NonNull
    public final LinearLayout layoutEight;
    @NonNull
    public final LinearLayout layoutNine;
    @NonNull
    public final TextView scoreText42;
    @NonNull
    public final TextView scoreText43;
    @NonNull
    public final TextView scoreText44;
    @NonNull
    public final TextView scoreText45;
    @NonNull
    public final TextView scoreText46;
    @NonNull
    public final RelativeLayout relativeLayoutTwo;
    @NonNull
    public final RelativeLayout relativeLayoutThree;
    @NonNull
    public final TextView scoreText47;
    @NonNull
    public final LinearLayout layoutTen;
    /**
     * switchOne to switchThree use the AppCompat SwitchCompat class, so the layout's views must be
     * that class or a subclass for the subclass's casts to succeed.
     */
    @NonNull
    public final SwitchCompat switchOne;
    @NonNull
    public final SwitchCompat switchTwo;
    @NonNull
    public final SwitchCompat switchThree;
    /**
     * circleImageOne and circleImageTwo use the same CircleImageView class as the info layout's
     * team logos.
     */
    @NonNull
    public final CircleImageView circleImageOne;
    @NonNull
    public final CircleImageView circleImageTwo;
    @NonNull
    public final LinearLayout layoutEleven;
    @NonNull
    public final TextView scoreText48;
    @NonNull
    public final TextView scoreText49;
    @NonNull
    public final TextView scoreText50;

    /**
     * Set through setScore, independently of sessionModel. Either model may be null while the
     * other is present.
     */
    @Bindable
    protected ScoreModel scoreModel;

    /**
     * Set through setSession, independently of scoreModel.
     */
    @Bindable
    protected SessionModel sessionModel;

    /**
     * The parameters mix widget types, and long runs share the TextView type. A subclass must pass
     * views in exactly this order, because swapping two same-typed arguments compiles and silently
     * puts views in the wrong fields.
     */
    protected ScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView scoreText1,
                           TextView scoreText2, TextView scoreText3, TextView scoreText4, TextView scoreText5,
                           TextView scoreText6, TextView scoreText7, TextView scoreText8, TextView scoreText9,
                           TextView scoreText10, TextView scoreText11, TextView scoreText12, TextView scoreText13,
                           TextView scoreText14, TextView scoreText15, TextView scoreText16, TextView scoreText17,
                           TextView scoreText18, TextView scoreText19, TextView scoreText20, TextView scoreText21,
                           TextView scoreText22, TextView scoreText23, TextView scoreText24, TextView scoreText25,
                           Button actionButton, TextView scoreText26, RadioButton radioOne, TextView scoreText27,
                           RadioButton radioTwo, TextView scoreText28, RadioButton radioThree,
                           RecyclerView recyclerOne, RecyclerView recyclerTwo, LinearLayout layoutOne,
                           RelativeLayout relativeLayoutOne, LinearLayout layoutTwo, LottieAnimationView lottieView,
                           RadioButton radioFour, TextView scoreText29, TextView scoreText30, TextView scoreText31,
                           TextView scoreText32, TextView scoreText33, TextView scoreText34, TextView scoreText35,
                           TextView scoreText36, TextView scoreText37, androidx.cardview.widget.CardView cardView,
                           TextView scoreText38, ImageView imageView, TextView scoreText39, TextView scoreText40,
                           LinearLayout layoutThree, TextView scoreText41, ProgressBar progressBar,
                           RadioGroup radioGroupOne, RadioGroup radioGroupTwo, LinearLayout layoutFour,
                           LinearLayout layoutFive, LinearLayout layoutSix, LinearLayout layoutSeven,
                           LinearLayout layoutEight, LinearLayout layoutNine, TextView scoreText42,
                           TextView scoreText43, TextView scoreText44, TextView scoreText45, TextView scoreText46,
                           RelativeLayout relativeLayoutTwo, RelativeLayout relativeLayoutThree, TextView scoreText47,
                           LinearLayout layoutTen, SwitchCompat switchOne, SwitchCompat switchTwo,
                           SwitchCompat switchThree, CircleImageView circleImageOne, CircleImageView circleImageTwo,
                           LinearLayout layoutEleven, TextView scoreText48, TextView scoreText49, TextView scoreText50) {
        // Must come first, as Java requires. _localFieldCount tells ViewDataBinding how many
        // observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments are plain stores. @NonNull is an annotation only, and nothing here
        // rejects null.
        this.scoreText1 = scoreText1;
        this.scoreText2 = scoreText2;
        this.scoreText3 = scoreText3;
        this.scoreText4 = scoreText4;
        this.scoreText5 = scoreText5;
        this.scoreText6 = scoreText6;
        this.scoreText7 = scoreText7;
        this.scoreText8 = scoreText8;
        this.scoreText9 = scoreText9;
        this.scoreText10 = scoreText10;
        this.scoreText11 = scoreText11;
        this.scoreText12 = scoreText12;
        this.scoreText13 = scoreText13;
        this.scoreText14 = scoreText14;
        this.scoreText15 = scoreText15;
        this.scoreText16 = scoreText16;
        this.scoreText17 = scoreText17;
        this.scoreText18 = scoreText18;
        this.scoreText19 = scoreText19;
        this.scoreText20 = scoreText20;
        this.scoreText21 = scoreText21;
        this.scoreText22 = scoreText22;
        this.scoreText23 = scoreText23;
        this.scoreText24 = scoreText24;
        this.scoreText25 = scoreText25;
        this.actionButton = actionButton;
        this.scoreText26 = scoreText26;
        this.radioOne = radioOne;
        this.scoreText27 = scoreText27;
        this.radioTwo = radioTwo;
        this.scoreText28 = scoreText28;
        this.radioThree = radioThree;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.layoutOne = layoutOne;
        this.relativeLayoutOne = relativeLayoutOne;
        this.layoutTwo = layoutTwo;
        this.lottieView = lottieView;
        this.radioFour = radioFour;
        this.scoreText29 = scoreText29;
        this.scoreText30 = scoreText30;
        this.scoreText31 = scoreText31;
        this.scoreText32 = scoreText32;
        this.scoreText33 = scoreText33;
        this.scoreText34 = scoreText34;
        this.scoreText35 = scoreText35;
        this.scoreText36 = scoreText36;
        this.scoreText37 = scoreText37;
        this.cardView = cardView;
        this.scoreText38 = scoreText38;
        this.imageView = imageView;
        this.scoreText39 = scoreText39;
        this.scoreText40 = scoreText40;
        this.layoutThree = layoutThree;
        this.scoreText41 = scoreText41;
        this.progressBar = progressBar;
        this.radioGroupOne = radioGroupOne;
        this.radioGroupTwo = radioGroupTwo;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.layoutNine = layoutNine;
        this.scoreText42 = scoreText42;
        this.scoreText43 = scoreText43;
        this.scoreText44 = scoreText44;
        this.scoreText45 = scoreText45;
        this.scoreText46 = scoreText46;
        this.relativeLayoutTwo = relativeLayoutTwo;
        this.relativeLayoutThree = relativeLayoutThree;
        this.scoreText47 = scoreText47;
        this.layoutTen = layoutTen;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.circleImageOne = circleImageOne;
        this.circleImageTwo = circleImageTwo;
        this.layoutEleven = layoutEleven;
        this.scoreText48 = scoreText48;
        this.scoreText49 = scoreText49;
        this.scoreText50 = scoreText50;
    }

    /**
     * Abstract, because scoreModel is never assigned in this class. The subclass decides how
     * storing it leads to a rebind.
     */
    public abstract void setScore(@Nullable ScoreModel scoreModel);

    /**
     * The only route this class offers for sessionModel. It can be called before, after or without
     * setScore.
     */
    public abstract void setSession(@Nullable SessionModel session);
}
