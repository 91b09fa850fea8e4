/*
 * Wraps a dialog layout with a ConstraintLayout root and two required text views: `confirm`, and
 * `textView`, which is resolved from the id `text`. Callers get it from `inflate`, which creates
 * the views, or from `bind`, which checks an existing tree. Either way, every field is non-null
 * once construction succeeds.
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

public final class DialogBestFriendResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView textView;

  public DialogBestFriendResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull TextView textView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBestFriendResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching, so no parent layout parameters are applied
    // and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBestFriendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_best_friend_zp_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBestFriendResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogBestFriendResultBinding((ConstraintLayout) rootView, confirm,
          textView);
    }
    // `getResourceName` turns the failed numeric id into its full resource name, so the message
    // names the view. When several views are missing, only the first in lookup order (`confirm`
    // before `text`) is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
