/*
 * Binds room_manage_dialog: an enterRoomLimitLayout container, two SwitchView controls and a
 * textValue3 text view. inflate builds the tree, then bind resolves the four IDs in order and
 * stores them in final fields. Reading or changing switch states is left to whoever holds the
 * binding, and the binding keeps no state beyond the view references.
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

import zyx.unico.sdk.widgets.SwitchView;

/**
 * Binds R.layout.room_manage_dialog, a layout with a ConstraintLayout root, and its 4 required views.
 */
public final class RoomManageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout enterRoomLimitLayout;

  @NonNull
  public final SwitchView switch1;

  @NonNull
  public final SwitchView switch2;

  @NonNull
  public final TextView textValue3;

  public RoomManageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout enterRoomLimitLayout, @NonNull SwitchView switch1, @NonNull SwitchView switch2, @NonNull TextView textValue3) {
    this.rootView = rootView;
    this.enterRoomLimitLayout = enterRoomLimitLayout;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.textValue3 = textValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent layout params, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomManageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the root's layout attributes are resolved against it. Attachment,
    // if requested, happens next through addView.
    View root = inflater.inflate(R.layout.room_manage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomManageDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    missingId: {
      // enterRoomLimitLayout is looked up first, so a tree missing both it and a switch reports
      // the container's ID.
      id = R.id.enterRoomLimitLayout;
      ConstraintLayout enterRoomLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomLimitLayout == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchView switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchView switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.textValue3;
      TextView textValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textValue3 == null) {
        break missingId;
      }

      // switch1 and switch2 share a type, so only the constructor's parameter order keeps each
      // field tied to its own ID.
      return new RoomManageDialogBinding((ConstraintLayout) rootView, enterRoomLimitLayout, switch1, switch2, textValue3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
