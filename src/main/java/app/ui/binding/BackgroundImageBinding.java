/*
 * Wraps a layout whose root view is itself the one image, so `rootView` and `backgroundImage`
 * always hold the same ImageView; `inflate` builds the tree and hands it to `bind`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;

public final class BackgroundImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView backgroundImage;

  public BackgroundImageBinding(@NonNull ImageView rootView, @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps `inflate` returning the layout's own root rather than `parent`, which
    // `bind` needs. `parent` only supplies layout parameters. `attachToParent` true requires a
    // non-null `parent`.
    View root = inflater.inflate(R.layout.background_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundImageBinding bind(@NonNull View rootView) {
    // The casts below would let null through without error, so null is rejected here with the
    // argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView rootView_ = (ImageView) rootView;
    ImageView backgroundImage = rootView_;

    return new BackgroundImageBinding((ImageView) rootView, backgroundImage);
  }
}
