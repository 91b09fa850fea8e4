/*
 * Inflates activity_login_input_info and binds thirteen views under its ConstraintLayout root:
 * image, text, ConstraintLayout, EditText and ProgressBar types that include paired male and
 * female gender views. Both inflate overloads produce an unattached root, attach it only on
 * request, and pass it to bind. bind looks up each id in field order and stops at the first one
 * missing, throwing a NullPointerException with that id's name. Only after every lookup succeeds
 * does it cast the root and build the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binds R.layout.activity_login_input_info, a layout with a ConstraintLayout root, and its 13 required views.
 */
public final class LoginInputInfoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it is cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView genderFemale;

  @NonNull
  public final TextView genderFemaleText;

  @NonNull
  public final ImageView genderMale;

  @NonNull
  public final TextView genderMaleText;

  @NonNull
  public final ConstraintLayout layGenderFemale;

  @NonNull
  public final ConstraintLayout layGenderMale;

  @NonNull
  public final TextView logout;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final ProgressBar uploadLoading;

  /**
   * Parameters follow field order, which is also bind's lookup order. Several share a type, such
   * as the four TextViews and the three ConstraintLayouts, so passing them in the wrong order
   * would still compile.
   */
  public LoginInputInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView birthday, @NonNull TextView confirm, @NonNull ConstraintLayout contentLayout, @NonNull ImageView genderFemale, @NonNull TextView genderFemaleText, @NonNull ImageView genderMale, @NonNull TextView genderMaleText, @NonNull ConstraintLayout layGenderFemale, @NonNull ConstraintLayout layGenderMale, @NonNull TextView logout, @NonNull EditText nickname, @NonNull ProgressBar uploadLoading) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.birthday = birthday;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.genderFemale = genderFemale;
    this.genderFemaleText = genderFemaleText;
    this.genderMale = genderMale;
    this.genderMaleText = genderMaleText;
    this.layGenderFemale = layGenderFemale;
    this.layGenderMale = layGenderMale;
    this.logout = logout;
    this.nickname = nickname;
    this.uploadLoading = uploadLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false is the only way this overload calls the
    // other one, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends LayoutParams only. The root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_input_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputInfoBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Thirteen lookups run in field order. For example, if everything up to genderMaleText is
    // found but layGenderFemale is not, the block exits with id equal to R.id.layGenderFemale, and
    // the last four views are never searched for.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.genderFemale;
      ImageView genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.genderFemaleText;
      TextView genderFemaleText = ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleText == null) {
        break missingId;
      }

      id = R.id.genderMale;
      ImageView genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.genderMaleText;
      TextView genderMaleText = ViewBindings.findChildViewById(rootView, id);
      if (genderMaleText == null) {
        break missingId;
      }

      id = R.id.layGenderFemale;
      ConstraintLayout layGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (layGenderFemale == null) {
        break missingId;
      }

      id = R.id.layGenderMale;
      ConstraintLayout layGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (layGenderMale == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nickname;
      // findChildViewById is generic, so its result is cast to EditText when assigned. A view with
      // this id but of another type fails with ClassCastException instead of being reported as
      // missing.
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.uploadLoading;
      ProgressBar uploadLoading = ViewBindings.findChildViewById(rootView, id);
      if (uploadLoading == null) {
        break missingId;
      }

      // The root is cast only after all thirteen views are found, so a missing view is always
      // reported before a root of the wrong type could throw.
      return new LoginInputInfoBinding((ConstraintLayout) rootView, avatar, birthday, confirm, contentLayout, genderFemale, genderFemaleText, genderMale, genderMaleText, layGenderFemale, layGenderMale, logout, nickname, uploadLoading);
    }
    // getResourceName expands the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
