/*
 * Builds a typed handle over the fragment_girl_heart_level layout: the ConstraintLayout root plus
 * eighteen child views in final fields. Several fields are custom view classes from other
 * packages, so this layout must declare exactly those classes. inflate creates the tree and passes
 * it to bind. bind looks up each child by id, casts it to its field type, and constructs the
 * binding only when all eighteen are present. Any missing id ends in a NullPointerException that
 * names the first missing one in lookup order.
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
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelJallaLixLayout;
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelPrivilegeLayout;
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelTaskLayout;
import zyx.unico.sdk.widgets.AppToolbar;

public final class FragmentGirlHeartLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GirlHeartLevelJallaLixLayout jallaLixLayout;

  @NonNull
  public final ConstraintLayout contentBorder;

  @NonNull
  public final ImageView dialogTip;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final GirlHeartLevelPrivilegeLayout levelLayout;

  /**
   * Typed as plain View, so bind accepts any view class declared under this id. topLine1 follows
   * the same rule.
   */
  @NonNull
  public final View tab1;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView tabMenu1;

  @NonNull
  public final TextView tabMenu2;

  @NonNull
  public final TextView tabMenu3;

  @NonNull
  public final GirlHeartLevelTaskLayout taskLayout;

  @NonNull
  public final TextView text1Left;

  @NonNull
  public final TextView text1Total;

  @NonNull
  public final TextView text2Left;

  @NonNull
  public final TextView text2Total;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final View topLine1;

  @NonNull
  public final TextView topText1;

  public FragmentGirlHeartLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull GirlHeartLevelJallaLixLayout jallaLixLayout, @NonNull ConstraintLayout contentBorder,
      @NonNull ImageView dialogTip, @NonNull ImageView levelImage,
      @NonNull GirlHeartLevelPrivilegeLayout levelLayout, @NonNull View tab1,
      @NonNull ConstraintLayout tabLayout, @NonNull TextView tabMenu1, @NonNull TextView tabMenu2,
      @NonNull TextView tabMenu3, @NonNull GirlHeartLevelTaskLayout taskLayout,
      @NonNull TextView text1Left, @NonNull TextView text1Total, @NonNull TextView text2Left,
      @NonNull TextView text2Total, @NonNull AppToolbar toolbar, @NonNull View topLine1,
      @NonNull TextView topText1) {
    this.rootView = rootView;
    this.jallaLixLayout = jallaLixLayout;
    this.contentBorder = contentBorder;
    this.dialogTip = dialogTip;
    this.levelImage = levelImage;
    this.levelLayout = levelLayout;
    this.tab1 = tab1;
    this.tabLayout = tabLayout;
    this.tabMenu1 = tabMenu1;
    this.tabMenu2 = tabMenu2;
    this.tabMenu3 = tabMenu3;
    this.taskLayout = taskLayout;
    this.text1Left = text1Left;
    this.text1Total = text1Total;
    this.text2Left = text2Left;
    this.text2Total = text2Total;
    this.toolbar = toolbar;
    this.topLine1 = topLine1;
    this.topText1 = topText1;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument. With inflate, that is the
   * inflated layout's root, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGirlHeartLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind, while parent still
    // supplies matching layout params. The tree is attached afterwards by hand, only if asked.
    View root = inflater.inflate(R.layout.fragment_girl_heart_level, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGirlHeartLevelBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a null result breaks out of this block, id
    // names the failing view. For example, if text1Total and topText1 are both absent, text1Total
    // is reported, because it is checked earlier.
    missingId: {
      id = R.id.jallaLixLayout;
      // The layout must declare GirlHeartLevelJallaLixLayout, or a subclass, under this id. Any
      // other class throws ClassCastException instead of the missing-view exception. levelLayout
      // and taskLayout have the same rule for their own classes.
      GirlHeartLevelJallaLixLayout jallaLixLayout = (GirlHeartLevelJallaLixLayout) ViewBindings.findChildViewById(rootView, id);
      if (jallaLixLayout == null) {
        break missingId;
      }

      id = R.id.contentBorder;
      ConstraintLayout contentBorder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBorder == null) {
        break missingId;
      }

      id = R.id.dialogTip;
      ImageView dialogTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTip == null) {
        break missingId;
      }

      id = R.id.levelImage;
      ImageView levelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      GirlHeartLevelPrivilegeLayout levelLayout = (GirlHeartLevelPrivilegeLayout) ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.tab1;
      // No cast, so only the view's absence can fail this step, never its class.
      View tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabMenu1;
      TextView tabMenu1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMenu1 == null) {
        break missingId;
      }

      id = R.id.tabMenu2;
      TextView tabMenu2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMenu2 == null) {
        break missingId;
      }

      id = R.id.tabMenu3;
      TextView tabMenu3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabMenu3 == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      GirlHeartLevelTaskLayout taskLayout = (GirlHeartLevelTaskLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.text1Left;
      TextView text1Left = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1Left == null) {
        break missingId;
      }

      id = R.id.text1Total;
      TextView text1Total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1Total == null) {
        break missingId;
      }

      id = R.id.text2Left;
      TextView text2Left = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2Left == null) {
        break missingId;
      }

      id = R.id.text2Total;
      TextView text2Total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2Total == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLine1;
      View topLine1 = ViewBindings.findChildViewById(rootView, id);
      if (topLine1 == null) {
        break missingId;
      }

      id = R.id.topText1;
      TextView topText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topText1 == null) {
        break missingId;
      }

      // The root cast comes last. A layout whose top element is not a ConstraintLayout passes
      // every child check and then throws ClassCastException here.
      return new FragmentGirlHeartLevelBinding((ConstraintLayout) rootView, jallaLixLayout,
          contentBorder, dialogTip, levelImage, levelLayout, tab1, tabLayout, tabMenu1, tabMenu2,
          tabMenu3, taskLayout, text1Left, text1Total, text2Left, text2Total, toolbar, topLine1,
          topText1);
    }
    // The id reached here is the one that broke out of the block, never the last id in the list,
    // unless that last one is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
