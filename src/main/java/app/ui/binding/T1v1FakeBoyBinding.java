/*
 * Binds activity_t1v1_fake_for_boy, exposing nineteen views besides the root: TextViews,
 * ImageViews, a LinearLayout, a nested ConstraintLayout and a T1v1RendererView. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks children up by id in a fixed
 * order and throws on the first one absent. containerLayout differs from the rest: bind does not
 * look it up but uses the root view itself, so in bindings built by bind, rootView and
 * containerLayout are the same object. The constructor only stores the references it receives.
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
import zyx.unico.sdk.main.t1v1.renderer.T1v1RendererView;

public final class T1v1FakeBoyBinding implements ViewBinding {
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
   * Holds the same ConstraintLayout as rootView when created through bind; only a direct
   * constructor call could pass a different view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView freeTime;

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

  /**
   * Typed as T1v1RendererView, so the view under R.id.selfRender must be that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final T1v1RendererView selfRender;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView videoFollow;

  /**
   * Parameter order matters: bind passes the views positionally, and many neighbours share a type,
   * so swapping two TextView arguments would compile yet bind the wrong views.
   */
  public T1v1FakeBoyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioFollow,
      @NonNull ImageView avatarAudio, @NonNull ImageView avatarVideo, @NonNull ImageView bg,
      @NonNull TextView boyOrderPrice, @NonNull ImageView close, @NonNull TextView descAudio,
      @NonNull TextView descVideo, @NonNull ImageView fitsSys,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView freeTime,
      @NonNull LinearLayout layUserAudio, @NonNull ConstraintLayout layUserVideo,
      @NonNull TextView nicknameAudio, @NonNull TextView nicknameVideo,
      @NonNull ImageView realPersonFlag, @NonNull T1v1RendererView selfRender, @NonNull TextView tip,
      @NonNull TextView videoFollow) {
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
    this.containerLayout = containerLayout;
    this.freeTime = freeTime;
    this.layUserAudio = layUserAudio;
    this.layUserVideo = layUserVideo;
    this.nicknameAudio = nicknameAudio;
    this.nicknameVideo = nicknameVideo;
    this.realPersonFlag = realPersonFlag;
    this.selfRender = selfRender;
    this.tip = tip;
    this.videoFollow = videoFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T1v1FakeBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static T1v1FakeBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; with true it
    // would be parent, and the ConstraintLayout casts in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_t1v1_fake_for_boy, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T1v1FakeBoyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it at the failing one; if
      // audioFollow through descVideo resolve but fitsSys does not, the message names fitsSys and
      // the later views are not looked up.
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

      // No lookup or null check here: the root itself serves as containerLayout, so this step
      // cannot trigger the missing-view error, and id still holds R.id.fitsSys until freeTime is
      // looked up.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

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

      id = R.id.selfRender;
      // A view with this id but of another class throws ClassCastException here rather than the
      // missing-view NullPointerException.
      T1v1RendererView selfRender = (T1v1RendererView) ViewBindings.findChildViewById(rootView, id);
      if (selfRender == null) {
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

      // Reached only once all eighteen lookups have succeeded; rootView is cast again for the
      // first argument, which is the same object already passed as containerLayout.
      return new T1v1FakeBoyBinding((ConstraintLayout) rootView, audioFollow, avatarAudio,
          avatarVideo, bg, boyOrderPrice, close, descAudio, descVideo, fitsSys, containerLayout,
          freeTime, layUserAudio, layUserVideo, nicknameAudio, nicknameVideo, realPersonFlag,
          selfRender, tip, videoFollow);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
