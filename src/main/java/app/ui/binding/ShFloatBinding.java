/*
 * Binds a small layout made of a background image and a content text. It is inflated straight into
 * the caller's container, which becomes the binding's root. bind needs both IDs, checks bgView
 * first, and throws NullPointerException naming whichever is missing first.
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

public final class ShFloatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView content;

  public ShFloatBinding(@NonNull View rootView, @NonNull ImageView bgView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShFloatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejected before inflating, because the layout's views are added into parent and bind then
    // searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_sh_float, parent);
    // Because bind is given parent and not an inflated root, bgView and content are looked up
    // among everything under parent, not only among the views this call added.
    return bind(parent);
  }

  @NonNull
  public static ShFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ShFloatBinding(rootView, bgView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
