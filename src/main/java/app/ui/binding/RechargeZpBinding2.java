/*
 * Binds recharge_zp_layout, whose views merge into a parent supplied by the caller: two
 * RechargeZPButton controls, two progress bars, a text view and twelve RechargeZPView cells.
 * inflate merges the layout into parent, then bind resolves all seventeen IDs under that parent in
 * a fixed order and stops at the first one missing. The resulting holder uses the parent as its
 * root, so the caller owns the container and any other children in it. Fields are final and named
 * after the view IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.wallet.recharge.luckydraw.RechargeZPButton;
import zyx.unico.sdk.main.wallet.recharge.luckydraw.RechargeZPView;

/**
 * Binds R.layout.recharge_zp_layout, a <merge> layout inflated into its parent, and its 17 required views.
 */
public final class RechargeZpBinding2 implements ViewBinding {
  /**
   * The parent passed to inflate or bind, not a view created by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RechargeZPButton button1;

  @NonNull
  public final RechargeZPButton button2;

  @NonNull
  public final ProgressBar loading1;

  @NonNull
  public final ProgressBar loading2;

  @NonNull
  public final TextView text2;

  /**
   * The twelve RechargeZPView fields are filled one by one from IDs view1 to view12. Adding
   * another cell means adding a new ID, field, constructor parameter and lookup.
   */
  @NonNull
  public final RechargeZPView view1;

  @NonNull
  public final RechargeZPView view2;

  @NonNull
  public final RechargeZPView view3;

  @NonNull
  public final RechargeZPView view4;

  @NonNull
  public final RechargeZPView view5;

  @NonNull
  public final RechargeZPView view6;

  @NonNull
  public final RechargeZPView view7;

  @NonNull
  public final RechargeZPView view8;

  @NonNull
  public final RechargeZPView view9;

  @NonNull
  public final RechargeZPView view10;

  @NonNull
  public final RechargeZPView view11;

  @NonNull
  public final RechargeZPView view12;

  /**
   * Arguments are positional and many share a type, so swapping two RechargeZPView arguments still
   * compiles but binds the wrong cells. bind passes them in field order.
   */
  public RechargeZpBinding2(@NonNull View rootView, @NonNull RechargeZPButton button1, @NonNull RechargeZPButton button2, @NonNull ProgressBar loading1, @NonNull ProgressBar loading2, @NonNull TextView text2, @NonNull RechargeZPView view1, @NonNull RechargeZPView view2, @NonNull RechargeZPView view3, @NonNull RechargeZPView view4, @NonNull RechargeZPView view5, @NonNull RechargeZPView view6, @NonNull RechargeZPView view7, @NonNull RechargeZPView view8, @NonNull RechargeZPView view9, @NonNull RechargeZPView view10, @NonNull RechargeZPView view11, @NonNull RechargeZPView view12) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.text2 = text2;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeZpBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws with the argument name when parent is null, since a merge layout has nothing else to
    // attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which serves as the root.
    inflater.inflate(R.layout.recharge_zp_layout, parent);
    // bind runs on parent, so a view that was already in parent with the same ID before this
    // inflation could be found instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static RechargeZpBinding2 bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Each step sets id before its lookup, so when the block is left early, id still holds the ID
    // that was not found. getResourceName then turns that ID into the readable name used in the
    // message.
    missingId: {
      id = R.id.button1;
      RechargeZPButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      RechargeZPButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.loading1;
      ProgressBar loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      ProgressBar loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Cell lookups go from view1 to view12. A gap at, for example, view5 reports view5 even if
      // later cells are also absent.
      id = R.id.view1;
      RechargeZPView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RechargeZPView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      RechargeZPView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      RechargeZPView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      RechargeZPView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      RechargeZPView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      RechargeZPView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      RechargeZPView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      RechargeZPView view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view10;
      RechargeZPView view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      RechargeZPView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      RechargeZPView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views, and rootView is passed
      // through without a cast.
      return new RechargeZpBinding2(rootView, button1, button2, loading1, loading2, text2, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12);
    }
    // The name has the form package:type/entry, ending for example in id/button2 when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
