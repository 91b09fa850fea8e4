/*
 * Binds the noble_item_fragment layout, rooted in a ConstraintLayout, to two image views, two text
 * views and a RecyclerView. inflate creates the view tree without attaching it to parent, attaches
 * it only on request, then passes the new root to bind. bind finds each child by id in order and
 * fails on the first absent one with a NullPointerException naming it, so the constructor only
 * ever receives views that were found.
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

public final class NobleItemFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView nobleContentBackground;

  @NonNull
  public final ImageView nobleIcon;

  @NonNull
  public final TextView nobleText;

  @NonNull
  public final TextView nobleTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public NobleItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nobleContentBackground, @NonNull ImageView nobleIcon,
      @NonNull TextView nobleText, @NonNull TextView nobleTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nobleContentBackground = nobleContentBackground;
    this.nobleIcon = nobleIcon;
    this.nobleText = nobleText;
    this.nobleTitle = nobleTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forbidding attachment lets its layout parameters apply to the new root;
    // parent may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.noble_item_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent would throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nobleContentBackground;
      ImageView nobleContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (nobleContentBackground == null) {
        break missingId;
      }

      id = R.id.nobleIcon;
      ImageView nobleIcon = ViewBindings.findChildViewById(rootView, id);
      if (nobleIcon == null) {
        break missingId;
      }

      id = R.id.nobleText;
      TextView nobleText = ViewBindings.findChildViewById(rootView, id);
      if (nobleText == null) {
        break missingId;
      }

      // The resource id is spelled nobletitle in lower case, while the field is nobleTitle; a
      // failure at this lookup names the lower-case id.
      id = R.id.nobletitle;
      TextView nobleTitle = ViewBindings.findChildViewById(rootView, id);
      if (nobleTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, but only after
      // all five children were located.
      return new NobleItemFragmentBinding((ConstraintLayout) rootView, nobleContentBackground,
          nobleIcon, nobleText, nobleTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
