/*
 * Binds the rank fragment layout, holding a TabLayout, a ViewPager, a nested ConstraintLayout, an
 * ImageView and four plain views in final fields beside the ConstraintLayout root. inflate creates
 * the tree detached, adds it to the parent only when attachToParent is true, and calls bind, which
 * resolves the eight children in field order. The binding only exposes childTab and viewPager;
 * linking the two is left to whatever code uses it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, as are line, tabEndBg and tabStartBg, so any view class under these IDs is
   * accepted; only a null result stops bind.
   */
  @NonNull
  public final View autoColor;

  /**
   * Material TabLayout, so this binding depends on the Material components library being present.
   */
  @NonNull
  public final TabLayout childTab;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ConstraintLayout layTab;

  @NonNull
  public final View line;

  @NonNull
  public final View tabEndBg;

  @NonNull
  public final View tabStartBg;

  @NonNull
  public final ViewPager viewPager;

  public FragmentRankBinding(@NonNull ConstraintLayout rootView, @NonNull View autoColor,
      @NonNull TabLayout childTab, @NonNull ImageView fitsSys, @NonNull ConstraintLayout layTab,
      @NonNull View line, @NonNull View tabEndBg, @NonNull View tabStartBg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.autoColor = autoColor;
    this.childTab = childTab;
    this.fitsSys = fitsSys;
    this.layTab = layTab;
    this.line = line;
    this.tabEndBg = tabEndBg;
    this.tabStartBg = tabStartBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects; attaching with a
    // null parent would throw at addView.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    int id;
    // If autoColor and childTab are found but fitsSys is absent, id ends as R.id.fitsSys and the
    // five later lookups are skipped.
    missingId: {
      id = R.id.autoColor;
      View autoColor = ViewBindings.findChildViewById(rootView, id);
      if (autoColor == null) {
        break missingId;
      }

      id = R.id.childTab;
      TabLayout childTab = ViewBindings.findChildViewById(rootView, id);
      if (childTab == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.layTab;
      // Every lookup starts from rootView, so a view nested at any depth below it is still found
      // by its ID alone.
      ConstraintLayout layTab = ViewBindings.findChildViewById(rootView, id);
      if (layTab == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabEndBg;
      View tabEndBg = ViewBindings.findChildViewById(rootView, id);
      if (tabEndBg == null) {
        break missingId;
      }

      id = R.id.tabStartBg;
      View tabStartBg = ViewBindings.findChildViewById(rootView, id);
      if (tabStartBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the androidx ViewPager class; a view of another class under this ID makes the
      // implicit cast throw ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all eight children were
      // found.
      return new FragmentRankBinding((ConstraintLayout) rootView, autoColor, childTab, fitsSys,
          layTab, line, tabEndBg, tabStartBg, viewPager);
    }
    // The thrown message carries the resource entry name, such as <package>:id/viewPager, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
