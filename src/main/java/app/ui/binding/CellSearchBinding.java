/*
 * Holds typed references to the views of the cell_search layout: a ConstraintLayout root, two
 * image views, a flexbox and five text views. inflate builds the layout and hands its root to
 * bind. bind looks up the eight children by id in a fixed order and creates the binding only when
 * every one is found. Otherwise it throws, naming the first id it could not find. All fields are
 * final and are set once in the constructor.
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

public final class CellSearchBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind fills it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView jobValue;

  @NonNull
  public final FlexboxLayout layFlexbox;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView provinceCity;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView vipFlag;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one is
   * present.
   */
  public CellSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView jobValue, @NonNull FlexboxLayout layFlexbox, @NonNull TextView nickname,
      @NonNull TextView online, @NonNull TextView provinceCity, @NonNull TextView userAge,
      @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.jobValue = jobValue;
    this.layFlexbox = layFlexbox;
    this.nickname = nickname;
    this.online = online;
    this.provinceCity = provinceCity;
    this.userAge = userAge;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while a
    // non-null parent still supplies its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.cell_search, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to the error below with its id.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view. For
    // example, if avatar is found but jobValue is not, id stays R.id.jobValue and only jobValue is
    // reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.jobValue;
      TextView jobValue = ViewBindings.findChildViewById(rootView, id);
      if (jobValue == null) {
        break missingId;
      }

      id = R.id.layFlexbox;
      FlexboxLayout layFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (layFlexbox == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.provinceCity;
      TextView provinceCity = ViewBindings.findChildViewById(rootView, id);
      if (provinceCity == null) {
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

      // The cast runs only after all eight lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CellSearchBinding((ConstraintLayout) rootView, avatar, jobValue, layFlexbox,
          nickname, online, provinceCity, userAge, vipFlag);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
