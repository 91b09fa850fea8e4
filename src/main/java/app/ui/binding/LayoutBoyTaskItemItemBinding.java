/*
 * Holds typed references to the eight named children of layout_boy_task_item_item and its
 * ConstraintLayout root. inflate creates the tree, may add it to a parent, and always delegates to
 * bind. bind looks up icon, positionView, rightArrow, taskContent, taskGo, taskName, taskReward
 * and taskStatus in that order. A binding is constructed only when every lookup returns a view;
 * the first miss becomes a NullPointerException naming that id.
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

public final class LayoutBoyTaskItemItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Typed as plain View, so bind applies no cast and accepts any view type under this id.
     */
    @NonNull
    public final View positionView;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView taskContent;

    /**
     * bind casts the view under taskGo to ConstraintLayout and fails with ClassCastException if it
     * is another type.
     */
    @NonNull
    public final ConstraintLayout taskGo;

    @NonNull
    public final TextView taskName;

    @NonNull
    public final TextView taskReward;

    @NonNull
    public final TextView taskStatus;

    /**
     * Parameters follow the field order exactly, and the single call in bind passes them in the
     * same order. Swapping two arguments of the same type, such as two of the four TextViews,
     * would compile but bind the wrong views.
     */
    public LayoutBoyTaskItemItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.positionView = view;
        this.rightArrow = imageView2;
        this.taskContent = textView;
        this.taskGo = constraintLayout2;
        this.taskName = textView2;
        this.taskReward = textView3;
        this.taskStatus = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBoyTaskItemItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false, so layout params come from it while
        // attachment stays under the z flag. z true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_boy_task_item_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutBoyTaskItemItemBinding bind(@NonNull View view) {
        // i tracks the id being looked up. For example, if the first four views exist and taskGo
        // is absent, i is R.id.taskGo when the throw runs.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            i = R.id.positionView;
            View view2 = ViewBindings.findChildViewById(view, R.id.positionView);
            if (view2 != null) {
                i = R.id.rightArrow;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.rightArrow);
                if (imageView2 != null) {
                    i = R.id.taskContent;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.taskContent);
                    if (textView != null) {
                        i = R.id.taskGo;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.taskGo);
                        if (constraintLayout != null) {
                            i = R.id.taskName;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.taskName);
                            if (textView2 != null) {
                                i = R.id.taskReward;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.taskReward);
                                if (textView3 != null) {
                                    i = R.id.taskStatus;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.taskStatus);
                                    if (textView4 != null) {
                                        // The root cast to ConstraintLayout happens here, after
                                        // all eight lookups, and throws ClassCastException for any
                                        // other root type.
                                        return new LayoutBoyTaskItemItemBinding((ConstraintLayout) view, imageView, view2, imageView2, textView, constraintLayout, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
