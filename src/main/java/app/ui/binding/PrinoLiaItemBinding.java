/*
 * Gives typed access to the viewholder_user_prinolia_item layout, a ConstraintLayout root with
 * three children found by id. inflate creates the layout detached, optionally attaches it, and
 * passes the new view to bind; bind checks each child in turn and throws with the name of the
 * first one missing.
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

/**
 * Holds the views of viewholder_user_prinolia_item. All three children are required and non-null
 * once bind returns.
 */
public final class PrinoLiaItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  public PrinoLiaItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftCount,
      @NonNull ImageView giftIcon, @NonNull TextView giftName) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoLiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this new view rather than parent, which bind
    // needs as its search root; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.viewholder_user_prinolia_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinoLiaItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw; only the successful path returns from
    // inside, so reaching the lines after the block always means a view was missing.
    missingId: {
      id = R.id.giftCount;
      TextView giftCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here even when all three children exist.
      return new PrinoLiaItemBinding((ConstraintLayout) rootView, giftCount, giftIcon, giftName);
    }
    // id holds the id whose lookup failed, so the message carries its full resource name, for
    // example the name of R.id.giftName when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
