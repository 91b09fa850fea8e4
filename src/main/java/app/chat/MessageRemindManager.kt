/*
 * Listens to RongIM messages, runs each through a chain of checks on the main thread, then builds
 * a TopNewMessage on a background thread. Building it may wait on a network lookup of the sender's
 * details. The result is appended to an in-memory list only while the app is in the foreground.
 * Registered callbacks receive the whole list after every add or remove, and a new callback gets
 * the current list at once. The call status and the pending member id exclude specific senders,
 * and the on/off switch is a per-user boolean preference that defaults to on.
 */
package app.chat

import app.api.RequestHolder
import app.api.empty
import app.chat3.RongIMManager
import app.core.ActivityStack
import app.core.AppStateManager
import app.dialog3.LaunchChecker
import app.media.BlockingValue
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import org.json.JSONObject
import zyx.unico.sdk.bean.QuickMemberDetailBean
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.letter.template.MessageUtil
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage
import zyx.unico.sdk.tools.Util

/**
 * 消息提醒管理器
 *
 * 职责：
 * 1. 监听 RongIM 消息，判断是否需要提醒
 * 2. 维护提醒消息列表（TopNewMessage）
 * 3. 通过 RemindCallback 通知 UI 刷新
 */
object MessageRemindManager {

    // 提醒回调接口
    interface RemindCallback {
        /**
         * Receives the manager's own list instance rather than a copy, so it reflects later adds
         * and removes.
         */
        fun onRemindUpdate(messages: List<TopNewMessage>)
    }

    // 提醒消息列表
    private val remindMessages = mutableListOf<TopNewMessage>()

    // 当前通话成员 ID（通话中不提醒）
    private var callMemberId: Int? = null

    // 另行指定的不提醒成员 ID
    private var pendingMemberId: Int? = null

    // 回调列表
    private val callbacks = mutableListOf<RemindCallback>()

    /**
     * Runs on first access to the object, which is when the listener is registered. Each message
     * is checked on the main thread.
     */
    init {
        // 注册消息监听
        RongIMManager.addMessageListener({ data ->
            Util.runOnMainThread {
                if (data.isNeedRemind()) {
                    data.postRemind()
                }
            }
        })
    }

    /**
     * 更新通话状态（通话中不提醒该用户消息）
     */
    fun onCallStatusChanged(info: T1v1StatusInfo?) {
        when {
            // Only status 3 and status 0 change the state; other values or a null info leave it as
            // it was. Example: status 3 with memberId 42 skips messages from "42" until a status 0
            // arrives.
            info?.callStatus == 3 -> callMemberId = info.memberId
            info?.callStatus == 0 -> callMemberId = null
        }
    }

    /**
     * 添加提醒回调
     */
    fun addCallback(callback: RemindCallback) {
        if (!callbacks.contains(callback)) {
            // The callback gets the current list before it is stored; a callback already present
            // is ignored, so it is never notified twice per update.
            callback.onRemindUpdate(remindMessages)
            callbacks += callback
        }
    }

    /**
     * 移除提醒回调
     */
    fun removeCallback(callback: RemindCallback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
    }

    /**
     * 移除提醒消息
     */
    fun removeRemind(data: TopNewMessage) {
        Util.runOnMainThread {
            // Removal goes by equality. If the item is absent nothing changes, but callbacks are
            // still notified.
            remindMessages.remove(data)
            notifyCallbacks()
        }
    }

    /**
     * 设置不提醒的成员
     */
    fun setPendingMemberId(memberId: Int?) {
        // Passing null clears the exclusion.
        pendingMemberId = memberId
    }

    /**
     * 获取提醒开关 Key（用户隔离）
     */
    private fun getRemindKey(): String = "remind${Util.getSelfUserInfo().id}"

    /**
     * 判断提醒功能是否开启
     */
    fun isRemindEnabled(): Boolean = Util.readBooleanPref(getRemindKey(), true, "topMessage")

    /**
     * 设置提醒功能开关
     */
    fun setRemindEnabled(enabled: Boolean) {
        Util.writePref(getRemindKey(), enabled, "topMessage")
    }

    /**
     * 发送提醒消息
     */
    private fun Message.postRemind() {
        Util.runAsync {
            // asRemindData refuses the main thread, hence runAsync; a null result (no user info
            // found) drops the message.
            val data = asRemindData() ?: return@runAsync
            // Foreground state is checked after the lookup, which may have waited on the network.
            if (AppStateManager.isForeground()) {
                Util.runOnMainThread {
                    // There is no de-duplication; entries stay until removeRemind takes them out.
                    remindMessages.add(data)
                    notifyCallbacks()
                }
            }
        }
    }

