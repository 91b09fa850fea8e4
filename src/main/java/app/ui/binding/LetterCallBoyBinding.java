/*
 * Binds dialog_letter_call_boy, giving typed access to three ImageViews and one TextView inside a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves the four children
 * in a fixed order. bind throws a NullPointerException naming the first child that is absent, so a
 * binding it returns always has every field set.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LetterCallBoyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView letterCallBg;

  @NonNull
  public final ImageView letterCallButton;

  @NonNull
  public final TextView letterDouCount;

  public LetterCallBoyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView letterCallBg, @NonNull ImageView letterCallButton,
      @NonNull TextView letterDouCount) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.letterCallBg = letterCallBg;
    this.letterCallButton = letterCallButton;
    this.letterDouCount = letterDouCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterCallBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated standalone, without parent layout params and
    // without being attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterCallBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself; the attach flag is
    // honored by the addView step below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_letter_call_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterCallBoyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id before its lookup; if closeButton and letterCallBg resolve but
      // letterCallButton does not, the break leaves id as R.id.letterCallButton and letterDouCount
      // is never looked up.
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.letterCallBg;
      ImageView letterCallBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (letterCallBg == null) {
        break missingId;
      }

      id = R.id.letterCallButton;
      ImageView letterCallButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (letterCallButton == null) {
        break missingId;
      }

      id = R.id.letterDouCount;
      TextView letterDouCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (letterDouCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top-level view is not a
      // ConstraintLayout.
      return new LetterCallBoyBinding((ConstraintLayout) rootView, closeButton, letterCallBg,
          letterCallButton, letterDouCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
