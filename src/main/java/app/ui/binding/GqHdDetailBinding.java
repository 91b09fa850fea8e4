/*
 * Wraps the inflated detail screen layout in a holder of typed references to nineteen views, so
 * callers reach them without repeated lookups. An instance is created in one of two ways: inflate
 * builds the view tree from the layout resource and hands it to bind, or bind is called directly
 * on a tree that already exists. bind resolves eighteen child views by ID, one after another. Only
 * when every one is found does it pass them, with the root, to the constructor; the first ID that
 * cannot be found ends the process with a NullPointerException naming that resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.hd.guoqing.widgets.HDGQDetailTopLayout;
import zyx.unico.sdk.widgets.AppToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is public and final, so callers read the views directly but cannot swap a reference
 * after construction; the views themselves stay mutable.
 */
public final class GqHdDetailBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind fills it by casting the view it receives, so the layout's
     * root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Resolved from R.id.boyTabLayout, not from an ID matching the field name, so searching the
     * layout for boyTabImage will not find it.
     */
    @NonNull
    public final ImageView boyTabImage;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Resolved from R.id.contentBg.
     */
    @NonNull
    public final ImageView contentBgImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout girlTabLayout;

    /**
     * girlTabLeftImage and girlTabRightImage are resolved from R.id.girlTabLeft and
     * R.id.girlTabRight.
     */
    @NonNull
    public final ImageView girlTabLeftImage;

    @NonNull
    public final ImageView girlTabRightImage;

    @NonNull
    public final FrameLayout rankLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout rewardLayout;

    /**
     * ruleContentImage and ruleTitleImage are resolved from R.id.ruleContent and R.id.ruleTitle;
     * ruleView below keeps its ID's own name.
     */
    @NonNull
    public final ImageView ruleContentImage;

    @NonNull
    public final ImageView ruleTitleImage;

    @NonNull
    public final ConstraintLayout ruleView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout tabLayout;

    /**
     * Resolved from R.id.toCpList.
     */
    @NonNull
    public final ImageView toCpListImage;

    /**
     * The view under R.id.toolbar must be an AppToolbar or a subclass, because the lookup result
     * is assigned to this type in bind and a mismatch throws a ClassCastException there.
     */
    @NonNull
    public final AppToolbar toolbar;

    /**
     * Same type rule as toolbar: the view under R.id.topLayout must be an HDGQDetailTopLayout or a
     * subclass.
     */
    @NonNull
    public final HDGQDetailTopLayout topLayout;

    public GqHdDetailBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView boyTabImage,
            @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView contentBgImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout girlTabLayout,
            @NonNull ImageView girlTabLeftImage,
            @NonNull ImageView girlTabRightImage,
            @NonNull FrameLayout rankLayout,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull FrameLayout rewardLayout,
            @NonNull ImageView ruleContentImage,
            @NonNull ImageView ruleTitleImage,
            @NonNull ConstraintLayout ruleView,
            @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout tabLayout,
            @NonNull ImageView toCpListImage,
            @NonNull AppToolbar toolbar,
            @NonNull HDGQDetailTopLayout topLayout
    ) {
        // Arguments map one to one onto fields of the same name. bind passes them in parameter
        // order, so reordering the parameters means reordering that call too.
        this.rootLayout = rootLayout;
        this.boyTabImage = boyTabImage;
        this.containerLayout = containerLayout;
        this.contentBgImage = contentBgImage;
        this.contentLayout = contentLayout;
        this.girlTabLayout = girlTabLayout;
        this.girlTabLeftImage = girlTabLeftImage;
        this.girlTabRightImage = girlTabRightImage;
        this.rankLayout = rankLayout;
        this.refreshLayout = refreshLayout;
        this.rewardLayout = rewardLayout;
        this.ruleContentImage = ruleContentImage;
        this.ruleTitleImage = ruleTitleImage;
        this.ruleView = ruleView;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.toCpListImage = toCpListImage;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
    }

    /**
     * Returns the same object held in rootLayout; the narrower ConstraintLayout return type spares
     * callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static GqHdDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call below throws a NullPointerException.
     */
    @NonNull
    public static GqHdDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false stops the inflater from attaching on its own, while a non-null parent
        // still supplies layout parameters for the root. rootView is therefore always the layout's
        // own root rather than the parent, and attaching happens explicitly below.
        View rootView = inflater.inflate(R.layout.activity_gq_hd_detail, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after attaching, so a missing view still throws even though the tree has
        // already been added to parent.
        return bind(rootView);
    }

    /**
     * Looks up each required child in a fixed order, nesting every lookup inside the success of
     * the previous one, so construction happens only when all eighteen are non-null.
     * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
     * rootView itself. It returns null when rootView is not a ViewGroup.
     */
    @NonNull
    public static GqHdDetailBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. When a lookup fails, control falls out of the nesting with
        // id still set to that ID, which is how the throw at the end names the right view.
        int id;
        // Checked first, so a tree missing both boyTabLayout and toolbar reports boyTabLayout; the
        // order of the checks decides which missing view is named.
        id = R.id.boyTabLayout;
        ImageView boyTabImage = ViewBindings.findChildViewById(rootView, id);
        if (boyTabImage != null) {
            id = R.id.containerLayout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout != null) {
                id = R.id.contentBg;
                ImageView contentBgImage = ViewBindings.findChildViewById(rootView, id);
                if (contentBgImage != null) {
                    id = R.id.contentLayout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = R.id.girlTabLayout;
                        ConstraintLayout girlTabLayout = ViewBindings.findChildViewById(rootView, id);
                        if (girlTabLayout != null) {
                            id = R.id.girlTabLeft;
                            ImageView girlTabLeftImage = ViewBindings.findChildViewById(rootView, id);
                            if (girlTabLeftImage != null) {
                                id = R.id.girlTabRight;
                                ImageView girlTabRightImage = ViewBindings.findChildViewById(rootView, id);
                                if (girlTabRightImage != null) {
                                    id = R.id.rankLayout;
                                    FrameLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (rankLayout != null) {
                                        id = R.id.refreshLayout;
                                        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (refreshLayout != null) {
                                            id = R.id.rewardLayout;
                                            FrameLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (rewardLayout != null) {
                                                id = R.id.ruleContent;
                                                ImageView ruleContentImage = ViewBindings.findChildViewById(rootView, id);
                                                if (ruleContentImage != null) {
                                                    id = R.id.ruleTitle;
                                                    ImageView ruleTitleImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (ruleTitleImage != null) {
                                                        id = R.id.ruleView;
                                                        ConstraintLayout ruleView = ViewBindings.findChildViewById(rootView, id);
                                                        if (ruleView != null) {
                                                            id = R.id.scrollView;
                                                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                            if (scrollView != null) {
                                                                id = R.id.tabLayout;
                                                                ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (tabLayout != null) {
                                                                    id = R.id.toCpList;
                                                                    ImageView toCpListImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (toCpListImage != null) {
                                                                        id = R.id.toolbar;
                                                                        AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                        if (toolbar != null) {
                                                                            id = R.id.topLayout;
                                                                            HDGQDetailTopLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (topLayout != null) {
                                                                                // Reached only after all eighteen lookups succeeded.
                                                                                // The cast of rootView is the last check and throws
                                                                                // a ClassCastException if the root is not a
                                                                                // ConstraintLayout.
                                                                                return new GqHdDetailBinding(
                                                                                        (ConstraintLayout) rootView,
                                                                                        boyTabImage,
                                                                                        containerLayout,
                                                                                        contentBgImage,
                                                                                        contentLayout,
                                                                                        girlTabLayout,
                                                                                        girlTabLeftImage,
                                                                                        girlTabRightImage,
                                                                                        rankLayout,
                                                                                        refreshLayout,
                                                                                        rewardLayout,
                                                                                        ruleContentImage,
                                                                                        ruleTitleImage,
                                                                                        ruleView,
                                                                                        scrollView,
                                                                                        tabLayout,
                                                                                        toCpListImage,
                                                                                        toolbar,
                                                                                        topLayout
                                                                                );
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if girlTabLeft is absent, id
        // still holds R.id.girlTabLeft, no later IDs are tried, and the message ends with that
        // ID's full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
