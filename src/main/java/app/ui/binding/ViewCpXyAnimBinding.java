/*
 * Collects the views of one layout: two head images with their frame images, an SVGAImageView, two
 * text views, a title image, a ConstraintLayout and a FrameLayout. inflate appends the layout to a
 * caller's container and binds against that container, so every lookup runs over the container's
 * children. bind checks each id in turn and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the ten views of R.layout.view_cp_xy_anim, which is inflated into a caller-supplied
 * parent. That parent serves as rootView, so getRoot() returns it rather than a separate root.
 */
public final class ViewCpXyAnimBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout effectLayout;
    @NonNull
    public final FrameLayout effectView;
    @NonNull
    public final ImageView otherHead;
    @NonNull
    public final ImageView otherHeadFrame;
    @NonNull
    public final ImageView selfHead;
    @NonNull
    public final ImageView selfHeadFrame;
    /**
     * SVGAImageView comes from the svgaplayer library; the cast in bind requires that class, or a
     * subclass, under R.id.svgaView.
     */
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView xyContent;
    @NonNull
    public final ImageView xyTitle;

    public ViewCpXyAnimBinding(@NonNull View rootView, @NonNull ConstraintLayout effectLayout, @NonNull FrameLayout effectView, @NonNull ImageView otherHead, @NonNull ImageView otherHeadFrame, @NonNull ImageView selfHead, @NonNull ImageView selfHeadFrame, @NonNull SVGAImageView svgaView, @NonNull TextView title, @NonNull TextView xyContent, @NonNull ImageView xyTitle) {
        this.rootView = rootView;
        this.effectLayout = effectLayout;
        this.effectView = effectView;
        this.otherHead = otherHead;
        this.otherHeadFrame = otherHeadFrame;
        this.selfHead = selfHead;
        this.selfHeadFrame = selfHeadFrame;
        this.svgaView = svgaView;
        this.title = title;
        this.xyContent = xyContent;
        this.xyTitle = xyTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCpXyAnimBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check because @NonNull is not enforced at run time; a null parent fails here,
        // before inflation runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the layout's views to it, which is why
        // bind is given parent rather than a returned root.
        inflater.inflate(R.layout.view_cp_xy_anim, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCpXyAnimBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message
        int id;
        // Ten lookups in field order; with selfHead and svgaView both missing, id stops at
        // R.id.selfHead and only that is reported.
        missingId: {
            id = R.id.effectLayout;
            ConstraintLayout effectLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (effectLayout == null) {
                break missingId;
            }

            id = R.id.effectView;
            FrameLayout effectView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (effectView == null) {
                break missingId;
            }

            id = R.id.otherHead;
            ImageView otherHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (otherHead == null) {
                break missingId;
            }

            id = R.id.otherHeadFrame;
            ImageView otherHeadFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (otherHeadFrame == null) {
                break missingId;
            }

            id = R.id.selfHead;
            ImageView selfHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selfHead == null) {
                break missingId;
            }

            id = R.id.selfHeadFrame;
            ImageView selfHeadFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selfHeadFrame == null) {
                break missingId;
            }

            id = R.id.svgaView;
            SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            // The whole container is searched, so if it already holds another view with
            // R.id.title, that view may be returned instead of the one from this layout.
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.xyContent;
            TextView xyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (xyContent == null) {
                break missingId;
            }

            id = R.id.xyTitle;
            ImageView xyTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (xyTitle == null) {
                break missingId;
            }

            // rootView is passed through uncast because the field is a plain View.
            return new ViewCpXyAnimBinding(rootView, effectLayout, effectView, otherHead, otherHeadFrame,
                    selfHead, selfHeadFrame, svgaView, title, xyContent, xyTitle);
        }
        // getResourceName turns the int id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
