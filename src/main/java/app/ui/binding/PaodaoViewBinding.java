/*
 * Binds the paodao_view content, which is inflated directly into a caller's container and bound
 * against that container, so getRoot returns the parent. It exposes twelve child views: three
 * ConstraintLayouts, seven ImageViews and two TextViews. bind resolves their ids in alphabetical
 * order of field name and throws naming the first one absent. No state is kept beyond the final
 * fields set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class PaodaoViewBinding implements ViewBinding {
    /**
     * rootView is the container passed to bind; through inflate that is the caller's parent, so it
     * is typed as a plain View and no cast is made.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView actionButton;

    /**
     * defaultLayout, runwayLayout and tpLayout are found by id like the other views; the binding
     * records no parent-child relation between them and the images and texts.
     */
    @NonNull
    public final ConstraintLayout defaultLayout;

    @NonNull
    public final ImageView otherHead;

    @NonNull
    public final ImageView otherHeadFrame;

    @NonNull
    public final ImageView runwayBg;

    @NonNull
    public final TextView runwayContent;

    @NonNull
    public final ConstraintLayout runwayLayout;

    @NonNull
    public final ImageView selfHead;

    @NonNull
    public final ImageView selfHeadFrame;

    @NonNull
    public final ConstraintLayout tpLayout;

    @NonNull
    public final ImageView tpRunwayBg;

    @NonNull
    public final TextView tpRunwayContent;

    public PaodaoViewBinding(@NonNull View rootView, @NonNull ImageView actionButton,
            @NonNull ConstraintLayout defaultLayout, @NonNull ImageView otherHead,
            @NonNull ImageView otherHeadFrame, @NonNull ImageView runwayBg,
            @NonNull TextView runwayContent, @NonNull ConstraintLayout runwayLayout,
            @NonNull ImageView selfHead, @NonNull ImageView selfHeadFrame,
            @NonNull ConstraintLayout tpLayout, @NonNull ImageView tpRunwayBg,
            @NonNull TextView tpRunwayContent) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.defaultLayout = defaultLayout;
        this.otherHead = otherHead;
        this.otherHeadFrame = otherHeadFrame;
        this.runwayBg = runwayBg;
        this.runwayContent = runwayContent;
        this.runwayLayout = runwayLayout;
        this.selfHead = selfHead;
        this.selfHeadFrame = selfHeadFrame;
        this.tpLayout = tpLayout;
        this.tpRunwayBg = tpRunwayBg;
        this.tpRunwayContent = tpRunwayContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the two-argument inflate attaches whenever a root is given. The
     * explicit check turns a null into a NullPointerException naming parent before any inflation.
     */
    @NonNull
    public static PaodaoViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The layout's views become children of parent, so parent keeps any views it already had,
        // and each call adds another set.
        inflater.inflate(R.layout.paodao_view, parent);
        // Binding against parent means the lookups see all of parent's descendants, including
        // views that were there before this layout was added.
        return bind(parent);
    }

    /**
     * rootView is not cast, so any View works as root, but if it is not a ViewGroup the lookups
     * find no children, and the first id, actionButton, is reported missing.
     */
    @NonNull
    public static PaodaoViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.actionButton;
            ImageView actionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.defaultLayout;
            // A view with this id that is not a ConstraintLayout throws ClassCastException here
            // instead of the missing-view error; the same holds for each typed lookup.
            ConstraintLayout defaultLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (defaultLayout == null) {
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

            id = R.id.runwayBg;
            ImageView runwayBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (runwayBg == null) {
                break missingId;
            }

            id = R.id.runwayContent;
            TextView runwayContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runwayContent == null) {
                break missingId;
            }

            id = R.id.runwayLayout;
            ConstraintLayout runwayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (runwayLayout == null) {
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

            id = R.id.tpLayout;
            ConstraintLayout tpLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tpLayout == null) {
                break missingId;
            }

            id = R.id.tpRunwayBg;
            ImageView tpRunwayBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tpRunwayBg == null) {
                break missingId;
            }

            id = R.id.tpRunwayContent;
            TextView tpRunwayContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tpRunwayContent == null) {
                break missingId;
            }

            return new PaodaoViewBinding(rootView, actionButton, defaultLayout, otherHead,
                    otherHeadFrame, runwayBg, runwayContent, runwayLayout, selfHead, selfHeadFrame,
                    tpLayout, tpRunwayBg, tpRunwayContent);
        }
        // For example, if tpLayout is absent, the nine lookups before it succeed, the break fires
        // at tpLayout, and tpRunwayBg and tpRunwayContent are never checked, so only tpLayout is
        // named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
