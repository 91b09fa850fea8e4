/*
 * Draws an overlay above the RongIM private conversation list for one member. The overlay holds a
 * tip strip, an unread-user view, banners and a relationship animation, and this code keeps the
 * list's clip top, padding and margins matched to them. Member detail comes from
 * floatViewModel.privateDetail, which is refreshed on view creation, on resume, by local
 * broadcasts, by alias changes and by event-bus intimacy events. The tip text and its height are
 * cached in PrivateChatUtil, so a recreated view can show the last tip before fresh detail
 * arrives. Every listener registered in onViewCreated is unregistered in onDestroyView, which also
 * drops the binding.
 */
package zyx.unico.sdk.main.letter.privatechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.FragmentPrivateChatFloatLayerBinding
import app.chat2.ChatViewModel
import app.chat2.UserLevelDialog
import app.core.ApiHostRouter
import app.local.db.ChatDatabase
import app.dialog4.EventBusRegistry
import app.viewmodel.GiftCallback
import app.dialog3.LaunchChecker
import profile.edit.AliasManager
import app.progress.AnimatedProgress
import com.quaratia.xiaohuanle.R
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.main.letter.widgets.BoyQuickReplyView
import zyx.unico.sdk.main.letter.widgets.ConversationClipParentLayout
import zyx.unico.sdk.tools.Util

class PrivateChatFloatLayerFragment: PureBaseFragment() {

    companion object {
        /**
         * Stores the id under "memberId", the key that memberId reads back lazily.
         */
        fun newInstance(memberId: Int) = PrivateChatFloatLayerFragment().apply {
            arguments = Bundle().apply {
                putInt("memberId", memberId)
            }
        }
    }

    private val memberId: Int by lazy {
        // Bundle.getInt returns 0 when the key is absent, so checkNotNull only fails when
        // arguments itself is null.
        checkNotNull(arguments?.getInt("memberId"))
    }

    private val letterViewModel by activityViewModels<AnimatedProgress>()
    private val floatViewModel by activityViewModels<GiftCallback>()
    private val userViewModel by activityViewModels<ChatViewModel>()

    private var binding: FragmentPrivateChatFloatLayerBinding? = null
    /**
     * Throws outside the view lifecycle, which is why posted callbacks go through binding?.let
     * instead.
     */
    private val getBinding get() = checkNotNull(binding)

    private var privateDetail: PrivateDetailBean? = null

    // Handles intimacy events pushed for the member of this conversation
    private val bridgeCallback by lazy {
        { type: String, dataJson: String ->
            if (type == "app:intimacyUpgrade") {
                val bean = Util.fromJson2(dataJson, PrivateDetailBean::class.java)
                // Events for any other member are ignored.
                if (bean != null && memberId == bean.memberId) {
                    floatViewModel.refreshDetail(bean.memberId)
                    floatViewModel.refreshDetail(memberId)
                    // The view may be gone by the time this runs, so binding is null-checked
                    // inside the posted block.
                    Util.runOnMainThread { binding?.relationshipAnim?.bindDetail(bean) }
                }
            } else if (type == "app:intimacyValueUpdate") {
                val bean = Util.fromJson2(dataJson, PrivateDetailBean::class.java)
                if (bean != null && memberId == bean.memberId) {
                    // A missing percent is treated as 0f.
                    Util.runOnMainThread { floatViewModel.updateIntimacyPercent(bean.intimacyPercent ?: 0f) }
                }
            }
        }
    }

