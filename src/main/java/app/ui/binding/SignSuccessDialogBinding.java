/*
 * Binds the sign_success_dialog layout: a ConstraintLayout root with eight required children. They
 * include an inner ConstraintLayout, three ImageViews, three TextViews and a plain View. Both
 * inflate overloads end in bind, and the one-argument form inflates with no parent and leaves the
 * root detached. bind resolves each child by ID in a fixed order and returns a binding only if all
 * eight are found.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 签到成功弹窗（sign_success_dialog）的 ViewBinding。
 */
public final class SignSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView animBgView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iconBg;

  @NonNull
  public final ImageView signTitle;

  @NonNull
  public final TextView tiandouDesc;

  public SignSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animBgView, @NonNull TextView closeButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView daysText, @NonNull ImageView icon,
      @NonNull View iconBg, @NonNull ImageView signTitle, @NonNull TextView tiandouDesc) {
    this.rootView = rootView;
    this.animBgView = animBgView;
    this.closeButton = closeButton;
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
  public static SignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params. The explicit addView keeps
    // attaching optional, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it is the ID of the view that was
    // null. Given the order animBgView through tiandouDesc, a layout lacking both daysText and
    // icon reports daysText.
    missingId: {
      id = R.id.animBgView;
      ImageView animBgView = ViewBindings.findChildViewById(rootView, id);
      if (animBgView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBg;
      View iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.signTitle;
      ImageView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.tiandouDesc;
      TextView tiandouDesc = ViewBindings.findChildViewById(rootView, id);
      if (tiandouDesc == null) {
        break missingId;
      }

      // rootView is cast only here, after every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the absent-view error.
      return new SignSuccessDialogBinding((ConstraintLayout) rootView, animBgView, closeButton,
          contentLayout, daysText, icon, iconBg, signTitle, tiandouDesc);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
