/*
 * Builds a typed handle over the fragment_auth_bank_info layout: the ConstraintLayout root plus
 * thirteen child views, each kept in a final field. Callers use inflate to create a new view tree,
 * or bind to wrap a tree that already exists; inflate ends by calling bind. bind looks up every
 * child by id and casts it, and it calls the constructor only after all of them are found. If any
 * id is absent, bind throws a NullPointerException that names the first absent id, so a binding
 * made by bind never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.widgets.AppToolbar;

public final class FragmentAuthBankInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bandIDCardHint;

  @NonNull
  public final TextView bankCardId;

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
  public final ConstraintLayout hintLayout;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final AppToolbar toolbar;

  public FragmentAuthBankInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bandIDCardHint, @NonNull TextView bankCardId,
      @NonNull TextView bankCardIdHint, @NonNull TextView bankCardName,
      @NonNull TextView bankCardNameHint, @NonNull TextView cardOfBank,
      @NonNull TextView cardOfBankHint, @NonNull TextView commitButton,
      @NonNull ConstraintLayout hintLayout, @NonNull TextView idCard,
      @NonNull ConstraintLayout inputLayout, @NonNull TextView prompt,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.bandIDCardHint = bandIDCardHint;
    this.bankCardId = bankCardId;
    this.bankCardIdHint = bankCardIdHint;
    this.bankCardName = bankCardName;
    this.bankCardNameHint = bankCardNameHint;
    this.cardOfBank = cardOfBank;
    this.cardOfBankHint = cardOfBankHint;
    this.commitButton = commitButton;
    this.hintLayout = hintLayout;
    this.idCard = idCard;
    this.inputLayout = inputLayout;
    this.prompt = prompt;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind received and cast, so after inflate this is the newly inflated
   * tree, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // instead of parent. parent is still passed so the root gets layout params made for that
    // container.
    View root = inflater.inflate(R.layout.fragment_auth_bank_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBankInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that failed.
    // Lookups run in field order: if both bankCardId and prompt are absent, the message names
    // bankCardId, because it is checked second and prompt twelfth.
    missingId: {
      id = R.id.bandIDCardHint;
      TextView bandIDCardHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bandIDCardHint == null) {
        break missingId;
      }

      id = R.id.bankCardId;
      TextView bankCardId = (TextView) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.hintLayout;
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

      id = R.id.prompt;
      TextView prompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentAuthBankInfoBinding((ConstraintLayout) rootView, bandIDCardHint,
          bankCardId, bankCardIdHint, bankCardName, bankCardNameHint, cardOfBank, cardOfBankHint,
          commitButton, hintLayout, idCard, inputLayout, prompt, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
