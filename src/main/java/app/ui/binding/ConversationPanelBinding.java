/*
 * Gives typed access to the conversation input panel: a send button, emotion and function areas,
 * the message editor, voice controls, input layouts and three views held only as plain View. The
 * layout is inflated straight into a caller-supplied parent, so that parent becomes the binding
 * root and every lookup runs against it. bind resolves fourteen child ids in a fixed order and
 * stops at the first absent one. It turns that id into an exception naming the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.letter.panel.EmotionEditText;
import zyx.unico.sdk.main.letter.widgets.ConversationVoiceLayout;

/**
 * 用于绑定 layout_conversation_panel.xml 的ViewBinding类。
 */
public final class ConversationPanelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final ConstraintLayout contentEmotion;

    @NonNull
    public final ConstraintLayout contentFunctions;

    @NonNull
    public final EmotionEditText editMsg;

    @NonNull
    public final ImageView voiceImage;

    @NonNull
    public final ConstraintLayout editMsgLayout;

    @NonNull
    public final ImageView emotionButton;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final ConstraintLayout inputContentLayout;

    @NonNull
    public final ConversationVoiceLayout voiceLayout;

    @NonNull
    public final ImageView voiceMsgView;

    @NonNull
    public final View inputAnchorView;

    @NonNull
    public final View inputToolView;

    @NonNull
    public final View inputTool2View;

    /**
     * Stores references only and performs no checks. Code calling it directly must supply the same
     * non-null views that bind would find, in the same roles.
     */
    public ConversationPanelBinding(@NonNull View rootView,
                                    @NonNull TextView btnSend,
                                    @NonNull ConstraintLayout contentEmotion,
                                    @NonNull ConstraintLayout contentFunctions,
                                    @NonNull EmotionEditText editMsg,
                                    @NonNull ImageView voiceImage,
                                    @NonNull ConstraintLayout editMsgLayout,
                                    @NonNull ImageView emotionButton,
                                    @NonNull LinearLayout inputLayout,
                                    @NonNull ConstraintLayout inputContentLayout,
                                    @NonNull ConversationVoiceLayout voiceLayout,
                                    @NonNull ImageView voiceMsgView,
                                    @NonNull View inputAnchorView,
                                    @NonNull View inputToolView,
                                    @NonNull View inputTool2View) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.contentEmotion = contentEmotion;
        this.contentFunctions = contentFunctions;
        this.editMsg = editMsg;
        this.voiceImage = voiceImage;
        this.editMsgLayout = editMsgLayout;
        this.emotionButton = emotionButton;
        this.inputLayout = inputLayout;
        this.inputContentLayout = inputContentLayout;
        this.voiceLayout = voiceLayout;
        this.voiceMsgView = voiceMsgView;
        this.inputAnchorView = inputAnchorView;
        this.inputToolView = inputToolView;
        this.inputTool2View = inputTool2View;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        // The annotation does not stop a null at runtime. This explicit check reports the null
        // argument by name before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent and returns parent. That is
        // why its result is ignored and parent is bound instead.
        inflater.inflate(R.layout.layout_conversation_panel, parent);
        // Lookups run over the whole parent, not only the views just inflated, so any earlier
        // children of parent are searched too.
        return bind(parent);
    }

    @NonNull
    public static ConversationPanelBinding bind(@NonNull View rootView) {
        // Lookups follow the field order. When several ids are absent, only the first in this
        // order is reported; for example, if both btn_send and layVoice are missing, btn_send is
        // named.
        int id = R.id.btn_send;
        TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnSend == null) {
            throw missingId(rootView, id);
        }
        id = R.id.content_emotion;
        ConstraintLayout contentEmotion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentEmotion == null) {
            throw missingId(rootView, id);
        }
        id = R.id.content_functions;
        ConstraintLayout contentFunctions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentFunctions == null) {
            throw missingId(rootView, id);
        }
        id = R.id.editMsg;
        // A view found under this id but of another class fails the cast with ClassCastException,
        // not with the missing-id exception.
        EmotionEditText editMsg = (EmotionEditText) ViewBindings.findChildViewById(rootView, id);
        if (editMsg == null) {
            throw missingId(rootView, id);
        }
        id = R.id.imgvVoice;
        ImageView voiceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (voiceImage == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layEditMsg;
        ConstraintLayout editMsgLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (editMsgLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layEmotion;
        // layEmotion is bound as an ImageView, so whatever the layout declares under it must be an
        // ImageView or a subclass.
        ImageView emotionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (emotionButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layInput;
        LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layInputContent;
        ConstraintLayout inputContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (inputContentLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layVoice;
        ConversationVoiceLayout voiceLayout = (ConversationVoiceLayout) ViewBindings.findChildViewById(rootView, id);
        if (voiceLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tv_voice_msg;
        ImageView voiceMsgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (voiceMsgView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.viewPanelInputAnchor;
        // No cast here: any view type satisfies this id, and only its absence fails.
        View inputAnchorView = ViewBindings.findChildViewById(rootView, id);
        if (inputAnchorView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.viewPanelInputYTool;
        View inputToolView = ViewBindings.findChildViewById(rootView, id);
        if (inputToolView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.viewPanelInputYTool2;
        View inputTool2View = ViewBindings.findChildViewById(rootView, id);
        if (inputTool2View == null) {
            throw missingId(rootView, id);
        }
        // rootView is passed through uncast, unlike the bindings that require their root to be a
        // ConstraintLayout.
        return new ConversationPanelBinding(rootView, btnSend, contentEmotion, contentFunctions,
                editMsg, voiceImage, editMsgLayout, emotionButton, inputLayout, inputContentLayout,
                voiceLayout, voiceMsgView, inputAnchorView, inputToolView, inputTool2View);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName turns the integer id into its package:type/name text for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
