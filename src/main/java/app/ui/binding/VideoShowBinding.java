/*
 * Binds the item_video2_show layout: a ConstraintLayout holding a cover ImageView, a
 * ShapeableImageView, two TextViews and an unlock ImageView. inflate builds the tree detached,
 * optionally adds it to parent, and passes the root to bind. bind resolves the five children by id
 * in declaration order and constructs the binding only when all are found. Otherwise it throws
 * with the first missing id's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.quaratia.xiaohuanle.R;

/**
 * Binding for R.layout.item_video2_show. Some field names differ from their layout ids: imgvPic
 * uses imgv_pic, tvReview uses tv_review and unLockButton uses unLockButton. Search the layout by
 * id, not by field name.
 */
public final class VideoShowBinding implements ViewBinding {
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

  public VideoShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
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
  public static VideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without attaching. A true attachToParent
    // then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_video2_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShowBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so the exception after a break names the view that
    // failed. If coverImage is present but imgv_pic is missing, the message ends in
    // ":id/imgv_pic", and later views are not checked.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.imgv_pic;
      // The ShapeableImageView type here must match the view declared under this id in the layout,
      // since the result is assigned to that type.
      ShapeableImageView imgvPic = ViewBindings.findChildViewById(rootView, id);
      if (imgvPic == null) {
        break missingId;
      }

      id = R.id.privateFlag;
      TextView privateFlag = ViewBindings.findChildViewById(rootView, id);
      if (privateFlag == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.unLockButton;
      ImageView unLockButton = ViewBindings.findChildViewById(rootView, id);
      if (unLockButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five children resolved, so a wrong root type
      // fails with ClassCastException rather than a missing-id message.
      return new VideoShowBinding((ConstraintLayout) rootView, coverImage, imgvPic, privateFlag,
          tvReview, unLockButton);
    }
    // The exception message carries the resource name, not the raw int, so a missing view can be
    // located in the layout by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
