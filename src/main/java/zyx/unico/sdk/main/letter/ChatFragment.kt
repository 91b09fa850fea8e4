/*
 * Shows a private conversation on top of ConversationFragment, adding a custom adapter, resending
 * of messages by type and two ways to redraw the list. newInstance stores the chat type in the
 * arguments, and chatType reads it lazily. onViewCreated sets the warning-view handler, registers
 * a local broadcast receiver (unregistered in onDestroyView), and observes both the
 * activity-scoped GiftCallback's privateDetail and the static refreshSignal. The cached
 * privateDetail and the bubble fields decide how a resend goes through PrivateChatSender. onResume
 * and onDestroy keep going when the superclass call throws, using reflection on framework fields.
 */
package zyx.unico.sdk.main.letter

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat2.CustomMessageListAdapter
import app.chat3.PrivateChatSender
import app.chat3.RongIMManager
import app.viewmodel.GiftCallback
import com.quaratia.xiaohuanle.R
import io.rong.imkit.fragment.ConversationFragment
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.AutoRefreshListView
import io.rong.imkit.widget.adapter.MessageListAdapter
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.tools.Util

class ChatFragment : ConversationFragment() {

    companion object {

        /**
         * Static, so one emit reaches every ChatFragment whose view is observing it; observers act
         * only on non-null values.
         */
        val refreshSignal = MutableLiveData<Any?>()

        /**
         * Posts a non-null value and then null. Active observers see the non-null value and
         * redraw, while an observer attached later gets the stored null and does nothing. It uses
         * setValue, so it must run on the main thread.
         */
        fun emitRefreshSignals() {
            // 明确覆盖
            refreshSignal.value = Any()
            // 然后清空
            refreshSignal.value = null
        }

        /**
         * Stores the type under "type", the only place chatType reads it from, so a fragment built
         * without this method fails when chatType is first used.
         */
        fun newInstance(type: Int): ChatFragment {
            val chatFragment = ChatFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            chatFragment.arguments = bundle
            return chatFragment
        }

    }

    /**
     * Kept from onResolveAdapter so the broadcast receiver and refreshSignal can redraw the list;
     * it stays null until the superclass asks for an adapter.
     */
    internal var adapter: CustomMessageListAdapter? = null
    private var privateDetail: PrivateDetailBean? = null
    /**
     * Store and factory both come from the host activity, so this GiftCallback is shared with the
     * activity. It is first resolved in onViewCreated, which needs an attached activity.
     */
    private val viewModel by createViewModelLazy(
        GiftCallback::class,
        ViewModelStoreSupplier(this),
        CreationExtrasSupplier(null, this),
        ViewModelFactorySupplier(this)
    )

    private var bubbleUrl: String? =
        null // 此标记用于标记用户的气泡url 这里为初始化赋值为当前用户的气泡url
    /**
     * Runs during construction, so the bubble defaults come from the signed-in user before any
     * privateDetail arrives; voice and TextMessage resends later overwrite both fields.
     */
    init {
        bubbleUrl = Util.getSelfUserInfo().bubbleUrl9
    }

    private var bubbleTextColor: String // 此标记用于标记用户的气泡内文字的颜色 这里为初始化赋值为当前用户的气泡字体颜色
    /**
     * The property has no initializer, so this block must assign it; a missing color falls back to
     * white "#ffffff".
     */
    init {
        bubbleTextColor = Util.getSelfUserInfo().bubbleTextColor
            ?: "#ffffff"
    }

    /**
     * Lazy, so the arguments are read on first use; arguments!! throws if none were set.
     */
    private val chatType: Int by lazy {
        arguments!!.getInt("type")
    }

