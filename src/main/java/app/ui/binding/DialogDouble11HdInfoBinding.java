/*
 * Wraps the views of the dialog_double11_hd_info layout in final fields, so callers reach the
 * confirm view and the image without repeated lookups. Both inflate overloads inflate the layout
 * and hand the new root to bind. bind looks up each required child by id and fails with a
 * NullPointerException naming the first one absent. bind can also be called directly on a view
 * inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_double11_hd_info} layout.
 */
public final class DialogDouble11HdInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View confirm;

    @NonNull
    public final ImageView image;

    public DialogDouble11HdInfoBinding(@NonNull ConstraintLayout root, @NonNull View confirm,
            @NonNull ImageView image) {
        this.root = root;
        this.confirm = confirm;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDouble11HdInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root view gets no parent-derived
        // layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDouble11HdInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while a non-null parent still
        // supplies layout params. Attaching is then done by hand, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_double11_hd_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDouble11HdInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirm;
            View confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new DialogDouble11HdInfoBinding((ConstraintLayout) rootView, confirm, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
