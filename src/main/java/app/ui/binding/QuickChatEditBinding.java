/*
 * Binds the tp_quick_chat_edit layout, whose root is itself the EmotionEditText the binding
 * exposes, so there are no children to look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.letter.panel.EmotionEditText;

public final class QuickChatEditBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final EmotionEditText rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final EmotionEditText text;

  public QuickChatEditBinding(@NonNull EmotionEditText rootView, @NonNull EmotionEditText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public EmotionEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickChatEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickChatEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the EmotionEditText itself; with true the
    // inflater would return parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.tp_quick_chat_edit, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickChatEditBinding bind(@NonNull View rootView) {
    // Fails early with the parameter name, since the annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is done; the cast throws ClassCastException if the root is not an
    // EmotionEditText.
    EmotionEditText text = (EmotionEditText) rootView;

    return new QuickChatEditBinding((EmotionEditText) rootView, text);
  }
}
