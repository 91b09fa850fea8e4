/*
 * Binds fragment_tp_room_user_card, a ConstraintLayout root holding one TpRoomUserCardLayout from
 * the room dialogs package. inflate creates the tree and optionally attaches it. bind then finds
 * that single child by ID and either returns the binding or throws with the ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import audio.lpt.room.dialogs.TpRoomUserCardLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TpRoomUserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom layout class; the view under R.id.userLayout must be this type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TpRoomUserCardLayout userLayout;

  public TpRoomUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TpRoomUserCardLayout userLayout) {
    this.rootView = rootView;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpRoomUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tp_room_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpRoomUserCardBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the label provides the shared exit: a null result breaks to the
    // message built from R.id.userLayout.
    missingId: {
      id = R.id.userLayout;
      TpRoomUserCardLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      return new TpRoomUserCardBinding((ConstraintLayout) rootView, userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
