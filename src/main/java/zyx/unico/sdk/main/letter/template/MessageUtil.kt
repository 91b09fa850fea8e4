/*
 * Turns Rong IM message contents into the preview strings, summary spans, field values and badge
 * state that the chat screens show. Each helper branches on the concrete MessageContent type.
 * Custom message classes carry the data as their own fields, while TextMessage and HQVoiceMessage
 * carry the same data as keys in their extra JSON string, which is parsed again on every call.
 * Parse failures are printed and replaced by a fixed default: "", "#FFFFFF", 0, an empty list or a
 * hidden view. calcGroupSummaryText also calls extractGroupUser and the Rong user cache to prefix
 * the sender's name, and no state is kept between calls.
 */
package zyx.unico.sdk.main.letter.template

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View

import com.quaratia.xiaohuanle.R

import app.progress.EmojiSpanHelper
import app.span.SpannableBuilder

import io.rong.imkit.RongContext
import io.rong.imkit.model.GroupUserInfo
import io.rong.imkit.model.UIConversation
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import zyx.unico.sdk.bean.QuickGroupUserInfoResp
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.CoupleNicknameView

object MessageUtil {
    /**
     * Builds a one-line preview: media types become bracketed tags, text passes through, and a
     * gift joins its name and total amount with "*", so a gift named Rose with amount 3 gives
     * "[礼物]Rose*3". A null or unlisted type gives "".
     */
    fun parse(messageContent: MessageContent?): String {
        if (messageContent == null) {
            return ""
        } else if (messageContent is GroupRedEnvelopeMessage) {
            return "[红包]"
        } else if (messageContent is PrivateGiftMessage) {
            return "[礼物]${messageContent.giftName}*${messageContent.totalGiftAmount}"
        } else if (messageContent is CustomImageMessage) {
            return "[图片]"
        } else if (messageContent is CustomVideoMessage) {
            return "[视频]"
        } else if (messageContent is TextMessage) {
            return messageContent.content ?: ""
        } else if (messageContent is HQVoiceMessage) {
            return "[语音]"
        } else if (messageContent is VvCallMessage) {
            // Only callType 1 counts as a voice call; every other value, 0 included, is shown as a
            // video call.
            return if (messageContent.callType == 1) "[语音通话]" else "[视频通话]"
        } else if (messageContent is NormalNotificationMessage) {
            return messageContent.content
        }
        return ""
    }

    /**
     * A gift is silent unless showRemind is exactly 1, a notification is always silent, and every
     * other type is never silent.
     */
    fun isSilentlyMessage(message: Message): Boolean {
        val messageContent = message.content
        if (messageContent is PrivateGiftMessage) {
            return messageContent.showRemind != 1
        } else if (messageContent is NormalNotificationMessage) {
            return true
        }
        return false
    }

    /**
     * Builds the group-list summary as "nickname:digest", with an optional highlighted mention
     * prefix. Non-group conversations, and those with no message content, keep Rong's own
     * conversationContent unchanged.
     */
    fun calcGroupSummaryText(data: UIConversation): Spannable {
        if (data.conversationType != Conversation.ConversationType.GROUP) {
            return data.conversationContent
        }
        if (data.messageContent == null) {
            return data.conversationContent
        }
        val isMessageProvided = RongContext.getInstance().getMessageProviderTag(data.messageContent.javaClass) != null
        val messageTemplate = RongContext.getInstance().getMessageTemplate(data.messageContent.javaClass)
        // The digest stays empty unless the content class has both a provider tag and a template
        // registered, so an unregistered class yields just "nickname:".
        var digest: Spannable = SpannableBuilder()
        if (isMessageProvided && messageTemplate != null) {
            digest = messageTemplate.getContentSummary(Util.appContext, data.messageContent)
        }

        // With no group user record for this sender, the method returns Rong's default text and
        // skips the custom layout.
        val fromUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(data.conversationTargetId, data.conversationSenderId)
            ?: return data.conversationContent

        val groupUserInfo = extractGroupUser(fromUserInfo).second
        // The nickname parsed from the group JSON comes first, then the global user name. When
        // neither is non-null, the default conversation text is returned.
        val nickname = groupUserInfo?.nickName
            ?: RongUserInfoManager.getInstance().getUserInfo(data.conversationSenderId)?.name
            ?: return data.conversationContent
        val atText = data.messageContent?.mentionedInfo?.mentionedContent ?: ""
        val atUserList = data.messageContent?.mentionedInfo?.mentionedUserIdList ?: emptyList()
        val spannable = SpannableBuilder()
        // The prefix appears only when the current user's id, as a string, is in the mentioned
        // list, so mentions of other members add nothing. Example: atText "x" with the own id
        // listed gives "【x】" in the primary colour before the name.
        if (atText.isNotEmpty() && atUserList.contains(Util.getSelfUserInfo().id.toString())) {
            spannable.appendWithSpan("【$atText】", ForegroundColorSpan(Util.getColor(R.color.primary)))
        }
        // Notification messages show the digest alone, with no sender prefix.
        if (data.messageContent is NormalNotificationMessage) {
            spannable.append(digest.toString())
        } else {
            spannable.append("$nickname:$digest")
        }
        // Emoji codes are swapped for image spans at 0.8 of normal size after the text is
        // assembled, so the prefix and nickname are covered too.
        return EmojiSpanHelper.replaceEmojis(SpannableString(spannable), Util.appContext, scale = 0.8f)
    }

