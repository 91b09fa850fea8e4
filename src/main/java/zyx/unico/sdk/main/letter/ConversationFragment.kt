/*
 * Hosts one chat screen. It reads the target id, conversation type and tpFlag from its arguments,
 * fills four child containers with fragments, and wires keyboard, message and view-model state
 * into the layout. A message listener registered with RongIMManager forwards matching gift and tip
 * messages to the shared GiftViewModel on the main thread. A SoftKeyboardWatcher feeds keyboard
 * heights into the shared AnimatedProgress model, whose LiveData then shifts the content and
 * quick-reply views. release() undoes these registrations once, called from onDestroy, or from
 * onPause when the activity is finishing.
 */
package zyx.unico.sdk.main.letter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quaratia.xiaohuanle.R

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import org.json.JSONObject

import app.ui.binding.ConversationActivityBinding
import app.chat2.ChatViewModel
import app.chat2.ConversationHelper
import app.chat2.PrivateChatViewFactory
import app.conversation.UserInfoCache
import app.core.ApiHostRouter
import app.gift3.GiftViewModel
import app.chat3.RongIMManager
import app.keyboard.SoftKeyboardWatcher
import app.media.AppConfig
import app.progress.AnimatedProgress
import pa.chat.SignGiftRepository
import app.sign.SignRewardManager
import app.ui.bar.resString
import app.ui.bar.applyStatusBarStyle

import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.letter.quick.QuickChatDialogActivity
import zyx.unico.sdk.main.letter.redenvelope.RedEnvelopeCreateDialogFragment
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage
import zyx.unico.sdk.main.letter.template.SHTipMessage
import zyx.unico.sdk.main.letter.widgets.ConversationContentLayout
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardForFragment
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.biggift.BigGiftDisplayFragment

/**
 * 会话界面 Fragment
 */
class ConversationFragment : PureBaseFragment() {

    /**
     * Arguments are read lazily and force-unwrapped, so the fragment must carry the bundle built
     * by newInstance before any of these are first touched.
     */
    private val tpFlag: Int by lazy { arguments?.getInt("tpFlag")!! }
    private val targetId: Int by lazy { arguments?.getInt("targetId")!! }
    private val conversationType: Conversation.ConversationType by lazy {
        // valueOf needs the exact enum constant name, such as "PRIVATE"; any other string throws
        // IllegalArgumentException.
        Conversation.ConversationType.valueOf(arguments?.getString("lastPathSegment")!!)
    }

    /**
     * All three models are scoped to the host activity, so other fragments in that activity see
     * the same instances and state.
     */
    private val conversationViewModel: ChatViewModel by activityViewModels()
    private val chatViewModel: AnimatedProgress by activityViewModels()
    private val toolbarViewModel: GiftViewModel by activityViewModels()

    // 未处于 RESUMED 状态时暂存的目标 id，在 onResume 中处理
    private var pendingTargetId: Int? = null
    /**
     * Created in onViewCreated; its listener is removed and it is detached in release.
     */
    private var inputPanel: SoftKeyboardWatcher? = null
    /**
     * _binding is never reset to null here, so a recreated view reuses the first inflated binding.
     */
    private var _binding: ConversationActivityBinding? = null
    /**
     * Throws if used before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Guards release so that the calls from onPause and onDestroy clean up only once.
     */
    private var released = false

    /**
     * Group messages only need a gift addressed to this target; private gifts also need the sender
     * to be the target or the current user. For example, with targetId 42, a private gift to "42"
     * from user 7, who is not the current user, is ignored.
     */
    private val messageListener: (Message) -> Unit = {
        if (it.conversationType == Conversation.ConversationType.GROUP) {
            if (it.content is PrivateGiftMessage && it.targetId == targetId.toString()) {
                Util.runOnMainThread {
                    toolbarViewModel.onGiftReceived(it.messageId, it.content as PrivateGiftMessage)
                }
            }
        } else if (it.conversationType == Conversation.ConversationType.PRIVATE) {
            if (it.content is PrivateGiftMessage && it.targetId == targetId.toString() && (it.senderUserId == targetId.toString() || it.senderUserId == Util.getSelfUserInfo().id.toString())) {
                Util.runOnMainThread {
                    toolbarViewModel.onGiftReceived(it.messageId, it.content as PrivateGiftMessage)
                }
            } else if (it.content is SHTipMessage && (it.senderUserId == targetId.toString() || it.senderUserId == Util.getSelfUserInfo().id.toString())) {
                Util.runOnMainThread {
                    toolbarViewModel.sendToPrivate(
                        AppConfig.instance.shOpenUrlType,
                        AppConfig.instance.shOpenUrl
                    )
                }
            }
        }
    }

