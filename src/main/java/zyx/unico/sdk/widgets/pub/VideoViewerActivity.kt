/*
 * Shows one video full screen, entered through a shared-element transition from the view passed to
 * launch. A locked video first shows a mask loaded from the video URL, an unlock button and a
 * thumbnail. It plays only after SpanHelper.showImage passes true to its callback, while an
 * unlocked video plays at once. A tap on the video or the mask leaves the screen like back does.
 */
package zyx.unico.sdk.widgets.pub

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.app.ActivityOptionsCompat

import app.core.ImageLoader
import app.ui.binding.VideoViewerBinding
import pa.span.SpanHelper

import zyx.unico.sdk.basic.PureBaseActivity

/**
 * 全屏视频查看，由带共享元素的 View 启动。加锁的视频先显示遮罩，解锁后才播放。
 */
class VideoViewerActivity: PureBaseActivity() {
    private val binding by lazy { VideoViewerBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Extras are read lazily on first use; a missing URL becomes an empty string, and a missing
     * videoId becomes 0.
     */
    private val videoUrl by lazy { intent.getStringExtra("videoUrl") ?: "" }
    private val isLocked by lazy { intent.getBooleanExtra("isLocked", false) }
    private val videoId by lazy { intent.getIntExtra("videoId", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root, FrameLayout.LayoutParams(-1, -1))
        // Uses the same transition name as the launching view, so the shared-element transition
        // can match the two.
        binding.videoView.transitionName = intent.getStringExtra("transitionName")
        binding.videoView.setLooping(true)
        binding.videoView.setOnClickListener { onBackPressed() }
        binding.mask.setOnClickListener { onBackPressed() }
        binding.unLockButton.setOnClickListener {
            // Each tap asks again; a true result unlocks, and false leaves the mask in place.
            SpanHelper.showImage(this, 1, 1, videoId) { if (it) showUnlocked() }
        }
        if (isLocked) {
            binding.mask.visibility = View.VISIBLE
            binding.unLockButton.visibility = View.VISIBLE
            binding.unLockIcon.visibility = View.VISIBLE
            ImageLoader.with(binding.mask).load(videoUrl).loadTo(binding.mask)
            binding.videoView.showThumbnail(videoUrl)
            // Asked once on opening, with 0 where the button passes 1; a true result unlocks
            // without a tap.
            SpanHelper.showImage(this, 0, 1, videoId) { if (it) showUnlocked() }
        } else {
            showUnlocked()
        }
    }

    private fun showUnlocked() {
        binding.mask.visibility = View.GONE
        binding.unLockButton.visibility = View.GONE
        binding.unLockIcon.visibility = View.GONE
        // Reached only for an unlocked video or after a true callback; the video loops because of
        // setLooping in onCreate.
        binding.videoView.playUrl(videoUrl)
    }

    override fun onBackPressed() {
        // Every exit, by tap or by back, pauses playback and sets result -2 with an empty Intent.
        binding.videoView.pausePlayback()
        setResult(-2, Intent())
        super.onBackPressed()
    }

    companion object LAUNCHER {
        /**
         * 启动视频查看
         */
        fun launch(
            activity: PureBaseActivity,
            transitionView: View,
            videoUrl: String,
            width: Int,
            height: Int,
            isLocked: Boolean = false,
            videoId: Int = 0,
            opener: (activity: PureBaseActivity, resultCode: Int, data: Intent?, batch: Boolean) -> Unit = { _, _, _, _ -> },
        ) {
            // The shared element is transitionView under its transitionName, or an empty name when
            // it has none; the name also goes into the extras so that onCreate can give it to the
            // video view.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView, transitionView.transitionName ?: "")
            activity.startReenterTransition(Intent(activity, VideoViewerActivity::class.java)
                .putExtra("videoUrl", videoUrl)
                .putExtra("width", width)
                .putExtra("height", height)
                .putExtra("isLocked", isLocked)
                .putExtra("videoId", videoId)
                .putExtra("transitionName", transitionView.transitionName), options, opener)
        }
    }
}
