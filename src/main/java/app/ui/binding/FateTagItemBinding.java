/*
 * Binds the five views of a fate tag item, two text fields and three images, whose root is a
 * ConstraintLayout. inflate builds the layout against an optional parent without attaching it,
 * optionally adds it afterwards, and passes the new root to bind. bind finds each view by id in
 * declaration order and throws a NullPointerException naming the first one it cannot find.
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

import com.quaratia.xiaohuanle.R;

public final class FateTagItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView fateContent;

    @NonNull
    public final TextView fateVal;

    @NonNull
    public final ImageView otherAvatar;

    @NonNull
    public final ImageView selfAvatar;

    @NonNull
    public final ImageView superFateUserBg;

    public FateTagItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fateContent,
            @NonNull TextView fateVal, @NonNull ImageView otherAvatar,
            @NonNull ImageView selfAvatar, @NonNull ImageView superFateUserBg) {
        this.rootView = rootView;
        this.fateContent = fateContent;
        this.fateVal = fateVal;
        this.otherAvatar = otherAvatar;
        this.selfAvatar = selfAvatar;
        this.superFateUserBg = superFateUserBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FateTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent, when non-null, only supplies layout parameters, and the
        // returned view is the layout's own root, which is what bind needs.
        View root = inflater.inflate(R.layout.msg_supefate_tag_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FateTagItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with selfAvatar absent, fateContent, fateVal and otherAvatar are found and id
        // stays at R.id.selfAvatar. superFateUserBg is never searched, and the message names
        // selfAvatar.
        missingId: {
            id = R.id.fateContent;
            TextView fateContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fateContent == null) {
                break missingId;
            }

            id = R.id.fateVal;
            TextView fateVal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fateVal == null) {
                break missingId;
            }

            id = R.id.otherAvatar;
            ImageView otherAvatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (otherAvatar == null) {
                break missingId;
            }

            id = R.id.selfAvatar;
            ImageView selfAvatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (selfAvatar == null) {
                break missingId;
            }

            id = R.id.superFateUserBg;
            ImageView superFateUserBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (superFateUserBg == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, after every child was already found.
            return new FateTagItemBinding((ConstraintLayout) rootView, fateContent, fateVal,
                    otherAvatar, selfAvatar, superFateUserBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
