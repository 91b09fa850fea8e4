/*
 * Inflates the activity_jallalix layout and keeps final references to its ConstraintLayout root
 * and eight child views: a RecyclerView, two ConstraintLayouts, two ImageViews and three
 * TextViews. Callers use either inflate overload, which delegates to bind. bind finds each child
 * by id in constructor order and constructs the binding only after all eight lookups succeed. A
 * missing view ends the search with a NullPointerException naming that view's resource.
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
 * 聊天列表页面视图绑定
 */
public final class JallaLixBinding implements ViewBinding {

    /**
     * The object getRoot returns. When built by bind it is the layout root, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView jallalixList;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView vipChatButton;

    @NonNull
    public final TextView vipChatTitle1;

    @NonNull
    public final TextView vipChatTitle2;

    @NonNull
    public final ConstraintLayout vipJallaLixLayout;

    /**
     * Stores the arguments unchecked; the guarantee that each view exists comes only from going
     * through bind.
     */
    public JallaLixBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView jallalixList,
            @NonNull ImageView ivBack,
            @NonNull ConstraintLayout toolbar,
            @NonNull TextView tvTitle,
            @NonNull ImageView vipChatButton,
            @NonNull TextView vipChatTitle1,
            @NonNull TextView vipChatTitle2,
            @NonNull ConstraintLayout vipJallaLixLayout) {
        this.rootView = root;
        this.jallalixList = jallalixList;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.vipChatButton = vipChatButton;
        this.vipChatTitle1 = vipChatTitle1;
        this.vipChatTitle2 = vipChatTitle2;
        this.vipJallaLixLayout = vipJallaLixLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JallaLixBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root returned inside the binding
        // is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JallaLixBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate returns the layout root that bind needs. When
        // attachToParent is true, the root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_jallalix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JallaLixBinding bind(@NonNull View rootView) {
        // Updated before every lookup; after a break it still holds the id whose view was not
        // found.
        int id;
        missingId: {
            id = R.id.jallalixList;
            // The search runs beneath rootView. A match of a different class than RecyclerView
            // raises ClassCastException here rather than a missing-id error.
            RecyclerView jallalixList = ViewBindings.findChildViewById(rootView, id);
            if (jallalixList == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.vipChatButton;
            ImageView vipChatButton = ViewBindings.findChildViewById(rootView, id);
            if (vipChatButton == null) {
                break missingId;
            }

            id = R.id.vipChatTitle1;
            TextView vipChatTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (vipChatTitle1 == null) {
                break missingId;
            }

            id = R.id.vipChatTitle2;
            TextView vipChatTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (vipChatTitle2 == null) {
                break missingId;
            }

            id = R.id.vipJallaLixLayout;
            ConstraintLayout vipJallaLixLayout = ViewBindings.findChildViewById(rootView, id);
            if (vipJallaLixLayout == null) {
                break missingId;
            }

            // Reached only when all eight views were found. The cast requires the layout root to
            // be a ConstraintLayout.
            return new JallaLixBinding(
                    (ConstraintLayout) rootView,
                    jallalixList,
                    ivBack,
                    toolbar,
                    tvTitle,
                    vipChatButton,
                    vipChatTitle1,
                    vipChatTitle2,
                    vipJallaLixLayout);
        }

        // Worked case: if vipChatTitle2 is missing, six lookups succeed, the seventh fails, and
        // vipJallaLixLayout is never searched. The message carries vipChatTitle2's full resource
        // name.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
