/*
 * Binds the layout_boymatchv3_float layout after inflating it straight into a caller's parent, so
 * the binding's root is that parent and not a view of its own. bind finds the single float view
 * and throws naming its id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.main.overlay.TopNewBoyMatchV3FloatView;

public final class LayoutBoyMatchV3FloatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TopNewBoyMatchV3FloatView boyMatchView;

  public LayoutBoyMatchV3FloatBinding(@NonNull View rootView,
      @NonNull TopNewBoyMatchV3FloatView boyMatchView) {
    this.rootView = rootView;
    this.boyMatchView = boyMatchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoyMatchV3FloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and then bound against it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // and bind then searches parent for them.
    inflater.inflate(R.layout.layout_boymatchv3_float, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBoyMatchV3FloatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The id boyMatchV3View fills the field boyMatchView.
      id = R.id.boyMatchV3View;
      TopNewBoyMatchV3FloatView boyMatchView = ViewBindings.findChildViewById(rootView, id);
      if (boyMatchView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type works as the root.
      return new LayoutBoyMatchV3FloatBinding(rootView, boyMatchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
