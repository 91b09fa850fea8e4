/*
 * Gives typed access to the item_live_float_gift layout: an avatar and a gift image, count,
 * nickname and sent texts, a bgFlag view, a text container and a LiveRewardLayout. inflate
 * inflates the layout unattached, adds the result to parent only when asked, and delegates to
 * bind. bind looks up eight children in declaration order and stops at the first absent one. On
 * success it casts the root to ConstraintLayout and stores everything in final fields.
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
import zyx.unico.sdk.widgets.runing.LiveRewardLayout;

public final class LiveFloatGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bgFlag;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ConstraintLayout layText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView sent;

  /**
   * tipsHolder is typed as the custom LiveRewardLayout; the view carrying this id must be of that
   * class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LiveRewardLayout tipsHolder;

  public LiveFloatGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View bgFlag, @NonNull TextView count, @NonNull ImageView gift,
      @NonNull ConstraintLayout layText, @NonNull TextView nickname, @NonNull TextView sent,
      @NonNull LiveRewardLayout tipsHolder) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgFlag = bgFlag;
    this.count = count;
    this.gift = gift;
    this.layText = layText;
    this.nickname = nickname;
    this.sent = sent;
    this.tipsHolder = tipsHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFloatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root, which bind then requires
    // to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.item_live_float_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloatGiftBinding bind(@NonNull View rootView) {
    // Example: if avatar, bgFlag and count are found but gift is not, id still holds R.id.gift
    // when the block is left, and the exception message ends with gift's resource name.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bgFlag;
      // bgFlag needs no cast, so its view type in the layout may change without touching this
      // code.
      View bgFlag = ViewBindings.findChildViewById(rootView, id);
      if (bgFlag == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.layText;
      ConstraintLayout layText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layText == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.sent;
      TextView sent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      id = R.id.tipsHolder;
      LiveRewardLayout tipsHolder = (LiveRewardLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipsHolder == null) {
        break missingId;
      }

      return new LiveFloatGiftBinding((ConstraintLayout) rootView, avatar, bgFlag, count, gift, layText, nickname, sent,
          tipsHolder);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
