/*
 * Binds the dialog_svip_today_reward_item layout, keeping its icon, a plain view, two text views
 * and the ConstraintLayout root in final fields. Either inflate overload ends in bind, which looks
 * up the four children by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class SvipTodayRewardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView rewardIcon1;

  @NonNull
  public final View view1;

  @NonNull
  public final TextView viewText1;

  @NonNull
  public final TextView viewTimeText;

  public SvipTodayRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rewardIcon1, @NonNull View view1, @NonNull TextView viewText1,
      @NonNull TextView viewTimeText) {
    this.rootView = rootView;
    this.rewardIcon1 = rewardIcon1;
    this.view1 = view1;
    this.viewText1 = viewText1;
    this.viewTimeText = viewTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvipTodayRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not turned into params, so whatever
    // container later adds this root has to supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvipTodayRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request; parent must then be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_svip_today_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvipTodayRewardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rewardIcon1;
      ImageView rewardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon1 == null) {
        break missingId;
      }

      id = R.id.view1;
      // Declared as a plain View, so this lookup succeeds for any view class carrying the id.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewText1;
      TextView viewText1 = ViewBindings.findChildViewById(rootView, id);
      if (viewText1 == null) {
        break missingId;
      }

      id = R.id.viewTimeText;
      TextView viewTimeText = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeText == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above returned a view; the cast requires
      // the layout root to be a ConstraintLayout.
      return new SvipTodayRewardItemBinding((ConstraintLayout) rootView, rewardIcon1, view1,
          viewText1, viewTimeText);
    }
    // If the layout has rewardIcon1 but lacks view1, id equals R.id.view1 here, and the thrown
    // message carries that id's resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
