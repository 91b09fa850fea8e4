/*
 * Inflates the consume alert dialog layout, optionally adds it to a parent, and collects the root
 * plus five child views as typed fields. Both inflate overloads end in bind. bind looks up each id
 * in a fixed order and builds the binding only when all five views are present. The root must be a
 * ConstraintLayout, because bind casts it once every lookup has succeeded.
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

public final class ConsumeAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBox;

  @NonNull
  public final ImageView checkBoxImage;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView contentImage;

  @NonNull
  public final TextView titleView;

  public ConsumeAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBox, @NonNull ImageView checkBoxImage,
      @NonNull TextView closeButton, @NonNull TextView contentImage,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxImage = checkBoxImage;
    this.closeButton = closeButton;
    this.contentImage = contentImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumeAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false gives a view with no parent-derived layout params that is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumeAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the
    // explicit addView below does any attaching; a null parent with attachToParent true fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_consume_alert_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumeAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups stop at the first one that returns null, so later ids are never checked and the
    // error names only one view even when several are absent.
    missingId: {
      id = R.id.checkBox;
      TextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxImage;
      ImageView checkBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentImage;
      TextView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups have passed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ConsumeAlertDialogBinding((ConstraintLayout) rootView, checkBox, checkBoxImage,
          closeButton, contentImage, titleView);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
