/*
 * Binds one emoji item. inflate builds the item detached, optionally adds it to parent, and bind
 * requires a ConstraintLayout root holding an image view for the single emotion field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Based on R.layout.new_emoji_item. */
public final class EmojiItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emotion;

  public EmojiItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emotion) {
    this.rootView = rootView;
    this.emotion = emotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here because it only supplies layout parameters; with attachToParent true
    // it must not be null, or addView throws.
    View root = inflater.inflate(R.layout.new_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EmojiItemBinding.bind(root);
  }

  @NonNull
  public static EmojiItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The layout id is ivemotion while the field is emotion, so the layout has to carry
      // ivemotion for this lookup to succeed.
      id = R.id.ivemotion;
      ImageView emotion = ViewBindings.findChildViewById(rootView, id);
      if (emotion == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type, after the image lookup
      // has already succeeded.
      return new EmojiItemBinding((ConstraintLayout) rootView, emotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
