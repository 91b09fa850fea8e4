/*
 * Renders FateBellMessage items in one of two layouts, chosen by the signed-in user's gender, and
 * builds the conversation-list summary. newView uses the boy layout when gender is 1 and the girl
 * layout otherwise, then tags the root with the matching holder. bindView checks the tag's type to
 * choose its branch. The girl branch shows rich text built from zqContent or falls back to plain
 * content, while the boy branch shows both avatars and a fixed line.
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
import android.widget.FrameLayout
import app.media.TextFormatter
import app.span.SpannableBuilder
import app.ui.binding.FateBellTagBoyItemBinding
import app.ui.binding.FatebellTagItemGirlBinding
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

@ProviderTag(messageContent = FateBellMessage::class, showProgress = false,
    showSummaryWithName = false, centerInHorizontal = true, showPortrait = false)
class FateBellMessageProvider : IContainerItemProvider.MessageProvider<FateBellMessage>() {

    override fun newView(context: Context, group: ViewGroup): View {
        // Gender is read when the view is created, so a view keeps its layout even if its later
        // binds happen under a different gender value.
        val binding = if (Util.getSelfUserInfo().gender == 1) FateBellTagBoyItemBinding.inflate(LayoutInflater.from(context), group, false)
                        else FatebellTagItemGirlBinding.inflate(LayoutInflater.from(context), group, false)
        binding.root.tag = if (binding is FatebellTagItemGirlBinding) GirlViewHolder(binding) else BoyViewHolder(binding as FateBellTagBoyItemBinding)
        return binding.root
    }

    inner class GirlViewHolder(val binding: FatebellTagItemGirlBinding)
    inner class BoyViewHolder(val binding: FateBellTagBoyItemBinding)

    override fun bindView(v: View?, p: Int, contentData: FateBellMessage?, message: UIMessage?) {

        val h = v?.tag
        if (h is GirlViewHolder) {
            // Lets any clickable spans in the text respond to taps.
            h.binding.tagTextCopy.movementMethod = LinkMovementMethod.getInstance()
            if (contentData?.zqContent.isNullOrEmpty()) {
                h.binding.tagTextCopy.text = contentData?.content
            } else {
                // zqContent is parsed as JSON into PaoDaoInfo. If that yields null, the plain
                // content is shown instead.
                val info = Util.fromJson2(contentData?.zqContent, PaoDaoInfo::class.java)
                if (info != null) {
                    h.binding.tagTextCopy.text = TextFormatter.buildText(info, h.binding.tagTextCopy, imageSize = Util.dpToPx(22))
                } else {
                    h.binding.tagTextCopy.text = contentData?.content
                }
            }
        } else {
            val holder = v?.tag as BoyViewHolder
            // Stretches the item to the full screen width. This cast requires the parent to supply
            // FrameLayout.LayoutParams.
            val params = v.layoutParams as FrameLayout.LayoutParams
            params.width = Util.screenWidth
            v.layoutParams = params
            with(ViewExtensions) {
                holder.binding.selfAvatar.loadImage(Util.getSelfUserInfo().profilePicture, options = avatarOptions())
                holder.binding.otherAvatar.loadImage(contentData?.profilePicture, options = avatarOptions())
            }

            holder.binding.fateBellContent.text = "来自缘分匹配，一起聊聊吧"
        }
    }

    override fun getContentSummary(data: FateBellMessage?): Spannable {
        // Null or empty content gives an empty summary.
        if (data?.content.isNullOrEmpty()) return SpannableString("")
        
        val s = SpannableBuilder()
        s.append("【缘分匹配】", ForegroundColorSpan(0xFFFF5475.toInt()))

        // Only gender 2 sees the content after the red prefix. Other users see the prefix alone.
        if (Util.getSelfUserInfo().gender == 2) {
            s.append(data?.content)
        }

        return SpannableString(s)
    }

    /**
     * Tapping this message type does nothing.
     */
    override fun onItemClick(v: View?, position: Int, data: FateBellMessage?, message: UIMessage?) {
        
    }


}
