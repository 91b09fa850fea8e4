/*
 * Binds the app update dialog. inflate builds the dialog tree detached from parent, optionally
 * adds it, and bind resolves ten child views under a ConstraintLayout root. Among them are a
 * CircleProgressBar, three TextViews, two ImageViews and two divider-style Views. The root is
 * cast, so only a tree rooted in a ConstraintLayout can be bound. Lookups follow a fixed order,
 * and the first missing id ends the search with a NullPointerException naming it, so a returned
 * binding has every field set.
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

import zyx.unico.sdk.widgets.CircleProgressBar;

/** Based on R.layout.sw_dialog_update_app_version. */
public final class UpdateAppDialogBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, or that inflate produced, viewed as a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conVersionUpdateBody;

  @NonNull
  public final View flag;

  @NonNull
  public final ImageView imgVersionUpdateRocket;

  @NonNull
  public final ImageView imgVersionUpdateTop;

  /**
   * Typed as CircleProgressBar, so a different widget under progress_bar makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView txtVersionUpdateCancel;

  @NonNull
  public final TextView txtVersionUpdateConfirm;

  @NonNull
  public final TextView txtVersionUpdateDesc;

  @NonNull
  public final View vVersionUpdateLine;

  @NonNull
  public final View vVersionUpdateLineTwo;

  public UpdateAppDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conVersionUpdateBody, @NonNull View flag,
      @NonNull ImageView imgVersionUpdateRocket, @NonNull ImageView imgVersionUpdateTop,
      @NonNull CircleProgressBar progressBar, @NonNull TextView txtVersionUpdateCancel,
      @NonNull TextView txtVersionUpdateConfirm, @NonNull TextView txtVersionUpdateDesc,
      @NonNull View vVersionUpdateLine, @NonNull View vVersionUpdateLineTwo) {
    this.rootView = rootView;
    this.conVersionUpdateBody = conVersionUpdateBody;
    this.flag = flag;
    this.imgVersionUpdateRocket = imgVersionUpdateRocket;
    this.imgVersionUpdateTop = imgVersionUpdateTop;
    this.progressBar = progressBar;
    this.txtVersionUpdateCancel = txtVersionUpdateCancel;
    this.txtVersionUpdateConfirm = txtVersionUpdateConfirm;
    this.txtVersionUpdateDesc = txtVersionUpdateDesc;
    this.vVersionUpdateLine = vVersionUpdateLine;
    this.vVersionUpdateLineTwo = vVersionUpdateLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the new tree detached and lets parent be null, with parent only
    // shaping the layout parameters.
    View root = inflater.inflate(R.layout.sw_dialog_update_app_version, parent, false);
    // Adding is a separate step: parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return UpdateAppDialogBinding.bind(root);
  }

  @NonNull
  public static UpdateAppDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conVersionUpdateBody;
      ConstraintLayout conVersionUpdateBody = ViewBindings.findChildViewById(rootView, id);
      if (conVersionUpdateBody == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.imgVersionUpdateRocket;
      ImageView imgVersionUpdateRocket = ViewBindings.findChildViewById(rootView, id);
      if (imgVersionUpdateRocket == null) {
        break missingId;
      }

      id = R.id.imgVersionUpdateTop;
      ImageView imgVersionUpdateTop = ViewBindings.findChildViewById(rootView, id);
      if (imgVersionUpdateTop == null) {
        break missingId;
      }

      // The layout id uses an underscore, progress_bar, while the field is progressBar.
      id = R.id.progress_bar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateCancel;
      TextView txtVersionUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateCancel == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateConfirm;
      TextView txtVersionUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateDesc;
      TextView txtVersionUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateDesc == null) {
        break missingId;
      }

      id = R.id.vVersionUpdateLine;
      View vVersionUpdateLine = ViewBindings.findChildViewById(rootView, id);
      if (vVersionUpdateLine == null) {
        break missingId;
      }

      id = R.id.vVersionUpdateLineTwo;
      View vVersionUpdateLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (vVersionUpdateLineTwo == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point, so the cast of the root is the only
      // remaining step that can fail.
      return new UpdateAppDialogBinding((ConstraintLayout) rootView, conVersionUpdateBody, flag,
          imgVersionUpdateRocket, imgVersionUpdateTop, progressBar, txtVersionUpdateCancel,
          txtVersionUpdateConfirm, txtVersionUpdateDesc, vVersionUpdateLine, vVersionUpdateLineTwo);
    }
    // id holds the first failed lookup; if flag is missing, for example, the message names id/flag
    // and the eight later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
