/*
 * Wraps an inflated ball_item view and its single required TextView. inflate builds the view and
 * hands it to bind, which looks up ballText by id and throws when it is absent, so a constructed
 * binding never holds a null ballText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import falcon.cricketlive.line.score.R;

/**
 * View binding of ball_item: one W/L result bubble of a team's recent form.
 */
public final class BallItemBinding implements ViewBinding {
    private final View rootView;
    public final TextView ballText;

    private BallItemBinding(View rootView, TextView ballText) {
        this.rootView = rootView;
        this.ballText = ballText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BallItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets a non-null parent supply layout params, and the
        // view is added afterwards only when asked; with attachToParent true, a null parent throws
        // on addView.
        View root = inflater.inflate(R.layout.ball_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BallItemBinding bind(View rootView) {
        // The lookup is by view id, not by tag, so the view keeps its tag.
        TextView ballText = ViewBindings.findChildViewById(rootView, R.id.ballText);
        if (ballText == null) {
            throw new NullPointerException("Missing required view with ID: ballText");
        }
        return new BallItemBinding(rootView, ballText);
    }
}
