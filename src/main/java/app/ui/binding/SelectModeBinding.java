/*
 * Inflates the activity_1v1_select_mode2 layout and keeps final references to its ConstraintLayout
 * root and eight child views: two ImageViews, two ConstraintLayouts, three TextViews and a
 * RecyclerView. Both inflate overloads delegate to bind. bind locates each child by id in
 * constructor order and builds the binding only once all eight are present. Otherwise it throws
 * with the resource name of the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * 1v1 选择模式页面视图绑定
 */
public final class SelectModeBinding implements ViewBinding {

    /**
     * The value getRoot returns. When created through bind it is the layout root cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView replaceAllButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Performs no null or type checks; callers that skip bind lose the guarantee that these views
     * belong to one inflated layout.
     */
    public SelectModeBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backButton,
            @NonNull ConstraintLayout contentContainer,
            @NonNull TextView emptyView,
            @NonNull ImageView fitsSys,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView replaceAllButton,
            @NonNull TextView title,
            @NonNull ConstraintLayout topLayout) {
        this.rootView = root;
        this.backButton = backButton;
        this.contentContainer = contentContainer;
        this.emptyView = emptyView;
        this.fitsSys = fitsSys;
        this.recyclerView = recyclerView;
        this.replaceAllButton = replaceAllButton;
        this.title = title;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root is returned detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectModeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // With attach false, inflate returns the layout root itself for bind. Attaching afterwards
        // by hand keeps that return value, but needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_1v1_select_mode2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectModeBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves it pointing at the missing view.
        int id;
        missingId: {
            id = R.id.backButton;
            // The found view is cast to the local's type. A view with this id but another class
            // throws ClassCastException here instead of taking the missing-id path.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.replaceAllButton;
            TextView replaceAllButton = ViewBindings.findChildViewById(rootView, id);
            if (replaceAllButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Runs only after all eight lookups returned non-null. The root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new SelectModeBinding(
                    (ConstraintLayout) rootView,
                    backButton,
                    contentContainer,
                    emptyView,
                    fitsSys,
                    recyclerView,
                    replaceAllButton,
                    title,
                    topLayout);
        }

        // Worked case: with title missing, six lookups succeed, the seventh fails, and topLayout
        // is never searched. The message carries title's full resource name.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
