/*
 * Inflates the jallalix_add_voice_dialog layout and resolves its seven child views into typed
 * fields. Both inflate methods go through bind, which can also be handed a root inflated
 * elsewhere. bind tries the ids in the order duration, reRecordButton, recordLayout,
 * recordProgress, recordStatusButton, recordStatusIcon, subButton, and stops at the first one it
 * cannot find.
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

/**
 * Holds the views of the jallalix_add_voice_dialog layout, found once by bind. Every field is
 * non-null once an instance is built.
 */
public final class VoiceRecordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView reRecordButton;

  /**
   * A nested ConstraintLayout looked up by id, distinct from rootView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout recordLayout;

  /**
   * Custom CircleProgressView; any other view type under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CircleProgressView recordProgress;

  /**
   * This FrameLayout and the ImageView recordStatusIcon come from separate ids and are stored as
   * two fields.
   */
  @NonNull
  public final FrameLayout recordStatusButton;

  @NonNull
  public final ImageView recordStatusIcon;

  @NonNull
  public final TextView subButton;

  public VoiceRecordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration,
      @NonNull TextView reRecordButton, @NonNull ConstraintLayout recordLayout,
      @NonNull CircleProgressView recordProgress, @NonNull FrameLayout recordStatusButton,
      @NonNull ImageView recordStatusIcon, @NonNull TextView subButton) {
    this.rootView = rootView;
    this.duration = duration;
    this.reRecordButton = reRecordButton;
    this.recordLayout = recordLayout;
    this.recordProgress = recordProgress;
    this.recordStatusButton = recordStatusButton;
    this.recordStatusIcon = recordStatusIcon;
    this.subButton = subButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static VoiceRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false, because otherwise addView is called on
   * it directly.
   */
  @NonNull
  public static VoiceRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jallalix_add_voice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecordDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception, with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.reRecordButton;
      TextView reRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (reRecordButton == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordProgress;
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

      id = R.id.subButton;
      TextView subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      // All seven checks passed; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new VoiceRecordDialogBinding((ConstraintLayout) rootView, duration, reRecordButton,
          recordLayout, recordProgress, recordStatusButton, recordStatusIcon, subButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type catch this case too; when only
    // subButton is absent, the message ends in the package-qualified id/subButton name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
