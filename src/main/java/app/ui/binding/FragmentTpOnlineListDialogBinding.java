/*
 * Binds the fragment_tp_online_list_dialog layout, a ConstraintLayout root with a RecyclerView and
 * a SwipeRefreshLayout, into typed public fields. The inflate overloads build the tree and route
 * it to bind. bind finds both views by id below the root and constructs the holder only if both
 * exist, throwing otherwise. getRoot returns the same ConstraintLayout that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.fragment_tp_online_list_dialog, a layout with a ConstraintLayout root, and its 2 required views.
 */
public final class FragmentTpOnlineListDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentTpOnlineListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpOnlineListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpOnlineListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and parent only supplies layout
    // params. With attachToParent true the root is added by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tp_online_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpOnlineListDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Lookups go recyclerView then refreshLayout, and a break leaves id at the first one missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentTpOnlineListDialogBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
