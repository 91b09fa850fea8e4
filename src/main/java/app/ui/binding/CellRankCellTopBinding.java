/*
 * Gives typed access to the views of the cell_rank_cell_top layout: a ConstraintLayout root and
 * seven child views. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks up each child by ID and constructs the binding only when all of them are found.
 * The constructor just stores the references it is given, so callers who use it directly skip
 * those checks.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.widgets.AvatarView;

public final class CellRankCellTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with ID avatar, so the field name differs from the ID.
   */
  @NonNull
  public final AvatarView avatarView;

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

  /**
   * Filled from the view with ID reward.
   */
  @NonNull
  public final TextView rewardText;

  public CellRankCellTopBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull ImageView avatarBorder, @NonNull ImageView bg, @NonNull View flag,
      @NonNull ImageView item, @NonNull TextView nickname, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.avatarBorder = avatarBorder;
    this.bg = bg;
    this.flag = flag;
    this.item = item;
    this.nickname = nickname;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRankCellTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root instead of the parent, which is
    // what bind needs. A parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.cell_rank_cell_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRankCellTopBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and the first null breaks out of this labelled block to the
    // throw, so only the first missing ID is named.
    missingId: {
      id = R.id.avatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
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
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new CellRankCellTopBinding((ConstraintLayout) rootView, avatarView, avatarBorder, bg, flag,
          item, nickname, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
