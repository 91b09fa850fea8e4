/*
 * Inflates the exchange screen layout and exposes its root and eight child views, including a
 * RecyclerView and an AppToolbar, as typed fields. The one-argument inflate delegates to the
 * three-argument form, which inflates detached, attaches only on request, and then calls bind.
 * bind resolves each id in turn, so the binding either has every field set or is never built.
 * Callers that already have an inflated view can call bind directly instead of inflate.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class ExchangeActivityBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView charm;

  @NonNull
  public final ImageView charmBg;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final TextView exchangeButton;

  @NonNull
  public final TextView exchangeScale;

  @NonNull
  public final RecyclerView productListView;

  @NonNull
  public final AppToolbar toolbar;

  public ExchangeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTitle, @NonNull TextView charm, @NonNull ImageView charmBg,
      @NonNull TextView detailButton, @NonNull TextView exchangeButton,
      @NonNull TextView exchangeScale, @NonNull RecyclerView productListView,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.balanceTitle = balanceTitle;
    this.charm = charm;
    this.charmBg = charmBg;
    this.detailButton = detailButton;
    this.exchangeButton = exchangeButton;
    this.exchangeScale = exchangeScale;
    this.productListView = productListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching under the caller's control
    // while still giving parent the chance to supply layout params; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The ids are tried in the listed order, from balanceTitle to toolbar. If charm and toolbar
    // were both absent, the exception would name charm, because the block exits at the first null.
    missingId: {
      id = R.id.balanceTitle;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.charm;
      TextView charm = ViewBindings.findChildViewById(rootView, id);
      if (charm == null) {
        break missingId;
      }

      id = R.id.charmBg;
      ImageView charmBg = ViewBindings.findChildViewById(rootView, id);
      if (charmBg == null) {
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

      id = R.id.exchangeScale;
      TextView exchangeScale = ViewBindings.findChildViewById(rootView, id);
      if (exchangeScale == null) {
        break missingId;
      }

      id = R.id.productListView;
      RecyclerView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all eight children were found.
      return new ExchangeActivityBinding((ConstraintLayout) rootView, balanceTitle, charm, charmBg,
          detailButton, exchangeButton, exchangeScale, productListView, toolbar);
    }
    // Only a break reaches this point, and the id left in the variable is the one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
