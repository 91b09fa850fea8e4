/*
 * Binds the item_friend_list_empty layout, whose root must be a ConstraintLayout, to its cpButton
 * and emptyView text views. inflate builds the tree and attaches it only if asked; bind looks up
 * both ids and throws a NullPointerException naming the first one that is missing.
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

public final class FriendListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cpButton;

  @NonNull
  public final TextView emptyView;

  public FriendListEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cpButton,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.cpButton = cpButton;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent, when given, only supplies layout parameters;
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_friend_list_empty, parent, false);
    if (attachToParent) {
      // parent is marked nullable, yet this call needs it, so passing attachToParent true requires
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpButton;
      TextView cpButton = ViewBindings.findChildViewById(rootView, id);
      if (cpButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after both children were found.
      return new FriendListEmptyBinding((ConstraintLayout) rootView, cpButton, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
