/*
 * Binds the views of the dialog_red_packet_open layout: an accept control, a description text, a
 * gift icon and a packet image. inflate builds the tree and passes its root to bind. bind checks
 * the four ids in order and builds the binding, or throws naming the first one absent. bind alone
 * can also be used on a tree inflated elsewhere.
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

/** 拆开的礼物 */
public final class RedPacketOpenDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts to ConstraintLayout, so another
   * root class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever class the layout uses for acceptButton is accepted. Callers
   * needing text or image methods on it have to cast it themselves.
   */
  @NonNull
  public final View acceptButton;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView redPacketImage;

  public RedPacketOpenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View acceptButton, @NonNull TextView giftDesc, @NonNull ImageView giftIcon,
      @NonNull ImageView redPacketImage) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.giftDesc = giftDesc;
    this.giftIcon = giftIcon;
    this.redPacketImage = redPacketImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent still supplies layout params, then adds the root only when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_red_packet_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketOpenDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.acceptButton;
      View acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.giftDesc;
      TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.redPacketImage;
      ImageView redPacketImage = ViewBindings.findChildViewById(rootView, id);
      if (redPacketImage == null) {
        break missingId;
      }

      return new RedPacketOpenDialogBinding((ConstraintLayout) rootView, acceptButton, giftDesc,
          giftIcon, redPacketImage);
    }
    // id holds the failed lookup. For example, a layout with acceptButton and giftDesc but no
    // giftIcon throws naming giftIcon, and redPacketImage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
