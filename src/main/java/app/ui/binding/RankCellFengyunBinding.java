/*
 * Wraps the cell_rank_cell_fengyun layout. inflate builds the view tree and hands its root to
 * bind, which looks up seven required child views in order and only then constructs the binding.
 * The first id not found is named in a NullPointerException, so a returned binding has every field
 * set.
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

import zyx.unico.sdk.widgets.AvatarView;

public final class RankCellFengyunBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView genderAgeFlag;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView nobleLevelFlag;

  @NonNull
  public final ImageView posImage;

  @NonNull
  public final TextView posText;

  @NonNull
  public final ImageView vipFlag;

  public RankCellFengyunBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView genderAgeFlag, @NonNull TextView nickname,
      @NonNull ImageView nobleLevelFlag, @NonNull ImageView posImage, @NonNull TextView posText,
      @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.genderAgeFlag = genderAgeFlag;
    this.nickname = nickname;
    this.nobleLevelFlag = nobleLevelFlag;
    this.posImage = posImage;
    this.posText = posText;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the settings binding, there is no one-argument overload. parent must be non-null when
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static RankCellFengyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_rank_cell_fengyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankCellFengyunBinding bind(@NonNull View rootView) {
    int id;
    // As in the settings binding, id keeps the last id tried, so a break reports that view. If
    // both posImage and vipFlag are missing, only posImage is named.
    missingId: {
      id = R.id.avatar;
      // The AvatarView cast throws ClassCastException when the view with this id is of another
      // class.
      AvatarView avatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.genderAgeFlag;
      TextView genderAgeFlag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (genderAgeFlag == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nobleLevelFlag;
      ImageView nobleLevelFlag = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelFlag == null) {
        break missingId;
      }

      id = R.id.posImage;
      ImageView posImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (posImage == null) {
        break missingId;
      }

      id = R.id.posText;
      TextView posText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (posText == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // The root cast happens after all seven lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new RankCellFengyunBinding((ConstraintLayout) rootView, avatar, genderAgeFlag,
          nickname, nobleLevelFlag, posImage, posText, vipFlag);
    }
    // getResourceName yields the package:type/entry name, for example one ending in :id/nickname
    // when nickname was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
