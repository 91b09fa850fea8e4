/*
 * Binds the activity_tp_quick_chat_dialog layout to fifteen typed child fields plus its top
 * ConstraintLayout. Either inflate overload builds the tree, optionally adds it to a parent, and
 * passes it to bind. bind looks up the children in declaration order and throws
 * NullPointerException naming the first id it cannot find. If every lookup succeeds, bind builds a
 * holder whose fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.letter.widgets.ConversationContentLayout;

/**
 * Several fields are containers (ConstraintLayout, FrameLayout) rather than leaf views, so callers
 * can add or swap children inside them; this class only holds the references.
 */
public final class TpQuickChatDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * chatBottomSpacing, chatTopLine, chatTopSpacing, outside, shadow and shadowLine are typed only
   * as View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View chatBottomSpacing;

  @NonNull
  public final FrameLayout chatLayout;

  @NonNull
  public final View chatTopLine;

  @NonNull
  public final View chatTopSpacing;

  @NonNull
  public final ConstraintLayout contentFunctions;

  /**
   * Typed as ConversationContentLayout, so the view under this id must be of that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ConversationContentLayout conversation;

  @NonNull
  public final FrameLayout emotionLayout;

  @NonNull
  public final FrameLayout inputEditLayout;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView inputSend;

  @NonNull
  public final View outside;

  @NonNull
  public final View shadow;

  @NonNull
  public final View shadowLine;

  @NonNull
  public final FrameLayout toolbarParent;

  public TpQuickChatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull View chatBottomSpacing,
      @NonNull FrameLayout chatLayout, @NonNull View chatTopLine, @NonNull View chatTopSpacing,
      @NonNull ConstraintLayout contentFunctions, @NonNull ConversationContentLayout conversation,
      @NonNull FrameLayout emotionLayout, @NonNull FrameLayout inputEditLayout,
      @NonNull ConstraintLayout inputLayout, @NonNull TextView inputSend, @NonNull View outside,
      @NonNull View shadow, @NonNull View shadowLine, @NonNull FrameLayout toolbarParent) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.chatBottomSpacing = chatBottomSpacing;
    this.chatLayout = chatLayout;
    this.chatTopLine = chatTopLine;
    this.chatTopSpacing = chatTopSpacing;
    this.contentFunctions = contentFunctions;
    this.conversation = conversation;
    this.emotionLayout = emotionLayout;
    this.inputEditLayout = inputEditLayout;
    this.inputLayout = inputLayout;
    this.inputSend = inputSend;
    this.outside = outside;
    this.shadow = shadow;
    this.shadowLine = shadowLine;
    this.toolbarParent = toolbarParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpQuickChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the top view has no container LayoutParams until someone
    // adds it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpQuickChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent still shapes the
    // LayoutParams, but attaching is done by addView so that bind receives the layout's own top
    // view.
    View root = inflater.inflate(R.layout.activity_tp_quick_chat_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the view already inside parent.
    return bind(root);
  }

  @NonNull
  public static TpQuickChatDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the failing one; a tree
    // lacking both outside and shadow reports outside, because outside is looked up first.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.chatBottomSpacing;
      View chatBottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomSpacing == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      FrameLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chatTopLine;
      View chatTopLine = ViewBindings.findChildViewById(rootView, id);
      if (chatTopLine == null) {
        break missingId;
      }

      id = R.id.chatTopSpacing;
      View chatTopSpacing = ViewBindings.findChildViewById(rootView, id);
      if (chatTopSpacing == null) {
        break missingId;
      }

      id = R.id.contentFunctions;
      ConstraintLayout contentFunctions = ViewBindings.findChildViewById(rootView, id);
      if (contentFunctions == null) {
        break missingId;
      }

      id = R.id.conversation;
      // The lookup's return type is inferred from this local, so the custom class is enforced by a
      // cast at this assignment.
      ConversationContentLayout conversation = ViewBindings.findChildViewById(rootView, id);
      if (conversation == null) {
        break missingId;
      }

      id = R.id.emotionLayout;
      FrameLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.inputEditLayout;
      FrameLayout inputEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputEditLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputSend;
      TextView inputSend = ViewBindings.findChildViewById(rootView, id);
      if (inputSend == null) {
        break missingId;
      }

      id = R.id.outside;
      View outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      // Last of the fifteen lookups; getting past it means every required child exists under
      // rootView.
      id = R.id.toolbarParent;
      FrameLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only now, so a wrong top-view type is reported only when
      // all ids are present.
      return new TpQuickChatDialogBinding((ConstraintLayout) rootView, bottomBar,
          chatBottomSpacing, chatLayout, chatTopLine, chatTopSpacing, contentFunctions,
          conversation, emotionLayout, inputEditLayout, inputLayout, inputSend, outside, shadow,
          shadowLine, toolbarParent);
    }
    // Runs only after a break; getResourceName expands the stored id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view, so callers that want to handle
    // it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
