/*
 * Inflates game_prize_result_item and binds a gift count TextView and a gift icon ImageView under
 * its ConstraintLayout root. inflate inflates without attaching, optionally adds the root to
 * parent, and then hands it to bind. bind returns the binding only when both views are found, and
 * otherwise throws with the missing id's resource name.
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
 * Binds R.layout.game_prize_result_item, a layout with a ConstraintLayout root, and its 2 required views.
 */
public final class GamePrizeResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  public GamePrizeResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftCount, @NonNull ImageView giftIcon) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePrizeResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePrizeResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only lends LayoutParams, and
    // the root is added by hand below.
    View root = inflater.inflate(R.layout.game_prize_result_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePrizeResultItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // If giftCount is found but giftIcon is not, the block exits with id equal to R.id.giftIcon
    // and that name appears in the exception.
    missingId: {
      id = R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      return new GamePrizeResultItemBinding((ConstraintLayout) rootView, giftCount, giftIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
