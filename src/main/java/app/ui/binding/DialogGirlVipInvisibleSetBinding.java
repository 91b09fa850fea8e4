/*
 * Gives typed access to the dialog_girl_vip_invisible_set layout: a ConstraintLayout root with
 * three TextViews for cancel, go and a title. inflate builds the tree, attaches it only if asked,
 * and passes it to bind. bind looks up the three ids in order below the root, throws for the first
 * one missing, and casts the root only when all three are present.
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

public final class DialogGirlVipInvisibleSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView goButton;

    @NonNull
    public final TextView titleView;

    public DialogGirlVipInvisibleSetBinding(@NonNull ConstraintLayout root,
            @NonNull TextView cancelButton, @NonNull TextView goButton, @NonNull TextView titleView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.goButton = goButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogGirlVipInvisibleSetBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the caller supplies the container, such
        // as a dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGirlVipInvisibleSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while the parent still supplies layout params.
        // Attaching is left to the addView step.
        View view = inflater.inflate(R.layout.dialog_girl_vip_invisible_set, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogGirlVipInvisibleSetBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // Each step records its id before the lookup, so a break always leaves id pointing at
            // the view that was not found.
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.goButton;
            TextView goButton = ViewBindings.findChildViewById(view, id);
            if (goButton == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast, not
            // the missing-view exception.
            return new DialogGirlVipInvisibleSetBinding((ConstraintLayout) view, cancelButton,
                    goButton, titleView);
        }
        // A missing goButton, for example, produces a message ending in a name of the form
        // package:id/goButton, and titleView is not checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
