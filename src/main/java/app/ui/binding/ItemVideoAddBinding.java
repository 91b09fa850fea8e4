/*
 * Wraps the item_video_add layout, whose only bound view is its RelativeLayout root. No child ids
 * are resolved, so bind can fail only on a null root or a root of the wrong type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaratia.xiaohuanle.R;

public final class ItemVideoAddBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public ItemVideoAddBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoAddBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast and be stored, since casting null does not
        // throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemVideoAddBinding((RelativeLayout) rootView);
    }
}
