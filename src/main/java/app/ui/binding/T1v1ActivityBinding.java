/*
 * Binds the activity_t1v1 layout, a FrameLayout root with no children looked up; inflate passes
 * the tree to bind, which exposes the root both as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaratia.xiaohuanle.R;

public final class T1v1ActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public T1v1ActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T1v1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root gets LayoutParams only when added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static T1v1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the view is then added to it
    // manually.
    View root = inflater.inflate(R.layout.activity_t1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T1v1ActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, obtained by cast, so both fields refer to one FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new T1v1ActivityBinding((FrameLayout) rootView, container);
  }
}