    /**
     * The GroupUserInfo nickname field is read as a JSON object holding nickName, familyRole and
     * headframeUrl. The pair always keeps the input as first, and its second is null when the
     * nickname is empty or is not valid JSON.
     */
    fun extractGroupUser(data: GroupUserInfo): Pair<GroupUserInfo, QuickGroupUserInfoResp.QuickGroupUserInfo?> {
        if (data.nickname.isNotEmpty()) {
            try {
                val json = JSONObject(data.nickname)
                // A missing or non-numeric userId becomes 0; the same applies to familyRole below.
                val uid = data.userId?.toIntOrNull() ?: 0
                val nick = json.optString("nickName")
                val role = json.optString("familyRole").toIntOrNull() ?: 0
                val url = json.optString("headframeUrl")
                val parsed = QuickGroupUserInfoResp.QuickGroupUserInfo(
                    uid,
                    nick,
                    "",
                    role,
                    headframeUrl = url
                )
                return Pair(data, parsed)
            } catch (e: JSONException) {}
        }
        return Pair(data, null)
    }

    /**
     * Returns the sender's nickname colour string. Null content and unlisted types fall back to
     * "#FFFFFF". For TextMessage and HQVoiceMessage whose extra parses but lacks the key,
     * optString returns "" rather than null, so the result is "" and not white.
     */
    fun extractGroupNickNameColor(mc: MessageContent?): String {
        if (mc == null) {
            return "#FFFFFF"
        }
        val str: String? = when (mc) {
            is CustomImageMessage -> mc.nickNameColor
            is GroupRedEnvelopeMessage -> mc.nickNameColor
            is PrivateGiftMessage -> mc.nickNameColor
            is CommonTextMessage -> mc.nickNameColor
            is TextMessage -> kotlin.runCatching { JSONObject(mc.extra).optString("nickNameColor") }.onFailure { it.printStackTrace() }.getOrNull()
            is HQVoiceMessage -> kotlin.runCatching { JSONObject(mc.extra).optString("nickNameColor") }.onFailure { it.printStackTrace() }.getOrNull()
            else -> null
        }
        return str ?: "#FFFFFF"
    }

    /**
     * Same pattern as the colour lookup, but it also covers video and call messages. Every miss or
     * parse failure gives "".
     */
    fun extractHeadframeUrl(mc: MessageContent?): String {
        if (mc == null) {
            return ""
        }
        val url: String? = when (mc) {
            is CustomImageMessage -> mc.headframeUrl
            is CustomVideoMessage -> mc.headframeUrl
            is GroupRedEnvelopeMessage -> mc.headframeUrl
            is PrivateGiftMessage -> mc.headframeUrl
            is CommonTextMessage -> mc.headframeUrl
            is VvCallMessage -> mc.headframeUrl
            is TextMessage -> kotlin.runCatching { JSONObject(mc.extra).optString("headframeUrl") }.onFailure { it.printStackTrace() }.getOrNull()
            is HQVoiceMessage -> kotlin.runCatching { JSONObject(mc.extra).optString("headframeUrl") }.onFailure { it.printStackTrace() }.getOrNull()
            else -> null
        }
        return url ?: ""
    }

