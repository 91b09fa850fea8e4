/*
 * Gives typed access to the views of the activity_prinolia_layout screen: a toolbar, two
 * RecyclerViews, two TextViews, an ImageView and a ProgressBar. inflate creates the tree detached,
 * optionally attaches it, and calls bind. bind looks up each child in a fixed order, breaks out on
 * the first id not found and throws naming it. Once all seven views are found, the root is cast to
 * ConstraintLayout and passed with them to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class PrinoLiaActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final TextView prinoLiaSetting;

  @NonNull
  public final ImageView goRechargeButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppToolbar appToolBar;

  @NonNull
  public final RecyclerView topRecyclerView;

  /**
   * Parameter order differs from field order: appToolBar comes second, right after rootView.
   * Positional callers must follow this order.
   */
  public PrinoLiaActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appToolBar, @NonNull RecyclerView contentRecyclerView,
      @NonNull TextView emptyLayout, @NonNull TextView prinoLiaSetting,
      @NonNull ImageView goRechargeButton, @NonNull ProgressBar loading,
      @NonNull RecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.emptyLayout = emptyLayout;
    this.prinoLiaSetting = prinoLiaSetting;
    this.goRechargeButton = goRechargeButton;
    this.loading = loading;
    this.appToolBar = appToolBar;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoLiaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinoLiaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to inflate only for layout params; attaching is done separately, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_prinolia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinoLiaActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The appToolBar field is bound from the view whose id is appToolBar, not appToolBar.
      id = R.id.appToolBar;
      AppToolbar appToolBar = ViewBindings.findChildViewById(rootView, id);
      if (appToolBar == null) {
        // Breaking out skips every later lookup, so only the first missing view in this order is
        // reported even when several are absent.
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.prinoLiaSetting;
      TextView prinoLiaSetting = ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaSetting == null) {
        break missingId;
      }

      id = R.id.goRechargeButton;
      ImageView goRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (goRechargeButton == null) {
        break missingId;
      }

      // The loading field uses the id loading from the io.rong.imkit R class; the layout
      // must declare that id on a ProgressBar.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.topRecyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup has passed, so a root of another
      // type throws ClassCastException instead of the missing-view error; appToolBar goes second,
      // as the constructor expects.
      return new PrinoLiaActivityBinding((ConstraintLayout) rootView, appToolBar,
          contentRecyclerView, emptyLayout, prinoLiaSetting, goRechargeButton, loading,
          topRecyclerView);
    }
    // For example, if goRechargeButton is absent, id holds R.id.goRechargeButton, and the message
    // ends with its name in package:id/goRechargeButton form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
