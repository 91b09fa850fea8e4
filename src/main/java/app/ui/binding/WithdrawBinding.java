/*
 * Wraps the activity_withdraw layout with a final field for each of its 29 required child views
 * and for its ConstraintLayout root. Inflation through either inflate overload always ends in
 * bind. bind checks the children one by one in a fixed order and passes them positionally to the
 * 30-parameter constructor. If any child is absent, bind throws before a binding exists. The
 * fields include two EditText inputs, a Guideline and several plain View references, each typed
 * exactly as bind looks it up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * The binding keeps no values of its own. Any amount typed into withdrawMoney, or any status shown
 * in the TextViews, is read and written through these view references.
 */
public final class WithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aliPayBindStatus;

  @NonNull
  public final ConstraintLayout aliPayButton;

  @NonNull
  public final TextView aliPayIcon;

  @NonNull
  public final TextView aliPayRecommendFlag;

  @NonNull
  public final TextView bankCardBindStatus;

  @NonNull
  public final ConstraintLayout bankCardButton;

  @NonNull
  public final TextView bankCardIcon;

  @NonNull
  public final TextView bankCardRecommendFlag;

  @NonNull
  public final TextView charm;

  /**
   * Typed only as View, so any view class at R.id.charmBg is accepted and no subclass methods are
   * available without a cast. coinsBg and withdrawBg follow the same pattern.
   */
  @NonNull
  public final View charmBg;

  @NonNull
  public final TextView charmHint;

  @NonNull
  public final TextView coins;

  @NonNull
  public final View coinsBg;

  @NonNull
  public final TextView coinsHint;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final TextView exchangeButton;

  /**
   * A Guideline is a ConstraintLayout helper view. It is still found and required like any other
   * child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView inputMoneyHint;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is a field, not a call. binding.requestFocus is the EditText found at R.id.requestFocus,
   * and focusing it takes binding.requestFocus.requestFocus().
   */
  @NonNull
  public final EditText requestFocus;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View withdrawBg;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final TextView withdrawMethodHint;

  /**
   * The second EditText in the layout. It is the input field, as opposed to requestFocus, and the
   * binding does not read or validate its text.
   */
  @NonNull
  public final EditText withdrawMoney;

  @NonNull
  public final TextView withdrawValue;

  @NonNull
  public final TextView withdrawValueHint;

  /**
   * The parameter order must match the argument order in bind. Most parameters are TextView, so
   * swapping two of them would still compile but would bind the wrong views.
   */
  public WithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aliPayBindStatus,
      @NonNull ConstraintLayout aliPayButton, @NonNull TextView aliPayIcon,
      @NonNull TextView aliPayRecommendFlag, @NonNull TextView bankCardBindStatus,
      @NonNull ConstraintLayout bankCardButton, @NonNull TextView bankCardIcon,
      @NonNull TextView bankCardRecommendFlag, @NonNull TextView charm, @NonNull View charmBg,
      @NonNull TextView charmHint, @NonNull TextView coins, @NonNull View coinsBg,
      @NonNull TextView coinsHint, @NonNull TextView desc, @NonNull TextView detailButton,
      @NonNull TextView exchangeButton, @NonNull Guideline guideLine,
      @NonNull TextView inputMoneyHint, @NonNull ImageView ivBack, @NonNull EditText requestFocus,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle, @NonNull View withdrawBg,
      @NonNull TextView withdrawButton, @NonNull TextView withdrawMethodHint,
      @NonNull EditText withdrawMoney, @NonNull TextView withdrawValue,
      @NonNull TextView withdrawValueHint) {
    this.rootView = rootView;
    this.aliPayBindStatus = aliPayBindStatus;
    this.aliPayButton = aliPayButton;
    this.aliPayIcon = aliPayIcon;
    this.aliPayRecommendFlag = aliPayRecommendFlag;
    this.bankCardBindStatus = bankCardBindStatus;
    this.bankCardButton = bankCardButton;
    this.bankCardIcon = bankCardIcon;
    this.bankCardRecommendFlag = bankCardRecommendFlag;
    this.charm = charm;
    this.charmBg = charmBg;
    this.charmHint = charmHint;
    this.coins = coins;
    this.coinsBg = coinsBg;
    this.coinsHint = coinsHint;
    this.desc = desc;
    this.detailButton = detailButton;
    this.exchangeButton = exchangeButton;
    this.guideLine = guideLine;
    this.inputMoneyHint = inputMoneyHint;
    this.ivBack = ivBack;
    this.requestFocus = requestFocus;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.withdrawBg = withdrawBg;
    this.withdrawButton = withdrawButton;
    this.withdrawMethodHint = withdrawMethodHint;
    this.withdrawMoney = withdrawMoney;
    this.withdrawValue = withdrawValue;
    this.withdrawValueHint = withdrawValueHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved. The caller receives a
    // detached tree and must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind gets the layout root rather than the parent. It
    // is added afterwards only when asked, and adding it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed. Views
    // later in the sequence are not checked once one is absent.
    missingId: {
      id = R.id.aliPayBindStatus;
      TextView aliPayBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (aliPayBindStatus == null) {
        break missingId;
      }

      id = R.id.aliPayButton;
      ConstraintLayout aliPayButton = ViewBindings.findChildViewById(rootView, id);
      if (aliPayButton == null) {
        break missingId;
      }

      id = R.id.aliPayIcon;
      TextView aliPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (aliPayIcon == null) {
        break missingId;
      }

      id = R.id.aliPayRecommendFlag;
      TextView aliPayRecommendFlag = ViewBindings.findChildViewById(rootView, id);
      if (aliPayRecommendFlag == null) {
        break missingId;
      }

      id = R.id.bankCardBindStatus;
      TextView bankCardBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankCardBindStatus == null) {
        break missingId;
      }

      id = R.id.bankCardButton;
      ConstraintLayout bankCardButton = ViewBindings.findChildViewById(rootView, id);
      if (bankCardButton == null) {
        break missingId;
      }

      id = R.id.bankCardIcon;
      TextView bankCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankCardIcon == null) {
        break missingId;
      }

      id = R.id.bankCardRecommendFlag;
      TextView bankCardRecommendFlag = ViewBindings.findChildViewById(rootView, id);
      if (bankCardRecommendFlag == null) {
        break missingId;
      }

      id = R.id.charm;
      TextView charm = ViewBindings.findChildViewById(rootView, id);
      if (charm == null) {
        break missingId;
      }

      id = R.id.charmBg;
      View charmBg = ViewBindings.findChildViewById(rootView, id);
      if (charmBg == null) {
        break missingId;
      }

      id = R.id.charmHint;
      TextView charmHint = ViewBindings.findChildViewById(rootView, id);
      if (charmHint == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coinsBg;
      View coinsBg = ViewBindings.findChildViewById(rootView, id);
      if (coinsBg == null) {
        break missingId;
      }

      id = R.id.coinsHint;
      TextView coinsHint = ViewBindings.findChildViewById(rootView, id);
      if (coinsHint == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detailButton;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.exchangeButton;
      TextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      // The lookup is typed as Guideline. A different view class at R.id.guideLine would fail with
      // ClassCastException on this assignment, not with the missing-view error.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.inputMoneyHint;
      TextView inputMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (inputMoneyHint == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The lookup is typed as EditText. A view at R.id.requestFocus that is not an EditText fails
      // on assignment instead of being reported as missing.
      id = R.id.requestFocus;
      EditText requestFocus = ViewBindings.findChildViewById(rootView, id);
      if (requestFocus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.withdrawBg;
      View withdrawBg = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBg == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.withdrawMethodHint;
      TextView withdrawMethodHint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMethodHint == null) {
        break missingId;
      }

      id = R.id.withdrawMoney;
      EditText withdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoney == null) {
        break missingId;
      }

      id = R.id.withdrawValue;
      TextView withdrawValue = ViewBindings.findChildViewById(rootView, id);
      if (withdrawValue == null) {
        break missingId;
      }

      id = R.id.withdrawValueHint;
      TextView withdrawValueHint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawValueHint == null) {
        break missingId;
      }

      // This line is reached only after all 29 lookups have succeeded. The root itself is checked
      // only by this cast, which throws ClassCastException for any root that is not a
      // ConstraintLayout.
      return new WithdrawBinding((ConstraintLayout) rootView, aliPayBindStatus, aliPayButton,
          aliPayIcon, aliPayRecommendFlag, bankCardBindStatus, bankCardButton, bankCardIcon,
          bankCardRecommendFlag, charm, charmBg, charmHint, coins, coinsBg, coinsHint, desc,
          detailButton, exchangeButton, guideLine, inputMoneyHint, ivBack, requestFocus, toolbar,
          tvTitle, withdrawBg, withdrawButton, withdrawMethodHint, withdrawMoney, withdrawValue,
          withdrawValueHint);
    }
    // Example: if withdrawMoney is absent, the first 26 lookups succeed and the 27th breaks with
    // id equal to R.id.withdrawMoney. withdrawValue and withdrawValueHint are never looked up. If
    // desc is also absent, only desc is reported, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
