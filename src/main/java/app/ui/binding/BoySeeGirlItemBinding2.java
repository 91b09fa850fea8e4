/*
 * Holds typed references to the children of the item_boy_see_v_girl layout, so callers reach each
 * child without repeated id lookups. Callers either call inflate, which builds the layout and
 * hands its root to bind, or call bind on a root they already have. Either way, bind looks up
 * every required child once and passes them all to the constructor. A missing child stops binding
 * with an exception that names the first missing id, so a binding returned from bind holds no null
 * views. The root must be a ConstraintLayout, because bind casts it.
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

public final class BoySeeGirlItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView freeChatButton;

    @NonNull
    public final ImageView imgFriendsGirlHead;

    @NonNull
    public final ImageView onlineStatus;

    @NonNull
    public final TextView txtFriendsGirlName;

    @NonNull
    public final TextView txtSignature;

    @NonNull
    public final TextView userPosition;

    @NonNull
    public final ConstraintLayout userPositionLayout;

    public BoySeeGirlItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView freeChatButton,
            @NonNull ImageView imgFriendsGirlHead, @NonNull ImageView onlineStatus,
            @NonNull TextView txtFriendsGirlName, @NonNull TextView txtSignature, @NonNull TextView userPosition,
            @NonNull ConstraintLayout userPositionLayout) {
        this.rootView = rootView;
        this.freeChatButton = freeChatButton;
        this.imgFriendsGirlHead = imgFriendsGirlHead;
        this.onlineStatus = onlineStatus;
        this.txtFriendsGirlName = txtFriendsGirlName;
        this.txtSignature = txtSignature;
        this.userPosition = userPosition;
        this.userPositionLayout = userPositionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoySeeGirlItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attachToRoot false. The parent is still passed so
        // that its layout params are generated for the root, and attaching is then done by hand
        // below. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_boy_see_v_girl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoySeeGirlItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before searching, so after a break, id still holds the view that was
        // not found. The order of the steps decides which id is reported when several children are
        // missing.
        missingId: {
            id = R.id.freeChatButton;
            TextView freeChatButton = ViewBindings.findChildViewById(rootView, id);
            if (freeChatButton == null) {
                break missingId;
            }

            id = R.id.imgFriendsGirlHead;
            ImageView imgFriendsGirlHead = ViewBindings.findChildViewById(rootView, id);
            if (imgFriendsGirlHead == null) {
                break missingId;
            }

            id = R.id.onlineStatus;
            ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (onlineStatus == null) {
                break missingId;
            }

            id = R.id.txtFriendsGirlName;
            TextView txtFriendsGirlName = ViewBindings.findChildViewById(rootView, id);
            if (txtFriendsGirlName == null) {
                break missingId;
            }

            id = R.id.txtSignature;
            TextView txtSignature = ViewBindings.findChildViewById(rootView, id);
            if (txtSignature == null) {
                break missingId;
            }

            id = R.id.userPosition;
            TextView userPosition = ViewBindings.findChildViewById(rootView, id);
            if (userPosition == null) {
                break missingId;
            }

            id = R.id.userPositionLayout;
            ConstraintLayout userPositionLayout = ViewBindings.findChildViewById(rootView, id);
            if (userPositionLayout == null) {
                break missingId;
            }

            // Reached only when all seven children were found. A root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new BoySeeGirlItemBinding2((ConstraintLayout) rootView, freeChatButton, imgFriendsGirlHead,
                    onlineStatus, txtFriendsGirlName, txtSignature, userPosition, userPositionLayout);
        }
        // getResourceName turns the integer id into its full resource name for the message. For
        // example, a missing onlineStatus is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
