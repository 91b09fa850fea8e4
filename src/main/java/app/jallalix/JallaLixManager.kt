/*
 * Sends a "聊一下" request for a member and turns the server's result code into feedback and
 * follow-up actions. sendAnchorJallaLix posts the request and JallaLixRequestCallback reads the
 * response code. That callback shows toasts, reports success to the caller and then always hands
 * the code to handleJallaLixCode. handleJallaLixCode may send again, open a dialog or page, or
 * insert preset text, image, video and voice messages into the private conversation as already
 * sent. Codes 0 and 20003 also mark the member as pending for a configured cooldown, a state that
 * pendingUserIds and the main-looper handler share and isPending reads.
 */
package app.jallalix

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.alert.MessageDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat3.PrivateChatSender
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.DownloadUtil
import com.selrolix.requester.Requester
import com.selrolix.requester.Response
import com.quaratia.xiaohuanle.R
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import java.io.File
import java.util.HashSet
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.JallalixBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.personal.newguide.GirlNewGuideDialogFragment
import zyx.unico.sdk.tools.Util

/**
 * 聊天发送管理
 */
object JallaLixManager {

    /**
     * Returns the object itself, so callers can write JallaLixManager.instance as well as the bare
     * object name.
     */
    val instance get() = this
    /**
     * Removing any earlier message with the same what first restarts the timer instead of queueing
     * a second one. With a 30 s cooldown, a repeat call 20 s in keeps the member pending until 50
     * s. A cooldown of 0 turns the marking off entirely.
     */
    fun scheduleRemoval(uId: Int) {
        if (cooldownMillis == 0L) return
        handler.removeMessages(uId) // 移除旧消息
        pendingUserIds.add(uId)
        handler.sendEmptyMessageDelayed(uId, cooldownMillis)
    }

    /**
     * Read once on first use, so later config changes are not picked up. The 1000L keeps the
     * product a Long, so a jallalixHideTime of 30 gives 30000 ms.
     */
    private val cooldownMillis by lazy {
        AppConfig.instance.jallalixHideTime * 1000L
    }
    // 记录已经处于“延迟删除”状态的 user
    private val pendingUserIds = HashSet<Int>()

    /**
     * Fires on the main thread when a member's delay ends. msg.what carries the member id, so the
     * message clears that member from the pending set, and returning true marks it handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        pendingUserIds.remove(msg.what)
        true
    }

    /**
     * True only between a scheduleRemoval call and the end of its delay, so it is always false
     * when the cooldown is 0.
     */
    fun isPending(uId: Int): Boolean {
        return pendingUserIds.contains(uId)
    }

    /**
     * 聊一下
     */
    fun sendAnchorJallaLix(
        bean: JallalixBean?,
        chatSource: Int,
        memberId: Int,
        callback: (Boolean) -> Unit
    ) {
        // A null bean sends nothing and never invokes callback, so the caller gets no answer at
        // all.
        bean ?: return
        // The response goes to JallaLixRequestCallback, which carries memberId, bean and
        // chatSource so it can report on and follow up this request. chatVersion is always sent as
        // 0.
        Requester.post("privateChat/anchorJallaLix", this)
            .addParam("chatSource", chatSource)
            .addParam("chatVersion", 0)
            .addParam("chatMemberId", memberId)
            .addParam("jallaLixId", bean.jallaLixId)
            .start(
                BaseResponseBean::class.java,
                JallaLixRequestCallback(memberId, callback, bean, chatSource)
            )
    }

