/*
 * Binds item_location_permission, a ConstraintLayout holding a request text, a tip text and a tip
 * image. inflate creates the view detached from parent, adds it only when attachToParent is true,
 * and binds it. bind looks up request, tip and tipImage in that order, so the exception names the
 * first missing one; for example, it names request when all three are absent.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView request;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView tipImage;

  public LocationPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView request,
      @NonNull TextView tip, @NonNull ImageView tipImage) {
    this.rootView = rootView;
    this.request = request;
    this.tip = tip;
    this.tipImage = tipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.request;
      // id is reassigned before every lookup, which lets the code after the block report exactly
      // which view was not found.
      TextView request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipImage;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is cast last, so a wrong root
      // class shows up as ClassCastException only on an otherwise complete layout.
      return new LocationPermissionBinding((ConstraintLayout) rootView, request, tip, tipImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
