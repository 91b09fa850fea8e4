/*
 * Binds the fragment_message_cell layout, exposing its root ConstraintLayout, a conversation list
 * container, an image named fitsSys, a top frame and a SwipeRefreshLayout. The three-argument
 * inflate inflates the layout detached, attaches it to parent only on request, and hands the root
 * to bind. bind requires all four children and reports the first absent one by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code fragment_message_cell} layout.
 */
public final class FragmentMessageCellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout conversationlist;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final FrameLayout msgTopLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentMessageCellBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout conversationlist, @NonNull ImageView fitsSys,
            @NonNull FrameLayout msgTopLayout, @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.conversationlist = conversationlist;
        this.fitsSys = fitsSys;
        this.msgTopLayout = msgTopLayout;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMessageCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, which bind needs. A non-null parent
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_message_cell, parent, false);
        // A true attachToParent requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageCellBinding bind(@NonNull View rootView) {
        // Set before every lookup, so a break leaves it at the id that was not found. For example,
        // if only refreshLayout is absent, the message names refreshLayout after the other three
        // lookups succeed.
        int id;
        missingId: {
            id = R.id.conversationlist;
            FrameLayout conversationlist = ViewBindings.findChildViewById(rootView, id);
            if (conversationlist == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.msgTopLayout;
            FrameLayout msgTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgTopLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast assumes the root element is a ConstraintLayout. The children are passed in
            // the same order as the constructor's parameters.
            return new FragmentMessageCellBinding((ConstraintLayout) rootView, conversationlist,
                    fitsSys, msgTopLayout, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
