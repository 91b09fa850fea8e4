/*
 * Collects the ten child views of activity_stream_preview and its root ConstraintLayout into one
 * object. Either inflate overload creates the layout and forwards the root to bind. bind walks the
 * ids in a fixed order, from zenriRoInfo to title, and constructs the binding only when each
 * lookup returns a view. A caller thus gets either a binding with no null field or a
 * NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.home.PreviewParamsLayout;
import zyx.unico.sdk.main.live.widget.LiveStreamView;

public final class StreamPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView zenriRoInfo;

  @NonNull
  public final ImageView back;

  /**
   * Plain View, found by its own id, separately from beautyImage and beautyText.
   */
  @NonNull
  public final View beauty;

  @NonNull
  public final ImageView beautyImage;

  @NonNull
  public final TextView beautyText;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final TextView helper;

  /**
   * Typed as PreviewParamsLayout, so the view under this id must be that type or a subclass, or
   * bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final PreviewParamsLayout layPreviewParams;

  /**
   * Held as LiveStreamView; bind throws ClassCastException if the view with id render is of
   * another type.
   */
  @NonNull
  public final LiveStreamView render;

  @NonNull
  public final TextView title;

  public StreamPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView zenriRoInfo,
      @NonNull ImageView back, @NonNull View beauty, @NonNull ImageView beautyImage,
      @NonNull TextView beautyText, @NonNull ImageView fitsSys, @NonNull TextView helper,
      @NonNull PreviewParamsLayout layPreviewParams, @NonNull LiveStreamView render,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.zenriRoInfo = zenriRoInfo;
    this.back = back;
    this.beauty = beauty;
    this.beautyImage = beautyImage;
    this.beautyText = beautyText;
    this.fitsSys = fitsSys;
    this.helper = helper;
    this.layPreviewParams = layPreviewParams;
    this.render = render;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the layout_ attributes on the XML root are not turned
   * into layout params.
   */
  @NonNull
  public static StreamPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to the inflater; the root is added with parent.addView
   * before bind runs, so if a child is absent the exception comes after the root is already in
   * parent.
   */
  @NonNull
  public static StreamPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stream_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamPreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Every break out of this block reaches the throw; only the return inside leaves the method
    // normally.
    missingId: {
      id = R.id.zenriRoInfo;
      TextView zenriRoInfo = ViewBindings.findChildViewById(rootView, id);
      if (zenriRoInfo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beauty;
      View beauty = ViewBindings.findChildViewById(rootView, id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.beautyImage;
      ImageView beautyImage = ViewBindings.findChildViewById(rootView, id);
      if (beautyImage == null) {
        break missingId;
      }

      id = R.id.beautyText;
      TextView beautyText = ViewBindings.findChildViewById(rootView, id);
      if (beautyText == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.helper;
      TextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.layPreviewParams;
      PreviewParamsLayout layPreviewParams = ViewBindings.findChildViewById(rootView, id);
      if (layPreviewParams == null) {
        break missingId;
      }

      id = R.id.render;
      LiveStreamView render = ViewBindings.findChildViewById(rootView, id);
      if (render == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StreamPreviewBinding((ConstraintLayout) rootView, zenriRoInfo, back, beauty,
          beautyImage, beautyText, fitsSys, helper, layPreviewParams, render, title);
    }
    // Example: if helper is absent, zenriRoInfo through fitsSys were already found, id still
    // equals R.id.helper, and the message ends in the name of helper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
