/*
 * Wraps one row made of an icon, a status icon, a text label and a plain line view under a
 * ConstraintLayout root. inflate builds the row and hands the root to bind, which resolves four
 * ids and throws a NullPointerException naming the first one it cannot find. Only the
 * three-argument inflate exists, so callers always pass a parent, which may be null, and an attach
 * flag.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.view_hd_gq_reward_boy_item. rootView is the item's top-level ConstraintLayout,
 * and getRoot() returns it.
 */
public final class ViewHdGqRewardBoyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView viewIcon;
    /**
     * Typed View, so any view class under R.id.viewLine satisfies bind without a cast.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final ImageView viewStatusIcon;
    @NonNull
    public final TextView viewText;

    public ViewHdGqRewardBoyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView viewIcon, @NonNull View viewLine, @NonNull ImageView viewStatusIcon, @NonNull TextView viewText) {
        this.rootView = rootView;
        this.viewIcon = viewIcon;
        this.viewLine = viewLine;
        this.viewStatusIcon = viewStatusIcon;
        this.viewText = viewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHdGqRewardBoyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the row's own ConstraintLayout; when attachToParent is
        // true it is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.view_hd_gq_reward_boy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHdGqRewardBoyItemBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message
        int id;
        // Lookups stop at the first miss; with viewLine and viewText both absent, the message
        // names viewLine.
        missingId: {
            id = R.id.viewIcon;
            ImageView viewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewStatusIcon;
            ImageView viewStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewStatusIcon == null) {
                break missingId;
            }

            id = R.id.viewText;
            TextView viewText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewText == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type shows up as ClassCastException only
            // after all four children were found.
            return new ViewHdGqRewardBoyItemBinding((ConstraintLayout) rootView, viewIcon, viewLine, viewStatusIcon,
                    viewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
