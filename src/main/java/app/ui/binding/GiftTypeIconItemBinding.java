/*
 * Binds the gift_type_icon_item layout, whose only required child is the giftTypeIcon image.
 * inflate creates the tree and hands it to bind, which finds that image by id, wraps it with the
 * root, or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class GiftTypeIconItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftTypeIcon;

  public GiftTypeIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftTypeIcon) {
    this.rootView = rootView;
    this.giftTypeIcon = giftTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftTypeIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gift_type_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftTypeIconItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means giftTypeIcon was not found.
    missingId: {
      id = R.id.giftTypeIcon;
      ImageView giftTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeIcon == null) {
        break missingId;
      }

      return new GiftTypeIconItemBinding((ConstraintLayout) rootView, giftTypeIcon);
    }
    // Builds the error text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
