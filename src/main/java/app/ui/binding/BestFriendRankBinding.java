/*
 * Holds direct references to the views of one ranked-friend list row, so callers reach each child
 * without searching again. inflate builds the row and passes its root to bind. bind looks up seven
 * children by id in a fixed order, then returns a binding that holds them all or throws with the
 * name of the first id it could not find. All fields are final and set only in the constructor, so
 * a binding keeps pointing at the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AvatarView;

public final class BestFriendRankBinding implements ViewBinding {
    /**
     * Root of the bound row and the value getRoot returns; bind casts the root view to
     * ConstraintLayout, so any other root type fails.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final View bg;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView gender;

    @NonNull
    public final TextView index;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView reward;

    public BestFriendRankBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
            @NonNull View bg, @NonNull TextView count, @NonNull TextView gender,
            @NonNull TextView index, @NonNull TextView nickName, @NonNull TextView reward) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bg = bg;
        this.count = count;
        this.gender = gender;
        this.index = index;
        this.nickName = nickName;
        this.reward = reward;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BestFriendRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can take layout params
        // from it without adding the view. Attaching is done separately below, so bind always
        // receives the row root rather than the parent.
        View root = inflater.inflate(R.layout.item_best_friend_rank, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent is accepted only for
        // the detached case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BestFriendRankBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each step sets id before it searches, so after a break id holds exactly the view that is
        // missing. For example, if avatar and bg are found but count is not, id ends as R.id.count
        // and the remaining lookups are skipped.
        missingId: {
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.gender;
            TextView gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.nickName;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.reward;
            TextView reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            // The cast runs only after every child has been found, so a missing view is reported
            // before a wrong root type, which would raise ClassCastException here.
            return new BestFriendRankBinding((ConstraintLayout) rootView, avatar, bg, count, gender,
                    index, nickName, reward);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
