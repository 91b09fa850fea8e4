/*
 * Holds a typed reference to the single numberText child of the guess_number_item layout. inflate
 * builds the layout unattached, adds it to parent only on request, and then hands the root to
 * bind. bind looks up the child and throws with the id's resource name if it is absent. The root
 * is cast to ConstraintLayout.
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

public final class GuessNumberItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView numberText;

    public GuessNumberItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView numberText) {
        this.rootView = rootView;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuessNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.guess_number_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuessNumberItemBinding bind(@NonNull View rootView) {
        // Set before the lookup, so the error path below reports the id that was searched for.
        int id;
        missingId: {
            id = R.id.numberText;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new GuessNumberItemBinding((ConstraintLayout) rootView, numberText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
