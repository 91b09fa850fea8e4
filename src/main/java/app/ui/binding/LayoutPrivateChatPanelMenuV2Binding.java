/*
 * Binds the twelve child views of layout_private_chat_panel_menu_v2, which is inflated directly
 * into a container that the caller supplies. inflate attaches the layout to parent and then binds
 * parent, so getRoot returns that container. bind checks each ID in a fixed order. It aborts at
 * the first missing one with a NullPointerException naming it, so no binding is built unless all
 * twelve are found. The fields hold a lay* View, an image view and a text view for each of album,
 * emotion, game and gift.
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

import zyx.unico.sdk.main.game.GameEnterView;

public final class LayoutPrivateChatPanelMenuV2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final ImageView emotionImage;

  @NonNull
  public final TextView emotionTv;

  @NonNull
  public final GameEnterView gameImage;

  @NonNull
  public final ImageView giftImage;

  /**
   * Declared as a plain View, so the lay* fields accept any view type the layout uses for those
   * IDs.
   */
  @NonNull
  public final View layAlbum;

  @NonNull
  public final View layEmotion;

  @NonNull
  public final View layGame;

  @NonNull
  public final View layGift;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvGift;

  public LayoutPrivateChatPanelMenuV2Binding(@NonNull View rootView,
      @NonNull ImageView albumImage, @NonNull ImageView emotionImage, @NonNull TextView emotionTv,
      @NonNull GameEnterView gameImage, @NonNull ImageView giftImage, @NonNull View layAlbum,
      @NonNull View layEmotion, @NonNull View layGame, @NonNull View layGift,
      @NonNull TextView tvAlbum, @NonNull TextView tvGame, @NonNull TextView tvGift) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.emotionImage = emotionImage;
    this.emotionTv = emotionTv;
    this.gameImage = gameImage;
    this.giftImage = giftImage;
    this.layAlbum = layAlbum;
    this.layEmotion = layEmotion;
    this.layGame = layGame;
    this.layGift = layGift;
    this.tvAlbum = tvAlbum;
    this.tvGame = tvGame;
    this.tvGift = tvGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateChatPanelMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the annotation at run time as well, failing with the message "parent" before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling the two-argument inflate attaches the content to parent, so bind searches parent
    // itself.
    inflater.inflate(R.layout.layout_private_chat_panel_menu_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPrivateChatPanelMenuV2Binding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was absent.
    // For example, if layGame is missing, the first eight lookups pass and the message names
    // layGame.
    int id;
    missingId: {
      id = R.id.albumImage;
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.emotionImage;
      ImageView emotionImage = ViewBindings.findChildViewById(rootView, id);
      if (emotionImage == null) {
        break missingId;
      }

      id = R.id.emotionTv;
      TextView emotionTv = ViewBindings.findChildViewById(rootView, id);
      if (emotionTv == null) {
        break missingId;
      }

      id = R.id.gameImage;
      // The generic lookup is assigned to a GameEnterView, so a view with this ID of another class
      // throws ClassCastException here rather than returning null.
      GameEnterView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.layAlbum;
      View layAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layAlbum == null) {
        break missingId;
      }

      id = R.id.layEmotion;
      View layEmotion = ViewBindings.findChildViewById(rootView, id);
      if (layEmotion == null) {
        break missingId;
      }

      id = R.id.layGame;
      View layGame = ViewBindings.findChildViewById(rootView, id);
      if (layGame == null) {
        break missingId;
      }

      id = R.id.layGift;
      View layGift = ViewBindings.findChildViewById(rootView, id);
      if (layGift == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. rootView is passed without a cast, unlike
      // the bindings whose root is a ConstraintLayout.
      return new LayoutPrivateChatPanelMenuV2Binding(rootView, albumImage, emotionImage, emotionTv,
          gameImage, giftImage, layAlbum, layEmotion, layGame, layGift, tvAlbum, tvGame, tvGift);
    }
    // Reached only through a break. getResourceName expands the failing numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
