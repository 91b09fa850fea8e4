/*
 * Holds typed references to the charge_tips_viewholder root ConstraintLayout and its single
 * ImageView child. inflate builds the tree without attaching it, adds it to the parent on request,
 * then passes it to bind. bind either returns the binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChargeTipsViewholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chargeButton;

  public ChargeTipsViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chargeButton) {
    this.rootView = rootView;
    this.chargeButton = chargeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeTipsViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params to the root. Attaching
    // happens by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.charge_tips_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeTipsViewholderBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.chargeButton;
      ImageView chargeButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // for any other root type.
      return new ChargeTipsViewholderBinding((ConstraintLayout) rootView, chargeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
