/*
 * Binds the views of a user protocol settings screen under a ConstraintLayout root: three
 * ConstraintLayout sections and two images. Both inflate methods create the root detached, attach
 * it only when asked, and pass it to bind. bind looks up five ids in order and throws with the
 * name of the first one that is absent. It casts the root only after all five are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class SettingUserProtocolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSettingProtocolPrivate;

  @NonNull
  public final ConstraintLayout conSettingProtocolRegister;

  /**
   * Found under R.id.conSettingProtocolTop, so the field name drops that id's prefix.
   */
  @NonNull
  public final ConstraintLayout protocolTop;

  /**
   * Found under R.id.imgSettingAccountPhone. Renaming that id in the layout requires changing the
   * lookup in bind.
   */
  @NonNull
  public final ImageView accountPhoneImage;

  @NonNull
  public final ImageView imgSettingProtocolBack;

  public SettingUserProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSettingProtocolPrivate, @NonNull ConstraintLayout conSettingProtocolRegister,
      @NonNull ConstraintLayout protocolTop, @NonNull ImageView accountPhoneImage,
      @NonNull ImageView imgSettingProtocolBack) {
    this.rootView = rootView;
    this.conSettingProtocolPrivate = conSettingProtocolPrivate;
    this.conSettingProtocolRegister = conSettingProtocolRegister;
    this.protocolTop = protocolTop;
    this.accountPhoneImage = accountPhoneImage;
    this.imgSettingProtocolBack = imgSettingProtocolBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no parent-derived layout params
    // until something adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent.
    // Attaching happens through the addView call below.
    View root = inflater.inflate(R.layout.activity_setting_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingUserProtocolBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The layout ids carry conSetting and imgSetting prefixes that the field names drop. For
      // example, conSettingProtocolPrivate is bound from conSettingProtocolPrivate.
      id = R.id.conSettingProtocolPrivate;
      ConstraintLayout conSettingProtocolPrivate = ViewBindings.findChildViewById(rootView, id);
      if (conSettingProtocolPrivate == null) {
        break missingId;
      }

      id = R.id.conSettingProtocolRegister;
      ConstraintLayout conSettingProtocolRegister = ViewBindings.findChildViewById(rootView, id);
      if (conSettingProtocolRegister == null) {
        break missingId;
      }

      id = R.id.conSettingProtocolTop;
      ConstraintLayout protocolTop = ViewBindings.findChildViewById(rootView, id);
      if (protocolTop == null) {
        break missingId;
      }

      id = R.id.imgSettingAccountPhone;
      ImageView accountPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoneImage == null) {
        break missingId;
      }

      id = R.id.imgSettingProtocolBack;
      ImageView imgSettingProtocolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingProtocolBack == null) {
        break missingId;
      }

      // The cast happens only after all five lookups pass. A root of another class throws
      // ClassCastException rather than the missing-view message.
      return new SettingUserProtocolBinding((ConstraintLayout) rootView, conSettingProtocolPrivate,
          conSettingProtocolRegister, protocolTop, accountPhoneImage, imgSettingProtocolBack);
    }
    // For example, if the first two sections exist but conSettingProtocolTop is absent, id holds
    // that id when the block exits. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