    fun handleJallaLixCode(code: Int, memberId: Int?, jallaLixBean: JallalixBean? = null) {
        // Every branch needs an activity for dialogs or navigation, so with no top activity
        // nothing happens, not even the inserts for 20011. Codes not listed below are ignored.
        val topActivity = ActivityStack.getInstance().getTopActivity() ?: return
        when (code) {
            // 聊一下
            20005 -> {
                // Sends again through the quick path with chatSource 1 when the user qualifies,
                // and otherwise asks through JallalixDialog. Both paths report success by
                // broadcasting a home refresh. With a null jallaLixBean the quick path sends
                // nothing, since sendAnchorJallaLix returns early.
                if (memberId != null) {
                    val selfUserInfo = Util.getSelfUserInfo()
                    if (isQuickJallaLixEnabled(selfUserInfo)) {
                        sendAnchorJallaLix(
                            jallaLixBean,
                            1,
                            memberId,
                            JallaLixRefreshCallback(memberId)
                        )
                    } else {
                        JallalixDialog(topActivity, 1)
                            .showWithMemberId(
                                memberId,
                                JallaLixRefreshCallbackAlt(memberId)
                            )
                    }
                }
            }

            // 提示新手任务
            20009 -> {
                // 20009 and 20010 show the same shortage message. Only the confirm button differs,
                // leading to the newbie task guide or to the heart-level page.
                val messageDialog = MessageDialog.Builder(topActivity)
                    .setMessage("当前剩余聊天数量不足")
                    .setConfirmButton("完成新人任务，秒得聊天数量") { _, _ ->
                        onNewbieGuideClick(topActivity)
                    }
                    .create()
                messageDialog.show()
            }

            // 提示心动等级
            20010 -> {
                val messageDialog = MessageDialog.Builder(topActivity)
                    .setMessage("当前剩余聊天数量不足")
                    .setConfirmButton("如何提升聊天数量？") { _, _ ->
                        onHeartLevelClick(topActivity)
                    }
                    .create()
                messageDialog.show()
            }

            // 将配置的聊天内容作为已发送消息插入会话
            20011 -> {
                // Each message below is only inserted locally as SENT, with an empty completion
                // callback, and a null memberId becomes conversation target 0. Text goes in only
                // for chatType 2 with non-empty content.
                if (!jallaLixBean?.chatContent.isNullOrEmpty() && jallaLixBean?.chatType == 2) {
                    val commonTextMessage = CommonTextMessage(jallaLixBean?.chatContent ?: "")
                    PrivateChatSender.insertOutgoing(
                        Conversation.ConversationType.PRIVATE,
                        memberId ?: 0,
                        Message.SentStatus.SENT,
                        commonTextMessage
                    ) { it ->
                    }
                }
                // For chatType 1 with content, the voice is downloaded to a new file in the
                // external cache, named from the user's own id and the current time. It is
                // inserted once the download ends.
                if (jallaLixBean != null && !jallaLixBean.chatContent.isNullOrEmpty() && jallaLixBean.chatType == 1) {
                    val mp3File =
                        File(
                            App.getInstance().externalCacheDir,
                            "record_${Util.getSelfUserInfo().id}_${System.currentTimeMillis()}.aac"
                        )
                    DownloadUtil.download(
                        jallaLixBean.voiceUrl,
                        mp3File,
                        VoiceDownloadCallback(mp3File, jallaLixBean, memberId)
                    )
                }
                // 图片
                if (!jallaLixBean?.imgUrl.isNullOrEmpty()) {
                    // Image and video are checked on their own,
                    // whatever the chatType, so one bean can insert several messages.
                    val customImageMessage = CustomImageMessage(
                        jallaLixBean?.imgUrl!!,
                        jallaLixBean?.imgUrl!!,
                        jallaLixBean?.width ?: 0,
                        jallaLixBean?.height ?: 0,
                        System.currentTimeMillis().toInt(),
                        0
                    )
                    PrivateChatSender.insertOutgoing(
                        Conversation.ConversationType.PRIVATE,
                        memberId ?: 0,
                        Message.SentStatus.SENT,
                        customImageMessage
                    ) { it ->
                    }

                }
                // 视频
                if (!jallaLixBean?.videoUrl.isNullOrEmpty()) {
                    val customVideoMessage = CustomVideoMessage(
                        jallaLixBean?.videoUrl!!,
                        jallaLixBean?.width ?: 0,
                        jallaLixBean?.height ?: 0,
                        0,
                        System.currentTimeMillis().toInt(),
                        0,
                        0
                    )
                    PrivateChatSender.insertOutgoing(
                        Conversation.ConversationType.PRIVATE,
                        memberId ?: 0,
                        Message.SentStatus.SENT,
                        customVideoMessage
                    ) { it ->
                    }
                }
                // This branch skips beans whose voice the chatType 1 branch above already inserts.
                if (jallaLixBean != null && !jallaLixBean.voiceUrl.isNullOrEmpty()
                    && !(jallaLixBean.chatType == 1 && !jallaLixBean.chatContent.isNullOrEmpty())
                ) {
                    // Example: chatType 2 with content and a voiceUrl inserts the text above and
                    // the voice here, while chatType 1 with content leaves the voice to the
                    // earlier download.
                    val mp3File =
                        File(
                            App.getInstance().externalCacheDir,
                            "record_${Util.getSelfUserInfo().id}_${System.currentTimeMillis()}.aac"
                        )
                    DownloadUtil.download(
                        jallaLixBean.voiceUrl,
                        mp3File,
                        VoiceDownloadCallbackAlt(mp3File, jallaLixBean, memberId)
                    )
                }
            }
        }
    }

    /**
     * 判断是否符合用一键聊一下发送消息
     */
    fun isQuickJallaLixEnabled(selfUserInfo: SelfUserInfo): Boolean {
        // All three must hold. vipFlag 3 or higher qualifies and 2 does not, and a null
        // quickJallaLixInfo rules the user out even when the enable flag is 1.
        return selfUserInfo.vipFlag > 2
                && selfUserInfo.quickJallaLixEnable == 1
                && selfUserInfo.quickJallaLixInfo != null
    }

