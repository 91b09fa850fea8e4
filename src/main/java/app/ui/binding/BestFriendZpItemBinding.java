/*
 * Wraps the root view of R.layout.item_best_friend_zp in a ViewBinding, and that root must itself
 * be a BestFriendZPLayout. inflate builds the view tree and passes it to bind, which checks for
 * null, casts the root and stores the same object in both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import zyx.unico.sdk.main.closefriend.rank.BestFriendZPLayout;

public final class BestFriendZpItemBinding implements ViewBinding {
    @NonNull
    public final BestFriendZPLayout rootView;

    @NonNull
    public final BestFriendZPLayout layout;

    public BestFriendZpItemBinding(@NonNull BestFriendZPLayout rootView,
            @NonNull BestFriendZPLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public BestFriendZPLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BestFriendZpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params without
        // attaching, so inflate returns the new root that bind needs. An attachToParent of true
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_best_friend_zp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BestFriendZpItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        BestFriendZPLayout layout = (BestFriendZPLayout) rootView;

        return new BestFriendZpItemBinding((BestFriendZPLayout) rootView, layout);
    }
}
