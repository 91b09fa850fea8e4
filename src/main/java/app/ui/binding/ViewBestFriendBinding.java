/*
 * Binds a layout that is inflated straight into a caller-supplied parent, which then serves as the
 * root, and exposes one ImageView and two TextViews from it as typed fields. inflate adds the
 * layout's views to parent and then runs bind on parent; bind throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBestFriendBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public ViewBestFriendBinding(@NonNull View rootView, @NonNull ImageView state,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.state = state;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBestFriendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit check fails early with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to parent; its
    // return value is not needed because parent is searched next.
    inflater.inflate(R.layout.view_best_friend_zp, parent);
    // parent becomes the binding's root, so getRoot returns the caller's ViewGroup, not a view
    // created from the layout.
    return bind(parent);
  }

  @NonNull
  public static ViewBestFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.state;
      ImageView state = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ViewBestFriendBinding(rootView, state, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