    /**
     * 聊天回调
     */
    private class JallaLixRequestCallback(
        private val memberId: Int,
        private val callback: (Boolean) -> Unit,
        private val bean: JallalixBean,
        private val chatSource: Int
    ) : (Response<BaseResponseBean<*>>) -> Unit {
        /**
         * Codes 0 and 20003 both count as success and start the cooldown. Code 0 also logs an
         * analytics event with gender and chatSource, while 20003 shows the server's message.
         * 20011 counts as success without a cooldown, and 4029 and every other code report
         * failure. The callback runs before handleJallaLixCode, so the caller learns the outcome
         * before any dialog or insert.
         */
        override fun invoke(response: Response<BaseResponseBean<*>>) {
            if (response.parsedData.code == 20003
                || response.parsedData.code == 0
            ) {
                if (response.parsedData.code == 0) {
                    AppLogAnalytics.shared.trackEvent(
                        "jallalix", mutableMapOf(
                            "gender" to Util.getSelfUserInfo().gender.toString(),
                            "chatSource" to chatSource.toString()
                        )
                    )
                    Util.showToast("聊天成功~")
                } else {
                    Util.showToast(response.parsedData.message)
                }
                scheduleRemoval(memberId)
                callback.invoke(true)
            } else if (response.parsedData.code == 20011) {
                Util.showToast("聊天成功~")
                callback.invoke(true)
            } else if (response.parsedData.code == 4029) { // 当前为隐身状态，请设置在线可见
                Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                callback.invoke(false)
            } else {
                callback.invoke(false)
            }

            // Runs for every code, so a 20011 response inserts the preset messages and a 20005
            // response can start another request.
            handleJallaLixCode(response.parsedData.code, memberId, bean)
        }
    }

    /**
     * On success, tells local listeners of "actionJallalixHomeRefresh" which member was contacted;
     * on failure it sends nothing.
     */
    private class JallaLixRefreshCallback(private val memberId: Int) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (success) {
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                    Intent("actionJallalixHomeRefresh")
                        .putExtra("memberId", memberId)
                )
            }
        }
    }

    //展示新人任务引导
    private fun onNewbieGuideClick(activity: FragmentActivity) {
        // Only users with gender 2 see the guide; for anyone else the confirm button opens
        // nothing.
        if (Util.getSelfUserInfo().gender == 2) {
            GirlNewGuideDialogFragment.create().show(activity.supportFragmentManager)
        }
    }

    //展示心动等级
    private fun onHeartLevelClick(activity: FragmentActivity) {
        WebJSActivity.start(activity, ApiHostRouter.getHeartRateUrl(), "心动等级")
    }

    /**
     * Sends the same broadcast as JallaLixRefreshCallback, used for the dialog path.
     */
    private class JallaLixRefreshCallbackAlt(private val memberId: Int) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (success) {
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(
                    Intent("actionJallalixHomeRefresh")
                        .putExtra("memberId", memberId)
                )
            }
        }
    }

    private class VoiceDownloadCallback(
        private val file: File,
        private val bean: JallalixBean,
        private val memberId: Int?
    ) : (DownloadUtil.DownloadStatus, Int, Int) -> Unit {
        /**
         * Completion handler for the voice insert that ignores the inserted message.
         */
        private object MessageNoOpCallbackFourth : (Message?) -> Unit {
            @Suppress("UNUSED_PARAMETER")
            fun onSent(message: Message?) {

            }

            override fun invoke(p1: Message?) {
                onSent(p1)
            }
        }

        override fun invoke(status: DownloadUtil.DownloadStatus, downloaded: Int, total: Int) {
            // Progress updates are ignored, so the message is inserted only once the download has
            // ended. After a failed download the voice message still points at the file path, with
            // bean.voiceDuration as its length.
            if (status == DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS
                || status == DownloadUtil.DownloadStatus.DOWNLOAD_FAILED
            ) {
                // 下载结束（成功或失败）后发送语音消息
                val voiceMessage =
                    HQVoiceMessage.obtain(
                        Uri.parse("file://${file.absolutePath}"),
                        bean.voiceDuration
                    )
                PrivateChatSender.insertOutgoing(
                    Conversation.ConversationType.PRIVATE,
                    memberId ?: 0,
                    Message.SentStatus.SENT,
                    voiceMessage,
                    MessageNoOpCallbackFourth
                )
            }
        }
    }

    /**
     * Works like VoiceDownloadCallback, for voices downloaded by the second voice branch of 20011.
     */
    private class VoiceDownloadCallbackAlt(
        private val file: File,
        private val bean: JallalixBean,
        private val memberId: Int?
    ) : (DownloadUtil.DownloadStatus, Int, Int) -> Unit {
        private object MessageNoOpCallbackFifth : (Message?) -> Unit {
            @Suppress("UNUSED_PARAMETER")
            fun onSent(message: Message?) {

            }

            override fun invoke(p1: Message?) {
                onSent(p1)
            }
        }

        override fun invoke(status: DownloadUtil.DownloadStatus, downloaded: Int, total: Int) {
            if (status == DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS
                || status == DownloadUtil.DownloadStatus.DOWNLOAD_FAILED
            ) {
                // 下载结束（成功或失败）后发送语音消息
                val voiceMessage =
                    HQVoiceMessage.obtain(
                        Uri.parse("file://${file.absolutePath}"),
                        bean.voiceDuration
                    )
                PrivateChatSender.insertOutgoing(
                    Conversation.ConversationType.PRIVATE,
                    memberId ?: 0,
                    Message.SentStatus.SENT,
                    voiceMessage,
                    MessageNoOpCallbackFifth
                )
            }
        }
    }
}
