/*
 * Holds typed references to the views of a gift user item layout, four ImageViews and five
 * TextViews. inflate attaches the layout's views directly to the caller's parent and returns
 * bind(parent), which makes that parent the root. bind resolves all nine children by id in
 * declaration order and throws on the first one that is absent.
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

public final class GiftUserItemBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate when built that way, so getRoot returns the caller's
   * container rather than a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView content;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text31;

  public GiftUserItemBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBorder, @NonNull ImageView content, @NonNull TextView copy,
      @NonNull TextView info, @NonNull ImageView menu, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text31) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.content = content;
    this.copy = copy;
    this.info = info;
    this.menu = menu;
    this.text1 = text1;
    this.text2 = text2;
    this.text31 = text31;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the annotation does not stop null at run time
    // and both the inflate and the bind below need a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as the root, the views are attached immediately; bind then searches inside
    // parent.
    inflater.inflate(R.layout.layout_tp_gift_user, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftUserItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result from any lookup exits this block with id set to that lookup, bypassing the
    // constructor; for example, a missing menu stops the scan before text1, text2 and text31 are
    // checked.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBorder;
      ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text31;
      TextView text31 = ViewBindings.findChildViewById(rootView, id);
      if (text31 == null) {
        break missingId;
      }

      return new GiftUserItemBinding(rootView, avatar, avatarBorder, content, copy, info, menu,
          text1, text2, text31);
    }
    // Converts the failed id to its package:type/entry name so the NullPointerException message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
