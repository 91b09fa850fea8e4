/*
 * Binds the fragment_t1v1_sender_invite layout. inflate builds the tree, bind resolves seventeen
 * children by id and pairs them with the root, and the constructor stores everything as final
 * fields. Several children come in pairs whose names end in Audio and Video; the rest are single
 * views such as bg, close, boyOrderPrice, freeTime and tip. One field, contentLayout, is not
 * looked up but is the root view itself, so it and rootView refer to the same object. bind throws
 * on the first missing id instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class T1v1SenderInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audioFollow;

  @NonNull
  public final ImageView avatarAudio;

  @NonNull
  public final ImageView avatarVideo;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView boyOrderPrice;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView descAudio;

  @NonNull
  public final TextView descVideo;

  @NonNull
  public final ImageView fitsSys;

  /**
   * Holds the same object as rootView, assigned in bind from the root rather than from a child
   * lookup, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView freeTime;

  /**
   * layUserAudio is a LinearLayout while layUserVideo is a ConstraintLayout. The casts in bind
   * rely on these exact types, and a mismatch in the layout throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layUserAudio;

  @NonNull
  public final ConstraintLayout layUserVideo;

  @NonNull
  public final TextView nicknameAudio;

  @NonNull
  public final TextView nicknameVideo;

  @NonNull
  public final ImageView realPersonFlag;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView videoFollow;

  /**
   * Argument order follows the field order, with contentLayout between fitsSys and freeTime. bind
   * must pass it in that slot; because several neighbouring arguments share a type, a swap would
   * still compile.
   */
  public T1v1SenderInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioFollow, @NonNull ImageView avatarAudio, @NonNull ImageView avatarVideo,
      @NonNull ImageView bg, @NonNull TextView boyOrderPrice, @NonNull ImageView close,
      @NonNull TextView descAudio, @NonNull TextView descVideo, @NonNull ImageView fitsSys,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView freeTime,
      @NonNull LinearLayout layUserAudio, @NonNull ConstraintLayout layUserVideo,
      @NonNull TextView nicknameAudio, @NonNull TextView nicknameVideo,
      @NonNull ImageView realPersonFlag, @NonNull TextView tip, @NonNull TextView videoFollow) {
    this.rootView = rootView;
    this.audioFollow = audioFollow;
    this.avatarAudio = avatarAudio;
    this.avatarVideo = avatarVideo;
    this.bg = bg;
    this.boyOrderPrice = boyOrderPrice;
    this.close = close;
    this.descAudio = descAudio;
    this.descVideo = descVideo;
    this.fitsSys = fitsSys;
    this.contentLayout = contentLayout;
    this.freeTime = freeTime;
    this.layUserAudio = layUserAudio;
    this.layUserVideo = layUserVideo;
    this.nicknameAudio = nicknameAudio;
    this.nicknameVideo = nicknameVideo;
    this.realPersonFlag = realPersonFlag;
    this.tip = tip;
    this.videoFollow = videoFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T1v1SenderInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters. Attaching happens below, so bind
    // receives the inflated root either way; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_t1v1_sender_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T1v1SenderInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so breaking out leaves it naming the first missing
    // view. For example, if tip is absent, id is R.id.tip and videoFollow is never looked up.
    missingId: {
      id = R.id.audioFollow;
      TextView audioFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioFollow == null) {
        break missingId;
      }

      id = R.id.avatarAudio;
      ImageView avatarAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarAudio == null) {
        break missingId;
      }

      id = R.id.avatarVideo;
      ImageView avatarVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarVideo == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.boyOrderPrice;
      TextView boyOrderPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (boyOrderPrice == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.descAudio;
      TextView descAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descAudio == null) {
        break missingId;
      }

      id = R.id.descVideo;
      TextView descVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descVideo == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      // The root view itself is also exposed as a named view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The contentLayout step above sets no id and cannot break, because the root always exists.
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, which is why contentLayout is taken directly from rootView.
      id = R.id.freeTime;
      TextView freeTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTime == null) {
        break missingId;
      }

      id = R.id.layUserAudio;
      LinearLayout layUserAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layUserAudio == null) {
        break missingId;
      }

      id = R.id.layUserVideo;
      ConstraintLayout layUserVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layUserVideo == null) {
        break missingId;
      }

      id = R.id.nicknameAudio;
      TextView nicknameAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameAudio == null) {
        break missingId;
      }

      id = R.id.nicknameVideo;
      TextView nicknameVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameVideo == null) {
        break missingId;
      }

      id = R.id.realPersonFlag;
      ImageView realPersonFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (realPersonFlag == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.videoFollow;
      TextView videoFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoFollow == null) {
        break missingId;
      }

      // rootView is cast again here, so the binding's rootView and contentLayout fields end up as
      // the same instance.
      return new T1v1SenderInviteBinding((ConstraintLayout) rootView, audioFollow, avatarAudio,
          avatarVideo, bg, boyOrderPrice, close, descAudio, descVideo, fitsSys, contentLayout,
          freeTime, layUserAudio, layUserVideo, nicknameAudio, nicknameVideo, realPersonFlag, tip,
          videoFollow);
    }
    // Reached only by a break, with id still set to the first unresolved view; getResourceName
    // supplies its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
