/*
 * Binds view_hd_jika_float, whose views are inflated directly into a caller-supplied parent; the
 * parent becomes the root, and bind looks up the two ImageViews bg and state beneath it, throwing
 * if either is absent.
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

public final class HdJikaFloatViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView state;

  public HdJikaFloatViewBinding(@NonNull View rootView, @NonNull ImageView bg,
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
  public static HdJikaFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation always attaches here, so a null parent is refused before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches, so bind is given parent, which now
    // holds bg and state.
    inflater.inflate(R.layout.view_hd_jika_float, parent);
    return bind(parent);
  }

  @NonNull
  public static HdJikaFloatViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // bg is checked before state; if both are missing, only bg is named.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new HdJikaFloatViewBinding(rootView, bg, state);
    }
    // The saved id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
