package app.chat3

import android.content.ClipData
import zyx.unico.sdk.basic.BaseResponseBean
import io.rong.imlib.model.Conversation
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.model.UIConversation
import app.core.parseBaseData
import app.api.RequestHolder
import android.view.View
import android.view.LayoutInflater
import android.content.pm.PackageManager
import android.app.Dialog
import app.core.ApiHostRouter
import app.api.empty
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.cache.UserSession
import app.cache.HeartbeatManager
import app.label2.LabelManager
import app.callkit.CallKitManager
import app.callkit.bridge.CommonCallClick
import app.callkit.bridge.RCToCallFactoryImpl
import app.local.db.ChatDatabase
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.emptyview.EmptyViewManager
import app.ui.loading.LoadingDialog
import app.core.DefaultMethod
import app.core.methodForRequester
import app.call.CallAlert
import app.rtc.RCCallManager
import app.settings.AppSettings
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import com.selrolix.requester.Response
import com.quaratia.xiaohuanle.R
import io.rong.imkit.RongContext
import io.rong.imkit.RongIM
import io.rong.imkit.model.Event
import io.rong.imkit.model.GroupUserInfo
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import io.rong.push.RongPushClient
import org.json.JSONObject
import io.rong.message.CommandMessage
import app.dialog4.EventBusRegistry
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.QuickGroupInfoResp
import zyx.unico.sdk.bean.QuickGroupUserInfoResp
import zyx.unico.sdk.bean.QuickMemberDetailBean
import zyx.unico.sdk.bean.RespHeartbeatInfo
import zyx.unico.sdk.bean.RespQuickMemberDetailBean
import zyx.unico.sdk.main.letter.template.AiAssociateRecommendMessage
import zyx.unico.sdk.main.letter.template.AiAssociateRecommendMessageProvider
import zyx.unico.sdk.main.letter.template.AiInsertTextMessage
import zyx.unico.sdk.main.letter.template.AiInsertTextMessageProvider
import zyx.unico.sdk.main.letter.template.AiSceneMessage
import zyx.unico.sdk.main.letter.template.AiSceneMessageProvider
import zyx.unico.sdk.main.letter.template.ChargeTipsMessage
import zyx.unico.sdk.main.letter.template.ChargeTipsMessageProvider
import zyx.unico.sdk.main.letter.template.JallaLixMessage2
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CommonTextMessageProvider
import zyx.unico.sdk.main.letter.template.CouponsTipsMessage
import zyx.unico.sdk.main.letter.template.CouponsTipsMessageProvider
import zyx.unico.sdk.main.letter.template.CpTagMessage
import zyx.unico.sdk.main.letter.template.CpTagMessageProvider
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessageProvider
import zyx.unico.sdk.main.letter.template.CustomTxtMessageItemProvider
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessageProvider
import zyx.unico.sdk.main.letter.template.CustomVoiceMessageProvider
import zyx.unico.sdk.main.letter.template.DynamicTipsMessage
import zyx.unico.sdk.main.letter.template.DynamicTipsMessageProvider
import zyx.unico.sdk.main.letter.template.FateBellMessage
import zyx.unico.sdk.main.letter.template.FateBellMessageProvider
import zyx.unico.sdk.main.letter.template.GroupRedEnvelopeMessage
import zyx.unico.sdk.main.letter.template.GroupRedEnvelopeProvider
import zyx.unico.sdk.main.letter.template.HomeConversationItemProvider
import zyx.unico.sdk.main.letter.template.LeftTipsMessage
import zyx.unico.sdk.main.letter.template.LeftTipsMessageProvider
import zyx.unico.sdk.main.letter.template.MessageUtil
import zyx.unico.sdk.main.letter.template.NormalNotificationMessage
import zyx.unico.sdk.main.letter.template.NormalNotificationMessageItemProvider
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage
import zyx.unico.sdk.main.letter.template.PrivateGiftMsgItemProvider
import zyx.unico.sdk.main.letter.template.Remind1v1Message
import zyx.unico.sdk.main.letter.template.Remind1v1MessageItemProvider
import zyx.unico.sdk.main.letter.template.RemindGiftMessage
import zyx.unico.sdk.main.letter.template.RemindGiftMessageItemProvider
import zyx.unico.sdk.main.letter.template.SHTipMessage
import zyx.unico.sdk.main.letter.template.SHTipMessageItemProvider
import zyx.unico.sdk.main.letter.template.SuperFateMessage
import zyx.unico.sdk.main.letter.template.SuperFateMessageProvider
import zyx.unico.sdk.main.letter.template.TpRoomInviteMessage
import zyx.unico.sdk.main.letter.template.TpRoomInviteMsgItemProvider
import zyx.unico.sdk.main.letter.template.TranslucentMsg
import zyx.unico.sdk.main.letter.template.TransparentMsg
import zyx.unico.sdk.main.letter.template.UserInfoCardItemProvider
import zyx.unico.sdk.main.letter.template.UserInfoCardMessage
import zyx.unico.sdk.main.letter.template.VvCallMessage
import zyx.unico.sdk.main.letter.template.VvCallMessageItemProvider
import zyx.unico.sdk.sdk.rong.DeleteLocalTempMessageInterceptor
import zyx.unico.sdk.sdk.rong.FakeMessageInterceptor
import zyx.unico.sdk.tools.Util
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone

