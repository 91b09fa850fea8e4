/*
 * Wraps the share_invition_dialog layout, a ConstraintLayout with a close button, an image named
 * shareCodeIv and six text views, as final fields. The inflate overloads funnel into bind, which
 * resolves the eight children by id in a fixed order and either builds the binding or throws
 * naming the first missing id. Several fields are named differently from the ids they are read
 * from, so searching the layout for a field name can miss its view.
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
 * closeButton comes from the id shareCloseIv, and each field ending in Text comes from an id
 * ending in Tv; one of those ids also differs from its field in letter case.
 */
public final class ShareInvitionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView shareCodeIv;

  @NonNull
  public final TextView shareEndText;

  @NonNull
  public final TextView shareQqText;

  @NonNull
  public final TextView shareTitle2Text;

  @NonNull
  public final TextView shareTitleText;

  @NonNull
  public final TextView shareWeixinPengText;

  @NonNull
  public final TextView shareWeixinText;

  public ShareInvitionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView shareCodeIv,
      @NonNull TextView shareEndText, @NonNull TextView shareQqText,
      @NonNull TextView shareTitle2Text, @NonNull TextView shareTitleText,
      @NonNull TextView shareWeixinPengText, @NonNull TextView shareWeixinText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.shareCodeIv = shareCodeIv;
    this.shareEndText = shareEndText;
    this.shareQqText = shareQqText;
    this.shareTitle2Text = shareTitle2Text;
    this.shareTitleText = shareTitleText;
    this.shareWeixinPengText = shareWeixinPengText;
    this.shareWeixinText = shareWeixinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are dropped until the view is placed in a
   * container, for example a dialog window.
   */
  @NonNull
  public static ShareInvitionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInvitionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without
    // attaching; the root is added only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.share_invition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInvitionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId: {
      // The id name does not match the field: a missing close button is reported as shareCloseIv,
      // not closeButton.
      id = R.id.shareCloseIv;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.shareCodeIv;
      ImageView shareCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (shareCodeIv == null) {
        break missingId;
      }

      id = R.id.shareEndTv;
      TextView shareEndText = ViewBindings.findChildViewById(rootView, id);
      if (shareEndText == null) {
        break missingId;
      }

      id = R.id.shareQQTv;
      TextView shareQqText = ViewBindings.findChildViewById(rootView, id);
      if (shareQqText == null) {
        break missingId;
      }

      id = R.id.shareTitle2Tv;
      TextView shareTitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle2Text == null) {
        break missingId;
      }

      id = R.id.shareTitleTv;
      TextView shareTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleText == null) {
        break missingId;
      }

      id = R.id.shareWeixinPengTv;
      TextView shareWeixinPengText = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinPengText == null) {
        break missingId;
      }

      id = R.id.shareWeixinTv;
      TextView shareWeixinText = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eight lookups have succeeded.
      return new ShareInvitionDialogBinding((ConstraintLayout) rootView, closeButton, shareCodeIv,
          shareEndText, shareQqText, shareTitle2Text, shareTitleText, shareWeixinPengText,
          shareWeixinText);
    }
    // The exception names the resource id, not the field, so a missing shareEndText is reported
    // through a name ending in id/shareEndTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
