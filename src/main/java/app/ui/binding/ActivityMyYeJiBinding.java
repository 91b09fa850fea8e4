/*
 * Binds the layout activity_my_ye_ji, made of a ConstraintLayout root with a LinearLayout content,
 * a NestedScrollView and an AppToolbar found by id. inflate creates the tree detached or attached,
 * depending on its flag, and always finishes in bind. bind either returns all three children or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

/*
 * 我的业绩
 * */
public final class ActivityMyYeJiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppToolbar toolbar;

    public ActivityMyYeJiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
                                 @NonNull NestedScrollView scrollView,
                                 @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyYeJiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyYeJiBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens separately, so the root
        // handed to bind is the inflated view, not the parent.
        View root = inflater.inflate(R.layout.activity_my_ye_ji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyYeJiBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run content, then scrollView, then toolbar. The first null breaks out with id
        // still holding that view's id.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // findChildViewById returns its result through a generic type. If the view under the
            // id toolbar is not an AppToolbar, the assignment here throws ClassCastException.
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMyYeJiBinding((ConstraintLayout) rootView, content, scrollView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
