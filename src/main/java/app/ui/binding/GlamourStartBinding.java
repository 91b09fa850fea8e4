/*
 * Binds a window layout that is merged into a caller-supplied parent, and exposes a close image, a
 * content image and an item text view. inflate places the layout's views inside the parent and
 * binds the parent as the root. bind fails with the resource name of the first of the three ids it
 * cannot find below that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class GlamourStartBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView contentView;

  @NonNull
  public final TextView itemText;

  public GlamourStartBinding(@NonNull View rootView, @NonNull ImageView closeView,
      @NonNull ImageView contentView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GlamourStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the returned root, so it is checked up front; a null
    // parent fails with the message "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.window_glamour_start, parent);
    return bind(parent);
  }

  @NonNull
  public static GlamourStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ImageView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // No cast is needed because the root here is typed as a plain View, which matches the parent
      // passed in by inflate.
      return new GlamourStartBinding(rootView, closeView, contentView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
