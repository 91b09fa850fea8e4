/*
 * Binds a TabLayout and a ScrollableViewPager from a layout that inflate attaches straight into
 * the caller's parent, and keeps that parent as the root view. bind checks the tab first and the
 * pager second, then throws with the resource name of whichever is absent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.home.tools.ScrollableViewPager;

public final class HdDetailRankBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ScrollableViewPager viewPager;

  public HdDetailRankBinding(@NonNull View rootView, @NonNull TabLayout tab,
      @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HdDetailRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, which is why bind searches parent rather than
    // a returned root.
    inflater.inflate(R.layout.layout_gq_hd_detail_rank, parent);
    return bind(parent);
  }

  @NonNull
  public static HdDetailRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The field tab is bound from the id tab, so renaming the layout id breaks this
      // lookup.
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both views were found under the same root, but nothing in this binding links the tabs to
      // the pager, so any pairing between them is left to the caller.
      return new HdDetailRankBinding(rootView, tab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
