/*
 * Binds item_video3_add, whose ConstraintLayout root exposes no children by ID. inflate hands the
 * new tree to bind, which only rejects null and casts, so callers reach the view through getRoot
 * alone.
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

public final class Video3AddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public Video3AddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Video3AddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root; when attachToParent
    // is true, addView then adds it to parent.
    View root = inflater.inflate(R.layout.item_video3_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Video3AddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Video3AddBinding((ConstraintLayout) rootView);
  }
}
