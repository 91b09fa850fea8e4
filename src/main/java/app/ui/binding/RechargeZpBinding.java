/*
 * Binds the view_recharge_zp layout, which inflate adds directly into a caller-supplied parent.
 * bind then searches that parent for a container, two images and a text view. The parent becomes
 * rootView, so getRoot returns the caller's own container. The first missing id ends bind with a
 * NullPointerException naming it, and a view of the wrong class fails at its cast.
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
 * A view binding for {@link View}.
 */
public final class RechargeZpBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This is a ConstraintLayout child found under the root. It is not the root itself, which is the
   * parent passed to inflate.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView text;

  public RechargeZpBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView image, @NonNull ImageView state, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.state = state;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeZpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent itself; a
    // null parent is rejected above before inflation.
    inflater.inflate(R.layout.view_recharge_zp, parent);
    return bind(parent);
  }

  @NonNull
  public static RechargeZpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is container, image, state, text. If container is absent, the other three are never
    // looked up and the message names container.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RechargeZpBinding(rootView, container, image, state, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
