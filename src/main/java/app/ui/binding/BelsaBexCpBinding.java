/*
 * Wraps the views that the belsa_bex_cp merge layout adds to a caller's container and exposes its
 * RecyclerView by id. inflate adds the layout's views to parent and binds with parent as the root.
 * getRoot therefore returns the caller's container rather than a new view.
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

/**
 * Binds R.layout.belsa_bex_cp, a <merge> layout inflated into its parent, and its 1 required view.
 */
public final class BelsaBexCpBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public BelsaBexCpBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag and no parent-less overload, because LayoutInflater can
   * inflate a merge layout only into a parent it attaches to.
   */
  @NonNull
  public static BelsaBexCpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which serves as the root.
    inflater.inflate(R.layout.belsa_bex_cp, parent);
    return bind(parent);
  }

  @NonNull
  public static BelsaBexCpBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No cast is made, so any View containing a recyclerView child can be bound.
      return new BelsaBexCpBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
