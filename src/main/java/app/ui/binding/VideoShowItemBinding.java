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
 * Binding for R.layout.item_video3_show. Several field names differ from their XML ids: imagePic
 * is imgv_pic, review is tv_review and unlockButton is unLockButton.
 */
public final class VideoShowItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ShapeableImageView imagePic;

    @NonNull
    public final TextView privateFlag;

    @NonNull
    public final TextView review;

    @NonNull
    public final ImageView unlockButton;

    public VideoShowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
            @NonNull ShapeableImageView imagePic, @NonNull TextView privateFlag,
            @NonNull TextView review, @NonNull ImageView unlockButton) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.imagePic = imagePic;
        this.privateFlag = privateFlag;
        this.review = review;
        this.unlockButton = unlockButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoShowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so inflate returns the layout root. When attachToParent is true,
        // parent must be non-null.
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
        // id keeps the lookup in progress, so after a break it names the first missing view in
        // this order.
        missingId: {
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.imgv_pic;
            // ShapeableImageView extends ImageView. A plain ImageView with this id fails with
            // ClassCastException rather than counting as missing.
            ShapeableImageView imagePic = ViewBindings.findChildViewById(rootView, id);
            if (imagePic == null) {
                break missingId;
            }

            id = R.id.privateFlag;
            TextView privateFlag = ViewBindings.findChildViewById(rootView, id);
            if (privateFlag == null) {
                break missingId;
            }

            id = R.id.tv_review;
            TextView review = ViewBindings.findChildViewById(rootView, id);
            if (review == null) {
                break missingId;
            }

            // The XML id uses a capital L. unlockButton is only the field name.
            id = R.id.unLockButton;
            ImageView unlockButton = ViewBindings.findChildViewById(rootView, id);
            if (unlockButton == null) {
                break missingId;
            }

            return new VideoShowItemBinding((ConstraintLayout) rootView, coverImage, imagePic,
                    privateFlag, review, unlockButton);
        }
        // Reports only the first missing view, for example one ending in id/tv_review.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
