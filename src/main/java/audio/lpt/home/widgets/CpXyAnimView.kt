/*
 * Shows a two-person effect overlay: both avatars with their frames and a shortened title, then a
 * full-screen alpha video played from a local cache file, which is downloaded first when absent.
 * The declaration text appears two seconds after that video starts. When the video ends or fails,
 * the avatar layout is hidden and an optional middle effect follows, played as an MP4 video or an
 * SVGA animation depending on its extension. The caller's callback runs when the chain finishes,
 * when a step is skipped or when a download or decode fails.
 */
package audio.lpt.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.iielse.giftplayer.GiftPlayerView
import java.io.File
import app.ui.binding.GiftPlayerBinding
import app.ui.binding.ViewCpXyAnimBinding
import app.media.DownloadUtil
import app.media.DownloadUtil.DownloadStatus
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAVideoEntity
import app.badge.TextEllipsizer
import zyx.unico.sdk.bean.audio.im.CpEffectInfo
import zyx.unico.sdk.main.wallet.SVGAHelper
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.Util

class CpXyAnimView: ConstraintLayout {

    /**
     * Inflated with this view as parent, so the layout's children become children of this
     * ConstraintLayout.
     */
    private val binding = ViewCpXyAnimBinding.inflate(LayoutInflater.from(this.context), this)

