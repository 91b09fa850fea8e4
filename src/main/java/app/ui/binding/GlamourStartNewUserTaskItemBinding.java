/*
 * Binds a ConstraintLayout-rooted layout holding a plain View and four TextViews into final
 * fields. inflate creates the root without attaching it, adds it to the parent only on request,
 * and passes the new root to bind. bind can also be called directly on an already inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code activity_glamour_start_new_user_task_item}.
 */
public final class GlamourStartNewUserTaskItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View contentView;

    @NonNull
    public final TextView receiveButton;

    @NonNull
    public final TextView taskDesc;

    @NonNull
    public final TextView taskName;

    @NonNull
    public final TextView taskProfit;

    public GlamourStartNewUserTaskItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull View contentView,
                                              @NonNull TextView receiveButton,
                                              @NonNull TextView taskDesc, @NonNull TextView taskName,
                                              @NonNull TextView taskProfit) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.receiveButton = receiveButton;
        this.taskDesc = taskDesc;
        this.taskName = taskName;
        this.taskProfit = taskProfit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlamourStartNewUserTaskItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing parent with false gives the root layout parameters from parent without adding it
        // to parent. parent may be null only when attachToParent is false, since the true branch
        // calls addView on it.
        View root = inflater.inflate(R.layout.activity_glamour_start_new_user_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root is bound, not parent, so getRoot returns the layout's own
        // ConstraintLayout even when it was added to parent.
        return bind(root);
    }

    @NonNull
    public static GlamourStartNewUserTaskItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Only the first absent id is reported. A layout missing both taskDesc and taskProfit
            // is reported as missing taskDesc, because that lookup runs earlier.
            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.receiveButton;
            TextView receiveButton = ViewBindings.findChildViewById(rootView, id);
            if (receiveButton == null) {
                break missingId;
            }

            id = R.id.taskDesc;
            TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
            if (taskDesc == null) {
                break missingId;
            }

            id = R.id.taskName;
            TextView taskName = ViewBindings.findChildViewById(rootView, id);
            if (taskName == null) {
                break missingId;
            }

            id = R.id.taskProfit;
            TextView taskProfit = ViewBindings.findChildViewById(rootView, id);
            if (taskProfit == null) {
                break missingId;
            }

            // The ConstraintLayout cast is applied last, so the root's class is checked only after
            // every child has been found.
            return new GlamourStartNewUserTaskItemBinding((ConstraintLayout) rootView, contentView,
                    receiveButton, taskDesc, taskName, taskProfit);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
