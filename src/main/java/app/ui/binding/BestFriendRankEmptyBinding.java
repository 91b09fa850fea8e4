/*
 * Wraps the best_friend_rank_empty layout, whose ConstraintLayout root is the only view it
 * exposes. inflate creates the tree and passes it to bind, which only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.best_friend_rank_empty, a layout with a ConstraintLayout root.
 */
public final class BestFriendRankEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BestFriendRankEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestFriendRankEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestFriendRankEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is then added to it
    // with addView.
    View root = inflater.inflate(R.layout.best_friend_rank_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestFriendRankEmptyBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so a null root is the only case rejected by name. A root that
    // is not a ConstraintLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BestFriendRankEmptyBinding((ConstraintLayout) rootView);
  }
}
