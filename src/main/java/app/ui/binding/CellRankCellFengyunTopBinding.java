/*
 * Gives typed access to the views of the cell_rank_cell_fengyun_top layout, whose root is a
 * ConstraintLayout. A caller can use inflate, which builds the view tree and passes it to bind, or
 * call bind on a tree it already has. bind finds the seven child views by ID and passes them to
 * the constructor. The fields are final and set once, so the binding keeps pointing at the views
 * it was built from even if the tree is later changed.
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

import zyx.unico.sdk.widgets.AvatarView;

public final class CellRankCellFengyunTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View flag;

  @NonNull
  public final ImageView item;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView reward;

  public CellRankCellFengyunTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull ImageView avatarBorder, @NonNull ImageView bg,
      @NonNull View flag, @NonNull ImageView item, @NonNull TextView nickname,
      @NonNull TextView reward) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.bg = bg;
    this.flag = flag;
    this.item = item;
    this.nickname = nickname;
    this.reward = reward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRankCellFengyunTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the new view detached. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.cell_rank_cell_fengyun_top, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRankCellFengyunTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break out of this labeled block skips the return and leaves id set to the lookup that
    // failed. The code after the block turns that id into a resource name.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBorder;
      ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.item;
      ImageView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type passed to
      // bind fails here with ClassCastException instead of the missing-view error.
      return new CellRankCellFengyunTopBinding((ConstraintLayout) rootView, avatar, avatarBorder,
          bg, flag, item, nickname, reward);
    }
    // Example: if avatar and avatarBorder are found but bg is not, id still holds R.id.bg and the
    // message ends with the resource name id/bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
