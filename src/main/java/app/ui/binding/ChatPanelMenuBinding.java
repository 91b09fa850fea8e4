/*
 * Holds typed references to the nine views of the chat panel menu layout: an image, a container
 * and a label for each of album, emoji and gift. inflate adds the layout's views straight into a
 * caller-supplied parent and then hands that same parent to bind, so the binding's root is the
 * parent itself. bind looks up each id in a fixed order. On the first absent view it throws a
 * NullPointerException naming that id's resource name instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

public final class ChatPanelMenuBinding implements androidx.viewbinding.ViewBinding {
    /**
     * For bindings made by inflate, this is the parent ViewGroup that was passed in, not a view
     * created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView albumImage;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final View layAlbum;

    @NonNull
    public final View layEmoji;

    @NonNull
    public final View layGift;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvEmoji;

    @NonNull
    public final TextView tvGift;

    /**
     * Stores the views as given without checking them; bind is the path that makes sure each one
     * was found.
     */
    public ChatPanelMenuBinding(@NonNull View rootView, @NonNull ImageView albumImage,
            @NonNull ImageView emojiImage, @NonNull ImageView giftImage, @NonNull View layAlbum,
            @NonNull View layEmoji, @NonNull View layGift, @NonNull TextView tvAlbum,
            @NonNull TextView tvEmoji, @NonNull TextView tvGift) {
        this.rootView = rootView;
        this.albumImage = albumImage;
        this.emojiImage = emojiImage;
        this.giftImage = giftImage;
        this.layAlbum = layAlbum;
        this.layEmoji = layEmoji;
        this.layGift = layGift;
        this.tvAlbum = tvAlbum;
        this.tvEmoji = tvEmoji;
        this.tvGift = tvGift;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPanelMenuBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this check fails early, with a
        // message naming the argument, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this two-argument inflate attaches the inflated views to
        // parent. The returned view is ignored and parent is bound instead.
        inflater.inflate(R.layout.layout_tp_chat_panel_menu, parent);
        return bind(parent);
    }

    @NonNull
    public static ChatPanelMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if the layout lacks tvEmoji, the first seven lookups succeed and id is left at
        // R.id.tvEmoji when the block is left. tvGift is never searched for, and the exception
        // names tvEmoji's resource.
        missingId: {
            id = R.id.albumImage;
            // If the view with this id is not an ImageView, the cast throws ClassCastException
            // rather than the NullPointerException below.
            ImageView albumImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (albumImage == null) {
                break missingId;
            }

            id = R.id.emojiImage;
            ImageView emojiImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emojiImage == null) {
                break missingId;
            }

            id = R.id.giftImage;
            ImageView giftImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.layAlbum;
            // The three lay containers are kept as plain View, so no cast is applied and a view of
            // any type with that id is accepted.
            View layAlbum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layAlbum == null) {
                break missingId;
            }

            id = R.id.layEmoji;
            View layEmoji = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layEmoji == null) {
                break missingId;
            }

            id = R.id.layGift;
            View layGift = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layGift == null) {
                break missingId;
            }

            id = R.id.tvAlbum;
            TextView tvAlbum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tvEmoji;
            TextView tvEmoji = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvEmoji == null) {
                break missingId;
            }

            id = R.id.tvGift;
            TextView tvGift = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            return new ChatPanelMenuBinding(rootView, albumImage, emojiImage, giftImage, layAlbum,
                    layEmoji, layGift, tvAlbum, tvEmoji, tvGift);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
