/*
 * Holds typed references to the views of the layout activity_cover_video so a screen can reach
 * them without repeated lookups. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and throws on the first one that is absent.
 * A binding returned by bind therefore holds five non-null child views and a root cast to
 * ConstraintLayout.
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

/**
 * 封面视频 列表展示
 * */
public final class ActivityCoverVideoBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvTitle;

    public ActivityCoverVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull ConstraintLayout toolbar, @NonNull TextView tvEdit,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the tree is inflated detached and nothing is added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoverVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater only derives layout
        // params from it. Adding is left to the branch below, so bind always runs on the inflated
        // root itself.
        View root = inflater.inflate(R.layout.activity_cover_video, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoverVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id naming the first missing view. For example, if ivBack is found but recyclerView is
        // not, the error names recyclerView and the last three ids are never checked.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityCoverVideoBinding((ConstraintLayout) rootView, ivBack, recyclerView,
                    toolbar, tvEdit, tvTitle);
        }
        // Turns the numeric id into its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
