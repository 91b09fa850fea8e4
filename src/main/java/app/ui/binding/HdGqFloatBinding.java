/*
 * Binds two ImageViews from the view_hd_gq_float layout, which inflate adds straight into the
 * given parent so that parent serves as the root. bind fails with a NullPointerException naming
 * R.id.bg or R.id.state, whichever is checked first and absent.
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

public final class HdGqFloatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView state;

  public HdGqFloatBinding(@NonNull View rootView, @NonNull ImageView bg,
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
  public static HdGqFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the content to it. The lookups then search under
    // parent rather than under a separate returned root.
    inflater.inflate(R.layout.view_hd_gq_float, parent);
    return bind(parent);
  }

  @NonNull
  public static HdGqFloatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Field names differ from ids: bg uses R.id.bg and state uses R.id.state.
      id = R.id.bg;
      // findChildViewById searches only below the root, so an id carried by the root view itself
      // would not satisfy this lookup.
      ImageView bg = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, R.id.state);
      if (state == null) {
        break missingId;
      }

      return new HdGqFloatBinding(rootView, bg, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
