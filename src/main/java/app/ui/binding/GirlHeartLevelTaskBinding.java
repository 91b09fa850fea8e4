/*
 * Binds a layout that is inflated directly into a parent the caller supplies, so the binding's
 * root is that parent rather than a view created from the layout. inflate attaches the layout
 * content and then binds the parent. bind needs just one descendant, recyclerView, and throws
 * naming that id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/** View Binding object for layout file 'layout_girl_heart_level_task'. */
public final class GirlHeartLevelTaskBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public GirlHeartLevelTaskBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlHeartLevelTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time. This explicit check fails fast
    // with the argument's name before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, and its return value is
    // ignored. Binding parent afterwards means getRoot returns the caller's own container.
    inflater.inflate(R.layout.layout_girl_heart_level_task, parent);
    return bind(parent);
  }

  @NonNull
  public static GirlHeartLevelTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other bindings, this one does not cast the root, so any View that contains a
      // recyclerView descendant is accepted.
      return new GirlHeartLevelTaskBinding(rootView, recyclerView);
    }
    // When recyclerView is the missing view, the error names R.id.recyclerView, the only id this
    // bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
