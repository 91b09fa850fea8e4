/*
 * Binds the item_tp_tip_message layout, a ConstraintLayout that holds one text view, textC.
 * inflate builds it detached, adds it to parent if asked, and passes the root to bind, which
 * throws a NullPointerException naming textC's id if it is absent.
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

public final class TpTipMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textC;

  public TpTipMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textC) {
    this.rootView = rootView;
    this.textC = textC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpTipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout parameters; with attachToParent true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_tp_tip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpTipMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textC;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new TpTipMessageBinding((ConstraintLayout) rootView, textC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
