/*
 * Binds the fragment_login_input_gender layout: a toolbar, a title, a per-gender group of a plain
 * View, two ImageViews and a TextView, an invitation-code EditText with its TextView, and confirm
 * and logout text views. inflate creates the view tree and passes it to bind. bind resolves all
 * fourteen ids in the order of the constructor's parameters and either builds the binding or
 * throws for the first id it cannot find. Each field is final, so a binding stays tied to the tree
 * it was built from, and a new tree needs a new inflate or bind.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Several field names differ from their layout ids, so search by id when editing the layout. For
 * example, confirm is R.id.confirm and genderFemaleLabel is R.id.genderFemaleText.
 */
public final class FragmentLoginInputGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Bound to R.id.genderFemale; genderFemaleImage below is a separate ImageView with its own id.
   */
  @NonNull
  public final ImageView genderFemaleView;

  @NonNull
  public final ImageView genderFemaleImage;

  @NonNull
  public final TextView genderFemaleLabel;

  /**
   * Bound to R.id.genderMale, mirroring genderFemaleView.
   */
  @NonNull
  public final ImageView genderMaleView;

  @NonNull
  public final ImageView genderMaleImage;

  /**
   * Bound to R.id.genderMaleText, like its female counterpart.
   */
  @NonNull
  public final TextView genderMaleLabel;

  @NonNull
  public final TextView genderTitle;

  /**
   * This is the only EditText here; invitationCode below is a TextView with a different id.
   */
  @NonNull
  public final EditText inputInvitationCode;

  @NonNull
  public final TextView invitationCode;

  /**
   * layGenderFemale and layGenderMale are typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View layGenderFemale;

  @NonNull
  public final View layGenderMale;

  @NonNull
  public final TextView logout;

  /**
   * AppToolbar is a custom view class; bind throws ClassCastException if R.id.toolbar belongs to a
   * different class.
   */
  @NonNull
  public final AppToolbar toolbar;

  /**
   * Arguments are positional and many share a type. The TextViews confirm, genderFemaleLabel and
   * genderMaleLabel, and the ImageView pairs, can be swapped without a compile error.
   */
  public FragmentLoginInputGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull ImageView genderFemaleView,
      @NonNull ImageView genderFemaleImage, @NonNull TextView genderFemaleLabel,
      @NonNull ImageView genderMaleView, @NonNull ImageView genderMaleImage,
      @NonNull TextView genderMaleLabel, @NonNull TextView genderTitle,
      @NonNull EditText inputInvitationCode, @NonNull TextView invitationCode,
      @NonNull View layGenderFemale, @NonNull View layGenderMale,
      @NonNull TextView logout, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.genderFemaleView = genderFemaleView;
    this.genderFemaleImage = genderFemaleImage;
    this.genderFemaleLabel = genderFemaleLabel;
    this.genderMaleView = genderMaleView;
    this.genderMaleImage = genderMaleImage;
    this.genderMaleLabel = genderMaleLabel;
    this.genderTitle = genderTitle;
    this.inputInvitationCode = inputInvitationCode;
    this.invitationCode = invitationCode;
    this.layGenderFemale = layGenderFemale;
    this.layGenderMale = layGenderMale;
    this.logout = logout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginInputGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_input_gender, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginInputGenderBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The field name adds View to this id, so renaming R.id.genderFemale in the layout means
      // updating this line; there is no genderFemaleView id.
      id = R.id.genderFemale;
      ImageView genderFemaleView = ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleView == null) {
        break missingId;
      }

      id = R.id.genderFemaleImage;
      ImageView genderFemaleImage = ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleImage == null) {
        break missingId;
      }

      id = R.id.genderFemaleText;
      TextView genderFemaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleLabel == null) {
        break missingId;
      }

      id = R.id.genderMale;
      ImageView genderMaleView = ViewBindings.findChildViewById(rootView, id);
      if (genderMaleView == null) {
        break missingId;
      }

      id = R.id.genderMaleImage;
      ImageView genderMaleImage = ViewBindings.findChildViewById(rootView, id);
      if (genderMaleImage == null) {
        break missingId;
      }

      id = R.id.genderMaleText;
      TextView genderMaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderMaleLabel == null) {
        break missingId;
      }

      id = R.id.genderTitle;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.inputInvitationCode;
      // If R.id.inputInvitationCode is given to a view that is not an EditText, the generic lookup
      // throws ClassCastException instead of taking the null branch.
      EditText inputInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputInvitationCode == null) {
        break missingId;
      }

      id = R.id.invitationCode;
      TextView invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.layGenderFemale;
      View layGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (layGenderFemale == null) {
        break missingId;
      }

      id = R.id.layGenderMale;
      View layGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (layGenderMale == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, and the cast requires the
      // layout's root to be a ConstraintLayout.
      return new FragmentLoginInputGenderBinding((ConstraintLayout) rootView, confirm,
          genderFemaleView, genderFemaleImage, genderFemaleLabel, genderMaleView, genderMaleImage,
          genderMaleLabel, genderTitle, inputInvitationCode, invitationCode, layGenderFemale,
          layGenderMale, logout, toolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/genderTitle for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
