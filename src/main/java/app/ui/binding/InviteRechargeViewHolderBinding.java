/*
 * Binds R.layout.invite_recharge_view_holder into an avatar ImageView and four TextViews under a
 * ConstraintLayout root. inflate builds one tree and passes it to bind. bind checks avatar,
 * content, itemStatus, title and value in that order, and throws naming the first one it cannot
 * find.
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

public final class InviteRechargeViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Filled from R.id.content, not from an id named contentText.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView itemStatus;

  /**
   * Filled from R.id.title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.value.
   */
  @NonNull
  public final TextView valueText;

  public InviteRechargeViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView contentText, @NonNull TextView itemStatus,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentText = contentText;
    this.itemStatus = itemStatus;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteRechargeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while attaching is left to the addView step so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.invite_recharge_view_holder, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteRechargeViewHolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if itemStatus is absent, id is R.id.itemStatus when the block is left, after
    // avatar and content were found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // contentText and titleText use ids from io.rong.imkit.R and com.faceunity.R. Each lookup succeeds
      // only if the layout's view has that same integer id.
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new InviteRechargeViewHolderBinding((ConstraintLayout) rootView, avatar, contentText,
          itemStatus, titleText, valueText);
    }
    // getResourceName resolves the id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
