/*
 * Binds the explore_top_normal_view_holder layout: a ConstraintLayout root holding three
 * ImageViews (bg, free, icon) and two TextViews (itemContent, itemText). inflate builds the tree
 * and hands it to bind. bind resolves each child by id under the root and creates the holder only
 * when all five are present. The static inflate and bind methods are the entry points; the public
 * constructor stores whatever views it is given without checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.explore_top_normal_view_holder, a layout with a ConstraintLayout root, and its 5 required views.
 */
public final class ExploreTopNormalViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView free;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemText;

  public ExploreTopNormalViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg, @NonNull ImageView free, @NonNull ImageView icon, @NonNull TextView itemContent, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.bg = bg;
    this.free = free;
    this.icon = icon;
    this.itemContent = itemContent;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreTopNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreTopNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root itself, and a given parent only
    // supplies layout params. When attachToParent is true the root is added by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.explore_top_normal_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreTopNormalViewHolderBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Lookups run bg, free, icon, itemContent, itemText. Each sets id first, so a break leaves id
    // at the missing view and skips the remaining lookups.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.free;
      ImageView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ExploreTopNormalViewHolderBinding((ConstraintLayout) rootView, bg, free, icon, itemContent, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
