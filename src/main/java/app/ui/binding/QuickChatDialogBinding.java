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

import zyx.unico.sdk.main.letter.panel.EmotionEditText;
import zyx.unico.sdk.main.letter.widgets.ConversationContentLayout;

/**
 * Quick chat dialog view binding: owns the dialog root, chat input, emotion panel, close button,
 * and conversation content.
 */
public final class QuickChatDialogBinding implements ViewBinding {
    // The root view of this binding.
    @NonNull
    public final ConstraintLayout rootView;
    // The bottom bar container.
    @NonNull
    public final ConstraintLayout bottomBar;
    // Spacing below the chat content.
    @NonNull
    public final View chatBottomSpacing;
    // The frame that hosts the chat layout.
    @NonNull
    public final FrameLayout chatLayout;
    // Line placed at the top of the chat.
    @NonNull
    public final View chatTopLine;
    // Spacing above the chat content.
    @NonNull
    public final View chatTopSpacing;
    // The conversation content.
    @NonNull
    public final ConversationContentLayout conversation;
    // The frame that hosts the emotion panel.
    @NonNull
    public final FrameLayout emotionLayout;
    // Gift menu button.
    @NonNull
    public final ImageView giftMenu;
    // The close button for the quick chat dialog.
    @NonNull
    public final ConstraintLayout imgvClose;
    // Text input for a quick message.
    @NonNull
    public final EmotionEditText input;
    // Emoji button of the input.
    @NonNull
    public final ImageView inputEmoji;
    // Send button for the quick chat input.
    @NonNull
    public final TextView inputSend;
    // View outside the dialog content.
    @NonNull
    public final View outside;
    // The frame that hosts the toolbar.
    @NonNull
    public final FrameLayout toolbarParent;
    // The top content container.
    @NonNull
    public final ConstraintLayout topContent;
    // Tip text at the top.
    @NonNull
    public final TextView topTip;

    /**
     * Stores the seventeen views as given, without checks. Only bind() guarantees that each one
     * exists in the layout.
     */
    public QuickChatDialogBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout bottomBar,
                                  @NonNull View chatBottomSpacing,
                                  @NonNull FrameLayout chatLayout,
                                  @NonNull View chatTopLine,
                                  @NonNull View chatTopSpacing,
                                  @NonNull ConversationContentLayout conversation,
                                  @NonNull FrameLayout emotionLayout,
                                  @NonNull ImageView giftMenu,
                                  @NonNull ConstraintLayout imgvClose,
                                  @NonNull EmotionEditText input,
                                  @NonNull ImageView inputEmoji,
                                  @NonNull TextView inputSend,
                                  @NonNull View outside,
                                  @NonNull FrameLayout toolbarParent,
                                  @NonNull ConstraintLayout topContent,
                                  @NonNull TextView topTip) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.chatBottomSpacing = chatBottomSpacing;
        this.chatLayout = chatLayout;
        this.chatTopLine = chatTopLine;
        this.chatTopSpacing = chatTopSpacing;
        this.conversation = conversation;
        this.emotionLayout = emotionLayout;
        this.giftMenu = giftMenu;
        this.imgvClose = imgvClose;
        this.input = input;
        this.inputEmoji = inputEmoji;
        this.inputSend = inputSend;
        this.outside = outside;
        this.toolbarParent = toolbarParent;
        this.topContent = topContent;
        this.topTip = topTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the quick chat dialog binding.
     *
     * @param inflater inflater used to create the layout.
     * @param parent optional parent view.
     * @param attachToParent true when the root should be added to parent.
     */
    @NonNull
    public static QuickChatDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates against parent only to get matching layout params. The root is then added by
        // hand, so the returned view is always the dialog root.
        View root = inflater.inflate(R.layout.activity_quick_chat_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the quick chat dialog binding from an existing root view.
     *
     * @param rootView view returned by {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    public static QuickChatDialogBinding bind(@NonNull View rootView) {
        // On failure, reports the resource name of the first required view that is missing.
        int id;
        // Fifteen lookups run in field order. Whichever is missing first ends the block, and only
        // that id reaches the error message.
        missingId: {
            id = R.id.bottomBar;
            // Each result is assigned to a typed local. A view with this id but a different class
            // fails with ClassCastException, not the missing-view message.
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

            id = R.id.conversation;
            ConversationContentLayout conversation = ViewBindings.findChildViewById(rootView, id);
            if (conversation == null) {
                break missingId;
            }

            id = R.id.emotionLayout;
            FrameLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
            if (emotionLayout == null) {
                break missingId;
            }

            id = R.id.giftMenu;
            ImageView giftMenu = ViewBindings.findChildViewById(rootView, id);
            if (giftMenu == null) {
                break missingId;
            }

            id = R.id.imgvClose;
            // This id must be on a ConstraintLayout in the layout, not an ImageView, or the
            // assignment fails.
            ConstraintLayout imgvClose = ViewBindings.findChildViewById(rootView, id);
            if (imgvClose == null) {
                break missingId;
            }

            id = R.id.input;
            // The view with this id must be an EmotionEditText or a subclass; a plain EditText
            // fails the assignment.
            EmotionEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.inputEmoji;
            ImageView inputEmoji = ViewBindings.findChildViewById(rootView, id);
            if (inputEmoji == null) {
                break missingId;
            }

            id = R.id.inputSend;
            TextView inputSend = ViewBindings.findChildViewById(rootView, id);
            if (inputSend == null) {
                break missingId;
            }

            id = R.id.outside;
            // Typed as a plain View, so any view class with this id satisfies the lookup.
            View outside = ViewBindings.findChildViewById(rootView, id);
            if (outside == null) {
                break missingId;
            }

            id = R.id.toolbarParent;
            FrameLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
            if (toolbarParent == null) {
                break missingId;
            }

            id = R.id.topContent;
            ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }

            id = R.id.topTip;
            TextView topTip = ViewBindings.findChildViewById(rootView, id);
            if (topTip == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast is the last check, and it
            // throws ClassCastException if the dialog root is not a ConstraintLayout.
            return new QuickChatDialogBinding((ConstraintLayout) rootView, bottomBar,
                    chatBottomSpacing, chatLayout, chatTopLine, chatTopSpacing, conversation,
                    emotionLayout, giftMenu, imgvClose, input, inputEmoji, inputSend,
                    outside, toolbarParent, topContent, topTip);
        }
        // id still holds the failed lookup, so the resource name names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the quick chat dialog binding without attaching it to a parent.
     *
     * @param inflater inflater used to create the layout.
     */
    @NonNull
    public static QuickChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the dialog root produce no layout params.
        return inflate(inflater, null, false);
    }
}
