/*
 * Binds the views of a renderer layout that is inflated directly into a parent the caller
 * supplies, and that parent then serves as the root. inflate attaches the layout to the parent and
 * calls bind on the parent. The lookups therefore search the parent's whole subtree, and getRoot
 * returns the parent rather than a separately inflated view. bind finds eight views in order,
 * including a T1v1BlurView and a FrameLayout container, and throws with the name of the first id
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.T1v1BlurView;

public final class ViewT1v1RendererBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind does no cast and stores whatever view it was given. When the
   * binding comes from inflate, that view is the parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final T1v1BlurView blurView;

  @NonNull
  public final TextView closeCamera;

  @NonNull
  public final View closeLeft;

  @NonNull
  public final View closeRight;

  @NonNull
  public final TextView closedCameraTip;

  @NonNull
  public final View hideCover;

  @NonNull
  public final ImageView statusBg;

  /**
   * Bound from R.id.textureView, not from an id named container. The view under that id must be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  public ViewT1v1RendererBinding(@NonNull View rootView, @NonNull T1v1BlurView blurView,
      @NonNull TextView closeCamera, @NonNull View closeLeft, @NonNull View closeRight,
      @NonNull TextView closedCameraTip, @NonNull View hideCover, @NonNull ImageView statusBg,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.closeCamera = closeCamera;
    this.closeLeft = closeLeft;
    this.closeRight = closeRight;
    this.closedCameraTip = closedCameraTip;
    this.hideCover = hideCover;
    this.statusBg = statusBg;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewT1v1RendererBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is attached to parent and parent becomes the root. A
    // null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_t1v1_renderer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewT1v1RendererBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blurView;
      T1v1BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.closeCamera;
      TextView closeCamera = ViewBindings.findChildViewById(rootView, id);
      if (closeCamera == null) {
        break missingId;
      }

      id = R.id.closeLeft;
      View closeLeft = ViewBindings.findChildViewById(rootView, id);
      if (closeLeft == null) {
        break missingId;
      }

      id = R.id.closeRight;
      View closeRight = ViewBindings.findChildViewById(rootView, id);
      if (closeRight == null) {
        break missingId;
      }

      id = R.id.closedCameraTip;
      TextView closedCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (closedCameraTip == null) {
        break missingId;
      }

      id = R.id.hideCover;
      View hideCover = ViewBindings.findChildViewById(rootView, id);
      if (hideCover == null) {
        break missingId;
      }

      id = R.id.statusBg;
      ImageView statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.textureView;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ViewT1v1RendererBinding(rootView, blurView, closeCamera, closeLeft, closeRight,
          closedCameraTip, hideCover, statusBg, container);
    }
    // Reached only when a lookup returned null. For example, if statusBg is missing, id still
    // holds R.id.statusBg and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
