/*
 * Gives typed access to the views of game_history_item_fragment: an empty text, a RecyclerView, a
 * SwipeRefreshLayout, a background view and a select text. inflate builds the layout detached,
 * optionally adds it to parent, and always binds it. bind resolves the five children in order and
 * throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameHistoryBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View selectBackgroundView;

  @NonNull
  public final TextView selectText;

  public GameHistoryBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View selectBackgroundView, @NonNull TextView selectText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectBackgroundView = selectBackgroundView;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_history_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHistoryBinding2 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The container types are checked only by the cast in each assignment. findChildViewById
      // returns whatever view carries the id, and a view of the wrong class fails with
      // ClassCastException before the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectBackgroundView;
      View selectBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (selectBackgroundView == null) {
        break missingId;
      }

      // The lookup id differs from the field name, so if this view is missing the exception names
      // selectTv, and layout changes must be matched against selectTv.
      id = R.id.selectTv;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // Constructor arguments are positional and several share a type, so their order must stay in
      // step with the fields. Swapping emptyText and selectText would still compile.
      return new GameHistoryBinding2((ConstraintLayout) rootView, emptyText, recyclerView,
          refreshLayout, selectBackgroundView, selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
