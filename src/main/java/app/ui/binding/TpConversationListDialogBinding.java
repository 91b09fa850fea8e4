/*
 * Gives typed access to the fragment_tp_conversation_list_dialog layout's root and its single
 * FrameLayout child, frame. inflate creates the tree unattached, adds it to parent on request, and
 * calls bind. bind throws, naming the id, if the child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class TpConversationListDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound as a FrameLayout, so the view under R.id.frame must be that class or a subclass.
     */
    @NonNull
    public final FrameLayout frame;

    public TpConversationListDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TpConversationListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. Attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_tp_conversation_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs a single lookup, yet keeps the labeled form, so a missing frame breaks to the throw
     * with id already set.
     */
    @NonNull
    public static TpConversationListDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // Reached only when frame was found. The root cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new TpConversationListDialogBinding((ConstraintLayout) rootView, frame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
