/*
 * Binds activity_launcher, whose only bound view is its root: bind makes no child lookups and
 * stores the same ConstraintLayout as both rootView and contentView.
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

public final class LauncherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the one cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout contentView;

  public LauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case reported
    // by name; a root that is not a ConstraintLayout throws ClassCastException at the next cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    return new LauncherBinding((ConstraintLayout) rootView, contentView);
  }
}
