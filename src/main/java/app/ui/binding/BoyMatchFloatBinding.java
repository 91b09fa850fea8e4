/*
 * Wraps the view_boymatchv3_float layout's six child views (three ImageViews, three TextViews) in
 * typed fields so callers can reach them without repeated lookups. inflate puts the layout
 * straight into a required parent and then calls bind on that parent, so the parent becomes the
 * binding's root. bind can also wrap any existing tree that already holds the ids. It looks the
 * ids up in a fixed order and throws at the first absent one, so a returned binding always has
 * every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

public final class BoyMatchFloatBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView callType;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView info;

  /**
   * Stores the views as given without checking them, so only the bind path ensures none is null.
   */
  public BoyMatchFloatBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView bgView, @NonNull TextView callType, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull TextView info) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgView = bgView;
    this.callType = callType;
    this.close = close;
    this.confirm = confirm;
    this.info = info;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoyMatchFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked by hand because @NonNull is not enforced at runtime, and the parent is
    // about to become the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why the next line binds parent rather than a returned view.
    inflater.inflate(R.layout.view_boymatchv3_float, parent);
    return bind(parent);
  }

  @NonNull
  public static BoyMatchFloatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break the variable names the first
    // missing view. For example, if avatar and bgView are found but callType is not, the message
    // reports callType's resource name.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.callType;
      TextView callType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new BoyMatchFloatBinding(rootView, avatar, bgView, callType, close, confirm, info);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
