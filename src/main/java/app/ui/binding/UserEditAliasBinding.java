/*
 * Binds the views of the activity_user_edit_alias layout: an alias text field, a submit text view
 * and an AppToolbar. inflate builds the tree and passes its root to bind. bind finds three child
 * ids and builds the binding, using the root cast to ConstraintLayout as both rootView and
 * container.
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
import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Holds the views of activity_user_edit_alias. aliasInput and submit come from the ids edit
 * and submit.
 */
public final class UserEditAliasBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText aliasInput;

  /**
   * Holds the same object as rootView, since bind passes the root for both. No separate child is
   * looked up for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView submit;

  @NonNull
  public final AppToolbar toolbar;

  public UserEditAliasBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText aliasInput, @NonNull ConstraintLayout container,
      @NonNull TextView submit, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.aliasInput = aliasInput;
    this.container = container;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent still supplies layout params, then adds the root by
    // hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_edit_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditAliasBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labelled block can name the
    // one that returned null.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The cast runs after edit is found but before submit is checked. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, even when submit or toolbar is
      // also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new UserEditAliasBinding(root, edit, root, submit, toolbar);
    }
    // For example, if edit and submit are found but toolbar is not, id is still R.id.toolbar and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
