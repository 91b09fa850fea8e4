/*
 * Gives typed access to the close image and the rule image inside the dialog_invitation_rule
 * layout. The single-argument inflate forwards to the three-argument form with no parent and no
 * attachment. That form inflates the layout detached and then calls bind, which checks both
 * children before it builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInvitationRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView ruleImage;

  public DialogInvitationRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull ImageView ruleImage) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.ruleImage = ruleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params derived from a container, and attachment
    // is skipped, so no addView call can hit a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invitation_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.ruleImage;
      ImageView ruleImage = ViewBindings.findChildViewById(rootView, id);
      if (ruleImage == null) {
        break missingId;
      }

      // The cast is reached only after both lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than with the missing-view message.
      return new DialogInvitationRuleBinding((ConstraintLayout) rootView, closeView, ruleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
