/*
 * Binds R.layout.item_video3_show: a root ConstraintLayout, two ImageViews, a ShapeableImageView
 * and two TextViews, each child found by id. inflate builds the tree without attaching, adds it to
 * parent on request and passes it to bind. bind checks the five ids in order and throws for the
 * first that is missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_video3_show. Several field names differ from their XML ids: imgvPic
 * is imgv_pic, tvReview is tv_review and unLockButton is unLockButton.
 */
public final class VideoShowItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ShapeableImageView imgvPic;

    @NonNull
    public final TextView privateFlag;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final ImageView unLockButton;

    public VideoShowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
            @NonNull ShapeableImageView imgvPic, @NonNull TextView privateFlag,
            @NonNull TextView tvReview, @NonNull ImageView unLockButton) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.imgvPic = imgvPic;
        this.privateFlag = privateFlag;
        this.tvReview = tvReview;
        this.unLockButton = unLockButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoShowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root rather than parent. An attachToParent of
        // true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_video3_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoShowItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.imgv_pic;
            // The generic result is cast to ShapeableImageView on assignment. A plain ImageView
            // under imgv_pic would throw ClassCastException here instead of reaching the
            // missing-view message.
            ShapeableImageView imgvPic = ViewBindings.findChildViewById(rootView, id);
            if (imgvPic == null) {
                break missingId;
            }

            id = R.id.privateFlag;
            TextView privateFlag = ViewBindings.findChildViewById(rootView, id);
            if (privateFlag == null) {
                break missingId;
            }

            // If this lookup fails, the message names tv_review, not tvReview.
            id = R.id.tv_review;
            TextView tvReview = ViewBindings.findChildViewById(rootView, id);
            if (tvReview == null) {
                break missingId;
            }

            // The XML id uses a capital L. unLockButton is only the field name.
            id = R.id.unLockButton;
            ImageView unLockButton = ViewBindings.findChildViewById(rootView, id);
            if (unLockButton == null) {
                break missingId;
            }

            // The root cast runs only after all five children are found, so a root of another
            // class fails with ClassCastException rather than the missing-view error.
            return new VideoShowItemBinding((ConstraintLayout) rootView, coverImage, imgvPic,
                    privateFlag, tvReview, unLockButton);
        }
        // Example: with coverImage present and imgv_pic absent, id still holds R.id.imgv_pic. The
        // message ends with id/imgv_pic, and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
