/*
 * Binds itemLayout, a NoClickRecyclerView and the type11, type12 and type21 views of
 * view_prinolia_home. inflate places the layout's views inside a non-null parent and binds that
 * parent, which becomes the root. bind finds each child in order and throws with the resource name
 * of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;

public final class PrinoliaHomeBinding implements ViewBinding {
  /**
   * Equals the parent passed to inflate, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final NoClickRecyclerView recyclerView;

  @NonNull
  public final ImageView type11;

  @NonNull
  public final TextView type12;

  @NonNull
  public final ImageView type21;

  public PrinoliaHomeBinding(@NonNull View rootView, @NonNull ConstraintLayout itemLayout,
      @NonNull NoClickRecyclerView recyclerView, @NonNull ImageView type11,
      @NonNull TextView type12, @NonNull ImageView type21) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.recyclerView = recyclerView;
    this.type11 = type11;
    this.type12 = type12;
    this.type21 = type21;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoliaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so null is rejected here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_prinolia_home, parent);
    return bind(parent);
  }

  @NonNull
  public static PrinoliaHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Typed as NoClickRecyclerView, so the view under recyclerView must be that class.
      // GameZpTipBinding2 binds the same id name as a plain RecyclerView, but each binding
      // searches only its own root.
      NoClickRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ids type11, type12 and type21 map to type11, type12 and type21.
      id = R.id.type11;
      // type11 and type21 are ImageViews while type12 is a TextView. Each lookup's declared type
      // must match the view class in the layout, or the assignment throws ClassCastException.
      ImageView type11 = ViewBindings.findChildViewById(rootView, id);
      if (type11 == null) {
        break missingId;
      }

      id = R.id.type12;
      TextView type12 = ViewBindings.findChildViewById(rootView, id);
      if (type12 == null) {
        break missingId;
      }

      id = R.id.type21;
      ImageView type21 = ViewBindings.findChildViewById(rootView, id);
      if (type21 == null) {
        break missingId;
      }

      return new PrinoliaHomeBinding(rootView, itemLayout, recyclerView, type11, type12,
          type21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
