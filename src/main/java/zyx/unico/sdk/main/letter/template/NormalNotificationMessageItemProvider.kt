/*
 * Renders a NormalNotificationMessage as a centred row in the conversation, with no portrait or
 * progress shown. newView inflates the row, caches its TextView in a ViewHolder and stores that
 * holder in the view's tag. bindView reads the holder back from the tag, so it only works on views
 * that newView created. It shows either formatted realContent, which it builds once and caches on
 * the message object, or the plain content. It then hides every sibling in the enclosing row
 * except the centre layout. getContentSummary supplies the list preview, preferring the coloured
 * desc over content.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import app.media.TextFormatter
import app.span.SpannableBuilder
import app.core.ApiHostRouter
import zyx.unico.sdk.tools.Util

@ProviderTag(
    messageContent = NormalNotificationMessage::class,
    showPortrait = false,
    centerInHorizontal = true,
    showProgress = false,
    showSummaryWithName = false
)
class NormalNotificationMessageItemProvider : IContainerItemProvider.MessageProvider<NormalNotificationMessage>() {

    inner class ViewHolder {
        lateinit var rcMsg: TextView
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_notification_message, null)

        val holder = ViewHolder().apply {
            rcMsg = view.findViewById(R.id.rc_msg)
            // LinkMovementMethod lets clickable spans in the formatted text react to taps; without
            // it, links in the text would not respond.
            rcMsg.movementMethod = LinkMovementMethod.getInstance()
            // The sandbox check runs once per created view, so every message later bound to this
            // view keeps the overridden text colour and background.
            if (ApiHostRouter.getIsSandbox()) {
                rcMsg.setTextColor(0xFFA8A5B3.toInt())
                rcMsg.setBackgroundResource(R.drawable.bg_transparent)
            }
        }
        view.tag = holder
        return view
    }

    override fun bindView(view: View, position: Int, content: NormalNotificationMessage, message: UIMessage) {
        val holder = view.tag as ViewHolder
        holder.rcMsg.let {
            // Hidden first because views are recycled; each branch below decides visibility again
            // from this message alone.
            it.visibility = View.GONE
            val selfShMessage = content.realContent
            if (selfShMessage != null) {
                it.visibility = View.VISIBLE
                // The first bind formats realContent and stores the result on the message object,
                // so later binds of the same message reuse it without formatting again.
                if (content.uiContentSpannable != null) {
                    it.text = content.uiContentSpannable
                } else {
                    val spannable = TextFormatter.buildText(selfShMessage, it, "#F1F2F4", Util.dpToPx(20), true)
                    content.uiContentSpannable = spannable
                    it.text = spannable
                }
            } else {
                // With no realContent, the row shows only for non-empty content; content "" or
                // null leaves it GONE.
                it.visibility = if (content.content?.isNotEmpty() == true) View.VISIBLE else View.GONE
                it.text = content.content
            }
        }
        // Only the centered layout of the surrounding message row stays visible
        (holder.rcMsg.parent?.parent?.parent?.parent as RelativeLayout).let { rl ->
            for (i in 0 until rl.childCount) {
                // This assumes a RelativeLayout four parents above the TextView, or the cast
                // throws. Every child of it whose id is not lay_center_layout is set to GONE on
                // each bind.
                rl.getChildAt(i).visibility = if (rl.getChildAt(i).id == R.id.lay_center_layout) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onItemClick(view: View, position: Int, data: NormalNotificationMessage, message: UIMessage) {
    }

    override fun getContentSummary(data: NormalNotificationMessage): Spannable {
        // An empty or null content gives an empty summary even when desc is set. Otherwise a
        // non-empty desc wins over content, drawn with a foreground colour span. For example,
        // content "hi" with desc "x" gives a coloured "x".
        if (data.content == null || data.content!!.isEmpty()) return SpannableString("")
        if (data.desc?.isNotEmpty() == true) {
            return SpannableString(SpannableBuilder().append(data.desc ?: "", ForegroundColorSpan(0xFFFF5475.toInt())))
        }
        return SpannableString(data.content)
    }

}
