/*
 * Binds a button layout's close image and icon, inflated straight into a caller-supplied parent
 * rather than under a root of its own. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns that parent. bind throws, naming the id, if either image is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class FirstRechargeDiscountButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon;

  public FirstRechargeDiscountButtonBinding(@NonNull View rootView,
      @NonNull ImageView closeButton, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstRechargeDiscountButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because parent becomes the binding's root; a null parent is rejected with
    // the message "parent" before inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_first_recharge_discount_button, parent);
    // The lookups then search all of parent's descendants, including any views it held before this
    // call, not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static FirstRechargeDiscountButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new FirstRechargeDiscountButtonBinding(rootView, closeButton, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
