/*
 * Binds the activity_setting_update_bind_phone layout to eleven typed child views plus its
 * ConstraintLayout root. Callers inflate it with or without a parent, and every path ends in bind,
 * which resolves the IDs one by one and builds the binding only if all are found. Several fields
 * are named differently from the IDs they come from. Any rename in the layout must therefore be
 * traced through bind rather than by field name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingUpdateBindPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Filled from ID bindTitle.
   */
  @NonNull
  public final TextView bindTitleText;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView confirm;

  /**
   * Filled from ID countdown.
   */
  @NonNull
  public final TextView countdownText;

  /**
   * Filled from ID etCode; phoneEdit below comes from etPhone.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView fitsSys;

  /**
   * Typed as plain View, so any view class under ID line1 is accepted; the same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvGetCode;

  public SettingUpdateBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView bindTitleText, @NonNull ConstraintLayout cardView, @NonNull TextView confirm,
      @NonNull TextView countdownText, @NonNull EditText codeEdit, @NonNull EditText phoneEdit,
      @NonNull ImageView fitsSys, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.back = back;
    this.bindTitleText = bindTitleText;
    this.cardView = cardView;
    this.confirm = confirm;
    this.countdownText = countdownText;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.fitsSys = fitsSys;
    this.line1 = line1;
    this.line2 = line2;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingUpdateBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; placing the returned root is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingUpdateBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root even when a parent is
    // passed. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting_update_bind_phone, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingUpdateBindPhoneBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The eleven checks run in field order, and the first null leaves the block. If etCode and
    // tvGetCode are both absent, only etCode is named.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bindTitle;
      TextView bindTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bindTitleText == null) {
        break missingId;
      }

      id = R.id.cardView;
      // This ConstraintLayout is a child found by ID cardView and is a different view from the
      // root.
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // All eleven views are present at this point. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new SettingUpdateBindPhoneBinding((ConstraintLayout) rootView, back, bindTitleText,
          cardView, confirm, countdownText, codeEdit, phoneEdit, fitsSys, line1, line2, tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
