/*
 * Binds a layout whose root is a ConstraintLayout and exposes the single GirlSendInviteByCDView
 * inside it as the cdView field. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming cdView's id when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.home.widgets.GirlSendInviteByCDView;

public final class ViewGirlSendInviteFloatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GirlSendInviteByCDView cdView;

  public ViewGirlSendInviteFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull GirlSendInviteByCDView cdView) {
    this.rootView = rootView;
    this.cdView = cdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGirlSendInviteFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is neither attached nor given LayoutParams from a parent; the
    // caller must set these when adding it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGirlSendInviteFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_girl_send_invite_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGirlSendInviteFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cdView;
      GirlSendInviteByCDView cdView = (GirlSendInviteByCDView) ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new ViewGirlSendInviteFloatBinding((ConstraintLayout) rootView, cdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
