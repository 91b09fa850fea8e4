/*
 * Binds one item of the sign_dialog_content_view_item layout: a border view, two text views and
 * two icons under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * five ids in a fixed order and throws a NullPointerException naming the first one missing. The
 * one-argument inflate creates a detached item with no parent, for callers that add it to a
 * container later.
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

public final class SignDialogContentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so R.id.border may be any view type in the layout.
   */
  @NonNull
  public final View border;

  @NonNull
  public final TextView contentDay;

  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final ImageView contentSignIcon;

  public SignDialogContentItemBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull TextView contentDay, @NonNull TextView contentDesc, @NonNull ImageView contentIcon,
      @NonNull ImageView contentSignIcon) {
    this.rootView = rootView;
    this.border = border;
    this.contentDay = contentDay;
    this.contentDesc = contentDesc;
    this.contentIcon = contentIcon;
    this.contentSignIcon = contentSignIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDialogContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout
    // attributes on the item's root are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignDialogContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.sign_dialog_content_view_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignDialogContentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, R.id.border);
      if (border == null) {
        break missingId;
      }

      id = R.id.contentDay;
      TextView contentDay = ViewBindings.findChildViewById(rootView, R.id.contentDay);
      if (contentDay == null) {
        break missingId;
      }

      id = R.id.contentDesc;
      TextView contentDesc = ViewBindings.findChildViewById(rootView, R.id.contentDesc);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      ImageView contentIcon = ViewBindings.findChildViewById(rootView, R.id.contentIcon);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentSignIcon;
      ImageView contentSignIcon = ViewBindings.findChildViewById(rootView, R.id.contentSignIcon);
      if (contentSignIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The lookups before it only check that
      // the five children exist.
      return new SignDialogContentItemBinding((ConstraintLayout) rootView, border, contentDay,
          contentDesc, contentIcon, contentSignIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