    /**
     * Holds the last effect passed to bind; nothing in this class clears it.
     */
    var currentEffect: CpEffectInfo? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running SVGA animation; a decode that finishes after detaching is not started,
        // because loadSvgaAnimation checks isAttachedToWindow.
        binding.svgaView.stopAnimation()
    }

    fun bind(data: CpEffectInfo, callback: () -> Unit) {

        currentEffect = data

        visibility = View.VISIBLE
        binding.effectLayout.visibility = View.VISIBLE

        with(ViewExtensions) {
            binding.selfHead.loadImage(data.profilePicture, transformation = circleCrop())
            binding.selfHeadFrame.loadImage(data.headframeUrl)

            binding.otherHead.loadImage(data.otherProfilePicture, transformation = circleCrop())
            binding.otherHeadFrame.loadImage(data.otherHeadframeUrl)
        }

        // A null title becomes empty text; longer titles are shortened by TextEllipsizer with a
        // limit of 63.
        binding.title.text = TextEllipsizer.ellipsize(data.title ?: "", 63)

        // Sizes the SVGA view to the full screen before any middle effect can play in it.
        binding.svgaView.layoutParams = binding.svgaView.layoutParams.apply {
            width = Util.screenWidth
            height = Util.screenHeight
        }

        playGiftEffect(data, callback)
    }

    private fun playGiftEffect(effect: CpEffectInfo, callback: () -> Unit) {
        val cacheDir = getGiftFileDir()
        // Without an effect URL nothing plays and the callback runs at once, while the overlay
        // stays visible.
        val cacheFile = File(cacheDir, fileNameFromUrl(effect.effectUrl ?: return callback()))
        // Files are cached by file name only, so two URLs ending in the same segment share one
        // cached file.
        if (cacheFile.exists()) {
            playEffectWithText(this, effect, cacheFile.absolutePath, effect.declarationText ?: "", callback)
        }else {
            DownloadUtil.download(effect.effectUrl, cacheFile) { status: DownloadStatus, _: Int, _: Int ->
                when(status) {
                    DownloadStatus.DOWNLOAD_SUCCESS -> {
                        // Playback is posted so that it runs on the view's UI thread, whatever
                        // thread reports the download result.
                        post { playEffectWithText(this@CpXyAnimView, effect, cacheFile.absolutePath, effect.declarationText ?: "", callback) }
                    }
                    // Failure and cancel end the chain directly; other statuses are ignored.
                    DownloadStatus.DOWNLOAD_FAILED, DownloadStatus.DOWNLOAD_CANCEL -> {
                        callback()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun playByExtension(url: String, callback: () -> Unit) {
        // The extension is taken from the last dot, dot included: ".../fx.svga" gives ".svga". A
        // URL such as "fx.mp4?v=1" gives ".mp4?v=1", which matches neither case and only runs the
        // callback.
        when(url.substring(url.lastIndexOf("."))) {
            ".mp4" -> loadGiftVideo(url, callback)
            ".svga" ->loadSvgaAnimation(url, callback)
            else -> callback()
        }
    }

    private fun loadSvgaAnimation(
        path: String,
        callback: () -> Unit
    ) {
        // A failed decode, or a view that is no longer attached, skips the animation and ends the
        // chain.
        SVGAHelper.decodeFromURL(null, path) { videoItem: SVGAVideoEntity? ->
            if (videoItem != null && isAttachedToWindow) {
                binding.svgaView.setVideoItem(videoItem)
                binding.svgaView.startAnimation()
            } else {
                callback()
            }
        }

        // Set after the decode is requested; onFinished stops the view before handing control
        // back.
        binding.svgaView.callback = object : SVGACallback {

            override fun onPause() {}

            override fun onStep(frame: Int, percentage: Double) {}

            override fun onFinished() {
                binding.svgaView.stopAnimation()
                callback()
            }
        }
    }

    private fun loadGiftVideo(path: String, callback: () -> Unit) {
        val cacheDir = getGiftFileDir()
        // Middle videos share the same cache directory and naming as the main effect.
        val cacheFile = File(cacheDir, fileNameFromUrl(path))
        if (cacheFile.exists()) {
            playGiftVideo(this, cacheFile.absolutePath, callback)
        }else {
            DownloadUtil.download(path, cacheFile) { status: DownloadStatus, _: Int, _: Int ->
                when(status) {
                    DownloadStatus.DOWNLOAD_SUCCESS -> {
                        post { playGiftVideo(this@CpXyAnimView, cacheFile.absolutePath, callback) }
                    }
                    DownloadStatus.DOWNLOAD_FAILED, DownloadStatus.DOWNLOAD_CANCEL -> {
                        callback()
                    }
                    else -> {}
                }
            }
        }
    }

    // Uses the last path segment as the cache file name, or the URL's hash when there is no '/'.
    private fun fileNameFromUrl(url: String): String {
        val index = url.lastIndexOf("/")
        return if(index < 0) url.hashCode().toString() else url.substring(index + 1)
    }

    /**
     * Requires external storage: a null externalCacheDir makes the !! throw.
     */
    private fun getGiftFileDir() = File(context.externalCacheDir!!.parent, "files/gift")

    companion object {

        private fun playEffectWithText(
            view: CpXyAnimView,
            data: CpEffectInfo,
            path: String,
            xyContent: String,
            callback: () -> Unit
        ) {
            
            // A new player is inflated for each playback and removed again on end or error, so
            // players do not stack up in effectView.
            val player = GiftPlayerBinding.inflate(LayoutInflater.from(view.context)).root

            view.binding.effectView.addView(player)

            player.setScaleType(0)
            player.setAlphaMode(GiftPlayerView.Options.AlphaMode.LeftAlphaRightColor)

            player.setVideoFromSD(path)

            player.setOnVideoStartedListener {
                // The declaration text is set two seconds after start; this delayed post is never
                // cancelled.
                view.postDelayed({
                    view.binding.xyContent.text = xyContent
                }, 2000L)
            }

            // After the main effect, continue with the middle effect if there is one.
            player.setOnVideoEndedListener {
                view.binding.effectView.removeView(player)
                // Hides the avatars and title, so any middle effect is shown without them.
                view.binding.effectLayout.visibility = View.GONE
                if(data.middleEffectUrl.isNullOrEmpty()) callback()
                else view.playByExtension(data.middleEffectUrl, callback)
            }

            // The error path mirrors the end path, so a broken main video still lets the middle
            // effect play.
            player.setOnErrorListener { _, _, _ ->
                view.binding.effectView.removeView(player)
                view.binding.effectLayout.visibility = View.GONE
                if(data.middleEffectUrl.isNullOrEmpty()) callback()
                else view.playByExtension(data.middleEffectUrl, callback)
                true
            }
        }

        // Same player setup as playEffectWithText, but with no text and no change to the avatar
        // layout; either outcome ends the chain.
        private fun playGiftVideo(view: CpXyAnimView, path: String, callback: () -> Unit) {
            val player = GiftPlayerBinding.inflate(LayoutInflater.from(view.context)).root
            view.binding.effectView.addView(player)
            player.setScaleType(0)
            player.setAlphaMode(GiftPlayerView.Options.AlphaMode.LeftAlphaRightColor)
            player.setVideoFromSD(path)
            player.setOnVideoEndedListener {
                view.binding.effectView.removeView(player)
                callback()
            }
            player.setOnErrorListener { _, _, _ ->
                view.binding.effectView.removeView(player)
                callback()
                true
            }
        }
    }
}
