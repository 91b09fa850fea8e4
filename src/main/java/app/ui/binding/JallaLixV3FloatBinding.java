/*
 * Binds five child views of the view_chatupv3_float layout: three images and two text views.
 * inflate places the layout directly inside a required parent and binds that parent, so the
 * binding root is the caller's container. bind checks the ids in a fixed order and throws a
 * NullPointerException naming the first id not found. Nothing is constructed unless all five
 * exist.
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

public final class JallaLixV3FloatBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bgView;

  /**
   * Looked up under R.id.close. The field name and the id differ, so searches for this view in the
   * layout should use close.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * Found via R.id.confirm and declared as a TextView, so the layout's confirm view must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * Found via R.id.info rather than an id matching the field name.
   */
  @NonNull
  public final TextView infoText;

  public JallaLixV3FloatBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView bgView, @NonNull ImageView closeIcon, @NonNull TextView confirmButton,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgView = bgView;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JallaLixV3FloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes the inflater attach the content to it. That is why bind receives
    // parent instead of the returned view.
    inflater.inflate(R.layout.view_chatupv3_float, parent);
    return bind(parent);
  }

  @NonNull
  public static JallaLixV3FloatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, R.id.bgView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.info;
      TextView infoText = ViewBindings.findChildViewById(rootView, R.id.info);
      if (infoText == null) {
        break missingId;
      }

      return new JallaLixV3FloatBinding(rootView, avatar, bgView, closeIcon, confirmButton, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
