/*
 * Renders one profile media page as either a muted video or a scaled image. showVideo moves a
 * caller-supplied AppVideoView into the video container and starts it, and a per-view listener
 * shows or hides the resume overlay from player events. showImage hides the video parts and defers
 * loading until layout; loadImage then sizes the image view from the calc area and asks Glide for
 * a full image plus a half-size thumbnail.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.UserPictureBinding
import app.media.ImageHelper
import app.videoplayer.PlayerEvent
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.UserInfoPhoto
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.visible
import zyx.unico.sdk.tools.ViewExtensions.Companion.gone
import zyx.unico.sdk.widgets.videoview.AppVideoView

@SuppressLint("ViewConstructor")
class UserPictureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = UserPictureBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created once per view, so repeated showVideo calls pass the same listener instance to
     * addListener.
     */
    private val videoListener by lazy {
        VideoStatusListener()
    }
    fun showVideo(data: UserInfoPhoto, videoView: AppVideoView) {
        binding.itemVideo.visible()
        binding.itemImage.gone()
        videoView.playUrl(data.infoUrl)
        videoView.addListener(videoListener)
        binding.itemVideo.setDebouncedClickListener {
            if (videoView.isPlaying()) {
                pauseVideo(videoView)
            }
        }
        binding.itemPlayToResume.setDebouncedClickListener {
            if (!videoView.isPlaying()) {
                playVideo(videoView)
            }
        }
        //取出旧View，防止多次添加
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        // The same AppVideoView is handed to every video page, so this moves it into the page
        // being shown now.
        binding.itemVideo.addView(videoView)
    }
    fun showImage(data: UserInfoPhoto) {
        // Target size derived from screen width; a 1080 px screen gives width 1260 and height
        // 1080.
        val width = (Util.screenWidth.toFloat() / 360f * 420f).toInt()
        val height = Util.screenWidth

        binding.itemImage.visible()
        binding.itemVideo.gone()
        binding.itemPlayToResume.gone()
        // Drops any resume handler left by an earlier showVideo call on this view.
        binding.itemPlayToResume.setOnClickListener(null)
        // Posting to the calc-size view lets loadImage read its width and height after a layout
        // pass instead of at creation.
        binding.itemImageCalcSize.post {
            loadImage(this, width, height, data)
        }
    }
    fun pauseVideo(videoView: AppVideoView) {
        Util.runSafely { videoView.pausePlayback() }
    }
    fun playVideo(videoView: AppVideoView) {
        Util.runSafely { videoView.resumePlayback() }
    }
    private inner class VideoStatusListener: AppVideoView.PlayerListener{
        override fun onPlayerEvent(status: PlayerEvent) {
            when (status) {
                PlayerEvent.ON_RESUME, PlayerEvent.ON_RENDERING_START -> {
                    binding.itemPlayToResume.gone()
                }
                else -> {
                    binding.itemPlayToResume.visible()
                }
            }
        }
    }
    companion object {
        /**
         * Skips the load when the hosting activity is already destroyed, since the posted callback
         * can run after the page has gone.
         */
        @SuppressLint("CheckResult")
        private fun loadImage(view: UserPictureView, width: Int, height: Int, data: UserInfoPhoto) {
            val activity = view.getFragmentActivity()
            if (activity != null && activity.isDestroyed) {
                return
            }
            //按比例缩放图片，铺满计算区域
            if (height.toFloat() / width.toFloat() > view.binding.itemImageCalcSize.width.toFloat() / view.binding.itemImageCalcSize.height.toFloat()) {
                view.binding.itemImage.layoutParams.height = view.binding.itemImageCalcSize.height
                view.binding.itemImage.layoutParams.width = (height.toFloat() * view.binding.itemImageCalcSize.height / width).toInt()
            }
            else {
                view.binding.itemImage.layoutParams.width = view.binding.itemImageCalcSize.width
                view.binding.itemImage.layoutParams.height = (width.toFloat() * view.binding.itemImageCalcSize.width / height).toInt()
            }
            val w = view.binding.itemImage.layoutParams.width
            val h = view.binding.itemImage.layoutParams.height
            // The request width is capped at screen width and the height scaled by the same
            // factor; the 1000 x 1166 example passes unchanged.
            val widthR = if (w > Util.screenWidth) Util.screenWidth else w
            val heightR = (h.toFloat() / w.toFloat() * widthR).toInt()
            val resolutionRatio = 100
            val url = ImageHelper.buildImageUrl(data.infoUrl, widthR, heightR, resolutionRatio)
            // Thumbnail asks for half of each side with 50 as the last argument, e.g. 500 x 583;
            // Glide shows it while the full request loads.
            val urlLowResolution = ImageHelper.buildImageUrl(data.infoUrl, widthR / 2, heightR / 2, 50)
            Glide.with(view.binding.itemImage).load(url)
                .placeholder(R.mipmap.chat_image_message_placeholder).thumbnail(Glide.with(view.binding.itemImage).load(urlLowResolution)).into(view.binding.itemImage)

        }
    }
}
