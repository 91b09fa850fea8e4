/*
 * Shows a RemindGiftMessage as a centred gift card with no portrait. The card is inflated with the
 * parent group as reference, so its params come from that parent. bindView fills the card via set
 * and then forces its width to the screen width. Item clicks are ignored, and the list summary is
 * an empty string.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import zyx.unico.sdk.main.letter.widgets.RemindGiftCardLayout
import zyx.unico.sdk.tools.Util

@ProviderTag(
    messageContent = RemindGiftMessage::class,
    showPortrait = false,
    centerInHorizontal = true,
    showProgress = false,
    showSummaryWithName = false
)
class RemindGiftMessageItemProvider : IContainerItemProvider.MessageProvider<RemindGiftMessage>() {

    override fun newView(context: Context, group: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_remind_gift_card, group, false)
    }

    override fun bindView(view: View, position: Int, content: RemindGiftMessage, message: UIMessage) {
        (view as RemindGiftCardLayout).let {
            // The card view itself maps the message fields onto its children.
            it.set(content)
            (it.layoutParams as FrameLayout.LayoutParams).let { params ->
                params.width = Util.screenWidth
                // Reassigning the params makes the new width take effect on the next layout pass.
                it.layoutParams = params
            }
        }
    }

    override fun onItemClick(view: View, position: Int, data: RemindGiftMessage, message: UIMessage) { }

    /**
     * The return type allows null, but an empty non-null string is returned in every case.
     */
    override fun getContentSummary(data: RemindGiftMessage): Spannable? {
        return SpannableString("")
    }
}
