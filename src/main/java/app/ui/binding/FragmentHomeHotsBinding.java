/*
 * Binds a home fragment layout with an AppBarLayout, a CollapsingToolbarLayout, a TabLayout and a
 * ViewPager2, plus five ImageViews (`filter`, `fitsSys`, `rank`, `search`, `testIcon`) and two
 * custom views of types BoyNewcomerFloatLayout and ExposureCardView. `bind` resolves thirteen
 * child ids in field order and throws for the first one absent. `inflate` only builds the tree and
 * delegates to `bind`. Every field is final and non-null, so a returned binding needs no further
 * checks.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.boynewtask1.BoyNewcomerFloatLayout;
import zyx.unico.sdk.main.home.widgets.ExposureCardView;

public final class FragmentHomeHotsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BoyNewcomerFloatLayout boyNewTaskView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ExposureCardView exposureView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ImageView fitsSys;

  /**
   * Typed as plain View, so any view class under `layTop` satisfies the lookup.
   */
  @NonNull
  public final View layTop;

  @NonNull
  public final FrameLayout makeView;

  @NonNull
  public final ImageView rank;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ImageView testIcon;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters must stay in field order. Five of them are ImageView, so a swapped pair would
   * compile and bind the wrong views without any error.
   */
  public FragmentHomeHotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BoyNewcomerFloatLayout boyNewTaskView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ExposureCardView exposureView, @NonNull ImageView filter,
      @NonNull ImageView fitsSys, @NonNull View layTop, @NonNull FrameLayout makeView,
      @NonNull ImageView rank, @NonNull ImageView search, @NonNull TabLayout tab,
      @NonNull ImageView testIcon, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.boyNewTaskView = boyNewTaskView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.exposureView = exposureView;
    this.filter = filter;
    this.fitsSys = fitsSys;
    this.layTop = layTop;
    this.makeView = makeView;
    this.rank = rank;
    this.search = search;
    this.tab = tab;
    this.testIcon = testIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps `root` as the layout's own root; `attachToParent` true with a
    // null `parent` throws at `addView`.
    View root = inflater.inflate(R.layout.fragment_home_hots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHotsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.boyNewTaskView;
      // The generic lookup casts to BoyNewcomerFloatLayout at this assignment, so a view of
      // another class under `boyNewTaskView` throws ClassCastException instead of failing the null
      // check.
      BoyNewcomerFloatLayout boyNewTaskView = ViewBindings.findChildViewById(rootView, id);
      if (boyNewTaskView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // Every lookup starts again from `rootView`, so lookup order does not depend on how views
      // nest in the layout; it only decides which id is reported when several are missing.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.exposureView;
      ExposureCardView exposureView = ViewBindings.findChildViewById(rootView, id);
      if (exposureView == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.layTop;
      View layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.makeView;
      FrameLayout makeView = ViewBindings.findChildViewById(rootView, id);
      if (makeView == null) {
        break missingId;
      }

      id = R.id.rank;
      ImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.testIcon;
      ImageView testIcon = ViewBindings.findChildViewById(rootView, id);
      if (testIcon == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // `rootView` is cast here rather than earlier, so the ClassCastException for a root that is
      // not a ConstraintLayout only comes after all thirteen lookups succeed.
      return new FragmentHomeHotsBinding((ConstraintLayout) rootView, appBarLayout, boyNewTaskView,
          collapsingToolbarLayout, exposureView, filter, fitsSys, layTop, makeView, rank, search,
          tab, testIcon, viewPager);
    }
    // For example, if `search` is absent, the first nine lookups pass and `id` was last set to
    // `R.id.search`, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
