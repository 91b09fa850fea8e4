/*
 * Binds the activity_real_name_auth layout, whose ConstraintLayout root holds two EditTexts, two
 * plain View containers, six TextViews, a nested ConstraintLayout and an AppToolbar. A
 * one-argument inflate delegates to the three-argument one, which inflates detached and passes the
 * tree to bind. bind resolves twelve children by id and throws on the first one missing, so a
 * binding it returns has every field set. The container field is taken from the root itself rather
 * than from a lookup, which makes it the same object as rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class RealNameAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView IDCardText;

  @NonNull
  public final TextView confirm;

  /**
   * Always the same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editIDCard;

  @NonNull
  public final EditText editNickname;

  /**
   * Typed as plain View, so only View members are available without a cast; layNickname is the
   * same.
   */
  @NonNull
  public final View layIDCard;

  @NonNull
  public final View layNickname;

  @NonNull
  public final TextView leftCount;

  @NonNull
  public final TextView logout;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView and container.
   */
  @NonNull
  public final ConstraintLayout menus;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final AppToolbar toolbar;

  public RealNameAuthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView IDCardText,
      @NonNull TextView confirm, @NonNull ConstraintLayout container, @NonNull EditText editIDCard,
      @NonNull EditText editNickname, @NonNull View layIDCard, @NonNull View layNickname,
      @NonNull TextView leftCount, @NonNull TextView logout, @NonNull ConstraintLayout menus,
      @NonNull TextView message, @NonNull TextView nicknameText, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.IDCardText = IDCardText;
    this.confirm = confirm;
    this.container = container;
    this.editIDCard = editIDCard;
    this.editNickname = editNickname;
    this.layIDCard = layIDCard;
    this.layNickname = layNickname;
    this.leftCount = leftCount;
    this.logout = logout;
    this.menus = menus;
    this.message = message;
    this.nicknameText = nicknameText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root receives LayoutParams only when some caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation applies parent's layout params; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealNameAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Ids are checked in constructor order, and the first absent one is reported; for example, a
    // layout missing both logout and message names logout.
    missingId: {
      id = R.id.IDCardText;
      TextView IDCardText = ViewBindings.findChildViewById(rootView, id);
      if (IDCardText == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // findChildViewById searches below the root and cannot return the root, so container is
      // obtained by casting, with no id check; a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.editIDCard;
      EditText editIDCard = ViewBindings.findChildViewById(rootView, id);
      if (editIDCard == null) {
        break missingId;
      }

      id = R.id.editNickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.layIDCard;
      View layIDCard = ViewBindings.findChildViewById(rootView, id);
      if (layIDCard == null) {
        break missingId;
      }

      id = R.id.layNickname;
      View layNickname = ViewBindings.findChildViewById(rootView, id);
      if (layNickname == null) {
        break missingId;
      }

      id = R.id.leftCount;
      TextView leftCount = ViewBindings.findChildViewById(rootView, id);
      if (leftCount == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.menus;
      // The generic lookup is cast on assignment, so a view with this id of another type throws
      // ClassCastException instead of yielding null.
      ConstraintLayout menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and container receive the same object here.
      return new RealNameAuthBinding((ConstraintLayout) rootView, IDCardText, confirm, container,
          editIDCard, editNickname, layIDCard, layNickname, leftCount, logout, menus, message,
          nicknameText, toolbar);
    }
    // Converts the saved id to its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
