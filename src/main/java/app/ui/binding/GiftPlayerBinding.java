/*
 * Wraps a layout whose root view is itself a GiftPlayerView and has no child views to look up. The
 * one-argument inflate passes a null parent. bind only checks for null and casts, so the root of
 * view_gift_player must stay a GiftPlayerView or bind throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iielse.giftplayer.GiftPlayerView;
import com.quaratia.xiaohuanle.R;

public final class GiftPlayerBinding implements ViewBinding {
    @NonNull
    public final GiftPlayerView root;

    public GiftPlayerBinding(@NonNull GiftPlayerView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public GiftPlayerView getRoot() {
        return root;
    }

    @NonNull
    public static GiftPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the player itself, which is then added
        // to parent by hand if requested.
        View root = inflater.inflate(R.layout.view_gift_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftPlayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GiftPlayerBinding((GiftPlayerView) rootView);
    }
}
