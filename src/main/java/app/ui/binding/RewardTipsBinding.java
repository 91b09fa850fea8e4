/*
 * Binds the two views of the reward_tips_layout resource, a ConstraintLayout container and a
 * TextView, by inflating that layout straight into a parent the caller supplies. The layout's
 * views become children of parent, so parent itself serves as the binding's root, and bind looks
 * both ids up beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class RewardTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout rewardContainer;

  @NonNull
  public final TextView rewardTipsDTv;

  public RewardTipsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout rewardContainer, @NonNull TextView rewardTipsDTv) {
    this.rootView = rootView;
    this.rewardContainer = rewardContainer;
    this.rewardTipsDTv = rewardTipsDTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message parent instead of deeper
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated content to parent, so its return
    // value is not needed and parent is what gets bound.
    inflater.inflate(R.layout.reward_tips_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RewardTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootView is kept as a plain View with no cast, so any view whose subtree holds both ids
      // works. id keeps the first missing id for the error below.
      id = R.id.rewardContainer;
      ConstraintLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.rewardTipsDTv;
      TextView rewardTipsDTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTipsDTv == null) {
        break missingId;
      }

      return new RewardTipsBinding(rootView, rewardContainer, rewardTipsDTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
