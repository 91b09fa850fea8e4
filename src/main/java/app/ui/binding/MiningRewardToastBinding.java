/*
 * Binds a layout with a ConstraintLayout root and one TextView. inflate creates the root detached,
 * optionally adds it to a parent and passes it to bind, which finds the text view by id or throws
 * with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

public final class MiningRewardToastBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView text;

  public MiningRewardToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiningRewardToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, going through the three-argument path with a
    // null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiningRewardToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_game_mining_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiningRewardToastBinding bind(@NonNull View rootView) {
    // With a single required view, bind checks it directly instead of using a labeled block, and
    // the root is cast only after the lookup succeeds.
    TextView text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text);
    String missingId;
    if (text == null) {
      missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MiningRewardToastBinding((ConstraintLayout) rootView, text);
  }
}
