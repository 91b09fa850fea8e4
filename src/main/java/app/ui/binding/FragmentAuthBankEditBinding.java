/*
 * Binds the fragment_auth_bank_edit layout to sixteen required child views plus the root, all held
 * in final fields. Only the three-argument inflate exists here, so callers always pass a parent,
 * which may be null, and an attach flag. inflate builds the tree and hands the root to bind. bind
 * resolves each child by id in declaration order, casts it to its expected class and builds the
 * binding, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.personal.settings.CustomSpaceEditText;
import zyx.unico.sdk.widgets.AppToolbar;

public final class FragmentAuthBankEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView bandIDCardHint;

  /**
   * Typed as CustomSpaceEditText, so the view with this id must be that class or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  public final CustomSpaceEditText bankCardId;

  @NonNull
  public final TextView bankCardIdHint;

  @NonNull
  public final TextView bankCardName;

  @NonNull
  public final TextView bankCardNameHint;

  @NonNull
  public final TextView cardOfBank;

  @NonNull
  public final TextView cardOfBankHint;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final TextView commitCount;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView realNameButton;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * The parameter order must match the call in bind. Many adjacent parameters share the TextView
   * type, so swapping two would still compile but bind the wrong views.
   */
  public FragmentAuthBankEditBinding(@NonNull ConstraintLayout root,
      @NonNull TextView bandIDCardHint, @NonNull CustomSpaceEditText bankCardId,
      @NonNull TextView bankCardIdHint, @NonNull TextView bankCardName,
      @NonNull TextView bankCardNameHint, @NonNull TextView cardOfBank,
      @NonNull TextView cardOfBankHint, @NonNull TextView commitButton,
      @NonNull TextView commitCount, @NonNull ConstraintLayout hintLayout,
      @NonNull TextView idCard, @NonNull ConstraintLayout inputLayout,
      @NonNull ProgressBar loading, @NonNull TextView prompt, @NonNull TextView realNameButton,
      @NonNull AppToolbar toolbar) {
    this.root = root;
    this.bandIDCardHint = bandIDCardHint;
    this.bankCardId = bankCardId;
    this.bankCardIdHint = bankCardIdHint;
    this.bankCardName = bankCardName;
    this.bankCardNameHint = bankCardNameHint;
    this.cardOfBank = cardOfBank;
    this.cardOfBankHint = cardOfBankHint;
    this.commitButton = commitButton;
    this.commitCount = commitCount;
    this.hintLayout = hintLayout;
    this.idCard = idCard;
    this.inputLayout = inputLayout;
    this.loading = loading;
    this.prompt = prompt;
    this.realNameButton = realNameButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent true the inflated root is added to parent, so parent must then be
   * non-null. With false, a given parent only lends layout params.
   */
  @NonNull
  public static FragmentAuthBankEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs; passing true would make
    // inflate return the parent instead.
    View root = inflater.inflate(R.layout.fragment_auth_bank_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBankEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every lookup below follows one pattern: set id, search under rootView, break on null.
    // Setting id before each search is what makes the error name the correct view.
    missingId: {
      id = R.id.bandIDCardHint;
      TextView bandIDCardHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bandIDCardHint == null) {
        break missingId;
      }

      id = R.id.bankCardId;
      CustomSpaceEditText bankCardId =
          (CustomSpaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (bankCardId == null) {
        break missingId;
      }

      id = R.id.bankCardIdHint;
      TextView bankCardIdHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankCardIdHint == null) {
        break missingId;
      }

      id = R.id.bankCardName;
      TextView bankCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankCardName == null) {
        break missingId;
      }

      id = R.id.bankCardNameHint;
      TextView bankCardNameHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankCardNameHint == null) {
        break missingId;
      }

      id = R.id.cardOfBank;
      TextView cardOfBank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardOfBank == null) {
        break missingId;
      }

      id = R.id.cardOfBankHint;
      TextView cardOfBankHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardOfBankHint == null) {
        break missingId;
      }

      id = R.id.commitButton;
      TextView commitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.commitCount;
      TextView commitCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitCount == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      // hintLayout and inputLayout are nested ConstraintLayouts found by id. They are separate
      // from the root, which is cast directly at the return.
      ConstraintLayout hintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.idCard;
      TextView idCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.realNameButton;
      TextView realNameButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realNameButton == null) {
        break missingId;
      }

      // toolbar is looked up last, so it is reported missing only when all fifteen earlier views
      // were found.
      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. Reaching this line means all sixteen
      // lookups succeeded, and the root must also be a ConstraintLayout for the cast to pass.
      return new FragmentAuthBankEditBinding((ConstraintLayout) rootView, bandIDCardHint, bankCardId, bankCardIdHint, bankCardName, bankCardNameHint, cardOfBank, cardOfBankHint, commitButton, commitCount, hintLayout, idCard, inputLayout, loading, prompt, realNameButton, toolbar);
    }
    // The message carries the resource name from getResourceName rather than the integer id, so a
    // missing prompt view is reported by the name of R.id.prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
