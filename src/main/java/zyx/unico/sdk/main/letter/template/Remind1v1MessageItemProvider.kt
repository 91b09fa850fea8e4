/*
 * Draws a Remind1v1Message as a full-width, centred card with no portrait. newView inflates the
 * card layout against the parent group. bindView passes the message to the card's set and widens
 * it to the screen width. Clicks do nothing, and the conversation summary is always empty.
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
import zyx.unico.sdk.main.letter.widgets.Remind1v1CardLayout
import zyx.unico.sdk.tools.Util

@ProviderTag(
    messageContent = Remind1v1Message::class,
    showPortrait = false,
    centerInHorizontal = true,
    showProgress = false,
    showSummaryWithName = false
)
class Remind1v1MessageItemProvider : IContainerItemProvider.MessageProvider<Remind1v1Message>() {

    override fun newView(context: Context, group: ViewGroup): View {
        // Inflating with the parent and attachToRoot false gives the root the parent's layout
        // params type, which bindView casts to FrameLayout.LayoutParams.
        return LayoutInflater.from(context).inflate(R.layout.item_remind_1v1_card, group, false)
    }

    /**
     * The layout root must be a Remind1v1CardLayout with FrameLayout params; otherwise either cast
     * here throws.
     */
    override fun bindView(view: View, position: Int, content: Remind1v1Message, message: UIMessage) {
        (view as Remind1v1CardLayout).let {
            it.set(content)
            (it.layoutParams as FrameLayout.LayoutParams).let { params ->
                params.width = Util.screenWidth
                // The params are assigned back so the view requests a new layout; only changing
                // the width field would not trigger one.
                it.layoutParams = params
            }
        }
    }

    override fun onItemClick(view: View, position: Int, data: Remind1v1Message, message: UIMessage) { }

    override fun getContentSummary(data: Remind1v1Message): Spannable {
        return SpannableString("")
    }
}
