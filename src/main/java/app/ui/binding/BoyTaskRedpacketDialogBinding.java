/*
 * Holds typed references to the views of the red-packet task dialog layout. inflate builds the
 * layout detached, adds it to a parent only when asked, and passes the new root to bind; a caller
 * that already has the view can call bind directly. bind fetches eight child views in a fixed
 * order and then casts the root to ConstraintLayout, so the layout's top element must be one. The
 * resulting object only stores references and does no work of its own.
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

public final class BoyTaskRedpacketDialogBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, already cast; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView lightBg;

  @NonNull
  public final ImageView openRedPacketButton;

  @NonNull
  public final ImageView redPacketBg;

  @NonNull
  public final TextView rewardCompanyDesc;

  @NonNull
  public final TextView rewardCount;

  @NonNull
  public final TextView rewardDesc;

  @NonNull
  public final TextView titleView;

  public BoyTaskRedpacketDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView lightBg,
      @NonNull ImageView openRedPacketButton, @NonNull ImageView redPacketBg,
      @NonNull TextView rewardCompanyDesc, @NonNull TextView rewardCount,
      @NonNull TextView rewardDesc, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lightBg = lightBg;
    this.openRedPacketButton = openRedPacketButton;
    this.redPacketBg = redPacketBg;
    this.rewardCompanyDesc = rewardCompanyDesc;
    this.rewardCount = rewardCount;
    this.rewardDesc = rewardDesc;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoyTaskRedpacketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply the root's layout parameters, and it
    // makes inflate return the layout's own root rather than the parent, so bind always receives
    // that root.
    View root = inflater.inflate(R.layout.dialog_boy_task_redpacket, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoyTaskRedpacketDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in field order; if both lightBg and titleView were missing, the exception would
    // name lightBg, because the first null breaks out before titleView is searched.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lightBg;
      ImageView lightBg = ViewBindings.findChildViewById(rootView, id);
      if (lightBg == null) {
        break missingId;
      }

      id = R.id.openRedPacketButton;
      ImageView openRedPacketButton = ViewBindings.findChildViewById(rootView, id);
      if (openRedPacketButton == null) {
        break missingId;
      }

      id = R.id.redPacketBg;
      ImageView redPacketBg = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBg == null) {
        break missingId;
      }

      id = R.id.rewardCompanyDesc;
      TextView rewardCompanyDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardCompanyDesc == null) {
        break missingId;
      }

      id = R.id.rewardCount;
      TextView rewardCount = ViewBindings.findChildViewById(rootView, id);
      if (rewardCount == null) {
        break missingId;
      }

      id = R.id.rewardDesc;
      TextView rewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs only after all eight views are found, so a root that is not a
      // ConstraintLayout shows up as a ClassCastException here rather than as a missing-view
      // error.
      return new BoyTaskRedpacketDialogBinding((ConstraintLayout) rootView, closeButton, lightBg,
          openRedPacketButton, redPacketBg, rewardCompanyDesc, rewardCount, rewardDesc, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
