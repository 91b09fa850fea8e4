/*
 * Holds typed references to the fragment_auth_ali_info layout. It has a ConstraintLayout root, two
 * nested ConstraintLayouts, an AppToolbar and eight text views. inflate creates the layout and
 * passes its root to bind, which looks up all eleven children by id in a fixed order. bind builds
 * the binding only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first missing id. The class offers only the three-argument inflate, so callers always state
 * a parent and whether to attach.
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

public final class FragmentAuthAliInfoBinding implements ViewBinding {
  /**
   * The same instance getRoot returns; bind sets it by casting the root view passed in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alipayAccount;

  @NonNull
  public final TextView alipayAccountHint;

  @NonNull
  public final TextView bandIDCardHint;

  @NonNull
  public final TextView bankCardName;

  @NonNull
  public final TextView bankCardNameHint;

  @NonNull
  public final TextView commitButton;

  /**
   * hintLayout and inputLayout are found by id like any other child; only the outer root is taken
   * by casting.
   */
  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView prompt;

  /**
   * The view under R.id.toolbar must be an AppToolbar; any other type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppToolbar toolbar;

  /**
   * Assigns the twelve views without checks, so a direct caller must pass non-null views in this
   * exact order; adjacent TextView parameters can be swapped without a compile error.
   */
  public FragmentAuthAliInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alipayAccount, @NonNull TextView alipayAccountHint,
      @NonNull TextView bandIDCardHint, @NonNull TextView bankCardName,
      @NonNull TextView bankCardNameHint, @NonNull TextView commitButton,
      @NonNull ConstraintLayout hintLayout, @NonNull TextView idCard,
      @NonNull ConstraintLayout inputLayout, @NonNull TextView prompt,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.alipayAccount = alipayAccount;
    this.alipayAccountHint = alipayAccountHint;
    this.bandIDCardHint = bandIDCardHint;
    this.bankCardName = bankCardName;
    this.bankCardNameHint = bankCardNameHint;
    this.commitButton = commitButton;
    this.hintLayout = hintLayout;
    this.idCard = idCard;
    this.inputLayout = inputLayout;
    this.prompt = prompt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthAliInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent; parent, if given, only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_auth_ali_info, parent, false);
    // Attaching needs a non-null parent; with a null parent and true, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAliInfoBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to the error below with its id.
    int id;
    // Children are checked alphabetically by field name, and id tracks the current one. For
    // example, if commitButton is absent, the lookups for alipayAccount through bankCardNameHint
    // succeed, id is R.id.commitButton at the break, and the later views are never searched.
    missingId: {
      id = R.id.alipayAccount;
      TextView alipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (alipayAccount == null) {
        break missingId;
      }

      id = R.id.alipayAccountHint;
      TextView alipayAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (alipayAccountHint == null) {
        break missingId;
      }

      id = R.id.bandIDCardHint;
      TextView bandIDCardHint = ViewBindings.findChildViewById(rootView, id);
      if (bandIDCardHint == null) {
        break missingId;
      }

      id = R.id.bankCardName;
      TextView bankCardName = ViewBindings.findChildViewById(rootView, id);
      if (bankCardName == null) {
        break missingId;
      }

      id = R.id.bankCardNameHint;
      TextView bankCardNameHint = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNameHint == null) {
        break missingId;
      }

      id = R.id.commitButton;
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.idCard;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only once all eleven children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentAuthAliInfoBinding((ConstraintLayout) rootView, alipayAccount,
          alipayAccountHint, bandIDCardHint, bankCardName, bankCardNameHint, commitButton,
          hintLayout, idCard, inputLayout, prompt, toolbar);
    }
    // getResourceName converts the integer id into its package:type/entry name so the error
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
