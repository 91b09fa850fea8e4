/*
 * Inflates the layout_sh_float layout into a parent the caller must supply and finds its one
 * SHFloatView child, giving typed access without repeated findViewById calls. inflate adds the
 * views to that parent and then hands the parent to bind, so the parent itself becomes the
 * binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.main.shouhu.floatview.SHFloatView;

/**
 * A view binding class for the layout layout_sh_float.xml.
 * <p>
 * Provides access to all child views of the layout without the need for findViewById.
 */
public final class FloatViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final SHFloatView shFloatView;

  public FloatViewBinding(@NonNull View root, @NonNull SHFloatView shFloatView) {
    this.root = root;
    this.shFloatView = shFloatView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When a parent is given and no attach flag is passed, the inflated views are added to parent
    // directly. No separate root view comes back to bind, so the parent serves as the root.
    inflater.inflate(R.layout.layout_sh_float, parent);
    return bind(parent);
  }

  @NonNull
  public static FloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shFloatView;
      SHFloatView shFloatView = ViewBindings.findChildViewById(rootView, id);
      if (shFloatView == null) {
        break missingId;
      }

      return new FloatViewBinding(rootView, shFloatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
