/*
 * Shows a private chat with one member as a transparent dialog that slides up from the bottom,
 * with the conversation list, a title bar, a menu panel and a text input that can switch between
 * the soft keyboard and an emotion panel. onCreate builds the views and starts the bottom bar
 * pushed down by the saved keyboard height, then a delayed handler message attaches the input
 * field. The keyboard listener, toggleEmojiKeyboard and setPanelVisible share emojiPanelVisible,
 * cursorPosition and originalChatHeight to move the bottom bar and resize the chat area between
 * the two states. The companion starts the activity, holds the image picker launcher for other
 * code and clears the shared showing flag after dismissal.
 */
package audio.lpt.room.quick

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quaratia.xiaohuanle.R
import io.rong.imkit.widget.AutoRefreshListView
import io.rong.push.RongPushClient
import java.util.Locale
import app.ui.binding.QuickChatEditBinding
import app.ui.binding.TpQuickChatDialogBinding
import app.chat.MessageRemindManager
import app.chat3.PrivateChatSender
import app.chat3.RongIMManager
import app.core.ActivityStack
import app.viewmodel.GiftCallback
import app.keyboard.KeyboardHeightStore
import app.keyboard.SoftKeyboardWatcher
import app.media.ActivityOrientationHelper
import app.media.PressEffect
import app.progress.EmojiSpanHelper
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.EmotionBean
import zyx.unico.sdk.main.letter.ChatFragment
import zyx.unico.sdk.main.letter.panel.EmotionEditText
import zyx.unico.sdk.main.letter.privatechat.PrivateChatUtil
import zyx.unico.sdk.main.letter.quick.QuickChatDialogActivity
import zyx.unico.sdk.main.letter.widgets.ConversationContentLayout
import zyx.unico.sdk.main.letter.widgets.EmotionVerticalView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

/**
 * The chat layout gets a touch listener that never calls performClick, which this suppression
 * covers.
 */