    /**
     * 判断消息是否需要提醒
     *
     * 规则：
     * 1. 单聊消息
     * 2. 非自己的消息
     * 3. 非小房间会话
     * 4. 未读未撤回
     * 5. 非当前通话方/指定不提醒的成员
     * 6. 可解析的消息内容
     * 7. 非排除页面
     * 8. 开关打开
     * 9. 未屏蔽提醒
     * 10. 非纯净模式
     */
    private fun Message.isNeedRemind(): Boolean {
        // 1. 单聊检查
        if (this.conversationType != Conversation.ConversationType.PRIVATE) return false
        // 2. 非自己消息
        if (Util.getSelfUserInfo().id.toString() == senderUserId) return false
        // 3. 非小房间
        if (RongIMManager.isSystemTargetId(targetId)) return false
        // 4. 未读未撤回
        if (receivedStatus.isRead || receivedStatus.isRetrieved) return false
        // 5. 非当前通话方/指定不提醒的成员
        if (senderUserId == callMemberId?.toString()) return false
        if (senderUserId == pendingMemberId?.toString()) return false
        // 6. 可解析内容
        if (MessageUtil.parse(this.content).isEmpty()) return false
        // 7. 非排除页面
        val currentActivity = ActivityStack.getInstance().getTopActivity()
        // Uses the same page exclusion rule as FloatMessageManager, based on the top activity when
        // the message is checked.
        if (FloatMessageManager.isExcludedActivity(currentActivity)) return false
        // 8. 开关检查
        if (!isRemindEnabled()) return false
        // 9. 屏蔽检查
        if (isRemindSuppressed()) return false
        // 10. 纯净模式检查
        if (LaunchChecker.instance.isPureMode()) return false

        return true
    }

    /**
     * 判断消息是否屏蔽提醒显示
     */
    private fun Message.isRemindSuppressed(): Boolean {
        val message = content
        // Any content type not listed below stays suppressed, so only these five types can trigger
        // a remind.
        var suppressed = true
        when (message) {
            is CustomImageMessage -> suppressed = message.showRemind != 1
            is CustomVideoMessage -> suppressed = message.showRemind != 1
            is PrivateGiftMessage -> suppressed = message.showRemind != 1
            is TextMessage -> suppressed = try {
                // optInt yields 0 when the key is missing, so text without showRemind set to 1 is
                // suppressed.
                JSONObject(message.extra).optInt("showRemind") != 1
            } catch (e: Throwable) {
                // An extra that fails to parse as JSON does not suppress the remind.
                false
            }
            is HQVoiceMessage -> suppressed = try {
                JSONObject(message.extra).optInt("showRemind") != 1
            } catch (e: Throwable) {
                false
            }
        }
        return suppressed
    }

    /**
     * 将消息转换为提醒数据（阻塞等待用户信息，不能在主线程调用）
     */
    fun Message.asRemindData(): TopNewMessage? {
        // Throws IllegalArgumentException on the main thread because the fallback path can block.
        require(!Util.isMainThread)
        // On a cache hit the avatar becomes an empty string when no portrait is set.
        val userInfo = RongUserInfoManager.getInstance().getUserInfo(this.targetId)
        return if (userInfo != null) {
            TopNewMessage(
                this.messageId,
                this.targetId,
                userInfo.portraitUri?.toString() ?: "",
                userInfo.name,
                MessageUtil.parse(content)
            )
        } else {
            // Starts as null; the failure callback sets null and the success callback sets the
            // bean, so the result below is either the bean or null.
            val lock = BlockingValue<QuickMemberDetailBean?>(null)
            empty().getQuickMemberDetail(
                this.targetId,
                object : RequestHolder<QuickMemberDetailBean>() {
                    override fun onFailure(e: Throwable) {
                        lock.setValue(null)
                    }

                    override fun onSuccess(t: QuickMemberDetailBean) {
                        // Refreshes the cached user info so later messages from this sender take
                        // the cache path.
                        RongIMManager.refreshUserInfo(t)
                        lock.setValue(t)
                    }
                })
            // A null value (failed request) produces no TopNewMessage, and postRemind then drops
            // the message.
            lock.getValue()?.let {
                TopNewMessage(
                    this.messageId,
                    this.targetId,
                    it.profilePicture,
                    it.nickName,
                    MessageUtil.parse(content)
                )
            }
        }
    }

    /**
     * 通知所有回调
     */
    private fun notifyCallbacks() {
        // Posted to the main thread even when the caller is already on it.
        Util.runOnMainThread {
            // Iterating over a copy lets a callback add or remove callbacks during notification
            // without disturbing the loop.
            for (c in callbacks.toList()) {
                c.onRemindUpdate(remindMessages)
            }
        }
    }
}
