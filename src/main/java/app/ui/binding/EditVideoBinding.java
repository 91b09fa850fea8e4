/*
 * Gives typed, non-null access to the views of the activity_edit_video layout: the root
 * ConstraintLayout and twelve children found by id. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or hand an already inflated root straight to
 * bind. bind looks the children up in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. A binding returned by bind therefore holds every child.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaratia.xiaohuanle.R;

public final class EditVideoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPrivateVideoButton;

  @NonNull
  public final ConstraintLayout addVideoButton;

  @NonNull
  public final TextView helpView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView menuImage2;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView menuText2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references and does no lookup or null check of its own, so the guarantee that
   * every field is a real view holds for instances built by bind, not for direct calls.
   */
  public EditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPrivateVideoButton, @NonNull ConstraintLayout addVideoButton,
      @NonNull TextView helpView, @NonNull ImageView ivBack, @NonNull ImageView menuImage,
      @NonNull ImageView menuImage2, @NonNull TextView menuText, @NonNull TextView menuText2,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addPrivateVideoButton = addPrivateVideoButton;
    this.addVideoButton = addVideoButton;
    this.helpView = helpView;
    this.ivBack = ivBack;
    this.menuImage = menuImage;
    this.menuImage2 = menuImage2;
    this.menuText = menuText;
    this.menuText2 = menuText2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to resolve the root's XML layout params
    // against, and the view stays detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns parent
    // instead of the new view, and bind would then search and report from the wrong root;
    // attaching is done by addView below instead, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, and success
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.addPrivateVideoButton;
      // findChildViewById searches below rootView for the id; the cast requires the layout to
      // declare this view as a ConstraintLayout, otherwise it throws ClassCastException rather
      // than reporting a missing view.
      ConstraintLayout addPrivateVideoButton = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addPrivateVideoButton == null) {
        break missingId;
      }

      id = R.id.addVideoButton;
      ConstraintLayout addVideoButton = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addVideoButton == null) {
        break missingId;
      }

      id = R.id.helpView;
      TextView helpView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageView menuImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuImage2;
      ImageView menuImage2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuImage2 == null) {
        break missingId;
      }

      id = R.id.menuText;
      TextView menuText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.menuText2;
      TextView menuText2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuText2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view; the arguments must follow the
      // constructor's parameter order, and swapping two of the same type, such as menuText and
      // menuText2, would still compile but bind the wrong views.
      return new EditVideoBinding((ConstraintLayout) rootView, addPrivateVideoButton, addVideoButton,
          helpView, ivBack, menuImage, menuImage2, menuText, menuText2, recyclerView, refreshLayout,
          toolbar, tvTitle);
    }
    // id still holds the value from the lookup that failed, so getResourceName turns it into the
    // full package:type/entry name; a missing tvTitle, for example, yields a message ending in the
    // full name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch between layout and binding surfaces here, when bind runs, rather than later as
    // a null field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
