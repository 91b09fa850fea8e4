/*
 * Holds typed references to the views of the activity_cp_detail layout: a ConstraintLayout root,
 * back and confirm views, and two mirrored sets of head, nickname, gift icon and content views.
 * The inflate overloads create the view tree and hand it to bind. bind looks up each required view
 * by id beneath the root and builds the holder only when all ten are found. Callers then use the
 * public fields and getRoot instead of findViewById.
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
 * Binds R.layout.activity_cp_detail, a layout with a ConstraintLayout root, and its 10 required views.
 */
public final class ActivityCpDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView selfHead;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView otherHead;

  @NonNull
  public final TextView otherNickName;

  @NonNull
  public final ImageView otherGiftIcon;

  @NonNull
  public final TextView otherContentText;

  /**
   * Stores the given views as they are and performs no checks, so bind is the path that verifies
   * every view exists.
   */
  public ActivityCpDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView confirm, @NonNull ImageView selfHead, @NonNull TextView nickName, @NonNull ImageView giftIcon, @NonNull TextView contentText, @NonNull ImageView otherHead, @NonNull TextView otherNickName, @NonNull ImageView otherGiftIcon, @NonNull TextView otherContentText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.confirm = confirm;
    this.selfHead = selfHead;
    this.nickName = nickName;
    this.giftIcon = giftIcon;
    this.contentText = contentText;
    this.otherHead = otherHead;
    this.otherNickName = otherNickName;
    this.otherGiftIcon = otherGiftIcon;
    this.otherContentText = otherContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. A given parent
    // only supplies layout params. When attachToParent is true the root is added by hand, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the labeled block, id
    // still holds the id of the view that was not found. The lookups run in a fixed order, from
    // ivBack first to otherContentText last.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.selfHead;
      ImageView selfHead = ViewBindings.findChildViewById(rootView, id);
      if (selfHead == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.otherHead;
      ImageView otherHead = ViewBindings.findChildViewById(rootView, id);
      if (otherHead == null) {
        break missingId;
      }

      id = R.id.otherNickName;
      TextView otherNickName = ViewBindings.findChildViewById(rootView, id);
      if (otherNickName == null) {
        break missingId;
      }

      id = R.id.otherGiftIcon;
      ImageView otherGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherGiftIcon == null) {
        break missingId;
      }

      id = R.id.otherContentText;
      TextView otherContentText = ViewBindings.findChildViewById(rootView, id);
      if (otherContentText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root view throws
      // ClassCastException here.
      return new ActivityCpDetailBinding((ConstraintLayout) rootView, ivBack, confirm, selfHead, nickName, giftIcon, contentText, otherHead, otherNickName, otherGiftIcon, otherContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
