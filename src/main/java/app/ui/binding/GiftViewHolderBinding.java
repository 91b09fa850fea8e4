/*
 * Gives typed access to the six child views of the jika_template_view_holder item layout, whose
 * root must be a ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and fails at the first one that is absent, so a returned
 * binding always holds all six views.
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

/**
 * A view binding class for the view holder/item template jika_template_view_holder.xml.
 *
 * <p>Provides access to all child views of the view holder/item template
 * without the need for findViewById.
 */
public final class GiftViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final ImageView sendGift;

  public GiftViewHolderBinding(@NonNull ConstraintLayout root, @NonNull TextView giftCount,
      @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull TextView giftPrice,
      @NonNull ConstraintLayout itemBg, @NonNull ImageView sendGift) {
    this.root = root;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.itemBg = itemBg;
    this.sendGift = sendGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be built for that
    // parent. Attaching is left to the addView call below, which runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.jika_template_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw below. Only a complete set of views reaches the constructor.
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

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftPrice;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.itemBg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.sendGift;
      ImageView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      // The cast assumes the item's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new GiftViewHolderBinding((ConstraintLayout) rootView, giftCount, giftIcon, giftName,
          giftPrice, itemBg, sendGift);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the missing view; a layout lacking sendGift, for example, reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
