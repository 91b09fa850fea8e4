/*
 * Wraps R.layout.item_free_chat_up, whose only exposed view is its root ConstraintLayout; inflate
 * builds the row detached, adds it to parent only on request, and bind wraps the root.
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

public final class FreeJallaLixItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FreeJallaLixItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeJallaLixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_chat_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeJallaLixItemBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation; the cast below still
    // throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FreeJallaLixItemBinding((ConstraintLayout) rootView);
  }
}
