/*
 * Binds the merge layout layout_game_chat, which has no root of its own: inflate inflates it
 * straight into the supplied parent, and bind then treats that parent as the root. The binding
 * keeps the RecyclerView and the two text views found under the parent. A missing one ends bind
 * with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * ViewBinding for layout_game_chat, a merge layout inflated into its parent.
 */
public final class GameChatLayoutBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view from the layout, because a merge layout
   * contributes only children.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView chat;

  @NonNull
  public final TextView inputSend;

  @NonNull
  public final TextView layInput;

  public GameChatLayoutBinding(@NonNull View rootView, @NonNull RecyclerView chat,
      @NonNull TextView inputSend, @NonNull TextView layInput) {
    this.rootView = rootView;
    this.chat = chat;
    this.inputSend = inputSend;
    this.layInput = layInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent is rejected here,
    // before any inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_game_chat, parent);
    // bind searches the whole parent, not only the views just added by the inflater.
    return bind(parent);
  }

  @NonNull
  public static GameChatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat;
      RecyclerView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.inputSend;
      TextView inputSend = ViewBindings.findChildViewById(rootView, id);
      if (inputSend == null) {
        break missingId;
      }

      id = R.id.layInput;
      TextView layInput = ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      return new GameChatLayoutBinding(rootView, chat, inputSend, layInput);
    }
    // id holds the id of the first lookup that failed, in the order chat, inputSend, layInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
