/*
 * Binds the fragment_tp_room_stream layout, a ConstraintLayout with two ImageViews, three
 * TpSeatViews, a TpQueueView, a title TextView and an AdjustView. inflate builds the tree
 * detached, attaches it to parent only on request, and passes the root to bind. bind resolves all
 * eight children by id in a fixed order and returns a binding only if each is present. Otherwise
 * it throws, naming the first id it failed to find.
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

import audio.lpt.room.AdjustView;
import audio.lpt.room.TpQueueView;
import audio.lpt.room.TpSeatView;

import com.quaratia.xiaohuanle.R;

public final class RoomStreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final TpSeatView host;

  @NonNull
  public final TpSeatView left1;

  @NonNull
  public final TpQueueView queue;

  @NonNull
  public final TpSeatView right2;

  @NonNull
  public final TextView title;

  @NonNull
  public final AdjustView underline;

  public RoomStreamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView fitsSys, @NonNull TpSeatView host, @NonNull TpSeatView left1,
      @NonNull TpQueueView queue, @NonNull TpSeatView right2, @NonNull TextView title,
      @NonNull AdjustView underline) {
    this.rootView = rootView;
    this.back = back;
    this.fitsSys = fitsSys;
    this.host = host;
    this.left1 = left1;
    this.queue = queue;
    this.right2 = right2;
    this.title = title;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false returns the new ConstraintLayout itself. Passing parent still gives
    // it correct layout params, and attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_tp_room_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomStreamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports the failing view. For example, if host
    // and left1 exist but queue is missing, the message names queue, and right2, title and
    // underline are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.host;
      // host, left1 and right2 share the TpSeatView type, so each is told apart only by its id.
      TpSeatView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.left1;
      TpSeatView left1 = ViewBindings.findChildViewById(rootView, id);
      if (left1 == null) {
        break missingId;
      }

      id = R.id.queue;
      TpQueueView queue = ViewBindings.findChildViewById(rootView, id);
      if (queue == null) {
        break missingId;
      }

      id = R.id.right2;
      TpSeatView right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.underline;
      AdjustView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Argument order must follow the constructor. The three TpSeatView values share a type, so
      // swapping host, left1 or right2 would compile yet bind the wrong seat.
      return new RoomStreamBinding((ConstraintLayout) rootView, back, fitsSys, host, left1, queue,
          right2, title, underline);
    }
    // getResourceName maps the int id back to its readable "package:id/name" form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
