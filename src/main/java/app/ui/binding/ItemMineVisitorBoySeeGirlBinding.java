/*
 * Binds the ten required child views of the item_mine_visitor_boy_see_girl layout to typed fields,
 * with a ConstraintLayout root. Callers either inflate, which creates the views and passes the
 * root to bind, or call bind on an existing row view. bind checks the ids one by one in field
 * order, returns a binding only when every child exists, and otherwise throws with the resource
 * name of the first id it could not find.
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

import com.google.android.flexbox.FlexboxLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMineVisitorBoySeeGirlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView jobValue;

  @NonNull
  public final ImageView mineVisitorCloseFriend;

  @NonNull
  public final ImageView mineVisitorSeeCountIv;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView provinceCity;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView vipFlag;

  public ItemMineVisitorBoySeeGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull FlexboxLayout flexboxLayout, @NonNull TextView jobValue,
      @NonNull ImageView mineVisitorCloseFriend, @NonNull ImageView mineVisitorSeeCountIv,
      @NonNull TextView nickname, @NonNull TextView provinceCity, @NonNull TextView time,
      @NonNull TextView userAge, @NonNull ImageView vipFlag) {
    // Stores references only; the same views stay owned by the inflated hierarchy under rootView.
    this.rootView = rootView;
    this.avatar = avatar;
    this.flexboxLayout = flexboxLayout;
    this.jobValue = jobValue;
    this.mineVisitorCloseFriend = mineVisitorCloseFriend;
    this.mineVisitorSeeCountIv = mineVisitorSeeCountIv;
    this.nickname = nickname;
    this.provinceCity = provinceCity;
    this.time = time;
    this.userAge = userAge;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVisitorBoySeeGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.item_mine_visitor_boy_see_girl, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVisitorBoySeeGirlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      // Each lookup's result is cast to the declared type at the assignment, so a different view
      // class under this id throws ClassCastException here instead of being reported as missing.
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.jobValue;
      TextView jobValue = ViewBindings.findChildViewById(rootView, id);
      if (jobValue == null) {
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

      id = R.id.provinceCity;
      TextView provinceCity = ViewBindings.findChildViewById(rootView, id);
      if (provinceCity == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // Only reached after all ten children are found; the root must be a ConstraintLayout.
      return new ItemMineVisitorBoySeeGirlBinding((ConstraintLayout) rootView, avatar,
          flexboxLayout, jobValue, mineVisitorCloseFriend, mineVisitorSeeCountIv, nickname,
          provinceCity, time, userAge, vipFlag);
    }
    // Resolves the number left in id to a resource name, so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
