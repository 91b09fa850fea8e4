/*
 * Holds typed references to the thirteen child views of the activity_belsabex_home layout and to
 * its ConstraintLayout root, so callers can use fields instead of repeated id lookups. Either
 * inflate builds the view tree and passes it to bind, or a caller calls bind directly on a tree
 * that is already inflated. bind resolves each child in a fixed order. It then either returns an
 * instance whose fields are all non-null or throws, so a partly filled binding never comes out of
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.widgets.AppToolbar;

public final class ActivityBelsabexHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a tree with any other root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appBar;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout cpLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rewardLayout;

  @NonNull
  public final ImageView ruleContent;

  @NonNull
  public final ImageView ruleTitle;

  @NonNull
  public final ConstraintLayout ruleView;

  @NonNull
  public final ImageView tab1;

  @NonNull
  public final ImageView tab2;

  @NonNull
  public final ImageView tabLayout;

  @NonNull
  public final ImageView topBackground;

  /**
   * Stores the views exactly as given and checks none of them; the guarantee that no field is null
   * comes only from bind.
   */
  public ActivityBelsabexHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appBar, @NonNull ConstraintLayout containerLayout,
      @NonNull FrameLayout cpLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout rewardLayout,
      @NonNull ImageView ruleContent, @NonNull ImageView ruleTitle,
      @NonNull ConstraintLayout ruleView, @NonNull ImageView tab1, @NonNull ImageView tab2,
      @NonNull ImageView tabLayout, @NonNull ImageView topBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerLayout = containerLayout;
    this.cpLayout = cpLayout;
    this.itemLayout = itemLayout;
    this.refreshLayout = refreshLayout;
    this.rewardLayout = rewardLayout;
    this.ruleContent = ruleContent;
    this.ruleTitle = ruleTitle;
    this.ruleView = ruleView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLayout = tabLayout;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the root gets no layout
   * params from a container and stays detached.
   */
  @NonNull
  public static ActivityBelsabexHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelsabexHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent, when given, only supplies layout params for
    // the root; attaching is done separately below so that bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_belsabex_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelsabexHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A missing child breaks out of this labeled block with id still holding that child's resource
    // id, which skips the return; the order of lookups decides which id is reported, e.g. if tab1
    // and tab2 are both absent, only tab1 is named.
    missingId: {
      id = R.id.appBar;
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cpLayout;
      FrameLayout cpLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      FrameLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.ruleContent;
      ImageView ruleContent = ViewBindings.findChildViewById(rootView, id);
      if (ruleContent == null) {
        break missingId;
      }

      id = R.id.ruleTitle;
      ImageView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.ruleView;
      ConstraintLayout ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.tab1;
      ImageView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ImageView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ImageView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBackground;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      return new ActivityBelsabexHomeBinding((ConstraintLayout) rootView, appBar, containerLayout,
          cpLayout, itemLayout, refreshLayout, rewardLayout, ruleContent, ruleTitle, ruleView, tab1,
          tab2, tabLayout, topBackground);
    }
    // getResourceName turns the numeric id into a package:type/name string; e.g. a layout lacking
    // cpLayout finds appBar and containerLayout, stops at cpLayout, and throws
    // NullPointerException with a message ending in id/cpLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
