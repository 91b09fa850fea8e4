/*
 * Binds a single text view from user_base_item_layout. bind needs only one lookup, so it throws
 * directly when that view is missing instead of using a labelled block, then casts the root to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class UserBaseItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView value;

    public UserBaseItemBinding(@NonNull ConstraintLayout root, @NonNull TextView value) {
        this.root = root;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root is returned and passed to bind. It joins parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.user_base_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserBaseItemBinding bind(@NonNull View rootView) {

        // The field value is bound from the id userBaseItemValue.
        int id = R.id.userBaseItemValue;
        TextView value = ViewBindings.findChildViewById(rootView, id);
        if (value == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root itself to be a ConstraintLayout, or
        // ClassCastException is thrown here.
        return new UserBaseItemBinding((ConstraintLayout) rootView, value);
    }
}
