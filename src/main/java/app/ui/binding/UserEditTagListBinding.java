/*
 * Binds one row of an editable tag list, made of a state image and a text view. inflate creates
 * the row and passes its root to bind. bind finds the two children in order and returns a binding,
 * or throws with the name of the first id it could not find.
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

public final class UserEditTagListBinding implements ViewBinding {
    /**
     * Row root; bind casts the root view to ConstraintLayout once both children are found.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemState;

    @NonNull
    public final TextView itemText;

    public UserEditTagListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemState, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemState = itemState;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserEditTagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; the row is attached separately below, so
        // bind always gets the row root.
        View root = inflater.inflate(R.layout.item_user_edit_tag_list, parent, false);
        // Setting attachToParent with a null parent fails at addView, so the flag should be true
        // only when a parent is given.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserEditTagListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // If itemState is found but itemText is not, id is left at R.id.itemText and that name
        // appears in the exception.
        missingId: {
            id = R.id.itemState;
            ImageView itemState = ViewBindings.findChildViewById(rootView, id);
            if (itemState == null) {
                break missingId;
            }

            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout raises ClassCastException here, and only after
            // both children were found.
            return new UserEditTagListBinding((ConstraintLayout) rootView, itemState, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
