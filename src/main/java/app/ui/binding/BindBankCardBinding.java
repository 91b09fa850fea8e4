/*
 * Binds one layout's views to typed final fields so callers reach them without repeated id
 * lookups. Callers either use inflate, which builds the view tree and passes its root to bind, or
 * call bind on a tree inflated elsewhere. bind looks up thirteen child views in a fixed order and
 * calls the constructor only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. Every field is final and set once, so an instance holds no state
 * that changes after binding.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import zyx.unico.sdk.main.personal.settings.CustomSpaceEditText;

public final class BindBankCardBinding implements ViewBinding {
  /**
   * The top of the tree, also returned by getRoot for the ViewBinding interface.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bandIDCardHint;

  /**
   * bankCardId, bankCardName and idCard are CustomSpaceEditText views; if a view of another type
   * holds one of those ids, bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final CustomSpaceEditText bankCardId;

  @NonNull
  public final TextView bankCardIdHint;

  @NonNull
  public final CustomSpaceEditText bankCardName;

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
  public final CustomSpaceEditText idCard;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView prompt;

  /**
   * Stores the arguments unchecked; only bind guarantees each one is a view found under the root.
   */
  public BindBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bandIDCardHint, @NonNull CustomSpaceEditText bankCardId,
      @NonNull TextView bankCardIdHint, @NonNull CustomSpaceEditText bankCardName,
      @NonNull TextView bankCardNameHint, @NonNull TextView cardOfBank,
      @NonNull TextView cardOfBankHint, @NonNull TextView commitButton,
      @NonNull TextView commitCount, @NonNull ConstraintLayout hintLayout,
      @NonNull CustomSpaceEditText idCard, @NonNull ConstraintLayout inputLayout,
      @NonNull TextView prompt) {
    this.rootView = rootView;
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
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout params against it, while false
    // leaves attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_bind_bank_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindBankCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that failed; with
      // several views missing, only the one earliest in this order is reported.
      id = R.id.bandIDCardHint;
      // findChildViewById searches the views below rootView and returns null when none has the id.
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
      CustomSpaceEditText bankCardName =
          (CustomSpaceEditText) ViewBindings.findChildViewById(rootView, id);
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
      ConstraintLayout hintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.idCard;
      CustomSpaceEditText idCard =
          (CustomSpaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; rootView itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new BindBankCardBinding((ConstraintLayout) rootView, bandIDCardHint, bankCardId,
          bankCardIdHint, bankCardName, bankCardNameHint, cardOfBank, cardOfBankHint, commitButton,
          commitCount, hintLayout, idCard, inputLayout, prompt);
    }
    // Reached only through a break: if idCard were absent, id would still be R.id.idCard and
    // getResourceName would return its full name, ending in id/idCard, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
