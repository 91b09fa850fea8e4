/*
 * Draws text chat messages in a conversation list and builds their one-line summaries. newView
 * lets the superclass inflate the row and stores a holder of its views under a view tag. bindView
 * reads that holder back, so newView must have run on the same view first. bindView styles the
 * bubble by message direction, then uses the message's JSON extra to load a downloaded nine-patch
 * bubble and to show a reply reward, price or free label. getContentSummary adds a coloured source
 * tag taken from the same extra.
 */
package zyx.unico.sdk.main.letter.template

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ApiHostRouter
import app.viewmodel.GiftCallback
import app.media.NinePatchLoader
import app.progress.EmojiSpanHelper
import app.span.SpannableBuilder
import app.ui.bar.resString
import audio.lpt.room.quick.TpQuickChatDialogActivity
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.TextMessageItemProvider
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.text.DecimalFormat
import org.json.JSONObject
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util

@ProviderTag(messageContent = TextMessage::class, showReadState = true, showSummaryWithName = true)
class CustomTxtMessageItemProvider : TextMessageItemProvider() {
    override fun newView(context: Context?, group: ViewGroup?): View {
        val convertView = super.newView(context, group)
        val holder = CustomTxtViewHolder().apply {
            message = convertView.findViewById(android.R.id.text1)
            message.setLineSpacing(0f, 1.1f)
            message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            message.minHeight = Util.dpToPx(40)

            messagePriceTv = convertView.findViewById(R.id.rc_messagePriceTv)
            // The price label's parent must be a LinearLayout, because bindView sets that layout's
            // gravity to push the bubble to the start or end.
            contentLayout = messagePriceTv.parent as LinearLayout
        }
        convertView.setTag(R.id.rong_extra_tag, holder)
        return convertView
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(v: View, position: Int, content: TextMessage, data: UIMessage) {
        // The spannable is cached on the UIMessage, so emoji replacement runs only on the first
        // bind of a message with non-empty text.
        if (data.contentSpannable == null && !content.content.isNullOrEmpty()) {
            data.contentSpannable = EmojiSpanHelper.replaceEmojis(SpannableStringBuilder(content.content), v.context) as SpannableStringBuilder
        }
        super.bindView(v, position, content, data)
        val holder = v.getTag(R.id.rong_extra_tag) as CustomTxtViewHolder

        // The label is hidden on every bind so that a reused row does not keep a label from an
        // earlier message, and later branches turn it back on.
        holder.messagePriceTv.visibility = View.GONE
        val textView = holder.message
        // The default outgoing text colour depends on the sandbox flag, and the same value is the
        // fallback colour for an incoming custom bubble.
        val selfTextColor: String = if (ApiHostRouter.getIsSandbox()) "#323333" else "#FFFFFF"
        if (data.messageDirection == Message.MessageDirection.SEND) {
            textView.setTextColor(Util.parseColor(selfTextColor))
            textView.setBackgroundResource(R.drawable.shape_message_border_right)
            holder.contentLayout.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        } else {
            textView.setTextColor(-13487309)
            textView.setBackgroundResource(R.drawable.shape_message_border_left)
            holder.contentLayout.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        }

        // Any parse failure yields null, which leaves only the direction-based styling above.
        val extra = try {
            JSONObject(content.extra)
        } catch (_: Throwable) {
            null
        }
        if (null != extra) {
            if(data.messageDirection == Message.MessageDirection.SEND){//消息方向，自己发送的
                val myBubbleUrl = extra.optString("selfBubbleUrl9")
                // optString returns the text "null" when the key holds JSON null, so that string
                // is rejected along with an empty one, and a usable URL replaces the background
                // set above.
                if (!myBubbleUrl.isNullOrEmpty() && myBubbleUrl != "null") {
                    val myBubbleTxtColor = extra.optString("selfBubbleTextColor").ifEmpty { null }
                    val color = Util.parseColor(myBubbleTxtColor ?: selfTextColor)//自己气泡颜色
                    textView.setTextColor(color)
                    NinePatchLoader.displayNinePatchBackground(myBubbleUrl, textView)
                }

                val replyAwardMessage = extra.optString("replyAwardMessage")
                // The reward line is shown on own messages only when the current user's gender
                // value is 2 and the text is non-empty.
                if(Util.getSelfUserInfo().gender==2) {
                    if(replyAwardMessage.isNotEmpty()){
                        holder.messagePriceTv.visibility = View.VISIBLE
                        holder.messagePriceTv.text = replyAwardMessage
                    }
                }
            }else{//他人发送的
                //气泡设置
                val otherBubbleUrl = extra.optString("otherBubbleUrl9")
                if (!otherBubbleUrl.isNullOrEmpty() && otherBubbleUrl != "null") {
                    val otherBubbleTxtColor = extra.optString("otherBubbleTextColor").ifEmpty { null }
                    val color = Util.parseColor(otherBubbleTxtColor ?: selfTextColor)
                    textView.setTextColor(color)
                    NinePatchLoader.displayNinePatchBackground(otherBubbleUrl, textView)
                }

                // The peer id comes from the targetId query parameter of the hosting
                // ConversationActivity, so in any other host, or with a non-numeric id, this check
                // is skipped.
                val activity = v.context as? ConversationActivity
                val targetId = activity?.intent?.data?.getQueryParameter("targetId")
                val parsedTargetId = targetId?.toIntOrNull()
                if(parsedTargetId!=null){
                    //对方是TP时不展示价格
                    val userInfo = GiftCallback.getUserInfo(parsedTargetId)
                    val tpFlag = (userInfo?.tpFlag?:0)==1
                    if(tpFlag){
                        // Returning here keeps the price label hidden, while the bubble styling
                        // above has already been applied.
                        return
                    }
                }
                //在TpQuickChatDialogActivity中隐藏价格
                if(v.context is TpQuickChatDialogActivity){
                    return
                }

                if ("1" == extra.optString("isFreeMsg")) {//是否是免费聊天消息
                    holder.messagePriceTv.visibility = View.VISIBLE
                    holder.messagePriceTv.text = "免费消息"
                }else{
                    // optDouble gives NaN for a missing or non-numeric price and NaN > 0 is false,
                    // so no label appears, whereas a price of 2.5 shows as "+2.50" followed by the
                    // coin string.
                    val optDouble = extra.optDouble("messagePrice")
                    if(optDouble>0){
                        holder.messagePriceTv.visibility = View.VISIBLE
                        val strPrice: String = DecimalFormat("0.00").format(optDouble)
                        holder.messagePriceTv.text = "+"+ strPrice +R.string.coin_ml.resString()
                    }
                }
            }
        }
    }

    override fun getContentSummary(context: Context?, data: TextMessage?): Spannable {
        // An absent or empty extra, a null message, or an extra that fails to parse gives source
        // type 0 and no prefix.
        val messageSourceType = if (data?.extra.isNullOrEmpty()) {
            0
        } else {
            data?.extra?.let { runCatching { JSONObject(it).optInt("messageSourceType") }.getOrDefault(0) }
        }

        val span = SpannableBuilder()
        // Type 1 always gets its coloured tag, type 2 gets one only when the current user's gender
        // value is 1, and any other type gets none.
        if (messageSourceType == 1) {
            val textBuilder = "【漂流瓶】"
            span.appendSpan(textBuilder, ForegroundColorSpan(0xFF806CFF.toInt()))
        }else if(messageSourceType == 2){
            // 如果gender == 1显示红段
            if (Util.getSelfUserInfo().gender == 1) {
                val textBuilder = "【缘分匹配】"
                span.appendSpan(textBuilder, ForegroundColorSpan(0xFFFF5475.toInt()))
            }
        }
        span.append(data?.content ?: "")

        // The !! throws if context is null, and emojis are drawn at 0.8 scale to suit the summary
        // line.
        return EmojiSpanHelper.replaceEmojis(span, context!!, scale = 0.8f)
    }

    class CustomTxtViewHolder {
        lateinit var message: TextView
        lateinit var messagePriceTv: TextView
        lateinit var contentLayout: LinearLayout
    }
}
