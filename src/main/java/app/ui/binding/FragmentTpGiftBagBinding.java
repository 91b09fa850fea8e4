/*
 * Binds the views of the fragment_tp_gift_bag layout to typed fields, so callers reach the
 * backpack pager, indicator, loading and empty views, the coin and charge texts and the send
 * controls without their own id lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind on a view tree that is
 * already inflated. bind resolves every child id before it builds the object, so a binding that
 * exists holds all seventeen child views. The first child that is missing raises an exception
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.widgets.giftbag.ChatBackpackIndicatorView;

/**
 * Each public field holds one view of the inflated tree, fixed at construction, so the binding
 * stays valid only as long as that view tree is in use.
 */
public final class FragmentTpGiftBagBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backpackEmpty;

  @NonNull
  public final ChatBackpackIndicatorView backpackIndicator;

  @NonNull
  public final ProgressBar backpackLoading;

  @NonNull
  public final ViewPager backpackViewPager;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coins2;

  @NonNull
  public final View countBg;

  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final TextView menuSendGift;

  @NonNull
  public final ImageView sendArrow;

  @NonNull
  public final ConstraintLayout sendBorder;

  @NonNull
  public final ConstraintLayout sendBorderLeft;

  @NonNull
  public final ConstraintLayout sendBorderRight;

  @NonNull
  public final TextView sendCount;

  @NonNull
  public final ProgressBar sendingView;

  @NonNull
  public final TextView txtCharge;

  /**
   * Stores each view as given with no checks; bind is the path that confirms every child exists,
   * so a direct caller must pass non-null views from the same tree itself.
   */
  public FragmentTpGiftBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backpackEmpty, @NonNull ChatBackpackIndicatorView backpackIndicator,
      @NonNull ProgressBar backpackLoading, @NonNull ViewPager backpackViewPager,
      @NonNull ConstraintLayout bottom, @NonNull TextView coins, @NonNull TextView coins2,
      @NonNull View countBg, @NonNull ConstraintLayout giftContainer,
      @NonNull TextView menuSendGift, @NonNull ImageView sendArrow,
      @NonNull ConstraintLayout sendBorder, @NonNull ConstraintLayout sendBorderLeft,
      @NonNull ConstraintLayout sendBorderRight, @NonNull TextView sendCount,
      @NonNull ProgressBar sendingView, @NonNull TextView txtCharge) {
    this.rootView = rootView;
    this.backpackEmpty = backpackEmpty;
    this.backpackIndicator = backpackIndicator;
    this.backpackLoading = backpackLoading;
    this.backpackViewPager = backpackViewPager;
    this.bottom = bottom;
    this.coins = coins;
    this.coins2 = coins2;
    this.countBg = countBg;
    this.giftContainer = giftContainer;
    this.menuSendGift = menuSendGift;
    this.sendArrow = sendArrow;
    this.sendBorder = sendBorder;
    this.sendBorderLeft = sendBorderLeft;
    this.sendBorderRight = sendBorderRight;
    this.sendCount = sendCount;
    this.sendingView = sendingView;
    this.txtCharge = txtCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // LayoutParams generated from a parent until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpGiftBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the LayoutParams for the root,
    // and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_tp_gift_bag, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpGiftBagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. Lookups run in this fixed order and only the first gap is reported: if both coins and
    // txtCharge are absent, the message names coins.
    missingId: {
      id = R.id.backpackEmpty;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which is what triggers the break.
      TextView backpackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (backpackEmpty == null) {
        break missingId;
      }

      id = R.id.backpackIndicator;
      ChatBackpackIndicatorView backpackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backpackIndicator == null) {
        break missingId;
      }

      id = R.id.backpackLoading;
      ProgressBar backpackLoading = ViewBindings.findChildViewById(rootView, id);
      if (backpackLoading == null) {
        break missingId;
      }

      id = R.id.backpackViewPager;
      ViewPager backpackViewPager = ViewBindings.findChildViewById(rootView, id);
      if (backpackViewPager == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coins2;
      TextView coins2 = ViewBindings.findChildViewById(rootView, id);
      if (coins2 == null) {
        break missingId;
      }

      id = R.id.countBg;
      View countBg = ViewBindings.findChildViewById(rootView, id);
      if (countBg == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      ConstraintLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.menuSendGift;
      TextView menuSendGift = ViewBindings.findChildViewById(rootView, id);
      if (menuSendGift == null) {
        break missingId;
      }

      id = R.id.sendArrow;
      ImageView sendArrow = ViewBindings.findChildViewById(rootView, id);
      if (sendArrow == null) {
        break missingId;
      }

      id = R.id.sendBorder;
      ConstraintLayout sendBorder = ViewBindings.findChildViewById(rootView, id);
      if (sendBorder == null) {
        break missingId;
      }

      id = R.id.sendBorderLeft;
      ConstraintLayout sendBorderLeft = ViewBindings.findChildViewById(rootView, id);
      if (sendBorderLeft == null) {
        break missingId;
      }

      id = R.id.sendBorderRight;
      ConstraintLayout sendBorderRight = ViewBindings.findChildViewById(rootView, id);
      if (sendBorderRight == null) {
        break missingId;
      }

      id = R.id.sendCount;
      TextView sendCount = ViewBindings.findChildViewById(rootView, id);
      if (sendCount == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ProgressBar sendingView = ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.txtCharge;
      TextView txtCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, but only after all seventeen lookups have succeeded.
      return new FragmentTpGiftBagBinding((ConstraintLayout) rootView, backpackEmpty,
          backpackIndicator, backpackLoading, backpackViewPager, bottom, coins, coins2, countBg,
          giftContainer, menuSendGift, sendArrow, sendBorder, sendBorderLeft, sendBorderRight,
          sendCount, sendingView, txtCharge);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wants to catch a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
