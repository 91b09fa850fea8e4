/*
 * Lays out a video message as a scaled image cell aligned to the sender's side, then sets the
 * price line differently by direction. The view holds its binding in the tag so bindView can reuse
 * it, and a tap hands the URL to whatever app handles video.
 */
package zyx.unico.sdk.main.letter.template

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.span.SpannableBuilder
import app.ui.bar.resString
import app.ui.binding.ImageMsgItemBinding
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Message
import java.text.DecimalFormat
import kotlin.math.min
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * Shows a CustomVideoMessage as its first frame, sized like an image message, with the price line;
 * a tap plays the video in the system player.
 */
@ProviderTag(messageContent = CustomVideoMessage::class, showSummaryWithName = true)
class CustomVideoMessageProvider : IContainerItemProvider.MessageProvider<CustomVideoMessage>() {

    override fun newView(context: Context, group: ViewGroup): View {
        val binding = ImageMsgItemBinding.inflate(LayoutInflater.from(context), group, false)
        // bindView reads this tag back, so every view must come from newView.
        binding.root.tag = binding
        return binding.root
    }

    override fun bindView(v: View, position: Int, content: CustomVideoMessage, message: UIMessage) {
        val binding = v.tag as ImageMsgItemBinding
        // Uses the smaller of the two scale factors so the image fits both limits while keeping
        // its aspect ratio; it can scale up as well as down. If the limits were 348 and 618 px, a
        // 1080×1920 video gives min(0.322, 0.322), which is about 348×618. Clamping to 1 avoids
        // dividing by zero, but a zero side still ends up 0 px.
        val rate = min(IMG_MAX_WIDTH / content.width.coerceAtLeast(1), IMG_MAX_HEIGHT / content.height.coerceAtLeast(1))
        val params = binding.imgMessage.layoutParams
        params.width = (content.width * rate).toInt()
        params.height = (content.height * rate).toInt()
        binding.imgMessage.layoutParams = params
        binding.imgMessage.loadImage(content.url)
        binding.unLockButton.visibility = GONE

        if (message.messageDirection == Message.MessageDirection.SEND) {
            binding.container.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            // Sent messages show the reply-award text only when it is non-empty and the user's own
            // gender is 2.
            binding.rcMessagePriceTv.visibility = if (content.replyAwardMessage?.isNotEmpty() == true && Util.getSelfUserInfo().gender == 2) VISIBLE else GONE
            binding.rcMessagePriceTv.text = content.replyAwardMessage
        } else {
            binding.container.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Received messages show the price with two decimals plus the coin suffix, for example
            // 1.5 gives "+1.50" followed by the suffix. The line is hidden unless the price is
            // positive.
            binding.rcMessagePriceTv.text = "+" + DecimalFormat("0.00").format(content.messagePrice) + R.string.coin_ml.resString()
            binding.rcMessagePriceTv.visibility = if (content.messagePrice > 0) VISIBLE else GONE
        }
    }

    override fun getContentSummary(data: CustomVideoMessage?): Spannable {
        return SpannableBuilder().append("[视频]")
    }

    override fun onItemClick(v: View, position: Int, content: CustomVideoMessage, message: UIMessage) {
        try {
            v.context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(content.url), "video/*"))
        } catch (e: ActivityNotFoundException) {
            Util.showToast(e.message)
        }
    }

    companion object {
        private val IMG_MAX_WIDTH = Util.dpToPx(116).toFloat()
        private val IMG_MAX_HEIGHT = Util.dpToPx(206).toFloat()
    }
}
