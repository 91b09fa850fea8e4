/*
 * Wraps the item_pic3_add row. The binding exposes no child views, so bind performs no lookups and
 * cannot fail on a missing ID.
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
 * Binds R.layout.item_pic3_add, a layout with a ConstraintLayout root.
 */
public final class Pic3AddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public Pic3AddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pic3AddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pic3AddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic3_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pic3AddBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks left are this null check and the cast below, which
    // throws ClassCastException if the view is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new Pic3AddBinding((ConstraintLayout) rootView);
  }
}
