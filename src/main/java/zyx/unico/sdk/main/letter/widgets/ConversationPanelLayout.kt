/*
 * Chat input panel that hosts a text field, a voice-recording view, a function menu and an emotion
 * grid, and turns typed text with @ mentions into outgoing chat messages. It shares two
 * activity-scoped view models with other views. AnimatedProgress switches between the soft
 * keyboard and the emotion panel through notifyEnabled, enabledState, setTarget and setPadding.
 * GiftCallback supplies the chat detail and user info that gate and style each send.
 * setConversationInfo must run before sending, because sendMessage refuses to send while roleType
 * is null and, outside userType 1 chats, dereferences the stored conversation type and id.
 * Mentions arrive as local broadcasts while the view is attached, are inserted as LDSpan ranges
 * whose bean indexes are resynced from the text, and at send time become a comma-joined id list
 * and a JSON payload.
 */
package zyx.unico.sdk.main.letter.widgets

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.call.T1v1CallManager
import app.viewmodel.GiftCallback
import app.chat2.PrivateChatViewFactory
import app.chat3.PrivateChatSender
import app.core.ApiHostRouter
import app.keyboard.KeyboardHeightStore
import app.progress.AnimatedProgress
import app.progress.EmojiSpanHelper
import app.room.LantaRenManager
import app.span.LDSpan
import app.ui.binding.ConversationPanelBinding
import com.quaratia.xiaohuanle.R
import io.rong.imlib.model.Conversation
import kotlin.math.max
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.bean.AtUserBean
import zyx.unico.sdk.bean.EmotionBean
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.bean.ZqContent
import zyx.unico.sdk.main.letter.privatechat.PrivateChatUtil
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard
import zyx.unico.sdk.tools.ViewExtensions.Companion.showKeyboard
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

/**
 * The voice view gets a raw touch listener without performClick handling, which is what this lint
 * check flags.
 */
