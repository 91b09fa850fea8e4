/*
 * Holds typed references to the views of the item_apply_members layout. inflate builds the view
 * tree and hands its root to bind. bind looks up five child views by id and passes them with the
 * root to the constructor, which stores them in final fields that never change afterwards. A
 * missing id stops bind with an exception that names that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for item_apply_members. The field names differ from the layout ids: menuAccept is
 * menuAccept, menuIgnore is menuIgnore, text1 is text1 and text2 is text2.
 */
public final class ApplyMembersItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView menuAccept;

  @NonNull
  public final TextView menuIgnore;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public ApplyMembersItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView menuAccept, @NonNull TextView menuIgnore, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.menuAccept = menuAccept;
    this.menuIgnore = menuIgnore;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyMembersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout parameters from the parent without attaching the
    // view, so attaching happens only through the addView below; when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_apply_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyMembersItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search, so a break leaves id holding the first id,
    // in lookup order, that was not found. For example, if avatar is found but menuAccept is not,
    // the message names menuAccept, and menuIgnore, text1 and text2 are never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.menuAccept;
      TextView menuAccept = ViewBindings.findChildViewById(rootView, id);
      if (menuAccept == null) {
        break missingId;
      }

      id = R.id.menuIgnore;
      TextView menuIgnore = ViewBindings.findChildViewById(rootView, id);
      if (menuIgnore == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, so menuAccept fills menuAccept and text2
      // fills text2.
      return new ApplyMembersItemBinding((ConstraintLayout) rootView, avatar, menuAccept, menuIgnore,
          text1, text2);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
