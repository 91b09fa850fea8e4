/*
 * Binds the noble_bag_dialog_layout layout, keeping its ConstraintLayout root and six required
 * children. Either inflate overload builds the tree and passes the root to bind. bind looks up
 * each child by id, casts the root, and returns a binding only when all six exist. The first
 * absent id is reported by name in a NullPointerException.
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

import com.quaratia.xiaohuanle.R;

public final class ZennoRaDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View, so bind only checks that something carries this id. bgView2, by contrast, must be
   * an ImageView.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView bgView2;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView nobleButton;

  /**
   * Bound to the id nobleleveuse, which is spelled differently from this field.
   */
  @NonNull
  public final TextView nobleLevelUse;

  @NonNull
  public final TextView title;

  public ZennoRaDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView bgView2, @NonNull TextView closeButton, @NonNull TextView nobleButton,
      @NonNull TextView nobleLevelUse, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgView2 = bgView2;
    this.closeButton = closeButton;
    this.nobleButton = nobleButton;
    this.nobleLevelUse = nobleLevelUse;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZennoRaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached, and its layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZennoRaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noble_bag_dialog_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZennoRaDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if closeButton is missing, id holds R.id.closeButton, and nobleButton,
    // nobleleveuse and title are not searched.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bgView2;
      ImageView bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nobleButton;
      TextView nobleButton = ViewBindings.findChildViewById(rootView, id);
      if (nobleButton == null) {
        break missingId;
      }

      id = R.id.nobleleveuse;
      TextView nobleLevelUse = ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelUse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ZennoRaDialogBinding((ConstraintLayout) rootView, bgView, bgView2, closeButton,
          nobleButton, nobleLevelUse, title);
    }
    // Reached only through a break. The failing id becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
