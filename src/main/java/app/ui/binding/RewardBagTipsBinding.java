/*
 * Binds the single TextView of reward_bag_tips_layout, whose views are inflated straight into a
 * caller-supplied parent. That parent then serves as the binding root, and bind throws
 * NullPointerException naming the id when the text view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class RewardBagTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView rewardBagTv;

  public RewardBagTipsBinding(@NonNull View rootView, @NonNull TextView rewardBagTv) {
    this.rootView = rootView;
    this.rewardBagTv = rewardBagTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBagTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the inflate target and the returned root; a
    // null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind receives parent and getRoot
    // returns it, not a freshly created view.
    inflater.inflate(R.layout.reward_bag_tips_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RewardBagTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rewardBagTv;
      TextView rewardBagTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardBagTv == null) {
        break missingId;
      }

      return new RewardBagTipsBinding(rootView, rewardBagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
