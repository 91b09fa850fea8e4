/*
 * Binds a single PacketRainView from the red packet rain layout. inflate adds the layout to the
 * given parent and binds the parent itself, so the root is the caller's view group. bind throws a
 * NullPointerException naming the id if the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.PacketRainView;

public final class PacketRainBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Looked up by the id packetRainThreadView, whose name differs from this field's.
     */
    @NonNull
    public final PacketRainView packetRainView;

    public PacketRainBinding(@NonNull View rootView, @NonNull PacketRainView packetRainView) {
        this.rootView = rootView;
        this.packetRainView = packetRainView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PacketRainBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is ignored. With a non-null parent, the inflated views are attached to
        // it and parent becomes the bound root.
        inflater.inflate(R.layout.view_double11_redpacket_rain, parent);
        return bind(parent);
    }

    @NonNull
    public static PacketRainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.packetRainThreadView;
            PacketRainView packetRainView = (PacketRainView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (packetRainView == null) {
                break missingId;
            }

            return new PacketRainBinding(rootView, packetRainView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
