/*
 * Gives typed access to the fifteen views of the invite_income_view_holder layout, including five
 * label and value text pairs. inflate builds the layout detached, optionally adds it to the
 * parent, and then calls bind. bind looks up every child by id in a fixed order and builds the
 * binding only when all of them are found. Otherwise it throws with the name of the first missing
 * id. Only the three-argument inflate exists here, so callers must always pass a parent argument
 * and an attach flag.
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

public final class InviteIncomeViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1Value;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text2Value;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text3Value;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text4Value;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text5Value;

  @NonNull
  public final TextView title;

  public InviteIncomeViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView content,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView text1, @NonNull TextView text1Value,
      @NonNull TextView text2, @NonNull TextView text2Value, @NonNull TextView text3,
      @NonNull TextView text3Value, @NonNull TextView text4, @NonNull TextView text4Value,
      @NonNull TextView text5, @NonNull TextView text5Value, @NonNull TextView title) {
    // Assigns fields only; nothing is checked here, so constructing directly with null views would
    // bypass the guarantee that bind gives.
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.text1Value = text1Value;
    this.text2 = text2;
    this.text2Value = text2Value;
    this.text3 = text3;
    this.text3Value = text3Value;
    this.text4 = text4;
    this.text4Value = text4Value;
    this.text5 = text5;
    this.text5Value = text5Value;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteIncomeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false during inflation so the root view, not the parent, comes back and can
    // be passed to bind.
    View root = inflater.inflate(R.layout.invite_income_view_holder, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, since addView is called
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteIncomeViewHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      // The generic lookup casts at this assignment, so a view of another type under this id
      // throws ClassCastException here rather than being reported as missing.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text1Value;
      TextView text1Value = ViewBindings.findChildViewById(rootView, id);
      if (text1Value == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2Value;
      TextView text2Value = ViewBindings.findChildViewById(rootView, id);
      if (text2Value == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text3Value;
      TextView text3Value = ViewBindings.findChildViewById(rootView, id);
      if (text3Value == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text4Value;
      TextView text4Value = ViewBindings.findChildViewById(rootView, id);
      if (text4Value == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text5Value;
      TextView text5Value = ViewBindings.findChildViewById(rootView, id);
      if (text5Value == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast needs the layout's root element
      // to be a ConstraintLayout.
      return new InviteIncomeViewHolderBinding((ConstraintLayout) rootView, avatar, content,
          contentLayout, text1, text1Value, text2, text2Value, text3, text3Value, text4, text4Value,
          text5, text5Value, title);
    }
    // Converts the id of the first failed lookup into its resource name for the exception message;
    // later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
