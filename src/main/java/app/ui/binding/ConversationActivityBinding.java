/*
 * Holds typed references to the conversation screen's views so callers reach them without repeated
 * lookups. inflate builds the activity_conversation tree detached, optionally adds it to a parent,
 * and hands it to bind. bind looks up each required child by id in a fixed order, stops at the
 * first one not found and throws with that id's resource name. Otherwise it passes every view to
 * the constructor. The root must be a ConstraintLayout and is stored twice, as rootView and as
 * rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.letter.widgets.BoyQuickReplyView;
import zyx.unico.sdk.main.letter.widgets.ConversationClipParentLayout;
import zyx.unico.sdk.main.letter.widgets.ConversationContentLayout;
import zyx.unico.sdk.main.letter.widgets.ConversationPanelLayout;

public final class ConversationActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind passes this same object as
   * rootLayout too.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout bigGiftFrame;

  @NonNull
  public final BoyQuickReplyView boyQuickReplyView;

  @NonNull
  public final ConversationContentLayout conversation;

  @NonNull
  public final FrameLayout floatLayer;

  @NonNull
  public final View groupNoticeView;

  /**
   * Same reference as rootView, because bind casts the root once and passes it for both
   * parameters; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConversationClipParentLayout layConversation;

  @NonNull
  public final ConversationPanelLayout layPanel;

  @NonNull
  public final ImageView otherBlurAvatar;

  @NonNull
  public final FrameLayout toolbarParent;

  @NonNull
  public final FrameLayout top1Layer;

  @NonNull
  public final View viewInputAnchor;

  @NonNull
  public final View viewInputYTool;

  @NonNull
  public final View viewInputYTool2;

  /**
   * Parameter order differs from field order: rootLayout is fifth, between boyQuickReplyView and
   * conversation, so a positional call must follow this list rather than the fields.
   */
  public ConversationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull FrameLayout bigGiftFrame,
      @NonNull BoyQuickReplyView boyQuickReplyView, @NonNull ConstraintLayout rootLayout,
      @NonNull ConversationContentLayout conversation,
      @NonNull FrameLayout floatLayer, @NonNull View groupNoticeView,
      @NonNull ConversationClipParentLayout layConversation,
      @NonNull ConversationPanelLayout layPanel, @NonNull ImageView otherBlurAvatar,
      @NonNull FrameLayout toolbarParent, @NonNull FrameLayout top1Layer,
      @NonNull View viewInputAnchor, @NonNull View viewInputYTool,
      @NonNull View viewInputYTool2) {
    this.rootView = rootView;
    this.background = background;
    this.bigGiftFrame = bigGiftFrame;
    this.boyQuickReplyView = boyQuickReplyView;
    this.conversation = conversation;
    this.floatLayer = floatLayer;
    this.groupNoticeView = groupNoticeView;
    this.rootLayout = rootLayout;
    this.layConversation = layConversation;
    this.layPanel = layPanel;
    this.otherBlurAvatar = otherBlurAvatar;
    this.toolbarParent = toolbarParent;
    this.top1Layer = top1Layer;
    this.viewInputAnchor = viewInputAnchor;
    this.viewInputYTool = viewInputYTool;
    this.viewInputYTool2 = viewInputYTool2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; adding happens separately, so
    // bind always receives the layout's own root, and with attachToParent true parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried;
    // only the path where every view is found returns from inside it.
    missingId: {
      id = R.id.background;
      // findChildViewById searches below rootView, not rootView itself, so each required id must
      // sit on a descendant.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bigGiftFrame;
      FrameLayout bigGiftFrame = ViewBindings.findChildViewById(rootView, id);
      if (bigGiftFrame == null) {
        break missingId;
      }

      id = R.id.boyQuickReplyView;
      BoyQuickReplyView boyQuickReplyView = ViewBindings.findChildViewById(rootView, id);
      if (boyQuickReplyView == null) {
        break missingId;
      }

      // The cast comes after three lookups, so if background, bigGiftFrame or boyQuickReplyView is
      // missing, that is reported before a root of the wrong type can throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.conversation;
      ConversationContentLayout conversation = ViewBindings.findChildViewById(rootView, id);
      if (conversation == null) {
        break missingId;
      }

      id = R.id.floatLayer;
      FrameLayout floatLayer = ViewBindings.findChildViewById(rootView, id);
      if (floatLayer == null) {
        break missingId;
      }

      id = R.id.groupNoticeView;
      View groupNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeView == null) {
        break missingId;
      }

      id = R.id.layConversation;
      ConversationClipParentLayout layConversation = ViewBindings.findChildViewById(rootView, id);
      if (layConversation == null) {
        break missingId;
      }

      id = R.id.layPanel;
      ConversationPanelLayout layPanel = ViewBindings.findChildViewById(rootView, id);
      if (layPanel == null) {
        break missingId;
      }

      id = R.id.otherBlurAvatar;
      ImageView otherBlurAvatar = ViewBindings.findChildViewById(rootView, id);
      if (otherBlurAvatar == null) {
        break missingId;
      }

      id = R.id.toolbarParent;
      FrameLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.top1Layer;
      FrameLayout top1Layer = ViewBindings.findChildViewById(rootView, id);
      if (top1Layer == null) {
        break missingId;
      }

      id = R.id.viewInputAnchor;
      View viewInputAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewInputAnchor == null) {
        break missingId;
      }

      id = R.id.viewInputYTool;
      View viewInputYTool = ViewBindings.findChildViewById(rootView, id);
      if (viewInputYTool == null) {
        break missingId;
      }

      id = R.id.viewInputYTool2;
      View viewInputYTool2 = ViewBindings.findChildViewById(rootView, id);
      if (viewInputYTool2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the arguments follow the constructor's
      // parameter order, with rootLayout given both first and fifth.
      return new ConversationActivityBinding(rootLayout, background, bigGiftFrame,
          boyQuickReplyView, rootLayout, conversation, floatLayer, groupNoticeView, layConversation,
          layPanel, otherBlurAvatar, toolbarParent, top1Layer, viewInputAnchor, viewInputYTool,
          viewInputYTool2);
    }
    // For example, if layPanel is absent, id still holds R.id.layPanel, and the message ends with
    // its name in package:id/layPanel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
