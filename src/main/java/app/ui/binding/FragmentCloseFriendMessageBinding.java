/*
 * Binds a fragment layout of a FrameLayout `conversationList`, an ImageView `fitsSys` and a
 * SwipeRefreshLayout under a ConstraintLayout root. `bind` resolves them in that order and either
 * builds the binding or throws, naming the first missing id. `inflate` creates the tree and passes
 * it to `bind`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCloseFriendMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from the all-lowercase id `conversationlist`, not from an id spelled like the field.
   */
  @NonNull
  public final FrameLayout conversationList;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentCloseFriendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout conversationList, @NonNull ImageView fitsSys,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.fitsSys = fitsSys;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps `root` as the inflated layout instead of `parent`, so `bind`
    // always receives this layout's root; attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_close_friend_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseFriendMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.conversationlist;
      FrameLayout conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup casts to SwipeRefreshLayout at this assignment, so a view of another
      // class under `refreshLayout` throws ClassCastException instead of returning null.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // ConstraintLayout throws here.
      return new FragmentCloseFriendMessageBinding((ConstraintLayout) rootView, conversationList,
          fitsSys, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
