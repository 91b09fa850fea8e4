/*
 * Binds fragment_t1v1_receiver_invite, a ConstraintLayout root with 22 child views resolved by ID
 * plus a container field that is the root itself. inflate builds the tree, optionally attaches it,
 * and hands it to bind. bind walks the IDs in a fixed order and either returns a binding with
 * every field set or throws, naming the first ID not found. Field types must match the layout's
 * views, because each lookup result is assigned to a typed local and a mismatch fails at that
 * assignment.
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

/**
 * Holds every view as a public final field set once in the constructor; callers read the fields
 * directly, and no method here changes them.
 */
public final class T1v1ReceiverInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView accept;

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
   * Not a separate child: bind fills it with the root cast to ConstraintLayout, so container and
   * rootView point at one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView freeTime;

  /**
   * A LinearLayout, unlike layUserVideo, which is a ConstraintLayout; the layout file must keep
   * these view types or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layUserAudio;

  @NonNull
  public final ConstraintLayout layUserVideo;

  /**
   * A custom view class from the zyx.unico.sdk widgets package, so inflating this layout needs
   * that class to be present.
   */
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
  public final ConstraintLayout tipByBoyOrder;

  @NonNull
  public final TextView tipByBoyOrderPrice;

  @NonNull
  public final TextView tipByBoyOrderText;

  @NonNull
  public final TextView videoFollow;

  /**
   * Takes 24 views in the same order as the fields; bind passes them by position, so reordering
   * parameters of the same type would swap views without any compile error.
   */
  public T1v1ReceiverInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accept,
      @NonNull TextView audioFollow, @NonNull ImageView avatarAudio,
      @NonNull ImageView avatarVideo, @NonNull ImageView bg, @NonNull TextView boyOrderPrice,
      @NonNull ImageView close, @NonNull TextView descAudio, @NonNull TextView descVideo,
      @NonNull ImageView fitsSys, @NonNull ConstraintLayout container,
      @NonNull TextView freeTime, @NonNull LinearLayout layUserAudio,
      @NonNull ConstraintLayout layUserVideo, @NonNull AppVideoView localVideoView,
      @NonNull TextView nicknameAudio, @NonNull TextView nicknameVideo,
      @NonNull ImageView realPersonFlag, @NonNull TextView tip,
      @NonNull ConstraintLayout tipByBoyOrder, @NonNull TextView tipByBoyOrderPrice,
      @NonNull TextView tipByBoyOrderText, @NonNull TextView videoFollow) {
    this.rootView = rootView;
    this.accept = accept;
    this.audioFollow = audioFollow;
    this.avatarAudio = avatarAudio;
    this.avatarVideo = avatarVideo;
    this.bg = bg;
    this.boyOrderPrice = boyOrderPrice;
    this.close = close;
    this.descAudio = descAudio;
    this.descVideo = descVideo;
    this.fitsSys = fitsSys;
    this.container = container;
    this.freeTime = freeTime;
    this.layUserAudio = layUserAudio;
    this.layUserVideo = layUserVideo;
    this.localVideoView = localVideoView;
    this.nicknameAudio = nicknameAudio;
    this.nicknameVideo = nicknameVideo;
    this.realPersonFlag = realPersonFlag;
    this.tip = tip;
    this.tipByBoyOrder = tipByBoyOrder;
    this.tipByBoyOrderPrice = tipByBoyOrderPrice;
    this.tipByBoyOrderText = tipByBoyOrderText;
    this.videoFollow = videoFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T1v1ReceiverInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, while attaching is left to addView,
    // so bind still receives the fragment root.
    View root = inflater.inflate(R.layout.fragment_t1v1_receiver_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T1v1ReceiverInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 22 lookups records its ID in id first; a break skips the remaining searches and
    // leaves id on the missing view. If every view up to close exists but descAudio does not, the
    // exception names descAudio, and descVideo onward are never checked.
    missingId: {
      id = R.id.accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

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

      id = R.id.boyOrderPrice;
      TextView boyOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (boyOrderPrice == null) {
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

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      // The root needs no search, so this step sets no ID and cannot break out; a root that is not
      // a ConstraintLayout throws ClassCastException here, before freeTime is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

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
      // The generic lookup is cast to AppVideoView at this assignment, so a view of another class
      // under localVideoView fails here instead of yielding null.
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

      id = R.id.tipByBoyOrder;
      ConstraintLayout tipByBoyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tipByBoyOrder == null) {
        break missingId;
      }

      id = R.id.tipByBoyOrderPrice;
      TextView tipByBoyOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tipByBoyOrderPrice == null) {
        break missingId;
      }

      id = R.id.tipByBoyOrderText;
      TextView tipByBoyOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tipByBoyOrderText == null) {
        break missingId;
      }

      id = R.id.videoFollow;
      TextView videoFollow = ViewBindings.findChildViewById(rootView, id);
      if (videoFollow == null) {
        break missingId;
      }

      // Only reached when all 22 lookups succeeded; the root is cast again for rootView and passed
      // alongside container, which holds the same reference.
      return new T1v1ReceiverInviteBinding((ConstraintLayout) rootView, accept, audioFollow,
          avatarAudio, avatarVideo, bg, boyOrderPrice, close, descAudio, descVideo, fitsSys,
          container, freeTime, layUserAudio, layUserVideo, localVideoView, nicknameAudio,
          nicknameVideo, realPersonFlag, tip, tipByBoyOrder, tipByBoyOrderPrice, tipByBoyOrderText,
          videoFollow);
    }
    // getResourceName turns the failed ID into its package:type/name form for the message, which
    // is then raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
