/*
 * Binds the activity_invitation_codeinput layout: a ConstraintLayout root with an AppToolbar, two
 * TextViews and a CustomSpaceEditText. A one-argument inflate delegates to the three-argument form
 * with no parent. That form builds the tree and passes it to bind, which resolves each of the four
 * children by id. bind throws when any of them is missing, so a binding it returns has every field
 * set.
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

import zyx.unico.sdk.main.personal.settings.CustomSpaceEditText;
import zyx.unico.sdk.widgets.AppToolbar;

public final class InvitationCodeInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appBar;

  @NonNull
  public final TextView invitationCodeDesc;

  @NonNull
  public final CustomSpaceEditText invitationCodeInput;

  @NonNull
  public final TextView invitationCodeSure;

  public InvitationCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appBar, @NonNull TextView invitationCodeDesc,
      @NonNull CustomSpaceEditText invitationCodeInput, @NonNull TextView invitationCodeSure) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.invitationCodeDesc = invitationCodeDesc;
    this.invitationCodeInput = invitationCodeInput;
    this.invitationCodeSure = invitationCodeSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes get no LayoutParams from
    // a parent; whoever adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout params; parent must be non-null if attachToParent
    // is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_invitation_codeinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationCodeInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups go appBar, invitationCodeDesc, invitationCodeInput, invitationCodeSure; the first
    // absent id ends the block and is reported.
    missingId: {
      id = R.id.appBar;
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.invitationCodeDesc;
      TextView invitationCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeDesc == null) {
        break missingId;
      }

      id = R.id.invitationCodeInput;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // CustomSpaceEditText fails with ClassCastException at this assignment rather than returning
      // null.
      CustomSpaceEditText invitationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeInput == null) {
        break missingId;
      }

      id = R.id.invitationCodeSure;
      TextView invitationCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeSure == null) {
        break missingId;
      }

      // The root is cast, not looked up, because child lookup starts below it.
      return new InvitationCodeInputBinding((ConstraintLayout) rootView, appBar,
          invitationCodeDesc, invitationCodeInput, invitationCodeSure);
    }
    // Reports the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
