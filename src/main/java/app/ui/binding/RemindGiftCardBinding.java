/*
 * Binds the layout_remind_gift_card layout by inflating it into a parent the caller must supply,
 * then looking up its views by ID under that parent. bind checks thirteen IDs in a fixed order: bg
 * first, then each gift slot in turn. It returns a binding only when all thirteen are found. The
 * first missing ID stops the search and is reported by its resource name in a
 * NullPointerException.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the thirteen views of the remind gift card so callers don't search the tree again. The
 * three gift slots repeat the same four views: layout, image, price text and bg.
 */
public final class RemindGiftCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A single ImageView, looked up separately from the per-slot backgrounds gift1bg, gift2bg and
   * gift3bg.
   */
  @NonNull
  public final ImageView bg;

  /**
   * The container of slot one. Its image, price text and bg are also looked up under rootView, not
   * under this container.
   */
  @NonNull
  public final ConstraintLayout gift1;

  @NonNull
  public final ImageView gift1Image;

  @NonNull
  public final TextView gift1PriceText;

  @NonNull
  public final ImageView gift1bg;

  @NonNull
  public final ConstraintLayout gift2;

  @NonNull
  public final ImageView gift2Image;

  @NonNull
  public final TextView gift2PriceText;

  @NonNull
  public final ImageView gift2bg;

  @NonNull
  public final ConstraintLayout gift3;

  @NonNull
  public final ImageView gift3Image;

  @NonNull
  public final TextView gift3PriceText;

  @NonNull
  public final ImageView gift3bg;

  /**
   * Stores the references as given, without checks; bind is the path that makes sure none of them
   * is null.
   */
  public RemindGiftCardBinding(@NonNull View rootView, @NonNull ImageView bg,
      @NonNull ConstraintLayout gift1, @NonNull ImageView gift1Image,
      @NonNull TextView gift1PriceText, @NonNull ImageView gift1bg,
      @NonNull ConstraintLayout gift2, @NonNull ImageView gift2Image,
      @NonNull TextView gift2PriceText, @NonNull ImageView gift2bg,
      @NonNull ConstraintLayout gift3, @NonNull ImageView gift3Image,
      @NonNull TextView gift3PriceText, @NonNull ImageView gift3bg) {
    this.rootView = rootView;
    this.bg = bg;
    this.gift1 = gift1;
    this.gift1Image = gift1Image;
    this.gift1PriceText = gift1PriceText;
    this.gift1bg = gift1bg;
    this.gift2 = gift2;
    this.gift2Image = gift2Image;
    this.gift2PriceText = gift2PriceText;
    this.gift2bg = gift2bg;
    this.gift3 = gift3;
    this.gift3Image = gift3Image;
    this.gift3PriceText = gift3PriceText;
    this.gift3bg = gift3bg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent, so a null parent is rejected here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, and parent itself becomes the root, so bind searches
    // everything inside parent.
    inflater.inflate(R.layout.layout_remind_gift_card, parent);
    return bind(parent);
  }

  @NonNull
  public static RemindGiftCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Slots are checked in the order 1, 2, 3, each as container, image, price text, then bg.
      // With both gift2Image and gift3 missing, only gift2Image is reported.
      id = R.id.gift1;
      ConstraintLayout gift1 = ViewBindings.findChildViewById(rootView, id);
      if (gift1 == null) {
        break missingId;
      }

      id = R.id.gift1Image;
      ImageView gift1Image = ViewBindings.findChildViewById(rootView, id);
      if (gift1Image == null) {
        break missingId;
      }

      id = R.id.gift1PriceText;
      TextView gift1PriceText = ViewBindings.findChildViewById(rootView, id);
      if (gift1PriceText == null) {
        break missingId;
      }

      id = R.id.gift1bg;
      ImageView gift1bg = ViewBindings.findChildViewById(rootView, id);
      if (gift1bg == null) {
        break missingId;
      }

      id = R.id.gift2;
      ConstraintLayout gift2 = ViewBindings.findChildViewById(rootView, id);
      if (gift2 == null) {
        break missingId;
      }

      id = R.id.gift2Image;
      ImageView gift2Image = ViewBindings.findChildViewById(rootView, id);
      if (gift2Image == null) {
        break missingId;
      }

      id = R.id.gift2PriceText;
      TextView gift2PriceText = ViewBindings.findChildViewById(rootView, id);
      if (gift2PriceText == null) {
        break missingId;
      }

      id = R.id.gift2bg;
      ImageView gift2bg = ViewBindings.findChildViewById(rootView, id);
      if (gift2bg == null) {
        break missingId;
      }

      id = R.id.gift3;
      ConstraintLayout gift3 = ViewBindings.findChildViewById(rootView, id);
      if (gift3 == null) {
        break missingId;
      }

      id = R.id.gift3Image;
      ImageView gift3Image = ViewBindings.findChildViewById(rootView, id);
      if (gift3Image == null) {
        break missingId;
      }

      id = R.id.gift3PriceText;
      TextView gift3PriceText = ViewBindings.findChildViewById(rootView, id);
      if (gift3PriceText == null) {
        break missingId;
      }

      id = R.id.gift3bg;
      ImageView gift3bg = ViewBindings.findChildViewById(rootView, id);
      if (gift3bg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the argument order must match the
      // constructor, because several parameters share a type and a swap would still compile.
      return new RemindGiftCardBinding(rootView, bg, gift1, gift1Image,
          gift1PriceText, gift1bg, gift2, gift2Image, gift2PriceText, gift2bg,
          gift3, gift3Image, gift3PriceText, gift3bg);
    }
    // For example, a missing gift1bg yields a message ending in its resource name in the form
    // package:id/gift1bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
