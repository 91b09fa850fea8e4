/*
 * Binds time_giftpack_small_view, whose views are inflated directly into a caller-given parent.
 * That parent then acts as the root, and bind finds an IndicatorHdView, a ViewPager and a close
 * ImageView beneath it. bind throws if any of the three is absent, and there is no detached
 * inflate form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.banner.IndicatorHdView;

public final class TimeGiftPackSmallViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final IndicatorHdView indicator;

  @NonNull
  public final ViewPager minWindowViewpager;

  @NonNull
  public final ImageView smallClose;

  public TimeGiftPackSmallViewBinding(@NonNull View rootView, @NonNull IndicatorHdView indicator,
      @NonNull ViewPager minWindowViewpager, @NonNull ImageView smallClose) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.minWindowViewpager = minWindowViewpager;
    this.smallClose = smallClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeGiftPackSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached to parent, so a null parent is refused before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches, and bind is handed parent, which
    // now contains the three children.
    inflater.inflate(R.layout.time_giftpack_small_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TimeGiftPackSmallViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run indicator, minWindowViewpager, smallClose; the first absent id ends the block,
    // for example naming indicator when both indicator and smallClose are missing.
    missingId: {
      id = R.id.indicator;
      IndicatorHdView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.minWindowViewpager;
      // The generic result is cast on assignment, so a view with this id that is not a ViewPager
      // throws ClassCastException.
      ViewPager minWindowViewpager = ViewBindings.findChildViewById(rootView, id);
      if (minWindowViewpager == null) {
        break missingId;
      }

      id = R.id.smallClose;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      return new TimeGiftPackSmallViewBinding(rootView, indicator, minWindowViewpager,
          smallClose);
    }
    // The missing view is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
