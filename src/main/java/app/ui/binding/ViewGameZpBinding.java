/*
 * Wraps the seven child views of the view_game_zp resource, which inflate adds straight into a
 * caller-supplied parent. That parent then acts as the binding's root, and bind resolves the ids
 * beneath it without casting the root to any type. The lookups run in a fixed order and stop at
 * the first missing id, which is reported in a NullPointerException. Several lookups expect
 * specific types: a ConstraintLayout, two ImageViews and three TextViews, while floatFlag is kept
 * as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ViewGameZpBinding implements ViewBinding {
  /**
   * When built through inflate, this is the parent passed in, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Only the View type is required here, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View floatFlag;

  @NonNull
  public final TextView floatPrice;

  @NonNull
  public final TextView floatText;

  @NonNull
  public final ConstraintLayout floatTip;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView text;

  public ViewGameZpBinding(@NonNull View rootView, @NonNull View floatFlag,
      @NonNull TextView floatPrice, @NonNull TextView floatText, @NonNull ConstraintLayout floatTip,
      @NonNull ImageView image, @NonNull ImageView state, @NonNull TextView text) {
    this.rootView = rootView;
    this.floatFlag = floatFlag;
    this.floatPrice = floatPrice;
    this.floatText = floatText;
    this.floatTip = floatTip;
    this.image = image;
    this.state = state;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameZpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check so a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the inflater attaches the layout's views to it, so parent is what
    // bind searches and stores as the root.
    inflater.inflate(R.layout.view_game_zp, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGameZpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each check, so breaking out leaves it naming the first view not found;
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.floatFlag;
      View floatFlag = ViewBindings.findChildViewById(rootView, id);
      if (floatFlag == null) {
        break missingId;
      }

      id = R.id.floatPrice;
      TextView floatPrice = ViewBindings.findChildViewById(rootView, id);
      if (floatPrice == null) {
        break missingId;
      }

      id = R.id.floatText;
      TextView floatText = ViewBindings.findChildViewById(rootView, id);
      if (floatText == null) {
        break missingId;
      }

      id = R.id.floatTip;
      ConstraintLayout floatTip = ViewBindings.findChildViewById(rootView, id);
      if (floatTip == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the caller's rootView is passed on
      // unchanged.
      return new ViewGameZpBinding(rootView, floatFlag, floatPrice, floatText, floatTip, image,
          state, text);
    }
    // Example: if state is missing, id is R.id.state and the message ends with a resource name of
    // the form package:id/state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
