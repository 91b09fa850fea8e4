/*
 * Binds the dialog_tp_room_name_edit layout, keeping its root and the required children it
 * resolves by id in final fields. inflate creates the tree and defers to bind. bind looks the
 * children up in a fixed order and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTpRoomNameEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView text;

  /**
   * Stores the given views without checks. bind is the path that guarantees each view came from
   * the layout and is non-null.
   */
  public DialogTpRoomNameEditBinding(@NonNull ConstraintLayout root, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText input, @NonNull TextView text) {
    this.root = root;
    this.cancel = cancel;
    this.confirm = confirm;
    this.input = input;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTpRoomNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTpRoomNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens
    // separately below, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_tp_room_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTpRoomNameEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any null lookup breaks out to the throw with id still set. A layout that lacks both cancel
    // and input reports cancel, because it is looked up earlier.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.input;
      // The cast requires the view with this id to be an EditText or a subclass; a plain TextView
      // there would throw ClassCastException.
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogTpRoomNameEditBinding((ConstraintLayout) rootView, cancel, confirm, input,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
