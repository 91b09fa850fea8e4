/*
 * Decides whether an incoming chat message is genuine, and reports and blocks any that fail.
 * handle is the entry point. It calls isLegitMessage and, on failure, reportFakeMessage.
 * isLegitMessage picks a verification path by content type. Signed types carry a noticeStr and
 * sign, which verifyNotice passes to a native checker together with the sender id and a receiver
 * id. The native library is loaded when the companion initialises, before any check can reach the
 * native method.
 */
package zyx.unico.sdk.sdk.rong

import io.rong.imkit.model.UIMessage
import app.api.empty
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage

import org.json.JSONObject

import app.media.AppConfig
import app.chat3.MessageHandler
import app.api.RequestHolder

import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.letter.template.GroupRedEnvelopeMessage
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage
import zyx.unico.sdk.main.letter.template.TranslucentMsg
import zyx.unico.sdk.main.letter.template.TransparentMsg
import zyx.unico.sdk.tools.Util

/**
 * Every message passes through handle on its own; no state is kept between messages.
 */
class FakeMessageInterceptor : MessageHandler {

    /**
     * The list is ignored because checks need only the single message given to handle.
     */
    override fun setMessageList(list: ArrayList<UIMessage>?) {
    }

    /**
     * 消息拦截, 校验不通过的消息上报并拦截
     */
    override fun handle(message: Message): Boolean {
        // A true return means the message is intercepted. Inside also, it is the verdict before
        // negation, so a report is sent only for illegitimate messages.
        return !isLegitMessage(message).also {
            if (!it) reportFakeMessage(message)
        }
    }

    /**
     * Builds a feedback payload with a fixed title and a nested remark object. The remark holds
     * the content, the sender id and the local user's id. Command messages report their name and
     * data joined by a space; other contents use toString.
     */
    fun reportFakeMessage(message: Message) {
        val params = JSONObject()
        params.put("title", "伪造消息")
        params.put("remark", JSONObject()
            .apply {
                when (val content = message.content) {
                    is CommandMessage -> put(
                        "content", "${content.name} ${content.data}"
                    )

                    else -> put("content", message.content.toString())
                }
            }
            .put("senderId", message.senderUserId)
            .put("targetId", Util.getSelfUserInfo().id)
        )
        params.put("contactInfo", "")
        params.put("abnormalUrl", "")
        // A fresh RequestHolder is passed, and nothing here reads the outcome of the request.
        empty().submitFeedbackReport(params.toString(), RequestHolder<Any?>())
    }

    /**
     * 验证noticeStr
     * @param noticeStr
     * @param sign
     * @param senderId 发送人的userId
     * @param receiverId 取决于会话类型的targetId, 单聊为自己
     */
    fun verifyNotice(noticeStr: String?, sign: String?, senderId: String, receiverId: String): Boolean{
        // A null or empty noticeStr or sign fails without calling the native code. Because
        // optString returns an empty string for absent keys, extras missing these fields end here
        // as false.
        if (noticeStr.isNullOrEmpty() || sign.isNullOrEmpty()) return false
        return checkMessageNative(noticeStr, sign, senderId, receiverId)
    }

    /**
     * 仅这些类型才解析data内容进行校验
     */
    fun isSpecialMethod(type: String): Boolean {
        // For example, "liveRoom:enter" matches by prefix and "app:exec" matches exactly.
        // "app:other" does not match, so a command with that method passes unchecked.
        return type.startsWith("liveRoom:") ||
                "app:exec" == type ||
                "app:guardOnlineRightTips" == type ||
                "app:displayImage" == type
    }

    /**
     * 校验消息合法性
     */
    fun isLegitMessage(message: Message): Boolean {
        /**
         * 发送方为自己
         */
        if (message.senderUserId == Util.getSelfUserInfo().id.toString()) return true
        /**
         * 配置中的拦截消息类型直接视为不合法
         */
        if (message.objectName in AppConfig.instance.interceptorMessages?.split(",") ?: listOf()) return false
        // In a private chat the receiver is the local user. In other conversation types the
        // conversation's targetId is used as the receiver id.
        val referId = if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            Util.getSelfUserInfo().id.toString()
        } else {
            message.targetId
        }
        /**
         * 特殊类型单独处理-----解析noticeStr和sign进行校验
         */
        val content = message.content
        // Signed custom types are verified directly. Text and voice read their signature from the
        // JSON in extra. Command-like contents are checked only for special methods. Any other
        // content type is accepted.
        return when (content) {
            is GroupRedEnvelopeMessage -> verifyNotice(
                content.noticeStr, content.sign,
                message.senderUserId, referId
            )

            is CustomImageMessage -> verifyNotice(content.noticeStr, content.sign, message.senderUserId, referId)
            is CustomVideoMessage -> verifyNotice(content.noticeStr, content.sign, message.senderUserId, referId)
            is PrivateGiftMessage -> verifyNotice(content.noticeStr, content.sign, message.senderUserId, referId)
            is CommonTextMessage -> verifyNotice(content.noticeStr, content.sign, message.senderUserId, referId)

            is TextMessage -> {
                // A null or malformed extra makes the JSONObject constructor throw, which is
                // counted as illegitimate.
                try {
                    JSONObject(content.extra).let {
                        verifyNotice(it.optString("noticeStr"), it.optString("sign"), message.senderUserId, referId)
                    }
                } catch (e: Throwable) {false}
            }

            is HQVoiceMessage -> {
                try {
                    JSONObject(content.extra).let {
                        verifyNotice(it.optString("noticeStr"), it.optString("sign"), message.senderUserId, referId)
                    }
                } catch (e: Throwable) {false}
            }

            is CommandMessage, is TransparentMsg, is TranslucentMsg -> {
                // Unlike text and voice, a parse failure here counts as legitimate. For example, a
                // CommandMessage whose data is not JSON passes.
                try {
                    JSONObject(
                        when (content) {
                            is CommandMessage -> content.data
                            is TranslucentMsg -> content.content
                            is TransparentMsg -> content.content
                            else -> ""
                        }
                    )
                        .let { data ->
                            if (isSpecialMethod(data.optString("method", ""))) {
                                // A special method with no "data" object falls through to the
                                // elvis and is rejected.
                                data.optJSONObject("data")?.let {
                                    val noticeStr = it.optString("noticeStr")
                                    val sign = it.optString("sign")
                                    verifyNotice(noticeStr, sign, message.senderUserId, referId)
                                } ?:false
                            } else {
                                true
                            }
                        }
                } catch (e: Throwable) {true}
            }

            else -> true
        }
    }

    /**
     * 使用native库进行校验
     */
    private external fun checkMessageNative(noticeStr: String?, sign: String?, senderId: String?, receiverId: String?): Boolean

    companion object {
        /**
         * The singleton is built before the library loads. This causes no problem because
         * construction never calls native code.
         */
        private val instance = FakeMessageInterceptor()

        init {
            System.loadLibrary("dt-utils")
        }

        fun getInstance(): FakeMessageInterceptor {
            return instance
        }
    }
}
