/*
 * Holds typed references to the views of the dialog_gift_wall_send_gift layout: a ConstraintLayout
 * root, two plain background views, an icon and five text views. Either inflate overload creates
 * the layout, and bind checks each child by id in a fixed order. bind builds the binding only if
 * all eight children are present; otherwise it throws, naming the first id that is missing. The
 * one-argument inflate is the three-argument form with no parent.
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

public final class DialogPrinoLiaSendGiftBinding implements ViewBinding {
  /**
   * The same object that getRoot returns, set from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget type carrying this id is accepted by bind.
   */
  @NonNull
  public final View giftBgView;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final TextView giftFrom;

  /**
   * Also a plain View; unlike giftFromVal and giftIcon, its lookup never fails on the widget's
   * type.
   */
  @NonNull
  public final View giftFromBg;

  @NonNull
  public final TextView giftFromVal;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView sendGiftButton;

  /**
   * Assigns the views without validation; callers normally reach it through bind, which has
   * already checked every argument.
   */
  public DialogPrinoLiaSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View giftBgView, @NonNull TextView giftDesc, @NonNull TextView giftFrom,
      @NonNull View giftFromBg, @NonNull TextView giftFromVal, @NonNull ImageView giftIcon,
      @NonNull TextView giftName, @NonNull TextView sendGiftButton) {
    this.rootView = rootView;
    this.giftBgView = giftBgView;
    this.giftDesc = giftDesc;
    this.giftFrom = giftFrom;
    this.giftFromBg = giftFromBg;
    this.giftFromVal = giftFromVal;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.sendGiftButton = sendGiftButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinoLiaSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinoLiaSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.dialog_gift_wall_send_gift, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinoLiaSendGiftBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, and the first miss ends the block. For example, if giftFrom and
    // giftName are both absent, only giftFrom is reported.
    missingId: {
      id = R.id.giftBgView;
      View giftBgView = ViewBindings.findChildViewById(rootView, id);
      if (giftBgView == null) {
        break missingId;
      }

      id = R.id.giftDesc;
      TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.giftFrom;
      TextView giftFrom = ViewBindings.findChildViewById(rootView, id);
      if (giftFrom == null) {
        break missingId;
      }

      id = R.id.giftFromBg;
      View giftFromBg = ViewBindings.findChildViewById(rootView, id);
      if (giftFromBg == null) {
        break missingId;
      }

      id = R.id.giftFromVal;
      TextView giftFromVal = ViewBindings.findChildViewById(rootView, id);
      if (giftFromVal == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.sendGiftButton;
      TextView sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      // The root cast happens after every child is found, so a wrong root type surfaces only when
      // the layout is otherwise complete.
      return new DialogPrinoLiaSendGiftBinding((ConstraintLayout) rootView, giftBgView, giftDesc,
          giftFrom, giftFromBg, giftFromVal, giftIcon, giftName, sendGiftButton);
    }
    // The resource name gives the message a readable id such as package:id/entry instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
