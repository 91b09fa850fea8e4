/*
 * Wraps the views of one online-member row: an avatar, a host marker image and three text views.
 * inflate creates the row and passes it to bind. bind looks up the five children in a fixed order
 * and returns a binding, or it throws with the name of the first id it cannot find. The
 * constructor only stores its arguments, so a binding built directly trusts the caller to pass
 * matching views.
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

public final class OnlineMembersBinding implements ViewBinding {
    /**
     * The row's root view; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView info;

    @NonNull
    public final ImageView isHost;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    public OnlineMembersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView info, @NonNull ImageView isHost, @NonNull TextView text1,
            @NonNull TextView text2) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.info = info;
        this.isHost = isHost;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the returned view as the row while still sizing it with the parent's
        // layout params; the flag below decides whether it is added to the parent.
        View root = inflater.inflate(R.layout.item_online_members, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineMembersBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Because id is updated before each lookup, a miss on text1 after avatar, info and isHost
        // succeed leaves id at R.id.text1 for the message below.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.isHost;
            ImageView isHost = ViewBindings.findChildViewById(rootView, id);
            if (isHost == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // A ClassCastException from this cast can occur only after all five children were
            // found.
            return new OnlineMembersBinding((ConstraintLayout) rootView, avatar, info, isHost,
                    text1, text2);
        }
        // The resource name of the missing id makes the exception point at the exact view in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
