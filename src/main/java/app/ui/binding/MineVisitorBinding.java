/*
 * Binds the views of the activity_mine_visitor layout into typed final fields. The one-argument
 * inflate builds the layout with no parent, and the three-argument form can attach it to one. bind
 * then fetches six child views by id, stops at the first missing one, and casts the root to
 * ConstraintLayout when building the binding. The root and all six views are set once in the
 * constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class MineVisitorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView openSvipButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout svipBottomLayout;

    @NonNull
    public final TextView svipTipsText;

    @NonNull
    public final AppToolbar toolbar;

    /**
     * Stores the views as given. Several parameters share a type, so the order must match the call
     * at the end of bind.
     */
    public MineVisitorBinding(@NonNull ConstraintLayout root, @NonNull TextView openSvipButton,
                               @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull ConstraintLayout svipBottomLayout, @NonNull TextView svipTipsText,
                               @NonNull AppToolbar toolbar) {
        this.root = root;
        this.openSvipButton = openSvipButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.svipBottomLayout = svipBottomLayout;
        this.svipTipsText = svipTipsText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MineVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means LayoutInflater gives the root no layout params from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineVisitorBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned rather than parent. It is added
        // to parent by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mine_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineVisitorBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that the break below leaves it naming the first
        // missing view. For example, if recyclerView is absent, the message names recyclerView and
        // refreshLayout is never searched.
        int id;
        missingId:
        {
            id = R.id.openSvipButton;
            TextView openSvipButton = ViewBindings.findChildViewById(rootView, id);
            if (openSvipButton == null) {
                break missingId;
            }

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

            id = R.id.svipBottomLayout;
            ConstraintLayout svipBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (svipBottomLayout == null) {
                break missingId;
            }

            id = R.id.svipTipsText;
            TextView svipTipsText = ViewBindings.findChildViewById(rootView, id);
            if (svipTipsText == null) {
                break missingId;
            }

            // The view with id toolbar must be an AppToolbar or a subclass. A view of another type
            // fails with ClassCastException, not with the missing-id exception.
            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This cast needs the layout's root itself to be a ConstraintLayout. It is reached
            // only when all six lookups found their view.
            return new MineVisitorBinding((ConstraintLayout) rootView, openSvipButton, recyclerView,
                    refreshLayout, svipBottomLayout, svipTipsText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
