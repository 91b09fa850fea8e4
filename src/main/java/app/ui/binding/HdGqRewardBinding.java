/*
 * Binds the view_hd_gq_reward layout, which is inflated straight into the given parent so that
 * parent serves as rootView. inflate hands parent to bind. bind resolves the RecyclerView, the tip
 * TextView and the tip ImageView by ID and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HdGqRewardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final ImageView topTipImage;

  public HdGqRewardBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView topTip, @NonNull ImageView topTipImage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topTip = topTip;
    this.topTipImage = topTipImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HdGqRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since there is no other root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's children to parent; bind then searches parent for them.
    inflater.inflate(R.layout.view_hd_gq_reward, parent);
    return bind(parent);
  }

  @NonNull
  public static HdGqRewardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order recyclerView, topTip, topTipImage decides which ID the error names. When
    // the block is left by break, id holds the ID of the lookup that returned null.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topTip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.topTipImage;
      ImageView topTipImage = ViewBindings.findChildViewById(rootView, id);
      if (topTipImage == null) {
        break missingId;
      }

      return new HdGqRewardBinding(rootView, recyclerView, topTip, topTipImage);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
