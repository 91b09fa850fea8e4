/*
 * Binds activity_t1v1_wurao_tip_dialog, whose seven required views are a title, a message, a
 * CheckBox, cancel and confirm text views, and two ConstraintLayouts. inflate builds the layout
 * and passes its root to bind. bind finds each view by id in a fixed order. It either returns a
 * binding with all fields set or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class T1v1WuraoTipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout realContentLayout;

  @NonNull
  public final TextView titleText;

  public T1v1WuraoTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull CheckBox checkBox, @NonNull TextView confirmButton,
      @NonNull ConstraintLayout menuLayout, @NonNull TextView messageText,
      @NonNull ConstraintLayout realContentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.menuLayout = menuLayout;
    this.messageText = messageText;
    this.realContentLayout = realContentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T1v1WuraoTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static T1v1WuraoTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters; the root is added next
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t1v1_wurao_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T1v1WuraoTipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Most ids here are shorter than their fields: cancel, confirm, menus, message, realContent
      // and title feed cancelButton, confirmButton, menuLayout, messageText, realContentLayout and
      // titleText, and only checkBox matches. Renaming an id needs the same change here.
      id = R.id.cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.menus;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.realContent;
      ConstraintLayout realContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (realContentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven views are found; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new T1v1WuraoTipDialogBinding((ConstraintLayout) rootView, cancelButton, checkBox,
          confirmButton, menuLayout, messageText, realContentLayout, titleText);
    }
    // For example, if only the message view is absent, cancel, checkBox, confirm and menus are
    // found first, id is left at R.id.message, and the thrown message ends with id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
