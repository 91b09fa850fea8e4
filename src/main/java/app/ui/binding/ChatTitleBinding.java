/*
 * Binds the chat title bar. inflate adds the layout's views into a required parent, and bind then
 * looks up inviteToRoom, ivBack and tvTitle beneath that parent. The parent doubles as rootView,
 * and bind throws a NullPointerException naming the first of the three ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Based on R.layout.layout_tp_chat_title. */
public final class ChatTitleBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so getRoot returns the caller's own container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView inviteToRoom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  public ChatTitleBinding(@NonNull View rootView, @NonNull TextView inviteToRoom,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inviteToRoom = inviteToRoom;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached straight to parent, which is why bind receives parent instead of an
    // inflated root.
    inflater.inflate(R.layout.layout_tp_chat_title, parent);
    return ChatTitleBinding.bind(parent);
  }

  @NonNull
  public static ChatTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; if both ivBack and tvTitle are absent, only ivBack is
    // reported.
    missingId: {
      id = R.id.inviteToRoom;
      TextView inviteToRoom = ViewBindings.findChildViewById(rootView, id);
      if (inviteToRoom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChatTitleBinding(rootView, inviteToRoom, ivBack, tvTitle);
    }
    // id is the id of the lookup that failed, because later assignments are skipped by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