object RongIMManager {

    private var initialized = false // 只初始化一次
    internal var unreadTotal = 0
    private var loggedIn = false
    private var loggedUserId = "" // 登录的用户ID
    private var connectToken = "" // 登录的用户Token
    private var userSessionKey = "" // 用户登录的SessionKey
    private var connectionStatus: ConnectionStatus? = null // 监听连接状态

    // 已加入的聊天室
    private val joinedRoomTasks = HashMap<String, Runnable?>()

    // 带类型分层监听
    internal val messageTypeFilters = HashMap<(Message) -> Unit, Array<out ConversationType>>()

    private val connectionStatusListeners = Collections.synchronizedSet(HashSet<(ConnectionStatus) -> Unit>())
    internal val messageListeners = HashSet<(Message) -> Unit>()
    private val stringListeners = HashSet<(String) -> Unit>()
    internal val unreadListeners = HashSet<(Int) -> Unit>()
    private val interceptors = ArrayList<MessageHandler>()

    private var pendingCallback: (() -> Unit)? = null
    private var uiMessages: ArrayList<UIMessage>? = null

    private val unreadCountCallback: (Int) -> Unit = { count ->
        unreadTotal = count
        unreadListeners.forEach { it(count) }
    }

    fun setPendingCallback(callback: (() -> Unit)) {
        pendingCallback = callback
    }

    fun clearMessages() {
        require(Util.isLoggedIn())
        Util.runAsync(ClearMessagesCallback)
    }

    fun clearAllUnreadStatus() {
        Util.runAsync(ClearAllUnreadTask)
    }

    fun syncUnreadCount() {
        Util.runAsync(SyncUnreadCountTask)
    }

    fun loadConversations(timestamp: Long = 0L, count: Int = 20) {
        Util.runAsync(LoadConversationsTask(timestamp, count))
    }

    fun clearUnread(ct: ConversationType, targetId: String) {
        Util.runAsync(ClearTargetUnread(ct, targetId))
    }

    // 本地缓存用户信息
    fun refreshUserInfo(quickMemberDetail: QuickMemberDetailBean) {
        RongIM.getInstance().refreshUserInfoCache(quickMemberDetail.toUserInfo())
    }

    fun fetchUserInfo(userId: String) {
        getMemberDetail(userId, UserInfoRefresher)
    }

    fun refreshGroupInfoCache(groupId: Int, userId: Int) {
        getGroupUserInfo(groupId.toString(), userId.toString(), GroupUserInfoRefresher)
    }

    fun submitText(content: String, type: Int, subType: Int) {
        empty().submitText(content, type, subType, SubmitTextCallback(type, subType, content))
    }

    fun isSystemTargetId(targetId: String?): Boolean {
        if (targetId.isNullOrEmpty()) return true
        return (targetId.toIntOrNull() ?: 0) <= 100
    }

    fun initRongIM() {
        if (initialized) return
        initialized = true

        // 融云配置
        RongPushClient.cancelPushHeartBeat(Util.appContext)
        RongPushClient.stopService(Util.appContext)
        RongPushClient.stopRongPush(Util.appContext)
        RongIM.init(Util.appContext, RongIMKey.IM_KEY, true)

        // 用户信息提供者
        RongIM.setUserInfoProvider({ userId ->
            return@setUserInfoProvider getUserInfo(userId)
        }, true)
        // 群组信息提供者
        RongIM.setGroupInfoProvider({ groupId ->
            return@setGroupInfoProvider getGroup(groupId, null)
        }, true)
        RongIM.setGroupUserInfoProvider({ groupId, userId ->
            return@setGroupUserInfoProvider getGroupUserInfo(groupId, userId, null)
        }, true)

        RongIM.getInstance().setMessageAttachedUserInfo(true)

        // 注册消息类型
        registerMessageTypes()
        registerInterceptors()

        // 连接状态监听
        RongIM.setConnectionStatusListener {
            onConnectionStatusChanged(it)
        }

        // 消息接收监听
        RongIM.setOnReceiveMessageListener(MessageReceiveListener())
        RongIM.getInstance()
            .addUnReadMessageCountChangedObserver(
                unreadCountCallback,
                ConversationType.PRIVATE,
                ConversationType.GROUP,
                ConversationType.SYSTEM,
                ConversationType.PUBLIC_SERVICE,
                ConversationType.APP_PUBLIC_SERVICE
            )
        // 会话列表
        setConversationListeners()

        if (AppSettings.getInstance().getClientType() == 1) {
            CallKitManager.APP_CONTEXT = App.getInstance()
            CallKitManager.setCallClick(CommonCallClick)
            CallKitManager.setRCToCallFactory(RCToCallFactoryImpl)
            EmptyViewManager.setEmptyViewInterface(EmptyViewFactory)
        }
    }

    private fun getUserInfo(userId: String): UserInfo? {
        return getMemberDetail(userId, null)?.toUserInfo()
    }

    private fun getGroup(groupId: String, resp: ((Group?) -> Unit)?): Group? {
        return Requester.get("family/quickGroupInfo", this).addParam("familyId", groupId)
            .let { if (resp == null) it.sync(QuickGroupInfoResp::class.java).toGroup() else it.start(QuickGroupInfoResp::class.java, GroupInfoResponseHandler(resp)).let { null } }
    }

