/*
 * Binds item_image_msg: its LinearLayout root doubles as the container field, and three required
 * children hold an image, a price text and an unlock image. inflate creates the item detached,
 * adds it to a parent only on request, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaratia.xiaohuanle.R;

public final class ImageMsgItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView rcMessagePriceTv;

  @NonNull
  public final ImageView unLockButton;

  public ImageMsgItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgMessage, @NonNull TextView rcMessagePriceTv,
      @NonNull ImageView unLockButton) {
    this.rootView = rootView;
    this.container = container;
    this.imgMessage = imgMessage;
    this.rcMessagePriceTv = rcMessagePriceTv;
    this.unLockButton = unLockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout parameters; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_image_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMsgItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child lookup.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.imgMessage;
      ImageView imgMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.rc_messagePriceTv;
      TextView rcMessagePriceTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rcMessagePriceTv == null) {
        break missingId;
      }

      id = R.id.unLockButton;
      ImageView unLockButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (unLockButton == null) {
        break missingId;
      }

      // The cast here repeats the one on rootView_ and cannot fail at this point, since rootView_
      // already passed it.
      return new ImageMsgItemBinding((LinearLayout) rootView, rootView_, imgMessage,
          rcMessagePriceTv, unLockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
