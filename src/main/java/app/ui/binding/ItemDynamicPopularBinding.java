/*
 * Holds the views of the item_dynamic_popular layout: the avatar, the nickname, address-and-time
 * and content text views, the picture and comment layouts, and the like, comment, more and letter
 * views. inflate creates the tree and delegates to bind. bind looks up twelve children in a fixed
 * order, takes contentLayout from the root itself, and passes everything to the constructor. A
 * missing child stops the chain and throws with that child's resource name, so a constructed
 * instance has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.dynamic.widgets.DynamicCommentsLayout;
import zyx.unico.sdk.main.dynamic.widgets.PicturesLayout;
import zyx.unico.sdk.widgets.AvatarView;

public final class ItemDynamicPopularBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarView imgDynamicPopularHead;

    @NonNull
    public final TextView addressAndTime;

    @NonNull
    public final TextView imgDynamicPopularComment;

    @NonNull
    public final DynamicCommentsLayout layComments;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView txtDynamicPopularContent;

    @NonNull
    public final ImageView letterButton;

    @NonNull
    public final TextView imgDynamicPopularLike;

    @NonNull
    public final ImageView imgDynamicPopularMore;

    @NonNull
    public final TextView txtDynamicPopularNickname;

    @NonNull
    public final PicturesLayout layPictures;

    /**
     * Filled from R.id.conDynamicPopularTop, and topLeftLayout below from
     * R.id.conDynamicPopularTopLeft, so error messages for these views use those id names.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout topLeftLayout;

    /**
     * The parameters arrive in a different order from the field declarations. Callers such as bind
     * must follow this parameter order, because most arguments share the types TextView, ImageView
     * or ConstraintLayout and a swap would still compile.
     */
    public ItemDynamicPopularBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout topLeftLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView imgDynamicPopularComment,
            @NonNull AvatarView imgDynamicPopularHead, @NonNull TextView imgDynamicPopularLike,
            @NonNull ImageView imgDynamicPopularMore, @NonNull DynamicCommentsLayout layComments,
            @NonNull PicturesLayout layPictures, @NonNull ImageView letterButton,
            @NonNull TextView addressAndTime, @NonNull TextView txtDynamicPopularContent,
            @NonNull TextView txtDynamicPopularNickname) {
        this.rootView = rootView;
        this.addressAndTime = addressAndTime;
        this.imgDynamicPopularComment = imgDynamicPopularComment;
        this.contentLayout = contentLayout;
        this.txtDynamicPopularContent = txtDynamicPopularContent;
        this.letterButton = letterButton;
        this.imgDynamicPopularHead = imgDynamicPopularHead;
        this.imgDynamicPopularLike = imgDynamicPopularLike;
        this.imgDynamicPopularMore = imgDynamicPopularMore;
        this.txtDynamicPopularNickname = txtDynamicPopularNickname;
        this.layPictures = layPictures;
        this.topLayout = topLayout;
        this.topLeftLayout = topLeftLayout;
        this.layComments = layComments;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynamicPopularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so parent only supplies layout params and the
        // inflated root is what gets bound. Passing true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_dynamic_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDynamicPopularBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.conDynamicPopularTop;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularTopLeft;
            ConstraintLayout topLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLeftLayout == null) {
                break missingId;
            }

            // There is no lookup here because the root doubles as the txtDynamicPopularContent layout. This step
            // cannot break out and leaves id unchanged. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // From here on, the order of lookups, not the constructor's parameter order, decides
            // which id is reported when several children are missing.
            id = R.id.imgDynamicPopularComment;
            TextView imgDynamicPopularComment = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularComment == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularHead;
            AvatarView imgDynamicPopularHead = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularHead == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularLike;
            TextView imgDynamicPopularLike = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularLike == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularMore;
            ImageView imgDynamicPopularMore = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularMore == null) {
                break missingId;
            }

            id = R.id.layComments;
            DynamicCommentsLayout layComments = ViewBindings.findChildViewById(rootView, id);
            if (layComments == null) {
                break missingId;
            }

            id = R.id.layPictures;
            PicturesLayout layPictures = ViewBindings.findChildViewById(rootView, id);
            if (layPictures == null) {
                break missingId;
            }

            id = R.id.letterButton;
            ImageView letterButton = ViewBindings.findChildViewById(rootView, id);
            if (letterButton == null) {
                break missingId;
            }

            // The id differs from the field name addressAndTime, so a failure here reports
            // txtDynamicPopularAddressAndTime.
            id = R.id.txtDynamicPopularAddressAndTime;
            TextView addressAndTime = ViewBindings.findChildViewById(rootView, id);
            if (addressAndTime == null) {
                break missingId;
            }

            id = R.id.txtDynamicPopularContent;
            TextView txtDynamicPopularContent = ViewBindings.findChildViewById(rootView, id);
            if (txtDynamicPopularContent == null) {
                break missingId;
            }

            id = R.id.txtDynamicPopularNickname;
            TextView txtDynamicPopularNickname = ViewBindings.findChildViewById(rootView, id);
            if (txtDynamicPopularNickname == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as contentLayout, so both fields hold the
            // same view.
            return new ItemDynamicPopularBinding((ConstraintLayout) rootView, topLayout,
                    topLeftLayout, contentLayout, imgDynamicPopularComment, imgDynamicPopularHead, imgDynamicPopularLike, imgDynamicPopularMore,
                    layComments, layPictures, letterButton, addressAndTime, txtDynamicPopularContent, txtDynamicPopularNickname);
        }
        // The message is built from the resource name of the last id assigned. For example, with
        // topLayout present and topLeftLayout absent, it names conDynamicPopularTopLeft.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
