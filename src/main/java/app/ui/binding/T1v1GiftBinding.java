/*
 * Binds the fragment_t1v1_gift layout, whose root holds two FrameLayout children. inflate creates
 * the tree and calls bind, which finds both by id and stores them with the root, or throws naming
 * the first id not found.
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

public final class T1v1GiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from the floating id.
   */
  @NonNull
  public final FrameLayout floatingContainer;

  /**
   * Comes from the fullScreen id.
   */
  @NonNull
  public final FrameLayout fullScreenContainer;

  public T1v1GiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout floatingContainer, @NonNull FrameLayout fullScreenContainer) {
    this.rootView = rootView;
    this.floatingContainer = floatingContainer;
    this.fullScreenContainer = fullScreenContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T1v1GiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_t1v1_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T1v1GiftBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if floating is found but fullScreen is not, the message
    // names fullScreen.
    missingId: {
      id = R.id.floating;
      FrameLayout floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      FrameLayout fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      return new T1v1GiftBinding((ConstraintLayout) rootView, floating, fullScreen);
    }
    // Runs only after a break, when id is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
