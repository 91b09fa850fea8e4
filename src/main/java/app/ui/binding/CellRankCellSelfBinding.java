/*
 * Binds the cell_rank_cell_self layout: a ConstraintLayout root with an avatar ImageView, the
 * count, desc1 and nickname TextViews, and a userInfo child typed only as View. Unlike the
 * activity bindings, it offers only the three-argument inflate, so every caller states the parent
 * and whether to attach.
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

public final class CellRankCellSelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final View userInfo;

  public CellRankCellSelfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView count, @NonNull TextView desc1, @NonNull TextView nickname,
      @NonNull View userInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.desc1 = desc1;
    this.nickname = nickname;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only for layout params; the view is added to parent only when
   * attachToParent is true, so callers whose container attaches views itself pass false.
   */
  @NonNull
  public static CellRankCellSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_rank_cell_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRankCellSelfBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order is avatar, count, desc1, nickname, userInfo; e.g. with nickname absent, avatar
    // through desc1 are found, id ends at R.id.nickname, and the exception below names that id.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.userInfo;
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // All five children were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new CellRankCellSelfBinding((ConstraintLayout) rootView, avatar, count, desc1,
          nickname, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
