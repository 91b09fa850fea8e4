/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, so the
 * binding's root is that parent and not a newly created view. inflate adds the layout under
 * parent, then binds parent itself and looks up the history container and its title. bind throws
 * with the name of whichever of the two ids it cannot find first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class GameMiningHistoryBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout history;

    @NonNull
    public final TextView historyTitle;

    public GameMiningHistoryBinding(@NonNull View rootView, @NonNull FrameLayout history,
            @NonNull TextView historyTitle) {
        this.rootView = rootView;
        this.history = history;
        this.historyTitle = historyTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameMiningHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent stops here with the message "parent" before anything is inflated, because
        // the layout can only be placed into an existing container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, so the child lookups in bind run
        // against parent.
        inflater.inflate(R.layout.layout_game_mining_history2, parent);
        return bind(parent);
    }

    @NonNull
    public static GameMiningHistoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.history;
            FrameLayout history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            id = R.id.historyTitle;
            TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            // No cast is applied: the root stays a plain View because it is whatever container was
            // passed in.
            return new GameMiningHistoryBinding(rootView, history, historyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
