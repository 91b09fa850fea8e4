/*
 * Finds a TextView, an ImageView and a second TextView that R.layout.time_giftpack_item_view adds
 * to a container. inflate adds the layout's views to that container and then runs bind on it, so
 * the lookups search the container's children. A failed lookup throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds views that the layout adds straight into a given parent. That parent becomes rootView, and
 * getRoot() returns it.
 */
public final class TimeGiftpackItemViewBinding implements ViewBinding {
    /**
     * Typed View, not a layout class, so bind needs no cast of the root and any view can be
     * passed.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView buyButton;
    @NonNull
    public final ImageView giftPackImage;
    @NonNull
    public final TextView timeExpiration;

    public TimeGiftpackItemViewBinding(@NonNull View rootView, @NonNull TextView buyButton, @NonNull ImageView giftPackImage, @NonNull TextView timeExpiration) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.giftPackImage = giftPackImage;
        this.timeExpiration = timeExpiration;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TimeGiftpackItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so this check turns a null parent into an immediate
        // NullPointerException with the message parent, before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the new views to parent; no overload here keeps them
        // detached.
        inflater.inflate(R.layout.time_giftpack_item_view, parent);
        // If the container already holds views with these ids, for example from an earlier inflate
        // into the same parent, the lookups may return those instead of the new ones.
        return bind(parent);
    }

    @NonNull
    public static TimeGiftpackItemViewBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message
        int id;
        // Order is buyButton, giftPackImage, timeExpiration; the first miss fixes the id reported
        // below.
        missingId: {
            id = R.id.buyButton;
            TextView buyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.giftPackImage;
            ImageView giftPackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftPackImage == null) {
                break missingId;
            }

            id = R.id.timeExpiration;
            TextView timeExpiration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeExpiration == null) {
                break missingId;
            }

            return new TimeGiftpackItemViewBinding(rootView, buyButton, giftPackImage, timeExpiration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