@SuppressLint("ClickableViewAccessibility")
class ConversationPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflates the panel layout with this view as its parent, so the binding's views are children
     * of this ConstraintLayout.
     */
    val binding = ConversationPanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Both view models are scoped to the hosting FragmentActivity, so other views of that activity
     * see the same instances; they are null outside a FragmentActivity, and every use is
     * null-safe.
     */
    private val keyboardViewModel by lazy { this@ConversationPanelLayout.getFragmentActivity()?.let { ViewModelProvider(it).get(AnimatedProgress::class.java) } }
    private val pcViewModel by lazy { this@ConversationPanelLayout.getFragmentActivity()?.let { ViewModelProvider(it).get(GiftCallback::class.java) } }

    /**
     * Subtracted from the edit box height to get extra panel padding; at density 3 this is 105px,
     * so an edit box 150px tall yields 45px padding.
     */
    private val offsetHeight = Util.dpToPx(35)
    /**
     * Starting bubble style comes from the own profile; sendMessage overwrites both fields,
     * preferring the chat detail values.
     */
    private var bubbleUrl: String? = Util.getSelfUserInfo().bubbleUrl9
    private var bubbleTextColor = Util.getSelfUserInfo().bubbleTextColor ?: "#ffffff"
    /**
     * Ensures showEmotionPanel builds and adds the emotion view once per panel instance.
     */
    private var emotionShown = false
    /**
     * Captured when the emotion button is tapped; the emotion callbacks insert or delete at this
     * index and then read it back from selectionEnd.
     */
    private var cursorPosition = 0;//记录光标位置, 删除表情时用

    private var conversationType: Conversation.ConversationType? = null
    private var conversationId: Int? = null
    private var privateDetail: PrivateDetailBean? = null
    private var userInfo: UserInfo? = null
    private var roleType: Int? = null

    /**
     * Bits 1, 2 and 3 give 2 | 4 | 8 = 14; used in sendMessage when the chat detail or its
     * canSendType is null.
     */
    private val DEFAULT_CAN_SEND_TYPE = 1.shl(1).or(1.shl(2).or(1.shl(3)))//默认可以发送消息

    private val editorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Sends the untrimmed text when it is non-empty, and consumes the send action even
            // when empty so the IME does nothing further.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (binding.editMsg.text.isNotEmpty()) {
                    sendMessage(binding.editMsg.text.toString())
                }
                return true
            }
            return false
        }
    }

    /**
     * Arbitrary message ids for the main-thread handler below.
     */
    private val showEmotionMsg = 523
    private val showKeyboardMsg = 524
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == showKeyboardMsg) {
            // Drops any further queued copies so repeated requests collapse into one keyboard
            // show.
            msg.target.removeMessages(showKeyboardMsg)
            this.getFragmentActivity()?.let { it.showKeyboard(binding.editMsg) }
        }

        if (msg.what == showEmotionMsg) {
            // Same de-duplication for the delayed emotion panel build scheduled on attach.
            msg.target.removeMessages(showEmotionMsg)
            showEmotionPanel()
        }
        true
    }

    init {
        binding.emotionButton.visibility = View.VISIBLE
        binding.btnSend.setBackgroundResource(R.drawable.panel_send_button_background)
        // Posted so inputToolView has been measured; the anchor is detached from the bottom and
        // sized to the toolbar height.
        binding.inputAnchorView.post {
            binding.inputAnchorView.layoutParams = (binding.inputAnchorView.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                height = binding.inputToolView.height
            }
        }

        // Sizes the emotion panel to the saved keyboard height, with a fallback when none is
        // stored.
        scheduleEmotionHeight(KeyboardHeightStore.getSavedHeight())
        // Press-and-hold recording is handled entirely by voiceLayout's touch listener.
        binding.voiceMsgView.setOnTouchListener(binding.voiceLayout.voiceOnTouchListener)
        binding.editMsg.setOnEditorActionListener(editorActionListener)
        binding.voiceImage.setOnClickListener {
            // Voice input is blocked while a call is active or the user is in a room.
            if (T1v1CallManager.hasCallStatus()) {
                Util.showToast("您正在通话中...")
                return@setOnClickListener
            }

            if (LantaRenManager.isInRoom()) {
                Util.showToast("您正在房间内...")
                return@setOnClickListener
            }

            toggleVoiceInput()
        }

        binding.emotionButton.setOnClickListener {
            // Saved before the tap moves focus, so emotions go where the cursor was.
            cursorPosition = binding.editMsg.selectionEnd
            // The tag mirrors the current emotion mode, defaulting to false; notifyEnabled posts
            // the inverse, the enabledState observer calls setKeyboardVisible, and that writes the
            // tag back, so each tap toggles.
            val isEmotionShown = binding.emotionButton.tag as? Boolean ?: false
            keyboardViewModel?.notifyEnabled(!isEmotionShown)
        }

        with(ViewExtensions) {
            // Trims before sending and resets padding afterwards, whether or not sendMessage
            // actually sent.
            binding.btnSend.setDebouncedClickListener {
                cursorPosition = 0
                binding.editMsg.text.trim().toString().let {
                    if (it.isNotEmpty()) {
                        sendMessage(it)
                        keyboardViewModel?.setPadding(0)
                    }
                }
            }
        }

        // Grows the panel padding as the edit box grows; a box shorter than offsetHeight gives 0.
        binding.editMsg.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            keyboardViewModel?.setPadding(max(0, binding.editMsg.height - offsetHeight))
        }

        pcViewModel?.privateDetail?.let {
            Util.observeLiveData(it, this.findLifecycleOwner()) { privateDetailBean ->
                privateDetail = privateDetailBean

                // userType 1 hides the voice button and function menu and sizes the anchor to the
                // smaller inputTool2View. Other values restore both and use inputToolView. Each
                // resize is posted so heights are measured first.
                val isAiChat = privateDetail?.userType == 1
                if (isAiChat) {
                    binding.voiceImage.visibility = View.GONE
                    binding.contentFunctions.visibility = View.GONE

                    binding.inputAnchorView.post {
                        binding.inputAnchorView.layoutParams = (binding.inputAnchorView.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            height = binding.inputTool2View.height
                        }
                    }
                } else {
                    binding.voiceImage.visibility = View.VISIBLE
                    binding.contentFunctions.visibility = View.VISIBLE

                    binding.inputAnchorView.post {
                        binding.inputAnchorView.layoutParams = (binding.inputAnchorView.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
                            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            height = binding.inputToolView.height
                        }
                    }
                }
            }
        }

        pcViewModel?.userInfo?.let {
            // Cached only for the onlineInvisibleEnable check in sendMessage.
            Util.observeLiveData(it, this.findLifecycleOwner()) { info ->
                userInfo = info
            }
        }

        keyboardViewModel?.enabledState?.let {
            // The only path inside this class that calls setKeyboardVisible; null values are
            // ignored.
            Util.observeLiveData(it, this.findLifecycleOwner()) { enable ->
                enable?.let(::setKeyboardVisible)
            }
        }

        if (ApiHostRouter.getIsSandbox()) {
            binding.inputLayout.setBackgroundResource(android.R.color.white)
        }
    }

    /**
     * Lazy so the same instance is registered on attach and unregistered on detach.
     */
    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent?.action == "actionAt") {
                    val value = intent.getStringExtra("value")
                    // The value extra is JSON for an AtUserBean; unparseable data aborts without
                    // touching the text.
                    val atUserBean = Util.fromJson2(value, AtUserBean::class.java) ?: return
                    val selectionStart = binding.editMsg.selectionStart
                    // Deletes the one character just before the cursor before inserting the
                    // mention at that spot.
                    if (selectionStart >= 1) {
                        binding.editMsg.text!!.replace(selectionStart - 1, selectionStart, "")
                    }

                    setImageSpan(atUserBean)
                    binding.editMsg.requestFocus()
                    binding.editMsg.setSelection(binding.editMsg.text.length)
                    // The keyboard is shown 100ms later through the handler, after focus and
                    // selection are set.
                    handler.sendEmptyMessageDelayed(showKeyboardMsg, 100)
                }
            }
        }
    }

    /**
     * true switches to the emotion panel: voice mode is closed, the target becomes the panel
     * height and the soft keyboard is hidden. false sets the target to 0 for text input. The tag
     * records the mode for the emotion button.
     */
    fun setKeyboardVisible(visible: Boolean) {
        binding.editMsg.requestFocus()
        binding.emotionButton.tag = visible

        if (binding.emotionButton.tag == true) {
            //切换到表情键盘
            hideVoiceInput()
            // Uses the emotion container's laid-out height, which scheduleEmotionHeight keeps at
            // the saved keyboard height or the fallback.
            keyboardViewModel?.setTarget(binding.contentEmotion.height)
            this.getFragmentActivity()?.let { it.hideKeyboard() }

        } else {
            //切换到文字键盘
            keyboardViewModel?.setTarget(0)
        }
    }

    /**
     * Leaving voice mode restores the edit box and recomputes padding from its height. Entering it
     * first asks for RECORD_AUDIO through the owner's lifecycle; a denial leaves the panel
     * unchanged.
     */
    fun toggleVoiceInput() {
        if (binding.voiceMsgView.isVisible) {
            binding.voiceImage.setImageResource(R.mipmap.icon_voice_normal)
            binding.editMsg.visibility = View.VISIBLE
            // Update padding
            keyboardViewModel?.setPadding(max(0, binding.editMsg.height - offsetHeight))
            binding.voiceMsgView.visibility = View.GONE
        } else {
            PermissionUtil.requestPermissions(this.findLifecycleOwner()!!.lifecycle, arrayOf(Manifest.permission.RECORD_AUDIO)) { success ->
                if (success) {
                    this.getFragmentActivity()?.let { it.hideKeyboard() }
                    binding.voiceImage.setImageResource(R.mipmap.icon_keyborad)
                    // INVISIBLE rather than GONE keeps the edit box's space in the layout under
                    // the voice view.
                    binding.editMsg.visibility = View.INVISIBLE
                    // Update padding
                    keyboardViewModel?.setPadding(max(0, 0))
                    binding.voiceMsgView.visibility = View.VISIBLE
                    // Close the emotion panel
                    keyboardViewModel?.notifyEnabled(false)
                }
            }
        }
    }

    /**
     * Wraps the raw text in ZqContent with one param per LDSpan (fixed color, mention text, in
     * getSpans order) plus the own bubble style, and returns it as JSON. sendMessage calls it
     * before placeholders replace the spans.
     */
    fun buildMessageContent(text: String): String {
        val zqContent = ZqContent(text)
        val params = mutableListOf<ZqContent.Params>()

        // Collect the @ mention spans from the edit text
        val spans = binding.editMsg.text.getSpans(0, binding.editMsg.text.length, LDSpan::class.java)
        for (span in spans) {
            params.add(ZqContent.Params(color = "#323333", content = span.bean.spannableString))
        }

        zqContent.selfBubbleTextColor = Util.getSelfUserInfo().bubbleTextColor ?: "#ffffff"
        zqContent.selfBubbleUrl9 = Util.getSelfUserInfo().bubbleUrl9 ?: ""
        zqContent.params = params

        return Util.toJson(zqContent)
    }

    private val sortCollections by lazy {
        // Orders by the stored bean endIndex, ascending: mentions ending at 8 and 3 come out as 3,
        // 8. These are bean fields, not live span positions.
        Comparator<LDSpan> { o1, o2 ->
            val bean2: AtUserBean = o2.bean
            val bean1: AtUserBean = o1.bean
            if (bean2.endIndex < bean1.endIndex) 1 else -1
        }
    }

    /**
     * Edits shift span positions but not the bean fields; this copies the live start and end back
     * into each bean. It runs when @ is typed in group chats and before an emotion-panel delete.
     */
    fun refreshSpanIndexes(edit: Editable?) {
        edit ?: return

        val spans = edit.getSpans(0, binding.editMsg.text.length, LDSpan::class.java)

        for (span in spans) {
            val bean = span.bean
            bean.startIndex = edit.getSpanStart(span)
            bean.endIndex = edit.getSpanEnd(span)
        }
    }

    fun sendMessage(text: String) {
        // Users with online-invisible enabled get a toast and nothing is sent.
        if (userInfo?.onlineInvisibleEnable == 1) {
            Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
            return
        }

        val roleType = roleType
        // roleType is only set by setConversationInfo, so sending before that only shows a toast.
        if (roleType == null) {
            Util.showToast("数据加载中9")
            return
        }

        val spans = binding.editMsg.text.getSpans(0, binding.editMsg.text.length, LDSpan::class.java)
        val sortList = spans.toMutableList()
        // 使用自定义排序器对列表进行排序
        sortList.sortWith(sortCollections)
        // Member ids in text order, such as "12,34", sent as localSentFlag.
        val userIds = sortList.map { it.bean.memberId }.joinToString(",")
        val messageContent = buildMessageContent(binding.editMsg.text.toString())

        // Checked on a copy, so the edit text keeps its spans. If the mention-free text has
        // letters or digits per Util.hasLetterOrDigit, bit 1.shl(2) (value 4) must pass
        // Util.checkFlag for this role; otherwise an event is posted and nothing is sent.
        if (Util.hasLetterOrDigit(removeAtSpans(SpannableStringBuilder(binding.editMsg.text)).toString())) {
            val canSendTypeTemp = privateDetail?.canSendType ?: DEFAULT_CAN_SEND_TYPE
            if (!Util.checkFlag(canSendTypeTemp, 1.shl(2), roleType)) {
                PrivateChatUtil.postEvent(Any())
                return
            }
        }

        // Replace the @ spans in the edit text with placeholders
        removeAtSpans(binding.editMsg.text)

        // Bubble style prefers the chat detail, then the own profile; the color finally falls back
        // to white.
        bubbleUrl = privateDetail?.bubbleUrl9 ?: Util.getSelfUserInfo().bubbleUrl9
        bubbleTextColor = privateDetail?.bubbleTextColor ?: Util.getSelfUserInfo().bubbleTextColor ?: "#ffffff"

        // userType 1 chats send plain text to conversationId or 0. Others map roleType 1 to chat
        // role 3 and anything else to 1, and attach mention ids, JSON content and bubble style.
        if (privateDetail?.userType == 1) {
            PrivateChatSender.sendText(conversationId ?: 0, binding.editMsg.text.toString())
        } else {
            val chatRole = if (roleType == 1) 3 else 1
            PrivateChatSender.sendTextWithBubble(chatRole, conversationType!!, conversationId!!, binding.editMsg.text.toString(), localSentFlag = userIds, annotatedContent = messageContent, bubbleUrl = bubbleUrl, bubbleTextColor = bubbleTextColor)
        }

        binding.editMsg.setText("")
    }

    fun setConversationInfo(ct: Conversation.ConversationType, targetId: Int, roleType: Int) {
        this.conversationType = ct
        this.conversationId = targetId
        this.roleType = roleType

        if (ct == Conversation.ConversationType.GROUP) {
            val list = arrayListOf<InputFilter>()
            // In group chats, typing exactly "@" or the full-width "＠" refreshes span indexes. The
            // source is returned unchanged, so nothing is filtered.
            list.add(InputFilter { source, start, end, dest, dstart, dend ->
                if (source == "@" || source == "＠") {
                    refreshSpanIndexes(binding.editMsg.text)
                }
                source
            })
            binding.editMsg.filters = list.toTypedArray()
        }
        binding.voiceLayout.setConversationInfo(ct, targetId, roleType)

        // The function menu view may be null; when present it fills the container.
        PrivateChatViewFactory.createPanelMenuView(binding.contentFunctions, ct, targetId, roleType)?.let {
            binding.contentFunctions.addView(it, ConstraintLayout.LayoutParams(-1, -1))
        }
    }

    fun setEmotionHeight(height: Int) {
        // Skips work when the height is unchanged. The posted pass in scheduleEmotionHeight then
        // finds the height equal and returns.
        if (height == binding.contentEmotion.layoutParams.height) {
            return
        }
        binding.contentEmotion.updateLayoutParams { this.height = height }
        scheduleEmotionHeight(height)
    }

    fun scheduleEmotionHeight(storedHeight: Int) {
        // A stored height of 0 or less falls back to 170dp, which is 510px at density 3. The
        // resize is posted to run after layout.
        val baseHeight = if (storedHeight <= 0) Util.dpToPx(170) else storedHeight

        binding.contentEmotion.post {
            if (baseHeight == binding.contentEmotion.layoutParams.height) return@post
            binding.contentEmotion.updateLayoutParams { this.height = baseHeight }
        }
    }

    // Replaces every @ span with "[xx]", one span per call
    fun removeAtSpans(edit: Editable): Editable {
        // Each recursive call re-queries spans because the previous replacement shifted offsets,
        // and stops once no LDSpan is left; "hi @Ann!" becomes "hi [xx]!". The bean keeps the
        // pre-replacement range.
        val spans = edit.getSpans(0, edit.length, LDSpan::class.java)
        if (spans.isNotEmpty()) {
            val bean = spans[0].bean
            bean.startIndex = edit.getSpanStart(spans[0])
            bean.endIndex = edit.getSpanEnd(spans[0])
            edit.replace(bean.startIndex, bean.endIndex, "[xx]")
            edit.removeSpan(spans[0])
            removeAtSpans(edit)
        }
        return edit
    }

    fun showEmotionPanel() {
        // The emotion view is built once, centered horizontally and pinned to the container
        // bottom.
        if (emotionShown) return
        emotionShown = true
        binding.contentEmotion.visibility = View.VISIBLE
        EmotionVerticalView(
            binding.contentEmotion.context
        ).apply {
            lister = object : EmotionVerticalView.EmotionClickListener {
                override fun onEmotionSelected(bean: EmotionBean?) {
                    binding.editMsg.requestFocus()
                    // Clamps the saved cursor: -1 becomes 0, and 10 in a 6-character text becomes
                    // 6. A null bean still clamps but inserts nothing.
                    if (cursorPosition == -1) {
                        cursorPosition = 0
                    } else if (cursorPosition > binding.editMsg.text.length) {
                        cursorPosition = binding.editMsg.text.length
                    }

                    if (bean == null) return

                    val replaceText = bean.emotionString
                    // Inserts mid-text at the saved cursor, otherwise appends; the cursor is then
                    // read back from selectionEnd.
                    if (cursorPosition != binding.editMsg.text.length) {
                        binding.editMsg.setSelection(cursorPosition)
                        binding.editMsg.text.insert(cursorPosition, replaceText)
                    } else {
                        binding.editMsg.text.append(replaceText)
                    }
                    cursorPosition = binding.editMsg.selectionEnd
                }

                override fun onEmotionCleared() {
                    binding.editMsg.requestFocus()

                    // Acts like backspace at the saved cursor. Empty text or a cursor at 0 does
                    // nothing, and a cursor at 1 removes one character.
                    if (binding.editMsg.text.isEmpty()) {
                        return
                    } else if (cursorPosition > 1) {
                        refreshSpanIndexes(binding.editMsg.text)
                        val indexList = binding.editMsg.text.getSpans(0, binding.editMsg.text.length, LDSpan::class.java).map { it.bean.endIndex }
                        val curString = binding.editMsg.text.subSequence(cursorPosition - 2, cursorPosition).toString()

                        // A mention ending exactly at the cursor is deleted whole; if no such span
                        // is found, it returns without resyncing the cursor.
                        if (indexList.contains(cursorPosition)) {
                            //如果光标结尾对应with结尾, 删除LDSpan
                            binding.editMsg.text.getSpans(0, binding.editMsg.text.length, LDSpan::class.java).lastOrNull { it.bean.endIndex == cursorPosition }?.let {
                                binding.editMsg.text.replace(it.bean.startIndex, it.bean.endIndex, "")
                            } ?: return
                        } else if (EmojiSpanHelper.containsEmotion(curString)) {
                            //如果有表情, 删除两个字符
                            binding.editMsg.text.replace(cursorPosition - 2, cursorPosition, "")
                        } else {
                            binding.editMsg.text.replace(cursorPosition - 1, cursorPosition, "")
                        }

                    } else if (cursorPosition <= 0) {
                        return
                    } else {
                        binding.editMsg.text.replace(cursorPosition - 1, cursorPosition, "")
                    }
                    cursorPosition = binding.editMsg.selectionEnd
                }
            }
        }.let {
            binding.contentEmotion.addView(
                it,
                ConstraintLayout.LayoutParams(-2, -2).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
        }
    }

    fun hideVoiceInput() {
        // Restores text mode only when voice mode is showing; unlike toggleVoiceInput, it leaves
        // padding unchanged.
        if (binding.voiceMsgView.isVisible) {
            binding.editMsg.visibility = View.VISIBLE
            binding.voiceMsgView.visibility = View.GONE
            binding.voiceImage.setImageResource(R.mipmap.icon_voice_normal)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val intentFilter = IntentFilter()
        intentFilter.addAction("actionAt")
        // Listens for "actionAt" mention broadcasts on the application-wide local broadcast
        // manager while attached.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiver, intentFilter)

        // Each attach restarts the 1200ms delay before the emotion panel is built.
        handler.removeMessages(showEmotionMsg)
        handler.sendEmptyMessageDelayed(showEmotionMsg, 1200)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters and cancels a pending emotion build; the panel is not removed if already
        // built.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
        handler.removeMessages(showEmotionMsg)
    }

    private fun setImageSpan(bean: AtUserBean) {
        // Inserts the mention text at the cursor and spans it, recording the range in the bean;
        // with cursor 4 and mention text of length 5, the span covers 4 to 9.
        val selectionStart = binding.editMsg.selectionStart
        val selectionEnd = selectionStart + bean.spannableString.length
        bean.startIndex = selectionStart
        bean.endIndex = selectionEnd

        val span = LDSpan(context, bean)
        binding.editMsg.text.insert(selectionStart, bean.spannableString)
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the mention span.
        binding.editMsg.text.setSpan(span, bean.startIndex, bean.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
