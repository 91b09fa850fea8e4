/*
 * Holds typed references to the views of the item_chat_tip_message layout so callers avoid
 * repeated lookups. inflate builds the view tree from that layout and hands it to bind. bind finds
 * the two required children, paddingWrapLayout and textC, and packs them with the root into an
 * instance whose fields never change; getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatTipMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paddingWrapLayout;

  @NonNull
  public final TextView textC;

  public ChatTipMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paddingWrapLayout, @NonNull TextView textC) {
    this.rootView = rootView;
    this.paddingWrapLayout = paddingWrapLayout;
    this.textC = textC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_tip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTipMessageBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when a lookup breaks out of the block the error names exactly
    // the first missing view.
    int id;
    missingId: {
      id = R.id.paddingWrapLayout;
      ConstraintLayout paddingWrapLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paddingWrapLayout == null) {
        break missingId;
      }

      // The field textC is looked up by the id textC. A failure here reports textC.
      id = R.id.textC;
      TextView textC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      return new ChatTipMessageBinding((ConstraintLayout) rootView, paddingWrapLayout, textC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
