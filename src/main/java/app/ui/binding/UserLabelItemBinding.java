/*
 * Binds the dialog_fragment_user_label_item layout, exposing a background view and two text views
 * beside the ConstraintLayout root. inflate offers only the three-argument form, so each caller
 * states the parent and whether to attach; it then defers to bind, which checks the three children
 * in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class UserLabelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View contentBg;

  @NonNull
  public final TextView labelContent;

  @NonNull
  public final TextView labelName;

  public UserLabelItemBinding(@NonNull ConstraintLayout rootView, @NonNull View contentBg,
      @NonNull TextView labelContent, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.labelContent = labelContent;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_user_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLabelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.contentBg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.labelContent;
      TextView labelContent = ViewBindings.findChildViewById(rootView, id);
      if (labelContent == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, so every field is non-null; the cast requires
      // the layout root to be a ConstraintLayout.
      return new UserLabelItemBinding((ConstraintLayout) rootView, contentBg, labelContent,
          labelName);
    }
    // A root with contentBg but no labelContent leaves the block with id set to R.id.labelContent,
    // so that name goes into the message and labelName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
