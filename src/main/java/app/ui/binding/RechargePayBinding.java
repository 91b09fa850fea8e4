/*
 * Binds the recharge payment panel. inflate adds the layout's views into a required parent, and
 * bind looks up nine children beneath it, storing them with the parent as rootView. The two
 * payment buttons and priceContentView are kept as plain View, so callers get only View methods on
 * them, while the checkbox, the text fields and the two ConstraintLayouts are typed. bind walks
 * the ids in a fixed order and throws a NullPointerException naming the first one missing, so a
 * returned binding has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Based on R.layout.rechage_pay_view. */
public final class RechargePayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Held as View, so this lookup succeeds whatever widget class carries the id; wechatPayButton is
   * held the same way.
   */
  @NonNull
  public final View aliPayButton;

  /**
   * constraint and constraintLayout are two separate ConstraintLayouts with distinct ids, and
   * neither of them is the root.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView douCount;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final View priceContentView;

  @NonNull
  public final CheckBox rechargeAgreementCheckbox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View wechatPayButton;

  public RechargePayBinding(@NonNull View rootView, @NonNull View aliPayButton,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView douCount, @NonNull TextView payPrice, @NonNull View priceContentView,
      @NonNull CheckBox rechargeAgreementCheckbox, @NonNull TextView titleView,
      @NonNull View wechatPayButton) {
    this.rootView = rootView;
    this.aliPayButton = aliPayButton;
    this.constraint = constraint;
    this.constraintLayout = constraintLayout;
    this.douCount = douCount;
    this.payPrice = payPrice;
    this.priceContentView = priceContentView;
    this.rechargeAgreementCheckbox = rechargeAgreementCheckbox;
    this.titleView = titleView;
    this.wechatPayButton = wechatPayButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and parent then serves as both lookup root and rootView.
    inflater.inflate(R.layout.rechage_pay_view, parent);
    return RechargePayBinding.bind(parent);
  }

  @NonNull
  public static RechargePayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aliPayButton;
      View aliPayButton = ViewBindings.findChildViewById(rootView, id);
      if (aliPayButton == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.douCount;
      TextView douCount = ViewBindings.findChildViewById(rootView, id);
      if (douCount == null) {
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.priceContentView;
      View priceContentView = ViewBindings.findChildViewById(rootView, id);
      if (priceContentView == null) {
        break missingId;
      }

      id = R.id.rechargeAgreementCheckbox;
      // The result is cast to CheckBox on assignment, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      CheckBox rechargeAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wechatPayButton;
      View wechatPayButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayButton == null) {
        break missingId;
      }

      return new RechargePayBinding(rootView, aliPayButton, constraint, constraintLayout, douCount,
          payPrice, priceContentView, rechargeAgreementCheckbox, titleView, wechatPayButton);
    }
    // With aliPayButton present but constraint missing, id is R.id.constraint here and the seven
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
