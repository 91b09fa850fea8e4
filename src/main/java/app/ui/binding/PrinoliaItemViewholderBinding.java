/*
 * Wraps a one-text list item: inflate builds the layout and passes the root to bind, which finds
 * the single text view and returns a holder pairing it with the root, or throws if it is absent.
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
 * Binding for R.layout.prinolia_item_viewholder: a ConstraintLayout root with one required
 * TextView, itemText.
 */
public final class PrinoliaItemViewholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemText;

  public PrinoliaItemViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoliaItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params for the item root; the addView below attaches
    // it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.prinolia_item_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinoliaItemViewholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemText;
      // The generic lookup casts to TextView, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the text view was found.
      return new PrinoliaItemViewholderBinding((ConstraintLayout) rootView, itemText);
    }
    // Only itemText can be reported here, since it is the one lookup; getResourceName gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
