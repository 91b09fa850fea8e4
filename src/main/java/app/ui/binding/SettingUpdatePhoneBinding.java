/*
 * Holds typed references to the activity_setting_update_phone layout. It has a ConstraintLayout
 * root, a nested ConstraintLayout, two image views and two text views. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up the five children in a fixed order
 * and returns a binding only if all are found. Otherwise it throws, naming the first id it could
 * not find.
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

public final class SettingUpdatePhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; set by casting the view bind received.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout conSettingUpdatePhoneTop;

  @NonNull
  public final ImageView imgSettingAccountBack;

  @NonNull
  public final ImageView imgSettingUpdatePhoneBg;

  @NonNull
  public final TextView txtSettingUpdatePhone;

  @NonNull
  public final TextView txtSettingUpdatePhoneSure;

  /**
   * Takes the views as given; bind is the only shown path that checks they exist before calling
   * it.
   */
  public SettingUpdatePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSettingUpdatePhoneTop,
      @NonNull ImageView imgSettingAccountBack, @NonNull ImageView imgSettingUpdatePhoneBg,
      @NonNull TextView txtSettingUpdatePhone, @NonNull TextView txtSettingUpdatePhoneSure) {
    this.rootView = rootView;
    this.conSettingUpdatePhoneTop = conSettingUpdatePhoneTop;
    this.imgSettingAccountBack = imgSettingAccountBack;
    this.imgSettingUpdatePhoneBg = imgSettingUpdatePhoneBg;
    this.txtSettingUpdatePhone = txtSettingUpdatePhone;
    this.txtSettingUpdatePhoneSure = txtSettingUpdatePhoneSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_setting_update_phone, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingUpdatePhoneBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to the error below with its id.
    int id;
    // Lookups follow field order; if imgSettingAccountBack is missing, id is
    // R.id.imgSettingAccountBack at the break and nothing after it is searched.
    missingId: {
      id = R.id.conSettingUpdatePhoneTop;
      ConstraintLayout conSettingUpdatePhoneTop = ViewBindings.findChildViewById(rootView, id);
      if (conSettingUpdatePhoneTop == null) {
        break missingId;
      }

      id = R.id.imgSettingAccountBack;
      ImageView imgSettingAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingAccountBack == null) {
        break missingId;
      }

      id = R.id.imgSettingUpdatePhoneBg;
      ImageView imgSettingUpdatePhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingUpdatePhoneBg == null) {
        break missingId;
      }

      id = R.id.txtSettingUpdatePhone;
      TextView txtSettingUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingUpdatePhone == null) {
        break missingId;
      }

      id = R.id.txtSettingUpdatePhoneSure;
      TextView txtSettingUpdatePhoneSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingUpdatePhoneSure == null) {
        break missingId;
      }

      // The cast is last, so a non-ConstraintLayout root is reported only when all five children
      // are present.
      return new SettingUpdatePhoneBinding((ConstraintLayout) rootView, conSettingUpdatePhoneTop,
          imgSettingAccountBack, imgSettingUpdatePhoneBg, txtSettingUpdatePhone,
          txtSettingUpdatePhoneSure);
    }
    // The numeric id is resolved to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
