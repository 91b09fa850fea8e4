/*
 * Builds and sends outgoing IM messages, and appends sender info to message text. The send methods
 * wrap a built message in IMServerInfo and submit it through RongIMManager to one member. On
 * receipt, MessageFactory maps the same peerMessage actions back to HidePreviewMessage and
 * ShowPreviewMessage. The span helpers add badge and nickname spans to a SpannableBuilder for
 * classes such as GiftMessage.
 */
package app.message2

import android.content.Context
import android.text.style.ForegroundColorSpan
import app.badge.BadgeRenderer
import app.chat3.RongIMManager
import app.span.BitmapSpan
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.bean.IMMessageBuilder
import zyx.unico.sdk.bean.IMReqDataInfo
import zyx.unico.sdk.bean.IMReqInfo
import zyx.unico.sdk.bean.IMReqUserInfo
import zyx.unico.sdk.bean.IMServerInfo
import zyx.unico.sdk.bean.T1v1UserInfo
import zyx.unico.sdk.tools.Util

object MessageSender {

    /**
     * The hide flag is sent as the string "true" or "false". The message is serialized to JSON,
     * wrapped in IMServerInfo and serialized again, so the inner message travels as a JSON string.
     */
    fun sendHidePreview(memberId: Int, isOpened: Boolean) {
        val msg = MessageSender
            .createBuilder(memberId.toString())
            .setMethod("peerMessage")
            .setExtras(mapOf("action" to "action_t1v1_hide_preview", "hide" to isOpened.toString()))
            .build()
        val content =
            Util.toJson(IMServerInfo(Util.toJson(msg)))
        RongIMManager.submitText(content, memberId, 0)
    }

    fun sendShowPreviewOpened(memberId: Int) {
        val msg = MessageSender
            .createPeerBuilder(memberId.toString())
            .setMethod("peerMessage")
            .setExtras(mapOf("action" to "action_t1v1_sh_opened"))
            .build()
        val content =
            Util.toJson(IMServerInfo(Util.toJson(msg)))
        RongIMManager.submitText(content, memberId,1)
    }

    fun isSupportedType(method: String): Boolean {
        return BaseMessage.supportedTypes.contains(method)
    }

    /**
     * The placeholder text carries both values, so gender 1 and age 22 give "[gender:1#age:22]",
     * and the rendered badge bitmap span covers it; a trailing space follows.
     */
    fun appendGenderTag(context: Context, output: SpannableBuilder, user: T1v1UserInfo) {
        output.appendSpan(
            "[gender:${user.gender}#age:${user.age}]",
            BitmapSpan(
                context,
                BadgeRenderer.createGenderAgeBitmap(user.gender, user.age)
            ),
        )
            .append(" ")
    }

    /**
     * Does nothing without a target member. The JSON text is written by hand with the remark
     * placed between quotes, then stored as a string under "content".
     */
    fun uploadLog(otherMemberId: Int?, remark: String? = "") {
        if (otherMemberId == null) return
        val content =
            "{\n\t\"method\": \"app:uploadLog\",\n\t\"data\": {\n\t\t\"type\": \"api#1v1#zego\"\n,\t\t\"remark\": \"$remark\"\n\t}\n}"
        val content2 = JSONObject().put("content", content).toString()
        RongIMManager.submitText(content2, otherMemberId, 0)
    }

    fun appendNickname(output: SpannableBuilder, user: T1v1UserInfo, color: Int = 0xFF8BE7FF.toInt()) {
        output.appendSpan(user.nickName, ForegroundColorSpan(color))
    }

    /**
     * Both builders attach the current user's info as data.user and address the message to the
     * given id.
     */
    private fun createBuilder(id: String): IMMessageBuilder {
        return IMMessageBuilder(IMReqInfo().also { req ->
            req.data = IMReqDataInfo().also { data ->
                data.user =
                    IMReqUserInfo.from(
                        Util.getSelfUserInfo()
                    )
            }
        }, id)
    }

    private fun createPeerBuilder(id: String): IMMessageBuilder {
        return IMMessageBuilder(IMReqInfo().also { req ->
            req.data = IMReqDataInfo().also { data ->
                data.user =
                    IMReqUserInfo.from(
                        Util.getSelfUserInfo()
                    )
            }
        }, id)
    }

}
