/*
 * Shows a VideoPlayer, looping and muted by default, inside an inflated layout, with a thumbnail
 * image and a frame animation laid over it while the video loads. playUrl and cueUrl both go
 * through loadVideo, which first shows the thumbnail, then starts or only prepares the player,
 * then posts a delayed loading animation. The player's ON_RENDERING_START and ON_ERROR events
 * cancel that animation, and every event is then passed on to the registered PlayerListeners.
 * While attached to a window, the view follows the host FragmentActivity's lifecycle to pause and
 * resume playback. On detach it releases the player if autoRelease is set.
 */
package zyx.unico.sdk.widgets.videoview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.binding.AppVideoViewBinding
import app.media.ThumbnailLoader
import app.videoplayer.PlayerEvent
import app.videoplayer.ResizeMode
import app.videoplayer.VideoPlayer
import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util

class AppVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AppVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val player = VideoPlayer().apply {
        attachToContainer(binding.container)
        setLooping(true)
        setMuted(true)
        setListener { event ->
            when (event) {
                // On the first rendered frame, the pending runnable is cancelled, any running
                // animation is stopped, and the thumbnail is hidden so the video shows through.
                PlayerEvent.ON_RENDERING_START -> {
                    loadingRunnable?.let { removeCallbacks(it) }
                    (binding.loading.drawable as AnimationDrawable).stop()
                    binding.loading.visibility = GONE
                    binding.thumb.visibility = GONE
                }
                // On error the thumbnail is left visible instead of an empty player surface.
                PlayerEvent.ON_ERROR -> {
                    loadingRunnable?.let { removeCallbacks(it) }
                    (binding.loading.drawable as AnimationDrawable).stop()
                    binding.loading.visibility = GONE
                    binding.thumb.visibility = VISIBLE
                }
                else -> {}
            }
            // Events are dispatched from a copy of the list, so a listener may add listeners
            // during the callback without a concurrent-modification failure.
            for (listener in listeners.toList()) listener.onPlayerEvent(event)
        }
    }

    /**
     * Turning this off hides the thumbnail at once. Turning it on only takes effect on the next
     * showThumbnail call.
     */
    var showThumb: Boolean = true
        set(value) {
            field = value
            if (!value) {
                binding.thumb.visibility = GONE
            }
        }

    /**
     * Turning this off also cancels a pending loading runnable and hides an animation that is
     * already showing.
     */
    var showLoadingView: Boolean = true
        set(value) {
            field = value
            if (!value) {
                loadingRunnable?.let { removeCallbacks(it) }
                (binding.loading.drawable as AnimationDrawable).stop()
                binding.loading.visibility = GONE
            }
        }

    /**
     * Holds the delayed call to showLoadingAnimation, so that every later path can cancel it with
     * removeCallbacks.
     */
    private var loadingRunnable: Runnable? = null
    /**
     * Set to true after cueUrl so that ON_RESUME does not start a video that was only prepared.
     * playUrl and resumePlayback clear it.
     */
    private var suspended = false

    /**
     * When set, both lifecycle callbacks return early, so playback keeps its current state across
     * activity pause and resume.
     */
    private var keepPlaying = false

    private val listeners = ArrayList<PlayerListener>()
    var autoRelease = true

    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            if (keepPlaying) return
            if (suspended) return
            resumePlayback()
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            if (keepPlaying) return
            pausePlayback()
        }
    }

    init {
        binding.thumb.scaleType = ImageView.ScaleType.CENTER_CROP
        val array = context.obtainStyledAttributes(attrs, R.styleable.AppVideoView)
        showThumb = array.getBoolean(R.styleable.AppVideoView_showThumb, true)
        // When the attribute is absent, the loading view takes the showThumb value as its default,
        // so showThumb must be read first.
        showLoadingView = array.getBoolean(R.styleable.AppVideoView_showLoading, showThumb)
        autoRelease = array.getBoolean(R.styleable.AppVideoView_autoRelease, true)
        // The resizeMode attribute is used as an ordinal into ResizeMode, so the default 0 selects
        // the first constant.
        setResizeMode(ResizeMode.values()[array.getInt(R.styleable.AppVideoView_resizeMode, 0)])
        array.recycle()
    }

    /**
     * 显示缓冲动画
     */
    private fun showLoadingAnimation() {
        (binding.loading.drawable as AnimationDrawable).start()
        binding.loading.visibility = VISIBLE
    }

    /**
     * 添加播放器监听
     */
    fun addListener(listener: PlayerListener) {
        // Duplicates are ignored, so each listener receives each event once.
        if (!listeners.contains(listener)) listeners += listener
    }

    /**
     * 设置退后台时视频是否继续播放不要暂停
     */
    fun keepPlaying(keep: Boolean) {
        keepPlaying = keep
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        player.pause()
        for (listener in listeners.toList()) listener.onPlayerEvent(PlayerEvent.ON_PAUSE)
    }

    /**
     * 是否播放中
     */
    fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    /**
     * 播放视频
     */
    fun playUrl(url: String, thumbBitmap: Bitmap? = null) {
        loadVideo(url, thumbBitmap, true)
    }

    /**
     * 预加载视频
     */
    fun cueUrl(url: String, thumbBitmap: Bitmap? = null) {
        loadVideo(url, thumbBitmap, false)
    }

    /**
     * 加载视频，play 为 false 时只预加载
     */
    private fun loadVideo(url: String, thumbBitmap: Bitmap? = null, play: Boolean = true) {
        //显示预览图
        showThumbnail(url, thumbBitmap)
        //加载视频地址
        if (play) {
            player.playUrl(url)
            suspended = false
        } else {
            player.prepareUrl(url)
            suspended = true
        }
        //显示缓冲动画
        if (showLoadingView) {
            loadingRunnable = Runnable { showLoadingAnimation() }
            // The animation appears only if neither rendering start nor an error arrives within
            // 800 ms, so videos that start quickly show no spinner flash.
            postDelayed(loadingRunnable, 800)
        }
    }

    /**
     * 显示预览缩略图
     */
    fun showThumbnail(url: String, bitmap: Bitmap? = null) {
        // This clears the loading state left by the previous video. loadVideo calls it before
        // posting its own runnable, so the new runnable is not cancelled.
        loadingRunnable?.let { removeCallbacks(it) }
        (binding.loading.drawable as AnimationDrawable).stop()
        binding.loading.visibility = GONE
        //显示预览图
        if (showThumb) {
            // The tag holds the URL whose image is already set, so repeated calls for the same URL
            // skip reloading the image.
            if (binding.thumb.tag != url) {
                binding.thumb.tag = url
                if (bitmap != null) binding.thumb.setImageBitmap(bitmap)
                else {
                    binding.thumb.setImageResource(com.quaratia.xiaohuanle.R.mipmap.chat_image_message_placeholder)
                    ThumbnailLoader.instance.load(url) { bitmap ->
                        if (url != binding.thumb.tag) return@load
                        binding.thumb.setImageBitmap(bitmap)
                    }
                }
            }
            binding.thumb.visibility = VISIBLE
        }
    }

    /**
     * 停止播放并释放资源
     */
    fun release() {
        hideLoading()
        // The last frame is taken before release, so the view keeps showing it instead of going
        // blank.
        player.getSnapshot()?.let {
            binding.thumb.setImageBitmap(it)
            binding.thumb.visibility = VISIBLE
        }
        player.release()
        // Listeners are dropped here, so a caller that reuses the view after release must add them
        // again.
        listeners.clear()
    }

    /**
     * 恢复播放
     */
    fun resumePlayback() {
        suspended = false
        player.play()
        for (listener in listeners.toList()) listener.onPlayerEvent(PlayerEvent.ON_RESUME)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (Util.findActivity(context) as? FragmentActivity)?.lifecycle?.addObserver(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (Util.findActivity(context) as? FragmentActivity)?.lifecycle?.removeObserver(observer)
        if (autoRelease) release()
    }

    /**
     * 停止播放并隐藏缓冲动画
     */
    fun hideLoading() {
        // This also stops the player, not only the loading view, and release depends on that.
        player.stop()
        loadingRunnable?.let { removeCallbacks(it) }
        (binding.loading.drawable as AnimationDrawable).stop()
        binding.loading.visibility = GONE
    }

    /**
     * 展示模式
     */
    fun setResizeMode(mode: ResizeMode) {
        player.setResizeMode(mode)
    }

    /**
     * 获取播放时的画面
     */
    fun getCurrentFrame() = player.getSnapshot()

    /**
     * 播放器
     */
    fun getMediaPlayer() = player

    /**
     * 设置是否循环播放
     */
    fun setLooping(looping: Boolean) {
        player.setLooping(looping)
    }

    /**
     * 设置是否静音
     */
    fun setMute(mute: Boolean) {
        player.setMuted(mute)
    }

    interface PlayerListener {
        fun onPlayerEvent(event: PlayerEvent)
    }
}
