/*
 * Renders a ChargeTipsMessage as a centered row without a portrait, with a button that logs an
 * analytics event and opens the quick recharge screen. newView inflates the binding and stores a
 * holder in the view's tag, and bindView reads that holder back.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import app.media.AppLogAnalytics
import app.ui.binding.ChargeTipsViewholderBinding

import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

@ProviderTag(messageContent = ChargeTipsMessage::class,
    showProgress = false,
    showPortrait = false,
    centerInHorizontal = true,
    showSummaryWithName = false)
class ChargeTipsMessageProvider : IContainerItemProvider.MessageProvider<ChargeTipsMessage>() {

    override fun bindView(
        view: View?,
        position: Int,
        content: ChargeTipsMessage?,
        message: UIMessage?,
    ) {
        // The tag is set only in newView, so a null view or a view not built by newView makes this
        // cast throw.
        val holder = view?.tag as ChargeTipsViewHolder
        // The listener is replaced on each bind, so recycled rows do not stack handlers. The event
        // records the current user's id before the recharge screen opens with its source label.
        holder.binding.chargeButton.setDebouncedClickListener {
            AppLogAnalytics.trackEvent("chargeTipsMessageClick", HashMap<String, String>().apply { put("id", Util.getSelfUserInfo().id.toString()) })
            QuickRechargeActivity.launch("chatTopUpTipMessage")
        }
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val binding = ChargeTipsViewholderBinding.inflate(LayoutInflater.from(context), group, false)
        binding.root.tag = ChargeTipsViewHolder(binding)
        return binding.root
    }

    override fun onItemClick(
        view: View?,
        position: Int,
        content: ChargeTipsMessage?,
        message: UIMessage?,
    ) {
    }

    override fun getContentSummary(data: ChargeTipsMessage?): Spannable {
        // The conversation list shows this fixed text for every charge tip, whatever the message
        // content.
        return SpannableString("首充抽奖，100%中奖，最高3倍返利！")
    }

    inner class ChargeTipsViewHolder(val binding: ChargeTipsViewholderBinding)
}
