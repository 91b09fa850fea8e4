/*
 * Renders the chat row for AiInsertTextMessage as a typing indicator. newView inflates the row
 * once and keeps its views in a ViewHolder stored in the view's tag. bindView, run for each shown
 * message, reads that holder back, colours the bubble by message direction and starts the
 * InputChunkView animation. No message text is set by either method, and the conversation summary
 * is always a fixed typing notice.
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
import android.widget.TextView
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Message
import zyx.unico.sdk.main.letter.widgets.InputChunkView
import zyx.unico.sdk.tools.Util

@ProviderTag(
    messageContent = AiInsertTextMessage::class,
    showReadState = true,
    showSummaryWithName = true
)
class AiInsertTextMessageProvider : IContainerItemProvider.MessageProvider<AiInsertTextMessage>() {

    /**
     * Holds the views looked up once in newView, so bindView can reuse them without searching the
     * layout on every bind.
     */
    class ViewHolder {
        lateinit var message: TextView
        lateinit var inputChunkView: InputChunkView
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.ai_insert_viewholder, null)
        val holder = ViewHolder()

        holder.message = view.findViewById(android.R.id.text1)
        holder.inputChunkView = view.findViewById(R.id.inputChunkView)
        // A line-spacing multiplier of 1.1, 15dp text and a 40dp minimum height give every bubble
        // the same base size. LinkMovementMethod lets links in the text be tapped.
        holder.message.setLineSpacing(0f, 1.1f)
        holder.message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        holder.message.minHeight = Util.dpToPx(40)
        holder.message.movementMethod = LinkMovementMethod.getInstance()
        view.tag = holder

        return view
    }

    override fun bindView(
        v: View,
        position: Int,
        content: AiInsertTextMessage,
        data: UIMessage
    ) {
        // The cast relies on newView having stored a ViewHolder in the tag; any other view would
        // throw ClassCastException.
        val holder = v.tag as ViewHolder
        val message = holder.message
        // Both branches set the colour and the background, because a recycled view keeps the
        // previous row's settings.
        if (data.messageDirection == Message.MessageDirection.SEND) {
            message.setTextColor(Color.WHITE)
            message.setBackgroundResource(R.drawable.shape_message_border_right)
        } else {
            message.setTextColor(0xFFCCCCCC.toInt())
            message.setBackgroundResource(R.drawable.shape_message_border_left)
        }
        // The animation is started again on every bind, so a reused row keeps animating.
        holder.inputChunkView.startAnimation()
    }

    override fun getContentSummary(content: AiInsertTextMessage?): Spannable {
        return SpannableString("[对方正在输入中...]")
    }

    override fun onItemClick(
        view: View?,
        position: Int,
        content: AiInsertTextMessage?,
        data: UIMessage?
    ) {
    }
}
