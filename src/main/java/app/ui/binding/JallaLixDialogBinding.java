/*
 * Wraps a dialog layout whose root is a ConstraintLayout holding a RecyclerView and a separate
 * empty-state group with its own title, hint, close and settings controls. inflate creates the
 * view tree and passes its root to bind. bind resolves every id under that root and builds the set
 * of references, or throws at the first id it cannot find. Callers then reach the views through
 * the public final fields and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This is the binding for dialog_jallalix. All eight views, the list and the empty-state set alike,
 * are required, so bind fails if the layout lacks any of them.
 */
@SuppressWarnings("all")
public final class JallaLixDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView jallalixList;

  @NonNull
  public final ImageView emptyCloseButton;

  @NonNull
  public final TextView emptyHint;

  /**
   * emptyLayout is itself a ConstraintLayout. bind looks up the four empty-state views from the
   * root, not from inside emptyLayout, so where they sit below the root does not change the
   * lookup.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptySettingsButton;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView title;

  public JallaLixDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView jallalixList,
      @NonNull ImageView emptyCloseButton, @NonNull TextView emptyHint,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptySettingsButton,
      @NonNull TextView emptyTitle, @NonNull TextView settingsButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.jallalixList = jallalixList;
    this.emptyCloseButton = emptyCloseButton;
    this.emptyHint = emptyHint;
    this.emptyLayout = emptyLayout;
    this.emptySettingsButton = emptySettingsButton;
    this.emptyTitle = emptyTitle;
    this.settingsButton = settingsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JallaLixDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and without attaching. The caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JallaLixDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Passing parent only lets the inflater build
    // layout params for the root, and any attaching happens separately below. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_jallalix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JallaLixDialogBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.jallalixList;
      RecyclerView jallalixList = ViewBindings.findChildViewById(rootView, id);
      if (jallalixList == null) {
        break missingId;
      }

      id = R.id.emptyCloseButton;
      ImageView emptyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCloseButton == null) {
        break missingId;
      }

      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySettingsButton;
      TextView emptySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (emptySettingsButton == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all the lookups succeed. It needs the layout's root to be a
      // ConstraintLayout; any other root type raises a ClassCastException.
      return new JallaLixDialogBinding((ConstraintLayout) rootView, jallalixList, emptyCloseButton,
          emptyHint, emptyLayout, emptySettingsButton, emptyTitle, settingsButton, title);
    }
    // id keeps the value of the last lookup attempted, which is the one that returned null. With
    // jallalixList present but emptyCloseButton absent, the message names emptyCloseButton and no
    // later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
