/*
 * Holds typed references to the views of the gift dialog layout, so callers look each one up only
 * once. Both inflate overloads create the layout unattached and pass its root to bind. bind
 * resolves thirteen child views by id in a fixed order and then either builds the binding or
 * throws, naming the first id it could not find. The constructor only stores what bind hands it,
 * and getRoot returns the top view, which bind requires to be a ConstraintLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.widgets.giftbag.widgets.SimpleGiftTabLayout;
import zyx.unico.sdk.widgets.runing.RewardBagTipsLayout;

@SuppressWarnings("all")
public final class FragmentGiftDialogBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot and used by callers to place the
   * whole dialog content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView prinoLiaButton;

  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final ConstraintLayout realContent;

  @NonNull
  public final RewardBagTipsLayout rewardBagTv;

  @NonNull
  public final SimpleGiftTabLayout tabLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final View tipClick;

  @NonNull
  public final ConstraintLayout tipLayout;

  /**
   * Filled from the id tip_treasureBoxButton, whose spelling differs from this field name.
   */
  @NonNull
  public final TextView tipTreasureBoxButton;

  @NonNull
  public final TextView treasureBox;

  @NonNull
  public final ConstraintLayout treasureBoxLayout;

  @NonNull
  public final View treasureBoxView;

  /**
   * Filled from the id view_pager, whose spelling differs from this field name.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views as given, with no checks of its own; bind is the path that ensures none of
   * them is null.
   */
  public FragmentGiftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView prinoLiaButton, @NonNull ConstraintLayout normalLayout,
      @NonNull ConstraintLayout realContent, @NonNull RewardBagTipsLayout rewardBagTv,
      @NonNull SimpleGiftTabLayout tabLayout, @NonNull TextView tip, @NonNull View tipClick,
      @NonNull ConstraintLayout tipLayout, @NonNull TextView tipTreasureBoxButton,
      @NonNull TextView treasureBox, @NonNull ConstraintLayout treasureBoxLayout,
      @NonNull View treasureBoxView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.prinoLiaButton = prinoLiaButton;
    this.normalLayout = normalLayout;
    this.realContent = realContent;
    this.rewardBagTv = rewardBagTv;
    this.tabLayout = tabLayout;
    this.tip = tip;
    this.tipClick = tipClick;
    this.tipLayout = tipLayout;
    this.tipTreasureBoxButton = tipTreasureBoxButton;
    this.treasureBox = treasureBox;
    this.treasureBoxLayout = treasureBoxLayout;
    this.treasureBoxView = treasureBoxView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params here. Attaching is done below, which keeps root as the inflated view rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_gift_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.prinoLiaButton;
      // The cast assumes the layout gives this id an ImageView; a view of another class with this
      // id throws ClassCastException here.
      ImageView prinoLiaButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaButton == null) {
        break missingId;
      }

      id = R.id.normalLayout;
      ConstraintLayout normalLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.realContent;
      ConstraintLayout realContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (realContent == null) {
        break missingId;
      }

      id = R.id.rewardBagTv;
      RewardBagTipsLayout rewardBagTv = (RewardBagTipsLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardBagTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SimpleGiftTabLayout tabLayout = (SimpleGiftTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipClick;
      // No cast is needed because the field is a plain View, so any view class with this id is
      // accepted; treasureBoxView below works the same way.
      View tipClick = ViewBindings.findChildViewById(rootView, id);
      if (tipClick == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      ConstraintLayout tipLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_treasureBoxButton;
      TextView tipTreasureBoxButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTreasureBoxButton == null) {
        break missingId;
      }

      id = R.id.treasureBox;
      TextView treasureBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (treasureBox == null) {
        break missingId;
      }

      id = R.id.treasureBoxLayout;
      ConstraintLayout treasureBoxLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (treasureBoxLayout == null) {
        break missingId;
      }

      id = R.id.treasureBoxView;
      View treasureBoxView = ViewBindings.findChildViewById(rootView, id);
      if (treasureBoxView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentGiftDialogBinding((ConstraintLayout) rootView, prinoLiaButton,
          normalLayout, realContent, rewardBagTv, tabLayout, tip, tipClick, tipLayout,
          tipTreasureBoxButton, treasureBox, treasureBoxLayout, treasureBoxView, viewPager);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry. For
    // example, if both tip and treasureBox are absent, tip is looked up first and is the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
