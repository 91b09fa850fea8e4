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
 * Binding for R.layout.item_video2_show. Some field names differ from their layout ids: picture
 * uses imgv_pic, review uses tv_review and unlockButton uses unLockButton. Search the layout by
 * id, not by field name.
 */
public final class VideoShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ShapeableImageView picture;

  @NonNull
  public final TextView privateFlag;

  @NonNull
  public final TextView review;

  @NonNull
  public final ImageView unlockButton;

  public VideoShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull ShapeableImageView picture, @NonNull TextView privateFlag,
      @NonNull TextView review, @NonNull ImageView unlockButton) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.picture = picture;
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
  public static VideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_video2_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order. The first missing view stops the search and is the one
    // named in the exception.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.imgv_pic;
      ShapeableImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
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

      id = R.id.unLockButton;
      ImageView unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new VideoShowBinding((ConstraintLayout) rootView, coverImage, picture, privateFlag,
          review, unlockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
