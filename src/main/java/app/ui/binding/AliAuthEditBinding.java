/*
 * Holds typed references to every view in the fragment_auth_ali_edit layout so callers can reach
 * the inputs, hints and buttons without repeated lookups. Callers either call inflate, which
 * inflates the layout and passes the new root to bind, or call bind directly on a view tree that
 * already exists. bind looks up all sixteen child views by id before it builds the object, so an
 * instance never holds only some of them. The fields are final and set once in the constructor,
 * and getRoot returns the ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.personal.settings.CustomSpaceEditText;
import zyx.unico.sdk.widgets.AppToolbar;

public final class AliAuthEditBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it receives to ConstraintLayout, so a root of any other
   * type fails with ClassCastException before an instance exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomSpaceEditText accountInput;

  @NonNull
  public final TextView accountHintView;

  @NonNull
  public final TextView alipayNameView;

  @NonNull
  public final TextView alipayNameHintView;

  @NonNull
  public final TextView bandIdCardHintView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final TextView commitCountView;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final TextView idCardView;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final CustomSpaceEditText phoneInput;

  @NonNull
  public final TextView phoneHintView;

  @NonNull
  public final TextView promptView;

  @NonNull
  public final TextView realNameButton;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Stores the views exactly as given and does no lookups or checks of its own, so views taken
   * from different trees would not be caught here; bind is the path that guarantees they all come
   * from one root.
   */
  public AliAuthEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSpaceEditText accountInput, @NonNull TextView accountHintView,
      @NonNull TextView alipayNameView, @NonNull TextView alipayNameHintView,
      @NonNull TextView bandIdCardHintView, @NonNull TextView commitButton,
      @NonNull TextView commitCountView, @NonNull ImageView fitsSys,
      @NonNull ConstraintLayout hintLayout, @NonNull TextView idCardView,
      @NonNull ConstraintLayout inputLayout, @NonNull CustomSpaceEditText phoneInput,
      @NonNull TextView phoneHintView, @NonNull TextView promptView,
      @NonNull TextView realNameButton, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.accountHintView = accountHintView;
    this.alipayNameView = alipayNameView;
    this.alipayNameHintView = alipayNameHintView;
    this.bandIdCardHintView = bandIdCardHintView;
    this.commitButton = commitButton;
    this.commitCountView = commitCountView;
    this.fitsSys = fitsSys;
    this.hintLayout = hintLayout;
    this.idCardView = idCardView;
    this.inputLayout = inputLayout;
    this.phoneInput = phoneInput;
    this.phoneHintView = phoneHintView;
    this.promptView = promptView;
    this.realNameButton = realNameButton;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliAuthEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false so it returns the layout's own root
    // rather than the parent; the root is then added to the parent by hand when asked. Passing a
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_auth_ali_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliAuthEditBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still holding the id that was not found.
    missingId: {
      id = R.id.account;
      // findChildViewById searches the root's descendants, not the root itself, so each id must
      // belong to a view inside the layout; lookups run in this fixed order and stop at the first
      // miss.
      CustomSpaceEditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.accountHint;
      TextView accountHintView = ViewBindings.findChildViewById(rootView, id);
      if (accountHintView == null) {
        break missingId;
      }

      id = R.id.alipayName;
      TextView alipayNameView = ViewBindings.findChildViewById(rootView, id);
      if (alipayNameView == null) {
        break missingId;
      }

      id = R.id.alipayNameHint;
      TextView alipayNameHintView = ViewBindings.findChildViewById(rootView, id);
      if (alipayNameHintView == null) {
        break missingId;
      }

      id = R.id.bandIDCardHint;
      TextView bandIdCardHintView = ViewBindings.findChildViewById(rootView, id);
      if (bandIdCardHintView == null) {
        break missingId;
      }

      id = R.id.commitButton;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.commitCount;
      TextView commitCountView = ViewBindings.findChildViewById(rootView, id);
      if (commitCountView == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.idCard;
      TextView idCardView = ViewBindings.findChildViewById(rootView, id);
      if (idCardView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      CustomSpaceEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneHint;
      TextView phoneHintView = ViewBindings.findChildViewById(rootView, id);
      if (phoneHintView == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.realNameButton;
      TextView realNameButton = ViewBindings.findChildViewById(rootView, id);
      if (realNameButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new AliAuthEditBinding((ConstraintLayout) rootView, accountInput, accountHintView,
          alipayNameView, alipayNameHintView, bandIdCardHintView, commitButton, commitCountView,
          fitsSys, hintLayout, idCardView, inputLayout, phoneInput, phoneHintView, promptView,
          realNameButton, toolbar);
    }
    // Example: if account is found but accountHint is not, id is R.id.accountHint here, and the
    // message ends with that id's name in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