    /**
     * For text and voice, a missing "headframeUrlList" key gives a null array, which
     * parseJSONArrayToList turns into an empty list. Invalid extra JSON is caught and also ends as
     * an empty list.
     */
    fun extractHeadframeUrlList(mc: MessageContent?): List<String> {
        if (mc == null) {
            return emptyList()
        }
        val list: List<String>? = when (mc) {
            is CustomImageMessage -> mc.headframeUrlList
            is CustomVideoMessage -> mc.headframeUrlList
            is GroupRedEnvelopeMessage -> mc.headframeUrlList
            is PrivateGiftMessage -> mc.headframeUrlList
            is CommonTextMessage -> mc.headframeUrlList
            is VvCallMessage -> mc.headframeUrlList
            is TextMessage -> kotlin.runCatching { parseJSONArrayToList(JSONObject(mc.extra).optJSONArray("headframeUrlList")) }.onFailure { it.printStackTrace() }.getOrNull()
            is HQVoiceMessage -> kotlin.runCatching { parseJSONArrayToList(JSONObject(mc.extra).optJSONArray("headframeUrlList")) }.onFailure { it.printStackTrace() }.getOrNull()
            else -> null
        }
        return list ?: emptyList()
    }

    @Throws(JSONException::class)
    fun parseJSONArrayToList(jsonArray: JSONArray?): List<String> {
        val list = ArrayList<String>()
        if (jsonArray == null) {
            return list
        }
        for (i in 0 until jsonArray.length()) {
            list.add(jsonArray.get(i).toString())
        }
        return list
    }

    /**
     * Only text, voice, image and video messages carry chatSource. For the JSON-backed types, a
     * missing key also gives 0 through optInt's default.
     */
    fun extractChatSource(mc: MessageContent?): Int {
        if (mc == null) {
            return 0
        }
        val source: Int?
        if (mc is TextMessage) {
            source = kotlin.runCatching { JSONObject(mc.extra).optInt("chatSource", 0) }.onFailure { it.printStackTrace() }.getOrNull()
        } else if (mc is HQVoiceMessage) {
            source = kotlin.runCatching { JSONObject(mc.extra).optInt("chatSource", 0) }.onFailure { it.printStackTrace() }.getOrNull()
        } else if (mc is CustomImageMessage) {
            source = mc.chatSource
        } else if (mc is CustomVideoMessage) {
            source = mc.chatSource
        } else {
            source = null
        }
        return source ?: 0
    }

    /**
     * Follows the same rules as extractChatSource, applied to the jallaLixType key and field.
     */
    fun extractJallaLixType(mc: MessageContent?): Int {
        if (mc == null) {
            return 0
        }
        val type: Int?
        if (mc is TextMessage) {
            type = kotlin.runCatching { JSONObject(mc.extra).optInt("jallaLixType", 0) }.onFailure { it.printStackTrace() }.getOrNull()
        } else if (mc is HQVoiceMessage) {
            type = kotlin.runCatching { JSONObject(mc.extra).optInt("jallaLixType", 0) }.onFailure { it.printStackTrace() }.getOrNull()
        } else if (mc is CustomImageMessage) {
            type = mc.jallaLixType
        } else if (mc is CustomVideoMessage) {
            type = mc.jallaLixType
        } else {
            type = null
        }
        return type ?: 0
    }

    /**
     * Shows the nickname badge only when all six style values are present, and hides the view in
     * every other path. A null view makes the call do nothing, and null content hides the view.
     */
    fun handlePrivateNickSpan(v: CoupleNicknameView?, content: MessageContent?) {
        if (v == null || content == null) {
            v?.setVisibility(View.GONE)
        } else {
            fun displayNickSpan(bgUrl: String?, text: String?, size: Float?, textColor: String?, strokeSize: Float?, strokeColor: String?) {
                // Strings must be non-empty and sizes non-null; a single missing value hides the
                // badge instead of drawing it half-styled.
                if (!bgUrl.isNullOrEmpty() && !text.isNullOrEmpty() && size != null && !textColor.isNullOrEmpty() && strokeSize != null && !strokeColor.isNullOrEmpty()) {
                    v.setVisibility(View.VISIBLE)
                    // Sizes are dp values converted to pixels and truncated. Example: size 12.5 at
                    // density 1.5 gives 18.75, which becomes 18 px.
                    val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, v.resources.displayMetrics).toInt()
                    val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeSize, v.resources.displayMetrics).toInt()
                    v.bindNickname(
                        bgUrl = bgUrl,
                        nickname = text,
                        textSize = textSize,
                        textColor = Util.parseColor(textColor),
                        strokeWidth = strokeWidth,
                        strokeColor = Util.parseColor(strokeColor),
                        isBold = true
                    )
                } else {
                    v.setVisibility(View.GONE)
                }
            }

