/*
 * Binds the views of view_relationship2 after inflating them straight into a given container, so
 * the binding's root is that container rather than a separate inflated view. bind looks up five
 * children, stops at the first missing one, and needs no cast of the root. Any View that holds all
 * five ids can therefore serve as rootView. A null parent is rejected before anything is inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.letter.widgets.HeartMomentView2;

public final class RelationshipViewBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final HeartMomentView2 heartMoment;

    @NonNull
    public final TextView level;

    @NonNull
    public final ImageView otherAvatar;

    @NonNull
    public final View otherAvatarView;

    @NonNull
    public final ImageView selfAvatar;

    public RelationshipViewBinding(@NonNull View root, @NonNull HeartMomentView2 heartMoment,
                                    @NonNull TextView level, @NonNull ImageView otherAvatar, @NonNull View otherAvatarView,
                                    @NonNull ImageView selfAvatar) {
        this.root = root;
        this.heartMoment = heartMoment;
        this.level = level;
        this.otherAvatar = otherAvatar;
        this.otherAvatarView = otherAvatarView;
        this.selfAvatar = selfAvatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RelationshipViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the inflated views to parent and
        // returns parent. That is why parent, not the return value, is bound.
        inflater.inflate(R.layout.view_relationship2, parent);
        return bind(parent);
    }

    @NonNull
    public static RelationshipViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.heartMoment;
            HeartMomentView2 heartMoment = ViewBindings.findChildViewById(rootView, id);
            if (heartMoment == null) {
                break missingId;
            }

            // The field level is read from the id lv and must be a TextView or subclass.
            id = R.id.lv;
            TextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = R.id.otherAvatar;
            ImageView otherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (otherAvatar == null) {
                break missingId;
            }

            // Typed as View, otherAvatarView accepts a view of any class under that id. Only its
            // absence makes bind fail.
            id = R.id.otherAvatarView;
            View otherAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (otherAvatarView == null) {
                break missingId;
            }

            id = R.id.selfAvatar;
            ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
            if (selfAvatar == null) {
                break missingId;
            }

            // rootView goes into root unchanged, so the binding's root is whatever container was
            // searched.
            return new RelationshipViewBinding(rootView, heartMoment, level, otherAvatar,
                    otherAvatarView, selfAvatar);
        }
        // The first missing id is turned into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
