/*
 * Binds the unread_letter_user_item layout, a ConstraintLayout with one required ImageView,
 * userHeadIv. inflate creates the tree detached, adds it to the parent when asked, and passes the
 * root to bind. bind fails with a NullPointerException naming the id if that image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class UnreadLetterUserItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView userHeadIv;

    public UnreadLetterUserItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView userHeadIv) {
        this.rootView = rootView;
        this.userHeadIv = userHeadIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnreadLetterUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout's own root and not parent. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.unread_letter_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnreadLetterUserItemBinding bind(@NonNull View rootView) {
        // With only one view to find, the id is used directly and not tracked in a variable. The
        // error path can name userHeadIv's resource without any labelled block.
        ImageView userHeadIv = ViewBindings.findChildViewById(rootView, R.id.userHeadIv);
        if (userHeadIv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.userHeadIv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens only after userHeadIv is found. A root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new UnreadLetterUserItemBinding((ConstraintLayout) rootView, userHeadIv);
    }
}
