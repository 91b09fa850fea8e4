/*
 * Binds the layout_base_understand_info views, and unlike a detached item it is inflated straight
 * into a caller-supplied parent. inflate adds the layout's views to that parent and then runs bind
 * on the parent itself, so rootView is the parent and the eleven children are found beneath it.
 * Five image and value pairs plus a bottom tip text are resolved in a fixed order. The first one
 * that is absent stops binding, and the error names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

public final class BaseUnderstandInfoBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, not a view this class
   * created; it stays a plain View because no cast is done.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView appointmentImage;

  @NonNull
  public final TextView appointmentValue;

  @NonNull
  public final TextView bottomBaseTip;

  @NonNull
  public final ImageView feelImage;

  @NonNull
  public final TextView feelValue;

  @NonNull
  public final ImageView hometownImage;

  @NonNull
  public final TextView hometownValue;

  @NonNull
  public final ImageView marriageImage;

  @NonNull
  public final TextView marriageValue;

  @NonNull
  public final ImageView regionImage;

  @NonNull
  public final TextView regionValue;

  public BaseUnderstandInfoBinding(@NonNull View rootView, @NonNull ImageView appointmentImage,
      @NonNull TextView appointmentValue, @NonNull TextView bottomBaseTip,
      @NonNull ImageView feelImage, @NonNull TextView feelValue, @NonNull ImageView hometownImage,
      @NonNull TextView hometownValue, @NonNull ImageView marriageImage,
      @NonNull TextView marriageValue, @NonNull ImageView regionImage,
      @NonNull TextView regionValue) {
    this.rootView = rootView;
    this.appointmentImage = appointmentImage;
    this.appointmentValue = appointmentValue;
    this.bottomBaseTip = bottomBaseTip;
    this.feelImage = feelImage;
    this.feelValue = feelValue;
    this.hometownImage = hometownImage;
    this.hometownValue = hometownValue;
    this.marriageImage = marriageImage;
    this.marriageValue = marriageValue;
    this.regionImage = regionImage;
    this.regionValue = regionValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout directly into the given parent and binds the views found there. */
  @NonNull
  public static BaseUnderstandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check is what turns a null parent
    // into a NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent and returns
    // parent, so the result is not kept and binding starts from parent.
    inflater.inflate(R.layout.layout_base_understand_info, parent);
    // bind searches everything beneath parent, so each of these ids should appear only once there;
    // after a second inflate into the same parent, the lookups return the first match found.
    return bind(parent);
  }

  @NonNull
  public static BaseUnderstandInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in declaration order; if both feelImage and regionImage are missing, the error
    // names feelImage, because the block is left at the first failure.
    missingId: {
      id = R.id.AppointmentImage;
      ImageView appointmentImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appointmentImage == null) {
        break missingId;
      }

      id = R.id.AppointmentValue;
      TextView appointmentValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appointmentValue == null) {
        break missingId;
      }

      id = R.id.bottomBaseTip;
      TextView bottomBaseTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomBaseTip == null) {
        break missingId;
      }

      id = R.id.feelImage;
      ImageView feelImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feelImage == null) {
        break missingId;
      }

      id = R.id.feelValue;
      TextView feelValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feelValue == null) {
        break missingId;
      }

      id = R.id.hometownImage;
      ImageView hometownImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hometownImage == null) {
        break missingId;
      }

      id = R.id.hometownValue;
      TextView hometownValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hometownValue == null) {
        break missingId;
      }

      id = R.id.marriageImage;
      ImageView marriageImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marriageImage == null) {
        break missingId;
      }

      id = R.id.marriageValue;
      TextView marriageValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marriageValue == null) {
        break missingId;
      }

      id = R.id.regionImage;
      ImageView regionImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.regionValue;
      TextView regionValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regionValue == null) {
        break missingId;
      }

      return new BaseUnderstandInfoBinding(rootView, appointmentImage, appointmentValue,
          bottomBaseTip, feelImage, feelValue, hometownImage, hometownValue, marriageImage,
          marriageValue, regionImage, regionValue);
    }
    // The name comes from rootView's resources, so the message shows the full package:id/entry
    // form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
