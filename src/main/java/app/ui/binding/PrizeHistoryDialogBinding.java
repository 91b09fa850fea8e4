/*
 * Binds an ImageView, two TextViews, a ProgressBar and a RecyclerView under a ConstraintLayout
 * root. Both inflate overloads create the root detached and pass it to bind. The one-argument
 * overload supplies no parent at all, leaving the caller to place getRoot wherever it is shown.
 * bind finds the children in a fixed order and fails on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code prize_history_dialog}.
 */
public final class PrizeHistoryDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    public PrizeHistoryDialogBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView backIv, @NonNull TextView emptyText,
                                     @NonNull ProgressBar loading, @NonNull RecyclerView recyclerView,
                                     @NonNull TextView titleView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.emptyText = emptyText;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrizeHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // With a null parent the root gets no layout parameters from a parent. With a non-null
        // parent and false it gets them without being attached.
        View root = inflater.inflate(R.layout.prize_history_dialog, parent, false);
        // attachToParent true with a null parent would call addView on null, so that combination
        // needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrizeHistoryDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The field backIv comes from the id backIv. The other fields match their ids.
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // loading is a ProgressBar, so a view with this id but another class fails at this
            // assignment with a ClassCastException.
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // All five children exist by this point. The cast of the root to ConstraintLayout is
            // the last check and throws ClassCastException for any other root class.
            return new PrizeHistoryDialogBinding((ConstraintLayout) rootView, backIv, emptyText,
                    loading, recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience for callers with no parent, equivalent to inflate(inflater, null, false). The
     * returned root is unattached and has no layout parameters derived from a parent.
     */
    @NonNull
    public static PrizeHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

}
