/*
 * Inflates a two-image layout straight into a parent the caller supplies and exposes both images.
 * inflate attaches the layout's children to the parent and binds against the parent, which then
 * serves as the root. bind looks up the image ids in order and throws, naming the first one that
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class MiningLuckyAnimBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBg;

  public MiningLuckyAnimBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageView imageBg) {
    this.rootView = rootView;
    this.image = image;
    this.imageBg = imageBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiningLuckyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before any inflation is
    // attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form of inflate attaches to parent, so the images become children of parent and the
    // return value is not used.
    inflater.inflate(R.layout.view_mining_lucky_anim, parent);
    return bind(parent);
  }

  @NonNull
  public static MiningLuckyAnimBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      // Both lookups succeeded; rootView is stored uncast, so any View holding the two ids can
      // back this binding.
      return new MiningLuckyAnimBinding(rootView, image, imageBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