    private val userActionReceiver by lazy {
        object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "actionUserFollow") floatViewModel.refreshDetail(memberId)
                if (intent.action == "actionUserOnlineInvisibleEnable") floatViewModel.refreshDetail(memberId)
                if (intent.action == "actionUserLetterBgChange") {
                    // A background change is applied straight from the extra without refetching
                    // detail, and a missing extra is ignored.
                    intent.getStringExtra("bgUrl")?.let { floatViewModel.updateBackground(it) }
                }
            }
        }
    }

    /**
     * Returns null once the fragment is detached or when the list is not in the window.
     */
    private fun findRongListView(): ListView? =
        activity?.window?.decorView?.findViewById(R.id.rc_list)

    private fun setTopMargin(view: View, margin: Int) {
        // Assumes the view sits in a ConstraintLayout; assigning layoutParams back triggers a
        // relayout.
        val lp = view.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = margin
        view.layoutParams = lp
    }

    /**
     * Moves the conversation container's clip edge and the list's top padding together, so
     * messages start below the overlay; 0 removes both.
     */
    private fun setClipTopAndPadding(top: Int) {
        (activity?.findViewById<View>(R.id.layConversation) as? ConversationClipParentLayout)?.setClipTop(top)
        activity?.findViewById<ListView>(R.id.rc_list)?.let {
            it.setPadding(it.paddingLeft, top, it.paddingRight, it.paddingBottom)
        }
    }

    private fun applyTopContentHeight() {
        if (binding == null) return
        // In sandbox mode 26dp is added, so a 120px strip at density 3 yields 120 + 78 = 198px.
        val h = getBinding.topContent.height + if (ApiHostRouter.getIsSandbox()) Util.dpToPx(26) else 0
        // Cached so the next instance can lay out at this height before measuring.
        PrivateChatUtil.topContentHeight = h
        setClipTopAndPadding(h)
        getBinding.topContent.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = FragmentPrivateChatFloatLayerBinding.inflate(inflater, container, false)
        }
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registrations made in onViewCreated, so a recreated view does not add
        // duplicate listeners.
        EventBusRegistry.unregister(bridgeCallback)
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(userActionReceiver)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        floatViewModel.refreshDetail(memberId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sandbox mode restyles the tip as a white rounded card with dark text.
        if (ApiHostRouter.getIsSandbox()) {
            val lp = getBinding.topTip.layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = Util.dpToPx(16)
            lp.marginEnd = Util.dpToPx(16)
            lp.topMargin = Util.dpToPx(10)
            lp.bottomMargin = Util.dpToPx(10)
            getBinding.topTip.layoutParams = lp
            getBinding.topTip.setTextColor(0xFF333333.toInt())
            getBinding.topTip.setBackgroundResource(R.drawable.shape_ffffff_8)
        }
        PrivateChatUtil.processTipRemind(this)
        EventBusRegistry.register(bridgeCallback)
        val db = ChatDatabase.getInstance()
        // The super-fate flag is handled once and then deleted; the conversation is unpinned only
        // when no chat tip is recorded for the member.
        if (db.hasSuperFate(memberId.toString())) {
            if (!db.hasChatTip(memberId.toString())) {
                RongIM.getInstance().setConversationToTop(
                    Conversation.ConversationType.PRIVATE,
                    memberId.toString(), false, null
                )
            }
            db.deleteSuperFate(memberId.toString())
        }

        val filter = IntentFilter().apply {
            addAction("actionUserFollow")
            addAction("actionUserOnlineInvisibleEnable")
            addAction("actionUserLetterBgChange")
        }
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(userActionReceiver, filter)

        AliasManager.aliasResult.observe(viewLifecycleOwner) { dataUpdated ->
            if (dataUpdated != null) {
                floatViewModel.refreshDetail(memberId)
                // Cleared after handling so the same result is not handled again on the next
                // observe.
                AliasManager.clear()
            }
        }
        getBinding.unreadLetterUserView.apply {
            visibility = if (LaunchChecker.isPureMode()) View.GONE else View.VISIBLE
            setConversationMemberId(memberId.toString())
        }
        BoyQuickReplyView.offsetState.observe(viewLifecycleOwner) { h ->
            findRongListView()?.let { list ->
                val flp = list.layoutParams as FrameLayout.LayoutParams
                // Both casts yield the same params object; the existing side margins are kept and
                // only the bottom margin becomes the quick-reply offset.
                val mlp = list.layoutParams as? ViewGroup.MarginLayoutParams
                flp.setMargins(mlp?.leftMargin ?: 0, mlp?.topMargin ?: 0, mlp?.rightMargin ?: 0, h)
                // Scrolls to the last item after layout; with a null adapter this selects 0, and
                // with an empty adapter it selects -1.
                list.post { list.setSelection((list.adapter?.count ?: 1) - 1) }
                list.layoutParams = flp
            }
        }
        PrivateChatFreeTipLayout.tipLiveData.observe(viewLifecycleOwner) { text ->
            val h = if (text.isNullOrEmpty()) 0 else getBinding.freeTip.viewHeight
            findRongListView()?.setPadding(
                findRongListView()!!.paddingLeft,
                findRongListView()!!.paddingTop,
                findRongListView()!!.paddingRight,
                h
            )
            letterViewModel.setMargin(h)
        }
        userViewModel.titleHeightLive.observe(viewLifecycleOwner) { marginTop ->
            getBinding.topContent.post { binding?.let { setTopMargin(it.topContent, marginTop) } }
            getBinding.unreadLetterUserView.post {
                binding?.let {
                    // The unread view sits below the strip, so a title height of 150 and a strip
                    // height of 90 give a margin of 240.
                    setTopMargin(it.unreadLetterUserView,
                        marginTop + getBinding.topContent.height)
                }
            }
        }
        // INVISIBLE rather than GONE keeps the strip measured, so its height is readable before it
        // is shown.
        getBinding.topContent.visibility = View.INVISIBLE
        val cachedHeight = PrivateChatUtil.topContentHeight
        val cachedTip = PrivateChatUtil.topContentTip
        // Restores the previous tip immediately, using the title height stored under
        // "topTitleHeight" and the cached strip height, to avoid a jump while detail loads.
        if (cachedTip.isNotEmpty()) {
            val cachedTitleHeight = Util.readIntPref("topTitleHeight")
            if (cachedTitleHeight > 0) {
                setTopMargin(getBinding.topContent, cachedTitleHeight)
                setTopMargin(getBinding.unreadLetterUserView, cachedTitleHeight + cachedHeight)
            }
            getBinding.topTip.text = cachedTip
            getBinding.topContent.visibility = View.VISIBLE
            setClipTopAndPadding(cachedHeight)
            getBinding.topContent.visibility = View.VISIBLE
        }
        floatViewModel.privateDetail.observe(viewLifecycleOwner) { detail ->
            privateDetail = detail
            // A strip the user closed is tagged "closedRemind" and stays hidden even when a tip
            // exists.
            val showTip = detail?.conversationTip?.isNotEmpty() == true && getBinding.topContent.tag != "closedRemind"
            if (showTip) {
                // Compared against the tip cached at view creation, so an unchanged tip skips
                // remeasuring.
                if (cachedTip != detail?.conversationTip) {
                    val tip = detail?.conversationTip ?: ""
                    PrivateChatUtil.topContentTip = tip
                    getBinding.topTip.text = detail?.conversationTip
                    // Posted so the height is read after the new text has been laid out.
                    getBinding.topContent.post { applyTopContentHeight() }
                }
            } else {
                getBinding.topContent.visibility = View.GONE
                getBinding.topTip.text = ""
                // Removes the clip and padding that the hidden strip used to reserve.
                setClipTopAndPadding(0)
            }
            // The background defaults to an empty url and 0 when detail or its fields are null.
            userViewModel.setPair(Pair(detail?.privateChatBackground ?: "", detail?.privateChatBackgroundVague ?: 0))
            // Banners are configured for every userType except 1, including when detail is null.
            if (privateDetail?.userType != 1) {
                getBinding.conversationBanner.configure(3, memberId)
                getBinding.conversationBannerV2.bindChatUser(3, memberId)
            }
        }
        floatViewModel.refreshDetail(memberId)
        PrivateChatUtil.observeGiftEvents(this, activity, memberId)
        PrivateChatUtil.notifyData.observe(viewLifecycleOwner) { detail ->
            if (detail != null) {
                // Uses the last detail seen, which may still be null, then posts null so the
                // dialog shows once per event.
                UserLevelDialog(requireActivity()).showDetail(privateDetail, memberId)
                PrivateChatUtil.postEvent(null)
            }
        }
    }
}