    /**
     * If the superclass throws, the exception is dropped and the field named mCalled, four classes
     * above ChatFragment, is set true. That is the flag the fragment framework checks after
     * onDestroy to confirm the super call ran. If the class chain changes depth, getDeclaredField
     * throws instead.
     */
    override fun onDestroy() {
        kotlin.runCatching {
            super.onDestroy()
        }.onFailure {
            // 通过反射,直接操作进入超类:Fragment 操作mCalled -> 绕开问题
            val calledField =
                ChatFragment::class.java.superclass.superclass.superclass.superclass.getDeclaredField(
                    "mCalled"
                )
            calledField.isAccessible = true
            calledField.set(this, true)
            calledField.isAccessible = false
        }
    }

    /**
     * Unregisters the same lazily created receiver that onViewCreated registered, which ties the
     * pair to the view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(Util.appContext)
            .unregisterReceiver(refreshReceiver)
    }

    /**
     * Lazy, so registration and unregistration use one instance per fragment.
     */
    private val refreshReceiver by lazy { RedEnvelopeReceiver(this) }

    /**
     * A failing superclass onResume is ignored so the list handoff below still runs.
     */
    override fun onResume() {
        kotlin.runCatching {
            super.onResume()
        }.onFailure {
        }
        // 无论如何捕获Exception都执行该语句块
        val fList =
            messageAdapter.javaClass.superclass!!.superclass!!.getDeclaredField("mList")
        fList.isAccessible = true
        val list = fList.get(messageAdapter) as ArrayList<UIMessage>
        RongIMManager.updateUiMessages(list)
        fList.isAccessible = false
    }

    /**
     * Keeps the created adapter in the adapter field before returning it.
     */
    override fun onResolveAdapter(context: Context): CustomMessageListAdapter {
        adapter = CustomMessageListAdapter(context)
        return adapter!!
    }

