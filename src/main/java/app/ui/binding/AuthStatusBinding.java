/*
 * Holds the views of the activity_auth_status screen: a toolbar, a back text and four rows. Each
 * row is a ConstraintLayout with a status text, and three of them also have a description text.
 * Callers get a binding through inflate, which creates the layout and passes its root to bind, or
 * by calling bind directly on a view already inflated from that layout. bind resolves thirteen ids
 * in a fixed order and either returns a binding holding all of them or throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

public final class AuthStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name differs from its layout id: aliLayout is looked up with R.id.ali. Likewise
   * bankLayout uses R.id.bank, realNameLayout uses R.id.realName and realPersonLayout uses
   * R.id.realPerson.
   */
  @NonNull
  public final ConstraintLayout aliLayout;

  @NonNull
  public final TextView aliStatus;

  @NonNull
  public final TextView aliText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ConstraintLayout bankLayout;

  @NonNull
  public final TextView bankStatus;

  @NonNull
  public final ConstraintLayout realNameLayout;

  @NonNull
  public final TextView realNameStatus;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final ConstraintLayout realPersonLayout;

  @NonNull
  public final TextView realPersonStatus;

  @NonNull
  public final TextView realPersonText;

  @NonNull
  public final AppToolbar toolbar;

  public AuthStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aliLayout, @NonNull TextView aliStatus, @NonNull TextView aliText,
      @NonNull TextView backText, @NonNull ConstraintLayout bankLayout,
      @NonNull TextView bankStatus, @NonNull ConstraintLayout realNameLayout,
      @NonNull TextView realNameStatus, @NonNull TextView realNameText,
      @NonNull ConstraintLayout realPersonLayout, @NonNull TextView realPersonStatus,
      @NonNull TextView realPersonText, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.aliStatus = aliStatus;
    this.aliText = aliText;
    this.backText = backText;
    this.bankLayout = bankLayout;
    this.bankStatus = bankStatus;
    this.realNameLayout = realNameLayout;
    this.realNameStatus = realNameStatus;
    this.realNameText = realNameText;
    this.realPersonLayout = realPersonLayout;
    this.realPersonStatus = realPersonStatus;
    this.realPersonText = realPersonText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not added to any container. With a null parent, the
    // inflated view gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, so bind receives the
    // layout's own ConstraintLayout. addView then attaches it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthStatusBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Each null lookup breaks out of this block and skips the constructor call. If a layout is
    // missing both bankStatus and toolbar, id is R.id.bankStatus when the break happens, so the
    // message names bankStatus.
    missingId: {
      id = R.id.ali;
      ConstraintLayout aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.aliStatus;
      TextView aliStatus = ViewBindings.findChildViewById(rootView, id);
      if (aliStatus == null) {
        break missingId;
      }

      id = R.id.aliText;
      TextView aliText = ViewBindings.findChildViewById(rootView, id);
      if (aliText == null) {
        break missingId;
      }

      id = R.id.backText;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.bank;
      ConstraintLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankStatus;
      TextView bankStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankStatus == null) {
        break missingId;
      }

      id = R.id.realName;
      ConstraintLayout realNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameLayout == null) {
        break missingId;
      }

      id = R.id.realNameStatus;
      TextView realNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (realNameStatus == null) {
        break missingId;
      }

      id = R.id.realNameText;
      TextView realNameText = ViewBindings.findChildViewById(rootView, id);
      if (realNameText == null) {
        break missingId;
      }

      id = R.id.realPerson;
      ConstraintLayout realPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (realPersonLayout == null) {
        break missingId;
      }

      id = R.id.realPersonStatus;
      TextView realPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (realPersonStatus == null) {
        break missingId;
      }

      id = R.id.realPersonText;
      TextView realPersonText = ViewBindings.findChildViewById(rootView, id);
      if (realPersonText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when every child id is present.
      return new AuthStatusBinding((ConstraintLayout) rootView, aliLayout, aliStatus, aliText,
          backText, bankLayout, bankStatus, realNameLayout, realNameStatus, realNameText,
          realPersonLayout, realPersonStatus, realPersonText, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
