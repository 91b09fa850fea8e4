/*
 * Holds the ten child views of the layout_tp_room_user layout and the container they live in.
 * inflate adds the layout's content into the given parent and binds against that parent, so
 * getRoot returns the caller's container. bind can also be called on any view that already holds
 * these ids. Lookups run in a fixed order, and the constructor is reached only when all ten
 * succeed.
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

public final class TpRoomUserBinding implements ViewBinding {
  /**
   * Not cast in bind, so it stays whatever View was passed. After inflate it is the parent.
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
  public final TextView invite;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text31;

  public TpRoomUserBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBorder, @NonNull ImageView content, @NonNull TextView copy,
      @NonNull TextView info, @NonNull TextView invite, @NonNull ImageView menu,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text31) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.content = content;
    this.copy = copy;
    this.info = info;
    this.invite = invite;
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
  public static TpRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block a null argument at run time, so this check throws first, with
    // "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent.
    // That is why bind can then search parent for every id.
    inflater.inflate(R.layout.layout_tp_room_user, parent);
    return bind(parent);
  }

  @NonNull
  public static TpRoomUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if menu is absent, avatar through invite were already found, id holds
    // R.id.menu, and text1, text2 and text31 are not searched.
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

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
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

      // rootView is passed uncast. The arguments follow the constructor's parameter order.
      return new TpRoomUserBinding(rootView, avatar, avatarBorder, content, copy, info, invite,
          menu, text1, text2, text31);
    }
    // Only reached by a break. The stored id is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
