/*
 * Gives typed access to the activity_voice_signature tree. It holds four ConstraintLayout
 * sections, the duration text, a CircleProgressView with a FrameLayout button and ImageView icon,
 * an AppToolbar, three template text views and two plain views. bind drives construction,
 * searching the root's descendants for each id in a fixed order and throwing on the first miss.
 * Both inflate overloads only create the tree and defer to bind. A successful bind yields fifteen
 * non-null final references, the root included, and getRoot returns that root for the caller to
 * attach or display.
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
import zyx.unico.sdk.widgets.AppToolbar;

public final class VoiceSignatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conVoiceSignFinishRecord;

  @NonNull
  public final ConstraintLayout conVoiceSignReRecord;

  @NonNull
  public final ConstraintLayout conVoiceSignRecordLayout;

  @NonNull
  public final ConstraintLayout conVoiceSignTemplate;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CircleProgressView recordProgress;

  @NonNull
  public final FrameLayout recordStatusButton;

  @NonNull
  public final ImageView recordStatusIcon;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView txtVoiceSignTemplateChange;

  @NonNull
  public final TextView txtVoiceSignTemplateContent;

  @NonNull
  public final TextView txtVoiceSignTemplateTitle;

  /**
   * Declared as plain View, so any widget class under this id binds without a ClassCastException.
   * The same holds for vVoiceSignReRecord.
   */
  @NonNull
  public final View vVoiceSignFinishRecord;

  @NonNull
  public final View vVoiceSignReRecord;

  public VoiceSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conVoiceSignFinishRecord,
      @NonNull ConstraintLayout conVoiceSignReRecord,
      @NonNull ConstraintLayout conVoiceSignRecordLayout,
      @NonNull ConstraintLayout conVoiceSignTemplate, @NonNull TextView duration,
      @NonNull CircleProgressView recordProgress, @NonNull FrameLayout recordStatusButton,
      @NonNull ImageView recordStatusIcon, @NonNull AppToolbar toolbar,
      @NonNull TextView txtVoiceSignTemplateChange, @NonNull TextView txtVoiceSignTemplateContent,
      @NonNull TextView txtVoiceSignTemplateTitle, @NonNull View vVoiceSignFinishRecord,
      @NonNull View vVoiceSignReRecord) {
    this.rootView = rootView;
    this.conVoiceSignFinishRecord = conVoiceSignFinishRecord;
    this.conVoiceSignReRecord = conVoiceSignReRecord;
    this.conVoiceSignRecordLayout = conVoiceSignRecordLayout;
    this.conVoiceSignTemplate = conVoiceSignTemplate;
    this.duration = duration;
    this.recordProgress = recordProgress;
    this.recordStatusButton = recordStatusButton;
    this.recordStatusIcon = recordStatusIcon;
    this.toolbar = toolbar;
    this.txtVoiceSignTemplateChange = txtVoiceSignTemplateChange;
    this.txtVoiceSignTemplateContent = txtVoiceSignTemplateContent;
    this.txtVoiceSignTemplateTitle = txtVoiceSignTemplateTitle;
    this.vVoiceSignFinishRecord = vVoiceSignFinishRecord;
    this.vVoiceSignReRecord = vVoiceSignReRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root receives no parent-derived layout params and stays detached.
   */
  @NonNull
  public static VoiceSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflation never attaches. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_voice_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.conVoiceSignFinishRecord;
      // This is the first lookup. If it fails, bind throws at once and none of the later ids are
      // checked.
      ConstraintLayout conVoiceSignFinishRecord = ViewBindings.findChildViewById(rootView, id);
      if (conVoiceSignFinishRecord == null) {
        break missingId;
      }

      id = R.id.conVoiceSignReRecord;
      ConstraintLayout conVoiceSignReRecord = ViewBindings.findChildViewById(rootView, id);
      if (conVoiceSignReRecord == null) {
        break missingId;
      }

      id = R.id.conVoiceSignRecordLayout;
      ConstraintLayout conVoiceSignRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (conVoiceSignRecordLayout == null) {
        break missingId;
      }

      id = R.id.conVoiceSignTemplate;
      ConstraintLayout conVoiceSignTemplate = ViewBindings.findChildViewById(rootView, id);
      if (conVoiceSignTemplate == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      // The assignment casts the found view to CircleProgressView. A view of another class under
      // recordProgress throws ClassCastException before reaching the null check.
      CircleProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordStatusButton;
      FrameLayout recordStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusButton == null) {
        break missingId;
      }

      id = R.id.recordStatusIcon;
      ImageView recordStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtVoiceSignTemplateChange;
      TextView txtVoiceSignTemplateChange = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSignTemplateChange == null) {
        break missingId;
      }

      id = R.id.txtVoiceSignTemplateContent;
      TextView txtVoiceSignTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSignTemplateContent == null) {
        break missingId;
      }

      id = R.id.txtVoiceSignTemplateTitle;
      TextView txtVoiceSignTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSignTemplateTitle == null) {
        break missingId;
      }

      id = R.id.vVoiceSignFinishRecord;
      View vVoiceSignFinishRecord = ViewBindings.findChildViewById(rootView, id);
      if (vVoiceSignFinishRecord == null) {
        break missingId;
      }

      id = R.id.vVoiceSignReRecord;
      View vVoiceSignReRecord = ViewBindings.findChildViewById(rootView, id);
      if (vVoiceSignReRecord == null) {
        break missingId;
      }

      // Reached only after all fourteen children were found. The cast requires the layout root to
      // be a ConstraintLayout.
      return new VoiceSignatureBinding((ConstraintLayout) rootView, conVoiceSignFinishRecord,
          conVoiceSignReRecord, conVoiceSignRecordLayout, conVoiceSignTemplate, duration,
          recordProgress, recordStatusButton, recordStatusIcon, toolbar, txtVoiceSignTemplateChange,
          txtVoiceSignTemplateContent, txtVoiceSignTemplateTitle, vVoiceSignFinishRecord,
          vVoiceSignReRecord);
    }
    // id names the view whose lookup returned null. For example, a missing duration view yields a
    // message ending in its package:id/duration resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
