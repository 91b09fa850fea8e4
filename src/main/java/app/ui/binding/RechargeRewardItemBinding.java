/*
 * Gives typed access to the recharge_zp_reward_item layout: a ConstraintLayout root with two
 * ImageViews and a TextView found by id. inflate creates the layout detached, attaches it on
 * request and calls bind, which looks the children up in order and throws with the resource name
 * of the first one missing.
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

public final class RechargeRewardItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public RechargeRewardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView border,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.border = border;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new view rather than parent,
    // which is the root bind must search and cast.
    View root = inflater.inflate(R.layout.recharge_zp_reward_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeRewardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.border;
      ImageView border = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, and border and image share a type, so their order must match the
      // constructor.
      return new RechargeRewardItemBinding((ConstraintLayout) rootView, border, image, text);
    }
    // id still holds the value from the failed lookup; getResourceName expands it so the message
    // names the missing view in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
