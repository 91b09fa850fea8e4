/*
 * Holds typed references to the five children of the item_sh_my_list_top layout. inflate builds
 * the layout unattached, adds it to parent only when asked, and passes the root to bind. bind
 * looks up avatar, image, nickname, text1 and text2 in that order, and throws with the resource
 * name of the first one missing. The root must be a ConstraintLayout for the final cast to
 * succeed.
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

public final class SheMyListTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    public SheMyListTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull ImageView image, @NonNull TextView nickname, @NonNull TextView text1,
            @NonNull TextView text2) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.image = image;
        this.nickname = nickname;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheMyListTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent gives the root layout
        // params from parent without adding it. The explicit addView follows only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_sh_my_list_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheMyListTopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is updated before each search, so a break leaves it set to the view whose lookup
        // returned null. The earliest missing view in this order is the one reported.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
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

            // All five children were found by this point. A view of the wrong class for its id
            // would already have thrown ClassCastException at its assignment.
            return new SheMyListTopBinding((ConstraintLayout) rootView, avatar, image, nickname, text1, text2);
        }
        // getResourceName maps the integer id to its full resource name, so the failure message
        // names the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
