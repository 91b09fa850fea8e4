/*
 * Gives typed access to every required view of the dynamic detail top layout, so callers need not
 * look each one up by ID. The usual entry is inflate, which builds the layout and passes the new
 * root to bind; bind can also wrap a root that was inflated elsewhere. bind checks fourteen child
 * IDs in a fixed order and stops at the first one that is absent, so a layout missing any of them
 * yields no binding at all. Every field is final and set only by the constructor, so a binding
 * always points at the same views.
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

import zyx.unico.sdk.main.dynamic.widgets.PicturesLayout;
import zyx.unico.sdk.main.dynamic.widgets.SWDynamicCommentsLayout;
import zyx.unico.sdk.widgets.AvatarView;

public final class DynamicDetailTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDynamicPopularTop;

  @NonNull
  public final ConstraintLayout conDynamicPopularTopLeft;

  /**
   * Same object as rootView, because bind fills both from the one root view, so any change made
   * through either reference affects the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView imgDynamicPopularComment;

  @NonNull
  public final AvatarView imgDynamicPopularHead;

  @NonNull
  public final TextView imgDynamicPopularLike;

  @NonNull
  public final ImageView imgDynamicPopularMore;

  @NonNull
  public final SWDynamicCommentsLayout layComments;

  @NonNull
  public final PicturesLayout layPictures;

  @NonNull
  public final ImageView letterButton;

  @NonNull
  public final TextView letterButtonText;

  @NonNull
  public final TextView txtDynamicPopularAddressAndTime;

  @NonNull
  public final TextView txtDynamicPopularContent;

  @NonNull
  public final TextView txtDynamicPopularNickname;

  @NonNull
  public final TextView txtDynamicSubText;

  /**
   * Stores the views as given, without checking them; only bind guarantees that each argument was
   * found in the layout.
   */
  public DynamicDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDynamicPopularTop,
      @NonNull ConstraintLayout conDynamicPopularTopLeft, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView imgDynamicPopularComment, @NonNull AvatarView imgDynamicPopularHead,
      @NonNull TextView imgDynamicPopularLike, @NonNull ImageView imgDynamicPopularMore,
      @NonNull SWDynamicCommentsLayout layComments, @NonNull PicturesLayout layPictures,
      @NonNull ImageView letterButton, @NonNull TextView letterButtonText,
      @NonNull TextView txtDynamicPopularAddressAndTime,
      @NonNull TextView txtDynamicPopularContent, @NonNull TextView txtDynamicPopularNickname,
      @NonNull TextView txtDynamicSubText) {
    this.rootView = rootView;
    this.conDynamicPopularTop = conDynamicPopularTop;
    this.conDynamicPopularTopLeft = conDynamicPopularTopLeft;
    this.rootLayout = rootLayout;
    this.imgDynamicPopularComment = imgDynamicPopularComment;
    this.imgDynamicPopularHead = imgDynamicPopularHead;
    this.imgDynamicPopularLike = imgDynamicPopularLike;
    this.imgDynamicPopularMore = imgDynamicPopularMore;
    this.layComments = layComments;
    this.layPictures = layPictures;
    this.letterButton = letterButton;
    this.letterButtonText = letterButtonText;
    this.txtDynamicPopularAddressAndTime = txtDynamicPopularAddressAndTime;
    this.txtDynamicPopularContent = txtDynamicPopularContent;
    this.txtDynamicPopularNickname = txtDynamicPopularNickname;
    this.txtDynamicSubText = txtDynamicSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result's root is the newly inflated view, never parent; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static DynamicDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attaching is done
    // below only when asked, and then calls addView directly on parent.
    View root = inflater.inflate(R.layout.sw_layout_dynamic_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws only after the root has already joined
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DynamicDetailTopBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control breaks out of the block, id still
    // names the view that was not found.
    int id;
    // Each failed check breaks out of this labeled block to the error path below; the return is
    // reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.conDynamicPopularTop;
      ConstraintLayout conDynamicPopularTop = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicPopularTop == null) {
        break missingId;
      }

      id = R.id.conDynamicPopularTopLeft;
      ConstraintLayout conDynamicPopularTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicPopularTopLeft == null) {
        break missingId;
      }

      // The cast comes after two lookups: if conDynamicPopularTop is missing the caller sees
      // NullPointerException, but once both are found a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imgDynamicPopularComment;
      TextView imgDynamicPopularComment = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularComment == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularHead;
      AvatarView imgDynamicPopularHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularHead == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularLike;
      TextView imgDynamicPopularLike = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularLike == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularMore;
      ImageView imgDynamicPopularMore = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularMore == null) {
        break missingId;
      }

      id = R.id.layComments;
      SWDynamicCommentsLayout layComments = ViewBindings.findChildViewById(rootView, id);
      if (layComments == null) {
        break missingId;
      }

      id = R.id.layPictures;
      PicturesLayout layPictures = ViewBindings.findChildViewById(rootView, id);
      if (layPictures == null) {
        break missingId;
      }

      id = R.id.letterButton;
      ImageView letterButton = ViewBindings.findChildViewById(rootView, id);
      if (letterButton == null) {
        break missingId;
      }

      id = R.id.letterButtonText;
      TextView letterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (letterButtonText == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularAddressAndTime;
      TextView txtDynamicPopularAddressAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularAddressAndTime == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularContent;
      TextView txtDynamicPopularContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularContent == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularNickname;
      TextView txtDynamicPopularNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularNickname == null) {
        break missingId;
      }

      id = R.id.txtDynamicSubText;
      TextView txtDynamicSubText = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicSubText == null) {
        break missingId;
      }

      return new DynamicDetailTopBinding((ConstraintLayout) rootView, conDynamicPopularTop,
          conDynamicPopularTopLeft, rootLayout, imgDynamicPopularComment, imgDynamicPopularHead,
          imgDynamicPopularLike, imgDynamicPopularMore, layComments, layPictures, letterButton,
          letterButtonText, txtDynamicPopularAddressAndTime, txtDynamicPopularContent,
          txtDynamicPopularNickname, txtDynamicSubText);
    }
    // Example: if every view up to imgDynamicPopularLike is found but imgDynamicPopularMore is
    // not, id still holds R.id.imgDynamicPopularMore and the message ends with that ID's full
    // resource name; when several are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
