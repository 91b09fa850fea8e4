/*
 * Wraps the photo_select_photo_list_item layout, a ConstraintLayout holding a check box, a view
 * called checkBoxMask and a thumbnail image, and exposes each as a final field. Both inflate
 * overloads end in bind, which resolves the three children by id and throws when any one is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class PhotoSelectPhotoListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View checkBoxMask;

  @NonNull
  public final ImageView thumb;

  public PhotoSelectPhotoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull View checkBoxMask, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxMask = checkBoxMask;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, so the root gets no
   * layout params until it is added to a container that sets them.
   */
  @NonNull
  public static PhotoSelectPhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectPhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; the root is added by
    // hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_select_photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectPhotoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId: {
      id = R.id.checkBox;
      // Lookups run in the order checkBox, checkBoxMask, thumb, so when several are missing the
      // error names checkBox first.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxMask;
      View checkBoxMask = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMask == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type ends in
      // ClassCastException rather than the missing-view error.
      return new PhotoSelectPhotoListItemBinding((ConstraintLayout) rootView, checkBox,
          checkBoxMask, thumb);
    }
    // The message carries the full resource name, for example one ending in id/thumb when only the
    // thumbnail is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
