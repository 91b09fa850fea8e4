/*
 * Binds a layout of five required text views into one object of final fields. inflate attaches the
 * layout to a non-null parent and binds that parent, so getRoot returns the parent itself; bind
 * used directly takes any view already holding those children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreviewParamsBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView fps15;
    @NonNull
    public final TextView fpsAuto;
    @NonNull
    public final TextView increaseLight;
    @NonNull
    public final TextView info;
    @NonNull
    public final TextView reduceLight;

    /**
     * Does no checks of its own; only bind ensures that none of the five references is null.
     */
    public PreviewParamsBinding(@NonNull View rootView, @NonNull TextView fps15,
            @NonNull TextView fpsAuto, @NonNull TextView increaseLight, @NonNull TextView info,
            @NonNull TextView reduceLight) {
        this.rootView = rootView;
        this.fps15 = fps15;
        this.fpsAuto = fpsAuto;
        this.increaseLight = increaseLight;
        this.info = info;
        this.reduceLight = reduceLight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewParamsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_preview_params, parent);
        // The parent, not a view inflated into it, is what bind receives and what the binding
        // keeps as its root.
        return bind(parent);
    }

    @NonNull
    public static PreviewParamsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order fps15, fpsAuto, increaseLight, info, reduceLight, and the first
        // null breaks out with id still set to that view's id.
        missingId: {
            id = R.id.fps15;
            TextView fps15 = ViewBindings.findChildViewById(rootView, id);
            if (fps15 == null) {
                break missingId;
            }

            id = R.id.fpsAuto;
            TextView fpsAuto = ViewBindings.findChildViewById(rootView, id);
            if (fpsAuto == null) {
                break missingId;
            }

            id = R.id.increaseLight;
            TextView increaseLight = ViewBindings.findChildViewById(rootView, id);
            if (increaseLight == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.reduceLight;
            TextView reduceLight = ViewBindings.findChildViewById(rootView, id);
            if (reduceLight == null) {
                break missingId;
            }

            return new PreviewParamsBinding(rootView, fps15, fpsAuto, increaseLight, info,
                    reduceLight);
        }
        // For example, with fps15 and fpsAuto present but increaseLight absent, the third check
        // breaks and the message ends in id/increaseLight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
