/*
 * Binds R.layout.fragment_tp_room into an ImageView and three FrameLayout slots under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks bg,
 * chatRoomLayout, floatLayerLayout and streamRoomLayout in that order, then either returns the
 * filled binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTpRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * All three FrameLayout slots are required; bind fails if any of them is absent from the layout.
   */
  @NonNull
  public final FrameLayout chatRoomLayout;

  @NonNull
  public final FrameLayout floatLayerLayout;

  @NonNull
  public final FrameLayout streamRoomLayout;

  public FragmentTpRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull FrameLayout chatRoomLayout, @NonNull FrameLayout floatLayerLayout,
      @NonNull FrameLayout streamRoomLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.chatRoomLayout = chatRoomLayout;
    this.floatLayerLayout = floatLayerLayout;
    this.streamRoomLayout = streamRoomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but false stops the inflater from attaching it,
    // so the only attach is the addView below.
    View root = inflater.inflate(R.layout.fragment_tp_room, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If, say, floatLayerLayout is missing, bg and chatRoomLayout are found first and id is
    // R.id.floatLayerLayout when the block is left.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.chatRoomLayout;
      FrameLayout chatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLayout == null) {
        break missingId;
      }

      id = R.id.floatLayerLayout;
      FrameLayout floatLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayerLayout == null) {
        break missingId;
      }

      id = R.id.streamRoomLayout;
      FrameLayout streamRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamRoomLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTpRoomBinding((ConstraintLayout) rootView, bg, chatRoomLayout,
          floatLayerLayout, streamRoomLayout);
    }
    // The id left by the break is resolved to its resource name so the message shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
