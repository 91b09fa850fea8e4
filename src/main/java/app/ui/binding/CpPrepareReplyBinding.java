/*
 * Binds activity_cp_prepare_reply under a ConstraintLayout root, exposing eleven children: six
 * ImageViews, four TextViews and a nested ConstraintLayout. Both inflate overloads produce the
 * view tree and pass its root to bind. bind looks up each child in a fixed order and either
 * returns a fully populated binding or throws, naming the first id it could not find. The fields
 * are final and set once in the constructor, so a binding returned by bind never holds a partial
 * set of views.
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

public final class CpPrepareReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout contentBg;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descTip;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView otherHead;

  @NonNull
  public final ImageView selfHead;

  /**
   * Takes every view already resolved; the constructor does no lookup or null check of its own, so
   * code that calls it directly must supply the matching views itself.
   */
  public CpPrepareReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull TextView confirm, @NonNull ConstraintLayout contentBg,
      @NonNull TextView contentText, @NonNull TextView descTip, @NonNull ImageView fitsSys,
      @NonNull ImageView giftIcon, @NonNull ImageView ivBack, @NonNull TextView nickName,
      @NonNull ImageView otherHead, @NonNull ImageView selfHead) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.confirm = confirm;
    this.contentBg = contentBg;
    this.contentText = contentText;
    this.descTip = descTip;
    this.fitsSys = fitsSys;
    this.giftIcon = giftIcon;
    this.ivBack = ivBack;
    this.nickName = nickName;
    this.otherHead = otherHead;
    this.selfHead = selfHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpPrepareReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpPrepareReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind then
    // needs to be a ConstraintLayout; the attach step is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_cp_prepare_reply, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpPrepareReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The eleven lookups below follow field order, and id is set before each so that a break
      // carries the failing id; if bgImage through nickName all resolve but otherHead does not,
      // the exception names otherHead and selfHead is never checked.
      id = R.id.bgImage;
      ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentBg;
      ConstraintLayout contentBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.descTip;
      TextView descTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTip == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.otherHead;
      ImageView otherHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (otherHead == null) {
        break missingId;
      }

      id = R.id.selfHead;
      ImageView selfHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfHead == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new CpPrepareReplyBinding((ConstraintLayout) rootView, bgImage, confirm, contentBg,
          contentText, descTip, fitsSys, giftIcon, ivBack, nickName, otherHead, selfHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
