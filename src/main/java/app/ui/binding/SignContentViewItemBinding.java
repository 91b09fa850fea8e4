/*
 * Wraps the sign_content_view_item layout: a ConstraintLayout root with a border View, the
 * contentDay and contentDesc TextViews and the contentIcon and contentSignIcon ImageViews. An item
 * can be created on its own with the one-argument inflate, or against a parent that supplies
 * layout params and optionally receives the item. bind finds the five children in a fixed order
 * and throws naming the first missing id.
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

import com.quaratia.xiaohuanle.R;

public final class SignContentViewItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View; bind does not cast it, so any view type under this id is accepted.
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

  public SignContentViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull TextView contentDay, @NonNull TextView contentDesc,
      @NonNull ImageView contentIcon, @NonNull ImageView contentSignIcon) {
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

  /**
   * Passes a null parent and no attach, so the root is inflated without layout params taken from a
   * parent and stays unattached until the caller adds it somewhere.
   */
  @NonNull
  public static SignContentViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignContentViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached first, and addView attaches it only on request. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_content_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignContentViewItemBinding bind(@NonNull View rootView) {
    int id;
    // If border and contentDay exist but contentDesc does not, id holds R.id.contentDesc at the
    // break and the exception names it.
    missingId: {
      id = R.id.border;
      View border = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.contentDay;
      TextView contentDay = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentDay == null) {
        break missingId;
      }

      id = R.id.contentDesc;
      TextView contentDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      ImageView contentIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentSignIcon;
      ImageView contentSignIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentSignIcon == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-id error.
      return new SignContentViewItemBinding((ConstraintLayout) rootView, border, contentDay,
          contentDesc, contentIcon, contentSignIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
