/*
 * Inflates the gender input layout and exposes the root, one FrameLayout child and a field that
 * refers to the root again. The no-parent inflate delegates to the three-argument form, which
 * inflates detached, attaches on request and calls bind. bind needs only one id lookup, because
 * the second field is taken from the root itself.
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

public final class LoginInputGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public LoginInputGenderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.frame = frame;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInputGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; parent, if given, only shapes the layout params, and addView
    // below attaches when asked, failing on a null parent.
    View root = inflater.inflate(R.layout.activity_login_input_gender_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputGenderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // contentLayout is not looked up by id but cast from the root, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after frame was found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new LoginInputGenderBinding((ConstraintLayout) rootView, frame, contentLayout);
    }
    // Only a missing frame can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
