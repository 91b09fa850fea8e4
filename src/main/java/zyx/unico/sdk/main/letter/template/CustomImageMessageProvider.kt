/*
 * Renders CustomImageMessage items in a RongIM conversation list: newView inflates the item and
 * keeps a ViewHolder in the root view's tag, bindView sizes, aligns and loads the image, and
 * onItemClick opens it in PhotoViewerActivity. bindView and onItemClick fit the image into the
 * same box, and both choose a blurred, downscaled variant for incoming messages whose type is
 * non-zero. Type 2 messages are checked against a burned bit in receivedStatus and a shared
 * per-conversation id set in ConversationActivity, and both are updated in the viewer's callback.
 */
package zyx.unico.sdk.main.letter.template

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.quaratia.xiaohuanle.R

import io.rong.imkit.RongIM
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Message

import java.io.File
import java.text.DecimalFormat
import java.util.HashSet

import kotlin.math.min

import app.core.ImageLoader
import image.ImageUrlProcessor
import app.media.AppLogAnalytics
import app.span.SpannableBuilder
import app.ui.bar.resString
import app.ui.binding.ImageMsgItemBinding

import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.Photo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.widgets.pub.PhotoViewerActivity

@ProviderTag(messageContent = CustomImageMessage::class, showSummaryWithName = true)
class CustomImageMessageProvider : IContainerItemProvider.MessageProvider<CustomImageMessage>() {

    override fun newView(context: Context, group: ViewGroup): View {
        val binding = ImageMsgItemBinding.inflate(LayoutInflater.from(context), group, false)
        // bindView reads this tag back with an unchecked cast, so it only works on views created
        // here.
        binding.root.tag = ViewHolder(binding)
        return binding.root
    }

    override fun bindView(v: View, position: Int, content: CustomImageMessage, message: UIMessage) {
        val viewHolder = v.tag as ViewHolder

        // Scales the image to fit inside the max box while keeping its aspect ratio; rate can
        // exceed 1, so small images are enlarged. Example with limits of 348 by 618 px and a
        // 1000x500 image: rate = min(0.348, 1.236) = 0.348, giving 348x174.
        val rate = min(IMG_MAX_WIDTH / content.width, IMG_MAX_HEIGHT / content.height)
        val imgWidth = (content.width * rate).toInt()
        val imgHeight = (content.height * rate).toInt()

        val isOutGoing = message.messageDirection === Message.MessageDirection.SEND

        if (isOutGoing) {
            viewHolder.binding.container.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            // Outgoing items set the reward text every time but show it only when it is non-empty
            // and the own user's gender value is 2.
            viewHolder.binding.rcMessagePriceTv.visibility = if (content.replyAwardMessage?.isNotEmpty() == true && Util.getSelfUserInfo().gender == 2) VISIBLE else GONE
            viewHolder.binding.rcMessagePriceTv.text = content.replyAwardMessage
        } else {
            viewHolder.binding.container.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val str = R.string.coin_ml.resString()
            // Two fixed decimals, so a price of 1.5 shows as "+1.50" followed by the coin_ml text;
            // the label stays hidden unless the price is above zero.
            val money = DecimalFormat("0.00").format(content.messagePrice)
            viewHolder.binding.rcMessagePriceTv.text = "+$money$str"
            viewHolder.binding.rcMessagePriceTv.visibility = if (content.messagePrice > 0) VISIBLE else GONE
        }

        // Layout params are reset on every bind because recycled views still hold the previous
        // message's size.
        val layoutParams = viewHolder.binding.imgMessage.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = imgWidth
        layoutParams.height = imgHeight
        viewHolder.binding.imgMessage.layoutParams = layoutParams

        // A local file, present for example on the sending device, wins over any remote URL and is
        // never blurred.
        if (File(content.localPath).exists()) {
            viewHolder.binding.imgMessage.loadImage(content.localPath)
        } else {
            if (!isOutGoing && content.type != 0) {
                // Incoming non-zero types load a blurred thumbnail at the box size divided by
                // blurSimple, e.g. 348x174 becomes 54x27.
                ImageLoader.with(viewHolder.binding.imgMessage)
                    .load(content.url)
                    .size(Size((imgWidth / blurSimple).toInt(), (imgHeight / blurSimple).toInt()))
                    .blur(blurRadius)
                    .placeholder(R.mipmap.chat_image_message_placeholder)
                    .into(viewHolder.binding.imgMessage)
            } else {
                viewHolder.binding.imgMessage.loadImage(content.url, imgWidth, imgHeight, placeholder = R.mipmap.chat_image_message_placeholder)
            }
        }

        // The unlock button follows only the type, whatever the direction or the local file.
        viewHolder.binding.unLockButton.visibility = if (content.type == 0) GONE else VISIBLE
    }

