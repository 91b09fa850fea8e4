/*
 * Sends private-chat text, image, video and voice messages, and inserts local-only notices and AI
 * reply messages into the RongIM message store. Most send paths first require the self user to
 * have a phone number. They then insert an outgoing message locally with SENDING status, call the
 * server, and write SENT or FAILED back through setMessageSentStatus, which also pushes the
 * updated message and its progress to the UI. Every server reply is handled the same way: codes
 * 20006 and 20007 put the server's message into PrivateChatFreeTipLayout, 0 clears it, and
 * showJallaLixTip may open a dialog. State shared across calls is the pendingMessages map, used by
 * sendAutoReply, and the sendCount counter.
 */
package app.chat3

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Size
import androidx.fragment.app.FragmentActivity
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import com.selrolix.requester.Response
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.empty
import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.chat2.AutoReplyManager
import app.core.ActivityStack
import app.core.DefaultErrorPolicy
import app.core.methodForRequester
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.FamilyManager
import app.media.UploadManager
import app.message.MessageDialogs
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.main.letter.privatechat.PrivateChatFreeTipLayout
import zyx.unico.sdk.main.letter.template.AiInsertTextMessage
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.letter.template.MessageUtil
import zyx.unico.sdk.main.letter.template.NormalNotificationMessage
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.tools.Util

/**
 * 私信消息发送：文字、图片、视频、语音，以及本地提示消息和 AI 回复消息的插入。
 */
object PrivateChatSender {

    /**
     * Returns the object itself, so callers that go through instance and callers that use the
     * object directly share the same pendingMessages and sendCount.
     */
    val instance get() = this

    /**
     * 按 memberId 记录最近一次本地插入的 AI 回复消息。
     */
    val pendingMessages = HashMap<Int, Message>()
    /**
     * Counts successful text sends made through sendPrivateText and sendQuickText. It is read only
     * by incrementSendCountOf and never reset here.
     */
    private var sendCount = 0

