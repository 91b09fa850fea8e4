/*
 * Holds direct references to the root and the twelve child views of the layout_dynamic_detail_top
 * layout, so callers can reach them without repeated lookups. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up each child id in a fixed order and, once
 * all twelve are found, passes them with the root to the constructor. The fields are final and set
 * once, so an instance stays tied to the one tree it was built from. A missing child stops bind
 * with an exception that names that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.dynamic.widgets.DynamicCommentsLayout;
import zyx.unico.sdk.main.dynamic.widgets.PicturesLayout;
import zyx.unico.sdk.widgets.AvatarView;

public final class DynamicDetailTopBinding2 implements ViewBinding {
    /**
     * Root of the bound tree. bind casts whatever view it receives to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Like every other child field, this is found under rootView by id, so this and
     * conDynamicPopularTopLeft are containers below the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout conDynamicPopularTop;

    @NonNull
    public final ConstraintLayout conDynamicPopularTopLeft;

    /**
     * Bound to the id imgDynamicPopularComment. Several field names here differ from their ids, so
     * when editing the layout, look up the id in bind rather than going by the field name.
     */
    @NonNull
    public final TextView commentText;

    @NonNull
    public final AvatarView headAvatar;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final DynamicCommentsLayout commentsLayout;

    @NonNull
    public final PicturesLayout picturesLayout;

    @NonNull
    public final TextView addressAndTimeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final ImageView letterButton;

    /**
     * letterButton comes between picturesLayout and addressAndTimeText in this parameter
     * list but is assigned last. Callers must follow the parameter order, not the field order.
     */
    public DynamicDetailTopBinding2(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout conDynamicPopularTop,
                                    @NonNull ConstraintLayout conDynamicPopularTopLeft,
                                    @NonNull TextView commentText,
                                    @NonNull AvatarView headAvatar,
                                    @NonNull TextView likeText,
                                    @NonNull ImageView moreButton,
                                    @NonNull DynamicCommentsLayout commentsLayout,
                                    @NonNull PicturesLayout picturesLayout,
                                    @NonNull ImageView letterButton,
                                    @NonNull TextView addressAndTimeText,
                                    @NonNull TextView contentText,
                                    @NonNull TextView nicknameText) {
        this.rootView = rootView;
        this.conDynamicPopularTop = conDynamicPopularTop;
        this.conDynamicPopularTopLeft = conDynamicPopularTopLeft;
        this.commentText = commentText;
        this.headAvatar = headAvatar;
        this.likeText = likeText;
        this.moreButton = moreButton;
        this.commentsLayout = commentsLayout;
        this.picturesLayout = picturesLayout;
        this.addressAndTimeText = addressAndTimeText;
        this.contentText = contentText;
        this.nicknameText = nicknameText;
        this.letterButton = letterButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, already typed as ConstraintLayout so callers
        // need no cast.
        return rootView;
    }

    @NonNull
    public static DynamicDetailTopBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent's type. It still returns the inflated root rather than parent, and attaching
        // is left to the next step.
        View root = inflater.inflate(R.layout.layout_dynamic_detail_top, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. With false, parent may be null and the root comes back unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicDetailTopBinding2 bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each lookup stores its id before searching. For example, if imgDynamicPopularLike is
        // absent, id holds R.id.imgDynamicPopularLike when the break runs, and
        // imgDynamicPopularMore and every later view are never searched.
        missingId: {
            id = R.id.conDynamicPopularTop;
            // findChildViewById returns null when nothing under rootView has this id. Its result
            // is cast to the declared type, so a view of another class with this id fails with
            // ClassCastException rather than null.
            ConstraintLayout conDynamicPopularTop = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularTop == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularTopLeft;
            ConstraintLayout conDynamicPopularTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularTopLeft == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularComment;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularHead;
            AvatarView headAvatar = ViewBindings.findChildViewById(rootView, id);
            if (headAvatar == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularLike;
            TextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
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
            TextView addressAndTimeText = ViewBindings.findChildViewById(rootView, id);
            if (addressAndTimeText == null) {
                break missingId;
            }

            id = R.id.txtDynamicPopularContent;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.txtDynamicPopularNickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a root that is not a
            // ConstraintLayout. The arguments follow the constructor's parameter order, with
            // letterButton before addressAndTimeText.
            return new DynamicDetailTopBinding2((ConstraintLayout) rootView, conDynamicPopularTop,
                    conDynamicPopularTopLeft, commentText, headAvatar, likeText, moreButton,
                    commentsLayout, picturesLayout, letterButton, addressAndTimeText,
                    contentText, nicknameText);
        }
        // Reached only through a break. getResourceName turns the stored id into its full resource
        // name for the message, and the failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