    /**
     * The emotion panel is sized to the measured keyboard height, and that height becomes the base
     * offset for the shared progress model.
     */
    private val inputPanelListener: SoftKeyboardWatcher.KeyboardListener = object : SoftKeyboardWatcher.KeyboardListener {
        override fun onKeyboardShown(height: Int) {
            binding.layPanel.setEmotionHeight(height)
            chatViewModel.notifyEnabled(false)
            chatViewModel.setBase(height)
        }

        override fun onKeyboardHidden(height: Int) {
            // Resets the offset so the content drops back, and clears focus so the reply field no
            // longer holds the caret.
            chatViewModel.setBase(0)
            binding.boyQuickReplyView.clearFocus()
        }
    }

    companion object {
        /**
         * lastPathSegment must be a ConversationType constant name, because the lazy
         * conversationType property parses it with valueOf.
         */
        fun newInstance(targetId: Int, lastPathSegment: String, tpFlag: Int): ConversationFragment {
            return ConversationFragment().apply {
                arguments = bundleOf(
                    "targetId" to targetId,
                    "lastPathSegment" to lastPathSegment,
                    "tpFlag" to tpFlag
                )
            }
        }
    }

    /**
     * While resumed, only an id equal to this fragment's target triggers the 200 ms delayed send;
     * a different id is dropped. Otherwise the id is stored, and a later call overwrites an
     * earlier pending one.
     */
    fun handleChatTarget(targetId: Int) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (targetId == this.targetId) {
                binding.root.postDelayed({
                    toolbarViewModel.sendToPrivate(
                        AppConfig.instance.shOpenUrlType,
                        AppConfig.instance.shOpenUrl
                    )
                }, 200)
            }
        } else {
            this.pendingTargetId = targetId
        }
    }

    fun release() {
        if (released) return
        released = true
        ConversationActivity.conversationMembers.remove(targetId)
        // Passing null clears the UI message target held by RongIMManager.
        RongIMManager.updateUiMessages(null)
        RongIMManager.removeMessageListener(messageListener)

        // inputPanel is null if the view was never created, so these calls are skipped in that
        // case.
        inputPanel?.removeListener(inputPanelListener)
        inputPanel?.detachListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = _binding ?: ConversationActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    override fun onPause() {
        super.onPause()
        ConversationHelper.onConversationTypeChanged(conversationType, targetId)
        // Cleans up as soon as the activity is finishing, rather than waiting for onDestroy.
        if (activity?.isFinishing == true) {
            release()
        }
    }

    override fun onResume() {
        ConversationHelper.onConversationTypeSelected(conversationType, targetId)
        // A target id stored while the fragment was not resumed is handled here and then cleared.
        pendingTargetId?.let {
            handleChatTarget(it)
            pendingTargetId = null
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            it.applyStatusBarStyle(ApiHostRouter.getIsSandbox(), true, false)
        }
        if (ApiHostRouter.getIsSandbox()) {
            activity?.window?.navigationBarColor = Util.parseColor("#FFFFFF")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity?.window?.navigationBarDividerColor = Util.parseColor("#FFFFFF")
            }
        } else {
            activity?.window?.navigationBarColor = Util.parseColor("#FFF7FA")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity?.window?.navigationBarDividerColor = Util.parseColor("#FFF7FA")
            }
        }

        // The chat list gets mode 3 when tpFlag is 1 and mode 1 otherwise. The commit tolerates
        // state loss, so it does not throw after the state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.conversation, ChatFragment.newInstance(if (tpFlag == 1) 3 else 1))
            .replace(
                R.id.floatLayer,
                PrivateChatViewFactory.createFloatFragment(conversationType, targetId, tpFlag)
            )
            .replace(R.id.bigGiftFrame, BigGiftDisplayFragment.create())
            .replace(
                R.id.top1Layer,
                PrivateChatViewFactory.createPlaceholderFragment(conversationType, targetId, tpFlag)
            )
            .commitAllowingStateLoss()

        // The toolbar height is adjusted only when cached user info with an extra JSON string
        // exists. optInt yields 0 when "userType" is absent.
        UserInfoCache.getInstance(view.context).getUserInfo(targetId.toString())
            ?.extra
            ?.let {
                val userType = JSONObject(it).optInt("userType")
                // Posted so that the tool views have been laid out and report real heights.
                binding.viewInputAnchor.post { adjustToolbarHeight(userType) }
            }

        binding.toolbarParent.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            this@ConversationFragment.hideKeyboardForFragment()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.conversation.setListener(object : ConversationContentLayout.TouchUpListener {
            override fun onTouchUp() {
                this@ConversationFragment.hideKeyboardForFragment()
                chatViewModel.notifyEnabled(false)
            }
        })

        inputPanel = SoftKeyboardWatcher().apply {
            attachTo(requireActivity())
            addListener(inputPanelListener)
        }
        // Only messages of this conversation type are delivered to the listener.
        RongIMManager.addMessageListenerWithTypes(messageListener, conversationType)

        binding.boyQuickReplyView.setConversation(conversationType, targetId, tpFlag)
        binding.layPanel.setConversationInfo(conversationType, targetId, tpFlag)

        PrivateChatViewFactory.createTitleView(binding.toolbarParent, conversationType, targetId, tpFlag)?.let {
            binding.toolbarParent.addView(it)
        }

        if (ApiHostRouter.getIsSandbox()) {
            binding.background.setBackgroundColor(0xFFF6F7F9.toInt())
        } else {
            binding.background.setImageResource(R.mipmap.chat_default_bg)
        }

        // The views move up by the progress minus 1 dp, for example -300 + 3 = -297 px when 1 dp
        // equals 3 px. The offset stays at 0 while the red-envelope dialog or the quick-chat
        // screen is showing.
        chatViewModel.progressState.observe(viewLifecycleOwner) { progress ->
            val appear = if (RedEnvelopeCreateDialogFragment.isVisible() || QuickChatDialogActivity.isShowing) 0f else -progress + Util.dpToPx(1)
            binding.groupNoticeView.translationY = appear
            (binding.root.findViewById<View>(R.id.boyQuickReplyView))?.translationY = appear
        }
        chatViewModel.displayProgress.observe(viewLifecycleOwner) { progress ->
            binding.conversation.translationY = if (RedEnvelopeCreateDialogFragment.isVisible() || QuickChatDialogActivity.isShowing) 0f else -progress
        }
        // A null value is ignored, so the panel keeps its current state.
        chatViewModel.enabledState.observe(viewLifecycleOwner) { enabled ->
            if (enabled != null) {
                binding.layPanel.setKeyboardVisible(enabled)
            }
        }

        // The value is reset to null after it is applied, so a re-observe does not apply the same
        // notice visibility again.
        conversationViewModel.resultLive.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.groupNoticeView.visibility = if (it.first) View.VISIBLE else View.GONE
                conversationViewModel.resultLive.setValue(null)
            }
        }

        ConversationHelper.loadPrivateGiftHistory(targetId.toString(), toolbarViewModel)

        // A missing signUI or any value other than 1 takes the sign-gift path; exactly 1 loads the
        // sign rewards.
        val signUI = Util.getSelfUserInfo().signUI
        if (signUI == null || signUI != 1) {
            SignGiftRepository.fetchSignGift()
        } else {
            SignRewardManager.loadSignRewards()
        }
    }

    /**
     * userType 1 takes its height from viewInputYTool2, and every other value takes it from
     * viewInputYTool. The same height is stored as the nav height.
     */
    private fun adjustToolbarHeight(userType: Int) {
        binding.viewInputAnchor.layoutParams = (binding.viewInputAnchor.layoutParams as ConstraintLayout.LayoutParams?)?.apply {
            // The bottom constraint is removed so that the fixed height takes effect instead of
            // stretching the view.
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            height = if (userType == 1) binding.viewInputYTool2.height else binding.viewInputYTool.height
            conversationViewModel.setNavHeight(if (userType == 1) binding.viewInputYTool2.height else binding.viewInputYTool.height)
        }
        // Posted so that layConversation's height is read after the new anchor height has been
        // laid out.
        binding.layConversation.post {
            chatViewModel.setTotal(binding.layConversation.height)
        }
    }

}
