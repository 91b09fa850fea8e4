/*
 * Gives typed access to the toolbar, refresh layout, containers and images of the
 * activity_double11 layout. Either inflate overload creates the tree unattached and hands it to
 * bind. bind resolves the twelve children in order and fails on the first missing one, naming its
 * id. The root and all children are fixed in final fields when the binding is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class Double11Binding implements ViewBinding {
    /**
     * Cast from the view given to bind without a check, so the layout's root must be a
     * ConstraintLayout or binding throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppToolbar appBar;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView probabilityImage;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView rewardImage;

    @NonNull
    public final FrameLayout ruleLayout;

    @NonNull
    public final ImageView tab1;

    /**
     * Typed as ImageView, so the layout must declare an ImageView, or a subclass, under R.id.tab2.
     */
    @NonNull
    public final ImageView tab2;

    /**
     * Despite its name, bound as an ImageView. A layout change that puts another class under
     * R.id.tabLayout makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView tabLayout;

    @NonNull
    public final ImageView topBackground;

    @NonNull
    public final FrameLayout winLayout;

    /**
     * Assigns each argument without checks; bind is the only caller shown and has already verified
     * every view is non-null.
     */
    public Double11Binding(@NonNull ConstraintLayout rootView, @NonNull AppToolbar appBar,
            @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout itemLayout,
            @NonNull ImageView probabilityImage, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ImageView rewardImage, @NonNull FrameLayout ruleLayout,
            @NonNull ImageView tab1, @NonNull ImageView tab2, @NonNull ImageView tabLayout,
            @NonNull ImageView topBackground, @NonNull FrameLayout winLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.containerLayout = containerLayout;
        this.itemLayout = itemLayout;
        this.probabilityImage = probabilityImage;
        this.refreshLayout = refreshLayout;
        this.rewardImage = rewardImage;
        this.ruleLayout = ruleLayout;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tabLayout = tabLayout;
        this.topBackground = topBackground;
        this.winLayout = winLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent. The root gets no layout params from a container and is not attached
     * anywhere, so the caller must install it, for example as content.
     */
    @NonNull
    public static Double11Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Double11Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so a non-null parent only supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_double11, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException. Attachment happens before bind, so a failed bind leaves the root
        // already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks twelve children in declaration order. If refreshLayout alone is missing, appBar
     * through probabilityImage are found, id ends as R.id.refreshLayout, and the remaining seven
     * are never looked up.
     */
    @NonNull
    public static Double11Binding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Every break exits with id set to the failing lookup. The normal path returns inside the
        // block, so the lines after it run only on failure.
        missingId: {
            id = R.id.appBar;
            AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.probabilityImage;
            ImageView probabilityImage = ViewBindings.findChildViewById(rootView, id);
            if (probabilityImage == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The returned view is cast to SwipeRefreshLayout by the assignment, so a different
            // class under this id throws ClassCastException rather than being reported as missing.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rewardImage;
            ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            id = R.id.ruleLayout;
            FrameLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
            if (ruleLayout == null) {
                break missingId;
            }

            id = R.id.tab1;
            ImageView tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            ImageView tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            ImageView tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.topBackground;
            ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBackground == null) {
                break missingId;
            }

            id = R.id.winLayout;
            FrameLayout winLayout = ViewBindings.findChildViewById(rootView, id);
            if (winLayout == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The argument order must match the
            // constructor, because neighbouring parameters of the same type would compile if
            // swapped.
            return new Double11Binding((ConstraintLayout) rootView, appBar, containerLayout,
                    itemLayout, probabilityImage, refreshLayout, rewardImage, ruleLayout, tab1,
                    tab2, tabLayout, topBackground, winLayout);
        }
        // getResourceName gives the full name of the failing id for the message, and throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
