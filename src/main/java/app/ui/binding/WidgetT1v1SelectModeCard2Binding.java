/*
 * Binds the widget_t1v1_select_mode_card2 layout, whose views are inflated into a parent supplied
 * by the caller, which then serves as the binding's root. It exposes three ImageViews
 * (closeButton, prevThumb, videoCallButton), the nickname and priceTv TextViews, and an
 * AppVideoView. inflate adds the layout's views to parent and binds on parent. bind can also be
 * called on any view that already contains these ids.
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

import zyx.unico.sdk.widgets.videoview.AppVideoView;

public final class WidgetT1v1SelectModeCard2Binding implements ViewBinding {
  /**
   * The view passed to bind; after inflate it is the parent itself, not a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView prevThumb;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView videoCallButton;

  @NonNull
  public final AppVideoView videoView;

  public WidgetT1v1SelectModeCard2Binding(@NonNull View rootView,
      @NonNull ImageView closeButton, @NonNull TextView nickname, @NonNull ImageView prevThumb,
      @NonNull TextView priceTv, @NonNull ImageView videoCallButton,
      @NonNull AppVideoView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nickname = nickname;
    this.prevThumb = prevThumb;
    this.priceTv = priceTv;
    this.videoCallButton = videoCallButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetT1v1SelectModeCard2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException naming it, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, and the inflater's return value is ignored; bind
    // then searches parent for the six ids.
    inflater.inflate(R.layout.widget_t1v1_select_mode_card2, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetT1v1SelectModeCard2Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order is closeButton, nickname, prevThumb, priceTv, videoCallButton, videoView; e.g.
    // if only videoView is absent, the first five are found and id/videoView is reported.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.prevThumb;
      ImageView prevThumb = ViewBindings.findChildViewById(rootView, id);
      if (prevThumb == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.videoCallButton;
      ImageView videoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallButton == null) {
        break missingId;
      }

      id = R.id.videoView;
      AppVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is kept as a plain View without a cast, since the parent may be of any ViewGroup
      // type.
      return new WidgetT1v1SelectModeCard2Binding(rootView, closeButton, nickname, prevThumb,
          priceTv, videoCallButton, videoView);
    }
    // The leftover id is turned into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
