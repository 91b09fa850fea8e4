/*
 * Holds the root ConstraintLayout plus the close button, content image and title of the
 * dialog_relationship_help layout as final fields. Instances come from bind, called directly or
 * through either inflate overload. bind returns only when all three children exist under the root
 * with the expected types.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_relationship_help} layout.
 */
public final class DialogRelationshipHelpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final TextView titleView;

    public DialogRelationshipHelpBinding(@NonNull ConstraintLayout root,
            @NonNull TextView closeButton, @NonNull ImageView contentImage,
            @NonNull TextView titleView) {
        this.root = root;
        this.closeButton = closeButton;
        this.contentImage = contentImage;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogRelationshipHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRelationshipHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_relationship_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRelationshipHelpBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it still holds the id of the lookup
        // that failed. For example, with closeButton and contentImage present but titleView
        // absent, the message names titleView.
        int id;
        missingId: {
            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.contentImage;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout. Any other root
            // type ends bind with a ClassCastException rather than the missing-view error.
            return new DialogRelationshipHelpBinding((ConstraintLayout) rootView, closeButton,
                    contentImage, titleView);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
