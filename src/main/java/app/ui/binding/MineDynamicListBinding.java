/*
 * Binds the views of the activity_mine_dynamic_list layout: a top bar container, a frame and a
 * back image. The one-argument inflate delegates to the three-argument one with no parent. That
 * overload inflates the layout and passes its root to bind, which finds the three children in
 * order and builds the binding, or throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_mine_dynamic_list. topBar, dynamicFrame and imgMineDynamicBack map to
 * conMineDynamicTop, frameMineDynamic and imgMineDynamicBack.
 */
public final class MineDynamicListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts to ConstraintLayout, so another
   * root class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Typed as FrameLayout, so the view with id frameMineDynamic must be a FrameLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout dynamicFrame;

  @NonNull
  public final ImageView imgMineDynamicBack;

  public MineDynamicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topBar, @NonNull FrameLayout dynamicFrame,
      @NonNull ImageView imgMineDynamicBack) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.dynamicFrame = dynamicFrame;
    this.imgMineDynamicBack = imgMineDynamicBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent still supplies layout params, then adds the root by
    // hand. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDynamicListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.conMineDynamicTop;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.frameMineDynamic;
      FrameLayout dynamicFrame = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFrame == null) {
        break missingId;
      }

      id = R.id.imgMineDynamicBack;
      ImageView imgMineDynamicBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMineDynamicBack == null) {
        break missingId;
      }

      return new MineDynamicListBinding((ConstraintLayout) rootView, topBar, dynamicFrame,
          imgMineDynamicBack);
    }
    // id names the lookup that returned null. For example, if conMineDynamicTop is absent, the
    // message names it and frameMineDynamic and imgMineDynamicBack are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
