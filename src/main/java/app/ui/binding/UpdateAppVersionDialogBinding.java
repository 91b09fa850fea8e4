/*
 * Builds a typed handle over the dialog_update_app_version layout: the ConstraintLayout root plus
 * ten child views in final fields. inflate creates the tree and passes it to bind. bind finds each
 * child by id, casts it to its field type, and constructs the binding only when every lookup
 * succeeds. Three of the fields are typed as plain View and accept any view class. A missing child
 * makes bind throw a NullPointerException that names the first missing id.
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

public final class UpdateAppVersionDialogBinding implements ViewBinding {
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
   * Looked up under the id progress_bar, not progressBar. Renaming the field does not change which
   * id bind searches for.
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

  public UpdateAppVersionDialogBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the root that bind cast to ConstraintLayout, which is the inflated dialog root when
   * inflate was used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    // parent, when given, still provides fitting layout params.
    View root = inflater.inflate(R.layout.dialog_update_app_version, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppVersionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. If
    // both flag and txtVersionUpdateDesc are absent, flag is reported, because it is checked
    // second.
    missingId: {
      id = R.id.conVersionUpdateBody;
      ConstraintLayout conVersionUpdateBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conVersionUpdateBody == null) {
        break missingId;
      }

      id = R.id.flag;
      // Plain View with no cast, so only the view's absence can fail this step. vVersionUpdateLine
      // and vVersionUpdateLineTwo behave the same.
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.imgVersionUpdateRocket;
      ImageView imgVersionUpdateRocket = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVersionUpdateRocket == null) {
        break missingId;
      }

      id = R.id.imgVersionUpdateTop;
      ImageView imgVersionUpdateTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVersionUpdateTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressBar progressBar = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateCancel;
      TextView txtVersionUpdateCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateCancel == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateConfirm;
      TextView txtVersionUpdateConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateDesc;
      TextView txtVersionUpdateDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all ten children are found, so a root of another class
      // surfaces here as ClassCastException.
      return new UpdateAppVersionDialogBinding((ConstraintLayout) rootView, conVersionUpdateBody,
          flag, imgVersionUpdateRocket, imgVersionUpdateTop, progressBar, txtVersionUpdateCancel,
          txtVersionUpdateConfirm, txtVersionUpdateDesc, vVersionUpdateLine, vVersionUpdateLineTwo);
    }
    // getResourceName expands the failing id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
