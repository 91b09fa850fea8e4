/*
 * Renders an apply-for-mic room message as two styled texts: a preview with the sender's nickname
 * followed by gender/age, finance level and CP badges from BadgeRenderer, and a description with
 * the nickname in yellow and a white waiting notice. Each text is built once per instance and kept
 * in its own field, so later calls return the same object.
 */
package app.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import app.badge.BadgeRenderer
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

/**
 * 申请上麦消息
 */
class ApplyMicMessage(data: JSONObject) : LiveMessage(data) {

    /**
     * 原始数据
     */
    val rawData: JSONObject = data

    /** 缓存富文本，避免重复构建与重复解析 */
    private var cachedText: CharSequence? = null
    /**
     * Holds the preview from createPreviewText, kept apart from cachedText so the two outputs
     * never overwrite each other.
     */
    private var cachedNameText: CharSequence? = null

    override fun createPreviewText(context: Context, targetView: View?): CharSequence? {
        // With no sender nothing is cached, so a later call tries again.
        val sender = sender ?: return null
        if (cachedNameText == null) {
            val builder = SpannableBuilder()
            // The let chain hands the same builder through each BadgeRenderer extension in turn,
            // so the badges follow the nickname and a space in this order; a null cpLevel is
            // passed as level 0.
            builder.append(sender.nickName).append(" ").let {
                with(BadgeRenderer) { it.appendGenderAge(context, sender.gender, sender.age) }
            }.let { sb ->
                with(BadgeRenderer) { sb.appendFinanceLevel(context, sender.gender, sender.memberLevel, sender.financeLevel) }
            }.let { sb ->
                with(BadgeRenderer) { sb.appendCpTag(context, sender.cpNickName, sender.cpName, sender.cpLevel?.toInt() ?: 0) }
            }
            cachedNameText = builder
        }
        return cachedNameText
    }

    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        if (cachedText == null) {
            val builder = SpannableBuilder()
            builder.appendWithSpan(sender?.nickName.toString(), ForegroundColorSpan(0xFFFEDB65.toInt()))
            builder.appendWithSpan(" 申请上麦，正在等待", ForegroundColorSpan(0xFFFFFFFF.toInt()))
            cachedText = builder
        }
        return cachedText
    }
}
