/*
 * Holds typed references to the root ConstraintLayout and the two child views of the
 * game_popwindow_item layout. inflate builds the view tree, adds it to the parent only if asked,
 * and passes the new root to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable: every field is final and is set once in the constructor, so a binding always refers
 * to the same view objects.
 */
public final class GamePopwindowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  public GamePopwindowItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLine,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePopwindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without
    // attaching the view, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.game_popwindow_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePopwindowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemLine;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The lookups only cover children; this cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new GamePopwindowItemBinding((ConstraintLayout) rootView, itemLine, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
