/*
 * Binds R.layout.dialog_mining_menu into a background View and two TextViews, rule and
 * selfHistory, under a ConstraintLayout root. Both inflate overloads lead to bind. bind looks the
 * children up in that order and returns a binding only when all three are found; otherwise it
 * throws naming the missing id.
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

public final class MiningMenuDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable through it.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView selfHistory;

  public MiningMenuDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView rule, @NonNull TextView selfHistory) {
    this.rootView = rootView;
    this.bg = bg;
    this.rule = rule;
    this.selfHistory = selfHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiningMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiningMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; parent is used only to build its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_mining_menu, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiningMenuDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If, say, rule is missing, bg is found first and id is R.id.rule when the block is left, so
    // selfHistory is never searched.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.selfHistory;
      TextView selfHistory = ViewBindings.findChildViewById(rootView, id);
      if (selfHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MiningMenuDialogBinding((ConstraintLayout) rootView, bg, rule, selfHistory);
    }
    // The id left by the break is turned into its resource name so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
