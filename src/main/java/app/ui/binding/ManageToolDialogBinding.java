/*
 * Binds a dialog layout containing a ConstraintLayout container, a RecyclerView and a title
 * TextView. inflate builds the layout and passes its root to bind, which looks up each id in order
 * and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ManageToolDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Bound from R.id.recyclerView. bind only hands the view over and sets neither an adapter nor
     * a layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.textTitle.
     */
    @NonNull
    public final TextView titleText;

    public ManageToolDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManageToolDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout parameters only. attachToParent true needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.tp_manage_tool_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageToolDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the three lookups, so after a break it names the view that
        // was not found.
        missingId: {
            id = R.id.container;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after the child lookups. A wrong
            // root type therefore surfaces as ClassCastException rather than as a missing-id
            // message.
            return new ManageToolDialogBinding((ConstraintLayout) rootView, containerLayout,
                    recyclerView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
