/*
 * Binds the activity_rank screen layout: two back images, a fitsSys image, a rule label, a
 * TabLayout, a toolbar ConstraintLayout and a ViewPager. The one-argument inflate forwards with a
 * null parent and false. The full inflate inflates the layout detached and may add the root to the
 * parent. Both paths finish in bind, which resolves all seven children before constructing the
 * instance.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backEmpty;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final TextView rule;

  /**
   * TabLayout and ViewPager are bound independently, and nothing in this class links them, so any
   * pairing of tabs to pages is left to the code that uses this binding.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ViewPager viewPager;

  public RankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backEmpty, @NonNull ImageView fitsSys, @NonNull TextView rule,
      @NonNull TabLayout tab, @NonNull ConstraintLayout toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.backEmpty = backEmpty;
    this.fitsSys = fitsSys;
    this.rule = rule;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The literal false means the inflater returns the inflated layout root rather than the
    // parent, which is the view bind must receive. Attaching happens afterwards, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The seven checks run in the order back, backEmpty, fitsSys, rule, tab, toolbar, viewPager.
    // For a layout missing only tab, four lookups succeed and the fifth breaks out with id set to
    // R.id.tab.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backEmpty;
      ImageView backEmpty = ViewBindings.findChildViewById(rootView, id);
      if (backEmpty == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new RankBinding((ConstraintLayout) rootView, back, backEmpty, fitsSys, rule, tab,
          toolbar, viewPager);
    }
    // id still holds the failing lookup's value, because it is assigned before each search and
    // declared outside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
