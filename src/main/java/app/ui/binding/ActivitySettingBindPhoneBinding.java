/*
 * Gives typed access to the twelve child views of the activity_setting_bind_phone layout, among
 * them two EditText inputs, etPhone and etCode, and two children typed only as View, line1 and
 * line2. inflate builds the tree under a ConstraintLayout root and hands it to bind. bind looks up
 * each child in name order and returns a complete binding, or throws a NullPointerException naming
 * the first id it could not find.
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

public final class ActivitySettingBindPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bindTitle;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView fitsSys;

  /**
   * Typed as a plain View, so the layout may use any view class for this id; bind applies no
   * narrower cast, and the same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Assigns the twelve views and the root without validation; callers relying on non-null fields
   * should obtain instances through bind.
   */
  public ActivitySettingBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView bindTitle,
      @NonNull ConstraintLayout cardView, @NonNull TextView confirm, @NonNull TextView countdown,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView fitsSys,
      @NonNull View line1, @NonNull View line2, @NonNull TextView logout,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.back = back;
    this.bindTitle = bindTitle;
    this.cardView = cardView;
    this.confirm = confirm;
    this.countdown = countdown;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.fitsSys = fitsSys;
    this.line1 = line1;
    this.line2 = line2;
    this.logout = logout;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ActivitySettingBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because the tree is always inflated unattached;
    // when attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBindPhoneBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first gap; e.g. if etPhone is missing but etCode exists, id ends at
    // R.id.etPhone, and fitsSys through tvGetCode are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bindTitle;
      TextView bindTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindTitle == null) {
        break missingId;
      }

      id = R.id.cardView;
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
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ActivitySettingBindPhoneBinding((ConstraintLayout) rootView, back, bindTitle,
          cardView, confirm, countdown, etCode, etPhone, fitsSys, line1, line2, logout, tvGetCode);
    }
    // The id left over from the failed lookup becomes a readable name such as package:id/etPhone
    // before it is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
