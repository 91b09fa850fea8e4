/*
 * Wraps the bg and state ImageViews of the view_hd_double11_float layout. inflate attaches the
 * layout to a required parent and binds that parent, so the parent is the root. bind checks bg
 * first, then state, and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

public final class HdDouble11FloatBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView state;

  public HdDouble11FloatBinding(@NonNull View rootView, @NonNull ImageView bg,
      @NonNull ImageView state) {
    this.rootView = rootView;
    this.bg = bg;
    this.state = state;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HdDouble11FloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout goes straight into it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hd_double11_float, parent);
    return bind(parent);
  }

  @NonNull
  public static HdDouble11FloatBinding bind(@NonNull View rootView) {
    int id;
    // If bg is found but state is not, id still holds R.id.state at the break and the error names
    // that resource.
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new HdDouble11FloatBinding(rootView, bg, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
