/*
 * Shows a private conversation with one member as a bottom-sliding, transparent dialog-style
 * activity with its own text input and emoji panel. The companion's open builds a conversation
 * Intent from the top activity, and onCreate hosts a ChatFragment, wires the title bar, gift menu
 * and tip banner, and starts observing the view model. A keyboard watcher and a delayed handler
 * message decide when the emoji panel is built and whether the emoji button shows the keyboard or
 * the panel. dismiss, reached from onDestroy, undoes the listeners and pending state once, then
 * clears the shared showing flag after a delay.
 */
package zyx.unico.sdk.main.letter.quick

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.quaratia.xiaohuanle.R

import io.rong.imlib.model.Conversation
import io.rong.push.RongPushClient

import java.util.Locale

import app.api.fromActivity
import app.animation.CounterAnimator
import app.ui.binding.QuickChatDialogBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.MessageRemindManager
import app.chat2.PrivateChatViewFactory
import app.core.ActivityStack
import app.viewmodel.GiftCallback
import app.keyboard.KeyboardHeightStore
import app.keyboard.SoftKeyboardWatcher
import app.media.ActivityOrientationHelper
import app.media.PressEffect
import profile.edit.AliasManager
import app.progress.EmojiSpanHelper

import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.EmotionBean
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.main.letter.ChatFragment
import zyx.unico.sdk.main.letter.privatechat.PrivateChatTitleLayout
import zyx.unico.sdk.main.letter.privatechat.PrivateChatUtil
import zyx.unico.sdk.main.letter.widgets.ConversationContentLayout
import zyx.unico.sdk.main.letter.widgets.EmotionVerticalView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment

class QuickChatDialogActivity : PureBaseActivity() {
    companion object {
        var quickChatShowing = false

        /**
         * Returns without opening when there is no top activity or the member id is null or judged
         * zero; the Intent carries both a conversation URI with the member id and the same values
         * as extras.
         */
        fun open(memberId: Int?, withGiftMenu: Boolean = false, refer: String = "") {
            val currentActivity = ActivityStack.getInstance().getTopActivity() ?: return
            if (Util.isNullOrZero(memberId)) return
            memberId ?: return
            val intent = Intent(currentActivity, QuickChatDialogActivity::class.java).apply {
                data = Uri.parse("rong://" + currentActivity.applicationInfo.processName).buildUpon()
                        .appendPath("conversation").appendPath(RongPushClient.ConversationType.PRIVATE.getName().lowercase(Locale.US))
                        .appendQueryParameter("targetId", memberId.toString()).appendQueryParameter("title", "").build()
                putExtras(Bundle().apply {
                    putInt("targetId", memberId)
                    putString("refer", refer)
                    putBoolean("withGiftMenu", withGiftMenu)
                })
            }
            currentActivity.startActivity(intent)
            // Runs after startActivity, so InputActivity instances are finished once the dialog
            // launch has been requested.
            ActivityStack.getInstance().finishActivities(InputActivity::class.java)
        }

        /**
         * Clears quickChatShowing only if, after 250 ms, no instance is left on the stack, so a
         * dialog reopened in that window keeps the flag true.
         */
        fun scheduleDismiss() {
            Util.getMainHandler().postDelayed({
                if (!ActivityStack.getInstance().hasActivity(QuickChatDialogActivity::class.java)) {
                    quickChatShowing = false
                }
            }, 250)
        }

        val isShowing: Boolean get() = quickChatShowing
    }

