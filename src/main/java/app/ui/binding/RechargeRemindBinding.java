/*
 * Binds a countdown label, a CircleProgressView and a tip label by inflating their layout into a
 * given parent and then searching that parent. bind checks the three ids in order and throws
 * naming the first absent one. Otherwise it stores the views in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.t1v1.panel.CircleProgressView;

public final class RechargeRemindBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final TextView tip;

  public RechargeRemindBinding(@NonNull View rootView, @NonNull TextView countdown,
      @NonNull CircleProgressView progress, @NonNull TextView tip) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.progress = progress;
    this.tip = tip;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the caller's container, not a view from the layout, so code that
    // removes or hides getRoot acts on that whole container.
    return rootView;
  }

  @NonNull
  public static RechargeRemindBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views into parent and binds parent itself, so rootView is the caller's
    // container.
    inflater.inflate(R.layout.view_t1v1_recharge_remind, parent);
    return bind(parent);
  }

  @NonNull
  public static RechargeRemindBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view's id.
    int id;
    missingId: {
      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById takes its type from the target, so a view with this id that is not a
      // CircleProgressView fails with ClassCastException here rather than with the missing-view
      // exception.
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new RechargeRemindBinding(rootView, countdown, progress, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
