/*
 * Renders a CouponsTipsMessage as a full-width centered row that shows the message text and hides
 * the timestamp of the row that hosts it. newView stores a ViewHolder in the view's tag for
 * bindView to read back. The row's button starts T1v1Activity's outgoing invite for the
 * conversation's target.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import app.ui.binding.CouponsTagItemBinding

import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

@ProviderTag(messageContent = CouponsTipsMessage::class,
    showProgress = false,
    showPortrait = false,
    centerInHorizontal = true,
    showSummaryWithName = false)
class CouponsTipsMessageProvider : IContainerItemProvider.MessageProvider<CouponsTipsMessage>() {

    override fun bindView(
        view: View?,
        position: Int,
        content: CouponsTipsMessage?,
        message: UIMessage?,
    ) {
        val holder = view?.tag as ViewHolder
        holder.binding.let { binding ->
            binding.couponsTitle.text = content?.content
            // Assumes the parent supplies FrameLayout params, and other params make this cast
            // throw. The width is forced to the screen width so the row spans the whole screen.
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.width = Util.screenWidth
            view.layoutParams = params
            // Climbs four ancestors to reach the hosting row. If any level is missing or it is not
            // a ViewGroup, the timestamp is left alone.
            view.parent?.parent?.parent?.parent?.let {
                if (it is ViewGroup) {
                    if (it.childCount > 0) {
                        // The timestamp is hidden by zeroing its alpha, height and margins, so it
                        // takes no space instead of only turning invisible. This requires
                        // RelativeLayout params on it.
                        it.findViewById<View>(R.id.rc_time)?.let {
                            it.alpha = 0f
                            val params = it.layoutParams as RelativeLayout.LayoutParams
                            params.height = 0
                            params.setMargins(Util.dpToPx(0), Util.dpToPx(0), Util.dpToPx(0), Util.dpToPx(0))
                            it.layoutParams = params
                        }
                    }
                }
            }
            binding.CouponsButton.setDebouncedClickListener {
                // The target id is parsed as an Int. A null id gives 0, and a non-numeric id
                // throws NumberFormatException on click.
                T1v1Activity.startOutgoingInvite(view.getFragmentActivity(), message?.message?.targetId?.toInt() ?: 0,
                    2, 0)
            }
        }
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val binding = CouponsTagItemBinding.inflate(LayoutInflater.from(context), group, false)
        binding.root.tag = ViewHolder(binding)
        return binding.root
    }

    override fun onItemClick(
        view: View?,
        position: Int,
        content: CouponsTipsMessage?,
        message: UIMessage?,
    ) {
    }

    override fun getContentSummary(data: CouponsTipsMessage?): Spannable {
        return SpannableString("[提示消息]")
    }

    inner class ViewHolder(val binding: CouponsTagItemBinding)
}
