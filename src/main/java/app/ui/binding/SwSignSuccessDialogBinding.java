/*
 * Binds the sw_sign_success_dialog layout: a ConstraintLayout root with eight identified children,
 * including a nested contentLayout and close controls of two kinds. inflate builds the layout
 * detached or attached to a parent, then bind looks up each id in a fixed order. It throws a
 * NullPointerException with the resource name of the first one missing. Only when all eight
 * lookups succeed is the root cast and the binding built.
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

public final class SwSignSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A TextView found by R.id.closeButton, separate from the ImageView closeView; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView closeView;

  /**
   * A ConstraintLayout nested inside the root. findChildViewById searches through each child's
   * whole subtree, so views inside contentLayout are still found by their ids.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View and found via R.id.iconBg, so any view class satisfies the lookup.
   */
  @NonNull
  public final View iconBg;

  @NonNull
  public final ImageView signTitle;

  @NonNull
  public final TextView tiandouDesc;

  public SwSignSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull ImageView closeView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView daysText,
      @NonNull ImageView icon, @NonNull View iconBg, @NonNull ImageView signTitle,
      @NonNull TextView tiandouDesc) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.daysText = daysText;
    this.icon = icon;
    this.iconBg = iconBg;
    this.signTitle = signTitle;
    this.tiandouDesc = tiandouDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached dialog view, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. Any requested attachment happens through addView below, so the
    // same path serves both cases.
    View root = inflater.inflate(R.layout.sw_sign_success_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwSignSuccessDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, R.id.closeView);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, R.id.daysText);
      if (daysText == null) {
        break missingId;
      }

      // This id comes from com.faceunity.R, not the app's R, so the layout must use that
      // resource's id for icon.
      id = R.id.icon;
      // Assigned as an ImageView, so the view under this id in the layout must be an ImageView or
      // a subclass, or a ClassCastException is thrown.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBg;
      View iconBg = ViewBindings.findChildViewById(rootView, R.id.iconBg);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.signTitle;
      ImageView signTitle = ViewBindings.findChildViewById(rootView, R.id.signTitle);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.tiandouDesc;
      TextView tiandouDesc = ViewBindings.findChildViewById(rootView, R.id.tiandouDesc);
      if (tiandouDesc == null) {
        break missingId;
      }

      // Casts the root only after all lookups pass. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new SwSignSuccessDialogBinding((ConstraintLayout) rootView, closeButton, closeView,
          contentLayout, daysText, icon, iconBg, signTitle, tiandouDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
