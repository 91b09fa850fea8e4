/*
 * Gives typed access to a cover list layout: a ConstraintLayout root with a toolbar container, a
 * back image, a title, a not-cover text, a RecyclerView and a submit text. inflate creates the
 * tree from chat_up_cover_list_layout, attaches it only on request, and calls bind. bind finds six
 * children below the root in declaration order. It casts the root to ConstraintLayout only once
 * every child is found. At the first missing id it throws with that id's resource name, and the
 * remaining ids are not checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class JallaLixCoverListLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView notCover;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView submitButton;

    /**
     * A ConstraintLayout child found by the toolbar id. It is separate from root and is not a
     * toolbar widget class.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    public JallaLixCoverListLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
            @NonNull TextView notCover, @NonNull RecyclerView recyclerView,
            @NonNull TextView submitButton, @NonNull ConstraintLayout toolbar,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.notCover = notCover;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JallaLixCoverListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree unattached with no parent layout params, and the caller must place the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JallaLixCoverListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource here is chat_up_cover_list_layout, and bind expects that layout's
        // ids. Renaming that resource means changing this line.
        View view = inflater.inflate(R.layout.chat_up_cover_list_layout, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(view);
        }
        // The view is already attached when attachToParent is true, so bind works on a tree that
        // is already in place.
        return bind(view);
    }

    @NonNull
    public static JallaLixCoverListLayoutBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            // ivBack is looked up first, so when it is missing the message names only ivBack,
            // whatever else is absent.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.notCover;
            TextView notCover = ViewBindings.findChildViewById(view, id);
            if (notCover == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes after the six lookups, so a wrong root class gives
            // ClassCastException only once all children exist.
            return new JallaLixCoverListLayoutBinding((ConstraintLayout) view, ivBack, notCover,
                    recyclerView, submitButton, toolbar, tvTitle);
        }
        // A missing submitButton leaves id at R.id.submitButton and gives a message ending in a
        // name of the form package:id/submitButton. toolbar and tvTitle are not checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
