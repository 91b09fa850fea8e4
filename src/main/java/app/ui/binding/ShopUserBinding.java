/*
 * Wraps the item_shop_user layout in an object exposing its avatar image and its idInfo and
 * nickname texts. inflate creates the tree from that layout, attaching it to parent only on
 * request. bind resolves the three children in order, returning an instance or throwing for the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView idInfo;

  @NonNull
  public final TextView nickname;

  public ShopUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView idInfo, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.idInfo = idInfo;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; with
    // false, parent may be null.
    View root = inflater.inflate(R.layout.item_shop_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.idInfo;
      TextView idInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idInfo == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root must itself be a ConstraintLayout, or this cast
      // fails.
      return new ShopUserBinding((ConstraintLayout) rootView, avatar, idInfo, nickname);
    }
    // Reached only by break, so id names the view that was absent and the exception reports it by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
