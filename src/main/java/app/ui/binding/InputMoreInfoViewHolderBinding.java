/*
 * Binds the input_more_info_view_holder layout to three typed child views plus its
 * ConstraintLayout root. inflate builds the tree and may add it to a parent before handing it to
 * bind. bind checks contentBg, labelContent and labelName in that order and throws on the first
 * one missing.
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

public final class InputMoreInfoViewHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View contentBg;

    @NonNull
    public final TextView labelContent;

    @NonNull
    public final TextView labelName;

    /**
     * The field order here is root, contentBg, labelContent, labelName, matching the call in bind
     * argument for argument.
     */
    public InputMoreInfoViewHolderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.contentBg = view;
        this.labelContent = textView;
        this.labelName = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InputMoreInfoViewHolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params. Adding happens in the
        // next step, which needs a non-null viewGroup when z is true.
        View inflate = layoutInflater.inflate(R.layout.input_more_info_view_holder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static InputMoreInfoViewHolderBinding bind(@NonNull View view) {
        int i = R.id.contentBg;
        View view2 = ViewBindings.findChildViewById(view, R.id.contentBg);
        if (view2 != null) {
            i = R.id.labelContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.labelContent);
            if (textView != null) {
                i = R.id.labelName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.labelName);
                if (textView2 != null) {
                    // The root cast throws ClassCastException if the bound view is not a
                    // ConstraintLayout; it runs only after all three children are found.
                    return new InputMoreInfoViewHolderBinding((ConstraintLayout) view, view2, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
