/*
 * Gives typed access to the views of the fragment_dynamic_new layout, which pairs a TabLayout with
 * a ViewPager under a publish area. inflate builds the tree from the layout resource and always
 * finishes through bind. bind looks up seven child ids in field order, stops at the first one
 * absent, and otherwise builds a holder whose public final fields keep those views together with
 * the root. If any id is not found, nothing is built and the missing id is reported by resource
 * name.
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

public final class FragmentDynamicNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView imgDynamicPublish;

  /**
   * Declared as plain View, so any widget type under this id is accepted.
   */
  @NonNull
  public final View layTop;

  /**
   * Found by id below the root, so it is a nested ConstraintLayout, held apart from rootView.
   */
  @NonNull
  public final ConstraintLayout startPublish;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView txtDynamicPublish;

  @NonNull
  public final ViewPager viewPager;

  public FragmentDynamicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fitsSys, @NonNull ImageView imgDynamicPublish, @NonNull View layTop,
      @NonNull ConstraintLayout startPublish, @NonNull TabLayout tab,
      @NonNull TextView txtDynamicPublish, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.imgDynamicPublish = imgDynamicPublish;
    this.layTop = layTop;
    this.startPublish = startPublish;
    this.tab = tab;
    this.txtDynamicPublish = txtDynamicPublish;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params; the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and the first null ends the block. For example, if both tab
    // and viewPager are absent, the break happens at tab, id still holds R.id.tab, and only tab is
    // named in the error.
    missingId: {
      id = R.id.fitsSys;
      // The lookup is generic and casts to the declared type, so a view of another class under
      // this id throws ClassCastException here rather than returning null.
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.imgDynamicPublish;
      ImageView imgDynamicPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPublish == null) {
        break missingId;
      }

      id = R.id.layTop;
      View layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.startPublish;
      ConstraintLayout startPublish = ViewBindings.findChildViewById(rootView, id);
      if (startPublish == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.txtDynamicPublish;
      TextView txtDynamicPublish = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPublish == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast needs a ConstraintLayout at
      // the top of the layout.
      return new FragmentDynamicNewBinding((ConstraintLayout) rootView, fitsSys, imgDynamicPublish,
          layTop, startPublish, tab, txtDynamicPublish, viewPager);
    }
    // getResourceName turns the saved int id into its full name, package, type and entry, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
