/*
 * Gives typed access to the video-record layout: a ConstraintLayout top view and thirteen
 * children, among them two FrameLayouts, a CircleProgressView and a RecordPreVideoView. inflate
 * creates the layout unattached and hands it to bind, which resolves each child by id in a fixed
 * order. The first missing id aborts with an exception naming it; otherwise the constructor stores
 * every reference in a final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.main.t1v1.panel.CircleProgressView;
import zyx.unico.sdk.widgets.videorecord.RecordPreVideoView;

@SuppressWarnings("all")
public final class FragmentVideoRecordFaceUnityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView fitsSys;

  /**
   * Filled from the id imgv_camera, whose spelling differs from this field name.
   */
  @NonNull
  public final ImageView imgvCamera;

  /**
   * Filled from the id iv_filter, whose spelling differs from this field name.
   */
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final CircleProgressView recordProgress;

  @NonNull
  public final ImageView recordStatusIcon;

  @NonNull
  public final FrameLayout render;

  @NonNull
  public final RecordPreVideoView resultPreview;

  @NonNull
  public final FrameLayout start;

  @NonNull
  public final TextView tip;

  /**
   * Parameters follow the order in which bind resolves the views. Adding a view means changing the
   * field, this parameter list and the call at the end of bind together.
   */
  public FragmentVideoRecordFaceUnityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView countdown, @NonNull ImageView delete,
      @NonNull ImageView fitsSys, @NonNull ImageView imgvCamera, @NonNull ImageView ivFilter,
      @NonNull ImageView ok, @NonNull CircleProgressView recordProgress,
      @NonNull ImageView recordStatusIcon, @NonNull FrameLayout render,
      @NonNull RecordPreVideoView resultPreview, @NonNull FrameLayout start, @NonNull TextView tip) {
    this.rootView = rootView;
    this.close = close;
    this.countdown = countdown;
    this.delete = delete;
    this.fitsSys = fitsSys;
    this.imgvCamera = imgvCamera;
    this.ivFilter = ivFilter;
    this.ok = ok;
    this.recordProgress = recordProgress;
    this.recordStatusIcon = recordStatusIcon;
    this.render = render;
    this.resultPreview = resultPreview;
    this.start = start;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordFaceUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params and root is the inflated
    // view itself.
    View root = inflater.inflate(R.layout.fragment_video_record_face_unity, parent, false);
    // An attachToParent of true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordFaceUnityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this block jumps past the return to the throw, with id left at the lookup
    // that came back null.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.imgv_camera;
      ImageView imgvCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgvCamera == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      // The cast requires the view with this id to be a CircleProgressView; a view of another
      // class with the same id throws ClassCastException.
      CircleProgressView recordProgress = (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordStatusIcon;
      ImageView recordStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordStatusIcon == null) {
        break missingId;
      }

      id = R.id.render;
      // Both render and start are cast to FrameLayout, so the layout must declare them as
      // FrameLayout or a subclass.
      FrameLayout render = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (render == null) {
        break missingId;
      }

      id = R.id.resultPreview;
      RecordPreVideoView resultPreview = (RecordPreVideoView) ViewBindings.findChildViewById(rootView, id);
      if (resultPreview == null) {
        break missingId;
      }

      id = R.id.start;
      FrameLayout start = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // This is the last lookup, so tip is reported missing only when every earlier view was
      // found.
      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top element is a ConstraintLayout.
      return new FragmentVideoRecordFaceUnityBinding((ConstraintLayout) rootView, close, countdown,
          delete, fitsSys, imgvCamera, ivFilter, ok, recordProgress, recordStatusIcon, render,
          resultPreview, start, tip);
    }
    // Builds the message from the full resource name; for example, if close and ok are both
    // absent, close is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
