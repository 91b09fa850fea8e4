/*
 * Binds activity_pay_select, which has two option containers, aliView and wechatView, their
 * aliSelect and wechatSelect images, a container and a submitButton text view. inflate creates the
 * tree detached, and bind checks all six IDs in order, stopping at the first one that is missing.
 * The binding only stores references, so which option appears selected and what submit does are
 * set by the caller through these fields.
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

/**
 * Binds R.layout.activity_pay_select, a layout with a ConstraintLayout root, and its 6 required views.
 */
public final class PaySelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aliSelect;

  @NonNull
  public final ConstraintLayout aliView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ImageView wechatSelect;

  @NonNull
  public final ConstraintLayout wechatView;

  public PaySelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aliSelect, @NonNull ConstraintLayout aliView, @NonNull ConstraintLayout container, @NonNull TextView submitButton, @NonNull ImageView wechatSelect, @NonNull ConstraintLayout wechatView) {
    this.rootView = rootView;
    this.aliSelect = aliSelect;
    this.aliView = aliView;
    this.container = container;
    this.submitButton = submitButton;
    this.wechatSelect = wechatSelect;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params without adding
    // it, and the addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.activity_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySelectBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Lookups run in declaration order, so if both aliView and wechatView were absent, only
    // aliView would be reported because the block exits at the first null.
    missingId: {
      id = R.id.aliSelect;
      ImageView aliSelect = ViewBindings.findChildViewById(rootView, id);
      if (aliSelect == null) {
        break missingId;
      }

      id = R.id.aliView;
      // findChildViewById searches every descendant of rootView but not rootView itself, so
      // aliSelect need not be a direct child of aliView or of the root.
      ConstraintLayout aliView = ViewBindings.findChildViewById(rootView, id);
      if (aliView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.wechatSelect;
      ImageView wechatSelect = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelect == null) {
        break missingId;
      }

      id = R.id.wechatView;
      ConstraintLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root.
      return new PaySelectBinding((ConstraintLayout) rootView, aliSelect, aliView, container, submitButton, wechatSelect, wechatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