@SuppressLint("ClickableViewAccessibility")
class TpQuickChatDialogActivity : PureBaseActivity() {
    /**
     * The !! on extras throws if the activity is started without extras; -2 is used only when
     * extras exist but lack the key, and launch always puts it.
     */
    private val targetId by lazy { intent.extras!!.getInt("targetId", -2) }
    /**
     * May be null; only a non-empty value leads to the dismiss broadcast in onDismiss.
     */
    private val referSource by lazy { intent.extras?.getString("refer") }
    private var panelMenuView: TpQuickChatPanelMenuView? = null
    /**
     * True while the emotion panel takes the keyboard's place; setPanelVisible(true) leaves the
     * bar where it is while this is set.
     */
    private var emojiPanelVisible = false
    /**
     * Caret saved when focus moves to the emotion panel or conversation; emotion insert and delete
     * work from this value, not the live selection.
     */
    private var cursorPosition = 0
    /**
     * Measured once after the first layout pass and 0 before that, so the height math in
     * setPanelVisible assumes the post in initView has run.
     */
    private var originalChatHeight = 0
    private var allowEmptySend = false
    // Adds the input field and finishes its setup once the delayed message arrives.
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == showPanelMessage) {
            // Drops any other pending copies, so the input is added only once; adding it again
            // while it has a parent would throw.
            msg.target.removeMessages(showPanelMessage)
            binding.inputEditLayout.addView(viewInput)
            // Scrolls to the last item so the newest message is visible once the input appears.
            findViewById<AutoRefreshListView>(R.id.rc_list)?.apply {
                smoothScrollToPosition(adapter?.count ?: 0)
            }
            viewInput.hint = "快捷回复"
            viewInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage(); return@setOnEditorActionListener true
                }
                false
            }
            val filters = arrayListOf<InputFilter>()
            viewInput.filters?.run { filters.addAll(this) }
            viewInput.filters = filters.toTypedArray()
            viewInput.requestFocus()
            // The panel is built here unless toggleEmojiKeyboard has already built it.
            if (binding.emotionLayout.childCount == 0) {
                addEmotionPanel()
            }
        }
        // Returning true marks every message as handled by this callback.
        true
    }
    private val viewModel: GiftCallback by viewModels()
    private val binding: TpQuickChatDialogBinding by lazy {
        TpQuickChatDialogBinding.inflate(LayoutInflater.from(this))
    }
    private val inputMethodManager: InputMethodManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    private val keyboardHelper: SoftKeyboardWatcher by lazy { SoftKeyboardWatcher() }
    private val keyboardListener: KeyboardStateListener by lazy { KeyboardStateListener(this) }
    /**
     * Read only when a message is handled, which is after construction, so its place after the
     * handler does no harm.
     */
    private val showPanelMessage = 0x20A

    /**
     * Allows up to 9 items; a cancelled or empty pick sends nothing, and a Uri whose path cannot
     * be resolved is passed on as an empty path.
     */
    private val imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> by lazy {
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(9)) { uris ->
            if (uris.isNullOrEmpty()) return@registerForActivityResult
            PrivateChatSender.sendImages(
                3, targetId,
                uris.map { Util.getFilePathFromUri(it, this) ?: "" }
                    .map { PrivateChatSender.ImageSelection(0, it, 0) }
            )
        }
    }
    /**
     * Inflated on first use and kept detached until the delayed handler message adds it to the
     * layout.
     */
    private val viewInput: EmotionEditText by lazy { QuickChatEditBinding.inflate(LayoutInflater.from(this)).root }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, asking ActivityStack to finish activities of this class so a
        // new dialog replaces an old one.
        ActivityStack.getInstance().finishActivities(TpQuickChatDialogActivity::class.java)
        ActivityOrientationHelper.fixOrientation(this)
        super.onCreate(savedInstanceState)
        // Forces the lazy launcher to register now; registerForActivityResult must be called
        // before the activity reaches STARTED.
        imagePickerLauncher.toString()
        // Published for other code; onDestroy clears it only if it still points at this instance's
        // launcher.
        activeImagePickerLauncher = imagePickerLauncher

        setContentView(binding.root)
        overridePendingTransition(R.anim.anims_slide_in_bottom, 0)
        // Lays out under the system bars, and with zero dim and a transparent background the
        // screen underneath stays visible.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.setDimAmount(0f)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)

        keyboardHelper.attachTo(this)
        keyboardHelper.addListener(keyboardListener)
        PressEffect.bind(binding.inputSend)

        // With a saved height of, say, 800, the emotion area is made 800 tall and the bar, shadow
        // and line start 800 lower, which hides that area below the screen.
        KeyboardHeightStore.run {
            if (getSavedHeight() > 0) {
                (binding.emotionLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = getSavedHeight()
                }.let { binding.emotionLayout.layoutParams = it }
                binding.shadow.translationY = getSavedHeight().toFloat()
                binding.shadowLine.translationY = getSavedHeight().toFloat()
                binding.bottomBar.translationY = getSavedHeight().toFloat()
            }
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.conversation, ChatFragment.newInstance(3)).commit()
        // Tells the view model which member's gift events belong to this screen.
        viewModel.setMemberId(targetId)
        PrivateChatUtil.observeGiftEvents(this, this, targetId)

        TpQuickChatTitleLayout(this).run {
            loadMemberInfo(targetId)
            this@TpQuickChatDialogActivity.binding.toolbarParent.addView(this)
            binding.tvTitle.setTextColor(Util.parseColor("#323333"))
            binding.ivBack.setImageResource(R.mipmap.nav_back_black2)
            binding.ivBack.setDebouncedClickListener { finish() }
        }

        // Cleared by scheduleReset only when no instance of this activity remains.
        QuickChatDialogActivity.quickChatShowing = true
        panelMenuView = TpQuickChatPanelMenuView(this).apply { setup(targetId) }
        binding.contentFunctions.addView(
            panelMenuView, ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        initView()
        // Lifting a finger in the conversation saves the caret, drops emoji mode and collapses the
        // bottom area.
        binding.conversation.setListener(object : ConversationContentLayout.TouchUpListener {
            override fun onTouchUp() {
                cursorPosition = viewInput.selectionStart
                emojiPanelVisible = false
                setPanelVisible(true)
            }
        })
        // Cleared again in onDismiss.
        MessageRemindManager.setPendingMemberId(targetId)
        // The input field is attached 450 ms later by the handler, not at once.
        handler.sendEmptyMessageDelayed(showPanelMessage, 450)
    }

    fun initView() {
        // An empty listener makes the root consume taps.
        binding.root.setOnClickListener { }
        // Returning false lets the touch carry on to child views after the area is collapsed.
        binding.chatLayout.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> setPanelVisible(true)
            }
            false
        }
        binding.inputSend.setOnClickListener { sendMessage() }
        // Posted so the height is measured; the bottom constraint is then removed, so later code
        // can set the height directly instead of having it tied to the bottom.
        binding.chatLayout.post {
            originalChatHeight = binding.chatLayout.height
            (binding.chatLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }.let { binding.chatLayout.layoutParams = it }
            Util.logDebug("TpQuickChat 原始聊天栏高度 $originalChatHeight")
            setPanelVisible(true)
        }
        // Focus is requested first because toggleEmojiKeyboard returns at once when nothing has
        // focus.
        panelMenuView?.binding?.layEmoji?.let {
            it.setDebouncedClickListener {
                viewInput.requestFocus()
                toggleEmojiKeyboard()
            }
        }
    }

    /**
     * The exit animation is set after finish so the dialog slides out downward.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anims_slide_out_bottom)
    }

    // The back key is ignored.
    override fun onBackPressed() {
    }

    /**
     * Trimmed text that ends up empty shows a toast and sends nothing; otherwise the field and
     * saved caret are reset before the text is sent.
     */
    private fun sendMessage() {
        val text = viewInput.text.toString().trim()
        if (text.isEmpty() && !allowEmptySend) {
            Util.showToastRes(R.string.live_input_empty)
            return
        }
        viewInput.setText("")
        cursorPosition = 0
        PrivateChatSender.sendText(targetId, text)
    }

    private var isDismissed = false

    /**
     * The flag makes it run once even though onDestroy always calls it.
     */
    fun onDismiss() {
        if (isDismissed) return
        isDismissed = true
        RongIMManager.fetchUserInfo(targetId.toString())
        handler.removeMessages(showPanelMessage)
        keyboardHelper.removeListener(keyboardListener)
        PressEffect.unbind(binding.inputSend)
        MessageRemindManager.setPendingMemberId(null)
        // Broadcasts the refer value only when it is non-empty and this activity is at the bottom
        // of ActivityStack.
        referSource?.takeIf { it.isNotEmpty() }?.let {
            if (ActivityStack.getInstance().getBottomActivity() == this) {
                LocalBroadcastManager.getInstance(Util.appContext)
                    .sendBroadcast(Intent("actionQuickConversationDismissRefer").putExtra("refer", it))
            }
        }
        scheduleReset()
    }

    override fun onDestroy() {
        onDismiss()
        if (activeImagePickerLauncher === imagePickerLauncher) activeImagePickerLauncher = null
        super.onDestroy()
    }

    /**
     * Fills the emotion container with one EmotionVerticalView; both callers check childCount
     * first so it is added only once.
     */
    private fun addEmotionPanel() {
        EmotionVerticalView(this).run {
            this@TpQuickChatDialogActivity.binding.emotionLayout.addView(
                this, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            setEmotionClickListener(object : EmotionVerticalView.EmotionClickListener {
                override fun onEmotionCleared() {
                    viewInput.requestFocus()
                    if (viewInput.text.isEmpty()) return
                    // An emotion takes two characters, so it is removed as a whole.
                    if (cursorPosition > 1) {
                        val pre =
                            viewInput.text.subSequence(cursorPosition - 2, cursorPosition)
                                .toString()
                        if (EmojiSpanHelper.containsEmotion(pre)) {
                            viewInput.text.replace(cursorPosition - 2, cursorPosition, "")
                        } else {
                            viewInput.text.replace(cursorPosition - 1, cursorPosition, "")
                        }
                    } else if (cursorPosition > 0) {
                        viewInput.text.replace(cursorPosition - 1, cursorPosition, "")
                    } else return
                    cursorPosition = viewInput.selectionEnd
                }

                override fun onEmotionSelected(emotion: EmotionBean?) {
                    viewInput.requestFocus()
                    // selectionStart can be -1 when there is no selection, and the saved caret can
                    // point past the end after text was cleared, so both are clamped before use.
                    if (cursorPosition == -1) {
                        cursorPosition = 0
                    } else if (cursorPosition > viewInput.text.length) {
                        cursorPosition = viewInput.text.length
                    }
                    emotion?.emotionString?.let {
                        // Inserts at the caret inside the text and appends at the end; the caret
                        // then moves past the new emotion.
                        if (cursorPosition != viewInput.text.length) {
                            viewInput.setSelection(cursorPosition)
                            viewInput.text.insert(cursorPosition, it)
                        } else {
                            viewInput.text.append(it)
                        }
                        cursorPosition = viewInput.selectionEnd
                    }
                }
            })
        }
    }

    /**
     * true collapses: the bar, shadow and line drop by the saved keyboard height and the chat area
     * grows by the same amount, but not while the emotion panel is showing; false raises them to 0
     * and shrinks the chat area. Example: original 1200 and saved 800 give 2000 collapsed,
     * animated back to 1200.
     */
    private fun setPanelVisible(visible: Boolean) {
        if (visible) {
            if (!emojiPanelVisible) {
                binding.bottomBar.animate().translationY(KeyboardHeightStore.getSavedHeight().toFloat()).start()
                binding.shadow.animate().translationY(KeyboardHeightStore.getSavedHeight().toFloat()).start()
                binding.shadowLine.animate().translationY(KeyboardHeightStore.getSavedHeight().toFloat()).start()
                (binding.chatLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = originalChatHeight + KeyboardHeightStore.getSavedHeight()
                }.let { binding.chatLayout.layoutParams = it }
                panelMenuView?.binding?.emojiImage?.setImageResource(R.mipmap.tp_chat_dialog_emoji)
                panelMenuView?.binding?.tvEmoji?.text = "表情"
            }
        } else {
            binding.bottomBar.translationY
            binding.bottomBar.animate().translationY(0f).start()
            binding.shadow.animate().translationY(0f).start()
            binding.shadowLine.animate().translationY(0f).start()
            // The height is set on each animation frame, and the end handler sets the final value
            // and scrolls to the last message.
            ValueAnimator.ofInt(originalChatHeight + KeyboardHeightStore.getSavedHeight(), originalChatHeight).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.chatLayout.run {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                height = originalChatHeight
                            }
                        }
                        findViewById<AutoRefreshListView>(R.id.rc_list)?.apply {
                            smoothScrollToPosition(adapter?.count ?: 0)
                        }
                    }

                    // A cancel goes through the end handler, so the chat area still settles at
                    // originalChatHeight.
                    override fun onAnimationCancel(animation: Animator) {
                        onAnimationEnd(animation)
                    }
                })
                addUpdateListener {
                    val value = it.animatedValue as Int
                    binding.chatLayout.run {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = value
                        }
                    }
                }
            }.run { start() }
        }
    }

    /**
     * Needs a focused view; when there is none the call does nothing.
     */
    private fun toggleEmojiKeyboard() {
        currentFocus ?: return
        if (!emojiPanelVisible) {
            setPanelVisible(false)
            panelMenuView?.binding?.emojiImage?.setImageResource(R.mipmap.tp_chat_dialog_kb)
            panelMenuView?.binding?.tvEmoji?.text = "键盘"
            // Set before the keyboard is hidden, so the later onKeyboardHidden call to
            // setPanelVisible(true) leaves the raised bar in place.
            emojiPanelVisible = true
            cursorPosition = viewInput.selectionStart
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
            if (binding.emotionLayout.childCount == 0) {
                addEmotionPanel()
            }
        } else {
            // Only asks for the keyboard; onKeyboardShown then clears emoji mode and resets the
            // icon.
            inputMethodManager.showSoftInput(currentFocus!!, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object {

        /**
         * Other code can read it, but only this class sets it.
         */
        var activeImagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
            private set

        /**
         * Does nothing without a top activity or when Util.isNullOrZero rejects the id; the
         * explicit null check lets memberId be used as an Int.
         */
        fun launch(memberId: Int?, refer: String) {
            val activity = ActivityStack.getInstance().getTopActivity() ?: return
            if (Util.isNullOrZero(memberId)) return
            if (memberId == null) return
            Intent(activity, TpQuickChatDialogActivity::class.java).run {
                Bundle().apply {
                    putInt("targetId", memberId)
                    putString("refer", refer)
                }.let { putExtras(it) }
                // The data Uri names the app's process as host, then conversation and the
                // lowercase private conversation type as path parts, with the target id and an
                // empty title as query parameters.
                data = Uri.parse("rong://" + activity.applicationInfo.processName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(
                        RongPushClient.ConversationType.PRIVATE.getName().lowercase(Locale.US)
                    )
                    .appendQueryParameter("targetId", memberId.toString())
                    .appendQueryParameter("title", "")
                    .build()
                activity.startActivity(this)
                // Runs right after startActivity, finishing any InputActivity instances.
                ActivityStack.getInstance().finishActivities(InputActivity::class.java)
            }
        }

        /**
         * After 250 ms the flag is cleared only if no instance remains, so a dialog opened in the
         * meantime keeps it set.
         */
        private fun scheduleReset() {
            Util.getMainHandler().postDelayed(
                {
                    if (!ActivityStack.getInstance().hasActivity(
                            TpQuickChatDialogActivity::class.java
                        )
                    ) {
                        QuickChatDialogActivity.quickChatShowing = false
                    }
                }, 250
            )
        }
    }

    /**
     * Holds the activity and changes its private state directly; onDismiss removes it from the
     * watcher.
     */
    internal class KeyboardStateListener(private val activity: TpQuickChatDialogActivity) :
        SoftKeyboardWatcher.KeyboardListener {
        /**
         * Last keyboard height applied to the emotion area, so the layout is changed only when the
         * height differs.
         */
        private var lastPanelHeight = 0

        override fun onKeyboardShown(keyboardHeight: Int) {
            activity.emojiPanelVisible = false
            activity.panelMenuView?.binding?.emojiImage?.setImageResource(R.mipmap.tp_chat_dialog_emoji)
            activity.panelMenuView?.binding?.tvEmoji?.text = "表情"
            // A positive translation means the bar is collapsed, so it is raised above the
            // keyboard.
            if (activity.binding.bottomBar.translationY > 0f) {
                activity.setPanelVisible(false)
            }
            if (lastPanelHeight == keyboardHeight) return
            lastPanelHeight = keyboardHeight
            // The emotion area takes the keyboard's height so switching between them keeps the bar
            // at the same place.
            activity.binding.emotionLayout.run {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = keyboardHeight
                }
            }
        }

        /**
         * Sets the keyboard icon, but setPanelVisible(true) resets it to the emoji icon unless the
         * emotion panel is showing, so the keyboard icon remains only in emoji mode.
         */
        override fun onKeyboardHidden(previousHeight: Int) {
            activity.panelMenuView?.binding?.emojiImage?.setImageResource(R.mipmap.tp_chat_dialog_kb)
            activity.panelMenuView?.binding?.tvEmoji?.text = "键盘"
            activity.setPanelVisible(true)
        }
    }

}
