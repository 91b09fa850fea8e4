/*
 * Binds the intercept View and RecyclerView of layout_game_mining_zp_tip, whose views are inflated
 * straight into a caller-supplied parent. inflate attaches the new children to parent and then
 * binds parent itself, so rootView is that parent rather than a fresh view. bind checks intercept
 * and then recyclerView, and throws on the first id it cannot find.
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

public final class GameMiningZpTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View intercept;

  @NonNull
  public final RecyclerView recyclerView;

  public GameMiningZpTipBinding(@NonNull View rootView, @NonNull View intercept,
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
  public static GameMiningZpTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a named error for Java callers that pass null despite @NonNull; a
    // null parent here would leave the layout nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the returned view is not needed and
    // bind runs on parent.
    inflater.inflate(R.layout.layout_game_mining_zp_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static GameMiningZpTipBinding bind(@NonNull View rootView) {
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

      return new GameMiningZpTipBinding(rootView, intercept, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
