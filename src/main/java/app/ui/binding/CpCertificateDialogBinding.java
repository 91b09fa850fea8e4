/*
 * Binds the dialog_cp_certificate layout. bind looks up eight views under the ConstraintLayout
 * root, among them a CpXyAnimView, and stores each in a final field, so callers reach the dialog's
 * views without repeating the lookups. The one-argument inflate passes a null parent and no
 * attach. The three-argument inflate inflates the layout and hands its root to bind. bind can also
 * wrap a root inflated elsewhere. Any missing view ends binding with a NullPointerException naming
 * its id.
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

import audio.lpt.home.widgets.CpXyAnimView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CpCertificateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout certificateLayout;

  @NonNull
  public final ImageView certificateOtherHead;

  @NonNull
  public final ImageView certificateOtherHeadFrame;

  @NonNull
  public final ImageView certificateSelfHead;

  @NonNull
  public final ImageView certificateSelfHeadFrame;

  @NonNull
  public final CpXyAnimView cpXyAnimView;

  @NonNull
  public final TextView inviteDesc;

  @NonNull
  public final TextView sureButton;

  public CpCertificateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout certificateLayout, @NonNull ImageView certificateOtherHead,
      @NonNull ImageView certificateOtherHeadFrame, @NonNull ImageView certificateSelfHead,
      @NonNull ImageView certificateSelfHeadFrame, @NonNull CpXyAnimView cpXyAnimView,
      @NonNull TextView inviteDesc, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.certificateLayout = certificateLayout;
    this.certificateOtherHead = certificateOtherHead;
    this.certificateOtherHeadFrame = certificateOtherHeadFrame;
    this.certificateSelfHead = certificateSelfHead;
    this.certificateSelfHeadFrame = certificateSelfHeadFrame;
    this.cpXyAnimView = cpXyAnimView;
    this.inviteDesc = inviteDesc;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpCertificateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent builds LayoutParams for the root's layout attributes, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpCertificateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dialog_cp_certificate, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, because a null parent throws
      // a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpCertificateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the message reports the
    // earliest one. For example, if certificLayout is present but certificateOtherHead is absent,
    // id holds R.id.certificateOtherHead at the break, and no later lookup runs.
    missingId: {
      // The certificateLayout field is bound to the view whose id is certificLayout.
      id = R.id.certificLayout;
      ConstraintLayout certificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateLayout == null) {
        break missingId;
      }

      id = R.id.certificateOtherHead;
      ImageView certificateOtherHead = ViewBindings.findChildViewById(rootView, id);
      if (certificateOtherHead == null) {
        break missingId;
      }

      id = R.id.certificateOtherHeadFrame;
      ImageView certificateOtherHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (certificateOtherHeadFrame == null) {
        break missingId;
      }

      id = R.id.certificateSelfHead;
      ImageView certificateSelfHead = ViewBindings.findChildViewById(rootView, id);
      if (certificateSelfHead == null) {
        break missingId;
      }

      id = R.id.certificateSelfHeadFrame;
      ImageView certificateSelfHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (certificateSelfHeadFrame == null) {
        break missingId;
      }

      id = R.id.cpXyAnimView;
      CpXyAnimView cpXyAnimView = ViewBindings.findChildViewById(rootView, id);
      if (cpXyAnimView == null) {
        break missingId;
      }

      id = R.id.inviteDesc;
      TextView inviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (inviteDesc == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ConstraintLayout,
      // even after all eight lookups succeed.
      return new CpCertificateDialogBinding((ConstraintLayout) rootView, certificateLayout,
          certificateOtherHead, certificateOtherHeadFrame, certificateSelfHead,
          certificateSelfHeadFrame, cpXyAnimView, inviteDesc, sureButton);
    }
    // getResourceName returns the full package:id/name form, and that string is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
