/*
 * Binds an ImageView and a TopNewChatMessageView from layout_letter_top_new_message, which is
 * inflated directly into a required parent that then acts as the root. bind resolves R.id.fitsSys
 * first and R.id.layFloatNewMessage second. It throws a NullPointerException with the resource
 * name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.overlay.TopNewChatMessageView;

public final class LetterTopNewMessageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Bound from R.id.fitsSys; the field name adds a View suffix that the id lacks.
   */
  @NonNull
  public final ImageView fitsSysView;

  /**
   * Bound from R.id.layFloatNewMessage. The view there must be a TopNewChatMessageView, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TopNewChatMessageView floatNewMessage;

  public LetterTopNewMessageBinding(@NonNull View rootView, @NonNull ImageView fitsSysView,
      @NonNull TopNewChatMessageView floatNewMessage) {
    this.rootView = rootView;
    this.fitsSysView = fitsSysView;
    this.floatNewMessage = floatNewMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterTopNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's content to parent, so lookups below run on parent itself.
    inflater.inflate(R.layout.layout_letter_top_new_message, parent);
    return bind(parent);
  }

  @NonNull
  public static LetterTopNewMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.fitsSys;
      ImageView fitsSysView = ViewBindings.findChildViewById(rootView, R.id.fitsSys);
      if (fitsSysView == null) {
        break missingId;
      }

      id = R.id.layFloatNewMessage;
      TopNewChatMessageView floatNewMessage =
          ViewBindings.findChildViewById(rootView, R.id.layFloatNewMessage);
      if (floatNewMessage == null) {
        break missingId;
      }

      return new LetterTopNewMessageBinding(rootView, fitsSysView, floatNewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
