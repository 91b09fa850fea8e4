/*
 * Binds the item_normal_video layout. inflate builds the tree and passes its root to bind, which
 * finds five child views by their snake_case ids in a fixed order and stores them, with the root,
 * in final fields. If any id is not found, bind throws a NullPointerException whose message
 * carries that id's resource name.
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
 * Binding for item_normal_video. The snake_case ids map to fields: imgv_check to checkImage,
 * imgv_del to deleteImage, imgv_pic to imgvPic, tv_cover to coverText and tv_review to
 * reviewText.
 */
public final class NormalVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView deleteImage;

  /**
   * A Material ShapeableImageView from the imgv_pic id; a view of another class under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgvPic;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final TextView reviewText;

  public NormalVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImage, @NonNull ImageView deleteImage,
      @NonNull ShapeableImageView imgvPic, @NonNull TextView coverText,
      @NonNull TextView reviewText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.deleteImage = deleteImage;
    this.imgvPic = imgvPic;
    this.coverText = coverText;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_normal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // The id being searched is kept in id, so a break names the first one missing. For example, if
    // imgv_check and imgv_del are found but imgv_pic is not, the message names imgv_pic.
    missingId: {
      id = R.id.imgv_check;
      ImageView imgvCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgvCheck == null) {
        break missingId;
      }

      id = R.id.imgv_del;
      ImageView imgvDel = ViewBindings.findChildViewById(rootView, id);
      if (imgvDel == null) {
        break missingId;
      }

      id = R.id.imgv_pic;
      ShapeableImageView imgvPic = ViewBindings.findChildViewById(rootView, id);
      if (imgvPic == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of another type fails with
      // ClassCastException.
      return new NormalVideoItemBinding((ConstraintLayout) rootView, imgvCheck, imgvDel, imgvPic,
          tvCover, tvReview);
    }
    // Turns the missing numeric id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
