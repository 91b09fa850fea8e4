/*
 * Binds the sw_item_dynamic_mine layout to sixteen final fields besides rootView. Fifteen of them
 * are child views found by ID. The sixteenth, rootLayout, is the root itself. inflate builds the
 * layout without attaching it, adds it to parent only when attachToParent is true, and then calls
 * bind. bind walks the IDs in a fixed order and keeps the current one in id. The first lookup that
 * returns null jumps to a NullPointerException naming that ID, so a binding is created only when
 * every view is present. Several fields use the custom view types AvatarView,
 * SWDynamicCommentsLayout and PicturesLayout, so each of those IDs must resolve to that class.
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

public final class SwItemDynamicMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * conDynamicPopularTop and conDynamicPopularTopLeft are nested ConstraintLayouts found by ID,
   * unlike rootLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout conDynamicPopularTop;

  @NonNull
  public final ConstraintLayout conDynamicPopularTopLeft;

  /**
   * Refers to the same object as rootView; both fields are filled from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as TextView despite the img prefix, as is imgDynamicPopularLike; only TextView methods
   * apply to these fields.
   */
  @NonNull
  public final TextView imgDynamicPopularComment;

  /**
   * Typed as AvatarView, so a view with this ID of another class throws ClassCastException during
   * bind.
   */
  @NonNull
  public final AvatarView imgDynamicPopularHead;

  @NonNull
  public final TextView imgDynamicPopularLike;

  @NonNull
  public final ImageView imgDynamicPopularMore;

  /**
   * SWDynamicCommentsLayout and PicturesLayout are custom types; the views with these IDs must be
   * of those classes for bind to succeed.
   */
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
  public final TextView txtDynamicPopularInfo;

  @NonNull
  public final TextView txtDynamicPopularNickname;

  @NonNull
  public final TextView txtDynamicSubText;

  public SwItemDynamicMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDynamicPopularTop,
      @NonNull ConstraintLayout conDynamicPopularTopLeft,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView imgDynamicPopularComment,
      @NonNull AvatarView imgDynamicPopularHead, @NonNull TextView imgDynamicPopularLike,
      @NonNull ImageView imgDynamicPopularMore, @NonNull SWDynamicCommentsLayout layComments,
      @NonNull PicturesLayout layPictures, @NonNull ImageView letterButton,
      @NonNull TextView letterButtonText, @NonNull TextView txtDynamicPopularAddressAndTime,
      @NonNull TextView txtDynamicPopularContent, @NonNull TextView txtDynamicPopularInfo,
      @NonNull TextView txtDynamicPopularNickname,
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
    this.txtDynamicPopularInfo = txtDynamicPopularInfo;
    this.txtDynamicPopularNickname = txtDynamicPopularNickname;
    this.txtDynamicSubText = txtDynamicSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwItemDynamicMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only gives layout params here. The add happens just after
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sw_item_dynamic_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwItemDynamicMineBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read only after a break, so the exception names the failing
    // ID. For example, if layComments is missing, the six lookups before it pass and the message
    // names layComments.
    int id;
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

      // rootLayout is taken by casting the root, not by lookup, because findChildViewById searches
      // only the root's children and their descendants. The cast runs after the first two lookups,
      // so a root that is not a ConstraintLayout throws ClassCastException here unless a
      // NullPointerException for an earlier ID comes first.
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
      // The lookup's result is assigned to SWDynamicCommentsLayout, so a view of another class
      // with this ID throws ClassCastException here rather than reaching the null check.
      SWDynamicCommentsLayout layComments = ViewBindings.findChildViewById(rootView, id);
      if (layComments == null) {
        break missingId;
      }

      id = R.id.layPictures;
      // Same typed-assignment rule as layComments: the view with ID layPictures must be a
      // PicturesLayout.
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

      id = R.id.txtDynamicPopularInfo;
      TextView txtDynamicPopularInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularInfo == null) {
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

      // Reached only when all fifteen lookups succeed. The root is cast again for rootView, so
      // rootView and rootLayout receive the same instance.
      return new SwItemDynamicMineBinding((ConstraintLayout) rootView, conDynamicPopularTop,
          conDynamicPopularTopLeft, rootLayout, imgDynamicPopularComment, imgDynamicPopularHead,
          imgDynamicPopularLike, imgDynamicPopularMore, layComments, layPictures, letterButton,
          letterButtonText, txtDynamicPopularAddressAndTime, txtDynamicPopularContent,
          txtDynamicPopularInfo, txtDynamicPopularNickname, txtDynamicSubText);
    }
    // Reached only through a break; getResourceName converts the failing numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
