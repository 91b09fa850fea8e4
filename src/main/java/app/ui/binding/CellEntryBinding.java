/*
 * Wraps the cell_entry layout: inflate builds the tree and may attach it to a parent, then bind
 * looks up four required children, casts the top view to ConstraintLayout and builds a holder
 * whose fields are final. This class has only the three-argument inflate, so callers always pass
 * parent and attachToParent.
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

import com.quaratia.xiaohuanle.R;

public final class CellEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Typed only as View, as is item, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View checkboxShadow;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View item;

  public CellEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull View checkboxShadow, @NonNull ImageView cover, @NonNull View item) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxShadow = checkboxShadow;
    this.cover = cover;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, so the value handed to bind
    // is always the layout's own top view.
    View root = inflater.inflate(R.layout.cell_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run checkbox, checkboxShadow, cover, item; the first one that returns null ends the
    // block with id naming it, so a tree lacking both cover and item reports cover.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxShadow;
      View checkboxShadow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShadow == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all four lookups, so a missing id is reported before
      // a wrong top-view type.
      return new CellEntryBinding((ConstraintLayout) rootView, checkbox, checkboxShadow, cover,
          item);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
