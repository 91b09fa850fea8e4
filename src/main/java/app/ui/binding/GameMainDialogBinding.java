/*
 * Gives typed access to the game_main_dialog layout's root, inner container, list and title. Both
 * inflate overloads create the tree without attaching it through the inflater and finish in bind.
 * bind resolves the three children in order and throws, naming the id, at the first one missing.
 * All references are final once the constructor runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class GameMainDialogBinding implements ViewBinding {
    /**
     * Outermost view, distinct from the container field below. bind casts the given root to this
     * type without a check.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textTitle;

    public GameMainDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent, so the root gets no layout params from a container and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static GameMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameMainDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params. Attaching is
        // done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.game_main_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up container, then recyclerView, then textTitle. If recyclerView is absent, id is
     * R.id.recyclerView when the break happens, and textTitle is never searched for.
     */
    @NonNull
    public static GameMainDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Runs only when all three lookups succeeded. The root cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new GameMainDialogBinding((ConstraintLayout) rootView, container, recyclerView,
                    textTitle);
        }
        // Resolves the failing id to its full resource name for the message. An unresolvable id
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
