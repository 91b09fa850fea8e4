/*
 * Binds bg, closeButton and text1 through text4 of layout_quick_recharge_top_part. inflate adds
 * the layout's views to a non-null parent and binds that parent, so the parent is the root. bind
 * checks each id in order and fails with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class QuickRechargeTopPartBinding implements ViewBinding {
  /**
   * Equals the parent passed to inflate, since the layout's views are added directly into it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView closeButton;

  /**
   * Despite its name, text1 is an ImageView. Only text2, text3 and text4 are TextViews.
   */
  @NonNull
  public final ImageView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  public QuickRechargeTopPartBinding(@NonNull View rootView, @NonNull ImageView bg,
      @NonNull ImageView closeButton, @NonNull ImageView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.bg = bg;
    this.closeButton = closeButton;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickRechargeTopPartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_quick_recharge_top_part, parent);
    return bind(parent);
  }

  @NonNull
  public static QuickRechargeTopPartBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked as bg, closeButton, then text1 to text4. For example, with both closeButton
    // and text4 absent, the message names closeButton.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.text1;
      // Declared as ImageView to match the field, so the view under text1 in the layout must be an
      // ImageView.
      ImageView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      return new QuickRechargeTopPartBinding(rootView, bg, closeButton, text1, text2, text3, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
