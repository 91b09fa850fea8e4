/*
 * Drives a floating layer over a private chat with one member, whose id comes from the fragment
 * arguments. On view creation it sets up two banner views, clears a stored pin marker, registers a
 * local broadcast receiver and an event-bus handler, and starts loading chat detail and CP detail
 * through two activity-scoped view models. Observers cache the latest beans, show or hide the
 * voice entry and the intimacy wave, and open the level dialog on request, while the click
 * handlers read those cached beans. Broadcasts and bus events for this member trigger more
 * refreshes, and both listeners are removed in onDestroyView.
 */
package audio.lpt.conversation.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.viewmodel.GiftCallback
import app.chat2.UserLevelDialog
import app.selbeza.CpIntimacyDialog
import app.selbeza.CpRelationViewModel
import app.dialog4.EventBusRegistry
import app.local.db.ChatDatabase
import profile.edit.AliasManager
import app.ui.binding.PrivateChatFloatLayerV2Binding
import audio.lpt.room.TpRoomActivity
import com.quaratia.xiaohuanle.R
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.bean.audio.user.UserCpDetailBean
import zyx.unico.sdk.main.letter.privatechat.PrivateChatUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

/**
 * 私聊浮层：会话横幅、CP 语音入口与亲密度展示
 */
class PrivateChatFloatLayerV2Fragment: PureBaseFragment() {

    // ===== 伴生工厂 =====
    companion object Factory {
        /**
         * The member id is kept in the arguments, which the fragment retains across recreation;
         * creating the fragment without this factory leaves arguments null, so memberId throws on
         * first use.
         */
        fun create(memberId: Int): PrivateChatFloatLayerV2Fragment {
            return PrivateChatFloatLayerV2Fragment().apply {
                arguments = Bundle().apply { putInt("memberId", memberId) }
            }
        }
    }

    /**
     * Read once on first access; a missing key yields 0, not null, so only absent arguments fail
     * here.
     */
    private val memberId by lazy { arguments?.getInt("memberId")!! }

    private var _binding: PrivateChatFloatLayerV2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that span throws.
     */
    private val binding get() = _binding!!

    private var detailBean: PrivateDetailBean? = null
    private var cpDetailBean: UserCpDetailBean? = null         // CP 信息

