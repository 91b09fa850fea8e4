/*
 * Binds the item_girl_heart_level_task layout, whose ConstraintLayout root holds four TextViews
 * for a task's button, content, progress and title. inflate builds the root without attaching,
 * adds it to parent only when asked, and passes it to bind. bind resolves the four ids in order
 * and throws on the first one absent.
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

public final class ItemGirlHeartLevelTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * taskButton is typed as a TextView, so clicks and styling go through the TextView API; any
     * TextView subclass in the layout passes the cast.
     */
    @NonNull
    public final TextView taskButton;

    @NonNull
    public final TextView taskContent;

    @NonNull
    public final TextView taskProgress;

    @NonNull
    public final TextView taskTitle;

    public ItemGirlHeartLevelTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView taskButton, @NonNull TextView taskContent,
            @NonNull TextView taskProgress, @NonNull TextView taskTitle) {
        this.rootView = rootView;
        this.taskButton = taskButton;
        this.taskContent = taskContent;
        this.taskProgress = taskProgress;
        this.taskTitle = taskTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGirlHeartLevelTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout parameters; attaching happens below, so bind gets the
        // item's root, not the parent.
        View root = inflater.inflate(R.layout.item_girl_heart_level_task, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGirlHeartLevelTaskBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.taskButton;
            TextView taskButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taskButton == null) {
                break missingId;
            }

            id = R.id.taskContent;
            TextView taskContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taskContent == null) {
                break missingId;
            }

            id = R.id.taskProgress;
            TextView taskProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taskProgress == null) {
                break missingId;
            }

            id = R.id.taskTitle;
            TextView taskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }

            return new ItemGirlHeartLevelTaskBinding((ConstraintLayout) rootView, taskButton,
                    taskContent, taskProgress, taskTitle);
        }
        // For example, if taskProgress and taskTitle are both missing, id was last set to
        // R.id.taskProgress before the break, so the message names taskProgress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
