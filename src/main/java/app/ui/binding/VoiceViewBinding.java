/*
 * Binds the layout_voice_view layout, which inflate adds straight into a caller-supplied parent.
 * bind then searches that parent for four ids, casting each view to its declared type. The parent
 * becomes rootView, so getRoot returns the caller's container. The first missing id ends bind with
 * a NullPointerException naming it.
 */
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
import zyx.unico.sdk.main.letter.widgets.TmVoiceButton;

/**
 * A view binding for {@link View}.
 */
public final class VoiceViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The field names are camel-case forms of underscore ids: imgv_cancel gives imgvCancel,
   * pressed_view gives pressedView and tv_tip gives tvTip.
   */
  @NonNull
  public final ImageView imgvCancel;

  /**
   * The view under R.id.imgv_volume must be a TmVoiceButton or a subclass; a plain ImageView there
   * fails at the cast in bind.
   */
  @NonNull
  public final TmVoiceButton imgvVolume;

  @NonNull
  public final ImageView pressedView;

  @NonNull
  public final TextView tvTip;

  public VoiceViewBinding(@NonNull View rootView, @NonNull ImageView imgvCancel,
      @NonNull TmVoiceButton imgvVolume, @NonNull ImageView pressedView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgvCancel = imgvCancel;
    this.imgvVolume = imgvVolume;
    this.pressedView = pressedView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent; a null
    // parent is rejected above before this call.
    inflater.inflate(R.layout.layout_voice_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VoiceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is imgv_cancel, imgv_volume, pressed_view, tv_tip. If imgv_volume and tv_tip are both
    // missing, the message names only imgv_volume.
    missingId: {
      id = R.id.imgv_cancel;
      ImageView imgvCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgvCancel == null) {
        break missingId;
      }

      id = R.id.imgv_volume;
      TmVoiceButton imgvVolume = (TmVoiceButton) ViewBindings.findChildViewById(rootView, id);
      if (imgvVolume == null) {
        break missingId;
      }

      id = R.id.pressed_view;
      ImageView pressedView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pressedView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new VoiceViewBinding(rootView, imgvCancel, imgvVolume, pressedView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
