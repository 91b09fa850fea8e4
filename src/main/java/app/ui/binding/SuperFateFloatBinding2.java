/*
 * Binds one TopNewSuperFateView from a layout that inflate attaches into the caller's parent,
 * which then becomes the binding's root. With only one child, bind throws directly on a missing
 * view instead of breaking out of a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.overlay.TopNewSuperFateView;

/**
 * A view binding class for the layout {@code layout_super_fate_float}.
 */
public final class SuperFateFloatBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TopNewSuperFateView superFateView;

    public SuperFateFloatBinding2(@NonNull View rootView,
                                  @NonNull TopNewSuperFateView superFateView) {
        this.rootView = rootView;
        this.superFateView = superFateView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperFateFloatBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_super_fate_float, parent);
        return bind(parent);
    }

    @NonNull
    public static SuperFateFloatBinding2 bind(@NonNull View rootView) {
        String missingId;
        int id;

        // The field superFateView is bound from the id floatView, so the two names differ, and
        // searching the layout for the field name will not find the view.
        id = R.id.floatView;
        TopNewSuperFateView superFateView = ViewBindings.findChildViewById(rootView, id);
        if (superFateView == null) {
            // The message names floatView's resource entry, not the field name.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SuperFateFloatBinding2(rootView, superFateView);
    }
}
