/*
 * Holds typed references to the views of the dialog_switch_environment layout: nine TextViews
 * under a ConstraintLayout root. Callers either inflate the layout, which builds the tree and then
 * binds it, or call bind on a tree they already have. bind resolves every ID before constructing
 * anything, so a binding returned by bind or inflate never holds a null field. A missing view ends
 * in a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSwitchEnvironmentBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCus;

  @NonNull
  public final TextView tvCusA;

  @NonNull
  public final TextView tvCusB;

  @NonNull
  public final TextView tvCusC;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvProd;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTitle;

  public DialogSwitchEnvironmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCus,
      @NonNull TextView tvCusA, @NonNull TextView tvCusB, @NonNull TextView tvCusC,
      @NonNull TextView tvDev, @NonNull TextView tvPre, @NonNull TextView tvProd,
      @NonNull TextView tvTest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCus = tvCus;
    this.tvCusA = tvCusA;
    this.tvCusB = tvCusB;
    this.tvCusC = tvCusC;
    this.tvDev = tvDev;
    this.tvPre = tvPre;
    this.tvProd = tvProd;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching is left to the next step
    // so that inflate returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_switch_environment, parent, false);
    // When true, a non-null parent is required, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchEnvironmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // IDs are checked in declaration order. A view found under an ID but of another class is not
    // caught here; it fails at its assignment with ClassCastException.
    missingId: {
      id = R.id.tvCus;
      TextView tvCus = ViewBindings.findChildViewById(rootView, id);
      if (tvCus == null) {
        break missingId;
      }

      id = R.id.tvCusA;
      TextView tvCusA = ViewBindings.findChildViewById(rootView, id);
      if (tvCusA == null) {
        break missingId;
      }

      id = R.id.tvCusB;
      TextView tvCusB = ViewBindings.findChildViewById(rootView, id);
      if (tvCusB == null) {
        break missingId;
      }

      id = R.id.tvCusC;
      TextView tvCusC = ViewBindings.findChildViewById(rootView, id);
      if (tvCusC == null) {
        break missingId;
      }

      id = R.id.tvDev;
      TextView tvDev = ViewBindings.findChildViewById(rootView, id);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvProd;
      TextView tvProd = ViewBindings.findChildViewById(rootView, id);
      if (tvProd == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSwitchEnvironmentBinding((ConstraintLayout) rootView, tvCus, tvCusA, tvCusB,
          tvCusC, tvDev, tvPre, tvProd, tvTest, tvTitle);
    }
    // id still holds the ID whose lookup returned null, so the message names that resource; the ID
    // tvPre, for example, resolves to a name of the form package:id/tvPre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
