/*
 * Binds eight required child views of a layout, two ConstraintLayouts, three image views, two text
 * views and an AvatarView, into one object with final fields. inflate attaches the layout to a
 * non-null parent and binds the parent, making the parent the root, while bind alone accepts any
 * view holding these children. A missing id throws on the first one found absent.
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

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.widgets.AvatarView;

public final class ZennoRaTopBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView admissionBg;
    @NonNull
    public final TextView admissionContent;
    @NonNull
    public final ConstraintLayout admissionLayout;
    @NonNull
    public final ImageView bubbleBg;
    @NonNull
    public final TextView bubbleContent;
    @NonNull
    public final ConstraintLayout bubbleLayout;
    @NonNull
    public final ImageView carContent;
    @NonNull
    public final AvatarView frameHeadView;

    /**
     * Stores what it is handed; only bind guarantees the eight references are non-null.
     */
    public ZennoRaTopBinding(@NonNull View rootView, @NonNull ImageView admissionBg,
            @NonNull TextView admissionContent, @NonNull ConstraintLayout admissionLayout,
            @NonNull ImageView bubbleBg, @NonNull TextView bubbleContent,
            @NonNull ConstraintLayout bubbleLayout, @NonNull ImageView carContent,
            @NonNull AvatarView frameHeadView) {
        this.rootView = rootView;
        this.admissionBg = admissionBg;
        this.admissionContent = admissionContent;
        this.admissionLayout = admissionLayout;
        this.bubbleBg = bubbleBg;
        this.bubbleContent = bubbleContent;
        this.bubbleLayout = bubbleLayout;
        this.carContent = carContent;
        this.frameHeadView = frameHeadView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root, which after inflate is the caller's parent rather than a view
        // made by the inflater.
        return rootView;
    }

    @NonNull
    public static ZennoRaTopBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here before inflation, with the message "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.noble_bag_top_view, parent);
        // The parent, now holding the inflated views, is the view that bind searches and keeps as
        // root.
        return bind(parent);
    }

    @NonNull
    public static ZennoRaTopBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order, so with both admission and bubble views missing, only the
        // first absent admission id is reported.
        missingId: {
            id = R.id.admissionBg;
            ImageView admissionBg = ViewBindings.findChildViewById(rootView, id);
            if (admissionBg == null) {
                break missingId;
            }

            id = R.id.admissionContent;
            TextView admissionContent = ViewBindings.findChildViewById(rootView, id);
            if (admissionContent == null) {
                break missingId;
            }

            id = R.id.admissionLayout;
            ConstraintLayout admissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (admissionLayout == null) {
                break missingId;
            }

            id = R.id.bubbleBg;
            ImageView bubbleBg = ViewBindings.findChildViewById(rootView, id);
            if (bubbleBg == null) {
                break missingId;
            }

            id = R.id.bubbleContent;
            TextView bubbleContent = ViewBindings.findChildViewById(rootView, id);
            if (bubbleContent == null) {
                break missingId;
            }

            id = R.id.bubbleLayout;
            ConstraintLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
            if (bubbleLayout == null) {
                break missingId;
            }

            id = R.id.carContent;
            ImageView carContent = ViewBindings.findChildViewById(rootView, id);
            if (carContent == null) {
                break missingId;
            }

            id = R.id.frameHeadView;
            // frameHeadView must be an AvatarView; a plain view under this id fails the cast with
            // ClassCastException instead of the missing-view error.
            AvatarView frameHeadView = ViewBindings.findChildViewById(rootView, id);
            if (frameHeadView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed.
            return new ZennoRaTopBinding(rootView, admissionBg, admissionContent, admissionLayout,
                    bubbleBg, bubbleContent, bubbleLayout, carContent, frameHeadView);
        }
        // For example, if carContent alone is absent, the six earlier checks pass, id stays at
        // R.id.carContent, and the message ends in id/carContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
