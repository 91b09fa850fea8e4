/*
 * Holds the six child views of the layout_packet_rain layout together with the view they were
 * added to. inflate adds the layout's content straight into a caller-supplied parent and then
 * binds against that parent, so rootView is the parent itself and not a view created from the
 * layout. bind finds each child id in a fixed order and builds the binding only when all six
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class PacketRainBinding2 implements ViewBinding {
    /**
     * Kept as plain View and never cast in bind, since it is whatever container the layout was
     * inflated into.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout contDownLayout;

    @NonNull
    public final ImageView countDown;

    @NonNull
    public final ImageView countDownTitle;

    @NonNull
    public final TextView packetCount;

    @NonNull
    public final ConstraintLayout packetCountLayout;

    @NonNull
    public final ImageView packetIcon;

    public PacketRainBinding2(@NonNull View rootView, @NonNull ConstraintLayout contDownLayout,
                              @NonNull ImageView countDown, @NonNull ImageView countDownTitle,
                              @NonNull TextView packetCount,
                              @NonNull ConstraintLayout packetCountLayout,
                              @NonNull ImageView packetIcon) {
        this.rootView = rootView;
        this.contDownLayout = contDownLayout;
        this.countDown = countDown;
        this.countDownTitle = countDownTitle;
        this.packetCount = packetCount;
        this.packetCountLayout = packetCountLayout;
        this.packetIcon = packetIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PacketRainBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null argument at run time, so this check fails
        // early with "parent" as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the result to parent, so the
        // views exist under parent before bind runs. Calling this twice on one parent adds a
        // second set, and the lookups then return whichever match comes first under parent.
        inflater.inflate(R.layout.layout_packet_rain, parent);
        // Binding to parent, rather than to the view inflate returns, is what makes getRoot return
        // the caller's container.
        return bind(parent);
    }

    @NonNull
    public static PacketRainBinding2 bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // For example, if countDownTitle is missing, id holds R.id.countDownTitle, and
        // packetCount, packetCountLayout and packetIcon are not searched.
        missingId: {
            id = R.id.contDownLayout;
            ConstraintLayout contDownLayout = ViewBindings.findChildViewById(rootView, id);
            if (contDownLayout == null) {
                break missingId;
            }

            id = R.id.countDown;
            ImageView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = R.id.countDownTitle;
            ImageView countDownTitle = ViewBindings.findChildViewById(rootView, id);
            if (countDownTitle == null) {
                break missingId;
            }

            id = R.id.packetCount;
            TextView packetCount = ViewBindings.findChildViewById(rootView, id);
            if (packetCount == null) {
                break missingId;
            }

            id = R.id.packetCountLayout;
            ConstraintLayout packetCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (packetCountLayout == null) {
                break missingId;
            }

            id = R.id.packetIcon;
            ImageView packetIcon = ViewBindings.findChildViewById(rootView, id);
            if (packetIcon == null) {
                break missingId;
            }

            // rootView goes in uncast, so any View subclass is accepted as the root.
            return new PacketRainBinding2(rootView, contDownLayout, countDown, countDownTitle,
                    packetCount, packetCountLayout, packetIcon);
        }
        // Only reached by a break. The failing id becomes its full resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
