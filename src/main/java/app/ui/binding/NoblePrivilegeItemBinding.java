/*
 * Binds the noble_privilege_item layout, whose root is a ConstraintLayout, to three child fields:
 * tabContent, tabIcon and tabTitle. inflate builds the layout detached, adds it to parent only
 * when asked, and hands it to bind. bind looks the children up in a fixed order and either returns
 * a complete binding or throws a NullPointerException that names the first missing ID.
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

public final class NoblePrivilegeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * tabContent and tabTitle are both TextViews; they are told apart only by their IDs.
   */
  @NonNull
  public final TextView tabContent;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  public NoblePrivilegeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabContent, @NonNull ImageView tabIcon, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabContent = tabContent;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoblePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent gives layout params only. The view is added to parent just
    // after, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.noble_privilege_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoblePrivilegeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so that, after a break, it holds the failing ID; if tabIcon
      // is missing, tabContent passes and the message names tabIcon.
      id = R.id.tabContent;
      TextView tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NoblePrivilegeItemBinding((ConstraintLayout) rootView, tabContent, tabIcon,
          tabTitle);
    }
    // Reached only through a break; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
