/*
 * Holds typed references to the nine child views of the grandprize_day_dialog layout and to its
 * ConstraintLayout root, so callers reach them without repeated lookups. inflate builds the view
 * tree unattached, adds it to a parent only on request, then hands the root to bind. bind resolves
 * each id in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. Every field is final and set once by the constructor.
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

public final class GrandPrizeDayDialogBinding implements ViewBinding {
    /**
     * rootView is the view passed to bind, and getRoot returns it; through inflate it is the
     * layout's own root, never the parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView dayGrandPrizeTitle;

    @NonNull
    public final View giftBackgroundView;

    @NonNull
    public final ImageView giftView;

    @NonNull
    public final TextView giftViewName;

    @NonNull
    public final ImageView moreIv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView xsGiftIcon;

    public GrandPrizeDayDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIv, @NonNull ImageView dayGrandPrizeTitle,
            @NonNull View giftBackgroundView, @NonNull ImageView giftView,
            @NonNull TextView giftViewName, @NonNull ImageView moreIv,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
            @NonNull ImageView xsGiftIcon) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.dayGrandPrizeTitle = dayGrandPrizeTitle;
        this.giftBackgroundView = giftBackgroundView;
        this.giftView = giftView;
        this.giftViewName = giftViewName;
        this.moreIv = moreIv;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.xsGiftIcon = xsGiftIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so no parent's LayoutParams are generated for the root and
     * nothing is attached; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static GrandPrizeDayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrandPrizeDayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false but a real parent, the inflater can still build LayoutParams
        // suited to parent. Attaching is left to addView below, so bind always gets the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.grandprize_day_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after attaching, so if bind throws, the inflated root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * The cast of rootView to ConstraintLayout happens only after all nine lookups succeed, so a
     * root of another type fails with ClassCastException only when every child exists.
     */
    @NonNull
    public static GrandPrizeDayDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Some field names differ from their ids: backIv is backIv, moreIv is moreIv,
            // xsGiftIcon is xsGiftIv. The error message shows the id name.
            id = R.id.backIv;
            // Each cast assumes the found view's class. A view with the right id but another type
            // throws ClassCastException here rather than the missing-view error.
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.dayGrandPrizeTitle;
            ImageView dayGrandPrizeTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dayGrandPrizeTitle == null) {
                break missingId;
            }

            id = R.id.giftBackgroundView;
            View giftBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (giftBackgroundView == null) {
                break missingId;
            }

            id = R.id.giftView;
            ImageView giftView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftView == null) {
                break missingId;
            }

            id = R.id.giftViewName;
            TextView giftViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (giftViewName == null) {
                break missingId;
            }

            id = R.id.moreIv;
            ImageView moreIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.xsGiftIv;
            ImageView xsGiftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (xsGiftIcon == null) {
                break missingId;
            }

            return new GrandPrizeDayDialogBinding((ConstraintLayout) rootView, backIv,
                    dayGrandPrizeTitle, giftBackgroundView, giftView, giftViewName, moreIv,
                    recyclerView, titleView, xsGiftIcon);
        }
        // Only reached through a break, so id holds the last id tried, which is the missing one.
        // For example, if both titleView and xsGiftIv are absent, titleView is checked first and
        // the message ends with its name, in the package:id/name form that getResourceName
        // returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
