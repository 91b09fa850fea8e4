/*
 * Displays a LeftTipsMessage as an item in a RongIM conversation list. newView inflates the layout
 * and stores a ViewHolder in the root view's tag, and bindView reads that holder back, so every
 * view passed to bindView must come from newView. bindView fills the text from either parsed JSON
 * or plain content, shows the two-character result only for game type 4, sets the width by game
 * type, and collapses the time label of the enclosing item.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import app.media.TextFormatter
import app.ui.binding.LeftTipsTagItemBinding

import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util

@ProviderTag(messageContent = LeftTipsMessage::class, showProgress = false, showPortrait = false, showSummaryWithName = false, centerInHorizontal = false)
class LeftTipsMessageProvider : IContainerItemProvider.MessageProvider<LeftTipsMessage>() {
    /**
     * Kept in the root view's tag so bindView reaches the binding without looking up views.
     */
    inner class ViewHolder(val binding: LeftTipsTagItemBinding)

    /**
     * Pixel width used for game types 1 and 2.
     */
    val widthMax = Util.dpToPx(223)

    override fun getContentSummary(data: LeftTipsMessage): Spannable {
        /**
         * The summary is the same fixed text whatever the message holds.
         */
        return SpannableString("[小游戏]")
    }

    override fun newView(context: Context, group: ViewGroup): View {
        val tagBinding = LeftTipsTagItemBinding.inflate(LayoutInflater.from(context), group, false)
        tagBinding.root.tag = ViewHolder(tagBinding)
        return tagBinding.root
    }

    override fun bindView(v: View?, position: Int, content: LeftTipsMessage, message: UIMessage?) {
        val holder = v?.tag as ViewHolder
        // Null or empty zqContent skips parsing, and a parse that yields null also falls back to
        // content.content.
        val zqInfo = if (content.zqContent.isNullOrEmpty()) null else Util.fromJson2(content.zqContent, PaoDaoInfo::class.java)
        if (zqInfo != null) {
            // Lets clickable spans in the built text respond to taps.
            holder.binding.content.movementMethod = LinkMovementMethod.getInstance()
            holder.binding.content.text = TextFormatter.buildText(zqInfo, holder.binding.content, imageSize = Util.dpToPx(24))
        }
        else
            holder.binding.content.text = content.content
        holder.binding.iconBackground.isVisible = content.gameType == 4
        holder.binding.oneText.isVisible = content.gameType == 4
        holder.binding.twoText.isVisible = content.gameType == 4
        if (content.gameType == 4) {
            // A gameResult of "AB" gives "A" and "B", and "A" gives "A" and an empty second label;
            // a null or empty result leaves both labels unwritten.
            val chars = content.gameResult?.toCharArray()?.toList() ?: emptyList()
            if (chars.isNotEmpty()) {
                holder.binding.oneText.text = chars[0].toString()
                holder.binding.twoText.text = chars.getOrNull(1)?.toString().orEmpty()
            }
        }
        holder.binding.contentLayout.updateLayoutParams {
            // For example, game type 2 gets widthMax and game type 4 wraps its content.
            width = if (content.gameType == 1 || content.gameType == 2) widthMax else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Hide the time label of the enclosing conversation item
        v.parent?.parent?.parent?.parent?.let {
            // The ancestor four levels up is searched for rc_time only when it is a ViewGroup with
            // at least one child.
            if (it is ViewGroup && it.childCount > 0) {
                it.findViewById<View>(R.id.rc_time)?.let { time ->
                    time.alpha = 0f
                    (time.layoutParams as RelativeLayout.LayoutParams).let { pars ->
                        pars.height = 0
                        // Zero alpha, zero height and zero margins together let the label take no
                        // space and show nothing.
                        pars.setMargins(Util.dpToPx(0), Util.dpToPx(0), Util.dpToPx(0), Util.dpToPx(0))
                        time.layoutParams = pars
                    }
                }
            }
        }
    }

    /**
     * Taps on this item do nothing.
     */
    override fun onItemClick(v: View?, position: Int, data: LeftTipsMessage?, message: UIMessage?) {

    }
}
