/*
 * Gives typed access to the invitation_details_viewholder layout's root and its image and three
 * text views. inflate creates the tree unattached, adds it to parent only on request, and passes
 * it to bind. bind resolves the four children in order and throws, naming the first missing id.
 * Each reference is fixed when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class InvitationDetailsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound as an ImageView, so the view under R.id.itemHead must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView itemHead;

    @NonNull
    public final TextView itemID;

    @NonNull
    public final TextView itemNiceName;

    @NonNull
    public final TextView itemTime;

    /**
     * Takes the views in the same order bind finds them. No checks happen here, so other callers
     * must pass non-null views.
     */
    public InvitationDetailsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemHead, @NonNull TextView itemID, @NonNull TextView itemNiceName,
            @NonNull TextView itemTime) {
        this.rootView = rootView;
        this.itemHead = itemHead;
        this.itemID = itemID;
        this.itemNiceName = itemNiceName;
        this.itemTime = itemTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvitationDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent gives the root its layout params without
        // adding it. Adding happens only through the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.invitation_details_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for itemHead, itemID, itemNiceName and itemTime in that order. If itemNiceName
     * alone is missing, two lookups succeed, id becomes R.id.itemNiceName, and itemTime is
     * skipped.
     */
    @NonNull
    public static InvitationDetailsItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The label lets any failed lookup skip straight to the throw with id set. The success
        // path returns from inside the block.
        missingId: {
            id = R.id.itemHead;
            ImageView itemHead = ViewBindings.findChildViewById(rootView, id);
            if (itemHead == null) {
                break missingId;
            }

            id = R.id.itemID;
            TextView itemID = ViewBindings.findChildViewById(rootView, id);
            if (itemID == null) {
                break missingId;
            }

            id = R.id.itemNiceName;
            TextView itemNiceName = ViewBindings.findChildViewById(rootView, id);
            if (itemNiceName == null) {
                break missingId;
            }

            id = R.id.itemTime;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            // Reached only when all four children exist. The root is cast without a check, so a
            // non-ConstraintLayout root throws ClassCastException.
            return new InvitationDetailsItemBinding((ConstraintLayout) rootView, itemHead, itemID,
                    itemNiceName, itemTime);
        }
        // getResourceName converts the failing id into its full resource name. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
