/*
 * Wraps the layout activity_user_edit_tag_list, exposing its ConstraintLayout root and seven
 * required children, among them a RecyclerView and a SwipeRefreshLayout. Both inflate methods end
 * in bind, which resolves the children by id in declaration order. bind either returns a complete
 * binding or throws for the first missing id. The class holds no state beyond these final view
 * references.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ActivityUserEditTagListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind checks only that each id exists somewhere below the root, not how refreshLayout and
     * recyclerView are nested, so each is found on its own.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView submit;

    /**
     * Unlike the AppToolbar fields of the settings and my_ye_ji bindings, the view under the id
     * toolbar must be a ConstraintLayout here. A view of another class makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    public ActivityUserEditTagListBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView back, @NonNull ImageView fitsSys,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull SwipeRefreshLayout refreshLayout,
                                          @NonNull TextView submit,
                                          @NonNull ConstraintLayout toolbar,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.fitsSys = fitsSys;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.submit = submit;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserEditTagListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserEditTagListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by the branch below, so bind
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_user_edit_tag_list, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException, so
        // callers that ask to attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserEditTagListBinding bind(@NonNull View rootView) {
        int id;
        // There are seven lookups in the order back, fitsSys, recyclerView, refreshLayout, submit,
        // toolbar, tvTitle. Because id is reassigned before each one, a layout lacking both submit
        // and toolbar fails on submit.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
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

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast without a check. A root that is not a ConstraintLayout throws
            // ClassCastException here, after all the children were found.
            return new ActivityUserEditTagListBinding((ConstraintLayout) rootView, back, fitsSys,
                    recyclerView, refreshLayout, submit, toolbar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
