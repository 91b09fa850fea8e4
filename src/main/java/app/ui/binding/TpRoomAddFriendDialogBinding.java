/*
 * Holds the views of the fragment_tp_room_add_friend_dialog layout, a ConstraintLayout root. Its
 * children are two avatar images with their borders, background and border images, a center icon,
 * a gift image with a name and three price texts, a ProgressBar, a red tip image, a submit
 * TextView and an ImageView named text1. Creation runs through inflate, which leaves the root
 * detached or attaches it, and then through bind. bind looks up all sixteen children by ID and
 * throws on the first one that is absent, so it never returns a holder with a null child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TpRoomAddFriendDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView avatarOther;

  @NonNull
  public final ImageView avatarOtherBorder;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView giftPriceB;

  @NonNull
  public final TextView giftPriceB2Old;

  /**
   * loading is the only ProgressBar in the holder; every other child field is an ImageView or a
   * TextView.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView redTip;

  @NonNull
  public final TextView submit;

  /**
   * text1 is an ImageView, so it takes image calls, not setText.
   */
  @NonNull
  public final ImageView text1;

  /**
   * Parameter order mirrors the field order and the order in which bind passes its lookups. Many
   * parameters share a type, such as avatar and avatarOther, so swapping two of them would compile
   * and silently assign the wrong views.
   */
  public TpRoomAddFriendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarBorder, @NonNull ImageView avatarOther,
      @NonNull ImageView avatarOtherBorder, @NonNull ImageView bg, @NonNull ImageView border,
      @NonNull ImageView centerIcon, @NonNull ImageView giftImage, @NonNull TextView giftName,
      @NonNull TextView giftPrice, @NonNull TextView giftPriceB,
      @NonNull TextView giftPriceB2Old, @NonNull ProgressBar loading, @NonNull ImageView redTip,
      @NonNull TextView submit, @NonNull ImageView text1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.avatarOther = avatarOther;
    this.avatarOtherBorder = avatarOtherBorder;
    this.bg = bg;
    this.border = border;
    this.centerIcon = centerIcon;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.giftPriceB = giftPriceB;
    this.giftPriceB2Old = giftPriceB2Old;
    this.loading = loading;
    this.redTip = redTip;
    this.submit = submit;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpRoomAddFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only shapes the root's layout params. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tp_room_add_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpRoomAddFriendDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID in id before searching. For example, if loading is absent, the
    // twelve earlier lookups succeed, id is left at R.id.loading, and the break skips straight to
    // the throw.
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

      id = R.id.avatarOther;
      ImageView avatarOther = ViewBindings.findChildViewById(rootView, id);
      if (avatarOther == null) {
        break missingId;
      }

      id = R.id.avatarOtherBorder;
      ImageView avatarOtherBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarOtherBorder == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftPrice;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.giftPriceB;
      TextView giftPriceB = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceB == null) {
        break missingId;
      }

      id = R.id.giftPriceB2Old;
      TextView giftPriceB2Old = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceB2Old == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.redTip;
      ImageView redTip = ViewBindings.findChildViewById(rootView, id);
      if (redTip == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text1;
      ImageView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type throws
      // ClassCastException here instead of the missing-view exception.
      return new TpRoomAddFriendDialogBinding((ConstraintLayout) rootView, avatar, avatarBorder,
          avatarOther, avatarOtherBorder, bg, border, centerIcon, giftImage, giftName, giftPrice,
          giftPriceB, giftPriceB2Old, loading, redTip, submit, text1);
    }
    // getResourceName gives the full package:type/name of the missing ID for the message. Throwing
    // instead of returning null makes a layout that lacks a child fail at bind time rather than
    // when the field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