    private val binding by lazy { QuickChatDialogBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Falls back to -2 when the extras lack the key, but the !! throws if the Intent has no extras
     * at all.
     */
    private val targetId by lazy { intent.extras?.getInt("targetId", -2)!! }  // 目标用户ID
    private val refer by lazy { intent.extras?.getString("refer") }
    private val viewModel by viewModels<GiftCallback>()  // ViewModel
    private val withGiftMenu by lazy { intent.extras?.getBoolean("withGiftMenu")!! }  // 是否显示礼物菜单

    private val inputMethodManager by lazy { getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager }  // 输入法

    private var dismissed = false
    private val emotionManager by lazy { SoftKeyboardWatcher() }
    /**
     * The emoji button icon and keyboardVisible follow the keyboard: keyboardVisible is false
     * while the soft keyboard is up and true once it hides, which is what toggleKeyboard reads.
     */
    private val emotionListener by lazy {
        object : SoftKeyboardWatcher.KeyboardListener {
            private var height = 0

            override fun onKeyboardShown(height: Int) {
                keyboardVisible = false
                binding.inputEmoji.setImageResource(R.mipmap.img_dynamic_comment_emoj);
                // The emoji panel is resized to the reported keyboard height only when that height
                // changes, so switching between keyboard and panel keeps the input row in place.
                if (this.height == height) return
                this.height = height
                binding.emotionLayout.apply {
                    updateLayoutParams<ConstraintLayout.LayoutParams> { this.height = height }
                }
            }

            override fun onKeyboardHidden(height: Int) {
                keyboardVisible = true
                binding.inputEmoji.setImageResource(R.mipmap.img_dynamic_comment_keyword)
            }
        }
    }

    override fun getAnimationFlag() = true
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anims_slide_out_bottom)
    }

    /**
     * Back does nothing here; the dialog closes through the root tap, the title back button or
     * finish.
     */
    override fun onBackPressed() {}

    /**
     * Removing queued copies before building, and building only when the panel is empty, means the
     * panel is added at most once even if toggleKeyboard got there first.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == emotionPanelMessage) {
            msg.target.removeMessages(emotionPanelMessage)
            if (binding.emotionLayout.childCount == 0) showEmotionPanel()
        }
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so any earlier quick chat dialog is finished and at most one
        // stays open.
        ActivityStack.getInstance().finishActivities(QuickChatDialogActivity::class.java)
        ActivityOrientationHelper.fixOrientation(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        @Suppress("DEPRECATION") overridePendingTransition(R.anim.anims_slide_in_bottom, 0)

        // Together with zero dim and a transparent decor, the content is drawn full screen over
        // whatever activity lies below.
        @Suppress("DEPRECATION") window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.setDimAmount(0f)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)

        binding.input.requestFocus()
        initView()
        emotionManager.attachTo(this)
        emotionManager.addListener(emotionListener)
        PressEffect.bind(binding.inputEmoji, binding.inputSend)
        KeyboardHeightStore.apply {
            // Uses a previously stored keyboard height so the panel has a plausible size before
            // the watcher reports one.
            if (getSavedHeight() > 0) binding.emotionLayout.updateLayoutParams<ConstraintLayout.LayoutParams> { height = getSavedHeight() }
        }

        // commitNow attaches the chat fragment synchronously, so the conversation container is
        // filled before the rest of setup runs.
        supportFragmentManager.beginTransaction().replace(R.id.conversation,
                ChatFragment.newInstance(1)
        ).commitNowAllowingStateLoss()

        binding.giftMenu.visibility = if (withGiftMenu) View.VISIBLE else View.GONE
        binding.giftMenu.loadImage(R.mipmap.letter_gift_icon)
        binding.giftMenu.setDebouncedClickListener { GiftDialogFragment.newInstance(1, targetId).show(supportFragmentManager) }
        viewModel.setMemberId(targetId)

        PrivateChatUtil.observeGiftEvents(this, this, targetId)
        val titleView = PrivateChatViewFactory.createTitleView(
                binding.toolbarParent, Conversation.ConversationType.PRIVATE, targetId, 0
        )
        if (titleView != null) {
            binding.toolbarParent.addView(titleView)
            (titleView as? PrivateChatTitleLayout)?.binding?.run {
                fitsSys.visibility = View.GONE
                tvTitle.setTextColor(Util.parseColor("#323333"))
                ivBack.setImageResource(R.mipmap.nav_back_black2)
                ivBack.setDebouncedClickListener { finish() }
                imgvMenu.imageTintList = ColorStateList.valueOf(Util.parseColor("#323333"))
            }
        }
        // A non-null alias result reloads the member detail and is then cleared so the same result
        // is not handled twice.
        AliasManager.aliasResult.observe(this) {
            if (it != null) {
                viewModel.refreshDetail(targetId)
                AliasManager.clear()
            }
        }

        binding.input.hint = "快捷回复"
        binding.conversation.setListener(object :
                ConversationContentLayout.TouchUpListener {
            override fun onTouchUp() {
                // Remembers the caret before refocusing the input, so later emoji inserts go where
                // the user last was.
                cursorPosition = binding.input.selectionStart
                binding.input.requestFocus()
            }
        })
        MessageRemindManager.setPendingMemberId(targetId)
        binding.imgvClose.setDebouncedClickListener {
            // The callback marks the banner with a tag so later detail refreshes do not show the
            // tip again.
            viewModel.dismissWithRemind(fromActivity(this@QuickChatDialogActivity), targetId) {
                binding.topContent.visibility = View.GONE
                binding.topContent.tag = "closedRemind"
            }
        }
        viewModel.privateDetail.observe(this) {
            privateDetail = it
            val hasTip = it?.conversationTip?.isNotEmpty() == true
            // Example: a non-empty tip shows the banner, but once the tag reads closedRemind it
            // stays hidden even after refreshDetail returns a new tip.
            val shouldShow = hasTip && binding.topContent.tag != "closedRemind"
            binding.topTip.text = it?.conversationTip
            binding.topContent.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
        // The panel is built 300 ms after creation rather than at once.
        handler.sendEmptyMessageDelayed(emotionPanelMessage, 300)

        viewModel.refreshDetail(targetId)
        // Set last, after setup, and read by other code through isShowing.
        quickChatShowing = true
    }

    override fun onDestroy() {
        dismiss()
        super.onDestroy()
    }

    private fun dismiss() {
        // The flag makes the cleanup run only once even if dismiss is reached more than once.
        if (dismissed) return
        dismissed = true
        handler.removeMessages(emotionPanelMessage)
        emotionManager.removeListener(emotionListener)
        PressEffect.unbind(binding.inputEmoji, binding.inputSend)
        MessageRemindManager.setPendingMemberId(null)
        // The refer broadcast is sent only when a refer was passed and this dialog is the bottom
        // activity of the stack.
        if (!refer.isNullOrEmpty() && ActivityStack.getInstance().getBottomActivity() == this) {
            LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionQuickConversationDismissRefer").putExtra("refer", refer))
        }
        scheduleDismiss()
    }

    private var cursorPosition = 0
    private var keyboardVisible = false
    private var privateDetail: PrivateDetailBean? = null
    private var allowEmptySend = false

    /**
     * When keyboardVisible is false the keyboard is hidden and the panel built if still empty;
     * otherwise the keyboard is shown again. Both branches need a focused view, which the input
     * normally is.
     */
    private fun toggleKeyboard() {
        if (!keyboardVisible) {
            keyboardVisible = true
            cursorPosition = binding.input.selectionStart
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            if (binding.emotionLayout.childCount == 0) showEmotionPanel()
        } else inputMethodManager.showSoftInput(currentFocus!!, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun initView() {
        // Tapping the root calls the base back handling, since this class's onBackPressed is
        // empty.
        binding.root.setOnClickListener { super.onBackPressed() }

        binding.inputEmoji.setOnClickListener { toggleKeyboard() }
        binding.inputSend.setOnClickListener { sendMessage() }
        // Only the IME send action sends; other actions return false so default handling goes on.
        binding.input.setOnEditorActionListener { _, actionId, _ -> if (actionId == EditorInfo.IME_ACTION_SEND) { sendMessage(); return@setOnEditorActionListener true }; return@setOnEditorActionListener false }

        val tempList = mutableListOf<InputFilter>().apply { addAll(binding.input.filters ?: arrayOf()) }
        binding.input.filters = tempList.toTypedArray()
    }

    private fun sendMessage() {
        val str = binding.input.text.toString().trim()
        // Trimmed text is used, so input of only spaces counts as empty and shows a toast unless
        // allowEmptySend is true.
        if (str.isEmpty() && !allowEmptySend) return Util.showToastRes(R.string.live_input_empty)
        binding.input.setText("")
        cursorPosition = 0
        // Falls back to 0 when no member detail has loaded yet.
        val currentUserType = this.privateDetail?.userType ?: 0
        CounterAnimator.logEvent(targetId, str, currentUserType)
    }

    /**
     * What identifies the delayed emoji panel message in the handler.
     */
    private val emotionPanelMessage = 522

    private fun showEmotionPanel() {
        val emotionView = EmotionVerticalView(this)
        // Fills the emoji container in both dimensions; the container's own height is the one
        // matched to the keyboard.
        binding.emotionLayout.addView(emotionView, FrameLayout.LayoutParams(-1, -1))
        emotionView.setEmotionClickListener(object : EmotionVerticalView.EmotionClickListener {
            override fun onEmotionSelected(bean: EmotionBean?) {
                binding.input.requestFocus()
                // Clamps the saved caret: -1 becomes 0, and with text "ab" a saved 5 becomes 2,
                // which then takes the append branch.
                when {
                    cursorPosition == -1 -> cursorPosition = 0
                    cursorPosition > binding.input.text.length -> cursorPosition = binding.input.text.length
                }
                bean?.let {
                    val emotionString = it.emotionString
                    // Inserts in place when the caret is inside the text, otherwise appends; the
                    // caret is then read back from the selection end.
                    if (cursorPosition != binding.input.text.length) {
                        binding.input.apply {
                            setSelection(cursorPosition)
                            text.insert(cursorPosition, emotionString)
                        }
                    } else binding.input.apply { text.append(emotionString) }
                    cursorPosition = binding.input.selectionEnd
                }
            }

            override fun onEmotionCleared() {
                binding.input.requestFocus()
                if (binding.input.text.isEmpty()) return
                // The saved caret is clamped to the text length before any deletion so the ranges
                // below stay valid.
                cursorPosition = cursorPosition.coerceAtMost(binding.input.text.length)
                when {
                    // With the caret at 4, characters 2 to 4 are checked; if EmojiSpanHelper
                    // reports an emotion both are removed, otherwise only the character at 3.
                    cursorPosition > 1 -> binding.input.apply {
                        val emotion = text.subSequence(cursorPosition - 2, cursorPosition).toString()
                        if (EmojiSpanHelper.containsEmotion(emotion)) text.replace(cursorPosition - 2, cursorPosition, "")
                        else text.replace(cursorPosition - 1, cursorPosition, "")
                    }
                    // With the caret at 1 only the first character is removed; at 0 nothing is
                    // deleted.
                    cursorPosition > 0 -> binding.input.text.replace(cursorPosition - 1, cursorPosition, "")
                    else -> return
                }
                cursorPosition = binding.input.selectionEnd
            }
        })
    }
}
