/*
 * Maps one list-row layout onto eleven typed fields: the root, five TextViews, two
 * ShapeableImageViews, two ImageViews and a nested ConstraintLayout named voice. inflate produces
 * a detached row and hands it to bind. bind searches for the ten children in order and builds the
 * instance only when all are found, so a row layout lacking any one of them cannot produce a
 * binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.jallalix_settings_list_item. Only the three-argument inflate exists, so callers
 * always decide the parent and whether to attach.
 */
public final class JallalixSettingsListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView checkAndDeleteButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView defaultJallaLix;

  /**
   * bind requires the view under this id to be a ShapeableImageView; a plain ImageView would fail
   * the cast at the assignment.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView position;

  @NonNull
  public final ShapeableImageView videoPlayIcon;

  /**
   * A nested ConstraintLayout distinct from rootView; bind finds it by its own id like any other
   * child.
   */
  @NonNull
  public final ConstraintLayout voice;

  @NonNull
  public final ImageView voiceContent;

  @NonNull
  public final TextView voiceDuration;

  @NonNull
  public final ImageView voiceStart;

  public JallalixSettingsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkAndDeleteButton, @NonNull TextView content,
      @NonNull TextView defaultJallaLix, @NonNull ShapeableImageView imageView,
      @NonNull TextView position, @NonNull ShapeableImageView videoPlayIcon,
      @NonNull ConstraintLayout voice, @NonNull ImageView voiceContent,
      @NonNull TextView voiceDuration, @NonNull ImageView voiceStart) {
    this.rootView = rootView;
    this.checkAndDeleteButton = checkAndDeleteButton;
    this.content = content;
    this.defaultJallaLix = defaultJallaLix;
    this.imageView = imageView;
    this.position = position;
    this.videoPlayIcon = videoPlayIcon;
    this.voice = voice;
    this.voiceContent = voiceContent;
    this.voiceDuration = voiceDuration;
    this.voiceStart = voiceStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JallalixSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the row that fit that
    // container, while the literal false keeps the inflater from attaching it. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.jallalix_settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JallalixSettingsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Ten lookups run in declaration order. With videoPlayIcon and voiceStart both absent, the
    // checks stop at videoPlayIcon, the sixth, and that is the id reported.
    missingId: {
      id = R.id.checkAndDeleteButton;
      TextView checkAndDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (checkAndDeleteButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.defaultJallaLix;
      TextView defaultJallaLix = ViewBindings.findChildViewById(rootView, id);
      if (defaultJallaLix == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.videoPlayIcon;
      ShapeableImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.voice;
      ConstraintLayout voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voiceContent;
      ImageView voiceContent = ViewBindings.findChildViewById(rootView, id);
      if (voiceContent == null) {
        break missingId;
      }

      id = R.id.voiceDuration;
      TextView voiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (voiceDuration == null) {
        break missingId;
      }

      id = R.id.voiceStart;
      ImageView voiceStart = ViewBindings.findChildViewById(rootView, id);
      if (voiceStart == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because five of them are TextViews, a
      // reordering among those would still compile but bind the wrong views.
      return new JallalixSettingsListItemBinding((ConstraintLayout) rootView, checkAndDeleteButton,
          content, defaultJallaLix, imageView, position, videoPlayIcon, voice, voiceContent,
          voiceDuration, voiceStart);
    }
    // The NullPointerException signals a layout that does not match this class, not a null
    // argument; the text names the id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
