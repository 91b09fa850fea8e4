/*
 * Holds typed references to the views of the chat frame layout, so callers do not have to look
 * them up again. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind resolves each required child by id and throws as soon as one is absent. Only a
 * complete set of views reaches the constructor, and getRoot returns the top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ChatFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This is the same object as rootView: bind casts the root itself into this field rather than
   * looking up a child by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RelativeLayout titlePart;

  public ChatFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout container, @NonNull ImageView fitsSys, @NonNull FrameLayout frame,
      @NonNull RelativeLayout titlePart) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.fitsSys = fitsSys;
    this.frame = frame;
    this.titlePart = titlePart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only supplies layout params here. Attaching happens
    // explicitly below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFrameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any missing view breaks out of this labeled block with id still holding the id that was
    // being looked up. Only when every lookup succeeds does control reach the return inside the
    // block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.titlePart;
      RelativeLayout titlePart = ViewBindings.findChildViewById(rootView, id);
      if (titlePart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout; the
      // same cast also filled container above.
      return new ChatFrameBinding((ConstraintLayout) rootView, back, container, fitsSys, frame,
          titlePart);
    }
    // Example: if frame is absent, id is still R.id.frame and the message ends with a name of the
    // form package:id/frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