    /**
     * 设置点击消息的处理
     */
    private fun setupMessageHandler() {
        // 设置点击消息的处理
        messageAdapter.setOnItemHandlerListener(object : MessageListAdapter.OnItemHandlerListener {

            override fun onMessageClick(position: Int, message: Message?, view: View?) {}

            override fun onReadReceiptStateClick(message: Message?) {}

            // Re-sends the tapped message's content through PrivateChatSender according to its
            // type, then calls notifyMessageChanged for the original message and returns true.
            // Other content types return false. Every branch turns targetId into an Int, which
            // throws for a non-numeric id.
            override fun onWarningViewClick(
                position: Int,
                msg: Message,
                view: View
            ): Boolean {
                val content = msg.content
                if (content is CustomImageMessage) {
                    val imageMessage = msg.content as CustomImageMessage

                    var imagePathNew = imageMessage.localPath
                    // 本地路径为空时改用网络url, url中没有"#"时拼接宽高
                    if (imagePathNew.isEmpty()) {
                        // Example: with an empty localPath, url "a.jpg", width 300 and height 400,
                        // the path becomes "a.jpg#300#400"; a url that already holds "#" is used
                        // as is.
                        imagePathNew =
                            if (imageMessage.url.indexOf("#") != -1) {
                                imageMessage.url
                            } else {
                                imageMessage.url + "#" + imageMessage.width + "#" + imageMessage.height
                            }
                    }

                    PrivateChatSender.sendImages(
                        chatType, msg.targetId.toInt(), listOf(
                            PrivateChatSender.ImageSelection(
                                imageMessage.contentId,
                                imagePathNew,
                                imageMessage.type
                            )
                        )
                    )
                    RongIMManager.notifyMessageChanged(msg)
                    return true
                } else if (content is CustomVideoMessage) {
                    val videoMessage = msg.content as CustomVideoMessage
                    // Unlike the other branches, no chatType is passed for video.
                    PrivateChatSender.sendVideo(
                        msg.targetId.toInt(),
                        PrivateChatSender.VideoSelection(
                            videoMessage.contentId,
                            videoMessage.type,
                            videoMessage.url,
                            videoMessage.width,
                            videoMessage.height,
                        )
                    )
                    RongIMManager.notifyMessageChanged(msg)
                    return true
                } else if (content is HQVoiceMessage) {
                    // The bubble comes from this chat's privateDetail, or else from the user's own
                    // info, with white as the last text color fallback. The fields keep these
                    // values for later resends.
                    val voiceMessage = msg.content as HQVoiceMessage
                    // 给当前聊天气泡分配了气泡的网络资源和气泡内部的字体颜色
                    bubbleUrl = privateDetail?.bubbleUrl9
                        ?: Util.getSelfUserInfo().bubbleUrl9
                    bubbleTextColor = privateDetail?.bubbleTextColor
                        ?: Util.getSelfUserInfo().bubbleTextColor ?: "#ffffff"
                    PrivateChatSender.sendVoice(
                        chatType,
                        msg.conversationType,
                        msg.targetId.toInt(),
                        voiceMessage.localPath.path,
                        voiceMessage.fileUrl?.toString(),
                        voiceMessage.duration,
                        bubbleUrl,
                        bubbleTextColor,
                    )
                    RongIMManager.notifyMessageChanged(msg)
                    return true
                } else if (content is CommonTextMessage) {
                    val commonMessage = msg.content as CommonTextMessage
                    // Mentioned user ids are joined by commas, e.g. [12, 34] gives "12,34"; the
                    // result is null when there is no mentionedInfo.
                    val extras = commonMessage.mentionedInfo?.let {
                        it.mentionedUserIdList.joinToString(",")
                    }
                    // A userType of 1 sends plain text without mentions, annotation or bubble. A
                    // null privateDetail counts as not 1 and takes the bubble path. This branch
                    // does not refresh the bubble fields.
                    val isFriendExpired = (privateDetail?.userType == 1)
                    if (isFriendExpired) {
                        PrivateChatSender
                            .sendText(msg.targetId.toInt(), commonMessage.content)
                    } else {
                        PrivateChatSender.sendTextWithBubble(
                            chatType,
                            msg.conversationType,
                            msg.targetId.toInt(),
                            commonMessage.content,
                            localSentFlag = extras,
                            annotatedContent = commonMessage.zqContent
                        )
                    }
                    RongIMManager.notifyMessageChanged(msg)
                    return true
                } else if (content is TextMessage) {
                    val commonMessage = msg.content as TextMessage
                    bubbleUrl = privateDetail?.bubbleUrl9
                        ?: Util.getSelfUserInfo().bubbleUrl9
                    bubbleTextColor = privateDetail?.bubbleTextColor
                        ?: Util.getSelfUserInfo().bubbleTextColor ?: "#ffffff"
                    // Same userType 1 test as the CommonTextMessage branch; only the bubble path
                    // passes the refreshed bubble fields.
                    val isFriendExpired =
                        (privateDetail.let {
                            return@let it?.userType
                        } == 1)
                    if (isFriendExpired) {
                        PrivateChatSender
                            .sendText(msg.targetId.toInt(), commonMessage.content)
                    } else {
                        PrivateChatSender.sendTextWithBubble(
                            chatType,
                            msg.conversationType,
                            msg.targetId.toInt(),
                            commonMessage.content,
                            localSentFlag = null,
                            annotatedContent = null,
                            bubbleUrl = bubbleUrl,
                            bubbleTextColor = bubbleTextColor
                        )
                    }
                    RongIMManager.notifyMessageChanged(msg)
                    return true
                } else {
                    return false
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the adapter and list exist before the handler is set and rc_list is
        // looked up.
        super.onViewCreated(view, savedInstanceState)
        setupMessageHandler()

        val listView = view.findViewById<AutoRefreshListView>(R.id.rc_list)
        // Turning off clipping lets message views draw outside the list's bounds and padding.
        listView.clipChildren = false
        listView.clipToPadding = false

        // Listens for the local "redEnvelopeMessageRefresh" broadcast handled by
        // RedEnvelopeReceiver.
        val intentFilter = IntentFilter()
        intentFilter.addAction("redEnvelopeMessageRefresh")
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(refreshReceiver, intentFilter)

        // Caches the latest privateDetail for the resend branches; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.privateDetail.observe(viewLifecycleOwner) { privateDetail = it }
        refreshSignal.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter?.notifyDataSetChanged()
            }
        }
    }

}
