/*
 * Inflates the recharge draw screen and exposes its root and ten child views, among them two
 * custom layouts from the recharge draw package, a NestedScrollView and an AppToolbar. The
 * no-parent inflate delegates to the three-argument form, which inflates detached, attaches only
 * on request and calls bind. bind tries the ten ids in a fixed order and builds the binding only
 * when every one resolves. Otherwise it throws an exception that names the first id that failed.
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
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.wallet.recharge.luckydraw.RechargeZPLayout;
import zyx.unico.sdk.main.wallet.recharge.luckydraw.RechargeZPRecordLayout;
import zyx.unico.sdk.widgets.AppToolbar;

public final class RechargeZpActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout rechargeLayout;

  @NonNull
  public final RechargeZPRecordLayout recordLayout;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RechargeZPLayout zpLayout;

  public RechargeZpActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull ConstraintLayout rechargeLayout,
      @NonNull RechargeZPRecordLayout recordLayout, @NonNull TextView recordTitle,
      @NonNull NestedScrollView scrollView, @NonNull ImageView tipImage,
      @NonNull AppToolbar toolbar, @NonNull ImageView topImage,
      @NonNull RechargeZPLayout zpLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.rechargeLayout = rechargeLayout;
    this.recordLayout = recordLayout;
    this.recordTitle = recordTitle;
    this.scrollView = scrollView;
    this.tipImage = tipImage;
    this.toolbar = toolbar;
    this.topImage = topImage;
    this.zpLayout = zpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeZpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for placing the root in a
    // window or view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeZpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; parent only contributes layout params, and the addView call
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge_zp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeZpActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The ten lookups run from line1 to zpLayout, and the block exits on the first null; if
    // tipImage and zpLayout were both absent, only tipImage would be reported.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      ConstraintLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      RechargeZPRecordLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordTitle;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tipImage;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.zpLayout;
      RechargeZPLayout zpLayout = ViewBindings.findChildViewById(rootView, id);
      if (zpLayout == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new RechargeZpActivityBinding((ConstraintLayout) rootView, line1, line2, rechargeLayout,
          recordLayout, recordTitle, scrollView, tipImage, toolbar, topImage, zpLayout);
    }
    // id is the value set just before the lookup that failed, turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
