/*
 * Binds the letter_bg_item layout's ConstraintLayout root and its two children, letterBgImage and
 * letterCheckBox, to final fields. inflate creates the layout without attaching it, optionally
 * adds it to parent, then calls bind. bind looks up both views by ID and throws a
 * NullPointerException naming the first one that is absent.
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

public final class LetterBgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView letterBgImage;

  /**
   * Typed as TextView, so only TextView methods are reachable through this field without a further
   * cast.
   */
  @NonNull
  public final TextView letterCheckBox;

  public LetterBgItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView letterBgImage,
      @NonNull TextView letterCheckBox) {
    this.rootView = rootView;
    this.letterBgImage = letterBgImage;
    this.letterCheckBox = letterCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // attachToParent true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.letter_bg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterBgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the missing view; if
      // only letterCheckBox is absent, the message names letterCheckBox.
      id = R.id.letterBgImage;
      ImageView letterBgImage = ViewBindings.findChildViewById(rootView, id);
      if (letterBgImage == null) {
        break missingId;
      }

      id = R.id.letterCheckBox;
      TextView letterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (letterCheckBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LetterBgItemBinding((ConstraintLayout) rootView, letterBgImage, letterCheckBox);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
