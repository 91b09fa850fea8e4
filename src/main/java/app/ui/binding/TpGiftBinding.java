/*
 * Binds the fragment_tp_gift layout: one object holds typed references to its root and eighteen
 * child views. Both inflate overloads end in bind, which looks up each child by id in declaration
 * order. bind returns a binding only when every lookup succeeds; otherwise it throws, naming the
 * first missing id. The no-argument inflate creates a detached tree with no parent.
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
import zyx.unico.sdk.widgets.giftbag.widgets.GiftSendView;

/**
 * Every field is final and non-null once bind returns, so callers can use any view without null
 * checks.
 */
public final class TpGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backpackEmpty;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coins2;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View countBg;

  @NonNull
  public final ConstraintLayout giftContainer;

  /**
   * Like giftSendView, this field has a custom view type, and bind casts to it directly.
   */
  @NonNull
  public final ChatBackpackIndicatorView giftIndicator;

  @NonNull
  public final ProgressBar giftLoading;

  @NonNull
  public final GiftSendView giftSendView;

  /**
   * A androidx ViewPager; its adapter and pages are not set here.
   */
  @NonNull
  public final ViewPager giftViewPager;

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

  public TpGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backpackEmpty,
      @NonNull ConstraintLayout bottom, @NonNull TextView coins, @NonNull TextView coins2,
      @NonNull View countBg, @NonNull ConstraintLayout giftContainer,
      @NonNull ChatBackpackIndicatorView giftIndicator, @NonNull ProgressBar giftLoading,
      @NonNull GiftSendView giftSendView, @NonNull ViewPager giftViewPager,
      @NonNull TextView menuSendGift, @NonNull ImageView sendArrow,
      @NonNull ConstraintLayout sendBorder, @NonNull ConstraintLayout sendBorderLeft,
      @NonNull ConstraintLayout sendBorderRight, @NonNull TextView sendCount,
      @NonNull ProgressBar sendingView, @NonNull TextView txtCharge) {
    this.rootView = rootView;
    this.backpackEmpty = backpackEmpty;
    this.bottom = bottom;
    this.coins = coins;
    this.coins2 = coins2;
    this.countBg = countBg;
    this.giftContainer = giftContainer;
    this.giftIndicator = giftIndicator;
    this.giftLoading = giftLoading;
    this.giftSendView = giftSendView;
    this.giftViewPager = giftViewPager;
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

  /**
   * Passes a null parent and false, so the root gets no layout params from any parent and is not
   * attached anywhere.
   */
  @NonNull
  public static TpGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; a non-null parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_tp_gift, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView, so the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and id is updated before each lookup so a
      // break reports the view that was not found.
      id = R.id.backpackEmpty;
      TextView backpackEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backpackEmpty == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coins2;
      TextView coins2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coins2 == null) {
        break missingId;
      }

      id = R.id.countBg;
      // No cast is needed here because the field is a plain View; a view with this id of any type
      // is accepted.
      View countBg = ViewBindings.findChildViewById(rootView, id);
      if (countBg == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      ConstraintLayout giftContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.giftIndicator;
      // Casts to custom view classes throw ClassCastException if the layout declares another type
      // under the same id.
      ChatBackpackIndicatorView giftIndicator = (ChatBackpackIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (giftIndicator == null) {
        break missingId;
      }

      id = R.id.giftLoading;
      ProgressBar giftLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (giftLoading == null) {
        break missingId;
      }

      id = R.id.giftSendView;
      GiftSendView giftSendView = (GiftSendView) ViewBindings.findChildViewById(rootView, id);
      if (giftSendView == null) {
        break missingId;
      }

      // Example: if giftViewPager and txtCharge are both absent, the break below leaves id at
      // R.id.giftViewPager; the eight later lookups never run, so only giftViewPager is named.
      id = R.id.giftViewPager;
      ViewPager giftViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.menuSendGift;
      TextView menuSendGift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuSendGift == null) {
        break missingId;
      }

      id = R.id.sendArrow;
      ImageView sendArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendArrow == null) {
        break missingId;
      }

      id = R.id.sendBorder;
      ConstraintLayout sendBorder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendBorder == null) {
        break missingId;
      }

      id = R.id.sendBorderLeft;
      ConstraintLayout sendBorderLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendBorderLeft == null) {
        break missingId;
      }

      id = R.id.sendBorderRight;
      ConstraintLayout sendBorderRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendBorderRight == null) {
        break missingId;
      }

      id = R.id.sendCount;
      TextView sendCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendCount == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ProgressBar sendingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.txtCharge;
      TextView txtCharge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCharge == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new TpGiftBinding((ConstraintLayout) rootView, backpackEmpty, bottom, coins, coins2,
          countBg, giftContainer, giftIndicator, giftLoading, giftSendView, giftViewPager,
          menuSendGift, sendArrow, sendBorder, sendBorderLeft, sendBorderRight, sendCount,
          sendingView, txtCharge);
    }
    // getResourceName converts the id to its full name in package:type/entry form, so the
    // exception message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
