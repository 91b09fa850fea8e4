/*
 * Gives typed access to the five required children of the dialog_cp_detail layout. Either inflate
 * overload builds the tree and passes it to bind, which checks each id in turn and throws
 * NullPointerException naming the first one absent. Otherwise bind builds a holder whose fields
 * are final and whose getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class DialogCpDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView intimacyDesc;

  /**
   * The only child that is not a TextView; its range and progress come from the layout or the
   * caller, never from this class.
   */
  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextView titleText;

  public DialogCpDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull TextView descText, @NonNull TextView intimacyDesc,
      @NonNull ProgressBar levelProgress, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.descText = descText;
    this.intimacyDesc = intimacyDesc;
    this.levelProgress = levelProgress;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the top view gets no LayoutParams from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's top view; attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is confirm, descText, intimacyDesc, levelProgress, titleText; if descText and
    // titleText are both missing, the message names descText.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.intimacyDesc;
      TextView intimacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (intimacyDesc == null) {
        break missingId;
      }

      id = R.id.levelProgress;
      // A view under levelProgress that is not a ProgressBar throws ClassCastException at this
      // assignment instead of taking the missing-id path.
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The top-view cast runs only after all five lookups succeed, so it throws
      // ClassCastException only for a complete tree whose top view is not a ConstraintLayout.
      return new DialogCpDetailBinding((ConstraintLayout) rootView, confirm, descText, intimacyDesc,
          levelProgress, titleText);
    }
    // Reached only by a break; id still holds the failed lookup's id, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
