/*
 * Renders RongIM high-quality voice messages and plays them when tapped, adding a price or reward
 * line under the bubble. newView keeps the looked-up views in a CustomVoiceViewHolder stored on
 * the item view, and bindView reads it back to recolor the bubble and apply nine-patch backgrounds
 * and price text taken from the message's JSON extra. onItemClick checks for an active call or
 * room and makes sure a local file exists, downloading into a voice cache folder when needed. Only
 * once a file is present does it hand off to the base provider for playback.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.call.T1v1CallManager
import app.core.ApiHostRouter
import app.media.DownloadUtil
import app.media.NinePatchLoader
import app.ui.bar.resString
import app.room.LantaRenManager
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.HQVoiceMessageItemProvider
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import java.io.File
import java.text.DecimalFormat
import org.json.JSONObject
import zyx.unico.sdk.tools.Util

@ProviderTag(
    messageContent = HQVoiceMessage::class,
    showReadState = true,
    showSummaryWithName = true
)
class CustomVoiceMessageProvider : HQVoiceMessageItemProvider() {
    /**
     * Builds a cache file name from the URI path, and falls back to "voice_" plus the hash of the
     * whole URI string when that name comes out empty.
     */
    private fun getVoiceFileName(uri: Uri?): String {
        val url = uri?.path ?: ""
        // Drops everything up to and including the first slash, so a path such as "/media/abc.aac"
        // gives "media/abc.aac". A path with no slash is kept whole, because indexOf returns -1
        // and the substring starts at 0.
        val fileName = url.substring(url.indexOf("/")+1)
        if (fileName.isNotEmpty()) return fileName
        return "voice_" + uri.toString().hashCode()
    }
    /**
     * 处理布局，增加 信息费 tv
     */
    override fun newView(context: Context?, group: ViewGroup?): View {
        // The base layout must already contain the price TextView, because its parent is cast to
        // LinearLayout to build the holder. The holder goes under rong_extra_tag so bindView can
        // read it back.
        val v = super.newView(context, group)

        val holder = CustomVoiceViewHolder()
        holder.textView = v.findViewById(R.id.rc_left)
        holder.rc_download_progress = v.findViewById(R.id.rc_download_progress)
        holder.messageView = v.findViewById(R.id.rc_img)
        holder.messagePriceTv = v.findViewById(R.id.rc_messagePriceTv)
        holder.contentLayout = holder.messagePriceTv.parent as LinearLayout
        v.setTag(R.id.rong_extra_tag, holder)
        return v
    }

    override fun bindView(
        v: View,
        position: Int,
        content: HQVoiceMessage,
        message: UIMessage
    ) {
        // Item views are recycled, so the price text and download progress are hidden before each
        // bind. Later steps show them again only when this message needs them.
        val holder = v.getTag(R.id.rong_extra_tag) as CustomVoiceViewHolder
        holder.messagePriceTv.visibility = View.GONE
        holder.rc_download_progress.visibility = View.GONE
        super.bindView(v, position, content, message)

        val sandbox = ApiHostRouter.getIsSandbox()
        // In sandbox the text on sent bubbles is dark; otherwise it is white.
        val oppositeBubbleTextColor = if (sandbox) "#323333" else "#FFFFFF"

        val messageView = holder.messageView
        val textView = holder.textView
        if (message.messageDirection == Message.MessageDirection.SEND) {
            textView.setTextColor(Util.parseColor(oppositeBubbleTextColor))
            messageView.setBackgroundResource(R.drawable.shape_message_border_right)
            holder.contentLayout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        } else {
            textView.setTextColor(0xFF323333.toInt())
            messageView.setBackgroundResource(R.drawable.shape_message_border_left)
            holder.contentLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        // If the extra is missing or is not valid JSON, the bind stops here and the bubble keeps
        // the default colors set above.
        val json = kotlin.runCatching { JSONObject(content.extra) }.getOrNull() ?: return
        if (message.messageDirection == Message.MessageDirection.SEND) {
            // 发送
            // 自己气泡9图
            val selfBubbleNinePatch = json.optString("selfBubbleUrl9")
            // optString turns a JSON null into the text "null", so that text is treated the same
            // as no background.
            if (!selfBubbleNinePatch.isNullOrEmpty() && selfBubbleNinePatch != "null") {
                selfBubbleNinePatch.let {
                    val selfBubbleTextColor = json.optString("selfBubbleTextColor").ifEmpty { null }
                    textView.setTextColor(Util.parseColor(selfBubbleTextColor ?: oppositeBubbleTextColor))
                    NinePatchLoader.displayNinePatchBackground(it, messageView)
                }
            }

            // 回复消息信息费
            val messageAwardMessage = json.optString("replyAwardMessage")
            // The reply reward is shown only when the current user's gender value is 2 and the
            // text is not empty.
            if (Util.getSelfUserInfo().gender == 2) {
                if (messageAwardMessage.isNotEmpty()) {
                    holder.messagePriceTv.visibility = View.VISIBLE
                    holder.messagePriceTv.text = messageAwardMessage
                }
            }
        } else {
            // 对面气泡9图
            val otherBubbleNinePatch = json.optString("otherBubbleUrl9")
            if (!otherBubbleNinePatch.isNullOrEmpty() && otherBubbleNinePatch != "null") {
                otherBubbleNinePatch.let {
                    val otherBubbleTextColor = json.optString("otherBubbleTextColor").ifEmpty { null }
                    textView.setTextColor(Util.parseColor(otherBubbleTextColor ?: "#323333"))
                    NinePatchLoader.displayNinePatchBackground(it, messageView)
                }
            }

            // 消息价格
            val messagePrice = json.optDouble("messagePrice")
            // optDouble gives NaN when the key is missing, and NaN > 0 is false, so the price
            // stays hidden.
            if (messagePrice > 0) {
                holder.messagePriceTv.visibility = View.VISIBLE
                // A price of 1.5 becomes "+1.50" followed by the coin_ml string resource.
                val formattedPrice = DecimalFormat("0.00").format(messagePrice)
                holder.messagePriceTv.text = "+" + formattedPrice + R.string.coin_ml.resString()
            }
        }
    }

    /**
     * Holds the views found once in newView so that bindView does not search for them again. Every
     * field must be set before use.
     */
    class CustomVoiceViewHolder {
        lateinit var textView: TextView
        lateinit var messageView: View
        lateinit var rc_download_progress: View
        lateinit var messagePriceTv: TextView
        lateinit var contentLayout: LinearLayout
    }

    /**
     * Refuses playback during a call or while in a room. It then plays the file already at
     * localPath, or a cached copy, or starts a download and returns early.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        content: HQVoiceMessage,
        message: UIMessage
    ) {
        // 判断是否正在打开通话
        if (T1v1CallManager.hasCallStatus()) {
            Util.showToast("您正在通话中...")
            return
        }

        // 判断是否在语音房间内
        if (LantaRenManager.isInRoom()) {
            Util.showToast("您正在房间内...")
            return
        }

        var filePath = content.localPath
        if (filePath != null && filePath.toString() != "#" && File(filePath.toString().replace("file://", "")).exists()) {
            // 已媒体下载文件存在
        } else {
            val context = view.context
            val voiceFileDir = this.voiceFileDir(context)
            val fileName = getVoiceFileName(content.fileUrl)
            // If the derived name would resolve outside the voice folder, the hash-based name is
            // used instead.
            val localFile = File(voiceFileDir, fileName).let {
                if (isInsideDir(voiceFileDir, it)) it
                else File(voiceFileDir, "voice_" + content.fileUrl.toString().hashCode())
            }
            if (localFile.exists()) {
                // 缓存下载文件存在
                content.localPath = Uri.parse(localFile.absolutePath)
            } else if (content.fileUrl != null) {
                // 需要下载
                val fileUrl = content.fileUrl.toString()
                // Progress callbacks are moved to the main thread before they touch views. The
                // progress and error views are looked up on the clicked item view each time.
                DownloadUtil.download(fileUrl, localFile) { downloadStatus: DownloadUtil.DownloadStatus, progress: Int, download: Int ->
                    Util.runOnMainThread {
                        when (downloadStatus) {
                            DownloadUtil.DownloadStatus.DOWNLOADING -> {
                                // 显示进度条
                                view.findViewById<View>(R.id.rc_download_progress).visibility =
                                    View.VISIBLE
                                view.findViewById<View>(R.id.rc_voice_download_error).visibility = View.GONE
                            }
                            DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS -> {
                                view.findViewById<View>(R.id.rc_voice_download_error).visibility = View.GONE
                                view.findViewById<View>(R.id.rc_download_progress).visibility = View.GONE
                                // Calling the click again finds the newly written cache file,
                                // stores it as localPath and goes on to play it.
                                onItemClick(view, position, content, message) // 重新触发点击事件
                            }
                            DownloadUtil.DownloadStatus.DOWNLOAD_FAILED -> {
                                // 显示下载失败
                                view.findViewById<View>(R.id.rc_voice_download_error).visibility = View.VISIBLE
                                view.findViewById<View>(R.id.rc_download_progress).visibility = View.GONE
                            }
                            else -> {}
                        }
                    }
                }
                return
            } else {
                // 无效消息
                Util.showToast("文件已损坏[101]")
                return
            }
        }

        // 原生播放
        super.onItemClick(view, position, content, message)
    }

    /**
     * Compares canonical paths and requires the folder path plus a separator as a prefix. This
     * resolves ".." parts, and it rejects the folder itself and sibling folders whose names only
     * start with the same text.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Uses the parent of the external cache folder plus "files/voice". The !! throws if
     * externalCacheDir is null.
     */
    private fun voiceFileDir(context: Context): File {
        val externalCacheDir = context.externalCacheDir!!
        val cacheRootDir = externalCacheDir.parent
        return File(cacheRootDir, "files/voice")
    }

}
