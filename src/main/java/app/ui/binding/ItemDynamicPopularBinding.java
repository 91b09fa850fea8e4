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

import app.binding.ViewBinding;
import app.binding.ViewBindings;
import zyx.unico.sdk.main.dynamic.widgets.DynamicCommentsLayout;
import zyx.unico.sdk.main.dynamic.widgets.PicturesLayout;
import zyx.unico.sdk.widgets.AvatarView;

/**
 * Holds the views of R.layout.item_dynamic_popular. contentLayout is not looked up as a child but
 * is the root itself, so contentLayout and rootView are the same object.
 */
public final class ItemDynamicPopularBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView addressAndTime;

    @NonNull
    public final TextView commentButton;

    @NonNull
    public final DynamicCommentsLayout commentsLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView letterButton;

    @NonNull
    public final TextView likeButton;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final PicturesLayout picturesLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout topLeftLayout;

    /**
     * Parameters are positional and follow a different order from the fields. Several share the
     * type TextView or ConstraintLayout, so swapped arguments compile and bind the wrong views.
     * Keep the call in bind in step with this list.
     */
    public ItemDynamicPopularBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout topLeftLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView commentButton,
            @NonNull AvatarView avatar, @NonNull TextView likeButton,
            @NonNull ImageView moreButton, @NonNull DynamicCommentsLayout commentsLayout,
            @NonNull PicturesLayout picturesLayout, @NonNull ImageView letterButton,
            @NonNull TextView addressAndTime, @NonNull TextView content,
            @NonNull TextView nickname) {
        this.rootView = rootView;
        this.addressAndTime = addressAndTime;
        this.commentButton = commentButton;
        this.contentLayout = contentLayout;
        this.content = content;
        this.letterButton = letterButton;
        this.avatar = avatar;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.nickname = nickname;
        this.picturesLayout = picturesLayout;
        this.topLayout = topLayout;
        this.topLeftLayout = topLeftLayout;
        this.commentsLayout = commentsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDynamicPopularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout params. The view is
        // attached below only when asked, and parent must then be non-null.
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
        // id always holds the last id tried, so the break reports the first missing child and the
        // remaining lookups are skipped.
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

            // There is no lookup here because the root doubles as the content layout. This step
            // cannot break out and leaves id unchanged. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.imgDynamicPopularComment;
            TextView commentButton = ViewBindings.findChildViewById(rootView, id);
            if (commentButton == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularHead;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularLike;
            TextView likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularMore;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.layComments;
            DynamicCommentsLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentsLayout == null) {
                break missingId;
            }

            id = R.id.layPictures;
            PicturesLayout picturesLayout = ViewBindings.findChildViewById(rootView, id);
            if (picturesLayout == null) {
                break missingId;
            }

            id = R.id.letterButton;
            ImageView letterButton = ViewBindings.findChildViewById(rootView, id);
            if (letterButton == null) {
                break missingId;
            }

            id = R.id.txtDynamicPopularAddressAndTime;
            TextView addressAndTime = ViewBindings.findChildViewById(rootView, id);
            if (addressAndTime == null) {
                break missingId;
            }

            id = R.id.txtDynamicPopularContent;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.txtDynamicPopularNickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            // Argument order follows the constructor, not the field declarations.
            return new ItemDynamicPopularBinding((ConstraintLayout) rootView, topLayout,
                    topLeftLayout, contentLayout, commentButton, avatar, likeButton, moreButton,
                    commentsLayout, picturesLayout, letterButton, addressAndTime, content, nickname);
        }
        // getResourceName throws Resources.NotFoundException if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
