/*
 * Binds the views of layout_user_pictures, a ViewPager for images and an IndicatorView, under a
 * required parent. inflate adds the layout into the parent and binds from there, so the parent
 * becomes the root. bind finds both ids in order and throws a NullPointerException with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.widgets.banner.IndicatorView;

public final class UserPicturesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final IndicatorView indicator;

  public UserPicturesBinding(@NonNull View rootView, @NonNull ViewPager imageViewPager,
      @NonNull IndicatorView indicator) {
    this.rootView = rootView;
    this.imageViewPager = imageViewPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard, since the annotation does not reject null by itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent; the returned view is discarded because bind starts from parent.
    inflater.inflate(R.layout.layout_user_pictures, parent);
    return bind(parent);
  }

  @NonNull
  public static UserPicturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewPager;
      ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root is stored uncast, as a plain View.
      return new UserPicturesBinding(rootView, imageViewPager, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
