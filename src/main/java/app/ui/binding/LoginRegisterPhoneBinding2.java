/*
 * Binds the activity_login_register_phone_v2 layout, whose root is a ConstraintLayout holding a
 * required FrameLayout named frame. The inflate overloads create the tree detached, add it to a
 * parent when asked, and delegate to bind. bind checks only for frame and exposes the root twice,
 * as rootView and as rootContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class LoginRegisterPhoneBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout rootContainer;

  public LoginRegisterPhoneBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.frame = frame;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterPhoneBinding2 inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the returned binding's root is detached and
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterPhoneBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own ConstraintLayout, which bind
    // casts. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_login_register_phone_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterPhoneBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root layout itself also serves as the container.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // rootView and rootContainer end up as the same object. frame is the only view that can be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException from the
      // cast above.
      return new LoginRegisterPhoneBinding2((ConstraintLayout) rootView, frame, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
