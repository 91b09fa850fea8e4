/*
 * Binds vip_passageway, a merge layout whose vipContainer frame and vipContent text become
 * children of the parent given to inflate. The binding's root is that parent, and bind finds both
 * views under it, failing on the first missing ID. The references point into the caller's
 * container and are not updated if those views are later removed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.vip_passageway, a <merge> layout inflated into its parent, and its 2 required views.
 */
public final class VipPassagewayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout vipContainer;

  @NonNull
  public final TextView vipContent;

  public VipPassagewayBinding(@NonNull View rootView, @NonNull FrameLayout vipContainer, @NonNull TextView vipContent) {
    this.rootView = rootView;
    this.vipContainer = vipContainer;
    this.vipContent = vipContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPassagewayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a real parent, so null is rejected with the argument name before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which serves as the root.
    inflater.inflate(R.layout.vip_passageway, parent);
    // The same parent is both the inflation target and the binding root, so getRoot returns the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static VipPassagewayBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.vipContainer;
      FrameLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vipContent;
      TextView vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      return new VipPassagewayBinding(rootView, vipContainer, vipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