    /**
     * 私信受限提示框中"聊天他"按钮的点击处理：
     *  - 满足快捷搭讪条件时直接发起搭讪
     *  - 否则弹出 [JallalixDialog]
     * 成功后通过 [LocalBroadcastManager] 广播 actionJallalixHomeRefresh。
     */
    @SensorsDataInstrumented
    @JvmStatic
    fun onJallaLixConfirmed(targetUserId: Int, host: FragmentActivity, dialog: DialogInterface, which: Int) {
        // Records the dialog click with the analytics helper before any chat-up work starts.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        val selfUser = Util.getSelfUserInfo()
        val jallaLixManager = JallaLixManager
        // Either path broadcasts actionJallalixHomeRefresh only when the chat-up succeeds. A failure
        // sends nothing.
        if (jallaLixManager.isQuickJallaLixEnabled(selfUser)) {
            // The quick path uses the self user's quickJallaLixInfo, so no dialog is shown and the
            // result arrives only through this callback.
            jallaLixManager.sendAnchorJallaLix(selfUser.quickJallaLixInfo, 1, targetUserId) { success ->
                if (success) {
                    // The broadcast is local to the app process, and the memberId extra tells
                    // receivers which user's entry to refresh.
                    val intent = Intent("actionJallalixHomeRefresh")
                    intent.putExtra("memberId", targetUserId)
                    LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(intent)
                }
            }
        } else {
            // The dialog is owned by the host activity, so it needs an activity that is still
            // alive when the button is tapped.
            val jallalixDialog = JallalixDialog(host, 1)
            jallalixDialog.showWithMemberId(targetUserId) { success ->
                if (success) {
                    val intent = Intent("actionJallalixHomeRefresh")
                    intent.putExtra("memberId", targetUserId)
                    LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(intent)
                }
            }
        }
        // Second tracking call for the same click. It runs right after the chat-up was started,
        // not after its callback returns.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    /** 通过私信接口发送文字，结果经 [onResult] 回传（错误码 20007 也视为成功）。 */
    @JvmStatic
    private fun sendPrivateText(
        conversationType: Conversation.ConversationType,
        type: Int,
        localSentFlag: String?,
        sendResult: Int,
        memberId: Int,
        targetId: Int,
        content: String?,
        position: Int,
        onResult: (Boolean) -> Unit = EmptyBooleanCallback
    ) {
        // Chat-up reply analytics is sent only for PRIVATE conversations, and it is sent before
        // the request, whatever the request's outcome.
        if (conversationType == Conversation.ConversationType.PRIVATE) reportJallaLixReply()
        // One holder carries three hooks: invoke gets the parsed body for tip handling, onSuccess
        // does bookkeeping, and onFailure maps errors to onResult.
        val requestHolder: RequestHolder<Any> = object : RequestHolder<Any>() {
            override fun invoke(baseResponseBean: BaseResponseBean<Any>) {
                // Codes 20006 and 20007 show the server text in the free-chat tip and 0 clears it.
                // Any other code leaves the tip unchanged and only goes on to showJallaLixTip.
                if (baseResponseBean.getCode() == 20006 || baseResponseBean.getCode() == 20007)
                    PrivateChatFreeTipLayout.updateTip(baseResponseBean.getMessage())
                else if (baseResponseBean.getCode() == 0)
                    PrivateChatFreeTipLayout.updateTip(null)
                showJallaLixTip(baseResponseBean.getCode(), memberId)
            }

            override fun onSuccess(result: Any) {
                // The auto reply starts only when targetId matches the value isCustomerService
                // compares against.
                if (PrivateChatSender.isCustomerService(targetId)) AutoReplyManager.startAutoReply()
                // Every successful text send counts toward the one-time reminder that fires on the
                // third send.
                incrementSendCountOf()
                AppLogAnalytics.trackEvent("chat", HashMap<String, String>().apply { this.put("type", "text") }
                )
                // Callers use true to mark their inserted local message SENT.
                onResult.invoke(true)
            }

            override fun onFailure(throwable: Throwable) {
                // The default failure handling runs first, then the result is mapped for the
                // caller.
                super.onFailure(throwable)
                // A ServerException with code 20007 is reported as success, so the local message
                // ends up SENT, not FAILED. Every other failure reports false.
                if (throwable is ServerException && throwable.code == 20007)
                    onResult.invoke(true)
                else
                    onResult.invoke(false)
            }
        }
        // Callers pass the local message id as position, or 0 when no local message was inserted.
        // The empty string is the local path, which text messages do not have.
        empty().sendChatContent(type, targetId, content, "", 0, position, 0, localSentFlag, sendResult, 0, requestHolder)
    }

    /** 通过 sendQuickChat 接口发送文字，结果经 [onResult] 回传（错误码 20007 也视为成功）。 */
    @JvmStatic
    private fun sendQuickText(
        quickFlag: Int,
        memberId: Int,
        targetId: Int,
        content: String?,
        localMsgId: Int,
        onResult: (Boolean) -> Unit = NoOpBooleanCallback
    ) {
        // localMsgId links the server record to the inserted local message. sendText passes 0 when
        // it inserted none.
        empty().sendQuickChat(targetId, content, quickFlag, localMsgId,
            object : RequestHolder<Any?>() {
                // Same tip handling as sendPrivateText: 20006 and 20007 set the tip text, 0 clears
                // it, and other codes leave it.
                override fun invoke(baseResponseBean: BaseResponseBean<Any?>) {
                    if (baseResponseBean.getCode() == 20006 || baseResponseBean.getCode() == 20007) PrivateChatFreeTipLayout.updateTip(
                        baseResponseBean.getMessage()
                    )
                    else if (baseResponseBean.getCode() == 0) PrivateChatFreeTipLayout.updateTip(null)
                    showJallaLixTip(baseResponseBean.getCode(), memberId)
                }

                override fun onSuccess(result: Any?) {
                    // Quick text sends count toward the same third-send reminder.
                    incrementSendCountOf()
                    AppLogAnalytics.trackEvent("chat", HashMap<String, String>().apply { this.put("type", "text") }
                    )
                    onResult.invoke(true)
                }

                override fun onFailure(throwable: Throwable) {
                     // The default failure handling runs before the result is mapped.
                     super.onFailure(throwable)
                    // As in sendPrivateText, a ServerException with code 20007 counts as success.
                    if (throwable is ServerException && throwable.code == 20007) onResult.invoke(true)
                    else onResult.invoke(false)
                }
            })
    }

    /**
     * 批量发送图片：
     *  - 若当前账号未绑手机，跳转到手机绑定页
     *  - 逐张插入本地 [CustomImageMessage] → 上传取回 URL → 调用私信接口
     *    （chatType 为 3 时走 cp/privateChat，否则走 privateChat/privateDeduction）→ 根据结果更新发送状态
     */
    fun sendImages(chatType: Int, memberId: Int, images: List<ImageSelection>) {
        // Without a phone number the user is sent to the bind-phone page and no image in the batch
        // is sent.
        val phone = Util.getSelfUserInfo().phone
        if (phone == null || phone.isEmpty()) {
            AccountBindPhoneActivity.start(ActivityStack.getInstance().getTopActivity(), true)
            return
        }
        for (selection in images) {
            val path = selection.path
            // If the size cannot be read, only this image is skipped with a toast, and the loop
            // goes on with the next selection.
            val imageSize: Size = try {
                Util.getImageSize(path)
            } catch (error: Throwable) {
                Util.showToast("图片处理失败[141]~")
                continue
            }
            // The prefix test ignores case, so both "http" and "HTTPS" paths count as
            // already-uploaded remote images.
            val isRemotePath = path.startsWith("http", ignoreCase = true)
            val currentTimeMillis = System.currentTimeMillis().toInt()
            // Exactly one of the first two fields is filled: the remote URL for remote paths, or
            // the local path otherwise. Progress starts at 0.
            val messageContent = CustomImageMessage(
                if (isRemotePath) path else "", if (isRemotePath) "" else path, // 远端 URL 或本地路径，二者取其一
                imageSize.getWidth(), imageSize.getHeight(), currentTimeMillis, 0,
                selection.type, selection.id
            )
            // A local copy of the remote flag, captured by the nested callbacks below.
            val isRemote = isRemotePath
            // Each image gets its own local message and request chain. A failed insert (null)
            // quietly drops that image.
            insertOutgoing(Conversation.ConversationType.PRIVATE, memberId, Message.SentStatus.SENDING, messageContent) { insertedMessage ->
                    if (insertedMessage == null) return@insertOutgoing
                    // uploadImageFor skips the upload for remote paths and otherwise compresses
                    // and uploads, reporting progress on the inserted message.
                    uploadImageFor(path, imageSize, insertedMessage) { fileUrl: String?, finalSize: Size? ->
                        if (fileUrl == null || finalSize == null) {
                            // Upload failure: progress goes back to 0, the message is marked
                            // FAILED and the change is published. No server request is made.
                            val failedContent = insertedMessage.getContent() as CustomImageMessage
                            failedContent.progress = 0
                            insertedMessage.setSentStatus(Message.SentStatus.FAILED)
                            RongIM.getInstance().setMessageSentStatus(insertedMessage, null)
                            return@uploadImageFor
                        }
                        // Chat-up reply analytics is sent only after the file URL is known.
                        reportJallaLixReply()
                        // Local uploads append the final size. For example, URL u with a
                        // compressed size of 800x600 gives "u#800#600". Remote paths are sent
                        // unchanged.
                        val finalContent = if (isRemote) fileUrl else fileUrl + "#" + finalSize.getWidth() + "#" + finalSize.getHeight()
                        // chatType 3 selects the cp endpoint, and every other value uses the
                        // standard deduction endpoint.
                        val apiPath =
                            if (chatType == 3) "cp/privateChat" else "privateChat/privateDeduction"
                        // localPath is null for remote images. privateType is 1 here and 3 in
                        // sendVideo, and localMsgId ties the server record to the inserted
                        // message.
                        Requester.methodForRequester(apiPath).createRequest(DefaultErrorPolicy)
                            .forKey("chatMemberId").withValue(memberId)
                            .forKey("content").withValue(finalContent)
                            .forKey("contentId").withValue(selection.id)
                            .forKey("localPath").withValue(if (isRemote) null else path)
                            .forKey("privateType").withValue(1)
                            .forKey("localMsgId").withValue(insertedMessage.getMessageId())
                            .forKey("msgSource").withValue(0).forKey("quickFlag").withValue(0)
                            .start { response: Response<BaseResponseBean<Any>> ->
                                if (response.requestErrorCode === ErrorCode.NO_ERROR && (response.parsedData.getCode() == 0 || response.parsedData.getCode() == 20007)) {
                                    // Success needs both a NO_ERROR transport result and a body
                                    // code of 0 or 20007. The message is then set to 100% progress
                                    // and SENT.
                                    val content = insertedMessage.getContent() as CustomImageMessage
                                    content.progress = 100
                                    insertedMessage.setSentStatus(Message.SentStatus.SENT)
                                    if (isCustomerService(memberId)) AutoReplyManager.startAutoReply()
                                    // The customer-service auto reply and the image analytics
                                    // event happen only on success.
                                    AppLogAnalytics.trackEvent("chat", HashMap<String, String>().apply { this["type"] = "image"}
                                    )
                                } else {
                                    // Any other outcome resets progress to 0 and marks the message
                                    // FAILED.
                                    val content = insertedMessage.getContent() as CustomImageMessage
                                    content.progress = 0
                                    insertedMessage.setSentStatus(Message.SentStatus.FAILED)
                                }
                                // Tip handling runs on success and on failure, from the same
                                // parsed body.
                                if (response.parsedData.getCode() == 20006 || response.parsedData.getCode() == 20007) PrivateChatFreeTipLayout.updateTip(
                                    response.parsedData.getMessage()
                                )
                                else if (response.parsedData.getCode() == 0) PrivateChatFreeTipLayout.updateTip(null)
                                showJallaLixTip(response.parsedData.getCode(), memberId)
                                // A single publish covers both the progress change and the new
                                // sent status set above.
                                RongIM.getInstance().setMessageSentStatus(insertedMessage, null)
                            }
                    }
                }
        }
    }

    /**
     * 在本地插入一条"心意已传达，期待他尽快上线"的提示消息，不走网络。
     */
    fun sendRegards(memberId: Int) {
        // Local notice only. It is inserted as an outgoing message that is already SENT, and the
        // insert result is ignored.
        val regardsContent = NormalNotificationMessage("心意已传达，期待他尽快上线")
        insertOutgoing(
            Conversation.ConversationType.PRIVATE, memberId,
            Message.SentStatus.SENT, regardsContent) { message: Message? -> }
    }

    /**
     * 发送文字。
     * `isQuick=false` 时直接调用接口；否则先在本地插入消息再发送，成功后安排 AI 回复。
     */
    fun sendText(memberId: Int, content: String, isQuick: Boolean = true, quickFlag: Int = 0) {
        // Without a phone number the user goes to the bind-phone page and nothing is sent or
        // inserted.
        val phone = Util.getSelfUserInfo().phone
        if (phone == null || phone.isEmpty()) {
            AccountBindPhoneActivity.start(ActivityStack.getInstance().getTopActivity(), true)
            return
        }
        // When isQuick is false, the text goes to sendQuickText with localMsgId 0 and the default
        // callback, so no local message exists and no AI reply follows.
        if (!isQuick) {
            sendQuickText(quickFlag, memberId, memberId, content, 0)
            return
        }
        val textContent = TextMessage.obtain(content)
        // When isQuick is true, the message is inserted as SENDING first, so its id can be sent as
        // localMsgId.
        insertOutgoing(Conversation.ConversationType.PRIVATE, memberId, Message.SentStatus.SENDING, textContent) { message ->
                if (message == null) return@insertOutgoing
                // memberId is passed as both the member and the target of the quick chat.
                sendQuickText(quickFlag, memberId, memberId, content, message.getMessageId()) { success: Boolean ->
                    message.setSentStatus(if (success) Message.SentStatus.SENT else Message.SentStatus.FAILED)
                    // Publishes the new status so the bubble stops showing SENDING.
                    RongIM.getInstance().setMessageSentStatus(message, null)
                    // The AI reply is scheduled only after a successful send, and its time is
                    // based on this message's sent time.
                    if (success) sendAutoReply(memberId, message)
                }
            }
    }

    /**
     * 在本地插入一条对方发来的 AI 回复消息，时间戳为上一条消息（或当前时间）之后 2 分钟。
     * 先撤回该会话上一条已记录的 AI 回复，新消息插入成功后写回 [pendingMessages]。
     */
    fun sendAutoReply(memberId: Int, lastMessage: Message?) {
        // Only one AI reply is kept per member: the earlier one is deleted from the local store
        // and dropped from the map before a new one is inserted.
        if (pendingMessages.containsKey(memberId)) {
            val pending = pendingMessages.get(memberId) ?: return
            RongIMManager.deleteLocalMessage(pending)
            pendingMessages.remove(memberId)
        }
        // The reply content is built from an empty string.
        val replyMessage = AiInsertTextMessage("")
        // Two minutes (120000 ms) after the last message. For example, a sent time of 1,000,000
        // gives 1,120,000. Without a last message, the current time is used as the base.
        val baseTime = (if (lastMessage != null) lastMessage.getSentTime() else System.currentTimeMillis()) + 120000L
        // The message is inserted as incoming in the member's conversation, with memberId used for
        // both id arguments. Only a successful insert is recorded in pendingMessages.
        insertIncoming(Conversation.ConversationType.PRIVATE, memberId, memberId, Message.ReceivedStatus(2), replyMessage, baseTime) { msg: Message? ->
                if (msg != null) pendingMessages.put(memberId, msg)
            }
    }

    /**
     * 在本地插入一条防诈骗安全提示消息；配置关闭该提示时不插入。
     */
    fun sendSafetyTip(memberId: Int) {
        // The config flag can turn the tip off completely, and then nothing is inserted.
        if (AppConfig.instance.isChatFraudTipDisable) return
        val tipContent = NormalNotificationMessage("温馨提示：为了您的账户安全，请谨防那些以系统名义捏造虚假情况，如礼物未到账、视频看不见、无法关注、等原因以及引导加QQ、裸聊、线下见面、冒充官方人员等理由以索骗礼物的欺诈行为。切勿轻信条件优渥且过于热情的陌生人，交友需要时间的沉淀。"
        )
        // Inserted as an already-SENT outgoing message. The insert result is not used.
        insertOutgoing(Conversation.ConversationType.PRIVATE, memberId, Message.SentStatus.SENT, tipContent) { message: Message? -> }
    }

    /**
     * 发送视频消息。
     * 流程：构造 CustomVideoMessage → 本地插入 → privateChat/privateDeduction 接口 → 更新状态。
     */
    fun sendVideo(memberId: Int, videoSelection: VideoSelection) {
        // Same phone-number requirement as the other media sends.
        val phone = Util.getSelfUserInfo().phone
        if (phone == null || phone.isEmpty()) {
            AccountBindPhoneActivity.start(ActivityStack.getInstance().getTopActivity(), true)
            return
        }
        val currentTimeMillis = System.currentTimeMillis().toInt()
        // The local video path and size go into the message, and progress starts at 0.
        val messageContent = CustomVideoMessage(
            videoSelection.path, videoSelection.width, videoSelection.height,
            currentTimeMillis, 0, videoSelection.type, videoSelection.id
        )
        // A failed insert (null) stops the send with no request made.
        insertOutgoing(Conversation.ConversationType.PRIVATE, memberId, Message.SentStatus.SENDING, messageContent) { insertedMessage ->
                if (insertedMessage == null) return@insertOutgoing
                val content = insertedMessage.getContent() as CustomVideoMessage
                // Video has no upload step here, so progress jumps to 90 and is published before
                // the request.
                content.progress = 90
                RongIM.getInstance().setMessageSentStatus(insertedMessage, null)
                // Chat-up reply analytics is sent before the request, whatever its result.
                reportJallaLixReply()
                // content is built as path#width#height. For example, path v.mp4 at 720x1280 gives
                // "v.mp4#720#1280". privateType 3 and videoSelection.id as contentId go with it.
                Requester.methodForRequester("privateChat/privateDeduction")
                    .createRequest(DefaultErrorPolicy)
                    .forKey("chatMemberId")
                    .withValue(memberId).forKey("content").withValue(
                        videoSelection.path + "#" + videoSelection.width + "#" + videoSelection.height
                    ).forKey("contentId").withValue(videoSelection.id).forKey("privateType").withValue(3)
                    .forKey("localMsgId").withValue(insertedMessage.getMessageId()).forKey("msgSource").withValue(0)
                    .forKey("quickFlag").withValue(0)
                    .start { response: Response<BaseResponseBean<Any>> ->
                            if (response.requestErrorCode === ErrorCode.NO_ERROR && (response.parsedData.getCode() == 0 || response.parsedData.getCode() == 20007)) {
                                // Success needs NO_ERROR and a body code of 0 or 20007. It sets
                                // 100% progress and SENT.
                                val successContent = insertedMessage.getContent() as CustomVideoMessage
                                successContent.progress = 100
                                insertedMessage.setSentStatus(Message.SentStatus.SENT)
                                // The customer-service auto reply starts only on success.
                                if (isCustomerService(memberId)) AutoReplyManager.startAutoReply()
                                AppLogAnalytics.trackEvent("chat", HashMap<String, String>().apply { this["type"] = "image"}
                                )
                            } else {
                                // Any other result resets progress to 0 and marks the message
                                // FAILED.
                                val failedContent = insertedMessage.getContent() as CustomVideoMessage
                                failedContent.progress = 0
                                insertedMessage.setSentStatus(Message.SentStatus.FAILED)
                            }
                            // Tip handling runs from the parsed body whatever the outcome.
                            if (response.parsedData.getCode() == 20006 || response.parsedData.getCode() == 20007) PrivateChatFreeTipLayout.updateTip(
                                response.parsedData.getMessage()
                            )
                            else if (response.parsedData.getCode() == 0) PrivateChatFreeTipLayout.updateTip(null)
                            showJallaLixTip(response.parsedData.getCode(), memberId)
                            // One publish covers both the progress and the status updates.
                            RongIM.getInstance().setMessageSentStatus(insertedMessage, null)
                        }
            }
    }

    /**
     * 发送文字消息。
     * [includeBubble]=false 时直接 sendPrivateText；否则先在本地插入消息：
     * [localSentFlag] 非空时插入带 [annotatedContent] 的 CommonTextMessage，
     * 为空时插入 TextMessage 并把气泡 URL/文字色写入 extra。
     */
    fun sendTextWithBubble(
        quickFlag: Int,
        conversationType: Conversation.ConversationType,
        memberId: Int,
        content: String,
        includeBubble: Boolean = true,
        localSentFlag: String?,
        annotatedContent: String?,
        bubbleUrl: String? = null,
        bubbleTextColor: String? = null,
        msgType: Int = 0
    ) {
        // Without a phone number the user is sent to the bind-phone page and nothing is sent.
        val phone = Util.getSelfUserInfo().phone
        if (phone == null || phone.isEmpty()) {
            AccountBindPhoneActivity.start(ActivityStack.getInstance().getTopActivity(), true)
            return
        }
        // When includeBubble is false, no local message is inserted: position is 0 and the default
        // no-op callback drops the result.
        if (!includeBubble) {
            sendPrivateText(conversationType, quickFlag, localSentFlag, msgType, memberId, memberId, content, 0)
            return
        }
        // A null or empty localSentFlag selects a plain TextMessage with bubble extras. A
        // non-empty flag selects a CommonTextMessage that carries annotatedContent.
        if (localSentFlag == null || localSentFlag.isEmpty()) {
            // 普通文字消息，带气泡样式
            val textContent = TextMessage.obtain(content)
            // 气泡扩展字段
            textContent.setExtra("{\"selfBubbleUrl9\":\"$bubbleUrl\",\n\"selfBubbleTextColor\":\"$bubbleTextColor\"}")
            // Inserted first so its message id can be sent as the position and its status updated
            // from the callback.
            insertOutgoing(conversationType, memberId, Message.SentStatus.SENDING, textContent) { message: Message? ->
                    if (message == null) return@insertOutgoing
                    // The local message id goes in the position slot, and the boolean result
                    // drives SENT or FAILED.
                    sendPrivateText(conversationType, quickFlag, localSentFlag, msgType, memberId, memberId, content, message.getMessageId()) { success: Boolean ->
                        message.setSentStatus(if (success) Message.SentStatus.SENT else Message.SentStatus.FAILED)
                        RongIM.getInstance().setMessageSentStatus(message, null)
                    }
                }
            // Returning here keeps the bubble path from also inserting a CommonTextMessage.
            return
        }

        // 带附加文案的文字消息
        val textContent = CommonTextMessage(content)
        // annotatedContent may be null. It is passed through as given.
        textContent.setZqContent(annotatedContent)
        insertOutgoing(conversationType, memberId, Message.SentStatus.SENDING, textContent) { insertedMessage: Message? ->
                if (insertedMessage == null) return@insertOutgoing
                // Same send-and-update flow as the bubble path, but with the non-empty
                // localSentFlag passed on to the server.
                sendPrivateText(conversationType, quickFlag, localSentFlag, msgType, memberId, memberId, content, insertedMessage.getMessageId()) { success: Boolean ->
                    insertedMessage.setSentStatus(if (success) Message.SentStatus.SENT else Message.SentStatus.FAILED)
                    RongIM.getInstance().setMessageSentStatus(insertedMessage, null)
                }
            }
    }

    /**
     * 发送语音消息。
     * 本地路径必填；时长 <= 1 秒弹"说话时间太短"；有远端 URL 直接发，否则先通过 UploadManager 上传再发。
     */
    fun sendVoice(
        quickFlag: Int,
        conversationType: Conversation.ConversationType,
        memberId: Int,
        localPath: String?,
        remoteUrl: String?,
        durationSec: Int,
        bubbleUrl: String?,
        bubbleTextColor: String?
    ) {
        // Without a phone number the user is sent to the bind-phone page and no voice message is
        // inserted.
        val phone = Util.getSelfUserInfo().phone
        if (phone == null || phone.isEmpty()) {
            AccountBindPhoneActivity.start(ActivityStack.getInstance().getTopActivity(), true)
            return
        }
        // A missing local path returns silently, with no toast and no local message.
        if (localPath == null || localPath.isEmpty()) return
        // Durations of 1 second or less are rejected with a toast. For example, 1 is rejected and
        // 2 is sent.
        if (durationSec <= 1) {
            Util.showToast("说话时间太短")
            return
        }
        val voiceContent = HQVoiceMessage.obtain(Uri.parse("file://$localPath"), durationSec)
        // Bubble URL and text color go into the extra JSON by string interpolation, the same way
        // as in sendTextWithBubble.
        voiceContent.setExtra("{\"selfBubbleUrl9\":\"$bubbleUrl\",\n\"selfBubbleTextColor\":\"$bubbleTextColor\"}")
        // An already-uploaded file URL is attached to the content, so the local message can play
        // it remotely.
        if (remoteUrl != null && !remoteUrl.isEmpty()) voiceContent.setFileUrl(Uri.parse(remoteUrl))
        insertOutgoing(conversationType, memberId, Message.SentStatus.SENDING, voiceContent) { insertedMessage: Message? ->
                if (insertedMessage == null) return@insertOutgoing
                // With a remote URL the upload is skipped and the server is called right away.
                if (remoteUrl != null && !remoteUrl.isEmpty()) {
                    sendVoiceMessage(conversationType, quickFlag, memberId, localPath, insertedMessage, remoteUrl, durationSec)
                } else {
                    // Upload progress updates are ignored. Only SUCCESS and FAILED change
                    // anything.
                    UploadManager.uploadFilePath(localPath) { status: UploadManager.UploadStatus, current: Long, total: Long, url: String ->
                            when (status) {
                                // The uploaded URL takes the place of remoteUrl in the content
                                // sent to the server.
                                UploadManager.UploadStatus.SUCCESS -> sendVoiceMessage(conversationType, quickFlag, memberId, localPath, insertedMessage, url, durationSec)
                                UploadManager.UploadStatus.FAILED -> {
                                    // A failed upload marks the local message FAILED without
                                    // calling the server.
                                    insertedMessage.setSentStatus(Message.SentStatus.FAILED)
                                    RongIM.getInstance().setMessageSentStatus(insertedMessage, null)
                                }

                                else -> {}
                            }
                        }
                }
            }
    }

    /**
     * Reports the voice message to the server and then sets the local message to SENT or FAILED. A
     * ServerException with code 20007 also yields SENT, and both outcomes are published with
     * setMessageSentStatus.
     */
    private fun sendVoiceMessage(
        conversationType: Conversation.ConversationType,
        quickFlag: Int,
        memberId: Int,
        localPath: String,
        voiceMessage: Message,
        remoteUrl: String,
        durationSec: Int
    ) {
        // Chat-up reply analytics is sent only for PRIVATE conversations.
        if (conversationType == Conversation.ConversationType.PRIVATE) reportJallaLixReply()
        // content is url#seconds, for example "u#5". The local path goes with it, along with 2 and
        // the local message id as the position argument.
        empty().sendChatContent(quickFlag, memberId, "$remoteUrl#$durationSec", localPath,
            2, voiceMessage.getMessageId(), 0, null, 0, 0,
            object : RequestHolder<Any?>() {
                // Same tip handling as the text senders: 20006 and 20007 show the server text, and
                // 0 clears it.
                override fun invoke(baseResponseBean: BaseResponseBean<Any?>) {
                    if (baseResponseBean.getCode() == 20006 || baseResponseBean.getCode() == 20007) PrivateChatFreeTipLayout.updateTip(
                        baseResponseBean.getMessage()
                    )
                    else if (baseResponseBean.getCode() == 0) PrivateChatFreeTipLayout.updateTip(null)
                    showJallaLixTip(baseResponseBean.getCode(), memberId)
                }

                // Unlike the text senders, voice success does not add to sendCount.
                override fun onSuccess(result: Any?) {
                    if (isCustomerService(memberId)) AutoReplyManager.startAutoReply()
                    AppLogAnalytics.trackEvent("chat", HashMap<String, String>().apply { this.put("type", "voice") }
                    )
                    voiceMessage.setSentStatus(Message.SentStatus.SENT)
                    RongIM.getInstance().setMessageSentStatus(voiceMessage, null)
                }

                override fun onFailure(throwable: Throwable) {
                    super.onFailure(throwable)
                    // Code 20007 is treated as delivered. Every other error marks the message
                    // FAILED.
                    if (throwable is ServerException && throwable.code == 20007) voiceMessage.setSentStatus(Message.SentStatus.SENT)
                    else voiceMessage.setSentStatus(Message.SentStatus.FAILED)
                    RongIM.getInstance().setMessageSentStatus(voiceMessage, null)
                }
            })
    }

    /** 累计发送次数，第 3 次时触发提醒。 */
    private fun incrementSendCountOf() {
        // Pre-increment, so the first send makes the count 1. For example, after three sends the
        // count is 3.
        val chatReminderCount = ++sendCount
        // The reminder is scheduled only when the count equals exactly 3. Later sends pass 3 and
        // never schedule it again.
        if (chatReminderCount == 3) MessageDialogs.scheduleRemind()
    }

    /**
     * Supplies the URL and size for an image message: remote paths skip the upload, and local
     * paths are compressed and then uploaded. The callback fires once per outcome, with both URL
     * and size or both null, while progress is published on the message.
     */
    private fun uploadImageFor(
        path: String, originalSize: Size, message: Message,
        callback: (fileUrl: String?, finalSize: Size?) -> Unit
    ) {
        // Remote image: progress goes to 90, and the original path and size are handed straight
        // back.
        if (path.startsWith("http", ignoreCase = true)) {
            val content = message.getContent() as CustomImageMessage
            content.progress = 90
            RongIM.getInstance().setMessageSentStatus(message, null)
            callback.invoke(path, originalSize)
            return
        }
        // Compression finishing sets progress to 20 before the upload begins.
        Util.compressImage(path) { compressedPath: String? ->
            val content = message.getContent() as CustomImageMessage
            content.progress = 20
            RongIM.getInstance().setMessageSentStatus(message, null)
            // The size comes from the compressed file. A null compressedPath makes the !! throw
            // inside the try, so the original size is used instead.
            val resultSize: Size = try {
                Util.getImageSize(compressedPath!!)
            } catch (e: Throwable) {
                originalSize
            }
            // Falls back to the original path when compression returned no path.
            val filePath = compressedPath ?: path
            UploadManager.uploadFilePath(filePath
            ) { uploadStatus: UploadManager.UploadStatus, uploaded: Long, total: Long, fileUrl: String ->
                when (uploadStatus) {
                    UploadManager.UploadStatus.UPLOADING -> {
                        val uploadingContent = message.getContent() as CustomImageMessage
                        // Upload progress is mapped onto 20–90. For example, 50 of 100 bytes gives
                        // 0.5×0.7×100+20 = 55.
                        uploadingContent.progress = (uploaded.toFloat() / total * 0.7 * 100).toInt() + 20
                        RongIM.getInstance().setMessageSentStatus(message, null)
                    }

                    UploadManager.UploadStatus.SUCCESS -> {
                        // Returns the compressed image's size, so the content string sent to the
                        // server reflects the uploaded file.
                        callback.invoke(fileUrl, resultSize)
                        return@uploadFilePath
                    }

                    UploadManager.UploadStatus.FAILED -> {
                        // Nulls tell sendImages the upload failed, so it marks the message FAILED.
                        callback.invoke(null, null)
                        return@uploadFilePath
                    }

                    else -> return@uploadFilePath
                }
            }
        }
    }

    /** 统一封装：插入一条"本方发出"消息到本地会话，通过回调拿到 Message 对象。 */
    fun insertOutgoing(
        conversationType: Conversation.ConversationType,
        memberId: Int,
        sentStatus: Message.SentStatus,
        messageContent: MessageContent,
        callback: (Message?) -> Unit
    ) {
        // The member id is converted to the string target id. A null message from onSuccess
        // reaches callers the same way as an error.
        RongIM.getInstance().insertOutgoingMessage(conversationType, memberId.toString(), sentStatus, messageContent,
            object : RongIMClient.ResultCallback<Message?>() {
                override fun onSuccess(message: Message?) {
                    callback.invoke(message)
                }

                // The error code is dropped. Callers see only null and stop their send.
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    callback.invoke(null)
                }
            })
    }