    override fun getContentSummary(data: CustomImageMessage?): Spannable {
        val p = SpannableBuilder()
        // A null message gives just the plain image tag.
        if (data?.messageSourceType == 2 && Util.getSelfUserInfo().gender == 1) {
            p.appendWithSpan("【缘分匹配】", ForegroundColorSpan(0xFFFF5475.toInt()))
        }
        p.append("[图片]")
        return p
    }

    override fun onItemClick(v: View, position: Int, content: CustomImageMessage, message: UIMessage) {
        val activity = v.getFragmentActivity() ?: return
        if (activity !is ConversationActivity) return

        // 阅后即焚消息
        if (content.type == 2) {
            // 先判断receivedStatus的状态
            if (message.receivedStatus.flag and RECEIVED_STATUS_BURNED == RECEIVED_STATUS_BURNED) {
                Util.showToastRes(R.string.burned)
                return
            }
            // This set records burns done in this process, so a second tap is blocked even while
            // this UIMessage still carries its old receivedStatus flag.
            if (ConversationActivity.conversationMembers[message.targetId.toInt()]?.contains(message.messageId) == true) {
                Util.showToastRes(R.string.burned)
                return
            }
        }

        val photo = if (File(content.localPath).exists()) {
            Photo(content.localPath, content.localPath, 0, false, 0)
        } else {
            // Repeats bindView's sizing and blur choice so the viewer's first URL matches the
            // variant shown in the list, while the raw URL is passed separately.
            val rate = min(IMG_MAX_WIDTH / content.width, IMG_MAX_HEIGHT / content.height)
            val imgWidth = (content.width * rate).toInt()
            val imgHeight = (content.height * rate).toInt()
            val isOutGoing = message.messageDirection === Message.MessageDirection.SEND
            val processedUrl = if (!isOutGoing && content.type != 0) {
                ImageLoader.currentProcessor.process(content.url, (imgWidth / blurSimple).toInt(), (imgHeight / blurSimple).toInt(), blurRadius, ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT)
            } else {
                ImageLoader.currentProcessor.process(content.url, imgWidth, imgHeight, 0, ImageUrlProcessor.ScaleType.BASED_ON_WIDTH_HEIGHT)
            }
            Photo(processedUrl, content.url, content.contentId, !isOutGoing && content.type == 1, content.viewTime)
        }

        // Using the view's string form gives each item view a distinct transition name.
        v.transitionName = "transition$v"
        if (content.type == 1) {
            AppLogAnalytics.trackEvent("privateChatClickPic", hashMapOf("id" to Util.getSelfUserInfo().id.toString()))
        }
        PhotoViewerActivity.launchSinglePhoto(v.context.findTargetActivity() as PureBaseActivity, v, photo, "chatImage") { _, _, _, _ ->
            // 查看后标记为已焚
            if (content.type == 2) {
                // ORs the burned bit into the existing flags so other status bits are kept; the
                // null argument passes no result callback.
                RongIM.getInstance().setMessageReceivedStatus(message.messageId, Message.ReceivedStatus(message.receivedStatus.flag or RECEIVED_STATUS_BURNED), null)
                // Creates the set on first burn for this target and stores it back, so later
                // clicks in the same process see it.
                var set = ConversationActivity.conversationMembers[message.targetId.toInt()]
                if (set == null) {
                    set = HashSet()
                }
                set.add(message.messageId)
                ConversationActivity.conversationMembers[message.targetId.toInt()] = set
            }
        }
    }

    inner class ViewHolder(
        val binding: ImageMsgItemBinding
    )

    companion object {
        // receivedStatus 中的已焚标记位
        private const val RECEIVED_STATUS_BURNED = 32
        // 模糊半径
        private const val blurRadius = 16
        // 模糊加载时的缩小倍数
        private const val blurSimple = 6.4f
        // 限制图片最大宽度 dp
        private val IMG_MAX_WIDTH = Util.dpToPx(116).toFloat()
        // 限制图片最大高度 dp
        private val IMG_MAX_HEIGHT = Util.dpToPx(206).toFloat()
    }

}

/**
 * Walks down the baseContext chain until it finds an Activity, and returns null once it reaches a
 * context that is not a ContextWrapper.
 */
fun Context.findTargetActivity(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
