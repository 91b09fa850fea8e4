/*
 * Binds the make_new_top_boymatch_viewholder layout: a ConstraintLayout root that also serves as
 * containerLayout, plus an icon, three TextViews, a nested ConstraintLayout and a plain
 * click-target View. inflate builds the root without attaching, optionally adds it to parent, and
 * calls bind. bind resolves the six child ids in order and throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class MakeNewTopBoymatchViewholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * containerLayout is the same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView freeCallView;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final ImageView itemIcon;

    /**
     * itemView is a nested ConstraintLayout found by id below the root, so it is a different
     * object from rootView and containerLayout.
     */
    @NonNull
    public final ConstraintLayout itemView;

    @NonNull
    public final View itemViewClick;

    @NonNull
    public final TextView itemText;

    /**
     * The argument order here differs from the field order: itemText comes before itemView and
     * itemViewClick. Positional callers must follow this signature.
     */
    public MakeNewTopBoymatchViewholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull TextView freeCallView,
            @NonNull TextView itemContent, @NonNull ImageView itemIcon, @NonNull TextView itemText,
            @NonNull ConstraintLayout itemView, @NonNull View itemViewClick) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.freeCallView = freeCallView;
        this.itemContent = itemContent;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
        this.itemView = itemView;
        this.itemViewClick = itemViewClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MakeNewTopBoymatchViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent supplies layout parameters only; attaching is left to addView below, so bind
        // always receives this item's own root.
        View root = inflater.inflate(R.layout.make_new_top_boymatch_viewholder, parent, false);
        // Requires a non-null parent when attachToParent is true; addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MakeNewTopBoymatchViewholderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The root cast comes first and sets no id, so a root that is not a ConstraintLayout
            // throws ClassCastException before any lookup, and the missing-id message can only
            // name one of the six children.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.freeCallView;
            TextView freeCallView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (freeCallView == null) {
                break missingId;
            }

            id = R.id.itemContent;
            TextView itemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.itemIcon;
            ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.itemText;
            TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // Field names differ from ids here: itemView is R.id.itemView and itemViewClick is
            // R.id.itemViewClick. The error message shows the id name.
            id = R.id.itemView;
            ConstraintLayout itemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            // itemViewClick is kept as a plain View, so any view type with this id is accepted.
            id = R.id.itemViewClick;
            View itemViewClick = ViewBindings.findChildViewById(rootView, id);
            if (itemViewClick == null) {
                break missingId;
            }

            // Arguments follow the constructor order, with itemText sixth, right after itemIcon.
            // Swapping itemText and itemView would not compile because their types differ, but
            // swapping freeCallView and itemContent would compile, since both are TextViews.
            return new MakeNewTopBoymatchViewholderBinding((ConstraintLayout) rootView,
                    containerLayout, freeCallView, itemContent, itemIcon, itemText, itemView,
                    itemViewClick);
        }
        // For example, with itemIcon present but itemText and itemViewClick missing, the break
        // happens at itemText, so the message names itemText and itemViewClick goes unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
