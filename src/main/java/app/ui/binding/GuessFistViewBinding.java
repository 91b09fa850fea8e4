/*
 * Binds a layout whose views are inflated straight into a container the caller supplies, and that
 * container then serves as the root. bind finds the layout's single ImageView by id and throws,
 * naming the id, if it is absent.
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

@SuppressWarnings("all")
public final class GuessFistViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView fistView;

  public GuessFistViewBinding(@NonNull View rootView, @NonNull ImageView fistView) {
    this.rootView = rootView;
    this.fistView = fistView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessFistViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming the argument, because the layout is
    // inflated into it and bound through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind runs on parent and
    // getRoot returns parent itself.
    inflater.inflate(R.layout.guess_fist_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GuessFistViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is fistViw while the field is fistView; renaming either one does not rename the
      // other.
      id = R.id.fistViw;
      ImageView fistView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fistView == null) {
        break missingId;
      }

      // No cast is made here, because the root is kept as a plain View.
      return new GuessFistViewBinding(rootView, fistView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
