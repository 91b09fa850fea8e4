/*
 * Binds a screen layout with paired audio and video groups of views (avatar, nickname, description
 * and follow text each), plus a local video view, price, free time, tip, flag and close controls.
 * `bind` looks up eighteen child ids in a fixed order and stops at the first absent one, turning
 * its id into a resource name for the thrown exception. `rootContentLayout` is never looked up: it
 * is the root cast to ConstraintLayout, so it and `rootView` always name the same object. Both
 * `inflate` forms only create the tree and hand it to `bind`.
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
import zyx.unico.sdk.widgets.videoview.AppVideoView;

public final class FakeBoyMatchBinding implements ViewBinding {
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
   * Always the same object as `rootView`, because `bind` assigns it from the root instead of from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContentLayout;

  @NonNull
  public final TextView freeTime;

  @NonNull
  public final LinearLayout layUserAudio;

  @NonNull
  public final ConstraintLayout layUserVideo;

  @NonNull
  public final AppVideoView localVideoView;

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
   * Stores each already resolved view unchanged. Arguments must follow the field order exactly,
   * since many parameters share a type and a swapped pair would still compile.
   */
  public FakeBoyMatchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioFollow,
      @NonNull ImageView avatarAudio, @NonNull ImageView avatarVideo,
      @NonNull ImageView bg, @NonNull TextView boyOrderPrice,
      @NonNull ImageView close, @NonNull TextView descAudio, @NonNull TextView descVideo,
      @NonNull ImageView fitsSys, @NonNull ConstraintLayout rootContentLayout,
      @NonNull TextView freeTime, @NonNull LinearLayout layUserAudio,
      @NonNull ConstraintLayout layUserVideo, @NonNull AppVideoView localVideoView,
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
    this.rootContentLayout = rootContentLayout;
    this.freeTime = freeTime;
    this.layUserAudio = layUserAudio;
    this.layUserVideo = layUserVideo;
    this.localVideoView = localVideoView;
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
  public static FakeBoyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeBoyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` true requires a non-null `parent`, because `addView` is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_t1v1_fake_for_boy_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeBoyMatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.audioFollow;
      TextView audioFollow = ViewBindings.findChildViewById(rootView, id);
      if (audioFollow == null) {
        break missingId;
      }

      id = R.id.avatarAudio;
      ImageView avatarAudio = ViewBindings.findChildViewById(rootView, id);
      if (avatarAudio == null) {
        break missingId;
      }

      id = R.id.avatarVideo;
      ImageView avatarVideo = ViewBindings.findChildViewById(rootView, id);
      if (avatarVideo == null) {
        break missingId;
      }

      // The field is called bg but the layout id is bg.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.boyOrderPrice;
      TextView boyOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (boyOrderPrice == null) {
        break missingId;
      }

      // The field is called close but the layout id is close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.descAudio;
      TextView descAudio = ViewBindings.findChildViewById(rootView, id);
      if (descAudio == null) {
        break missingId;
      }

      id = R.id.descVideo;
      TextView descVideo = ViewBindings.findChildViewById(rootView, id);
      if (descVideo == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself becomes `rootContentLayout`, so this
      // step can never break out. `id` still holds `fitsSys` until the next assignment.
      ConstraintLayout rootContentLayout = (ConstraintLayout) rootView;

      id = R.id.freeTime;
      TextView freeTime = ViewBindings.findChildViewById(rootView, id);
      if (freeTime == null) {
        break missingId;
      }

      id = R.id.layUserAudio;
      LinearLayout layUserAudio = ViewBindings.findChildViewById(rootView, id);
      if (layUserAudio == null) {
        break missingId;
      }

      id = R.id.layUserVideo;
      ConstraintLayout layUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (layUserVideo == null) {
        break missingId;
      }

      id = R.id.localVideoView;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under `localVideoView` throws ClassCastException rather than reaching the null
      // check.
      AppVideoView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.nicknameAudio;
      TextView nicknameAudio = ViewBindings.findChildViewById(rootView, id);
      if (nicknameAudio == null) {
        break missingId;
      }

      id = R.id.nicknameVideo;
      TextView nicknameVideo = ViewBindings.findChildViewById(rootView, id);
      if (nicknameVideo == null) {
        break missingId;
      }

      id = R.id.realPersonFlag;
      ImageView realPersonFlag = ViewBindings.findChildViewById(rootView, id);
      if (realPersonFlag == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.videoFollow;
      TextView videoFollow = ViewBindings.findChildViewById(rootView, id);
      if (videoFollow == null) {
        break missingId;
      }

      // `rootView` and `rootContentLayout` both receive the same cast root; the other eighteen
      // arguments follow the constructor's parameter order.
      return new FakeBoyMatchBinding((ConstraintLayout) rootView, audioFollow, avatarAudio,
          avatarVideo, bg, boyOrderPrice, close, descAudio, descVideo, fitsSys,
          rootContentLayout, freeTime, layUserAudio, layUserVideo, localVideoView, nicknameAudio,
          nicknameVideo, realPersonFlag, tip, videoFollow);
    }
    // `id` holds the last id assigned before the break, which is the view that was null. For
    // example, if `avatarVideo` is absent, `id` equals `R.id.avatarVideo` and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