    /** 统一封装：插入一条对方发来的消息到本地会话（自动回复使用）。 */
    fun insertIncoming(
        conversationType: Conversation.ConversationType,
        sourceMemberId: Int,
        targetMemberId: Int,
        receivedStatus: Message.ReceivedStatus,
        messageContent: MessageContent,
        sentTime: Long,
        callback: (Message?) -> Unit
    ) {
        // Both member ids are converted to strings in the order given. sentTime sets the message's
        // place in the conversation.
        RongIM.getInstance().insertIncomingMessage(conversationType, sourceMemberId.toString(), targetMemberId.toString(), receivedStatus, messageContent, sentTime,
            object : RongIMClient.ResultCallback<Message?>() {
                override fun onSuccess(message: Message?) {
                    callback.invoke(message)
                }

                // Errors become null, so sendAutoReply records nothing in pendingMessages.
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    callback.invoke(null)
                }
            })
    }

    /**
     * True only when memberId equals AutoReplyManager.autoReplyCount. Each call also writes both
     * values to the log record.
     */
    fun isCustomerService(memberId: Int): Boolean {
        FamilyManager.logRecord("appLogTest",
            "客服自动回复消息 检查是否是给客服发消息 memberId =$memberId customerServiceMemberId =" + AutoReplyManager.autoReplyCount
        )
        return memberId == AutoReplyManager.autoReplyCount
    }

    /** 女性用户收到错误码 20008 时，弹窗提示可先发起聊天。 */
    private fun showJallaLixTip(code: Int, memberId: Int) {
        // The checks run in order: the self user's gender must be 2 and a top activity must exist.
        // Only code 20008 then shows the dialog.
        val appCompatActivity: FragmentActivity? = ActivityStack.getInstance().getTopActivity()
        val selfUser = Util.getSelfUserInfo()
        if (selfUser.gender != 2) return
        if (appCompatActivity == null) return
        // The button handler captures memberId and this activity, and onJallaLixConfirmed then
        // tries the quick chat-up or the dialog.
        if (code == 20008) MessageDialog2.MessageDialogBuilder(appCompatActivity).setTitle("温馨提示").setMessage("男生主动沟通后，才能给他发私信哦，可先聊天一下他~")
                .setPositiveButton("聊天他"
                ) { dialog: DialogInterface, which: Int -> onJallaLixConfirmed(memberId, appCompatActivity, dialog, which) }
            .createDialog()
            .show()
    }

    /**
     * Logs a reply_jallalix event when the first UI message carries a non-zero chat-up type and
     * was not sent by the self user. In that case the current send counts as replying to a chat-up
     * started by the other side.
     */
    private fun reportJallaLixReply() {
        val first = RongIMManager.getFirstUiMessage()
        val content = if (first != null) first.getContent() else null
        val jallaLixType = MessageUtil.extractJallaLixType(content)
        if (jallaLixType == 0) return
        // Sender ids are compared as strings against the self user's id converted to a string.
        val useFirstUiMessage = first?.getSenderUserId() == Util.getSelfUserInfo().id.toString()
        if (useFirstUiMessage) return
        // The chat source is read from the same content as the type, and both values go into the
        // event as strings.
        val chatSource = MessageUtil.extractChatSource(content)
        val map = HashMap<String, String>()
        map.put("jallaLixType", jallaLixType.toString())
        map.put("chatSource", chatSource.toString())
        AppLogAnalytics.trackEvent("reply_jallalix", map)
    }

    /**
     * Sends text without the phone check, a local message or tip handling. Position is -1, and
     * only success is handled, by an analytics event.
     */
    fun sendTextMessage(memberId: Int, friendId: Int, text: String) {
        reportJallaLixReply()
        empty().sendChatContent(memberId, friendId, text, "", 0, -1, 0, null, 0, 0, object : RequestHolder<Any?>() {
            override fun onSuccess(result: Any?) {
                val map = HashMap<String, String>()
                map["type"] = "text"
                AppLogAnalytics.trackEvent("chat", map)
            }

        })

    }

    /**
     * No-op default result handler for sendPrivateText.
     */
    private object EmptyBooleanCallback : (Boolean) -> Unit {
        override fun invoke(success: Boolean) = Unit
    }

    /**
     * No-op default result handler for sendQuickText. It behaves the same as EmptyBooleanCallback.
     */
    private object NoOpBooleanCallback : (Boolean) -> Unit {
        override fun invoke(success: Boolean) = Unit
    }

    /** 一条待发送图片的选择信息（id 是服务端 contentId）。 */
    data class ImageSelection(val id: Int, val path: String, val type: Int) {
        /**
         * Lists id, path and type in a fixed Image(...) form.
         */
        override fun toString(): String = "Image(id=$id, path=$path, type=$type)"
    }

    /** 一次性要发的视频消息。 */
    data class VideoSelection(val id: Int, val type: Int, val path: String, val width: Int, val height: Int) {
        /**
         * Lists every field in a fixed Video(...) form.
         */
        override fun toString(): String =
            "Video(id=$id, type=$type, path=$path, width=$width, height=$height)"
    }
}
