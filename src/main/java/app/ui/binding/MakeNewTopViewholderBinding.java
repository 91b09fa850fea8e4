/*
 * Gives typed, final references to the views of the make_new_top_viewholder layout so callers skip
 * repeated id lookups. inflate builds the layout, may add it to a parent, and passes its root to
 * bind. bind looks up each required child by id in a fixed order, then builds the instance, or
 * throws naming the first id it could not find. Each field is set once in the constructor, so a
 * binding stays tied to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class MakeNewTopViewholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not looked up by id: bind passes the root itself here, so contentLayout and rootView refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final View itemViewClick;

  @NonNull
  public final ImageView vVisitorUnread;

  /**
   * Takes already-resolved views and does no checking, so callers other than bind must pass views
   * from one inflated tree themselves.
   */
  public MakeNewTopViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView itemContent, @NonNull ImageView itemIcon, @NonNull TextView itemText,
      @NonNull ConstraintLayout itemView, @NonNull View itemViewClick,
      @NonNull ImageView vVisitorUnread) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.itemContent = itemContent;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.itemView = itemView;
    this.itemViewClick = itemViewClick;
    this.vVisitorUnread = vVisitorUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that a non-null parent still supplies layout params to the
   * root, then adds the root only when attachToParent is true; passing true with a null parent
   * fails at addView.
   */
  @NonNull
  public static MakeNewTopViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.make_new_top_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast further down throws ClassCastException; with
   * this layout that cast runs only after cardView has been found.
   */
  @NonNull
  public static MakeNewTopViewholderBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId: {
      id = R.id.cardView;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none carries the id, which is what sends control to the shared error path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Casting here rather than looking up an id is why contentLayout never triggers the
      // missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      // The field vVisitorUnread is bound to the id vVisitorUnread.
      id = R.id.vVisitorUnread;
      ImageView vVisitorUnread = ViewBindings.findChildViewById(rootView, id);
      if (vVisitorUnread == null) {
        break missingId;
      }

      return new MakeNewTopViewholderBinding((ConstraintLayout) rootView, cardView, contentLayout,
          itemContent, itemIcon, itemText, itemView, itemViewClick, vVisitorUnread);
    }
    // getResourceName gives the full package:type/entry name of the id, so a missing itemIcon
    // produces a message ending in id/itemIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
