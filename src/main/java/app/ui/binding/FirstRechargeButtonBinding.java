/*
 * Binds the two image views that the widget_first_recharge_discount_button3 layout adds to a
 * caller's parent. inflate attaches the layout straight into that parent and then binds the parent
 * itself. As a result, rootView and getRoot return the parent rather than a view of the layout's
 * own, and the binding needs an existing container to work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FirstRechargeButtonBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ImageView closeButton;
    @NonNull public final ImageView icon;

    public FirstRechargeButtonBinding(@NonNull View rootView,
        @NonNull ImageView closeButton,
        @NonNull ImageView icon) {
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
    public static FirstRechargeButtonBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
      // The annotation alone does not stop a null parent, so this check fails early with a message
      // naming the argument, before anything is inflated.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // Inflating into a non-null parent attaches the layout's views to it. bind then searches the
      // whole parent, so if the parent already held a view with the same id, that earlier child
      // may be returned instead.
      inflater.inflate(R.layout.widget_first_recharge_discount_button3, parent);
      return bind(parent);
    }

    @NonNull
    public static FirstRechargeButtonBinding bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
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

        return new FirstRechargeButtonBinding((View) rootView, closeButton, icon);
      }
      // id names the failed lookup. If closeButton is absent, icon is never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
