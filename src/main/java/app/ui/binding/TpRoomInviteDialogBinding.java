/*
 * Binds tp_room_invite_dialog: an avatar image, a cancelInfo text, a loading progress bar and a
 * submit text. inflate builds the tree detached unless asked to attach it. bind then resolves the
 * four IDs under the root in order and throws with the name of the first missing ID. The caller
 * drives the dialog through the final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.tp_room_invite_dialog, a layout with a ConstraintLayout root, and its 4 required views.
 */
public final class TpRoomInviteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancelInfo;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView submit;

  public TpRoomInviteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView cancelInfo, @NonNull ProgressBar loading, @NonNull TextView submit) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelInfo = cancelInfo;
    this.loading = loading;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpRoomInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpRoomInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tp_room_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere, as long as the four IDs are among
   * its descendants and the root itself is a ConstraintLayout.
   */
  @NonNull
  public static TpRoomInviteDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancelInfo;
      TextView cancelInfo = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfo == null) {
        break missingId;
      }

      // R.id.loading must be a ProgressBar. A view with that ID but another type fails at the
      // assignment with ClassCastException instead of with the missing-view message.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new TpRoomInviteDialogBinding((ConstraintLayout) rootView, avatar, cancelInfo, loading, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
