/*
 * Binds fragment_home_friend_boy_see_girl, whose ConstraintLayout root contains two RecyclerViews
 * and a SwipeRefreshLayout. Only the three-argument inflate is offered, so callers always state
 * the parent and the attach flag. bind then finds the three children in order and throws on the
 * first one missing.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFriendBoySeeGirlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView screenRecyclerView;

  public HomeFriendBoySeeGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView screenRecyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.screenRecyclerView = screenRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFriendBoySeeGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens below, so the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_home_friend_boy_see_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFriendBoySeeGirlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Because id is updated before each lookup, a missing refreshLayout after a found
      // recyclerView leaves id as R.id.refreshLayout for the message below.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.screenRecyclerView;
      // screenRecyclerView and recyclerView have separate ids, so each is resolved independently
      // and both must exist.
      RecyclerView screenRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (screenRecyclerView == null) {
        break missingId;
      }

      return new HomeFriendBoySeeGirlBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, screenRecyclerView);
    }
    // getResourceName converts the integer id into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
