/*
 * Draws CommonTextMessage bubbles in a chat list by reusing a stock text-message layout with its
 * burn-after-reading and unread widgets hidden. newView builds the view and stores a ViewHolder in
 * its tag. bindView then picks the text color and background by message direction and by whether
 * the message carries custom bubble data. The rich text built for a message is cached on the
 * message object itself, so later binds of the same message skip rebuilding it.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Message

import app.media.NinePatchLoader
import app.media.TextFormatter
import app.progress.EmojiSpanHelper

import zyx.unico.sdk.tools.Util

@ProviderTag(messageContent = CommonTextMessage::class, showReadState = true, showSummaryWithName = true)
class CommonTextMessageProvider : IContainerItemProvider.MessageProvider<CommonTextMessage>() {

    override fun newView(context: Context, group: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.rc_item_destruct_text_message, null)
        val viewHolder = ViewHolder()
        viewHolder.message = v.findViewById(android.R.id.text1)
        viewHolder.message.setLineSpacing(0f, 1.1f)
        viewHolder.message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        viewHolder.message.minHeight = Util.dpToPx(40)
        // Lets clickable spans in the formatted text respond to taps. Without it, links inside the
        // bubble would do nothing.
        viewHolder.message.movementMethod = LinkMovementMethod.getInstance()
        v.findViewById<TextView>(R.id.tv_unread).visibility = View.GONE
        v.findViewById<FrameLayout>(R.id.fl_send_fire).visibility = View.GONE
        v.findViewById<FrameLayout>(R.id.fl_receiver_fire).visibility = View.GONE
        v.findViewById<ImageView>(R.id.iv_receiver_fire).visibility = View.GONE
        v.findViewById<TextView>(R.id.tv_receiver_fire).visibility = View.GONE
        // This view may not exist in the layout, so a missing id is skipped instead of throwing.
        v.findViewById<View>(R.id.rc_messagePriceTv)?.run {
            visibility = View.GONE
        }
        v.tag = viewHolder
        return v
    }

    override fun bindView(v: View, position: Int, content: CommonTextMessage, data: UIMessage) {
        val holder = v.tag as ViewHolder
        val tv = holder.message
        val realContent = content.realContent
        // Without custom data the bubble falls back to the built-in shapes: white text on the
        // right shape for sent messages, and dark grey on the left shape for received ones. The
        // raw content is shown unformatted.
        if (realContent == null) {
            if (data.messageDirection == Message.MessageDirection.SEND)
            {
                tv.setTextColor(Color.WHITE)
                tv.setBackgroundResource(R.drawable.shape_message_border_right)
            }
            else
            {
                tv.setTextColor(0xFF323333.toInt())
                tv.setBackgroundResource(R.drawable.shape_message_border_left)
            }
            tv.text = content.content
        } else {
            // 设置背景和文字颜色
            if (data.messageDirection == Message.MessageDirection.SEND) {
                // A custom bubble is used only when its nine-patch URL is non-empty, and the text
                // color is then read from the data. Otherwise the defaults apply.
                if (realContent.selfBubbleUrl9.isNullOrEmpty()) {
                    tv.setTextColor(Color.WHITE)
                    tv.setBackgroundResource(R.drawable.shape_message_border_right)
                } else {
                    tv.setTextColor(Util.parseColor(realContent.selfBubbleTextColor.orEmpty()))
                    NinePatchLoader.displayNinePatchBackground(realContent.selfBubbleUrl9, tv)
                }
            } else {
                if (realContent.otherBubbleUrl9.isNullOrEmpty()) {
                    tv.setTextColor(0xFF323333.toInt())
                    tv.setBackgroundResource(R.drawable.shape_message_border_left)
                } else {
                    tv.setTextColor(Util.parseColor(realContent.otherBubbleTextColor.orEmpty()))
                    NinePatchLoader.displayNinePatchBackground(realContent.otherBubbleUrl9, tv)
                }
            }
            // 处理消息内容富文本
            if (content.uiContentSpannable != null)
            {
                tv.text = content.uiContentSpannable
            }
            else
            {
                // Mirrors the color choice above as a hex string for the formatter. For example, a
                // sent message with a bubble URL but no text color gets "#FFFFFF".
                val textColor = if (data.messageDirection == Message.MessageDirection.SEND) {
                    if (realContent.selfBubbleUrl9.isNullOrEmpty()) "#FFFFFF" else realContent.selfBubbleTextColor ?: "#FFFFFF"
                } else {
                    if (realContent.otherBubbleUrl9.isNullOrEmpty()) "#323333" else realContent.otherBubbleTextColor ?: "#323333"
                }
                // Images inside the text are sized to 18dp.
                val spannable = TextFormatter.buildText(paoDao = realContent, targetView = tv, defaultColor = textColor, imageSize = Util.dpToPx(18))
                content.uiContentSpannable = spannable
                tv.text = spannable
            }
        }
    }

    override fun onItemClick(view: View?, position: Int, content: CommonTextMessage?, data: UIMessage?) {
    }

    override fun getContentSummary(data: CommonTextMessage?): Spannable {
        // A null message gives an empty summary. Emojis are scaled to 0.8 using the application
        // context, since no view is available here.
        val span = SpannableString(data?.content ?: "")
        return EmojiSpanHelper.replaceEmojis(span, Util.appContext, scale = 0.8f)
    }

    /**
     * message is assigned in newView, so bindView must see only views created by newView, or
     * reading it throws.
     */
    class ViewHolder {
        lateinit var message: TextView
    }

}
