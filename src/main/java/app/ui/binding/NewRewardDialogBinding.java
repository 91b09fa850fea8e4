/*
 * Holds typed references to the views of a reward dialog layout whose root is a ConstraintLayout,
 * with five ImageViews and twelve TextViews. Its inflate builds a standalone view tree whose root
 * is the layout's own top view, and attaches it to a parent only when asked. bind resolves all
 * seventeen children in a fixed order and reports the first missing one by resource name. It casts
 * the root to ConstraintLayout only after every lookup has succeeded.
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

public final class NewRewardDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which lets getRoot return that narrower type instead of View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentLayout2;

  @NonNull
  public final ImageView contentLayout3;

  @NonNull
  public final ImageView contentLayout4;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView text31;

  @NonNull
  public final TextView text32;

  @NonNull
  public final TextView text33;

  @NonNull
  public final TextView text41;

  @NonNull
  public final TextView text42;

  @NonNull
  public final TextView text43;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  public NewRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentLayout2, @NonNull ImageView contentLayout3,
      @NonNull ImageView contentLayout4, @NonNull ImageView image, @NonNull ImageView imageClose,
      @NonNull TextView text1, @NonNull TextView text21, @NonNull TextView text22,
      @NonNull TextView text23, @NonNull TextView text31, @NonNull TextView text32,
      @NonNull TextView text33, @NonNull TextView text41, @NonNull TextView text42,
      @NonNull TextView text43, @NonNull TextView text5, @NonNull TextView text6) {
    this.rootView = rootView;
    this.contentLayout2 = contentLayout2;
    this.contentLayout3 = contentLayout3;
    this.contentLayout4 = contentLayout4;
    this.image = image;
    this.imageClose = imageClose;
    this.text1 = text1;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.text31 = text31;
    this.text32 = text32;
    this.text33 = text33;
    this.text41 = text41;
    this.text42 = text42;
    this.text43 = text43;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout without
    // casting.
    return rootView;
  }

  @NonNull
  public static NewRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's
    // layout_ attributes are ignored and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than parent; a
    // non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.new_reward_dialog, parent, false);
    // Attaching is done by hand after inflation, so passing attachToParent as true requires a
    // non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRewardDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out here with id recording the view that failed, so the constructor
    // runs only when all seventeen lookups succeed.
    missingId: {
      id = R.id.contentLayout2;
      // findChildViewById looks only below rootView, not at rootView itself, and the assignment
      // casts the result, so a view of another class throws ClassCastException.
      ImageView contentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout2 == null) {
        break missingId;
      }

      id = R.id.contentLayout3;
      ImageView contentLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout3 == null) {
        break missingId;
      }

      id = R.id.contentLayout4;
      ImageView contentLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout4 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text21;
      TextView text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.text23;
      TextView text23 = ViewBindings.findChildViewById(rootView, id);
      if (text23 == null) {
        break missingId;
      }

      id = R.id.text31;
      TextView text31 = ViewBindings.findChildViewById(rootView, id);
      if (text31 == null) {
        break missingId;
      }

      id = R.id.text32;
      TextView text32 = ViewBindings.findChildViewById(rootView, id);
      if (text32 == null) {
        break missingId;
      }

      id = R.id.text33;
      TextView text33 = ViewBindings.findChildViewById(rootView, id);
      if (text33 == null) {
        break missingId;
      }

      id = R.id.text41;
      TextView text41 = ViewBindings.findChildViewById(rootView, id);
      if (text41 == null) {
        break missingId;
      }

      id = R.id.text42;
      TextView text42 = ViewBindings.findChildViewById(rootView, id);
      if (text42 == null) {
        break missingId;
      }

      id = R.id.text43;
      TextView text43 = ViewBindings.findChildViewById(rootView, id);
      if (text43 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new NewRewardDialogBinding((ConstraintLayout) rootView, contentLayout2, contentLayout3,
          contentLayout4, image, imageClose, text1, text21, text22, text23, text31, text32, text33,
          text41, text42, text43, text5, text6);
    }
    // If text42 is the first view missing, the block exits at its check with id equal to
    // R.id.text42, the message ends in id/text42, and text43, text5 and text6 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
