/*
 * Inflates the activity_dynamic_detail_new layout and holds final references to its
 * ConstraintLayout root and four child views: a ConstraintLayout, an ImageView, a RecyclerView and
 * a SwipeRefreshLayout. Both inflate overloads pass the new tree to bind. bind looks up the four
 * children by id in constructor order and returns a binding only if every one is found. Otherwise
 * it throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * 动态详情页面视图绑定
 */
public final class DynamicDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conDynamicDetailsTop;

    @NonNull
    public final ImageView imgDynamicDetailsBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Assigns the views without checking them; only bind verifies that each one exists beneath the
     * root.
     */
    public DynamicDetailBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout conDynamicDetailsTop,
            @NonNull ImageView imgDynamicDetailsBack,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = root;
        this.conDynamicDetailsTop = conDynamicDetailsTop;
        this.imgDynamicDetailsBack = imgDynamicDetailsBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root comes back detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so the inflated root, not the parent, is what bind receives.
        // The parent still shapes layout params. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_dynamic_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicDetailBinding bind(@NonNull View rootView) {
        // Set before each search so that, after a break, it names the view that could not be
        // found.
        int id;
        missingId: {
            id = R.id.conDynamicDetailsTop;
            ConstraintLayout conDynamicDetailsTop = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicDetailsTop == null) {
                break missingId;
            }

            id = R.id.imgDynamicDetailsBack;
            ImageView imgDynamicDetailsBack = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicDetailsBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // A descendant with this id but a class other than SwipeRefreshLayout fails with
            // ClassCastException at this assignment.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout for this cast to succeed.
            return new DynamicDetailBinding(
                    (ConstraintLayout) rootView,
                    conDynamicDetailsTop,
                    imgDynamicDetailsBack,
                    recyclerView,
                    refreshLayout);
        }

        // Worked case: if recyclerView is missing, the first two lookups succeed, refreshLayout is
        // never searched, and the message carries recyclerView's full resource name.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
