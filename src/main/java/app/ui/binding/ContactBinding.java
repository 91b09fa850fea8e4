/*
 * Gives typed access to the activity_contact layout: its ConstraintLayout root, a back ImageView,
 * a TabLayout and a ViewPager. The inflate overloads build the tree and route it through bind.
 * bind finds each view by id below the root and fails with a NullPointerException naming the first
 * one absent. Nothing here connects tab and viewPager; the class only holds the references.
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

/**
 * Binds R.layout.activity_contact, a layout with a ConstraintLayout root, and its 3 required views.
 */
public final class ContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContactTopBack;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  public ContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgContactTopBack, @NonNull TabLayout tab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgContactTopBack = imgContactTopBack;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A supplied parent only
    // provides its layout params. With attachToParent true the root is then added to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // id is set before every lookup, so after a break it is the id that failed. The order is
    // imgContactTopBack, tab, viewPager.
    missingId: {
      id = R.id.imgContactTopBack;
      ImageView imgContactTopBack = ViewBindings.findChildViewById(rootView, id);
      if (imgContactTopBack == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ContactBinding((ConstraintLayout) rootView, imgContactTopBack, tab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
