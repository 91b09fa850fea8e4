/*
 * Binds the activity_system_msg_list layout to a FrameLayout and an AppToolbar under a
 * ConstraintLayout root. Inflation creates the tree detached, optionally attaches it, and
 * delegates to bind, which checks both children before constructing the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.widgets.AppToolbar;

public final class SystemMsgListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * AppToolbar comes from another package. bind requires the view with this id to be that class or
   * a subclass, otherwise the cast at the assignment fails.
   */
  @NonNull
  public final AppToolbar toolbar;

  public SystemMsgListBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMsgListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent together with false avoids the addView branch, so this overload cannot fail on
    // a missing parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMsgListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMsgListBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // If frame is absent the toolbar is never searched and the message names id/frame. The toolbar
    // is reported only when frame was found.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SystemMsgListBinding2((ConstraintLayout) rootView, frame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
