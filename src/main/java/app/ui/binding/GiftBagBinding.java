/*
 * Binds the fragment_gift_bag layout, holding eighteen child views plus the ConstraintLayout root
 * so that code driving this panel reaches each one through a typed final field. inflate creates
 * the tree and hands its root to bind, and bind can also take a root inflated elsewhere. bind
 * looks up the views one by one in a fixed order and builds the binding only after every lookup
 * succeeds, so an instance made by bind never holds a null field. On the first absent view it
 * stops and throws, naming that view's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.wallet.widgets.FirstRechargeDiscountButton3;
import zyx.unico.sdk.widgets.giftbag.ChatBackpackIndicatorView;

public final class GiftBagBinding implements ViewBinding {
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
  public final FirstRechargeDiscountButton3 recharge;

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
   * Stores each view exactly as given with no checks; the non-null annotations are not enforced at
   * run time, so the promise holds only for instances built by bind.
   */
  public GiftBagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backpackEmpty,
      @NonNull ChatBackpackIndicatorView backpackIndicator, @NonNull ProgressBar backpackLoading,
      @NonNull ViewPager backpackViewPager, @NonNull ConstraintLayout bottom,
      @NonNull TextView coins, @NonNull TextView coins2, @NonNull View countBg,
      @NonNull ConstraintLayout giftContainer, @NonNull TextView menuSendGift,
      @NonNull FirstRechargeDiscountButton3 recharge, @NonNull ImageView sendArrow,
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
    this.recharge = recharge;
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
  public static GiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only so the root gets layout params suited to it and never attaches here,
    // leaving that to the flag; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gift_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the declared field order and the first absent id stops the search, so a
      // layout lacking both coins and sendCount reports only coins, and the views after coins are
      // never looked up.
      id = R.id.backpackEmpty;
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
      // Typed as a plain View, so any view class carrying this id is accepted here.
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

      id = R.id.recharge;
      // findChildViewById hands back the found view cast to the requested type, so a view of
      // another class under recharge or backpackIndicator fails with a ClassCastException at this
      // assignment instead of the missing-view error.
      FirstRechargeDiscountButton3 recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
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

      // Reached only when all eighteen lookups found a view; the cast then needs the inflated root
      // to be a ConstraintLayout, else a ClassCastException is thrown instead.
      return new GiftBagBinding((ConstraintLayout) rootView, backpackEmpty, backpackIndicator,
          backpackLoading, backpackViewPager, bottom, coins, coins2, countBg, giftContainer,
          menuSendGift, recharge, sendArrow, sendBorder, sendBorderLeft, sendBorderRight, sendCount,
          sendingView, txtCharge);
    }
    // id holds the last value assigned before the break, which is the id of the failing lookup;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
