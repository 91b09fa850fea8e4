/*
 * Keeps final references to the root and thirteen child views of the
 * item_mine_visitor_girl_see_boy layout. inflate builds that layout and passes its root to bind.
 * bind searches for each child id in turn and calls the constructor only when all thirteen are
 * present; otherwise it throws an exception naming the first absent id. The fields never change
 * after construction, so one instance always refers to the same view tree.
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

import com.google.android.flexbox.FlexboxLayout;
import com.quaratia.xiaohuanle.R;

public final class ItemMineVisitorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView jallaLixButton;

  /**
   * FlexboxLayout comes from the flexbox library. bind finds it under the id flexbox_layout, so
   * the field name and the id differ.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView letterButton;

  @NonNull
  public final ImageView mineVisitorCloseFriend;

  @NonNull
  public final ImageView mineVisitorSeeCountIv;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView nobleLevelFlag;

  /**
   * Typed as plain View, so a widget of any class carrying the rightMenus id satisfies bind.
   * Callers that need a subclass must cast.
   */
  @NonNull
  public final View rightMenus;

  @NonNull
  public final TextView time;

  /**
   * Bound to the id tv_level.
   */
  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView vipFlag;

  public ItemMineVisitorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView jallaLixButton, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView letterButton, @NonNull ImageView mineVisitorCloseFriend,
      @NonNull ImageView mineVisitorSeeCountIv, @NonNull TextView nickname,
      @NonNull ImageView nobleLevelFlag, @NonNull View rightMenus, @NonNull TextView time,
      @NonNull TextView tvLevel, @NonNull TextView userAge, @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.jallaLixButton = jallaLixButton;
    this.flexboxLayout = flexboxLayout;
    this.letterButton = letterButton;
    this.mineVisitorCloseFriend = mineVisitorCloseFriend;
    this.mineVisitorSeeCountIv = mineVisitorSeeCountIv;
    this.nickname = nickname;
    this.nobleLevelFlag = nobleLevelFlag;
    this.rightMenus = rightMenus;
    this.time = time;
    this.tvLevel = tvLevel;
    this.userAge = userAge;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemMineVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false for attaching lets the root's layout params be built
    // for parent's type. The inflated root, not parent, is what comes back.
    View root = inflater.inflate(R.layout.item_mine_visitor_girl_see_boy, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVisitorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if nickname is missing, avatar through mineVisitorSeeCountIv were already
    // found, id now holds R.id.nickname, and nobleLevelFlag and the later lookups never run.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.jallaLixButton;
      ImageView jallaLixButton = ViewBindings.findChildViewById(rootView, id);
      if (jallaLixButton == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.letterButton;
      ImageView letterButton = ViewBindings.findChildViewById(rootView, id);
      if (letterButton == null) {
        break missingId;
      }

      id = R.id.mineVisitorCloseFriend;
      ImageView mineVisitorCloseFriend = ViewBindings.findChildViewById(rootView, id);
      if (mineVisitorCloseFriend == null) {
        break missingId;
      }

      id = R.id.mineVisitorSeeCountIv;
      ImageView mineVisitorSeeCountIv = ViewBindings.findChildViewById(rootView, id);
      if (mineVisitorSeeCountIv == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nobleLevelFlag;
      ImageView nobleLevelFlag = ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelFlag == null) {
        break missingId;
      }

      id = R.id.rightMenus;
      // The result is kept as View with no narrower cast, so this lookup can fail only by
      // returning null.
      View rightMenus = ViewBindings.findChildViewById(rootView, id);
      if (rightMenus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.userAge;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      // The argument order must match the constructor's parameter list.
      return new ItemMineVisitorBinding((ConstraintLayout) rootView, avatar, jallaLixButton,
          flexboxLayout, letterButton, mineVisitorCloseFriend, mineVisitorSeeCountIv, nickname,
          nobleLevelFlag, rightMenus, time, tvLevel, userAge, vipFlag);
    }
    // Only reached by a break. The stored id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