    private fun Response<QuickGroupInfoResp>.toGroup(): Group? {
        if (requestErrorCode == ErrorCode.NO_ERROR && parsedData.code == 0) {
            val data = parsedData.data ?: return null
            return Group(data.familyId.toString(), data.familyName, Uri.parse(data.familyCoverUrl))
        }
        return null
    }

    private fun getGroupUserInfo(groupId: String, userId: String, resp: ((GroupUserInfo?) -> Unit)?): GroupUserInfo? {
        val request = Requester.get("family/quickGroupUserInfo", this).addParam("familyId", groupId)
            .addParam("memberId", userId)
        if (resp == null) {
            return request.sync(QuickGroupUserInfoResp::class.java).toGroupUserInfo(groupId, userId)
        }
        request.start(QuickGroupUserInfoResp::class.java, GroupUserInfoResponseHandler(resp, groupId, userId))
        return null
    }

    private fun Response<QuickGroupUserInfoResp>.toGroupUserInfo(groupId: String, userId: String): GroupUserInfo? {
        if (requestErrorCode == ErrorCode.NO_ERROR && parsedData.code == 0) {
            val data = parsedData.data ?: return null
            val extra = JSONObject().put("nickName", data.nickName).put("familyRole", data.familyRole)
                .put("nobleLevel", data.nobleLevel).put("headframeUrl", data.headframeUrl).toString()
            return GroupUserInfo(groupId, userId, extra)
        }
        return null
    }

    private fun getMemberDetail(memberId: String, resp: ((QuickMemberDetailBean?) -> Unit)?): QuickMemberDetailBean? {
        if (resp == null) {
            val response = Requester.methodForRequester("member/quickMemberDetail").createRequest(DefaultMethod).forKey("memberId").withValue(memberId)
                .execute(RespQuickMemberDetailBean::class.java)
            if (response.requestErrorCode == ErrorCode.NO_ERROR && response.parsedData.code == 0) {
                return response.parsedData.data
            }
        } else {
            Requester.methodForRequester("member/quickMemberDetail").createRequest(DefaultMethod).forKey("memberId").withValue(memberId)
                .start(QuickMemberDetailHandler(resp))
        }
        return null
    }

    private fun QuickMemberDetailBean.toUserInfo(): UserInfo {
        val info = UserInfo(memberId.toString(), nickName, Uri.parse(profilePicture ?: ""))
        val extra = JSONObject()
            .put("realPersonStatus", realPersonStatus.toString())
            .put("intimacyScore", intimacyScore.toString())
            .put("gender", gender.toString())
            .put("vipFlag", vipFlag.toString())
            .put("headframeUrl", headframeUrl ?: "")
            .put("nobleLevel", nobleLevel)
            .put("superFateTag", superFateTag)
            .put("intimacy", intimacy)
            .put("guardMedal", guardMedal.toString())
            .put("micStatus", micStatus.toString())
            .put("cpLevel", cpLevel.toString())
            .put("onlineStatus", onlineStatus)
            .put("userType", userType)
            .put("chatFlagText", chatFlagText)
        info.extra = extra.toString()
        return info
    }

    // 连接状态回调监听处理
    private fun onConnectionStatusChanged(status: ConnectionStatus?) {
        Log.d(this.javaClass.simpleName, "onConnectionStatusChanged:$status")
        if (ApiHostRouter.getIsDebug()) {
            Util.showToast("IM连接状态发生改变:$status")
        }
        when (status) {
            ConnectionStatus.CONNECTED -> {
                RongIM.getInstance().enableNewComingMessageIcon(true)
                RongIM.getInstance().enableUnreadMessageIcon(true)
                AppSettings.getInstance().getChatRoomId()?.also { if (it.isNotEmpty()) joinChatRoom(it) }
                RongIM.getInstance().getTotalUnreadCount(UnreadCountCallback())
            }

            ConnectionStatus.TOKEN_INCORRECT -> {
                connectToken = ""
                connectionHandler.sendEmptyMessage(200)
            }

            ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {
                Requester.post("notice/member/reportActive", this)
                    .addParam("busType", HeartbeatManager.currentMode.value)
                    .addParam("anchorId", "")
                    .start(RespHeartbeatInfo::class.java, ReportActiveCallback)
            }

            else -> {}
        }
        connectionStatus = status
        connectionStatusListeners.toList().forEach { it(connectionStatus!!) }
    }

    private fun setConversationListeners() {
        RongIM.setConversationListBehaviorListener(ConversationClickHandler())
        RongIM.setConversationClickListener(MessageClickHandler())
    }

    private fun registerInterceptors() {
        val interceptors = listOf(
            FakeMessageInterceptor.getInstance(),
            DeleteLocalTempMessageInterceptor.instance,
            JallaLixFlagHandler.getInstance(),
            ReadStatusHandler.getInstance(),
            FamilyRoleHandler.getInstance(),
            GoldAnimationMessageInterceptor.getInstance(),
            SuperFateHandler.getInstance(),
            UserCardMessageHandler.getInstance()
        )
        interceptors.forEach { addInterceptor(it) }
    }

