/*
 * Wraps the inflated accost_by_boy_cd_view_holder layout, whose root is a ConstraintLayout with no
 * children looked up by id, so the binding holds only that root; inflate builds the tree and
 * passes it to bind, which checks and casts it.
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

public final class AccostByBoyCdViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AccostByBoyCdViewHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccostByBoyCdViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the view is added below on
    // request, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.accost_by_boy_cd_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccostByBoyCdViewHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new AccostByBoyCdViewHolderBinding((ConstraintLayout) rootView);
  }
}
