/*
 * Wraps one inflated list-item view tree and exposes sixteen of its views as typed final fields,
 * so callers reach them without repeated id lookups. inflate builds the tree from
 * activity_belsabex_home_cp_item and passes its root to bind. bind looks up fifteen required
 * children by id in a fixed order and only then calls the constructor, which just stores the
 * references. getRoot returns the outer ConstraintLayout to serve as the item's view. A missing
 * child makes bind throw a NullPointerException naming that id, so bind never returns a
 * half-filled binding.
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
 * Holds the views of layout activity_belsabex_home_cp_item. Through bind, every field is
 * non-null, because bind throws before construction if any lookup fails.
 */
public final class BelsaBexItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonCount;

  @NonNull
  public final ConstraintLayout balloonCountLayout;

  @NonNull
  public final ImageView boyUserHead;

  @NonNull
  public final ImageView boyUserHeadBg;

  @NonNull
  public final TextView boyUserName;

  @NonNull
  public final ImageView boyUserNameImage;

  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView girlUserHead;

  @NonNull
  public final ImageView girlUserHeadBg;

  @NonNull
  public final TextView girlUserName;

  @NonNull
  public final ImageView girlUserNameImage;

  @NonNull
  public final TextView goDetails;

  @NonNull
  public final TextView goMessage;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView userHeadContentIcon;

  public BelsaBexItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balloonCount,
      @NonNull ConstraintLayout balloonCountLayout, @NonNull ImageView boyUserHead,
      @NonNull ImageView boyUserHeadBg, @NonNull TextView boyUserName,
      @NonNull ImageView boyUserNameImage, @NonNull View contentView,
      @NonNull ImageView girlUserHead, @NonNull ImageView girlUserHeadBg,
      @NonNull TextView girlUserName, @NonNull ImageView girlUserNameImage,
      @NonNull TextView goDetails, @NonNull TextView goMessage, @NonNull ImageView itemIcon,
      @NonNull ImageView userHeadContentIcon) {
    this.rootView = rootView;
    this.balloonCount = balloonCount;
    this.balloonCountLayout = balloonCountLayout;
    this.boyUserHead = boyUserHead;
    this.boyUserHeadBg = boyUserHeadBg;
    this.boyUserName = boyUserName;
    this.boyUserNameImage = boyUserNameImage;
    this.contentView = contentView;
    this.girlUserHead = girlUserHead;
    this.girlUserHeadBg = girlUserHeadBg;
    this.girlUserName = girlUserName;
    this.girlUserNameImage = girlUserNameImage;
    this.goDetails = goDetails;
    this.goMessage = goMessage;
    this.itemIcon = itemIcon;
    this.userHeadContentIcon = userHeadContentIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelsaBexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a given parent only supplies layout
    // params during inflation. The value returned is then the item's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_belsabex_home_cp_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it; a
    // null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelsaBexItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and success returns
    // from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.balloonCount;
      // The result type is taken from the variable, so a view that has this id but a different
      // class fails here with ClassCastException instead of producing null.
      TextView balloonCount = ViewBindings.findChildViewById(rootView, id);
      if (balloonCount == null) {
        break missingId;
      }

      id = R.id.balloonCountLayout;
      ConstraintLayout balloonCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (balloonCountLayout == null) {
        break missingId;
      }

      id = R.id.boyUserHead;
      ImageView boyUserHead = ViewBindings.findChildViewById(rootView, id);
      if (boyUserHead == null) {
        break missingId;
      }

      id = R.id.boyUserHeadBg;
      ImageView boyUserHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (boyUserHeadBg == null) {
        break missingId;
      }

      id = R.id.boyUserName;
      TextView boyUserName = ViewBindings.findChildViewById(rootView, id);
      if (boyUserName == null) {
        break missingId;
      }

      id = R.id.boyUserNameImage;
      ImageView boyUserNameImage = ViewBindings.findChildViewById(rootView, id);
      if (boyUserNameImage == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.girlUserHead;
      ImageView girlUserHead = ViewBindings.findChildViewById(rootView, id);
      if (girlUserHead == null) {
        break missingId;
      }

      id = R.id.girlUserHeadBg;
      ImageView girlUserHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (girlUserHeadBg == null) {
        break missingId;
      }

      id = R.id.girlUserName;
      TextView girlUserName = ViewBindings.findChildViewById(rootView, id);
      if (girlUserName == null) {
        break missingId;
      }

      id = R.id.girlUserNameImage;
      ImageView girlUserNameImage = ViewBindings.findChildViewById(rootView, id);
      if (girlUserNameImage == null) {
        break missingId;
      }

      id = R.id.goDetails;
      TextView goDetails = ViewBindings.findChildViewById(rootView, id);
      if (goDetails == null) {
        break missingId;
      }

      id = R.id.goMessage;
      TextView goMessage = ViewBindings.findChildViewById(rootView, id);
      if (goMessage == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.userHeadContentIcon;
      ImageView userHeadContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadContentIcon == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of any other class fails here even
      // after all fifteen lookups have succeeded.
      return new BelsaBexItemBinding((ConstraintLayout) rootView, balloonCount,
          balloonCountLayout, boyUserHead, boyUserHeadBg, boyUserName, boyUserNameImage,
          contentView, girlUserHead, girlUserHeadBg, girlUserName, girlUserNameImage, goDetails,
          goMessage, itemIcon, userHeadContentIcon);
    }
    // id still holds the first id whose lookup failed. For example, if balloonCount and
    // balloonCountLayout are found but boyUserHead is not, the message ends with boyUserHead's
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