            when (content) {
                is CustomImageMessage -> displayNickSpan(content.nickSpanBgUrl, content.nickSpanText, content.nickSpanSize, content.nickSpanTextColor, content.nickSpanStrokeSize, content.nickSpanStrokeColor)
                is CustomVideoMessage -> displayNickSpan(content.nickSpanBgUrl, content.nickSpanText, content.nickSpanSize, content.nickSpanTextColor, content.nickSpanStrokeSize, content.nickSpanStrokeColor)
                is GroupRedEnvelopeMessage -> displayNickSpan(content.nickSpanBgUrl, content.nickSpanText, content.nickSpanSize, content.nickSpanTextColor, content.nickSpanStrokeSize, content.nickSpanStrokeColor)
                is PrivateGiftMessage -> displayNickSpan(content.nickSpanBgUrl, content.nickSpanText, content.nickSpanSize, content.nickSpanTextColor, content.nickSpanStrokeSize, content.nickSpanStrokeColor)
                is CommonTextMessage -> displayNickSpan(content.nickSpanBgUrl, content.nickSpanText, content.nickSpanSize, content.nickSpanTextColor, content.nickSpanStrokeSize, content.nickSpanStrokeColor)
                is TextMessage -> kotlin.runCatching {
                    val json = JSONObject(content.extra)
                    // The badge is attempted only when nickSpanText exists. A missing size key
                    // gives NaN from optDouble, which passes the null check and converts to 0 px.
                    if (json.has("nickSpanText")) {
                        val bgUrl = json.optString("nickSpanBgUrl")
                        val text = json.optString("nickSpanText")
                        val size = json.optDouble("nickSpanSize").toFloat()
                        val textColor = json.optString("nickSpanTextColor")
                        val strokeSize = json.optDouble("nickSpanStrokeSize").toFloat()
                        val strokeColor = json.optString("nickSpanStrokeColor")
                        displayNickSpan(bgUrl, text, size, textColor, strokeSize, strokeColor)
                    } else {
                        v.setVisibility(View.GONE)
                    }
                }.onFailure {
                    // Any exception hides the view, so the badge is never left in the state it had
                    // before the call.
                    it.printStackTrace()
                    v.setVisibility(View.GONE)
                }
                is HQVoiceMessage -> kotlin.runCatching {
                    val json = JSONObject(content.extra)
                    if (json.has("nickSpanText")) {
                        val bgUrl = json.optString("nickSpanBgUrl")
                        val text = json.optString("nickSpanText")
                        val size = json.optDouble("nickSpanSize").toFloat()
                        val textColor = json.optString("nickSpanTextColor")
                        val strokeSize = json.optDouble("nickSpanStrokeSize").toFloat()
                        val strokeColor = json.optString("nickSpanStrokeColor")
                        displayNickSpan(bgUrl, text, size, textColor, strokeSize, strokeColor)
                    } else {
                        v.setVisibility(View.GONE)
                    }
                }.onFailure {
                    it.printStackTrace()
                    v.setVisibility(View.GONE)
                }
                is VvCallMessage -> displayNickSpan(content.nickSpanBgUrl, content.nickSpanText, content.nickSpanSize, content.nickSpanTextColor, content.nickSpanStrokeSize, content.nickSpanStrokeColor)
                else -> v.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Only image, video, common text, text and voice messages carry pushData; gifts, red
     * envelopes, calls and all other types give "".
     */
    fun extractPushData(mc: MessageContent?): String {
        if (mc == null) {
            return ""
        } else if (mc is CustomImageMessage) {
            return mc.pushData ?: ""
        } else if (mc is CustomVideoMessage) {
            return mc.pushData ?: ""
        } else if (mc is CommonTextMessage) {
            return mc.pushData ?: ""
        } else if (mc is TextMessage) {
            // A null optString result or a caught parse error both end as "" through the Elvis
            // operator.
            return kotlin.runCatching { JSONObject(mc.extra).optString("pushData") }.onFailure { it.printStackTrace() }.getOrNull() ?: ""
        } else if (mc is HQVoiceMessage) {
            return kotlin.runCatching { JSONObject(mc.extra).optString("pushData") }.onFailure { it.printStackTrace() }.getOrNull() ?: ""
        } else {
            return ""
        }
    }
}
