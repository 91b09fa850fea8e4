/*
 * Shows one featured-video user as a card with a muted video preview, a nickname, a price line, a
 * close button and a video-call button. The first setData plays the video directly. Each later
 * setData runs a two-stage flip: the current frame is frozen in prevThumb, the first stage runs,
 * the text is swapped when it ends, and the second stage plays the new video when it ends. The
 * owner is asked through replaceListener to swap the card out on close, on most invite status
 * codes, or when a status broadcast reports 0 after an invite. onDetachedFromWindow cancels the
 * flip and clears the data, so the next setData counts as the first again.
 */
package zyx.unico.sdk.widgets

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R

import kotlin.jvm.JvmOverloads

import app.ui.anim.Flip3DAnimation
import app.ui.binding.WidgetT1v1SelectModeCard2Binding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.bar.resString

import zyx.unico.sdk.bean.FeaturedVideoBean.FeaturedVideoDatasBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util

class T1v1SelectModeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the bound views directly as children of the card.
     */
    private val binding = WidgetT1v1SelectModeCard2Binding.inflate(LayoutInflater.from(context), this)

    /**
     * The no-op default lets the card call the listener before an owner has set one.
     */
    private var replaceListener: (T1v1SelectModeCardView) -> Unit = {}

    /**
     * Registered only after an invite returns status 0. When the broadcast's status extra is 0, or
     * the extra is missing and defaults to 0, it unregisters itself and asks for replacement, so
     * it acts once per registration.
     */
    private inner class StatusReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent.getIntExtra("status", 0) == 0) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                replaceListener(this@T1v1SelectModeCardView)
            }
        }
    }

    /**
     * A single instance, so onDetachedFromWindow can unregister the same object that was
     * registered.
     */
    private val receiver = StatusReceiver()
    /**
     * Null means no data has been shown yet; setData uses this to choose between direct play and
     * flip.
     */
    private var videoData: FeaturedVideoDatasBean? = null
    /**
     * Holds whichever flip stage is running, so a new flip or a detach can cancel it.
     */
    private var flipAnimation: Animation? = null

    init {
        // Click events
        binding.closeButton.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            replaceListener(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.videoCallButton.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Users whose gender field is 2 get a toast and no invite.
            if (Util.getSelfUserInfo().gender == 2) {
                Util.showToast("相同性别不允许视频~")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Without data the button does nothing. The invite callback registers the status
            // receiver on 0, ignores the listed codes and replaces the card on any other code.
            videoData?.also { data ->
                T1v1Activity.startOutgoingInvite(Util.findActivity(context) as? FragmentActivity, data.memberId, 2, 3) { status ->
                    when (status) {
                        0 -> {
                            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("action1V1StatusChanged"))
                        }
                        // These status codes leave the card as it is.
                        -1, 4005, 13003, 13006 -> {}
                        else -> replaceListener(this)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Tapping anywhere on the card outside the buttons opens the user's profile page.
        isFocusable = true
        isClickable = true
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            videoData?.also { data -> UserInfoActivity.start(context, data.memberId) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Video view
        binding.videoView.setMute(true)
        // Register release listener.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            // One-shot listener registered once in init: the first matching broadcast releases the
            // video player and unregisters this receiver.
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                binding.videoView.release()
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
            }
        }, IntentFilter("xxxxxxxxxx"))
    }

    /**
     * Flip video show.
     */
    private fun flipToVideo() {
        /**
         * 翻牌结束后，设置新的视频数据.
         */
        binding.videoView.hideLoading()
        // Freezing the last frame in prevThumb keeps the old video visible while the new thumbnail
        // loads behind it during the flip.
        binding.videoView.getCurrentFrame()?.also {
            binding.prevThumb.setImageBitmap(it)
            binding.prevThumb.visibility = View.VISIBLE
        }
        // With no data the method returns before any animation starts.
        videoData?.also { videoData ->
            binding.videoView.showThumbnail(videoData.videoUrl, videoData.videoCover)
        } ?: return

        // Cancelling the running stage keeps two flips from overlapping when setData is called
        // quickly.
        flipAnimation?.cancel()

        // The first stage is given 0f and 90f with the view centre as pivot; the second stage
        // continues from 270f to 360f.
        val flip = Flip3DAnimation(0f, 90f, width / 2f, height / 2f, 2f, false)
        flip.duration = 320
        // fillAfter holds the end state of the first stage until the second stage replaces it.
        flip.fillAfter = true
        flip.interpolator = AccelerateInterpolator()
        flip.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}
            @SuppressLint("SetTextI18n")
            override fun onAnimationEnd(p0: Animation?) {
                binding.prevThumb.visibility = View.GONE
                videoData?.also { videoData ->
                    binding.nickname.text = videoData.nickname
                    // Uses peText when it is non-empty; otherwise price 30 gives "30" plus the
                    // coin_td string plus "/分钟".
                    binding.priceTv.text = if (!videoData.peText.isNullOrEmpty()) {
                        videoData.peText
                    } else {
                        "${videoData.price}${R.string.coin_td.resString()}/分钟"
                    }
                    // 第二阶段翻转动画.
                    val flip2 = Flip3DAnimation(270f, 360f, width / 2f, height / 2f, 0f, false)
                    // Each stage lasts 320 ms, so a full flip takes 640 ms.
                    flip2.duration = 320
                    // Without fillAfter the card returns to its untransformed pose after the
                    // second stage.
                    flip2.fillAfter = false
                    flip2.interpolator = DecelerateInterpolator()
                    flip2.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {}
                        override fun onAnimationRepeat(p0: Animation?) {}
                        override fun onAnimationEnd(p0: Animation?) {
                            // Reads the current field rather than the captured value, so the
                            // latest data plays, and nothing plays if a detach cleared it.
                            this@T1v1SelectModeCardView.videoData?.also { videoData ->
                                binding.videoView.playUrl(videoData.videoUrl, videoData.videoCover)
                            }
                        }
                    })
                    // Stored so a new flip or a detach can cancel the second stage too.
                    flipAnimation = flip2
                    startAnimation(flipAnimation)
                }
            }
            override fun onAnimationRepeat(p0: Animation?) {}
        })
        flipAnimation = flip
        startAnimation(flipAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters the invite status receiver together with the rest of the teardown in this
        // method.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        binding.videoView.hideLoading()
        flipAnimation?.cancel()
        flipAnimation = null
        // Clearing videoData makes the next setData play directly instead of flipping.
        videoData = null
        binding.nickname.text = ""
        binding.prevThumb.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: FeaturedVideoDatasBean) {
        // prev decides the path: null plays at once, while a previous item triggers flipToVideo,
        // which reads the new videoData.
        val prev = this.videoData
        this.videoData = data
        if (prev == null) {
            // 第一次设置.
            binding.videoView.playUrl(data.videoUrl, data.videoCover)
            binding.nickname.text = data.nickname
            binding.priceTv.text = if (!data.peText.isNullOrEmpty()) {
                data.peText
            } else {
                "${data.price}${R.string.coin_td.resString()}/分钟"
            }
        } else {
            // 非第一次设置.
            flipToVideo()
        }
    }

    /**
     * Replaces any earlier listener; only one owner is notified.
     */
    fun setOnReplaceListener(listener: (T1v1SelectModeCardView) -> Unit) { replaceListener = listener }
}
