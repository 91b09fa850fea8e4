/*
 * Gives typed access to the views of the create-room dialog layout: two editable fields, their
 * limit and label texts, two plain indicator views, a close icon and a text button. inflate turns
 * the layout resource into a view tree and binds it. bind checks every child in a fixed order and
 * throws on the first that is absent. The returned object then only exposes final references, with
 * getRoot returning the top view.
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

public final class CreateRoomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView button3;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView limitTip;

  @NonNull
  public final TextView limitTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final EditText textTip;

  /**
   * Typed only as View, so just View methods are available without a cast; the same holds for
   * textTitleSelected.
   */
  @NonNull
  public final View textTipSelected;

  @NonNull
  public final EditText textTitle;

  @NonNull
  public final View textTitleSelected;

  public CreateRoomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button3,
      @NonNull ImageView close, @NonNull TextView limitTip, @NonNull TextView limitTitle,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull EditText textTip, @NonNull View textTipSelected, @NonNull EditText textTitle,
      @NonNull View textTitleSelected) {
    this.rootView = rootView;
    this.button3 = button3;
    this.close = close;
    this.limitTip = limitTip;
    this.limitTitle = limitTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textTip = textTip;
    this.textTipSelected = textTipSelected;
    this.textTitle = textTitle;
    this.textTitleSelected = textTitleSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root therefore gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, so attachment happens only
    // through the explicit addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRoomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared. If several views are missing, only the
    // first one checked, starting from button3, is named in the error.
    missingId: {
      id = R.id.button3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.limitTip;
      TextView limitTip = ViewBindings.findChildViewById(rootView, id);
      if (limitTip == null) {
        break missingId;
      }

      id = R.id.limitTitle;
      TextView limitTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitTitle == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textTip;
      EditText textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to the declared local type. A child
      // with this id but a different class makes the assignment throw ClassCastException instead
      // of reaching the null check.
      id = R.id.textTipSelected;
      View textTipSelected = ViewBindings.findChildViewById(rootView, id);
      if (textTipSelected == null) {
        break missingId;
      }

      id = R.id.textTitle;
      EditText textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleSelected;
      View textTitleSelected = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSelected == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, which keeps the @NonNull fields
      // populated. The root is cast rather than looked up.
      return new CreateRoomDialogBinding((ConstraintLayout) rootView, button3, close, limitTip,
          limitTitle, text1, text2, text3, textTip, textTipSelected, textTitle, textTitleSelected);
    }
    // Example: if textTip were the first absent view, id would be R.id.textTip and the thrown
    // message would end with a name of the form package:id/textTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
