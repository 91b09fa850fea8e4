/*
 * Binds the activity_userinfo_new4 layout, whose CoordinatorLayout root holds one required
 * FrameLayout with ID frame. inflate builds the tree and passes its root to bind, which checks for
 * that single child before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoNew4Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The only child view this binding requires. bind throws when no view with ID frame is found
   * below the root.
   */
  @NonNull
  public final FrameLayout frame;

  public UserInfoNew4Binding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoNew4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoNew4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userinfo_new4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoNew4Binding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // With a single lookup, the block has one failure path: a null frame falls through to the
    // throw.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, unlike the ConstraintLayout roots of the other
      // bindings; any other type fails this cast.
      return new UserInfoNew4Binding((CoordinatorLayout) rootView, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
