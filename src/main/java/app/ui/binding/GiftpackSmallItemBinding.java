/*
 * Binds the icon and time label of a small gift pack item. inflate places the layout's views
 * directly into the given parent and binds that parent, so getRoot returns the caller's parent.
 * bind reports the first absent view by resource name through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

public final class GiftpackSmallItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView smallIcon;

    @NonNull
    public final TextView smallTimeText;

    public GiftpackSmallItemBinding(@NonNull View rootView, @NonNull ImageView smallIcon,
            @NonNull TextView smallTimeText) {
        this.rootView = rootView;
        this.smallIcon = smallIcon;
        this.smallTimeText = smallTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftpackSmallItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because @NonNull is not enforced at runtime; this fails before
        // inflation with the argument's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the inflated views are attached to it; the returned view is
        // unused and parent is what gets bound.
        inflater.inflate(R.layout.time_giftpack_small_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static GiftpackSmallItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if smallIcon exists but smallTimeText does not, id holds R.id.smallTimeText at
        // the break and the message names it.
        missingId: {
            id = R.id.smallIcon;
            ImageView smallIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (smallIcon == null) {
                break missingId;
            }

            id = R.id.smallTimeText;
            TextView smallTimeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (smallTimeText == null) {
                break missingId;
            }

            return new GiftpackSmallItemBinding(rootView, smallIcon, smallTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
