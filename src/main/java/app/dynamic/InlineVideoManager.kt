/*
 * Keeps a single AppVideoView, created lazily by the first attachTo and reused across rows,
 * together with the url it last played. Removal is delayed through a main-thread Handler. All
 * calls touch views and so belong on the main thread.
 */
package app.dynamic

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import zyx.unico.sdk.widgets.videoview.AppVideoView

/**
 * The one muted, looping video player of the feed lists. It moves into the container of the
 * row that plays now; scheduleRemoval takes it out shortly after (unless a row attaches it
 * again first), reset releases it.
 */
object InlineVideoManager {

    private val handler = Handler(Looper.getMainLooper())
    private var videoView: AppVideoView? = null
    private var currentUrl: String? = null
    /**
     * Pauses rather than releases, so a later attachTo can reuse the same player.
     */
    private val removal = Runnable {
        videoView?.pausePlayback()
        (videoView?.parent as? ViewGroup)?.removeView(videoView)
    }

    fun attachTo(container: FrameLayout, url: String) {
        // Cancels a pending removal, so a row that reattaches within the 200 ms window keeps the
        // video.
        handler.removeCallbacks(removal)
        val view = videoView ?: AppVideoView(container.context).also {
            it.setMute(true)
            it.setLooping(true)
            videoView = it
        }
        // A view has only one parent, so the player is detached from the previous row before
        // joining this container.
        if (view.parent !== container) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // Playback restarts only for a new url or a stopped player; reattaching the same url while
        // it plays leaves it running.
        if (url != currentUrl || !view.isPlaying()) {
            currentUrl = url
            view.playUrl(url)
        }
    }

    fun scheduleRemoval() {
        handler.removeCallbacks(removal)
        handler.postDelayed(removal, 200)
    }

    fun reset() {
        handler.removeCallbacks(removal)
        videoView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            // After release the reference is dropped, so the next attachTo builds a fresh player.
            it.release()
        }
        videoView = null
        currentUrl = null
    }
}
