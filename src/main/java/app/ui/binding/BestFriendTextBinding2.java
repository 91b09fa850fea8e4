/*
 * Wraps the item_best_friend_text2 layout, whose root is a ConstraintLayout with no child views
 * exposed. inflate builds the view tree and hands it to bind, which only checks for null and
 * casts, so the binding offers callers nothing beyond getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;

public final class BestFriendTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BestFriendTextBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestFriendTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params, while adding it to the parent is left to the next step.
    View root = inflater.inflate(R.layout.item_best_friend_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestFriendTextBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BestFriendTextBinding2((ConstraintLayout) rootView);
  }
}
