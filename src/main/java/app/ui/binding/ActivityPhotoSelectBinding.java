/*
 * Gives typed access to the activity_photo_select layout, whose root must be a ConstraintLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up the back, complete
 * and permission-denied buttons, the photo list and the title below the root, then casts the root
 * and keeps it as root. The lookups run in a fixed order, and the first missing id ends them with
 * an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ActivityPhotoSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView completeButton;

    @NonNull
    public final TextView permissionDeniedButton;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView title;

    public ActivityPhotoSelectBinding(@NonNull ConstraintLayout root, @NonNull ImageView backButton,
            @NonNull TextView completeButton, @NonNull TextView permissionDeniedButton,
            @NonNull RecyclerView photoList, @NonNull TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.completeButton = completeButton;
        this.permissionDeniedButton = permissionDeniedButton;
        this.photoList = photoList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a tree with no parent and does not attach it, so the caller decides where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params. Attachment is
        // always false here and is done by hand below, so the view is added at most once.
        View view = inflater.inflate(R.layout.activity_photo_select, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this throws NullPointerException
            // after the layout has already been inflated.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityPhotoSelectBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.completeButton;
            TextView completeButton = ViewBindings.findChildViewById(view, id);
            if (completeButton == null) {
                break missingId;
            }

            id = R.id.permissionDeniedButton;
            TextView permissionDeniedButton = ViewBindings.findChildViewById(view, id);
            if (permissionDeniedButton == null) {
                break missingId;
            }

            id = R.id.photoList;
            RecyclerView photoList = ViewBindings.findChildViewById(view, id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all five children are found. A root that is not a
            // ConstraintLayout therefore throws ClassCastException, not the missing-view error.
            return new ActivityPhotoSelectBinding((ConstraintLayout) view, backButton,
                    completeButton, permissionDeniedButton, photoList, title);
        }
        // If photoList is absent, id still equals R.id.photoList, so the message ends with its
        // full resource name, of the form package:id/photoList. title, which comes after it, is
        // not looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
