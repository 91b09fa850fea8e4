/*
 * Gives typed access to the views of the activity_cp_apply_reply layout: either inflate overload
 * creates the tree and passes its root to bind, or a caller binds an existing root directly. bind
 * looks up seven child views by id in a fixed order and, once all are found, keeps them with the
 * ConstraintLayout root in final fields that are set once in the constructor. getRoot returns that
 * same root object each time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class CpApplyReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout letterBg;

  @NonNull
  public final TextView randomButton;

  @NonNull
  public final EditText xyText;

  public CpApplyReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull TextView confirm, @NonNull ImageView fitsSys, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout letterBg, @NonNull TextView randomButton,
      @NonNull EditText xyText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.confirm = confirm;
    this.fitsSys = fitsSys;
    this.ivBack = ivBack;
    this.letterBg = letterBg;
    this.randomButton = randomButton;
    this.xyText = xyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpApplyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes have no container
    // to build params from; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpApplyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and attaches by hand below; with attachToParent true a
    // null parent would fail at addView, so the two arguments go together.
    View root = inflater.inflate(R.layout.activity_cp_apply_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpApplyReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both bgImage and confirm are
      // absent, id still holds R.id.bgImage when the block is left, so only that one is named and
      // the rest are never looked up.
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.letterBg;
      ConstraintLayout letterBg = ViewBindings.findChildViewById(rootView, id);
      if (letterBg == null) {
        break missingId;
      }

      id = R.id.randomButton;
      TextView randomButton = ViewBindings.findChildViewById(rootView, id);
      if (randomButton == null) {
        break missingId;
      }

      id = R.id.xyText;
      EditText xyText = ViewBindings.findChildViewById(rootView, id);
      if (xyText == null) {
        break missingId;
      }

      return new CpApplyReplyBinding((ConstraintLayout) rootView, bgImage, confirm, fitsSys, ivBack,
          letterBg, randomButton, xyText);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of a bare number; the NullPointerException reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
