/*
 * Inflates the <merge> layout girl_heart_level_privilege_layout into a caller's parent and binds a
 * content TextView and an ImageView from it. Because a merge layout has no root, inflate passes
 * the parent itself to bind and that parent becomes the binding's root. bind stops at the first
 * absent view and throws a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.girl_heart_level_privilege_layout, a <merge> layout inflated into its parent, and its 2 required views.
 */
public final class GirlHeartLevelBinding implements ViewBinding {
  /**
   * Same object as the parent given to inflate, or the view given to bind, and typed as plain View
   * because no cast is made.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView image;

  public GirlHeartLevelBinding(@NonNull View rootView, @NonNull TextView contentText, @NonNull ImageView image) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlHeartLevelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a group to hold its views, so null is rejected up
    // front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which serves as the root.
    inflater.inflate(R.layout.girl_heart_level_privilege_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GirlHeartLevelBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // contentText is checked before image, so when both are absent the exception names
    // contentText.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new GirlHeartLevelBinding(rootView, contentText, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
