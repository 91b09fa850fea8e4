package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view holder/item template more_newrecharge_productlist_item.xml.
 *
 * <p>Provides access to all child views of the view holder/item template
 * without the need for findViewById.
 */
public final class RechargeProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public RechargeProductItemBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so attachToParent true with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.more_newrecharge_productlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeProductItemBinding bind(@NonNull View rootView) {
    // No child views are bound. The only checks are this null test and the cast below, which
    // throws ClassCastException when the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RechargeProductItemBinding((ConstraintLayout) rootView);
  }
}
