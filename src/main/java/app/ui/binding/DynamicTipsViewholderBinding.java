/*
 * Binds the dynamic tips list-item layout, holding two text views, a picture card, a picture, a
 * mask view and a play icon as final fields. inflate takes a parent and an attach flag. It
 * inflates the tree detached, adds the root to the parent when asked, and delegates to bind. bind
 * finds the six children in order and throws, naming the first missing ID, before any instance is
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class DynamicTipsViewholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final CardView picCardView;

  @NonNull
  public final ImageView picIv;

  /**
   * Typed as plain View, so whatever view class sits under picIvMask passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View picIvMask;

  @NonNull
  public final ImageView picIvPlay;

  public DynamicTipsViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContent, @NonNull TextView itemTime, @NonNull CardView picCardView,
      @NonNull ImageView picIv, @NonNull View picIvMask, @NonNull ImageView picIvPlay) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemTime = itemTime;
    this.picCardView = picCardView;
    this.picIv = picIv;
    this.picIvMask = picIvMask;
    this.picIvPlay = picIvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTipsViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // while leaving it detached; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dynamic_tips_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTipsViewholderBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID whose lookup returned null; if picIv is absent, id is R.id.picIv
    // and the mask and play lookups are skipped.
    missingId: {
      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.picCardView;
      // The view under picCardView must be a CardView; the implicit cast from the generic result
      // throws ClassCastException for any other type.
      CardView picCardView = ViewBindings.findChildViewById(rootView, id);
      if (picCardView == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.picIvMask;
      View picIvMask = ViewBindings.findChildViewById(rootView, id);
      if (picIvMask == null) {
        break missingId;
      }

      id = R.id.picIvPlay;
      ImageView picIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (picIvPlay == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout for this cast to succeed.
      return new DynamicTipsViewholderBinding((ConstraintLayout) rootView, itemContent, itemTime,
          picCardView, picIv, picIvMask, picIvPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
