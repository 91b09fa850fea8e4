/*
 * Holds the single NoClickRecyclerView of a recharge tip layout. inflate adds the layout's views
 * into the caller's parent and binds against that parent, so the parent becomes the root. bind
 * throws with the resource name when no view with the recyclerView id exists below that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;

public final class RechargeTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NoClickRecyclerView recyclerView;

  public RechargeTipBinding(@NonNull View rootView,
      @NonNull NoClickRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since the annotation is not checked at run time and parent is both
    // the attach target and the bind root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recharge_tip_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RechargeTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The view under this id must be a NoClickRecyclerView; any other class fails the assignment
      // cast with a ClassCastException.
      NoClickRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RechargeTipBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
