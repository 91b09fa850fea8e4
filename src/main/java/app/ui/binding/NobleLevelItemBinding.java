/*
 * Gives typed access to the views of the noble_level_item layout. inflate builds the layout
 * unattached, adds it to parent only when asked, and passes the root to bind. bind searches the
 * root for three ids in turn and casts two of the views to TextView. It throws a
 * NullPointerException naming the first id it cannot find, and the root must be a ConstraintLayout
 * for the final cast.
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
 * A view binding for {@link ConstraintLayout}.
 */
public final class NobleLevelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View with no cast, so the layout may use any view class for this id.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView expVal;

  @NonNull
  public final TextView nameVal;

  public NobleLevelItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dot,
      @NonNull TextView expVal, @NonNull TextView nameVal) {
    this.rootView = rootView;
    this.dot = dot;
    this.expVal = expVal;
    this.nameVal = nameVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView attaches the view, because inflating with attachToRoot true and then calling
    // addView would give the view a second parent, which addView rejects. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.noble_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleLevelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If dot is missing, expVal and nameVal are never looked up, so the message names dot.
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.expVal;
      TextView expVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expVal == null) {
        break missingId;
      }

      id = R.id.nameVal;
      TextView nameVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameVal == null) {
        break missingId;
      }

      return new NobleLevelItemBinding((ConstraintLayout) rootView, dot, expVal, nameVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
