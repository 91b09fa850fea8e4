/*
 * Gives typed access to the make_top_view_item layout, whose root is a ConstraintLayout. inflate
 * builds the view and hands it to bind. bind casts the root first, then looks up five child views
 * by ID. It builds the binding only if all five exist; otherwise it throws, naming the first
 * missing ID.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopViewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; both fields are filled from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  /**
   * A separate ConstraintLayout found by ID under the root; it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final View itemViewClick;

  public TopViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView itemContent,
      @NonNull ImageView itemIcon, @NonNull TextView itemText, @NonNull ConstraintLayout itemView,
      @NonNull View itemViewClick) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.itemContent = itemContent;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.itemView = itemView;
    this.itemViewClick = itemViewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters, and the explicit addView
    // below attaches the view when requested.
    View root = inflater.inflate(R.layout.make_top_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopViewItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as the root layout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // The root cast happens before this block, so a root of the wrong type throws
    // ClassCastException before any ID is checked.
    int id;
    missingId: {
      // Lookups run from itemContent to itemViewClick; the first one that fails leaves its ID in
      // id.
      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.itemView;
      ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.itemViewClick;
      View itemViewClick = ViewBindings.findChildViewById(rootView, id);
      if (itemViewClick == null) {
        break missingId;
      }

      // rootLayout is passed twice, so getRoot() and rootLayout return the same view.
      return new TopViewItemBinding(rootLayout, rootLayout, itemContent, itemIcon,
          itemText, itemView, itemViewClick);
    }
    // For example, a missing itemViewClick produces a message ending in package:id/itemViewClick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
