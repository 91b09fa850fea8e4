package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import app.viewbinding.ViewBinding;
import app.viewbinding.ViewBindings;

/**
 * Holds the thirteen views of the remind gift card so callers don't search the tree again. The
 * three gift slots repeat the same four views: layout, image, price text and background.
 */
public final class RemindGiftCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout gift1Layout;

  @NonNull
  public final ImageView gift1Image;

  @NonNull
  public final TextView gift1PriceText;

  @NonNull
  public final ImageView gift1Background;

  @NonNull
  public final ConstraintLayout gift2Layout;

  @NonNull
  public final ImageView gift2Image;

  @NonNull
  public final TextView gift2PriceText;

  @NonNull
  public final ImageView gift2Background;

  @NonNull
  public final ConstraintLayout gift3Layout;

  @NonNull
  public final ImageView gift3Image;

  @NonNull
  public final TextView gift3PriceText;

  @NonNull
  public final ImageView gift3Background;

  public RemindGiftCardBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull ConstraintLayout gift1Layout, @NonNull ImageView gift1Image,
      @NonNull TextView gift1PriceText, @NonNull ImageView gift1Background,
      @NonNull ConstraintLayout gift2Layout, @NonNull ImageView gift2Image,
      @NonNull TextView gift2PriceText, @NonNull ImageView gift2Background,
      @NonNull ConstraintLayout gift3Layout, @NonNull ImageView gift3Image,
      @NonNull TextView gift3PriceText, @NonNull ImageView gift3Background) {
    this.rootView = rootView;
    this.background = background;
    this.gift1Layout = gift1Layout;
    this.gift1Image = gift1Image;
    this.gift1PriceText = gift1PriceText;
    this.gift1Background = gift1Background;
    this.gift2Layout = gift2Layout;
    this.gift2Image = gift2Image;
    this.gift2PriceText = gift2PriceText;
    this.gift2Background = gift2Background;
    this.gift3Layout = gift3Layout;
    this.gift3Image = gift3Image;
    this.gift3PriceText = gift3PriceText;
    this.gift3Background = gift3Background;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated views directly to parent, so parent itself
   * becomes the binding's root. The explicit check makes a null parent fail at once with a
   * NullPointerException naming the argument.
   */
  @NonNull
  public static RemindGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_remind_gift_card, parent);
    // Binding runs against parent, not a new root view, because the inflated children now sit
    // directly under it.
    return bind(parent);
  }

  @NonNull
  public static RemindGiftCardBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. On failure the message therefore names the first
    // missing view, in the order shown below.
    int id;
    // Any null lookup breaks out of this block. Reaching the return means every required view was
    // found, so a half-filled binding is never returned.
    missingId: {
      id = R.id.bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.gift1;
      ConstraintLayout gift1Layout = ViewBindings.findChildViewById(rootView, id);
      if (gift1Layout == null) {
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
      ImageView gift1Background = ViewBindings.findChildViewById(rootView, id);
      if (gift1Background == null) {
        break missingId;
      }

      id = R.id.gift2;
      ConstraintLayout gift2Layout = ViewBindings.findChildViewById(rootView, id);
      if (gift2Layout == null) {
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
      ImageView gift2Background = ViewBindings.findChildViewById(rootView, id);
      if (gift2Background == null) {
        break missingId;
      }

      id = R.id.gift3;
      ConstraintLayout gift3Layout = ViewBindings.findChildViewById(rootView, id);
      if (gift3Layout == null) {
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
      ImageView gift3Background = ViewBindings.findChildViewById(rootView, id);
      if (gift3Background == null) {
        break missingId;
      }

      return new RemindGiftCardBinding(rootView, background, gift1Layout, gift1Image,
          gift1PriceText, gift1Background, gift2Layout, gift2Image, gift2PriceText, gift2Background,
          gift3Layout, gift3Image, gift3PriceText, gift3Background);
    }
    // getResourceName turns the numeric id back into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
