/*
 * Binds the intercept view and recyclerView of layout_game_zp_tip. inflate adds the layout's views
 * into a non-null parent and binds that parent; bind fails with the resource name of the first id
 * it cannot find.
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

public final class GameZpTipBinding2 implements ViewBinding {
  /**
   * Equals the parent given to inflate, since the layout's views are placed inside that parent
   * rather than under a root of their own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View intercept;

  @NonNull
  public final RecyclerView recyclerView;

  public GameZpTipBinding2(@NonNull View rootView, @NonNull View intercept,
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
  public static GameZpTipBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because the @NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_game_zp_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static GameZpTipBinding2 bind(@NonNull View rootView) {
    int id;
    // intercept is looked up before recyclerView, so if both are absent, the error names
    // intercept.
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

      return new GameZpTipBinding2(rootView, intercept, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