    private val chatViewModel by activityViewModels<GiftCallback>()
    private val cpViewModel by activityViewModels<CpRelationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because onDestroyView sets the field back to null, each new view lifecycle inflates a
        // fresh layout.
        _binding = _binding ?: PrivateChatFloatLayerV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The same lazily created handler and receiver registered in onViewCreated are removed
        // here, so each view lifecycle registers and unregisters one of each.
        EventBusRegistry.unregister(messageHandler)
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)

        _binding = null
    }


    override fun onResume() {
        super.onResume()
        // Chat detail is requested again whenever the fragment resumes, on top of the request made
        // in onViewCreated.
        chatViewModel.refreshDetail(memberId)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.conversationBanner.configure(3, memberId)
        binding.conversationBannerV2.bindChatUser(3, memberId)
        EventBusRegistry.register(messageHandler)

        // 处理超级缘分会话的置顶状态
        if (ChatDatabase.getInstance().hasSuperFate(memberId.toString())) {  // 如果有超级缘分
            // With a super-fate record, the conversation is unpinned only when no chat tip exists;
            // the record is deleted either way, so this runs once per record.
            if (!ChatDatabase.getInstance().hasChatTip(memberId.toString())) { // 如果没有聊天消息提示
                RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, memberId.toString(), false, null) // 取消置顶
            }
            ChatDatabase.getInstance().deleteSuperFate(memberId.toString()) // 删除数据库记录
        }

        // 注册广播接收器
        val intentFilter = IntentFilter().apply {
            addAction("actionUserFollow")
            addAction("actionUserOnlineInvisibleEnable")
            addAction("actionUserLetterBgChange")
            addAction("refreshVoiceTip")
        }
        // Each action added above is handled in ActionReceiver.onReceive.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiver, intentFilter)

        // 监听 AliasManager 回调，刷新会话信息
        AliasManager.aliasResult
            .observe(viewLifecycleOwner) { alias ->
                alias?.let {
                    chatViewModel.refreshDetail(memberId)
                    // Clearing the result stops a later observer from refreshing again when
                    // LiveData redelivers the same alias.
                    AliasManager.clear()// 处理完成后清空结果
                }
            }

        // 礼物事件观察者
        chatViewModel.refreshDetail(memberId)
        PrivateChatUtil.observeGiftEvents(this@PrivateChatFloatLayerV2Fragment, activity, memberId)
        // Caches the latest chat detail for the level dialog below; it stays null until the first
        // detail arrives.
        chatViewModel.privateDetail.observe(viewLifecycleOwner) { detailBean = it }
        PrivateChatUtil.notifyData.observe(viewLifecycleOwner) {
            if (it != null) {
                UserLevelDialog(requireActivity()).showDetail(this.detailBean, memberId)
                // Resetting the shared event to null keeps a later observer from reopening the
                // dialog for the same notification.
                PrivateChatUtil.postEvent(null)
            }
        }

        cpViewModel.fetchCpDetail(memberId)

        cpViewModel.detailLiveData.observe(viewLifecycleOwner) { data ->
            cpDetailBean = data
            // 语音图标
            binding.voiceLayout.visibility = if (data.voiceStatus == 1) View.VISIBLE else View.GONE
            binding.voiceRunIcon.loadImage(R.mipmap.tp_cp_voice_icon)

            // CP 等级大于 1 时显示亲密度圆圈
            binding.valueHeart.visibility = if (data.cpLevel > 1) View.VISIBLE else View.GONE

            // A null or zero limit or seven-day value shows an empty wave, which also keeps the
            // division below from dividing by zero.
            if (Util.isNullOrZero(data.cpIntimacyLimit) || Util.isNullOrZero(data.sevenDayIntimacy)) {
                binding.valueHeart.setWaveLevel(0, 200)
            } else {
                // Multiplying before dividing keeps the fraction with whole numbers: 150 against a
                // limit of 400 gives 15000 / 400 = 37, where dividing first would give 0.
                val intimacyPercent = data.sevenDayIntimacy!! * 100 / data.cpIntimacyLimit!!
                binding.valueHeart.setWaveLevel(intimacyPercent, 200)
            }
        }

        bindVoiceClicks()
    }


    private fun bindVoiceClicks() {
        // 1. 语音图标点击：进入房间
        binding.voiceLayout.setDebouncedClickListener {
            // This handler and the one below do nothing until the CP detail observer has stored a
            // bean.
            cpDetailBean?.let { bean ->
                TpRoomActivity.enterRoom(binding.root.getFragmentActivity(), bean.lantaRenNo)
            }
        }

        // 2. 亲密度圆圈点击：打开亲密度弹窗
        binding.valueHeart.setDebouncedClickListener {
            cpDetailBean?.let { bean ->
                val dialog = CpIntimacyDialog(it.context)
                dialog.showDetail(bean)
            }
        }
    }

    /* ---------------------------------------------------------------------
     * 广播接收器
     * ---------------------------------------------------------------------*/
    private inner class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A follow or invisibility change refetches chat detail, a voice-tip refresh refetches
            // CP detail, and other actions are ignored.
            when (intent.action) {
                "refreshVoiceTip" -> cpViewModel.fetchCpDetail(memberId)
                "actionUserFollow" -> chatViewModel.refreshDetail(memberId)
                "actionUserOnlineInvisibleEnable" -> chatViewModel.refreshDetail(memberId)
                "actionUserLetterBgChange" -> {
                    // A background-change broadcast without a bgUrl extra is dropped without any
                    // update.
                    val newUrl = intent.getStringExtra("bgUrl") ?: return
                    chatViewModel.updateBackground(newUrl)
                }
            }
        }
    }
    /**
     * Lazy, so the instance registered in onViewCreated is the one unregistered in onDestroyView.
     */
    private val receiver by lazy { ActionReceiver() }

    /* ---------------------------------------------------------------------
     * 消息事件处理
     * ---------------------------------------------------------------------*/
    private inner class MessageHandler : (String, String) -> Unit {

        /**
         * Receives an event type and its JSON payload; types other than the two below are ignored.
         */
        override fun invoke(type: String, dataJson: String) {

            when (type) {
                "app:intimacyValueUpdate" -> {
                    val bean =
                        Util.fromJson2(dataJson, PrivateDetailBean::class.java) ?: return
                    if (memberId == bean.memberId) {
                        // The update is posted to the main thread, and a missing intimacy percent
                        // is sent as 0.
                        Util.runOnMainThread {
                            chatViewModel.updateIntimacyPercent(
                                bean.intimacyPercent ?: 0f
                            )
                        }
                    }
                }

                "app:intimacyUpgrade" -> {
                    val bean =
                        Util.fromJson2(dataJson, PrivateDetailBean::class.java) ?: return
                    // Upgrade events for other members are ignored; for this member chat detail is
                    // refetched.
                    if (memberId == bean.memberId) {
                        chatViewModel.refreshDetail(bean.memberId)
                        chatViewModel.refreshDetail(memberId)
                    }

                }

            }
        }
    }
    private val messageHandler by lazy { MessageHandler() }


}
