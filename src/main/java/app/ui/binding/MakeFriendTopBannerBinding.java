/*
 * Binds the make_friend_top_banner views, a BannerView, an IndicatorView and a ShapeClipLayout,
 * whose layout is inflated directly into a required parent. inflate adds the views to parent and
 * binds parent itself, so rootView is that parent. bind resolves banner, indicator and layClip in
 * that order and throws, naming the first missing id, when any lookup returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.ShapeClipLayout;
import zyx.unico.sdk.widgets.banner.BannerView;
import zyx.unico.sdk.widgets.banner.IndicatorView;

public final class MakeFriendTopBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ShapeClipLayout layClip;

  public MakeFriendTopBannerBinding(@NonNull View rootView, @NonNull BannerView banner,
      @NonNull IndicatorView indicator, @NonNull ShapeClipLayout layClip) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.layClip = layClip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeFriendTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A named NullPointerException here covers Java callers that ignore @NonNull; inflating into a
    // null root would not attach the views that bind expects to find under parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate attaches the views to it. That is why bind is
    // called on parent rather than on the return value.
    inflater.inflate(R.layout.make_friend_top_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static MakeFriendTopBannerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break the message names the view that failed.
    // For instance, a missing indicator yields "<package>:id/indicator".
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layClip;
      ShapeClipLayout layClip = ViewBindings.findChildViewById(rootView, id);
      if (layClip == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type is accepted.
      return new MakeFriendTopBannerBinding(rootView, banner, indicator, layClip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
