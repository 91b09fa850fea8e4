/*
 * Collects the views of a message menu layout that is inflated directly into a parent view group.
 * The views are two constraint containers, image and text pairs, a reward layout of a custom type
 * and a plain view. inflate requires a non-null parent, adds the layout's views to it and binds
 * that parent as the root; bind can also be called on any view that already contains these ids.
 * All twelve lookups must succeed, or bind throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.hd.newuser.NewRewardLayout;

public final class MessageMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout menuContentLayout;

  @NonNull
  public final ImageView msgCloseFriend;

  @NonNull
  public final TextView msgCloseFriendText;

  @NonNull
  public final ImageView msgDriftIv;

  @NonNull
  public final TextView msgDriftTv;

  @NonNull
  public final ImageView msgOtherIv;

  @NonNull
  public final TextView msgOtherTv;

  @NonNull
  public final ImageView msgSeemeIv;

  @NonNull
  public final TextView msgSeemeTv;

  @NonNull
  public final ConstraintLayout msgTopLayout;

  @NonNull
  public final NewRewardLayout newRewardLayout;

  /**
   * Typed only as View, so code using this field gets no widget-specific methods without a cast.
   */
  @NonNull
  public final View vVisitorUnread;

  public MessageMenuBinding(@NonNull View rootView, @NonNull ConstraintLayout menuContentLayout,
      @NonNull ImageView msgCloseFriend, @NonNull TextView msgCloseFriendText,
      @NonNull ImageView msgDriftIv, @NonNull TextView msgDriftTv, @NonNull ImageView msgOtherIv,
      @NonNull TextView msgOtherTv, @NonNull ImageView msgSeemeIv, @NonNull TextView msgSeemeTv,
      @NonNull ConstraintLayout msgTopLayout, @NonNull NewRewardLayout newRewardLayout,
      @NonNull View vVisitorUnread) {
    this.rootView = rootView;
    this.menuContentLayout = menuContentLayout;
    this.msgCloseFriend = msgCloseFriend;
    this.msgCloseFriendText = msgCloseFriendText;
    this.msgDriftIv = msgDriftIv;
    this.msgDriftTv = msgDriftTv;
    this.msgOtherIv = msgOtherIv;
    this.msgOtherTv = msgOtherTv;
    this.msgSeemeIv = msgSeemeIv;
    this.msgSeemeTv = msgSeemeTv;
    this.msgTopLayout = msgTopLayout;
    this.newRewardLayout = newRewardLayout;
    this.vVisitorUnread = vVisitorUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent doubles as the root, so a null parent is rejected here with the message "parent"
    // rather than failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the layout's views to it and returns parent. The
    // result is therefore not kept, and bind works from parent directly.
    inflater.inflate(R.layout.sw_layout_message_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.menuContentLayout;
      // Lookups run in field order and stop at the first null. findChildViewById searches only the
      // root's descendants, so each view with one of these ids must sit below the root.
      ConstraintLayout menuContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuContentLayout == null) {
        break missingId;
      }

      id = R.id.msgCloseFriend;
      ImageView msgCloseFriend = ViewBindings.findChildViewById(rootView, id);
      if (msgCloseFriend == null) {
        break missingId;
      }

      id = R.id.msgCloseFriendText;
      TextView msgCloseFriendText = ViewBindings.findChildViewById(rootView, id);
      if (msgCloseFriendText == null) {
        break missingId;
      }

      id = R.id.msgDriftIv;
      ImageView msgDriftIv = ViewBindings.findChildViewById(rootView, id);
      if (msgDriftIv == null) {
        break missingId;
      }

      id = R.id.msgDriftTv;
      TextView msgDriftTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDriftTv == null) {
        break missingId;
      }

      id = R.id.msgOtherIv;
      ImageView msgOtherIv = ViewBindings.findChildViewById(rootView, id);
      if (msgOtherIv == null) {
        break missingId;
      }

      id = R.id.msgOtherTv;
      TextView msgOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (msgOtherTv == null) {
        break missingId;
      }

      // These three ids are snake_case in the layout while their fields are camelCase, so renaming
      // either side means changing the matching R.id reference here as well.
      id = R.id.msg_seeme_iv;
      ImageView msgSeemeIv = ViewBindings.findChildViewById(rootView, id);
      if (msgSeemeIv == null) {
        break missingId;
      }

      id = R.id.msg_seeme_tv;
      TextView msgSeemeTv = ViewBindings.findChildViewById(rootView, id);
      if (msgSeemeTv == null) {
        break missingId;
      }

      id = R.id.msg_top_layout;
      ConstraintLayout msgTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgTopLayout == null) {
        break missingId;
      }

      id = R.id.newRewardLayout;
      NewRewardLayout newRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newRewardLayout == null) {
        break missingId;
      }

      id = R.id.vVisitorUnread;
      View vVisitorUnread = ViewBindings.findChildViewById(rootView, id);
      if (vVisitorUnread == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (ImageView,
      // TextView, ConstraintLayout), so a swapped pair would still compile but bind the wrong
      // views.
      return new MessageMenuBinding(rootView, menuContentLayout, msgCloseFriend,
          msgCloseFriendText, msgDriftIv, msgDriftTv, msgOtherIv, msgOtherTv, msgSeemeIv,
          msgSeemeTv, msgTopLayout, newRewardLayout, vVisitorUnread);
    }
    // Example: if only msgOtherTv and newRewardLayout are missing, the block breaks at msgOtherTv.
    // The exception names that id, and newRewardLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
