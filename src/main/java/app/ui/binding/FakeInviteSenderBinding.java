/*
 * Turns an inflated fragment_t1v1_sender_fake_invite tree into a holder of typed references to
 * nineteen child views, found by id, plus the root view. inflate builds the tree detached from any
 * parent, adds it only on request, and hands it to bind. bind looks up every required child in a
 * fixed order, then either constructs the holder or throws, naming the first id it could not find.
 * The root must be a ConstraintLayout and is stored twice, as rootView and as root. All fields are
 * final, so a binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.videoview.AppVideoView;

public final class FakeInviteSenderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to ConstraintLayout, so a layout
   * whose top element is another type fails with ClassCastException before construction.
   */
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
  public final ImageView close;

  @NonNull
  public final TextView descAudio;

  @NonNull
  public final TextView descVideo;

  @NonNull
  public final ImageView fakeFlag;

  @NonNull
  public final ImageView fitsSys;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * id, so the two fields can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout root;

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
  public final ImageView sendRealInvite;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView videoFollow;

  /**
   * Only assigns and performs no lookups or null checks. A caller other than bind must supply
   * every view itself, with root being the same view as rootView to match what bind produces.
   */
  public FakeInviteSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioFollow, @NonNull ImageView avatarAudio,
      @NonNull ImageView avatarVideo, @NonNull ImageView bg, @NonNull ImageView close,
      @NonNull TextView descAudio, @NonNull TextView descVideo, @NonNull ImageView fakeFlag,
      @NonNull ImageView fitsSys, @NonNull ConstraintLayout root, @NonNull TextView freeTime,
      @NonNull LinearLayout layUserAudio, @NonNull ConstraintLayout layUserVideo,
      @NonNull AppVideoView localVideoView, @NonNull TextView nicknameAudio,
      @NonNull TextView nicknameVideo, @NonNull ImageView realPersonFlag,
      @NonNull ImageView sendRealInvite, @NonNull TextView tip, @NonNull TextView videoFollow) {
    this.rootView = rootView;
    this.audioFollow = audioFollow;
    this.avatarAudio = avatarAudio;
    this.avatarVideo = avatarVideo;
    this.bg = bg;
    this.close = close;
    this.descAudio = descAudio;
    this.descVideo = descVideo;
    this.fakeFlag = fakeFlag;
    this.fitsSys = fitsSys;
    this.root = root;
    this.freeTime = freeTime;
    this.layUserAudio = layUserAudio;
    this.layUserVideo = layUserVideo;
    this.localVideoView = localVideoView;
    this.nicknameAudio = nicknameAudio;
    this.nicknameVideo = nicknameVideo;
    this.realPersonFlag = realPersonFlag;
    this.sendRealInvite = sendRealInvite;
    this.tip = tip;
    this.videoFollow = videoFollow;
  }

  /**
   * Satisfies ViewBinding by returning the same view that the root field holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent, if any, only supplies layout parameters. The tree
   * is then added by hand when attachToParent is true; in that case parent must be non-null or
   * addView throws. bind's result is returned either way.
   */
  @NonNull
  public static FakeInviteSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_t1v1_sender_fake_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeInviteSenderBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup breaks out of the block, it still holds the
    // id that was missing.
    int id;
    // Breaking out of this labeled block skips construction and falls through to the error path;
    // reaching the return inside means every view was found. Lookups run in a fixed order, so only
    // the first absent id is reported: with both tip and close missing, the message names close.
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

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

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

      id = R.id.fakeFlag;
      ImageView fakeFlag = ViewBindings.findChildViewById(rootView, id);
      if (fakeFlag == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      // No lookup here: the root itself fills the root field, cast once; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.sendRealInvite;
      ImageView sendRealInvite = ViewBindings.findChildViewById(rootView, id);
      if (sendRealInvite == null) {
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

      // rootView is cast again for the rootView field, giving the same object as root.
      return new FakeInviteSenderBinding((ConstraintLayout) rootView, audioFollow, avatarAudio,
          avatarVideo, bg, close, descAudio, descVideo, fakeFlag, fitsSys, root, freeTime,
          layUserAudio, layUserVideo, localVideoView, nicknameAudio, nicknameVideo, realPersonFlag,
          sendRealInvite, tip, videoFollow);
    }
    // Turns the int id into its full resource name, so a missing avatarVideo yields a name ending
    // in id/avatarVideo, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
