/*
 * Binds R.layout.noble_bag_layout, a ConstraintLayout screen with a background view, a
 * ZennoRaTopView, a TabLayout, an AppToolbar and a ViewPager. Unlike the item bindings, it also
 * offers a one-argument inflate that builds the layout with no parent. Both paths end in bind,
 * which resolves the five children in order and throws with the resource name of the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.noble.widgets.ZennoRaTopView;
import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Holds R.layout.noble_bag_layout. backgroundView is bound to R.id.bagBackgroundView and viewpager
 * to R.id.viewpager.
 */
public final class ZennoRaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ZennoRaTopView zennoRaTopView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  public ZennoRaBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull ZennoRaTopView zennoRaTopView, @NonNull TabLayout tabLayout,
      @NonNull AppToolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.zennoRaTopView = zennoRaTopView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZennoRaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the one combination that never touches parent, so
    // this overload works before any container exists. The root then receives no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZennoRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the next step adds the view, and only when
    // attachToParent is true; a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.noble_bag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZennoRaBinding bind(@NonNull View rootView) {
    // Each lookup first sets id, so the failed id stays in place when a break leaves the block.
    int id;
    missingId: {
      id = R.id.bagBackgroundView;
      // This child is kept as a plain View, so no cast can fail for it.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.zennoRaTopView;
      ZennoRaTopView zennoRaTopView = (ZennoRaTopView) ViewBindings.findChildViewById(rootView, id);
      if (zennoRaTopView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new ZennoRaBinding((ConstraintLayout) rootView, backgroundView, zennoRaTopView,
          tabLayout, toolbar, viewpager);
    }
    // getResourceName maps the numeric id, for example R.id.tabLayout, to its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
