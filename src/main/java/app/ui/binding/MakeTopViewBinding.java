/*
 * Holds references to the three views that make_top_view adds into an existing parent. The layout
 * has no root of its own, so inflate needs a parent, and that parent is both the binding's root
 * and the scope for every lookup. bind searches the parent's descendants by ID in the order shown
 * and returns a holder whose final fields the caller uses directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.home.tvwall.PrinoLiaHomeView;

/**
 * Binds R.layout.make_top_view, a <merge> layout inflated into its parent, and its 3 required views.
 */
public final class MakeTopViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final RecyclerView makeTopRecyclerView;

  @NonNull
  public final PrinoLiaHomeView prinoLiaHomeView;

  public MakeTopViewBinding(@NonNull View rootView, @NonNull ImageView fitsSys, @NonNull RecyclerView makeTopRecyclerView, @NonNull PrinoLiaHomeView prinoLiaHomeView) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.makeTopRecyclerView = makeTopRecyclerView;
    this.prinoLiaHomeView = prinoLiaHomeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeTopViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the argument's name, because a merge layout cannot be
    // inflated without something to merge into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which serves as the root.
    inflater.inflate(R.layout.make_top_view, parent);
    // Binding the parent makes rootView the caller's container rather than a view owned by this
    // layout, and that container may also hold other children.
    return bind(parent);
  }

  @NonNull
  public static MakeTopViewBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.makeTopRecyclerView;
      RecyclerView makeTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (makeTopRecyclerView == null) {
        break missingId;
      }

      id = R.id.prinoLiaHomeView;
      PrinoLiaHomeView prinoLiaHomeView = ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaHomeView == null) {
        break missingId;
      }

      // There is no cast here: the root stays a plain View, since it is whatever parent the caller
      // supplied.
      return new MakeTopViewBinding(rootView, fitsSys, makeTopRecyclerView, prinoLiaHomeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
