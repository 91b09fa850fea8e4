/*
 * Binds two ImageViews from the widget_first_recharge_discount_button2 resource, which inflate
 * adds directly into a required parent that then becomes the binding's root. bind looks up both
 * ids beneath that root and throws a NullPointerException naming the first one that is missing.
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

public final class WidgetFirstRechargeDiscountButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon;

  public WidgetFirstRechargeDiscountButtonBinding(@NonNull View rootView,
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
  public static WidgetFirstRechargeDiscountButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a null parent a NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, so parent is what bind searches and keeps as the
    // root.
    inflater.inflate(R.layout.widget_first_recharge_discount_button2, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFirstRechargeDiscountButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups are scoped to rootView's subtree, so sharing the closeButton id with other layouts
      // does not matter as long as this tree holds one. id keeps the first missing one for the
      // error below.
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

      // Reached only when both closeButton and icon were found.
      return new WidgetFirstRechargeDiscountButtonBinding(rootView, closeButton, icon);
    }
    // Example: if icon is absent, id is R.id.icon and the message ends with a name of the form
    // package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