    private fun registerMessageTypes() {
        RongIM.registerMessageType(PrivateGiftMessage::class.java)
        RongIM.registerMessageTemplate(PrivateGiftMsgItemProvider())

        RongIM.registerMessageType(NormalNotificationMessage::class.java)
        RongIM.registerMessageTemplate(NormalNotificationMessageItemProvider())

        RongIM.registerMessageType(VvCallMessage::class.java) //音视频类型自定义
        RongIM.registerMessageTemplate(VvCallMessageItemProvider())

        RongIM.registerMessageType(CustomImageMessage::class.java)// 图片消息
        RongIM.registerMessageTemplate(CustomImageMessageProvider())
        RongIM.registerMessageTemplate(CustomTxtMessageItemProvider())

        RongIM.registerMessageType(CustomVideoMessage::class.java)// 视频消息
        RongIM.registerMessageTemplate(CustomVideoMessageProvider())
        RongIM.registerMessageTemplate(CustomVoiceMessageProvider())

        RongIM.registerMessageType(TranslucentMsg::class.java)
        RongIM.registerMessageType(TransparentMsg::class.java) // 透明提示消息

        RongIM.registerMessageType(UserInfoCardMessage::class.java) //个人名片
        RongIM.registerMessageTemplate(UserInfoCardItemProvider())

        RongIM.registerMessageType(CouponsTipsMessage::class.java) //优惠券样式提示消息
        RongIM.registerMessageTemplate(CouponsTipsMessageProvider())

        RongIM.registerMessageType(JallaLixMessage2::class.java)

        // 注册通用文本消息类型
        RongIM.registerMessageType(CommonTextMessage::class.java)
        RongIM.registerMessageTemplate(CommonTextMessageProvider())

        // 左对齐的提示消息
        RongIM.registerMessageType(LeftTipsMessage::class.java)
        RongIM.registerMessageTemplate(LeftTipsMessageProvider())

        // 群红包消息
        RongIM.registerMessageType(GroupRedEnvelopeMessage::class.java)
        RongIM.registerMessageTemplate(GroupRedEnvelopeProvider())

        RongIM.registerMessageType(SHTipMessage::class.java)
        RongIM.registerMessageTemplate(SHTipMessageItemProvider())
        //超级缘分消息
        RongIM.registerMessageType(SuperFateMessage::class.java)
        RongIM.registerMessageTemplate(SuperFateMessageProvider())
        //礼物提醒消息
        RongIM.registerMessageType(RemindGiftMessage::class.java)
        RongIM.registerMessageTemplate(RemindGiftMessageItemProvider())
        //1V1提醒消息
        RongIM.registerMessageType(Remind1v1Message::class.java)
        RongIM.registerMessageTemplate(Remind1v1MessageItemProvider())
        RongIM.registerMessageType(FateBellMessage::class.java)
        RongIM.registerMessageTemplate(FateBellMessageProvider())
        //充值提示消息
        RongIM.registerMessageType(ChargeTipsMessage::class.java)
        RongIM.registerMessageTemplate(ChargeTipsMessageProvider())
        //TP房间邀请消息
        RongIM.registerMessageType(TpRoomInviteMessage::class.java)
        RongIM.registerMessageTemplate(TpRoomInviteMsgItemProvider())
        //CP心动标签消息
        RongIM.registerMessageType(CpTagMessage::class.java)
        RongIM.registerMessageTemplate(CpTagMessageProvider())
        //动态消息
        RongIM.registerMessageType(DynamicTipsMessage::class.java)
        RongIM.registerMessageTemplate(DynamicTipsMessageProvider())

        // AI智能联想消息
        RongIM.registerMessageType(AiAssociateRecommendMessage::class.java)
        RongIM.registerMessageTemplate(AiAssociateRecommendMessageProvider())

        // AI场景消息
        RongIM.registerMessageType(AiSceneMessage::class.java)
        RongIM.registerMessageTemplate(AiSceneMessageProvider())

        // AI插入文本消息
        RongIM.registerMessageType(AiInsertTextMessage::class.java)
        RongIM.registerMessageTemplate(AiInsertTextMessageProvider())

        RongIM.getInstance().registerConversationTemplate(HomeConversationItemProvider())
    }

    /**
     *刪除會話
     * 删除远端的会话消息
     * 删除本地的会话
     **/
    private fun deleteConversation(targetId: String, conversationType: ConversationType, context: Context) {
        val mConcurrentLoading = LoadingDialog.Builder(context).setCancelable(false).build()
        mConcurrentLoading.show()

        fetchConversationPage(conversationType, targetId, DismissLoadingCallback(mConcurrentLoading))
        RongIM.getInstance().removeConversation(
            conversationType, targetId,
            null
        )
    }

    /**
     *拉取會話的消息历史并删除
     **/
    fun fetchConversationPage(conversationType: ConversationType, targetId: String, callback: (() -> Unit)) {
        val now: Long = System.currentTimeMillis()
        val targetTime: Long = now / 86400000 * 86400000 - TimeZone.getDefault().rawOffset
        fetchPage(conversationType, targetId, 100, callback, targetTime)
    }

