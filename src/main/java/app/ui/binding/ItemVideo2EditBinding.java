/*
 * Binds the views of the item_video2_edit layout to typed final fields. inflate builds the layout
 * without attaching it, optionally adds it to parent, and then calls bind. bind looks up seven
 * child views by ID in a fixed order and passes them, with the root, to the constructor. The first
 * lookup that returns null stops the process with a NullPointerException that names that ID, so a
 * partly filled binding is never returned.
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

public final class ItemVideo2EditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView imgvDel;

  @NonNull
  public final ShapeableImageView imgvPic;

  @NonNull
  public final TextView privateFlag;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final ImageView unLockButton;

  /**
   * Holds the child whose ID is view, not the root; the root is in rootView.
   */
  @NonNull
  public final ImageView view;

  public ItemVideo2EditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView imgvDel, @NonNull ShapeableImageView imgvPic,
      @NonNull TextView privateFlag, @NonNull TextView tvReview, @NonNull ImageView unLockButton,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.imgvDel = imgvDel;
    this.imgvPic = imgvPic;
    this.privateFlag = privateFlag;
    this.tvReview = tvReview;
    this.unLockButton = unLockButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideo2EditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here and the view is not added
    // yet; it is added just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video2_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideo2EditBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the ID that failed. For
    // example, if imgv_pic is absent, coverImage and imgv_del pass and the exception names
    // imgv_pic.
    int id;
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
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

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemVideo2EditBinding((ConstraintLayout) rootView, coverImage, imgvDel, imgvPic,
          privateFlag, tvReview, unLockButton, view);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
