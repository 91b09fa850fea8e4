/*
 * Holds typed references to the child views of the dialog_glamour_start layout, so callers reach
 * them without their own lookups. Both inflate methods create the layout and end in bind, and bind
 * can also take a root that was inflated elsewhere. bind searches for six children in a fixed
 * order, from closeView to glamourTitle. It builds an instance only when all six are found;
 * otherwise it throws and names the first id it could not find.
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

public final class GlamourStartDialogBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the layout; bind gets it by casting the view it was handed, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Typed as plain View, so only View methods are open to callers.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final TextView glamourButton;

  @NonNull
  public final TextView glamourDesc;

  @NonNull
  public final ImageView glamourIcon;

  @NonNull
  public final TextView glamourTitle;

  public GlamourStartDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull View contentView, @NonNull TextView glamourButton,
      @NonNull TextView glamourDesc, @NonNull ImageView glamourIcon,
      @NonNull TextView glamourTitle) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.glamourButton = glamourButton;
    this.glamourDesc = glamourDesc;
    this.glamourIcon = glamourIcon;
    this.glamourTitle = glamourTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlamourStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards, while
   * parent still supplies layout params for the root. With attachToParent true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static GlamourStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_glamour_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlamourStartDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block with id left at the absent view's id, and control
    // falls through to the throw below.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.glamourButton;
      TextView glamourButton = ViewBindings.findChildViewById(rootView, id);
      if (glamourButton == null) {
        break missingId;
      }

      id = R.id.glamourDesc;
      TextView glamourDesc = ViewBindings.findChildViewById(rootView, id);
      if (glamourDesc == null) {
        break missingId;
      }

      id = R.id.glamourIcon;
      ImageView glamourIcon = ViewBindings.findChildViewById(rootView, id);
      if (glamourIcon == null) {
        break missingId;
      }

      id = R.id.glamourTitle;
      TextView glamourTitle = ViewBindings.findChildViewById(rootView, id);
      if (glamourTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // given to bind is not a ConstraintLayout.
      return new GlamourStartDialogBinding((ConstraintLayout) rootView, closeView, contentView,
          glamourButton, glamourDesc, glamourIcon, glamourTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
