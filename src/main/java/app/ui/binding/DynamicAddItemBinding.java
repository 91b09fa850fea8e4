/*
 * Gives typed access to the item_dynamic_add layout's root and its single child, btnChoice.
 * inflate creates the tree unattached, adds it to parent if asked, then calls bind. bind fails at
 * once if the child is absent.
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

public final class DynamicAddItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnChoice;

    public DynamicAddItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnChoice) {
        this.rootView = rootView;
        this.btnChoice = btnChoice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicAddItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. If attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_dynamic_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicAddItemBinding bind(@NonNull View rootView) {
        // The child is found under R.id.btn_choice, not a name matching the field. With one lookup
        // the failure is handled inline rather than through a label.
        int id = R.id.btn_choice;
        TextView btnChoice = ViewBindings.findChildViewById(rootView, id);
        if (btnChoice == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casts the root without a check, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new DynamicAddItemBinding((ConstraintLayout) rootView, btnChoice);
    }
}
