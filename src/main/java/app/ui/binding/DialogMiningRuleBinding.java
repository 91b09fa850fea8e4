/*
 * Inflates the dialog_mining_rule layout and holds typed references to its root ConstraintLayout
 * and four child views, so callers need no repeated findViewById calls. Both inflate overloads end
 * in bind, which looks up each required id in a fixed order and either builds the binding or
 * throws. The fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMiningRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Bound to R.id.bg, not an id named background, and typed as a plain View.
   */
  @NonNull
  public final View background;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView ruleImage;

  public DialogMiningRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull View background,
      @NonNull NestedScrollView container, @NonNull ImageView ruleImage) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.container = container;
    this.ruleImage = ruleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no LayoutParams from a container, so the
    // layout_ attributes on its root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiningRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent only supplies LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_mining_rule, parent, false);
    if (attachToParent) {
      // parent is nullable, but passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningRuleBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ruleImage;
      ImageView ruleImage = ViewBindings.findChildViewById(rootView, id);
      if (ruleImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all four children were found.
      return new DialogMiningRuleBinding((ConstraintLayout) rootView, back, background,
          container, ruleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
