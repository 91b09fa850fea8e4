/*
 * Wraps an inflated msg_lefttips_tag_item tree whose root must be a LinearLayout, exposing a
 * content text, its ConstraintLayout container, an icon background view and two further text
 * views. inflate builds the tree and passes it to bind, which can also take an existing tree; bind
 * resolves each child by id and reports the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class LeftTipsTagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as a plain View, so any view class carrying the iconBackground id satisfies the lookup.
   */
  @NonNull
  public final View iconBackground;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView twoText;

  public LeftTipsTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ConstraintLayout contentLayout,
      @NonNull View iconBackground, @NonNull TextView oneText,
      @NonNull TextView twoText) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.iconBackground = iconBackground;
    this.oneText = oneText;
    this.twoText = twoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftTipsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false; the addView below attaches
    // only when asked and throws NullPointerException for a null parent with attachToParent true.
    View root = inflater.inflate(R.layout.msg_lefttips_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftTipsTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.oneText;
      TextView oneText = ViewBindings.findChildViewById(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.twoText;
      TextView twoText = ViewBindings.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      return new LeftTipsTagItemBinding((LinearLayout) rootView, content, contentLayout,
          iconBackground, oneText, twoText);
    }
    // Reached only through a break, with id still holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
