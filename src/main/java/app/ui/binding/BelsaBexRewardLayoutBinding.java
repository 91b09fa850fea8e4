/*
 * Binds the view_belsabex_reward_layout layout, whose only required child is contentImage. inflate
 * places the layout's views straight into the given parent and then binds the parent itself, so
 * the binding's root is the ViewGroup the caller supplied.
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

public final class BelsaBexRewardLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView contentImage;

  public BelsaBexRewardLayoutBinding(@NonNull View rootView,
      @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BelsaBexRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views land inside
    // parent and parent is what bind searches. bind applies no cast, so any ViewGroup works as the
    // parent.
    inflater.inflate(R.layout.view_belsabex_reward_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BelsaBexRewardLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      return new BelsaBexRewardLayoutBinding(rootView, contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
