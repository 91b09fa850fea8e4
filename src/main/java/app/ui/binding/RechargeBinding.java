/*
 * Binds a recharge screen: a ConstraintLayout root that contains a toolbar, a banner ViewPager
 * with its indicator, a NestedScrollView, a RecyclerView, a pay view, a tip layout, several
 * TextViews and a gift window view. inflate produces the tree, and bind resolves all fourteen
 * child ids in a fixed sequence. It builds the binding only when each one is present. Several
 * fields use custom view classes, so each found view must really be of the declared type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.main.wallet.recharge.HyGiftWindowView;
import zyx.unico.sdk.main.wallet.widgets.RechargePayView;
import zyx.unico.sdk.main.wallet.widgets.RechargeTipLayout;
import zyx.unico.sdk.widgets.AppToolbar;
import zyx.unico.sdk.widgets.banner.IndicatorView;

/**
 * 充值
 */
@SuppressWarnings("all")
public final class RechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appBar;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final HyGiftWindowView hyGiftWindowView;

  @NonNull
  public final IndicatorView indicator;

  /**
   * rechargeBgView is typed as a plain View, so a view of any class carrying that id satisfies the
   * lookup.
   */
  @NonNull
  public final View rechargeBgView;

  @NonNull
  public final RechargePayView rechargePayView;

  @NonNull
  public final RecyclerView rechargeRecyclerView;

  @NonNull
  public final RechargeTipLayout rechargeTipLayout;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sweetBeans;

  @NonNull
  public final TextView sweetBeansLeft;

  public RechargeBinding(@NonNull ConstraintLayout rootView, @NonNull AppToolbar appBar,
      @NonNull ConstraintLayout bannerLayout, @NonNull ViewPager bannerViewPager,
      @NonNull TextView detailButton, @NonNull HyGiftWindowView hyGiftWindowView,
      @NonNull IndicatorView indicator, @NonNull View rechargeBgView,
      @NonNull RechargePayView rechargePayView, @NonNull RecyclerView rechargeRecyclerView,
      @NonNull RechargeTipLayout rechargeTipLayout, @NonNull TextView rechargeTips,
      @NonNull NestedScrollView scrollView, @NonNull TextView sweetBeans,
      @NonNull TextView sweetBeansLeft) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerLayout = bannerLayout;
    this.bannerViewPager = bannerViewPager;
    this.detailButton = detailButton;
    this.hyGiftWindowView = hyGiftWindowView;
    this.indicator = indicator;
    this.rechargeBgView = rechargeBgView;
    this.rechargePayView = rechargePayView;
    this.rechargeRecyclerView = rechargeRecyclerView;
    this.rechargeTipLayout = rechargeTipLayout;
    this.rechargeTips = rechargeTips;
    this.scrollView = scrollView;
    this.sweetBeans = sweetBeans;
    this.sweetBeansLeft = sweetBeansLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the tree without a parent and without attaching it. Callers of this overload
    // must add getRoot to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent, if given, only supplies layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_recharge_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.appBar;
      // Each lookup assigns a generic result to a concrete type. A view that has this id but
      // another class therefore throws ClassCastException on this line rather than breaking out.
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.detailButton;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.hyGiftWindowView;
      // hyGiftWindowView, rechargePayView and rechargeTipLayout are custom views, and bind treats
      // them as required like the rest. A view whose visibility is gone still counts as present;
      // only an id absent from the tree breaks out.
      HyGiftWindowView hyGiftWindowView = ViewBindings.findChildViewById(rootView, id);
      if (hyGiftWindowView == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rechargeBgView;
      View rechargeBgView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBgView == null) {
        break missingId;
      }

      id = R.id.rechargePayView;
      RechargePayView rechargePayView = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayView == null) {
        break missingId;
      }

      id = R.id.rechargeRecyclerView;
      RecyclerView rechargeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerView == null) {
        break missingId;
      }

      id = R.id.rechargeTipLayout;
      RechargeTipLayout rechargeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTipLayout == null) {
        break missingId;
      }

      id = R.id.rechargeTips;
      TextView rechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTips == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView is resolved from the root like every other field, independent of which views it
      // wraps.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sweetBeans;
      TextView sweetBeans = ViewBindings.findChildViewById(rootView, id);
      if (sweetBeans == null) {
        break missingId;
      }

      id = R.id.sweetBeansLeft;
      TextView sweetBeansLeft = ViewBindings.findChildViewById(rootView, id);
      if (sweetBeansLeft == null) {
        break missingId;
      }

      // This is built only after every lookup above returned non-null. The root itself must be a
      // ConstraintLayout for the cast to succeed.
      return new RechargeBinding((ConstraintLayout) rootView, appBar, bannerLayout, bannerViewPager,
          detailButton, hyGiftWindowView, indicator, rechargeBgView, rechargePayView,
          rechargeRecyclerView, rechargeTipLayout, rechargeTips, scrollView, sweetBeans,
          sweetBeansLeft);
    }
    // Because id is overwritten before each lookup, it still names the failing one here. For
    // example, if only sweetBeansLeft is missing, thirteen lookups succeed and the message names
    // sweetBeansLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
