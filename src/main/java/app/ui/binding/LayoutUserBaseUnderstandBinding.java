/*
 * Inflates the <merge> layout layout_user_base_understand into a caller's parent and binds five
 * icon-and-value pairs: an ImageView and a TextView each for appointment, homeTown, marriage, mood
 * and region. inflate adds the merged views to parent and then calls bind on that parent, which
 * becomes the binding's root. bind searches for all ten ids in a fixed order, each icon before its
 * value. It returns the binding only if every one is found, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.layout_user_base_understand, a <merge> layout inflated into its parent, and its 10 required views.
 */
public final class LayoutUserBaseUnderstandBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was passed to bind. No cast is applied, so any
   * View is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView appointmentIcon;

  @NonNull
  public final TextView appointmentValue;

  @NonNull
  public final ImageView homeTownIcon;

  @NonNull
  public final TextView homeTownValue;

  @NonNull
  public final ImageView marriageIcon;

  @NonNull
  public final TextView marriageValue;

  @NonNull
  public final ImageView moodIcon;

  @NonNull
  public final TextView moodValue;

  @NonNull
  public final ImageView regionIcon;

  @NonNull
  public final TextView regionValue;

  /**
   * Parameters follow the order bind uses, an icon then its value for each of the five pairs, so a
   * swapped argument of the same type would compile without error.
   */
  public LayoutUserBaseUnderstandBinding(@NonNull View rootView, @NonNull ImageView appointmentIcon, @NonNull TextView appointmentValue, @NonNull ImageView homeTownIcon, @NonNull TextView homeTownValue, @NonNull ImageView marriageIcon, @NonNull TextView marriageValue, @NonNull ImageView moodIcon, @NonNull TextView moodValue, @NonNull ImageView regionIcon, @NonNull TextView regionValue) {
    this.rootView = rootView;
    this.appointmentIcon = appointmentIcon;
    this.appointmentValue = appointmentValue;
    this.homeTownIcon = homeTownIcon;
    this.homeTownValue = homeTownValue;
    this.marriageIcon = marriageIcon;
    this.marriageValue = marriageValue;
    this.moodIcon = moodIcon;
    this.moodValue = moodValue;
    this.regionIcon = regionIcon;
    this.regionValue = regionValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserBaseUnderstandBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout must be inflated into an existing group, so null is refused before reaching
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which serves as the root.
    inflater.inflate(R.layout.layout_user_base_understand, parent);
    // The parent is bound directly, because the merged views now sit under it and the inflate call
    // produced no separate root.
    return bind(parent);
  }

  @NonNull
  public static LayoutUserBaseUnderstandBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Ten lookups run in pair order. For example, if every view through marriageValue exists but
    // moodIcon does not, the block exits with id equal to R.id.moodIcon, and moodValue, regionIcon
    // and regionValue are skipped.
    missingId: {
      id = R.id.appointmentIcon;
      ImageView appointmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentIcon == null) {
        break missingId;
      }

      id = R.id.appointmentValue;
      TextView appointmentValue = ViewBindings.findChildViewById(rootView, id);
      if (appointmentValue == null) {
        break missingId;
      }

      id = R.id.homeTownIcon;
      ImageView homeTownIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeTownIcon == null) {
        break missingId;
      }

      id = R.id.homeTownValue;
      TextView homeTownValue = ViewBindings.findChildViewById(rootView, id);
      if (homeTownValue == null) {
        break missingId;
      }

      id = R.id.marriageIcon;
      ImageView marriageIcon = ViewBindings.findChildViewById(rootView, id);
      if (marriageIcon == null) {
        break missingId;
      }

      id = R.id.marriageValue;
      TextView marriageValue = ViewBindings.findChildViewById(rootView, id);
      if (marriageValue == null) {
        break missingId;
      }

      id = R.id.moodIcon;
      ImageView moodIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon == null) {
        break missingId;
      }

      id = R.id.moodValue;
      TextView moodValue = ViewBindings.findChildViewById(rootView, id);
      if (moodValue == null) {
        break missingId;
      }

      id = R.id.regionIcon;
      ImageView regionIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionIcon == null) {
        break missingId;
      }

      id = R.id.regionValue;
      TextView regionValue = ViewBindings.findChildViewById(rootView, id);
      if (regionValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null, so every field of the new binding is
      // set.
      return new LayoutUserBaseUnderstandBinding(rootView, appointmentIcon, appointmentValue, homeTownIcon, homeTownValue, marriageIcon, marriageValue, moodIcon, moodValue, regionIcon, regionValue);
    }
    // The id left by the failing step is converted to its full resource name to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
