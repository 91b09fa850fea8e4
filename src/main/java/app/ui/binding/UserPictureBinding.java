/*
 * Binds the view_user_picture layout, inflated into a required parent that then acts as rootView.
 * It exposes an image, a LinearLayout, a second image and a FrameLayout, all found by ID under
 * rootView. inflate adds the layout to parent and binds parent. bind can also be called on its own
 * for any view that already contains these four IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserPictureBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemImageCalcSize;

  @NonNull
  public final ImageView itemPlayToResume;

  @NonNull
  public final FrameLayout itemVideo;

  public UserPictureBinding(@NonNull View rootView, @NonNull ImageView itemImage,
      @NonNull LinearLayout itemImageCalcSize, @NonNull ImageView itemPlayToResume,
      @NonNull FrameLayout itemVideo) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemImageCalcSize = itemImageCalcSize;
    this.itemPlayToResume = itemPlayToResume;
    this.itemVideo = itemVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPictureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is refused because the layout's content is attached to parent and parent becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so no separate addView is needed.
    inflater.inflate(R.layout.view_user_picture, parent);
    return bind(parent);
  }

  @NonNull
  public static UserPictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go itemImage, itemImageCalcSize, itemPlayToResume, itemVideo. The first null leaves
    // the block with id still set, so the exception names that view.
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemImageCalcSize;
      LinearLayout itemImageCalcSize = ViewBindings.findChildViewById(rootView, id);
      if (itemImageCalcSize == null) {
        break missingId;
      }

      id = R.id.itemPlayToResume;
      ImageView itemPlayToResume = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayToResume == null) {
        break missingId;
      }

      id = R.id.itemVideo;
      FrameLayout itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      // rootView is passed uncast, so the container may be any View type.
      return new UserPictureBinding(rootView, itemImage, itemImageCalcSize, itemPlayToResume,
          itemVideo);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
