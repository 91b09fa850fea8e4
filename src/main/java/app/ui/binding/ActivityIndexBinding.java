package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.hd.timegiftbag.widgets.TimeGiftPackSmallView;
import zyx.unico.sdk.main.home.buychatup.FreeTodayJallaLixView;
import zyx.unico.sdk.main.home.tools.NavigationLayout;
import zyx.unico.sdk.main.home.tools.ScrollableViewPager;
import zyx.unico.sdk.main.task.widgets.FenvaLiaWindow;

/**
 * Home activity view binding: navigation, view pager, small gift pack view and overlays.
 */
public final class ActivityIndexBinding implements ViewBinding {
    // The root view of this binding.
    @NonNull
    public final ConstraintLayout rootView;
    // The free today chat-up view.
    @NonNull
    public final FreeTodayJallaLixView freeTodayJallaLixView;
    // The glamour-star window.
    @NonNull
    public final FenvaLiaWindow glamourStartView;
    // The navigation layout.
    @NonNull
    public final NavigationLayout navigation;
    // The time gift pack small view.
    @NonNull
    public final TimeGiftPackSmallView smallView;
    // The pager for the home pages.
    @NonNull
    public final ScrollableViewPager viewPager;

    public ActivityIndexBinding(@NonNull ConstraintLayout rootView,
                                @NonNull FreeTodayJallaLixView freeTodayJallaLixView,
                                @NonNull FenvaLiaWindow glamourStartView,
                                @NonNull NavigationLayout navigation,
                                @NonNull TimeGiftPackSmallView smallView,
                                @NonNull ScrollableViewPager viewPager) {
        this.rootView = rootView;
        this.freeTodayJallaLixView = freeTodayJallaLixView;
        this.glamourStartView = glamourStartView;
        this.navigation = navigation;
        this.smallView = smallView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the home activity binding.
     *
     * @param inflater inflater used to create the layout.
     * @param parent optional parent view.
     * @param attachToParent true when the root should be added to parent.
     */
    @NonNull
    public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent. It also returns the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_index, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the home activity binding from an existing root view.
     *
     * @param rootView view returned by {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    public static ActivityIndexBinding bind(@NonNull View rootView) {
        // On failure, reports the resource name of the first required view that is missing.
        int id;
        // Lookups run in field order. The first null skips the return and leaves id holding the
        // view that was not found, so only that one is reported.
        missingId: {
            id = R.id.freeTodayJallaLixView;
            // findChildViewById searches the children of rootView, not rootView itself. A found
            // view of the wrong class throws ClassCastException here instead of the missing-view
            // error.
            FreeTodayJallaLixView freeTodayJallaLixView = ViewBindings.findChildViewById(rootView, id);
            if (freeTodayJallaLixView == null) {
                break missingId;
            }

            id = R.id.glamourStartView;
            FenvaLiaWindow glamourStartView = ViewBindings.findChildViewById(rootView, id);
            if (glamourStartView == null) {
                break missingId;
            }

            id = R.id.navigation;
            NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.smallView;
            TimeGiftPackSmallView smallView = ViewBindings.findChildViewById(rootView, id);
            if (smallView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all five views exist. The cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new ActivityIndexBinding((ConstraintLayout) rootView, freeTodayJallaLixView,
                    glamourStartView, navigation, smallView, viewPager);
        }
        // The message carries the full resource name of the failed id, not the Java field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the home activity binding without attaching it to a parent.
     *
     * @param inflater inflater used to create the layout.
     */
    @NonNull
    public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }
}
