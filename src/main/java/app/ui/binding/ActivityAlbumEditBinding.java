/*
 * Wraps the album-edit screen layout in one object whose final fields hold each required child
 * view, so callers reach them without repeated lookups. Either inflate overload creates the view
 * tree and hands it to bind. bind can also take a tree inflated elsewhere: it resolves every child
 * ID in a fixed order and builds the instance through the constructor. A child that is not found
 * stops construction with an exception naming its ID, so an instance returned by bind never holds
 * a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Each field is final and set once in the constructor; getRoot hands back the same
 * ConstraintLayout stored in rootView.
 */
public final class ActivityAlbumEditBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPhotoButton;

  @NonNull
  public final ConstraintLayout addPrivatePhotoButton;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final FrameLayout fragment;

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
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without any check; only bind guarantees each one was found, so a direct
   * caller takes on that check and must pass views from the same tree.
   */
  public ActivityAlbumEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPhotoButton,
      @NonNull ConstraintLayout addPrivatePhotoButton, @NonNull TextView completeButton,
      @NonNull FrameLayout fragment, @NonNull TextView helpView, @NonNull ImageView ivBack,
      @NonNull ImageView menuImage, @NonNull ImageView menuImage2, @NonNull TextView menuText,
      @NonNull TextView menuText2, @NonNull ConstraintLayout toolbar, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.addPrivatePhotoButton = addPrivatePhotoButton;
    this.completeButton = completeButton;
    this.fragment = fragment;
    this.helpView = helpView;
    this.ivBack = ivBack;
    this.menuImage = menuImage;
    this.menuImage2 = menuImage2;
    this.menuText = menuText;
    this.menuText2 = menuText2;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflating with true would
    // return the parent instead of the layout root that bind expects; the parent here only
    // supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_album_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumEditBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup returns null and breaks out of the
    // labelled block it still holds the missing ID. For example, if addPhotoButton is found and
    // addPrivatePhotoButton is not, control leaves with id equal to R.id.addPrivatePhotoButton and
    // the later eleven lookups never run.
    int id;
    missingId: {
      id = R.id.addPhotoButton;
      // findChildViewById returns a generic type, so this assignment casts the match to
      // ConstraintLayout; a view of another class under this ID throws ClassCastException instead
      // of breaking out.
      ConstraintLayout addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.addPrivatePhotoButton;
      ConstraintLayout addPrivatePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPrivatePhotoButton == null) {
        break missingId;
      }

      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.helpView;
      TextView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuImage2;
      ImageView menuImage2 = ViewBindings.findChildViewById(rootView, id);
      if (menuImage2 == null) {
        break missingId;
      }

      id = R.id.menuText;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.menuText2;
      TextView menuText2 = ViewBindings.findChildViewById(rootView, id);
      if (menuText2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityAlbumEditBinding((ConstraintLayout) rootView, addPhotoButton,
          addPrivatePhotoButton, completeButton, fragment, helpView, ivBack, menuImage, menuImage2,
          menuText, menuText2, toolbar, tvEdit, tvTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry form, giving a message such as
    // Missing required view with ID: <package>:id/addPrivatePhotoButton; the lookup order decides
    // which ID is reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
