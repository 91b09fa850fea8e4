/*
 * Binds the fragment_tp_room_chat layout and exposes its nine child views: the chat RecyclerView,
 * the custom TpApplyButton and GameEnterView widgets, and several image and text views. inflate
 * builds the tree from the layout and passes the root to bind, which resolves each id in turn. A
 * binding is returned only when every id resolves and the root is a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;

import audio.lpt.room.TpApplyButton;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.main.game.GameEnterView;

public final class FragmentTpRoomChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View adjustLink;

  @NonNull
  public final ImageView anchorMenu;

  @NonNull
  public final TpApplyButton applyButton;

  /**
   * Most field names here differ from their ids: chatList is R.id.chat, gameEnterView is
   * R.id.game, giftButton is R.id.gift and msgButton is R.id.msg.
   */
  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final GameEnterView gameEnterView;

  @NonNull
  public final ImageView giftButton;

  /**
   * Typed as TextView despite its name, and bound to R.id.layInput.
   */
  @NonNull
  public final TextView inputLayout;

  @NonNull
  public final ImageView msgButton;

  /**
   * Bound to R.id.vTabFourUnreadText.
   */
  @NonNull
  public final TextView unreadText;

  public FragmentTpRoomChatBinding(@NonNull ConstraintLayout rootView, @NonNull View adjustLink,
      @NonNull ImageView anchorMenu, @NonNull TpApplyButton applyButton,
      @NonNull RecyclerView chatList, @NonNull GameEnterView gameEnterView,
      @NonNull ImageView giftButton, @NonNull TextView inputLayout, @NonNull ImageView msgButton,
      @NonNull TextView unreadText) {
    this.rootView = rootView;
    this.adjustLink = adjustLink;
    this.anchorMenu = anchorMenu;
    this.applyButton = applyButton;
    this.chatList = chatList;
    this.gameEnterView = gameEnterView;
    this.giftButton = giftButton;
    this.inputLayout = inputLayout;
    this.msgButton = msgButton;
    this.unreadText = unreadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching by hand below means the root is added to parent
    // only when attachToParent is true. A non-null parent still supplies its LayoutParams either
    // way.
    View root = inflater.inflate(R.layout.fragment_tp_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpRoomChatBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.adjustLink;
      View adjustLink = ViewBindings.findChildViewById(rootView, id);
      if (adjustLink == null) {
        break missingId;
      }

      id = R.id.anchorMenu;
      ImageView anchorMenu = ViewBindings.findChildViewById(rootView, id);
      if (anchorMenu == null) {
        break missingId;
      }

      id = R.id.applyButton;
      // TpApplyButton and GameEnterView are custom view classes. If the layout declares a
      // different class under these ids, the generic lookup throws ClassCastException at the
      // assignment.
      TpApplyButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.chat;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.game;
      GameEnterView gameEnterView = ViewBindings.findChildViewById(rootView, id);
      if (gameEnterView == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.layInput;
      TextView inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      ImageView msgButton = ViewBindings.findChildViewById(rootView, id);
      if (msgButton == null) {
        break missingId;
      }

      // Checked last, so a missing vTabFourUnreadText is reported only after all eight earlier ids
      // were found.
      id = R.id.vTabFourUnreadText;
      TextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      // Arguments are positional, and giftButton and msgButton are both ImageViews, so swapping
      // them still compiles.
      return new FragmentTpRoomChatBinding((ConstraintLayout) rootView, adjustLink, anchorMenu,
          applyButton, chatList, gameEnterView, giftButton, inputLayout, msgButton, unreadText);
    }
    // Example: if R.id.chat is absent, the message ends with id/chat, not chatList, since it
    // reports the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
