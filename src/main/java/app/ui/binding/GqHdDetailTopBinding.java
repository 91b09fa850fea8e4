/*
 * Binds the layout_gq_hd_detail_top views to a holder of fourteen required children that live
 * under a parent supplied by the caller. inflate places the layout's views straight into that
 * parent and passes the parent to bind. bind looks up each child in a fixed order, then either
 * builds the holder or throws, naming the first child not found. The children are mostly image and
 * text views, plus two plain View dividers and one nested ConstraintLayout. The holder only keeps
 * references and sets no view state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

public final class GqHdDetailTopBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the parent that received the inflated views, so getRoot returns that parent rather
   * than a view owned by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView boyAvatar;

  @NonNull
  public final ImageView boyAvatarBorder;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView countBg;

  @NonNull
  public final ImageView countTextBg;

  @NonNull
  public final ImageView girlAvatar;

  @NonNull
  public final ImageView girlAvatarBorder;

  /**
   * Typed as plain View, so only View methods are available without a cast, whatever widget the
   * layout uses for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView nicknameLeft;

  @NonNull
  public final TextView nicknameRight;

  @NonNull
  public final ImageView topImage;

  /**
   * Found by id beneath the root, so topPart is a nested group and not rootView itself.
   */
  @NonNull
  public final ConstraintLayout topPart;

  @NonNull
  public final TextView valueCount;

  public GqHdDetailTopBinding(@NonNull View rootView, @NonNull ImageView boyAvatar,
      @NonNull ImageView boyAvatarBorder, @NonNull ImageView centerImage,
      @NonNull ImageView countBg, @NonNull ImageView countTextBg, @NonNull ImageView girlAvatar,
      @NonNull ImageView girlAvatarBorder, @NonNull View line, @NonNull View line1,
      @NonNull TextView nicknameLeft, @NonNull TextView nicknameRight,
      @NonNull ImageView topImage, @NonNull ConstraintLayout topPart,
      @NonNull TextView valueCount) {
    this.rootView = rootView;
    this.boyAvatar = boyAvatar;
    this.boyAvatarBorder = boyAvatarBorder;
    this.centerImage = centerImage;
    this.countBg = countBg;
    this.countTextBg = countTextBg;
    this.girlAvatar = girlAvatar;
    this.girlAvatarBorder = girlAvatarBorder;
    this.line = line;
    this.line1 = line1;
    this.nicknameLeft = nicknameLeft;
    this.nicknameRight = nicknameRight;
    this.topImage = topImage;
    this.topPart = topPart;
    this.valueCount = valueCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout directly into the given parent and binds the views found there. */
  @NonNull
  public static GqHdDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only a hint to tools, so this run-time check is what stops a null parent from
    // reaching the inflater and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent and returns
    // parent, so the return value is not needed.
    inflater.inflate(R.layout.layout_gq_hd_detail_top, parent);
    // Binding the parent means the lookups cover everything under parent, including views it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static GqHdDetailTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Fourteen lookups run in declaration order; if countBg is absent, the ten later lookups are
    // skipped, id stays R.id.countBg, and the message names countBg.
    missingId: {
      id = R.id.boyAvatar;
      ImageView boyAvatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boyAvatar == null) {
        break missingId;
      }

      id = R.id.boyAvatarBorder;
      ImageView boyAvatarBorder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boyAvatarBorder == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.countBg;
      ImageView countBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countBg == null) {
        break missingId;
      }

      id = R.id.countTextBg;
      ImageView countTextBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countTextBg == null) {
        break missingId;
      }

      id = R.id.girlAvatar;
      ImageView girlAvatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (girlAvatar == null) {
        break missingId;
      }

      id = R.id.girlAvatarBorder;
      ImageView girlAvatarBorder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (girlAvatarBorder == null) {
        break missingId;
      }

      id = R.id.line;
      View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.nicknameLeft;
      TextView nicknameLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nicknameLeft == null) {
        break missingId;
      }

      id = R.id.nicknameRight;
      TextView nicknameRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nicknameRight == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topPart;
      ConstraintLayout topPart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }

      id = R.id.valueCount;
      TextView valueCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueCount == null) {
        break missingId;
      }

      return new GqHdDetailTopBinding(rootView, boyAvatar, boyAvatarBorder, centerImage, countBg,
          countTextBg, girlAvatar, girlAvatarBorder, line, line1, nicknameLeft, nicknameRight,
          topImage, topPart, valueCount);
    }
    // Reached only through a break; getResourceName turns the failed integer id into the
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
