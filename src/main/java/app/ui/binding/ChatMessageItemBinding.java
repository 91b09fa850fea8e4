/*
 * Holds typed references to the five child views of the item_tp_chat_message layout, whose root
 * must be a ConstraintLayout. inflate builds the view tree from that layout resource, attaches it
 * to a parent only on request, and passes the root to bind. bind looks up each child by id in
 * field order. It either returns a binding holding all five or throws an exception naming the
 * first id it could not find.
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

import com.quaratia.xiaohuanle.R;

/**
 * ViewBinding for item_tp_chat_message item.
 */
public final class ChatMessageItemBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the given view to ConstraintLayout only after all
   * five lookups succeed, so a root of another type fails with a ClassCastException rather than
   * the missing-id message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView isHost;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  public ChatMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBorder, @NonNull ImageView isHost, @NonNull TextView textA,
      @NonNull TextView textB) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.isHost = isHost;
    this.textA = textA;
    this.textB = textB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the root to it. The addView call below then attaches it only on
    // request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tp_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBorder;
      ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.isHost;
      ImageView isHost = ViewBindings.findChildViewById(rootView, id);
      if (isHost == null) {
        break missingId;
      }

      id = R.id.textA;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.textB;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result broke out of the block before
      // reaching this line.
      return new ChatMessageItemBinding((ConstraintLayout) rootView, avatar, avatarBorder, isHost,
          textA, textB);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, a layout with avatar and avatarBorder but no isHost reports the isHost resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
