/*
 * Holds the views of a dialog layout under a ConstraintLayout root: a plain background view and
 * three text views, `currentMonth`, `lastMonth` and `timeLayout`. `bind` checks the four ids in
 * the order `bg`, `currentMonth`, `lastMonth`, `timeLayout` and either returns a full binding or
 * throws for the first absent one. Both `inflate` forms end in `bind`.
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

public final class DialogMiningHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final TextView lastMonth;

  @NonNull
  public final TextView timeLayout;

  public DialogMiningHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView currentMonth, @NonNull TextView lastMonth, @NonNull TextView timeLayout) {
    this.rootView = rootView;
    this.background = background;
    this.currentMonth = currentMonth;
    this.lastMonth = lastMonth;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for `inflate` with a null parent and no attaching; the resulting root has to be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mining_history_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bg;
      // Looked up as a plain View, so a view of any class under id `bg` is accepted.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.lastMonth;
      TextView lastMonth = ViewBindings.findChildViewById(rootView, id);
      if (lastMonth == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      TextView timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout fails here
      // with a ClassCastException, only after all four children were found.
      return new DialogMiningHistoryBinding((ConstraintLayout) rootView, background, currentMonth,
          lastMonth, timeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
