/*
 * Plays one URL at a time through an ExoPlayer that draws into a TextureView and fits the video to
 * that view. The player getter builds the player lazily and reapplies the stored looping, mute and
 * surface settings, so settings made before creation or after release carry over. Video size
 * callbacks and view layout changes both end in applyResizeMode, which sets a transform matrix on
 * the view.
 */
package app.videoplayer

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.TextureView
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import zyx.unico.sdk.tools.Util

/**
 * One ExoPlayer drawing into a TextureView inside the container given to [attachToContainer].
 * Events go to the listener as [PlayerEvent]s; [ResizeMode] picks how the frame fits the view.
 */
class VideoPlayer {

    /**
     * Null until the player getter first runs, and null again after release. pause, stop and
     * isPlaying read this field directly, so they never create a player.
     */
    private var exoPlayer: ExoPlayer? = null
    private var looping = false
    private var muted = false

    /** Built on first use and again after [release], with the stored settings. */
    private val player: ExoPlayer
        get() = exoPlayer ?: ExoPlayer.Builder(Util.appContext).build().also {
            // The listener and the settings below must be set on every new instance, because a
            // player rebuilt after release starts with defaults.
            it.addListener(playerListener)
            it.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            it.volume = if (muted) 0f else 1f
            textureView?.let { view -> it.setVideoTextureView(view) }
            exoPlayer = it
        }
    private var textureView: TextureView? = null
    private var listener: ((PlayerEvent) -> Unit)? = null
    private var resizeMode = ResizeMode.RESIZE_MODE_FILL
    private var videoWidth = 0
    private var videoHeight = 0

    private val playerListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            listener?.invoke(PlayerEvent.ON_RENDERING_START)
        }

        override fun onPlayerError(error: PlaybackException) {
            listener?.invoke(PlayerEvent.ON_ERROR)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) listener?.invoke(PlayerEvent.ON_COMPLETION)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // isPlaying also turns false when playback ends, fails, buffers or is stopped, so
            // ON_PAUSE follows those events too, alongside ON_COMPLETION or ON_ERROR.
            listener?.invoke(if (isPlaying) PlayerEvent.ON_RESUME else PlayerEvent.ON_PAUSE)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            videoWidth = videoSize.width
            videoHeight = videoSize.height
            applyResizeMode()
        }
    }

    fun attachToContainer(container: ViewGroup) {
        val view = TextureView(container.context)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Layout changes reapply the matrix, which covers video sizes reported before the view had
        // a width and height.
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> applyResizeMode() }
        textureView = view
        player.setVideoTextureView(view)
    }

    fun setListener(listener: ((PlayerEvent) -> Unit)?) {
        this.listener = listener
    }

    fun setLooping(looping: Boolean) {
        this.looping = looping
        // Reading player here builds a player if none exists, so setting looping on its own can
        // create one.
        player.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
        player.volume = if (muted) 0f else 1f
    }

    fun setResizeMode(mode: ResizeMode) {
        resizeMode = mode
        applyResizeMode()
    }

    /** Loads [url] and starts playing as soon as it is ready. */
    fun playUrl(url: String) {
        prepareUrl(url)
        player.play()
    }

    /** Loads [url] paused on its first frame. */
    fun prepareUrl(url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.playWhenReady = false
        player.prepare()
    }

    fun play() = player.play()

    fun pause() { exoPlayer?.pause() }

    fun stop() { exoPlayer?.stop() }

    fun isPlaying(): Boolean = exoPlayer?.isPlaying == true

    /** The frame now on screen, or null before the first frame. */
    fun getSnapshot(): Bitmap? = textureView?.takeIf { it.isAvailable }?.bitmap

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }

    private fun applyResizeMode() {
        val view = textureView ?: return
        val viewWidth = view.width.toFloat()
        val viewHeight = view.height.toFloat()
        // Returns without setting a transform until both the video size and the view size are
        // known.
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0f || viewHeight <= 0f) return
        // The TextureView stretches the frame to its own size; the matrix restores the video's
        // aspect ratio and then fits, fills or fixes one side as asked.
        val fitScaleX = videoWidth / viewWidth
        val fitScaleY = videoHeight / viewHeight
        // Example: a 1920x1080 video in a 1080x1080 view gives fitScaleX about 1.778 and fitScaleY
        // 1. FIT, ZOOM and here FIXED_WIDTH give a scale of 0.5625, so the frame shows at full
        // width and 607.5 pixels tall. FILL and here FIXED_HEIGHT give a scale of 1, so the matrix
        // is 1.778 by 1 and the sides are cropped.
        val scale = when (resizeMode) {
            ResizeMode.RESIZE_MODE_FIT, ResizeMode.RESIZE_MODE_ZOOM -> 1f / maxOf(fitScaleX, fitScaleY)
            ResizeMode.RESIZE_MODE_FILL -> 1f / minOf(fitScaleX, fitScaleY)
            ResizeMode.RESIZE_MODE_FIXED_WIDTH -> 1f / fitScaleX
            ResizeMode.RESIZE_MODE_FIXED_HEIGHT -> 1f / fitScaleY
        }
        val matrix = Matrix()
        // Scaling about the view centre keeps the frame centred whether it is shrunk or cropped.
        matrix.setScale(fitScaleX * scale, fitScaleY * scale, viewWidth / 2f, viewHeight / 2f)
        view.setTransform(matrix)
    }
}
