/*
 * Wraps an inflated layout_teens_set_pwd tree with a ConstraintLayout root and holds its two
 * nested containers, a VerificationCodeView, a back image, four text views and one plain view.
 * There are two inflate entry points: one with no parent that delegates to the three-argument
 * form, and one that inflates and optionally attaches. Both end in bind, which can also wrap an
 * existing tree and resolves nine children by id in a fixed order, throwing for the first absent
 * one.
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

import com.tuo.customview.VerificationCodeView;
import com.quaratia.xiaohuanle.R;

public final class TeensSetPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conTeensExit;

  @NonNull
  public final ConstraintLayout conTeensInput;

  @NonNull
  public final VerificationCodeView icv;

  @NonNull
  public final ImageView imgTeensSetPwdBack;

  @NonNull
  public final TextView txtTeensExitTitle;

  @NonNull
  public final TextView txtTeensSetPwdConfirm;

  @NonNull
  public final TextView txtTeensSetPwdNext;

  @NonNull
  public final TextView txtTeensSetPwdTitle;

  /**
   * Typed as a plain View, so any view class with the vTeensExitConfirm id passes the lookup.
   */
  @NonNull
  public final View vTeensExitConfirm;

  public TeensSetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conTeensExit, @NonNull ConstraintLayout conTeensInput,
      @NonNull VerificationCodeView icv, @NonNull ImageView imgTeensSetPwdBack,
      @NonNull TextView txtTeensExitTitle,
      @NonNull TextView txtTeensSetPwdConfirm,
      @NonNull TextView txtTeensSetPwdNext,
      @NonNull TextView txtTeensSetPwdTitle, @NonNull View vTeensExitConfirm) {
    this.rootView = rootView;
    this.conTeensExit = conTeensExit;
    this.conTeensInput = conTeensInput;
    this.icv = icv;
    this.imgTeensSetPwdBack = imgTeensSetPwdBack;
    this.txtTeensExitTitle = txtTeensExitTitle;
    this.txtTeensSetPwdConfirm = txtTeensSetPwdConfirm;
    this.txtTeensSetPwdNext = txtTeensSetPwdNext;
    this.txtTeensSetPwdTitle = txtTeensSetPwdTitle;
    this.vTeensExitConfirm = vTeensExitConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeensSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout
    // attributes on the root are not applied as layout params here, and attachToParent false keeps
    // addView from running on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeensSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching; addView attaches when requested
    // and throws NullPointerException for a null parent with attachToParent true.
    View root = inflater.inflate(R.layout.layout_teens_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeensSetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id at the first missing view; with
    // conTeensExit present but conTeensInput absent, the message names conTeensInput.
    missingId: {
      id = R.id.conTeensExit;
      ConstraintLayout conTeensExit = ViewBindings.findChildViewById(rootView, id);
      if (conTeensExit == null) {
        break missingId;
      }

      id = R.id.conTeensInput;
      ConstraintLayout conTeensInput = ViewBindings.findChildViewById(rootView, id);
      if (conTeensInput == null) {
        break missingId;
      }

      id = R.id.icv;
      // If the view with id icv is of another class, this assignment throws ClassCastException
      // rather than the missing-view exception.
      VerificationCodeView icv = ViewBindings.findChildViewById(rootView, id);
      if (icv == null) {
        break missingId;
      }

      id = R.id.imgTeensSetPwdBack;
      ImageView imgTeensSetPwdBack = ViewBindings.findChildViewById(rootView, id);
      if (imgTeensSetPwdBack == null) {
        break missingId;
      }

      id = R.id.txtTeensExitTitle;
      TextView txtTeensExitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTeensExitTitle == null) {
        break missingId;
      }

      id = R.id.txtTeensSetPwdConfirm;
      TextView txtTeensSetPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtTeensSetPwdConfirm == null) {
        break missingId;
      }

      id = R.id.txtTeensSetPwdNext;
      TextView txtTeensSetPwdNext = ViewBindings.findChildViewById(rootView, id);
      if (txtTeensSetPwdNext == null) {
        break missingId;
      }

      id = R.id.txtTeensSetPwdTitle;
      TextView txtTeensSetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTeensSetPwdTitle == null) {
        break missingId;
      }

      id = R.id.vTeensExitConfirm;
      View vTeensExitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vTeensExitConfirm == null) {
        break missingId;
      }

      // The root cast is the last step, after all nine lookups, so a root of another type throws
      // ClassCastException even when every child exists.
      return new TeensSetPwdBinding((ConstraintLayout) rootView, conTeensExit, conTeensInput, icv,
          imgTeensSetPwdBack, txtTeensExitTitle, txtTeensSetPwdConfirm, txtTeensSetPwdNext,
          txtTeensSetPwdTitle, vTeensExitConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
