/*
 * Attaches the layout_meak_friends_speed_button children to a caller-supplied parent and holds the
 * AppVideoView found there. The binding's root is that parent, and bind throws with the id's
 * resource name if the video view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.videoview.AppVideoView;

public final class SpeedButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppVideoView speedButtonVideoPreview;

  public SpeedButtonBinding(@NonNull View rootView,
      @NonNull AppVideoView speedButtonVideoPreview) {
    this.rootView = rootView;
    this.speedButtonVideoPreview = speedButtonVideoPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to parent here, so bind searches parent itself; repeating the call
    // on the same parent adds a second copy.
    inflater.inflate(R.layout.layout_meak_friends_speed_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SpeedButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.speedButtonVideoPreview;
      AppVideoView speedButtonVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (speedButtonVideoPreview == null) {
        break missingId;
      }

      return new SpeedButtonBinding(rootView, speedButtonVideoPreview);
    }
    // With a single lookup, only speedButtonVideoPreview can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
