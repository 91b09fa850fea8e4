/*
 * Binds a layout whose views are inflated straight into a caller's container. That container
 * becomes rootView, which is why the field is typed View rather than ConstraintLayout. inflate
 * adds the layout's views to parent and binds parent, and bind can also be called on a container
 * that already holds them. The binding exposes a photo view, a mask, a countdown text, a circle
 * progress view, and an unlock button with its icon. If one is absent, bind throws and names the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.t1v1.panel.CircleProgressView;
import zyx.unico.sdk.widgets.AppPhotoView;

public final class LayoutPhotoViewerItemBinding implements ViewBinding {
    /**
     * Holds the container passed to inflate or bind, not a view created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final ImageView mask;

    @NonNull
    public final AppPhotoView photoView;

    @NonNull
    public final CircleProgressView progress;

    @NonNull
    public final ConstraintLayout unLockButton;

    @NonNull
    public final ImageView unLockIcon;

    public LayoutPhotoViewerItemBinding(@NonNull View rootView, @NonNull TextView countDown,
            @NonNull ImageView mask, @NonNull AppPhotoView photoView,
            @NonNull CircleProgressView progress, @NonNull ConstraintLayout unLockButton,
            @NonNull ImageView unLockIcon) {
        this.rootView = rootView;
        this.countDown = countDown;
        this.mask = mask;
        this.photoView = photoView;
        this.progress = progress;
        this.unLockButton = unLockButton;
        this.unLockIcon = unLockIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPhotoViewerItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails fast here with the message parent, because the inflated views need a
        // container to go into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the inflated views to parent, so
        // the return value is not needed. Calling this twice on one parent adds the views twice.
        inflater.inflate(R.layout.layout_photo_viewer_item, parent);
        // Binding parent rather than a new root means the lookups search everything parent holds,
        // including views it had before.
        return bind(parent);
    }

    @NonNull
    public static LayoutPhotoViewerItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.countDown;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.mask;
            ImageView mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.photoView;
            AppPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.progress;
            CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.unLockButton;
            ConstraintLayout unLockButton = ViewBindings.findChildViewById(rootView, id);
            if (unLockButton == null) {
                break missingId;
            }

            id = R.id.unLockIcon;
            ImageView unLockIcon = ViewBindings.findChildViewById(rootView, id);
            if (unLockIcon == null) {
                break missingId;
            }

            // Every child has been found by this point. No cast is needed because the root stays a
            // plain View.
            return new LayoutPhotoViewerItemBinding(rootView, countDown, mask, photoView, progress,
                    unLockButton, unLockIcon);
        }
        // For example, with photoView present but progress absent, the message names
        // R.id.progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
