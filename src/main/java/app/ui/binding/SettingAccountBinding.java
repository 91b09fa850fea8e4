/*
 * Binds the views of the activity_setting_account layout: two ConstraintLayout containers, a phone
 * icon, a phone text and an AppToolbar. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up five child ids in order and builds the binding, or throws naming the
 * first id missing. Each field is final and set once by the constructor from bind's lookups.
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
import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Holds the views of activity_setting_account. conSettingAccountBind, conSettingAccountLogOut, phoneIcon and phoneText map to
 * conSettingAccountBind, conSettingAccountLogOut, imgSettingAccountPhone and
 * txtSettingAccountPhone.
 */
public final class SettingAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts to ConstraintLayout, so another
   * root class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSettingAccountBind;

  @NonNull
  public final ConstraintLayout conSettingAccountLogOut;

  @NonNull
  public final ImageView phoneIcon;

  /**
   * Found by the id toolbar. The assignment casts to AppToolbar, so a view of another class with
   * that id makes bind throw ClassCastException.
   */
  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView phoneText;

  /**
   * bind passes its arguments by position in this order. The two ConstraintLayout parameters share
   * a type, so swapping them at the call would still compile but cross the two fields.
   */
  public SettingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSettingAccountBind, @NonNull ConstraintLayout conSettingAccountLogOut,
      @NonNull ImageView phoneIcon, @NonNull AppToolbar toolbar, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.conSettingAccountBind = conSettingAccountBind;
    this.conSettingAccountLogOut = conSettingAccountLogOut;
    this.phoneIcon = phoneIcon;
    this.toolbar = toolbar;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent still supplies layout params, then adds the root by
    // hand. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.conSettingAccountBind;
      ConstraintLayout conSettingAccountBind = ViewBindings.findChildViewById(rootView, id);
      if (conSettingAccountBind == null) {
        break missingId;
      }

      id = R.id.conSettingAccountLogOut;
      ConstraintLayout conSettingAccountLogOut = ViewBindings.findChildViewById(rootView, id);
      if (conSettingAccountLogOut == null) {
        break missingId;
      }

      id = R.id.imgSettingAccountPhone;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtSettingAccountPhone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      return new SettingAccountBinding((ConstraintLayout) rootView, conSettingAccountBind, conSettingAccountLogOut, phoneIcon,
          toolbar, phoneText);
    }
    // id still holds the failed lookup. For example, if both containers are found but
    // imgSettingAccountPhone is absent, the message names that id and toolbar and
    // txtSettingAccountPhone are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
