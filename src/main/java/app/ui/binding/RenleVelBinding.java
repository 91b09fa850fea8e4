package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

/**
 * rootView is the parent passed to inflate, not a view created from the layout.
 */
public final class RenleVelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView renleVelIcon;

  public RenleVelBinding(@NonNull View rootView, @NonNull ImageView renleVelIcon) {
    this.rootView = rootView;
    this.renleVelIcon = renleVelIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RenleVelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the binding root, so it is checked before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. bind then searches from parent, so
    // renleVelIcon must end up inside it.
    inflater.inflate(R.layout.view_renlevel, parent);
    return bind(parent);
  }

  @NonNull
  public static RenleVelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.renleVelIcon;
      ImageView renleVelIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (renleVelIcon == null) {
        break missingId;
      }

      return new RenleVelBinding(rootView, renleVelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
