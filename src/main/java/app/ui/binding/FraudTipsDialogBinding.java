/*
 * Holds typed references to the container and the two text buttons of the fraud_tips_dialog
 * layout, whose root must be a ConstraintLayout. The one-argument inflate creates the tree with no
 * parent, and the three-argument form optionally attaches it. Both end in bind, which checks each
 * required child by id and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class FraudTipsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final TextView seeFraudTipsButton;

  @NonNull
  public final TextView sureButton;

  public FraudTipsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View container,
      @NonNull TextView seeFraudTipsButton, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.container = container;
    this.seeFraudTipsButton = seeFraudTipsButton;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent layout parameters are applied and nothing is
   * attached; this overload never touches a parent.
   */
  @NonNull
  public static FraudTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraudTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.fraud_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraudTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, seeFraudTipsButton, sureButton; the first null breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.seeFraudTipsButton;
      TextView seeFraudTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeFraudTipsButton == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      return new FraudTipsDialogBinding((ConstraintLayout) rootView, container, seeFraudTipsButton,
          sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
