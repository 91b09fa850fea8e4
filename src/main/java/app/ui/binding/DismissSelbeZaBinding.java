/*
 * Binds the views of the dialog_dismiss_cp layout to typed fields. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up nine child ids in a fixed order and
 * returns a binding holding all of them, or throws on the first one it cannot find. bind can also
 * be called directly on a tree inflated elsewhere. The fields are final and set once in the
 * constructor, so a binding keeps pointing at the tree it was built from.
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

/** 解除 cp */
public final class DismissSelbeZaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * ConstraintLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView calButton;

  @NonNull
  public final ImageView cpLevelIcon;

  @NonNull
  public final EditText dismissInput;

  @NonNull
  public final TextView dismissTitle;

  @NonNull
  public final TextView dismissTitleSize;

  /**
   * Filled from the view with id heartWithIcon, not from an id named heartIcon.
   */
  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ImageView otherHead;

  @NonNull
  public final ImageView selfHead;

  @NonNull
  public final TextView sureButton;

  public DismissSelbeZaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calButton,
      @NonNull ImageView cpLevelIcon, @NonNull EditText dismissInput,
      @NonNull TextView dismissTitle, @NonNull TextView dismissTitleSize,
      @NonNull ImageView heartIcon, @NonNull ImageView otherHead, @NonNull ImageView selfHead,
      @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.calButton = calButton;
    this.cpLevelIcon = cpLevelIcon;
    this.dismissInput = dismissInput;
    this.dismissTitle = dismissTitle;
    this.dismissTitleSize = dismissTitleSize;
    this.heartIcon = heartIcon;
    this.otherHead = otherHead;
    this.selfHead = selfHead;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DismissSelbeZaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DismissSelbeZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the parent still supplies layout
    // params, then adds the root by hand. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_dismiss_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DismissSelbeZaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.calButton;
      // findChildViewById is generic, so this assignment casts. A view with this id but of another
      // class throws ClassCastException instead of reaching the missing-view branch, and the same
      // holds for each lookup below.
      TextView calButton = ViewBindings.findChildViewById(rootView, id);
      if (calButton == null) {
        break missingId;
      }

      id = R.id.cpLevelIcon;
      ImageView cpLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpLevelIcon == null) {
        break missingId;
      }

      id = R.id.dismissInput;
      EditText dismissInput = ViewBindings.findChildViewById(rootView, id);
      if (dismissInput == null) {
        break missingId;
      }

      id = R.id.dismissTitle;
      TextView dismissTitle = ViewBindings.findChildViewById(rootView, id);
      if (dismissTitle == null) {
        break missingId;
      }

      id = R.id.dismissTitleSize;
      TextView dismissTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (dismissTitleSize == null) {
        break missingId;
      }

      id = R.id.heartWithIcon;
      ImageView heartWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartWithIcon == null) {
        break missingId;
      }

      id = R.id.otherHead;
      ImageView otherHead = ViewBindings.findChildViewById(rootView, id);
      if (otherHead == null) {
        break missingId;
      }

      id = R.id.selfHead;
      ImageView selfHead = ViewBindings.findChildViewById(rootView, id);
      if (selfHead == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      return new DismissSelbeZaBinding((ConstraintLayout) rootView, calButton, cpLevelIcon, dismissInput, dismissTitle, dismissTitleSize, heartWithIcon, otherHead, selfHead, sureButton);
    }
    // id still holds the lookup that returned null. For example, if dismissInput is absent after
    // calButton and cpLevelIcon were found, the message names dismissInput and the six later ids
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
