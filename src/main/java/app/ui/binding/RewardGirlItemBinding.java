/*
 * Binds an icon, a line, a status icon and a text view from a reward item layout rooted in a
 * ConstraintLayout. inflate inflates without attaching, optionally adds the result to parent, and
 * binds it. bind looks up the four ids in order and throws a NullPointerException naming the first
 * one not found.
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

public final class RewardGirlItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewIcon;

    /**
     * Kept as a plain View, so bind applies no cast and a view of any type with this id is
     * accepted.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final ImageView viewStatusIcon;

    @NonNull
    public final TextView viewText;

    public RewardGirlItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView viewIcon,
            @NonNull View viewLine, @NonNull ImageView viewStatusIcon, @NonNull TextView viewText) {
        this.rootView = rootView;
        this.viewIcon = viewIcon;
        this.viewLine = viewLine;
        this.viewStatusIcon = viewStatusIcon;
        this.viewText = viewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardGirlItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's own root as the returned view for bind; parent only provides
        // layout parameters.
        View root = inflater.inflate(R.layout.view_hd_gq_reward_girl_item, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardGirlItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if viewStatusIcon is missing, viewIcon and viewLine are found and the block is
        // left with id at R.id.viewStatusIcon. viewText is never searched.
        missingId: {
            id = R.id.viewIcon;
            ImageView viewIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewStatusIcon;
            ImageView viewStatusIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewStatusIcon == null) {
                break missingId;
            }

            id = R.id.viewText;
            TextView viewText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout, even when all four children were found.
            return new RewardGirlItemBinding((ConstraintLayout) rootView, viewIcon, viewLine,
                    viewStatusIcon, viewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
