/*
 * Wraps one inflated R.layout.item_album_pic row and keeps its root ConstraintLayout plus seven
 * child views in final fields, so callers reach them without repeated lookups. inflate creates the
 * row without attaching it, adds it to parent only if asked, and then hands the root to bind. bind
 * finds each child by id in a fixed order. It either builds the holder or throws, naming the first
 * id it could not find. The fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quaratia.xiaohuanle.R;

public final class AlbumPicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View checkBoxMask;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ShapeableImageView picImage;

  @NonNull
  public final TextView privateFlag;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final ImageView unlockButton;

  public AlbumPicItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull View checkBoxMask, @NonNull ImageView deleteImage,
      @NonNull ShapeableImageView picImage, @NonNull TextView privateFlag,
      @NonNull TextView reviewText, @NonNull ImageView unlockButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxMask = checkBoxMask;
    this.deleteImage = deleteImage;
    this.picImage = picImage;
    this.privateFlag = privateFlag;
    this.reviewText = reviewText;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the row.
    // The next line adds it only when attachToParent is true, so a true flag with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_album_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPicItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so a break leaves it holding the id that failed. For
    // example, a row without imgv_del leaves id at R.id.imgv_del and skips every later lookup.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxMask;
      View checkBoxMask = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMask == null) {
        break missingId;
      }

      id = R.id.imgv_del;
      ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.imgv_pic;
      ShapeableImageView picImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.privateFlag;
      TextView privateFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privateFlag == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView reviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.unLockButton;
      ImageView unlockButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. Any other root type raises
      // ClassCastException here, even after every child lookup has succeeded.
      return new AlbumPicItemBinding((ConstraintLayout) rootView, checkBox, checkBoxMask,
          deleteImage, picImage, privateFlag, reviewText, unlockButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
