/*
 * Abstract data-binding type for one session-history row: three text views and the
 * SessionHistoryModel shown in them. A subclass supplies the views and implements
 * setSessionHistory. getSessionHistory returns whatever model that setter last stored, and inflate
 * expands item_session_history.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviza.model.SessionHistoryModel;

import falcon.cricketlive.line.score.R;

public abstract class SessionHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView sopnText;

    @NonNull
    public final TextView spassText;

    @NonNull
    public final TextView soText;

    protected SessionHistoryModel sessionHistory;

    /**
     * View arguments are stored in this order. The implementation passes slots 2, 3 and 1 of its
     * bindings array.
     */
    protected SessionHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView sopnText, TextView spassText, TextView soText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sopnText = sopnText;
        this.spassText = spassText;
        this.soText = soText;
    }

    public abstract void setSessionHistory(@Nullable SessionHistoryModel sessionHistory);


    public SessionHistoryModel getSessionHistory() {

        return sessionHistory;

    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the deprecated overload.
     */
    @NonNull
    public static SessionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SessionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates item_session_history into root, attaching only if attachToRoot is true.
        return ViewDataBinding.<SessionHistoryItemBinding>inflateInternal(inflater, R.layout.item_session_history, root, attachToRoot, component);
    }
}
