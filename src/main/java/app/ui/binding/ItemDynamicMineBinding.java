/*
 * Wraps the item_dynamic_mine view tree in final fields, so callers reach its twelve views without
 * repeated lookups. inflate builds the tree from the layout resource and hands the root to bind.
 * bind resolves ten children by id in a fixed order and stops at the first one that is missing.
 * The root itself fills both rootView and dynamicPopularRoot.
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
import zyx.unico.sdk.main.dynamic.widgets.DynamicCommentsLayout;
import zyx.unico.sdk.main.dynamic.widgets.PicturesLayout;
import zyx.unico.sdk.widgets.AvatarView;

/**
 * An instance from bind always has every field filled; an instance built through the constructor
 * holds whatever views were passed in.
 */
public final class ItemDynamicMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDynamicPopularTop;

  @NonNull
  public final ConstraintLayout conDynamicPopularTopLeft;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast and not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout dynamicPopularRoot;

  /**
   * Declared as a TextView, so text calls apply to it directly.
   */
  @NonNull
  public final TextView imgDynamicPopularComment;

  @NonNull
  public final AvatarView imgDynamicPopularHead;

  @NonNull
  public final TextView imgDynamicPopularLike;

  /**
   * Only this field is a plain ImageView; the other img fields are a TextView or an AvatarView.
   */
  @NonNull
  public final ImageView imgDynamicPopularMore;

  @NonNull
  public final DynamicCommentsLayout layComments;

  @NonNull
  public final PicturesLayout layPictures;

  @NonNull
  public final TextView txtDynamicPopularAddressAndTime;

  @NonNull
  public final TextView txtDynamicPopularContent;

  @NonNull
  public final TextView txtDynamicPopularNickname;

  /**
   * Only assigns the arguments and does not check them, so a direct call skips bind's null and
   * type checks.
   */
  public ItemDynamicMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDynamicPopularTop,
      @NonNull ConstraintLayout conDynamicPopularTopLeft,
      @NonNull ConstraintLayout dynamicPopularRoot,
      @NonNull TextView imgDynamicPopularComment, @NonNull AvatarView imgDynamicPopularHead,
      @NonNull TextView imgDynamicPopularLike, @NonNull ImageView imgDynamicPopularMore,
      @NonNull DynamicCommentsLayout layComments, @NonNull PicturesLayout layPictures,
      @NonNull TextView txtDynamicPopularAddressAndTime,
      @NonNull TextView txtDynamicPopularContent,
      @NonNull TextView txtDynamicPopularNickname) {
    this.rootView = rootView;
    this.conDynamicPopularTop = conDynamicPopularTop;
    this.conDynamicPopularTopLeft = conDynamicPopularTopLeft;
    this.dynamicPopularRoot = dynamicPopularRoot;
    this.imgDynamicPopularComment = imgDynamicPopularComment;
    this.imgDynamicPopularHead = imgDynamicPopularHead;
    this.imgDynamicPopularLike = imgDynamicPopularLike;
    this.imgDynamicPopularMore = imgDynamicPopularMore;
    this.layComments = layComments;
    this.layPictures = layPictures;
    this.txtDynamicPopularAddressAndTime = txtDynamicPopularAddressAndTime;
    this.txtDynamicPopularContent = txtDynamicPopularContent;
    this.txtDynamicPopularNickname = txtDynamicPopularNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the layout's root, not parent, comes back; parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.item_dynamic_mine, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in declaration order, from conDynamicPopularTop to
      // txtDynamicPopularNickname, and each check sets id first so a break reports the right name.
      id = R.id.conDynamicPopularTop;
      ConstraintLayout conDynamicPopularTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conDynamicPopularTop == null) {
        break missingId;
      }

      id = R.id.conDynamicPopularTopLeft;
      ConstraintLayout conDynamicPopularTopLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conDynamicPopularTopLeft == null) {
        break missingId;
      }

      // id is not updated here and no null check is made, because the root is the view bind was
      // given; this cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout dynamicPopularRoot = (ConstraintLayout) rootView;

      // Example: if imgDynamicPopularComment and layPictures are both absent, the break below
      // leaves id at R.id.imgDynamicPopularComment, so only that id is reported and the later
      // lookups do not run.
      id = R.id.imgDynamicPopularComment;
      TextView imgDynamicPopularComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularComment == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularHead;
      // Each cast assumes the view under this id has the declared type; a different type throws
      // ClassCastException here instead of the missing-view exception.
      AvatarView imgDynamicPopularHead = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularHead == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularLike;
      TextView imgDynamicPopularLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularLike == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularMore;
      ImageView imgDynamicPopularMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularMore == null) {
        break missingId;
      }

      id = R.id.layComments;
      DynamicCommentsLayout layComments = (DynamicCommentsLayout) ViewBindings.findChildViewById(rootView, id);
      if (layComments == null) {
        break missingId;
      }

      id = R.id.layPictures;
      PicturesLayout layPictures = (PicturesLayout) ViewBindings.findChildViewById(rootView, id);
      if (layPictures == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularAddressAndTime;
      TextView txtDynamicPopularAddressAndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularAddressAndTime == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularContent;
      TextView txtDynamicPopularContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularContent == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularNickname;
      TextView txtDynamicPopularNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularNickname == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root is cast a second time
      // for the rootView argument.
      return new ItemDynamicMineBinding((ConstraintLayout) rootView, conDynamicPopularTop,
          conDynamicPopularTopLeft, dynamicPopularRoot, imgDynamicPopularComment,
          imgDynamicPopularHead, imgDynamicPopularLike, imgDynamicPopularMore, layComments,
          layPictures, txtDynamicPopularAddressAndTime, txtDynamicPopularContent,
          txtDynamicPopularNickname);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
