/*
 * Inflates the exposure card layout straight into a parent the caller supplies and keeps typed
 * references to four views inside it. inflate attaches the layout's children to the parent and
 * then binds against that parent, so the parent is the binding's root. bind finds a button, a
 * ConstraintLayout and two image views in a fixed order and throws, naming the first absent id, if
 * any of them is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ExposureCardBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind; it is typed only as View because no
   * cast is applied.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView exposureButton;

  @NonNull
  public final ConstraintLayout exposureLayout;

  @NonNull
  public final ImageView exposureLoading;

  @NonNull
  public final ImageView userHeadIv;

  public ExposureCardBinding(@NonNull View rootView, @NonNull TextView exposureButton,
      @NonNull ConstraintLayout exposureLayout, @NonNull ImageView exposureLoading,
      @NonNull ImageView userHeadIv) {
    this.rootView = rootView;
    this.exposureButton = exposureButton;
    this.exposureLayout = exposureLayout;
    this.exposureLoading = exposureLoading;
    this.userHeadIv = userHeadIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposureCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a message naming the argument, since there would be
    // nowhere to add the inflated children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call adds the inflated views to parent and its result is ignored, so bind
    // must search parent for the ids.
    inflater.inflate(R.layout.view_exposure_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ExposureCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each lookup exits the block on null; because exposureButton is checked first, its absence
    // hides any later missing view from the error.
    missingId: {
      id = R.id.exposureButton;
      TextView exposureButton = ViewBindings.findChildViewById(rootView, id);
      if (exposureButton == null) {
        break missingId;
      }

      id = R.id.exposureLayout;
      ConstraintLayout exposureLayout = ViewBindings.findChildViewById(rootView, id);
      if (exposureLayout == null) {
        break missingId;
      }

      id = R.id.exposureLoading;
      ImageView exposureLoading = ViewBindings.findChildViewById(rootView, id);
      if (exposureLoading == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      // No cast of the root is made here, so any View that contains the four ids can be bound.
      return new ExposureCardBinding(rootView, exposureButton, exposureLayout, exposureLoading,
          userHeadIv);
    }
    // id holds the failed lookup's id; getResourceName converts it to a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
