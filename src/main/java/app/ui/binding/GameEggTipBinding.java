/*
 * Binds R.layout.layout_game_egg_tip and exposes a single NoClickRecyclerView. Unlike the row
 * bindings, inflate adds the layout's views directly into parent and then binds parent itself. As
 * a result, getRoot returns the caller's container rather than a newly created view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;

public final class GameEggTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NoClickRecyclerView recyclerView;

  public GameEggTipBinding(@NonNull View rootView,
      @NonNull NoClickRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameEggTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to the non-null parent, so the inflated children end up
    // inside parent; that is why bind receives parent and not the returned view.
    inflater.inflate(R.layout.layout_game_egg_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static GameEggTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      NoClickRecyclerView recyclerView = (NoClickRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new GameEggTipBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
