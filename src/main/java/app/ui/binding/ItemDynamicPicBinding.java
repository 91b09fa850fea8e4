/*
 * Inflates item_dynamic_pic and binds two ImageViews, imgvDynamicDel and imgvPhoto, under its
 * ConstraintLayout root. The one-argument inflate delegates with a null parent and no attaching,
 * and both paths end in bind. bind checks both ids before casting the root and throws with the
 * first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.item_dynamic_pic, a layout with a ConstraintLayout root, and its 2 required views.
 */
public final class ItemDynamicPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvDynamicDel;

  @NonNull
  public final ImageView imgvPhoto;

  public ItemDynamicPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgvDynamicDel, @NonNull ImageView imgvPhoto) {
    this.rootView = rootView;
    this.imgvDynamicDel = imgvDynamicDel;
    this.imgvPhoto = imgvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new root without parent LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding to it is done separately below, so the
    // caller decides whether the root joins the parent.
    View root = inflater.inflate(R.layout.item_dynamic_pic, parent, false);
    // A null parent combined with attachToParent true makes the addView call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPicBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // If imgvDynamicDel is absent, the block exits at once with id set to R.id.imgvDynamicDel, and
    // imgvPhoto is never searched for.
    missingId: {
      id = R.id.imgvDynamicDel;
      ImageView imgvDynamicDel = ViewBindings.findChildViewById(rootView, id);
      if (imgvDynamicDel == null) {
        break missingId;
      }

      id = R.id.imgvPhoto;
      ImageView imgvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgvPhoto == null) {
        break missingId;
      }

      return new ItemDynamicPicBinding((ConstraintLayout) rootView, imgvDynamicDel, imgvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
