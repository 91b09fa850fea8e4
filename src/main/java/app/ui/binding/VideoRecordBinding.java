/*
 * Binds fragment_video_record, a ConstraintLayout screen holding thirteen required children. These
 * include controls, a circular progress view, a render container and a preview view for recorded
 * video. inflate creates the root unattached, adds it to the parent only when asked, and passes it
 * to bind. bind looks each child up in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.t1v1.panel.CircleProgressView;
import zyx.unico.sdk.widgets.videorecord.RecordPreVideoView;

/** View Binding object for layout file 'fragment_video_record'. */
public final class VideoRecordBinding implements ViewBinding {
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

  @NonNull
  public final ImageView imgvCamera;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final CircleProgressView recordProgress;

  @NonNull
  public final ImageView recordStatusIcon;

  /**
   * render is a FrameLayout, so other views can be added into it at run time through the usual
   * ViewGroup methods.
   */
  @NonNull
  public final FrameLayout render;

  @NonNull
  public final RecordPreVideoView resultPreview;

  /**
   * start is bound as a FrameLayout, not an ImageView or button, so callers treat it as a
   * container when setting listeners or adding children.
   */
  @NonNull
  public final FrameLayout start;

  @NonNull
  public final TextView tip;

  public VideoRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView countdown, @NonNull ImageView delete, @NonNull ImageView fitsSys,
      @NonNull ImageView imgvCamera, @NonNull ImageView filterIcon, @NonNull ImageView ok,
      @NonNull CircleProgressView recordProgress, @NonNull ImageView recordStatusIcon,
      @NonNull FrameLayout render, @NonNull RecordPreVideoView resultPreview,
      @NonNull FrameLayout start, @NonNull TextView tip) {
    this.rootView = rootView;
    this.close = close;
    this.countdown = countdown;
    this.delete = delete;
    this.fitsSys = fitsSys;
    this.imgvCamera = imgvCamera;
    this.filterIcon = filterIcon;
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
  public static VideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached while inflating. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      // close is the first id checked, so when the whole layout lacks these children, the error
      // names close.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      // The field is imgvCamera, but the id searched for is imgv_camera. Renaming the field does
      // not change the lookup.
      id = R.id.imgv_camera;
      ImageView imgvCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgvCamera == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      // The field is named filterIcon, but the search uses the id iv_filter, and only that id must
      // exist in the layout.
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      // The field is ok, but the id is ok.
      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      // The generic lookup casts to CircleProgressView on assignment. A view with this id of
      // another class throws a ClassCastException instead of the missing-view error.
      CircleProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordStatusIcon;
      ImageView recordStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusIcon == null) {
        break missingId;
      }

      id = R.id.render;
      FrameLayout render = ViewBindings.findChildViewById(rootView, id);
      if (render == null) {
        break missingId;
      }

      id = R.id.resultPreview;
      // resultPreview must be a RecordPreVideoView or a subclass of it. A plain video or texture
      // view with this id fails the implicit cast.
      RecordPreVideoView resultPreview = ViewBindings.findChildViewById(rootView, id);
      if (resultPreview == null) {
        break missingId;
      }

      id = R.id.start;
      FrameLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when all thirteen children are found. The remaining failure is the root cast,
      // which requires a ConstraintLayout.
      return new VideoRecordBinding((ConstraintLayout) rootView, close, countdown, delete, fitsSys,
          imgvCamera, filterIcon, ok, recordProgress, recordStatusIcon, render,
          resultPreview, start, tip);
    }
    // Example: if iv_filter is absent, the lookups stop after imgv_camera succeeds. The message
    // then names iv_filter's full resource name, and ok and every later id go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
