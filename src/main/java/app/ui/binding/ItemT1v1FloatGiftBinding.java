/*
 * Gives typed access to the eight required children of the item_t1v1_float_gift layout, among them
 * a RewardTipsView. inflate creates the hierarchy and delegates to bind, which looks up each child
 * by id and either builds the binding or throws, naming the first missing id. Once built, the
 * binding's fields are final and non-null, so callers can use them without null checks.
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
import zyx.unico.sdk.widgets.runing.RewardTipsView;

public final class ItemT1v1FloatGiftBinding implements ViewBinding {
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
  public final RewardTipsView rewardTipsView;

  @NonNull
  public final TextView sent;

  public ItemT1v1FloatGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View bgFlag, @NonNull TextView count,
      @NonNull ImageView gift, @NonNull ConstraintLayout layText, @NonNull TextView nickname,
      @NonNull RewardTipsView rewardTipsView, @NonNull TextView sent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgFlag = bgFlag;
    this.count = count;
    this.gift = gift;
    this.layText = layText;
    this.nickname = nickname;
    this.rewardTipsView = rewardTipsView;
    this.sent = sent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemT1v1FloatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the root view is returned, and it is added to parent below only
    // when asked.
    View root = inflater.inflate(R.layout.item_t1v1_float_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemT1v1FloatGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bgFlag;
      View bgFlag = ViewBindings.findChildViewById(rootView, id);
      if (bgFlag == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.layText;
      ConstraintLayout layText = ViewBindings.findChildViewById(rootView, id);
      if (layText == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rewardTipsView;
      // The generic lookup casts at assignment, so a plain View or other class under this id
      // throws ClassCastException rather than breaking out as missing.
      RewardTipsView rewardTipsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipsView == null) {
        break missingId;
      }

      id = R.id.sent;
      TextView sent = ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast needs a ConstraintLayout at the top of the
      // layout.
      return new ItemT1v1FloatGiftBinding((ConstraintLayout) rootView, avatar, bgFlag, count, gift,
          layText, nickname, rewardTipsView, sent);
    }
    // Names the first missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
