/*
 * Binds the gift effect layout by inflating it straight into a container the caller supplies, then
 * finding its two frame layouts and its SVGA image view inside that container. Because the
 * layout's views are added to the parent instead of getting a root of their own, the parent itself
 * serves as the binding's root. bind requires all three IDs and throws NullPointerException naming
 * the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.quaratia.xiaohuanle.R;

public final class GiftEffectViewBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate, not a view from this layout, so getRoot returns the
   * caller's own parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout effectViewV1;

  @NonNull
  public final FrameLayout effectViewV2;

  @NonNull
  public final SVGAImageView svgaView;

  public GiftEffectViewBinding(@NonNull View rootView, @NonNull FrameLayout effectViewV1,
      @NonNull FrameLayout effectViewV2, @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.effectViewV1 = effectViewV1;
    this.effectViewV2 = effectViewV2;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftEffectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the layout's views must be added into a
    // container and bind then searches that container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // parent to find them.
    inflater.inflate(R.layout.widgets_gift_effect_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftEffectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.effectViewV1;
      FrameLayout effectViewV1 = ViewBindings.findChildViewById(rootView, id);
      if (effectViewV1 == null) {
        break missingId;
      }

      id = R.id.effectViewV2;
      FrameLayout effectViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (effectViewV2 == null) {
        break missingId;
      }

      id = R.id.svgaView;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      return new GiftEffectViewBinding(rootView, effectViewV1, effectViewV2, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
