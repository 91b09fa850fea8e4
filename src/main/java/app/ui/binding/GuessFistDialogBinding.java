/*
 * Binds the guessfist_dialog layout, whose one named child is a GuessFistView under a
 * ConstraintLayout root. inflate builds the tree, and bind either fetches that child or throws.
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
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.game.fist.GuessFistView;

public final class GuessFistDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GuessFistView guessFistView;

  public GuessFistDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuessFistView guessFistView) {
    this.rootView = rootView;
    this.guessFistView = guessFistView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessFistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without layout
    // parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessFistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done separately, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.guessfist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessFistDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any break means guessFistView is missing, and id already holds its
      // id for the message below.
      id = R.id.guessFistView;
      GuessFistView guessFistView = (GuessFistView) ViewBindings.findChildViewById(rootView, id);
      if (guessFistView == null) {
        break missingId;
      }

      return new GuessFistDialogBinding((ConstraintLayout) rootView, guessFistView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
