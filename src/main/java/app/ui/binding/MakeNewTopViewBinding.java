/*
 * Binds the sw_make_new_top_view layout by inflating its content straight into a parent supplied
 * by the caller, and that parent then serves as the binding's root. bind looks up three views by
 * ID under that root. It builds the binding only when all three exist; otherwise it throws and
 * names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.home.tvwall.PrinoLiaHomeView;

public final class MakeNewTopViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final PrinoLiaHomeView prinoLiaHomeView;

  @NonNull
  public final RecyclerView makeTopRecyclerView;

  public MakeNewTopViewBinding(@NonNull View rootView, @NonNull ImageView fitsSys,
      @NonNull PrinoLiaHomeView prinoLiaHomeView, @NonNull RecyclerView makeTopRecyclerView) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.prinoLiaHomeView = prinoLiaHomeView;
    this.makeTopRecyclerView = makeTopRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeNewTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it, so a null parent fails here with
    // the message parent rather than later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent, and its return value is not
    // used, because bind searches the whole of parent and not only the content just added.
    inflater.inflate(R.layout.sw_make_new_top_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MakeNewTopViewBinding bind(@NonNull View rootView) {
    // id stays outside the labelled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.prinoLiaHomeView;
      PrinoLiaHomeView prinoLiaHomeView = ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaHomeView == null) {
        break missingId;
      }

      id = R.id.makeTopRecyclerView;
      RecyclerView makeTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (makeTopRecyclerView == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view type is accepted as the root,
      // unlike the bindings whose root has a narrower type.
      return new MakeNewTopViewBinding(rootView, fitsSys, prinoLiaHomeView, makeTopRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
