/*
 * Binds the views of layout_best_friend_zp_tip after inflating that layout directly into a
 * caller-supplied parent, so the parent itself becomes the binding's root. inflate adds the
 * layout's views to parent and then hands parent to bind. bind looks up intercept and recyclerView
 * beneath it and fails with the resource name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BestFriendZpTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View intercept;

  @NonNull
  public final RecyclerView recyclerView;

  public BestFriendZpTipBinding(@NonNull View rootView, @NonNull View intercept,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.intercept = intercept;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BestFriendZpTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate variants, parent is required here. The two-argument inflate
    // attaches the new views to parent, and parent becomes rootView, so a null parent is rejected
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_best_friend_zp_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static BestFriendZpTipBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.intercept;
      View intercept = ViewBindings.findChildViewById(rootView, id);
      if (intercept == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BestFriendZpTipBinding(rootView, intercept, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
