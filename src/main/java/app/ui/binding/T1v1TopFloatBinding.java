/*
 * Binds the single T1v1TopFloatView of the layout_t1v1_top_float layout, which inflate adds
 * directly into a required parent. That parent becomes the binding root. bind throws a
 * NullPointerException naming R.id.t1v1FloatView when the view is not found under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.t1v1.floatview.T1v1TopFloatView;

public final class T1v1TopFloatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Looked up by R.id.t1v1FloatView. The view with that id must be a T1v1TopFloatView, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final T1v1TopFloatView floatView;

  public T1v1TopFloatBinding(@NonNull View rootView, @NonNull T1v1TopFloatView floatView) {
    this.rootView = rootView;
    this.floatView = floatView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static T1v1TopFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes the inflater attach the content to it, and bind then searches under
    // parent.
    inflater.inflate(R.layout.layout_t1v1_top_float, parent);
    return bind(parent);
  }

  @NonNull
  public static T1v1TopFloatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error message can name it.
    int id;
    // With one lookup, the labeled block has a single exit to the error path, taken only when
    // floatView is null.
    missingId: {
      id = R.id.t1v1FloatView;
      T1v1TopFloatView floatView = ViewBindings.findChildViewById(rootView, R.id.t1v1FloatView);
      if (floatView == null) {
        break missingId;
      }

      return new T1v1TopFloatBinding(rootView, floatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
