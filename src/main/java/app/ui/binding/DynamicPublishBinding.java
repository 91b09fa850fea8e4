/*
 * Gives typed access to the views of the activity_dynamic_publish layout: a Button, an EditText, a
 * RecyclerView, three TextViews, three image views and a nested ConstraintLayout. The one-argument
 * inflate delegates to the three-argument form with no parent, and that form inflates the resource
 * and hands its root to bind. bind looks up each of the ten IDs in turn. It either returns a fully
 * populated binding or throws, naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicPublishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imgvPlay;

  @NonNull
  public final ShapeableImageView imgvVideo;

  @NonNull
  public final ImageView imgvVideoDel;

  /**
   * A nested ConstraintLayout found by ID layout_video. It is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTitle;

  public DynamicPublishBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editContent, @NonNull ImageView imgvPlay,
      @NonNull ShapeableImageView imgvVideo, @NonNull ImageView imgvVideoDel,
      @NonNull ConstraintLayout layoutVideo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvIndicator, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editContent = editContent;
    this.imgvPlay = imgvPlay;
    this.imgvVideo = imgvVideo;
    this.imgvVideoDel = imgvVideoDel;
    this.layoutVideo = layoutVideo;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvIndicator = tvIndicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root and nothing is
    // attached, so the caller must add the returned root to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dynamic_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPublishBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The labelled block lets one throw site serve every failed lookup.
    missingId: {
      // IDs use snake_case, so btn_save maps to btnSave. bind depends on the ID names, not the
      // field names.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.imgv_play;
      ImageView imgvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgvPlay == null) {
        break missingId;
      }

      id = R.id.imgv_video;
      // The view under imgv_video must be a ShapeableImageView. A plain ImageView there passes the
      // null check but throws ClassCastException when assigned.
      ShapeableImageView imgvVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvVideo == null) {
        break missingId;
      }

      id = R.id.imgv_video_del;
      ImageView imgvVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (imgvVideoDel == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; the root cast expects a ConstraintLayout.
      return new DynamicPublishBinding((ConstraintLayout) rootView, btnSave, editContent, imgvPlay,
          imgvVideo, imgvVideoDel, layoutVideo, recyclerView, tvCancel, tvIndicator, tvTitle);
    }
    // id holds the last ID assigned, which is the one whose lookup failed, because each assignment
    // happens before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
