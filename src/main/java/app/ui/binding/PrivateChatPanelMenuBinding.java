/*
 * Binds the layout_private_chat_panel_menu layout, which inflate adds directly into a
 * caller-supplied parent. bind then searches that parent for twenty-three views, casting each to
 * its declared type. The parent is kept as rootView and returned by getRoot, so the binding owns
 * no container of its own. Lookups run in a fixed order, and the first missing id ends bind with a
 * NullPointerException naming that id. The constructor runs only after every lookup succeeds.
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
import zyx.unico.sdk.main.game.GameEnterView;

/**
 * A view binding for {@link View}.
 */
public final class PrivateChatPanelMenuBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view was given to bind; the panel's views are
   * children found under it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView albumImage;

  /**
   * Declared as TextView, so the view under R.id.freeCallView must be a TextView or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView freeCallView;

  /**
   * The view under R.id.gameImage must be a GameEnterView or a subclass; any other class,
   * including a plain ImageView, fails at the cast in bind.
   */
  @NonNull
  public final GameEnterView gameImage;

  @NonNull
  public final ImageView giftImage;

  /**
   * Like the other lay fields, this is stored as a plain View with no cast, so the layout may use
   * any view class for these ids.
   */
  @NonNull
  public final View layAlbum;

  @NonNull
  public final View layGame;

  @NonNull
  public final View layGift;

  @NonNull
  public final View laySh;

  @NonNull
  public final View layVVCall;

  @NonNull
  public final View layVideo;

  @NonNull
  public final View layWechat;

  @NonNull
  public final ImageView shImage;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvSh;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVvcall;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView vvCallImage;

  @NonNull
  public final ImageView wechatImage;

  @NonNull
  public final TextView xiaoAiXinCount;

  /**
   * Takes every view in the same order bind finds them. bind calls this only after all lookups
   * return non-null, so each argument is set when it comes from bind.
   */
  public PrivateChatPanelMenuBinding(@NonNull View rootView, @NonNull ImageView albumImage,
      @NonNull TextView freeCallView, @NonNull GameEnterView gameImage,
      @NonNull ImageView giftImage, @NonNull View layAlbum, @NonNull View layGame,
      @NonNull View layGift, @NonNull View laySh, @NonNull View layVVCall, @NonNull View layVideo,
      @NonNull View layWechat, @NonNull ImageView shImage, @NonNull TextView tvAlbum,
      @NonNull TextView tvGame, @NonNull TextView tvGift, @NonNull TextView tvSh,
      @NonNull TextView tvVideo, @NonNull TextView tvVvcall, @NonNull TextView tvWechat,
      @NonNull ImageView videoImage, @NonNull ImageView vvCallImage,
      @NonNull ImageView wechatImage, @NonNull TextView xiaoAiXinCount) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.freeCallView = freeCallView;
    this.gameImage = gameImage;
    this.giftImage = giftImage;
    this.layAlbum = layAlbum;
    this.layGame = layGame;
    this.layGift = layGift;
    this.laySh = laySh;
    this.layVVCall = layVVCall;
    this.layVideo = layVideo;
    this.layWechat = layWechat;
    this.shImage = shImage;
    this.tvAlbum = tvAlbum;
    this.tvGame = tvGame;
    this.tvGift = tvGift;
    this.tvSh = tvSh;
    this.tvVideo = tvVideo;
    this.tvVvcall = tvVvcall;
    this.tvWechat = tvWechat;
    this.videoImage = videoImage;
    this.vvCallImage = vvCallImage;
    this.wechatImage = wechatImage;
    this.xiaoAiXinCount = xiaoAiXinCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChatPanelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before any inflation, with the message "parent", because the layout's views can only
    // be attached into a parent and bind searches that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. The
    // return value is not used, and bind receives parent directly.
    inflater.inflate(R.layout.layout_private_chat_panel_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static PrivateChatPanelMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from albumImage through xiaoAiXinCount in the order written. If both layGift and
    // tvGift are absent, the message names only layGift, and any views already found are
    // discarded.
    missingId: {
      id = R.id.albumImage;
      ImageView albumImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.freeCallView;
      TextView freeCallView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeCallView == null) {
        break missingId;
      }

      id = R.id.gameImage;
      GameEnterView gameImage = (GameEnterView) ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.layAlbum;
      View layAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layAlbum == null) {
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

      id = R.id.laySh;
      View laySh = ViewBindings.findChildViewById(rootView, id);
      if (laySh == null) {
        break missingId;
      }

      id = R.id.layVVCall;
      View layVVCall = ViewBindings.findChildViewById(rootView, id);
      if (layVVCall == null) {
        break missingId;
      }

      id = R.id.layVideo;
      View layVideo = ViewBindings.findChildViewById(rootView, id);
      if (layVideo == null) {
        break missingId;
      }

      id = R.id.layWechat;
      View layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.shImage;
      ImageView shImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shImage == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvSh;
      TextView tvSh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSh == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVvcall;
      TextView tvVvcall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVvcall == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.vvCallImage;
      ImageView vvCallImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vvCallImage == null) {
        break missingId;
      }

      id = R.id.wechatImage;
      ImageView wechatImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wechatImage == null) {
        break missingId;
      }

      id = R.id.xiaoAiXinCount;
      TextView xiaoAiXinCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xiaoAiXinCount == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the argument order must match the
      // constructor's parameter list exactly.
      return new PrivateChatPanelMenuBinding(rootView, albumImage, freeCallView, gameImage,
          giftImage, layAlbum, layGame, layGift, laySh, layVVCall, layVideo, layWechat, shImage,
          tvAlbum, tvGame, tvGift, tvSh, tvVideo, tvVvcall, tvWechat, videoImage, vvCallImage,
          wechatImage, xiaoAiXinCount);
    }
    // Here id holds the id whose lookup failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
