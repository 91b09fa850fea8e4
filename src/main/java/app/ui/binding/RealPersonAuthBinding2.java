/*
 * Holds the views of the real-person capture screen: an action image, a bottom bar with cancel and
 * commit texts, a capture control, an image for the captured result, and a LiveStreamView preview.
 * The no-parent inflate delegates to the full form, which inflates detached, adds the root to a
 * parent only when asked and hands the root to bind. bind resolves the seven children in order and
 * throws a NullPointerException with the first absent id's name. Only then does it cast the root
 * to ConstraintLayout for the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.live.widget.LiveStreamView;

public final class RealPersonAuthBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView authAction;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView cancelButton;

  /**
   * captureButton is typed only as View, so bind accepts any view class under that id and callers
   * get only View methods on it.
   */
  @NonNull
  public final View captureButton;

  @NonNull
  public final ImageView captureResultView;

  @NonNull
  public final TextView commitButton;

  /**
   * Declared as LiveStreamView; a view under R.id.preview of another class fails with a
   * ClassCastException at its lookup in bind.
   */
  @NonNull
  public final LiveStreamView preview;

  public RealPersonAuthBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView authAction,
      @NonNull ConstraintLayout bottomBar, @NonNull TextView cancelButton,
      @NonNull View captureButton, @NonNull ImageView captureResultView,
      @NonNull TextView commitButton, @NonNull LiveStreamView preview) {
    this.rootView = rootView;
    this.authAction = authAction;
    this.bottomBar = bottomBar;
    this.cancelButton = cancelButton;
    this.captureButton = captureButton;
    this.captureResultView = captureResultView;
    this.commitButton = commitButton;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealPersonAuthBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means nothing is attached and the root's layout parameters come
    // from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealPersonAuthBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_person_auth_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealPersonAuthBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each step records id before searching so the error path below can name the view. For
    // example, if bottomBar is missing, authAction has already been found, the break leaves id as
    // R.id.bottomBar, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.authAction;
      ImageView authAction = ViewBindings.findChildViewById(rootView, id);
      if (authAction == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.captureButton;
      View captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captureResultView;
      ImageView captureResultView = ViewBindings.findChildViewById(rootView, id);
      if (captureResultView == null) {
        break missingId;
      }

      id = R.id.commitButton;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.preview;
      LiveStreamView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new RealPersonAuthBinding2((ConstraintLayout) rootView, authAction, bottomBar,
          cancelButton, captureButton, captureResultView, commitButton, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
