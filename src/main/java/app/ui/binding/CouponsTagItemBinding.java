/*
 * Holds typed references to two TextViews and an ImageView inside a ConstraintLayout root. inflate
 * builds the views detached, adds them to a parent only on request, and hands the root to bind.
 * bind looks each required child up by id and builds the binding only when all three are present.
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
 * A view binding class for the layout {@code msg_coupons_tag_item}.
 */
public final class CouponsTagItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView CouponsButton;

    @NonNull
    public final TextView couponsTitle;

    @NonNull
    public final ImageView icon;

    public CouponsTagItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView CouponsButton, @NonNull TextView couponsTitle,
                                 @NonNull ImageView icon) {
        this.rootView = rootView;
        this.CouponsButton = CouponsButton;
        this.couponsTitle = couponsTitle;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponsTagItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent supply layout parameters
        // while the root stays detached. When attachToParent is true, the root is added afterwards
        // as the parent's last child, so a null parent with true fails at addView.
        View root = inflater.inflate(R.layout.msg_coupons_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponsTagItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.CouponsButton;
            TextView CouponsButton = ViewBindings.findChildViewById(rootView, id);
            if (CouponsButton == null) {
                break missingId;
            }

            // The field couponsTitle is read from the id CouponsTitle, whose capital C differs
            // from the field. CouponsButton uses the same spelling for both field and id.
            id = R.id.CouponsTitle;
            TextView couponsTitle = ViewBindings.findChildViewById(rootView, id);
            if (couponsTitle == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast runs only after all three children are found. A root that is not a
            // ConstraintLayout therefore fails with a ClassCastException rather than the
            // missing-view message.
            return new CouponsTagItemBinding((ConstraintLayout) rootView, CouponsButton,
                    couponsTitle, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
