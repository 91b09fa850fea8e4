/*
 * Binds a video viewer screen under a ConstraintLayout root: an AppVideoView, a mask image, and an
 * unlock button with its icon. inflate creates the root detached, optionally adds it to the
 * parent, and passes it to bind. bind resolves the four ids in order and fails with the name of
 * the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.videoview.AppVideoView;

public final class VideoViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ConstraintLayout unLockButton;

  @NonNull
  public final ImageView unLockIcon;

  /**
   * Typed as AppVideoView from the imported widgets package. The view under R.id.videoView must be
   * of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppVideoView videoView;

  public VideoViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mask,
      @NonNull ConstraintLayout unLockButton, @NonNull ImageView unLockIcon,
      @NonNull AppVideoView videoView) {
    this.rootView = rootView;
    this.mask = mask;
    this.unLockButton = unLockButton;
    this.unLockIcon = unLockIcon;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_viewer, parent, false);
    // Requires a non-null parent when true, since addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.unLockButton;
      ConstraintLayout unLockButton = ViewBindings.findChildViewById(rootView, id);
      if (unLockButton == null) {
        break missingId;
      }

      id = R.id.unLockIcon;
      ImageView unLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (unLockIcon == null) {
        break missingId;
      }

      id = R.id.videoView;
      AppVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoViewerBinding((ConstraintLayout) rootView, mask, unLockButton, unLockIcon,
          videoView);
    }
    // mask is checked first, so a missing mask is the one reported even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
