/*
 * Plays gift effects from a first-in-first-out queue, one at a time. addGifts starts playback only
 * when nothing is playing. Each player's end path (SVGA onFinished, a parse error, or the block
 * given to the video view's play) calls playNext, which takes the next gift. Once release is
 * called, the released flag stops all further work.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.GiftEffectBinding
import app.ui.binding.GiftEffectViewBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import zyx.unico.sdk.bean.GiftListBean
import java.net.URL

/**
 * Plays the full-screen effects of big gifts one after another: an SVGA animation or a video,
 * chosen by the file type of the gift's srcUrl. Gifts without an effect are skipped.
 */
class GiftEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = GiftEffectViewBinding.inflate(LayoutInflater.from(context), this)
    private val queue = ArrayDeque<GiftListBean>()
    /**
     * True from the start of an effect until its end path re-enters playNext; while it is true,
     * addGifts only queues.
     */
    private var playing = false
    private var released = false
    private var videoBinding: GiftEffectBinding? = null

    init {
        binding.svgaView.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                binding.svgaView.visibility = View.GONE
                playNext()
            }
            override fun onStep(frame: Int, percentage: Double) {}
        }
    }

    fun addGifts(gifts: List<GiftListBean>) {
        if (released) return
        queue.addAll(gifts)
        if (!playing) playNext()
    }

    private fun playNext() {
        // Cleared first, so that when the queue turns out empty, the next addGifts starts playback
        // again.
        playing = false
        if (released) return
        val gift = queue.removeFirstOrNull() ?: return
        val url = gift.srcUrl
        // A gift without a URL is skipped by moving straight on to the next one.
        if (url.isNullOrEmpty()) return playNext()
        playing = true
        // The key is the lowercased text after the last dot, so effect.SVGA gives svga; a URL with
        // no dot uses the whole URL as the key, and an unmatched key skips the gift.
        when (url.substringAfterLast('.').lowercase()) {
            GiftListBean.FILE_TYPE_SVGA -> SVGAParser.shareParser().decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // A parse that completes after release shows nothing.
                    if (released) return
                    binding.svgaView.visibility = View.VISIBLE
                    binding.svgaView.setVideoItem(videoItem)
                    binding.svgaView.startAnimation()
                }

                override fun onError() = playNext()
            })
            GiftListBean.FILE_TYPE_MP4 -> {
                // The video layout is inflated into effectViewV2 for the first video gift and
                // reused after that.
                val video = videoBinding ?: GiftEffectBinding.inflate(LayoutInflater.from(context), binding.effectViewV2, true)
                    .also { videoBinding = it }
                video.effectView.visibility = View.VISIBLE
                video.effectView.play(url) {
                    video.effectView.visibility = View.GONE
                    playNext()
                }
            }
            else -> playNext()
        }
    }

    fun release() {
        // Never reset, so after release addGifts and playNext do nothing.
        released = true
        queue.clear()
        binding.svgaView.stopAnimation()
        videoBinding?.effectView?.stop()
    }
}
