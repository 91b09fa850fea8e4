/*
 * Holds direct references to the views of the activity_close_friend layout so callers can use them
 * without repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind finds each required child by ID in a fixed order and fails on the first one that is absent.
 * getRoot then gives the top view to the caller. The root ConstraintLayout is stored twice, as
 * root and as container, so both fields point at the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Binding class for layout file R.layout.activity_close_friend
 */
public final class ActivityCloseFriendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppToolbar toolbar;

    public ActivityCloseFriendBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppToolbar toolbar) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCloseFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloseFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take its layout params from parent.
        // Attaching is done by hand below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_close_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCloseFriendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself doubles as the container
            ConstraintLayout container = (ConstraintLayout) rootView;

            // id is set before each lookup so that, after a break, it still names the missing
            // view. For example, with recyclerView present but refreshLayout absent, the exception
            // names refreshLayout.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed twice, filling both root and container with the same instance.
            return new ActivityCloseFriendBinding((ConstraintLayout) rootView, container,
                    recyclerView, refreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
