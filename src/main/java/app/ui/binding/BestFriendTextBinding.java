/*
 * Wraps a layout whose root is itself a single ImageView, so the binding holds only that root and
 * never looks up any children. inflate builds the view detached, attaches it only on request, and
 * then passes it to bind, which null-checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaratia.xiaohuanle.R;

public final class BestFriendTextBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public BestFriendTextBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BestFriendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new ImageView rather than parent. parent only
    // supplies layout params here, and when attachToParent is true it must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_best_friend_text1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestFriendTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BestFriendTextBinding((ImageView) rootView);
  }
}
