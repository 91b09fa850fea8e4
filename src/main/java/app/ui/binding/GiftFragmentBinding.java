/*
 * Holds typed references to every view in the fragment_gift layout, which includes a ViewPager
 * with an indicator, loading and sending progress bars, coin text views and a layout of
 * send-border sections. inflate creates the view tree and passes its root to bind; bind can also
 * be called directly on a tree inflated elsewhere. bind resolves all nineteen child views by id
 * before it constructs the object, so a binding exists only when every view is present. Fields are
 * final and set once by the constructor, and getRoot returns the ConstraintLayout root bind
 * received.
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
import zyx.unico.sdk.main.wallet.widgets.FirstRechargeDiscountButton3;
import zyx.unico.sdk.widgets.giftbag.ChatBackpackIndicatorView;
import zyx.unico.sdk.widgets.giftbag.widgets.GiftSendView;

public final class GiftFragmentBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it receives to ConstraintLayout, so a root of any other
   * type throws ClassCastException when the binding is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backpackEmptyView;

  /**
   * Looked up by R.id.bottom, so a missing-view error names bottom rather than this field's name.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coins2;

  /**
   * Typed as plain View, so any view class carrying the countBg id satisfies the lookup.
   */
  @NonNull
  public final View countBgView;

  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final ChatBackpackIndicatorView giftIndicatorView;

  @NonNull
  public final ProgressBar giftLoadingView;

  @NonNull
  public final GiftSendView giftSendView;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final TextView menuSendGiftView;

  /**
   * Looked up by R.id.recharge; the error message for a missing view uses that id name.
   */
  @NonNull
  public final FirstRechargeDiscountButton3 rechargeButton;

  @NonNull
  public final ImageView sendArrowView;

  @NonNull
  public final ConstraintLayout sendBorder;

  @NonNull
  public final ConstraintLayout sendBorderLeftLayout;

  @NonNull
  public final ConstraintLayout sendBorderRightLayout;

  @NonNull
  public final TextView sendCount;

  /**
   * Looked up by R.id.sendingView, not an id matching the field name.
   */
  @NonNull
  public final ProgressBar sendingProgress;

  @NonNull
  public final TextView txtCharge;

  /**
   * Assigns each view as given without checking that they share one tree; bind is the path that
   * guarantees they do.
   */
  public GiftFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backpackEmptyView, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView coins, @NonNull TextView coins2, @NonNull View countBgView,
      @NonNull ConstraintLayout giftContainer,
      @NonNull ChatBackpackIndicatorView giftIndicatorView,
      @NonNull ProgressBar giftLoadingView, @NonNull GiftSendView giftSendView,
      @NonNull ViewPager giftViewPager, @NonNull TextView menuSendGiftView,
      @NonNull FirstRechargeDiscountButton3 rechargeButton, @NonNull ImageView sendArrowView,
      @NonNull ConstraintLayout sendBorder, @NonNull ConstraintLayout sendBorderLeftLayout,
      @NonNull ConstraintLayout sendBorderRightLayout, @NonNull TextView sendCount,
      @NonNull ProgressBar sendingProgress, @NonNull TextView txtCharge) {
    this.rootView = rootView;
    this.backpackEmptyView = backpackEmptyView;
    this.bottomLayout = bottomLayout;
    this.coins = coins;
    this.coins2 = coins2;
    this.countBgView = countBgView;
    this.giftContainer = giftContainer;
    this.giftIndicatorView = giftIndicatorView;
    this.giftLoadingView = giftLoadingView;
    this.giftSendView = giftSendView;
    this.giftViewPager = giftViewPager;
    this.menuSendGiftView = menuSendGiftView;
    this.rechargeButton = rechargeButton;
    this.sendArrowView = sendArrowView;
    this.sendBorder = sendBorder;
    this.sendBorderLeftLayout = sendBorderLeftLayout;
    this.sendBorderRightLayout = sendBorderRightLayout;
    this.sendCount = sendCount;
    this.sendingProgress = sendingProgress;
    this.txtCharge = txtCharge;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the caller must add the returned root to
   * a container itself.
   */
  @NonNull
  public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false so it returns the layout's root rather
    // than the parent, and the root is then added by hand when asked. With a null parent and
    // attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nineteen required children one at a time in a fixed order and stops at the first
   * that is absent, so only one missing id is ever reported even when several are gone.
   */
  @NonNull
  public static GiftFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so execution falls
    // through to the throw with id still holding the id that was not found.
    missingId: {
      id = R.id.backpackEmpty;
      // findChildViewById searches the root's descendants and never matches the root itself, so
      // every id here must belong to a view inside the layout.
      TextView backpackEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (backpackEmptyView == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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
      View countBgView = ViewBindings.findChildViewById(rootView, id);
      if (countBgView == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      ConstraintLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.giftIndicator;
      ChatBackpackIndicatorView giftIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (giftIndicatorView == null) {
        break missingId;
      }

      id = R.id.giftLoading;
      ProgressBar giftLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (giftLoadingView == null) {
        break missingId;
      }

      id = R.id.giftSendView;
      GiftSendView giftSendView = ViewBindings.findChildViewById(rootView, id);
      if (giftSendView == null) {
        break missingId;
      }

      id = R.id.giftViewPager;
      ViewPager giftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.menuSendGift;
      TextView menuSendGiftView = ViewBindings.findChildViewById(rootView, id);
      if (menuSendGiftView == null) {
        break missingId;
      }

      id = R.id.recharge;
      FirstRechargeDiscountButton3 rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.sendArrow;
      ImageView sendArrowView = ViewBindings.findChildViewById(rootView, id);
      if (sendArrowView == null) {
        break missingId;
      }

      id = R.id.sendBorder;
      ConstraintLayout sendBorder = ViewBindings.findChildViewById(rootView, id);
      if (sendBorder == null) {
        break missingId;
      }

      id = R.id.sendBorderLeft;
      ConstraintLayout sendBorderLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendBorderLeftLayout == null) {
        break missingId;
      }

      id = R.id.sendBorderRight;
      ConstraintLayout sendBorderRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendBorderRightLayout == null) {
        break missingId;
      }

      id = R.id.sendCount;
      TextView sendCount = ViewBindings.findChildViewById(rootView, id);
      if (sendCount == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ProgressBar sendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendingProgress == null) {
        break missingId;
      }

      id = R.id.txtCharge;
      TextView txtCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new GiftFragmentBinding((ConstraintLayout) rootView, backpackEmptyView, bottomLayout,
          coins, coins2, countBgView, giftContainer, giftIndicatorView, giftLoadingView,
          giftSendView, giftViewPager, menuSendGiftView, rechargeButton, sendArrowView,
          sendBorder, sendBorderLeftLayout, sendBorderRightLayout, sendCount,
          sendingProgress, txtCharge);
    }
    // Example: if backpackEmpty, bottom and coins are found but coins2 is not, id is R.id.coins2
    // here, and the exception message ends with that id's name in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
