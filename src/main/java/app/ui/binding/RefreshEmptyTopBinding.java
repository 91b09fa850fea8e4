/*
 * Wraps the single root ConstraintLayout of R.layout.item_refresh_empty_top and binds no child
 * views by id. inflate creates the tree and hands it to bind, which only checks for null and
 * casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;

public final class RefreshEmptyTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RefreshEmptyTopBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshEmptyTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the new root. An attachToParent of
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_refresh_empty_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshEmptyTopBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here, and no child lookups are done.
        return new RefreshEmptyTopBinding((ConstraintLayout) rootView);
    }
}
