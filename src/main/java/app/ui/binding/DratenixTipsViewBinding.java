package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for {@link View}.
 */
public final class DratenixTipsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView replyText;

  public DratenixTipsViewBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull TextView replyText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates into parent and binds parent as the root. A null parent throws NullPointerException
   * before inflation.
   */
  @NonNull
  public static DratenixTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dratenix_tips_view, parent);
    return bind(parent);
  }

  /**
   * There are two required ids, drateNixClose and then drateNixText. If both are missing, only
   * drateNixClose is named in the exception.
   */
  @NonNull
  public static DratenixTipsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.drateNixClose;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.drateNixText;
      TextView replyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      return new DratenixTipsViewBinding(rootView, closeButton, replyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
