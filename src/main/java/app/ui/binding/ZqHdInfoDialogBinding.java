/*
 * Binds the dialog_zq_hd_info layout, a root ConstraintLayout with two required children, confirm
 * and image. inflate builds the layout and hands the root to bind. bind looks up confirm, then
 * image, and returns an instance only when both exist.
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

public final class ZqHdInfoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as plain View, so a view of any type under this id satisfies the lookup.
   */
  @NonNull
  public final View confirm;

  @NonNull
  public final ImageView image;

  public ZqHdInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View confirm,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZqHdInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params during inflation; addView attaches afterwards and needs a
   * non-null parent.
   */
  @NonNull
  public static ZqHdInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zq_hd_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZqHdInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; both children are already known to exist.
      return new ZqHdInfoDialogBinding((ConstraintLayout) rootView, confirm, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If confirm is absent, image is never searched for and the message names confirm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
