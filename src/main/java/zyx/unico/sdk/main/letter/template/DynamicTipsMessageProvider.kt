/*
 * Renders a DynamicTipsMessage as a centred RongIM item with no portrait, showing its text, time
 * and a thumbnail, and opens an album, video or profile screen when tapped. newView inflates the
 * layout and stores a holder in the root's tag, and bindView reads that holder back, so bindView
 * only works on views made by newView. The integer tipsType decides which text is shown, whether
 * the play icon and mask appear, how the picture URL is built and which screen a click opens.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ImageLoader
import image.ImageUrlProcessor
import app.media.AppLogAnalytics
import app.media.TimeUtils
import app.ui.binding.DynamicTipsViewholderBinding
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.main.personal.profile.userinfo.video.EditVideoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

@ProviderTag(messageContent = DynamicTipsMessage::class, showProgress = false,
    showSummaryWithName = false, centerInHorizontal = true, showPortrait = false)
class DynamicTipsMessageProvider : IContainerItemProvider.MessageProvider<DynamicTipsMessage>() {

    override fun newView(context: Context, group: ViewGroup): View {
        val binding = DynamicTipsViewholderBinding.inflate(LayoutInflater.from(context), group, false)
        // The holder is kept in the view's tag so that a recycled view can be bound again without
        // inflating it anew.
        binding.root.tag = DynamicTipsViewHolder(binding)
        return binding.root
    }

    inner class DynamicTipsViewHolder(val binding: DynamicTipsViewholderBinding)

    override fun bindView(v: View?, p: Int, contentData: DynamicTipsMessage?, message: UIMessage?) {
        val holder = v?.tag as DynamicTipsViewHolder
        contentData?.let {
            // Only tipsType 0 shows dynamicContent. Every other value, unknown ones included,
            // shows title.
            if (contentData.tipsType == 0) {
                holder.binding.itemContent.text = contentData.dynamicContent
            } else {
                holder.binding.itemContent.text = contentData.title
            }
            holder.binding.itemTime.text = TimeUtils.formatDateTime(contentData.createTime, "yyyy-MM-dd HH:mm:ss")
            // The play icon and the mask are shown together, and only for types 2 and 4.
            holder.binding.picIvPlay.visibility = if (contentData.tipsType == 2 || contentData.tipsType == 4) View.VISIBLE else View.GONE
            holder.binding.picIvMask.visibility = if (contentData.tipsType == 2 || contentData.tipsType == 4) View.VISIBLE else View.GONE

            // Types 3 and 4 load a URL resized to a 43 dp square by the current processor. All
            // other types load dynamicPic unchanged.
            if (contentData.tipsType == 3 || contentData.tipsType == 4) {
                val normalSize = dp43
                // 将封面图地址转换为指定尺寸后加载
                val url = ImageLoader.currentProcessor
                    .process(contentData.dynamicPic, normalSize, normalSize, 32, ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT)
                with(ViewExtensions) { holder.binding.picIv.loadImage(url) }
            } else {
                with(ViewExtensions) { holder.binding.picIv.loadImage(contentData.dynamicPic) }
            }
        }
    }

    override fun getContentSummary(data: DynamicTipsMessage?): Spannable {
        return SpannableString(data?.title)
    }

    /**
     * This pixel size is computed once, when the provider instance is constructed.
     */
    private val dp43 = Util.dpToPx(43)

    override fun onItemClick(v: View?, position: Int, data: DynamicTipsMessage?, message: UIMessage?) {
        AppLogAnalytics.trackEvent("dynamicTipsMessageClick", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "tipsType" to "${data?.tipsType}"))

        // Types 1 and 3 open album editing and types 2 and 4 open video editing. Any other value,
        // null data included, opens the user profile. The first two branches return without doing
        // anything when the view is null.
        when (data?.tipsType) {
            1, 3 -> {
                NewAlbumEditActivity.start(v?.context ?: return, data.memberId, "")
            }
            2, 4 -> {
                val context = v?.context ?: return
                EditVideoActivity.start(context, data.memberId, false)
            }
            else -> {
                // The dynamic id falls back to 0 when data or its id is null.
                UserInfoActivity.start(v?.context, data?.memberId, "DynamicTipsMessage", 0, R.string.user_dynamic, data?.dynamicId ?: 0)
            }
        }
    }


}
