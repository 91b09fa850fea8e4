/*
 * Holds typed references to the six child views of the view_private_letter_cp resource: a
 * ConstraintLayout, three ImageViews and two TextViews. inflate adds the layout's views into a
 * required parent and binds that parent. bind can also run on any view whose subtree contains the
 * six ids. Lookups run in a fixed order, and the first missing id ends binding with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class ViewPrivateLetterCpBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent; bind stores whatever view it receives without a
   * cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView cpIcon;

  @NonNull
  public final ConstraintLayout cpLayout;

  @NonNull
  public final TextView cpLevelName;

  @NonNull
  public final TextView cpVal;

  @NonNull
  public final ImageView otherAvatar;

  @NonNull
  public final ImageView selfAvatar;

  /**
   * Assigns references without checking; bind is the path that guarantees all six were found.
   */
  public ViewPrivateLetterCpBinding(@NonNull View rootView, @NonNull ImageView cpIcon,
      @NonNull ConstraintLayout cpLayout, @NonNull TextView cpLevelName, @NonNull TextView cpVal,
      @NonNull ImageView otherAvatar, @NonNull ImageView selfAvatar) {
    this.rootView = rootView;
    this.cpIcon = cpIcon;
    this.cpLayout = cpLayout;
    this.cpLevelName = cpLevelName;
    this.cpVal = cpVal;
    this.otherAvatar = otherAvatar;
    this.selfAvatar = selfAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivateLetterCpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent, so the returned view is not kept and
    // parent is bound instead.
    inflater.inflate(R.layout.view_private_letter_cp, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPrivateLetterCpBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its check, so a break leaves id on the first missing view.
    missingId: {
      id = R.id.cpIcon;
      ImageView cpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpIcon == null) {
        break missingId;
      }

      id = R.id.cpLayout;
      ConstraintLayout cpLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpLayout == null) {
        break missingId;
      }

      id = R.id.cpLevelName;
      TextView cpLevelName = ViewBindings.findChildViewById(rootView, id);
      if (cpLevelName == null) {
        break missingId;
      }

      id = R.id.cpVal;
      TextView cpVal = ViewBindings.findChildViewById(rootView, id);
      if (cpVal == null) {
        break missingId;
      }

      id = R.id.otherAvatar;
      ImageView otherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.selfAvatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ViewPrivateLetterCpBinding(rootView, cpIcon, cpLayout, cpLevelName, cpVal,
          otherAvatar, selfAvatar);
    }
    // Example: if otherAvatar is absent, the first four lookups pass, id is R.id.otherAvatar, and
    // selfAvatar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