    /**
     * 拉取记录->删除拉取的记录->再次递归调用
     */
    internal fun fetchPage(conversationType: ConversationType, targetId: String, recursionCountdown: Int, resp: (() -> Unit), latestTimeInMillis: Long) {
        RongIMClient.getInstance().getHistoryMessages(
            conversationType,
            targetId, -1, recursionCountdown, object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(list: List<Message>?) {
                    if (list.isNullOrEmpty()) clearHistoryMessages(conversationType, targetId, resp)
                    else RongIMClient.getInstance().deleteRemoteMessages(
                        conversationType, targetId, list.toTypedArray(),
                        ClearMessagesCallback2(list, recursionCountdown, latestTimeInMillis, conversationType, targetId, resp)
                    )
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                    clearHistoryMessages(conversationType, targetId, resp)
                }
            }
        )
    }

    // 清空会话历史消息，失败时删除本地消息
    internal fun clearHistoryMessages(conversationType: ConversationType, targetId: String, callback: () -> Unit) {
        RongIMClient.getInstance().cleanHistoryMessages(conversationType, targetId, 0L, true, object : RongIMClient.OperationCallback() {
            override fun onError(code: RongIMClient.ErrorCode?) {
                RongIM.getInstance().deleteMessages(conversationType, targetId, null)
                callback()
            }

            override fun onSuccess() {
                RongContext.getInstance().eventBus.post(Event.MessagesClearEvent(conversationType, targetId))
                callback()
                stringListeners.forEach { it(targetId) }
            }
        })
    }

    fun deleteMessage(message: Message, callback: ((Boolean) -> Unit)? = null) {
        if (message.messageDirection == Message.MessageDirection.SEND
            && message.sentStatus != Message.SentStatus.SENT
        ) {
            RongIM.getInstance().deleteMessages(intArrayOf(message.messageId), DeleteLocalMessageCallback(callback, message))
        } else {
            RongIM.getInstance().deleteRemoteMessages(
                message.conversationType, message.targetId,
                arrayOf(message), DeleteRemoteMessageCallback(callback, message)
            )
        }
    }

    fun deleteLocalMessage(message: Message) {
        RongIMClient.getInstance().deleteMessages(intArrayOf(message.messageId), LocalMessageDeletedCallback(message))
    }

    internal fun shouldSilence(message: Message): Boolean {
        if (CallAlert.isMuted()) {
            return true
        }
        if (Util.getSelfUserInfo().gender == 1 && GoldAnimationMessageInterceptor.getInstance().matches(message)) {
            return true
        }
        if (MessageUtil.isSilentlyMessage(message)) {
            return true
        }
        return false
    }

    fun connect() {
        if (!loggedIn) {
            Log.d(this.javaClass.simpleName, "用户没有登录，请勿连接....")
            return
        } else if (connectionStatus == ConnectionStatus.CONNECTING || connectionStatus == ConnectionStatus.CONNECTED) {
            Log.d(this.javaClass.simpleName, "正在连接中，请勿重复连接....")
            return
        }
        getConnectToken { token ->
            if (token != null) {
                connectToken = token
                RongIM.connect(token, null)
            }
        }
    }

    private fun getConnectToken(callback: (String?) -> Unit) {
        if (connectToken.isNotEmpty()) {
            callback(connectToken)
            return
        }
        empty().getRongToken(RongTokenCallback(callback))
    }

    // 定时检查登录用户与连接状态
    private fun checkConnectionStatus(it: android.os.Message): Boolean {
        it.target.removeMessages(200) //清空消息队列，立即执行一次检查
        Log.d(this.javaClass.simpleName, "checkConnectionStatus: $connectionStatus")
        if (loggedIn) {
            if (Util.getSelfUserInfo().id != 0 && loggedUserId != Util.getSelfUserInfo().id.toString()) {
                onUserLoggedOut()
                onUserLoggedIn()
            } else {
                if (UserSession.getToken() != "" && userSessionKey != UserSession.getToken()) {
                    onUserLoggedOut()
                    onUserLoggedIn()
                } else if (connectionStatus != ConnectionStatus.CONNECTED
                    && connectionStatus != ConnectionStatus.CONNECTING
                    && App.getInstance().getAppIsBackground().value != true
                ) {
                    connect()
                }
            }
        }
        pendingCallback?.invoke()
        pendingCallback = null
        it.target.sendEmptyMessageDelayed(200, 5000) //再检查下一次
        return true
    }

    private val connectionHandler = Handler(Looper.getMainLooper()) { checkConnectionStatus(it) }

    fun onUserLoggedIn() {
        initRongIM() // 初始化融云
        if (loggedIn) return
        loggedIn = true
        loggedUserId = Util.getSelfUserInfo().id.toString()
        userSessionKey = UserSession.getToken()
        LabelManager.registerBehaviorListener()
        LabelManager.initLabels()
        RongIM.getInstance().addUnReadMessageCountChangedObserver(
            unreadCountCallback,
            ConversationType.PRIVATE, ConversationType.GROUP
        ) // 监听未读消息
        RongIM.getInstance().setMessageInterceptor { message: Message ->
            Util.logDebug("RongIMManager2 ==$message")
            for (interceptor in interceptors) {
                if (interceptor.handle(message)) {
                    deleteMessage(message)
                    return@setMessageInterceptor true
                }
            }
            false
        }
        connectionHandler.sendEmptyMessage(200) //触发第一次检查

        if (AppSettings.getInstance().getClientType() == 1) {
            CallKitManager.setAppUserId(loggedUserId)
            RCCallManager.registerMessageListener()
            CallKitManager.setPullCallConfig(ClearSessionAction)
        }
    }

    fun onUserLoggedOut() {
        if (AppSettings.getInstance().getClientType() == 1) {
            CallKitManager.clearAppUserId()
        }
        connectionHandler.removeMessages(200) //清空消息队列
        loggedIn = false
        loggedUserId = ""
        userSessionKey = ""
        connectToken = ""
        unreadTotal = 0
        connectionStatus = null
        LabelManager.reset()
        leaveAllChatRooms()
        RCCallManager.unRegisterMessageListener()
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadCountCallback)
        RongIM.getInstance().logout() // 关闭融云SDK
    }

    /**
     * 离开所有聊天室
     */
    private fun leaveAllChatRooms() {
        val roomIds = synchronized(this) { joinedRoomTasks.keys.toList() }
        roomIds.forEach { exitChatRoom(it) }
        synchronized(this) {
            joinedRoomTasks.clear()
        }
    }

    internal fun showConversationMenu(context: Context, conversationType: ConversationType, targetId: String, isTop: Boolean) {
        BottomMenuDialog.Builder(context).addItem(if (!isTop) "置顶消息" else "取消置顶") { _, _ ->
            if (!isTop) {
                ChatDatabase.getInstance().insertChatTip(targetId)
            } else {
                ChatDatabase.getInstance().deleteChatTip(targetId)
            }
            RongIM.getInstance().setConversationToTop(conversationType, targetId, !isTop, null)
        }.addItem("删除该聊天") { _, _ ->
            MessageDialog2.MessageDialogBuilder(context).setTitle("注意").setMessage("删除后将清空该聊天的消息记录")
                .setNegativeButton(context.getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(context.getString(R.string.delete)) { _, _ ->
                    this.deleteConversation(targetId, conversationType, context)
                }.createDialog().show()
        }.addItem("取消") { _, _ -> }.build().show()
    }

    //消息长按菜单
    internal fun showCopyMenu(context: Context, message: Message) {
        when (message.content) {
            is TextMessage -> BottomMenuDialog.Builder(context).addItem("复制消息") { _, _ ->
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("unico", (message.content as TextMessage).content))
            }.build().show()
        }
    }

    /**
     * Message Listeners
     */
    fun addMessageListener(listener: (Message) -> Unit) {
        messageListeners.add(listener)
    }

    fun removeMessageListener(listener: (Message) -> Unit) {
        messageListeners.remove(listener)
    }

    fun addStringListener(listener: (String) -> Unit) {
        stringListeners.add(listener)
    }

    fun removeStringListener(listener: (String) -> Unit) {
        stringListeners.remove(listener)
    }

    fun addUnreadListener(listener: (Int) -> Unit) {
        listener(unreadTotal)
        unreadListeners.add(listener)
    }

    fun removeUnreadListener(listener: (Int) -> Unit) {
        unreadListeners.remove(listener)
    }

    fun addMessageListenerWithTypes(listener: (Message) -> Unit, vararg conversationTypes: ConversationType) {
        synchronized(this) {
            messageTypeFilters[listener] = conversationTypes
        }
    }

    fun removeMessageListenerTypes(listener: (Message) -> Unit) {
        synchronized(this) {
            messageTypeFilters.remove(listener)
        }
    }

    fun addConnectionStatusListener(listener: (ConnectionStatus) -> Unit) {
        connectionStatus?.let { listener(it) }
        connectionStatusListeners.add(listener)
    }

    fun removeConnectionStatusListener(listener: (ConnectionStatus) -> Unit) {
        connectionStatusListeners.remove(listener)
    }

    private fun addInterceptor(interceptor: MessageHandler) {
        removeInterceptor(interceptor)
        interceptors.add(interceptor)
        interceptor.setMessageList(uiMessages)
    }

    private fun removeInterceptor(interceptor: MessageHandler) {
        interceptors.remove(interceptor)
    }

    fun updateUiMessages(messages: ArrayList<UIMessage>?) {
        uiMessages = messages
        interceptors.forEach { it.setMessageList(messages) }
    }

    fun getLastUIMessage(): UIMessage? {
        return uiMessages?.lastOrNull()
    }

    fun joinChatRoom(roomId: String) {
        synchronized(this) {
            if (joinedRoomTasks.containsKey(roomId)) return
            joinedRoomTasks[roomId] = null
        }
        Log.d(this.javaClass.simpleName, "joinChatRoom: $roomId")
        joinChatRoomWithRetry(roomId, 5)
    }

    private fun joinChatRoomWithRetry(roomId: String, retryCount: Int) {
        RongIM.getInstance().joinChatRoom(roomId, -1, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                Log.d(RongIMManager::class.java.simpleName, "joinChatRoom onSuccess: $roomId")
            }

            override fun onError(code: RongIMClient.ErrorCode?) {
                if (retryCount > 0) {
                    synchronized(RongIMManager) {
                        if (!joinedRoomTasks.containsKey(roomId)) return
                        connectionHandler.postDelayed({
                            synchronized(RongIMManager) {
                                if (joinedRoomTasks.containsKey(roomId)) {
                                    joinedRoomTasks[roomId] = null
                                    joinChatRoomWithRetry(roomId, retryCount - 1)
                                }
                            }
                        }, 1000L)
                    }
                } else {
                    synchronized(RongIMManager) {
                        joinedRoomTasks.remove(roomId)
                    }
                    Log.d(RongIMManager::class.java.simpleName, "joinChatRoom error, roomId: $roomId, errorCode: ${code?.value}, errorMsg: ${code?.message}")
                }
            }
        })
    }

    fun exitChatRoom(roomId: String) {
        synchronized(this) {
            if (!joinedRoomTasks.containsKey(roomId)) return
            joinedRoomTasks.remove(roomId)?.let { connectionHandler.removeCallbacks(it) }
        }
        Log.d(this.javaClass.simpleName, "exitChatRoom: $roomId")
        RongIM.getInstance().quitChatRoom(roomId, ExitChatRoomCallback(roomId))
    }

    /** The app key given to RongIM.init: read from the manifest meta-data RONG_CLOUD_APP_KEY. */
    private object RongIMKey {
        val IM_KEY: String
            get() = runCatching {
                val context = Util.appContext
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    .metaData?.getString("RONG_CLOUD_APP_KEY")
            }.getOrNull() ?: ""
    }

    /** Deletes every conversation of the logged-in user together with its messages. */
    private object ClearMessagesCallback : () -> Unit {
        override fun invoke() {
            RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
                override fun onSuccess(list: List<Conversation>?) {
                    list?.forEach { RongIM.getInstance().removeConversation(it.conversationType, it.targetId, null) }
                }

                override fun onError(e: RongIMClient.ErrorCode?) {}
            })
        }
    }

    /** Marks every conversation read. */
    private object ClearAllUnreadTask : () -> Unit {
        override fun invoke() {
            RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
                override fun onSuccess(list: List<Conversation>?) {
                    list?.filter { it.unreadMessageCount > 0 }?.forEach { clearUnread(it.conversationType, it.targetId) }
                }

                override fun onError(e: RongIMClient.ErrorCode?) {}
            })
        }
    }

    private object SyncUnreadCountTask : () -> Unit {
        override fun invoke() {
            RongIM.getInstance().getTotalUnreadCount(UnreadCountCallback())
        }
    }

    /** Loads one page of private conversations and warms the user-info cache for their targets. */
    private class LoadConversationsTask(private val timestamp: Long, private val count: Int) : () -> Unit {
        override fun invoke() {
            RongIMClient.getInstance().getConversationListByPage(object : RongIMClient.ResultCallback<List<Conversation>>() {
                override fun onSuccess(list: List<Conversation>?) {
                    list?.forEach { RongUserInfoManager.getInstance().getUserInfo(it.targetId) }
                }

                override fun onError(e: RongIMClient.ErrorCode?) {}
            }, timestamp, count, ConversationType.PRIVATE)
        }
    }

    private class ClearTargetUnread(private val ct: ConversationType, private val targetId: String) : () -> Unit {
        override fun invoke() {
            RongIMClient.getInstance().clearMessagesUnreadStatus(ct, targetId, null)
        }
    }

    private object UserInfoRefresher : (QuickMemberDetailBean?) -> Unit {
        override fun invoke(detail: QuickMemberDetailBean?) {
            detail?.let { refreshUserInfo(it) }
        }
    }

    private object GroupUserInfoRefresher : (GroupUserInfo?) -> Unit {
        override fun invoke(info: GroupUserInfo?) {
            info?.let { RongIM.getInstance().refreshGroupUserInfoCache(it) }
        }
    }

    private class SubmitTextCallback(private val type: Int, private val subType: Int, private val content: String) : RequestHolder<Any>() {
        override fun onFailure(e: Throwable) {
            Log.d(RongIMManager::class.java.simpleName, "submitText failed type=$type subType=$subType: ${e.message}")
        }
    }

    private class RongTokenCallback(private val callback: (String?) -> Unit) : RequestHolder<String>() {
        override fun onSuccess(t: String) {
            callback(t)
        }

        override fun onFailure(e: Throwable) {
            callback(null)
        }
    }

    private class GroupInfoResponseHandler(private val resp: (Group?) -> Unit) : (Response<QuickGroupInfoResp>) -> Unit {
        override fun invoke(response: Response<QuickGroupInfoResp>) {
            resp(response.toGroup())
        }
    }

    private class GroupUserInfoResponseHandler(
        private val resp: (GroupUserInfo?) -> Unit,
        private val groupId: String,
        private val userId: String
    ) : (Response<QuickGroupUserInfoResp>) -> Unit {
        override fun invoke(response: Response<QuickGroupUserInfoResp>) {
            resp(response.toGroupUserInfo(groupId, userId))
        }
    }

    private class QuickMemberDetailHandler(private val resp: (QuickMemberDetailBean?) -> Unit) : (Response<BaseResponseBean<Any>>) -> Unit {
        override fun invoke(response: Response<BaseResponseBean<Any>>) {
            val parsed = response.parseBaseData(QuickMemberDetailBean::class.java)
            resp(if (parsed.requestErrorCode == ErrorCode.NO_ERROR && parsed.parsedData.code == 0) parsed.parsedData.data else null)
        }
    }

    /** Hands each received message to the listeners; true (the app shows no notification) when it should stay silent. */
    private class MessageReceiveListener : RongIMClient.OnReceiveMessageListener {
        override fun onReceived(message: Message, left: Int): Boolean {
            Util.runOnMainThread {
                // Live-room and broadcast events arrive as command messages whose data is {"method": type, "data": {...}}.
                (message.content as? CommandMessage)?.let { JSONObject(it.data) }
                    ?.let { EventBusRegistry.post(it.optString("method"), it.optJSONObject("data")?.toString() ?: "{}") }
                messageListeners.toList().forEach { it(message) }
                synchronized(RongIMManager) { messageTypeFilters.entries.toList() }
                    .forEach { (listener, types) -> if (message.conversationType in types) listener(message) }
            }
            return shouldSilence(message)
        }
    }

    private class UnreadCountCallback : RongIMClient.ResultCallback<Int>() {
        override fun onSuccess(count: Int?) {
            unreadCountCallback(count ?: 0)
        }

        override fun onError(e: RongIMClient.ErrorCode?) {}
    }

    private object ReportActiveCallback : (Response<RespHeartbeatInfo>) -> Unit {
        override fun invoke(response: Response<RespHeartbeatInfo>) {
            Log.d(RongIMManager::class.java.simpleName, "reportActive: ${response.requestErrorCode}")
        }
    }

    /** A long press on a conversation opens its menu (pin, delete). */
    private class ConversationClickHandler : RongIM.ConversationListBehaviorListener {
        override fun onConversationPortraitClick(context: Context, type: ConversationType, targetId: String): Boolean = false

        override fun onConversationPortraitLongClick(context: Context, type: ConversationType, targetId: String): Boolean = false

        override fun onConversationLongClick(context: Context, view: View, conversation: UIConversation): Boolean {
            showConversationMenu(context, conversation.conversationType, conversation.conversationTargetId, conversation.isTop)
            return true
        }

        override fun onConversationClick(context: Context, view: View, conversation: UIConversation): Boolean = false
    }

    /** A long press on a text message offers to copy it. */
    private class MessageClickHandler : RongIM.ConversationClickListener {
        override fun onUserPortraitClick(context: Context, type: ConversationType, user: UserInfo?, targetId: String): Boolean = false

        override fun onUserPortraitLongClick(context: Context, type: ConversationType, user: UserInfo?, targetId: String): Boolean = false

        override fun onMessageClick(context: Context, view: View, message: Message): Boolean = false

        override fun onMessageLinkClick(context: Context, link: String, message: Message): Boolean = false

        override fun onMessageLongClick(context: Context, view: View, message: Message): Boolean {
            showCopyMenu(context, message)
            return message.content is TextMessage
        }
    }

    private class DismissLoadingCallback(private val dialog: Dialog) : () -> Unit {
        override fun invoke() {
            dialog.dismiss()
        }
    }

    /** After a page of history is deleted, fetches the next one until none is left. */
    private class ClearMessagesCallback2(
        private val list: List<Message>,
        private val recursionCountdown: Int,
        private val latestTimeInMillis: Long,
        private val conversationType: ConversationType,
        private val targetId: String,
        private val resp: () -> Unit
    ) : RongIMClient.OperationCallback() {
        override fun onSuccess() {
            if (list.size < recursionCountdown) clearHistoryMessages(conversationType, targetId, resp)
            else fetchPage(conversationType, targetId, recursionCountdown, resp, latestTimeInMillis)
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            clearHistoryMessages(conversationType, targetId, resp)
        }
    }

    private class DeleteLocalMessageCallback(private val callback: ((Boolean) -> Unit)?, private val message: Message) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(result: Boolean?) {
            callback?.invoke(result == true)
        }

        override fun onError(e: RongIMClient.ErrorCode?) {
            Log.d(RongIMManager::class.java.simpleName, "delete local message ${message.messageId} failed: $e")
            callback?.invoke(false)
        }
    }

    /** A failed remote delete falls back to deleting the local copy. */
    private class DeleteRemoteMessageCallback(private val callback: ((Boolean) -> Unit)?, private val message: Message) : RongIMClient.OperationCallback() {
        override fun onSuccess() {
            callback?.invoke(true)
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            RongIM.getInstance().deleteMessages(intArrayOf(message.messageId), DeleteLocalMessageCallback(callback, message))
        }
    }

    private class LocalMessageDeletedCallback(private val message: Message) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(result: Boolean?) {
            Log.d(RongIMManager::class.java.simpleName, "local message ${message.messageId} deleted: $result")
        }

        override fun onError(e: RongIMClient.ErrorCode?) {
            Log.d(RongIMManager::class.java.simpleName, "local message ${message.messageId} not deleted: $e")
        }
    }

    private class ExitChatRoomCallback(private val roomId: String) : RongIMClient.OperationCallback() {
        override fun onSuccess() {
            Log.d(RongIMManager::class.java.simpleName, "exitChatRoom onSuccess: $roomId")
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            Log.d(RongIMManager::class.java.simpleName, "exitChatRoom error: $roomId, ${errorCode?.value}")
        }
    }

    /** Forgets the connect token, so the next connect asks the server for a new one. */
    private object ClearSessionAction : () -> Unit {
        override fun invoke() {
            connectToken = ""
        }
    }

    /** The view shown by an empty conversation list. */
    private object EmptyViewFactory : (Context) -> View {
        override fun invoke(context: Context): View =
            LayoutInflater.from(context).inflate(R.layout.rong_conversation_list_default_empty_view, null)
    }

    fun getFirstUiMessage(): UIMessage? {
        return uiMessages?.firstOrNull()
    }

    /** A failed message that was sent again is replaced by the new one, so the failed copy is removed. */
    fun notifyMessageChanged(message: Message) {
        deleteLocalMessage(message)
    }
}
