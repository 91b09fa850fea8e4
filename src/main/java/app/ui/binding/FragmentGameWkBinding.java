/*
 * Binds the fragment_game_wk layout, whose ConstraintLayout root holds two plain background Views,
 * a SwipeRefreshLayout, an ImageView and three custom view classes. inflate creates the tree and
 * hands it to bind. bind finds the seven children in field order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first absent ID. The
 * binding keeps no state beyond these final view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.game.gamecenter.GameMiningHistoryLayout2;
import zyx.unico.sdk.main.game.gamecenter.GameMiningZp2Layout;
import zyx.unico.sdk.main.game.mining.widgets.MiningLuckyAnimView;

public final class FragmentGameWkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgPart1;

  @NonNull
  public final View bgPart2;

  @NonNull
  public final GameMiningZp2Layout gameLayout;

  @NonNull
  public final GameMiningHistoryLayout2 historyLayout;

  @NonNull
  public final MiningLuckyAnimView luckyAnimView;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Fields are assigned as passed. The constructor does no checking and relies on bind for that.
   */
  public FragmentGameWkBinding(@NonNull ConstraintLayout rootView, @NonNull View bgPart1,
      @NonNull View bgPart2, @NonNull GameMiningZp2Layout gameLayout,
      @NonNull GameMiningHistoryLayout2 historyLayout,
      @NonNull MiningLuckyAnimView luckyAnimView, @NonNull ImageView menuMore,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bgPart1 = bgPart1;
    this.bgPart2 = bgPart2;
    this.gameLayout = gameLayout;
    this.historyLayout = historyLayout;
    this.luckyAnimView = luckyAnimView;
    this.menuMore = menuMore;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameWkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root instead of parent, and bind
    // depends on that root.
    View root = inflater.inflate(R.layout.fragment_game_wk, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. A null parent here throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameWkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break from this labeled block skips the return, and id keeps the value of the lookup that
    // failed.
    missingId: {
      id = R.id.bgPart1;
      View bgPart1 = ViewBindings.findChildViewById(rootView, id);
      if (bgPart1 == null) {
        break missingId;
      }

      id = R.id.bgPart2;
      View bgPart2 = ViewBindings.findChildViewById(rootView, id);
      if (bgPart2 == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      // A lookup typed to a custom class throws ClassCastException, rather than breaking, if the
      // ID is held by some other view class. That bypasses the missing-view message.
      GameMiningZp2Layout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      GameMiningHistoryLayout2 historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.luckyAnimView;
      MiningLuckyAnimView luckyAnimView = ViewBindings.findChildViewById(rootView, id);
      if (luckyAnimView == null) {
        break missingId;
      }

      id = R.id.menuMore;
      ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout is searched for below the root, not as the root itself, so it must sit
      // somewhere inside the ConstraintLayout.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout with a different top-level class fails here.
      return new FragmentGameWkBinding((ConstraintLayout) rootView, bgPart1, bgPart2, gameLayout,
          historyLayout, luckyAnimView, menuMore, refreshLayout);
    }
    // Example: if every view up to luckyAnimView is found but menuMore is absent, id holds
    // R.id.menuMore and the message ends with id/menuMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
