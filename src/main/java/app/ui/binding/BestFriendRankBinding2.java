/*
 * Holds typed references to the views of the activity_best_friend_rank layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind, which finds each required child by id, casts it to its expected class and passes them all
 * to the constructor. bind can also be called on a view that was inflated elsewhere. All fields
 * are final and set once, so a binding always reflects the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.closefriend.rank.BestFriendRankTipLayout;
import zyx.unico.sdk.widgets.AppToolbar;

public final class BestFriendRankBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView count;

  /**
   * rootLayout is not looked up by id; bind assigns it the root view itself, so it and root are
   * always the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView menuRule;

  @NonNull
  public final TextView rankIndex;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selfAvatar;

  @NonNull
  public final ConstraintLayout selfLayout;

  @NonNull
  public final TextView selfNickName;

  @NonNull
  public final BestFriendRankTipLayout tipLayout;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Stores the views it is given and checks nothing. Only bind guarantees that each view came from
   * this layout and is non-null.
   */
  public BestFriendRankBinding2(@NonNull ConstraintLayout root, @NonNull TextView count,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView menuRule,
      @NonNull TextView rankIndex, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView selfAvatar,
      @NonNull ConstraintLayout selfLayout, @NonNull TextView selfNickName,
      @NonNull BestFriendRankTipLayout tipLayout, @NonNull AppToolbar toolbar) {
    this.root = root;
    this.count = count;
    this.rootLayout = rootLayout;
    this.menuRule = menuRule;
    this.rankIndex = rankIndex;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selfAvatar = selfAvatar;
    this.selfLayout = selfLayout;
    this.selfNickName = selfNickName;
    this.tipLayout = tipLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BestFriendRankBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestFriendRankBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; passing true
    // would make inflate return the parent instead. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_best_friend_rank, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestFriendRankBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A labeled block: each failed lookup breaks out of it, which skips the return and reaches the
    // throw, and id still holds the id that was not found.
    missingId: {
      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // rootView is cast straight to ConstraintLayout without a lookup, so a root of another class
      // fails here with a ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.menuRule;
      TextView menuRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuRule == null) {
        break missingId;
      }

      id = R.id.rankIndex;
      TextView rankIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankIndex == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selfAvatar;
      ImageView selfAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.selfLayout;
      ConstraintLayout selfLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selfLayout == null) {
        break missingId;
      }

      id = R.id.selfNickName;
      TextView selfNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfNickName == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      BestFriendRankTipLayout tipLayout =
          (BestFriendRankTipLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. A view that has the right id but a
      // different class throws ClassCastException at its own cast above.
      return new BestFriendRankBinding2((ConstraintLayout) rootView, count, rootLayout, menuRule,
          rankIndex, recyclerView, refreshLayout, selfAvatar, selfLayout, selfNickName, tipLayout,
          toolbar);
    }
    // getResourceName turns the integer into a readable resource name, so a missing toolbar is
    // reported by the name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
