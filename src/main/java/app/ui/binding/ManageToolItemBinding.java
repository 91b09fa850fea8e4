/*
 * Wraps an inflated item_manage_tool tree with a ConstraintLayout root, its icon ImageView and
 * label TextView, and exposes the root a second time as rootLayout. inflate creates the tree and
 * passes it to bind, which resolves the two children by id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ManageToolItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameter order is rootView, rootLayout, gameIcon, gameText, which differs from the field
   * order; bind passes the root for both of the first two.
   */
  public ManageToolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView gameIcon,
      @NonNull TextView gameText) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameText = gameText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manage_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageToolItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type throws ClassCastException even
    // when both children exist.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.gameIcon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameText;
      TextView gameText = ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      return new ManageToolItemBinding(rootView1, rootView1, gameIcon, gameText);
    }
    // Reached only through a break, with id left at gameIcon or gameText, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
