/*
 * Binds the activity_noble_layout view tree to fourteen typed fields: the root ConstraintLayout
 * and thirteen children. The children include nested ConstraintLayouts, a TabLayout, a ViewPager,
 * a RecyclerView and a NobleProgressBar. The usual path to an instance is bind, called directly or
 * after inflate. bind resolves the children one by one in alphabetical id order and fails fast
 * with the name of the first id it cannot find. Fields are final and set once, so the binding
 * keeps the references found at bind time.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.noble.widgets.NobleProgressBar;

public final class NobleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView fitsSys;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nobleExplain;

  @NonNull
  public final NobleProgressBar nobleProgress;

  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final TextView rechargeCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPager viewpager;

  public NobleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull ImageView fitsSys, @NonNull View line,
      @NonNull TextView nobleExplain, @NonNull NobleProgressBar nobleProgress,
      @NonNull TextView rechargeButton, @NonNull TextView rechargeCount,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.fitsSys = fitsSys;
    this.line = line;
    this.nobleExplain = nobleExplain;
    this.nobleProgress = nobleProgress;
    this.rechargeButton = rechargeButton;
    this.rechargeCount = rechargeCount;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static NobleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. When attachToParent is true, parent
    // must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_noble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      // buttonLayout and titleLayout are nested ConstraintLayouts found by id and are distinct
      // from rootView, which the lookup never matches because it only walks the root's children.
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nobleExplain;
      TextView nobleExplain = ViewBindings.findChildViewById(rootView, id);
      if (nobleExplain == null) {
        break missingId;
      }

      id = R.id.nobleProgress;
      NobleProgressBar nobleProgress = ViewBindings.findChildViewById(rootView, id);
      if (nobleProgress == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.rechargeCount;
      TextView rechargeCount = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout and viewpager are only located here. Nothing in this class links them, so
      // pairing tabs with pages is left to the caller.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new NobleLayoutBinding((ConstraintLayout) rootView, backButton, buttonLayout, fitsSys,
          line, nobleExplain, nobleProgress, rechargeButton, rechargeCount, recyclerView, tabLayout,
          title, titleLayout, viewpager);
    }
    // Because the lookups stop at the first null, only one missing id is reported per failure. For
    // example, a missing tabLayout yields a message ending in its package:id/tabLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
