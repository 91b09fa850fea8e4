/*
 * Binds a floating view layout that is merged into a caller's parent. It exposes an avatar, a
 * background image, a close image and three text views, one of them named button. inflate adds the
 * views to the parent and binds the parent as the root. bind resolves the six ids in order and
 * throws on the first one it cannot find.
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

public final class SuperFateFloatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView nickName;

  public SuperFateFloatBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView bgView, @NonNull TextView button, @NonNull ImageView close,
      @NonNull TextView info, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgView = bgView;
    this.button = button;
    this.close = close;
    this.info = info;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperFateFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the binding's root; a null parent fails here with
    // the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_super_fate_float, parent);
    return bind(parent);
  }

  @NonNull
  public static SuperFateFloatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.button;
      // button is looked up as a TextView, so the layout element with this id must be a TextView
      // or a subclass of it. findChildViewById returns its result through a generic type, so an
      // element of another type fails with a ClassCastException at this assignment.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // All six views are non-null at this point, so every @NonNull field of the new binding holds
      // a real view.
      return new SuperFateFloatBinding(rootView, avatar, bgView, button, close, info, nickName);
    }
    // Example: if close and info are both missing, id still holds R.id.close, so only that
    // resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
