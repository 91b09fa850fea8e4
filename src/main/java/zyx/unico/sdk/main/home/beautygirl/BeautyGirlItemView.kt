/*
 * Shows one profile card as a view that fills in from a BeautyGirlInfo through bindInfo, then
 * switches between a collapsed and an expanded look through expand, collapse and reset. expand
 * plays a staggered entry animation and starts the profile video. A companion slot holds one
 * shared AppVideoView, so starting a video on any card first tears down the one before it and
 * brings back that card's cover image. The card's buttons log an analytics event and then open the
 * profile, start a call invite, send the jallaLix request or tell the activity-scoped
 * BeautyGirlListViewModel to clear.
 */
package zyx.unico.sdk.main.home.beautygirl

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.api.RequestHolder
import app.api.fromView
import app.beauty.list.BeautyGirlListViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.image.CornerRadius
import app.media.AppLogAnalytics
import app.span.SpannableBuilder
import app.ui.binding.BeautyGirlItemBinding
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.BeautyGirlInfo
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.widgets.videoview.AppVideoView

/**
 * The card goes hidden for a null info. Its click handlers read the latest bound info when they
 * run, so rebinding the view to another profile needs no listener changes.
 */
@SuppressLint("ClickableViewAccessibility")
class BeautyGirlItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the root puts the layout straight into the card.
     */
    private val binding: BeautyGirlItemBinding = BeautyGirlItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Guards expand and collapse so that calling either one twice does not restart its animations.
     * reset clears it without running any animation.
     */
    private var expanded = false
    private var girlInfo: BeautyGirlInfo? = null

    /**
     * Scoped to the host FragmentActivity, so every card in that activity shares one view model.
     * It stays null when no FragmentActivity is found, and the refresh and countdown code then
     * does nothing.
     */
    private val viewModel: BeautyGirlListViewModel? by lazy {
        getFragmentActivity()?.let {
            ViewModelProvider(it)[BeautyGirlListViewModel::class.java]
        }
    }

    init {
        // Returning false leaves the event unconsumed, so the debounced click listener still
        // fires. Any action other than UP or CANCEL, MOVE included, keeps both icons dimmed to
        // 0.7.
        binding.bottomLeftMenu.setOnTouchListener { _, event ->
            val down = event.actionMasked != MotionEvent.ACTION_CANCEL && event.actionMasked != MotionEvent.ACTION_UP
            binding.jallaLixImage1.alpha = if (down) 0.7f else 1f
            binding.jallaLixImage2.alpha = if (down) 0.7f else 1f
            return@setOnTouchListener false
        }
        binding.bottomRightMenu.setOnTouchListener { _, event ->
            val down = event.actionMasked != MotionEvent.ACTION_CANCEL && event.actionMasked != MotionEvent.ACTION_UP
            binding.videoImage1.alpha = if (down) 0.7f else 1f
            binding.videoImage2.alpha = if (down) 0.7f else 1f
            return@setOnTouchListener false
        }
        // The event is tracked before jallaLix checks the info, so a tap with no info bound is still
        // logged.
        binding.bottomLeftMenu.setDebouncedClickListener {
            AppLogAnalytics.trackEvent("beautyGirlJallaLix", HashMap<String, String>().apply {
                put("gender", Util.getSelfUserInfo().gender.toString())
                put("id", Util.getSelfUserInfo().id.toString())
            })
            jallaLix(it.context, girlInfo)
        }
        // Unlike the left menu, this one returns before logging when there is no info or no
        // memberId, so only taps that can start an invite are counted.
        binding.bottomRightMenu.setDebouncedClickListener {
            val girlInfo = girlInfo ?: return@setDebouncedClickListener
            val memberId = girlInfo.memberId ?: return@setDebouncedClickListener
            AppLogAnalytics.trackEvent("beautyGirlVideo", HashMap<String, String>().apply {
                put("gender", Util.getSelfUserInfo().gender.toString())
                put("id", Util.getSelfUserInfo().id.toString())
            })
            T1v1Activity.startOutgoingInvite(it.getFragmentActivity(), memberId, 2, 7)
        }
        binding.refreshButton.setDebouncedClickListener {
            AppLogAnalytics.trackEvent("beautyGirlRefresh", HashMap<String, String>().apply {
                put("gender", Util.getSelfUserInfo().gender.toString())
                put("id", Util.getSelfUserInfo().id.toString())
            })
            viewModel?.emitClearSignal()
        }
        binding.image.setDebouncedClickListener {
            val memberId = girlInfo?.memberId ?: return@setDebouncedClickListener
            AppLogAnalytics.trackEvent("beautyGirlInfo", HashMap<String, String>().apply {
                put("gender", Util.getSelfUserInfo().gender.toString())
                put("id", Util.getSelfUserInfo().id.toString())
            })
            UserInfoActivity.start(it.context, memberId)
        }
    }

    /**
     * The refresh button shows only when countdownFinished holds exactly true. A null value hides
     * it like false does.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel?.countdownFinished?.observeWithViewLifecycle(this) { finished ->
            binding.refreshButton.visibility = if (finished == true) VISIBLE else GONE
        }
    }

    /**
     * Each piece starts from a set start state and animates for 200 ms. Border and shadow start at
     * 50 ms, background and card at 150 ms, refresh at 250 ms, jallaLix icons at 350 ms, and video
     * icons, nickname and info at 450 ms. The menus become visible at once so they can be tapped
     * while the icons fade in.
     */
    fun expand() {
        if (expanded) return
        expanded = true
        binding.itemBg.visibility = VISIBLE
        binding.itemBg.alpha = 0f
        binding.itemBg.scaleX = 0f
        binding.itemBg.scaleY = 0f
        binding.itemBg.animate().setStartDelay(0 + 100 + 50).setDuration(200)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .start()
        binding.border.visibility = VISIBLE
        binding.border.alpha = 0f
        binding.border.animate().setStartDelay(50).setDuration(200).alpha(1f).start()
        binding.shadowCover.alpha = 1f
        binding.shadowCover.animate().setStartDelay(50).setDuration(200).alpha(0f).start()
        for (view in arrayOf(binding.jallaLixImage1, binding.jallaLixImage2)) {
            view.visibility = VISIBLE
            view.alpha = 0f
            view.translationY = Util.dpToPxFloat(10f)
            view.animate().setStartDelay(300 + 50).setDuration(200).alpha(1f).translationY(0f).start()
        }
        for (view in arrayOf(binding.videoImage1, binding.videoImage2)) {
            view.visibility = VISIBLE
            view.alpha = 0f
            view.translationY = Util.dpToPxFloat(10f)
            view.animate().setStartDelay(400 + 50).setDuration(200).alpha(1f).translationY(0f).start()
        }
        binding.bottomLeftMenu.visibility = VISIBLE
        binding.bottomRightMenu.visibility = VISIBLE
        binding.cardView.translationY = Util.dpToPxFloat(50f)
        binding.cardView.animate().setStartDelay(0 + 100 + 50).setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(0f)
            .start()
        for (view in arrayOf(binding.nickname, binding.info)) {
            view.visibility = VISIBLE
            view.alpha = 0f
            view.translationX = Util.dpToPxFloat(10f)
            view.animate().setStartDelay(400 + 50).setDuration(200).alpha(1f).translationX(0f).start()
        }
        binding.refreshButton.animate().setStartDelay(50 + 200).setDuration(200).alpha(1f).start()
        // Plays the current info's video, or only clears the shared player when there is no URL.
        playVideo(this, binding.videoLayout, girlInfo?.videoUrl)
    }

    /**
     * Runs with no start delay. The menus turn INVISIBLE at once, so they stop taking taps while
     * their icons are still fading out. The shared video is not stopped here. It keeps playing
     * until clearVideo runs or another card calls playVideo.
     */
    fun collapse() {
        if (!expanded) return
        expanded = false
        binding.itemBg.visibility = VISIBLE
        binding.itemBg.alpha = 1f
        binding.itemBg.scaleX = 1f
        binding.itemBg.scaleY = 1f
        binding.itemBg.animate().setStartDelay(0).alpha(0f).scaleX(0f).scaleY(0f).start()
        binding.border.visibility = VISIBLE
        binding.border.alpha = 1f
        binding.border.animate().setStartDelay(0).alpha(0f).start()
        binding.shadowCover.alpha = 0f
        binding.shadowCover.animate().setStartDelay(0).alpha(1f).start()
        for (view in arrayOf(binding.jallaLixImage1, binding.jallaLixImage2)) {
            view.visibility = VISIBLE
            view.alpha = 1f
            view.translationY = Util.dpToPxFloat(0f)
            view.animate().setStartDelay(0).alpha(0f).translationY(0f).start()
        }
        for (view in arrayOf(binding.videoImage1, binding.videoImage2)) {
            view.visibility = VISIBLE
            view.alpha = 1f
            view.translationY = Util.dpToPxFloat(0f)
            view.animate().setStartDelay(0).alpha(0f).translationY(0f).start()
        }
        binding.bottomLeftMenu.visibility = INVISIBLE
        binding.bottomRightMenu.visibility = INVISIBLE
        binding.cardView.translationY = Util.dpToPxFloat(0f)
        // This target is 50 raw pixels, while expand and reset move the card by 50 dp converted to
        // pixels.
        binding.cardView.animate().setStartDelay(0).setInterpolator(AccelerateDecelerateInterpolator()).translationY(50f).start()
        for (view in arrayOf(binding.nickname, binding.info)) {
            view.visibility = VISIBLE
            view.alpha = 1f
            view.translationX = Util.dpToPxFloat(0f)
            view.animate().setStartDelay(0).alpha(0f).translationX(0f).start()
        }
        binding.refreshButton.animate().setStartDelay(0).alpha(0f).start()
    }


    /**
     * girlInfo is set before the null check, so for a null info the click handlers find nothing
     * and return.
     */
    fun bindInfo(info: BeautyGirlInfo?) {
        girlInfo = info
        if (info == null) {
            visibility = INVISIBLE
            return
        }
        visibility = VISIBLE
        binding.nickname.text = info.nickName
        // Sections are joined with " | ". Height shows only when above zero, and mood and job are
        // skipped when empty or equal to 保密. For example, age 24, height 168, mood 保密 and job
        // "designer" give "24岁 | 168cm | designer".
        binding.info.text = run {
            val builder = SpannableBuilder()
            builder.append("${info.age}岁")
            if (info.height != null && info.height > 0) {
                builder.append(" | ${info.height}cm")
            }
            if (!info.moodState.isNullOrEmpty() && info.moodState != "保密") {
                builder.append(" | ${info.moodState}")
            }
            if (!info.job.isNullOrEmpty() && info.job != "保密") {
                builder.append(" | ${info.job}")
            }
            builder
        }
        // The cover is 55% of the screen width with a 1.525 height ratio. A 1080 px screen gives
        // 594 × 905, since 594 × 1.525 = 905.85 is truncated to 905.
        val width = (Util.screenWidth * 0.55f).toInt()
        val height = (width * 1.525f).toInt()
        binding.image.loadImage(
            info.profilePicture, width, height,
            placeholder = R.mipmap.beauty_girl_default,
            transformation = CornerRadius(Util.dpToPx(14), 0)
        )
        // An already expanded card switches the shared player to the new info's video, so a
        // rebound card does not go on showing the old clip.
        if (expanded) {
            playVideo(this, binding.videoLayout, girlInfo?.videoUrl)
        }
    }

    /**
     * Returns before showing a dialog when info or memberId is missing. Both outcomes dismiss the
     * loading dialog first. On success it sends a local broadcast carrying memberId. On failure it
     * falls back to RequestHolder's default handling.
     */
    private fun jallaLix(context: Context, info: BeautyGirlInfo?) {
        if (info == null) return
        val memberId = info.memberId ?: return
        val loadingDialog = LoadingDialog.Builder(context).build()
        loadingDialog.show()
        fromView(this).requestJallaLix(memberId, object : RequestHolder<Any?>() {
            override fun onSuccess(token: Any?) {
                loadingDialog.dismiss()
                AppLogAnalytics.trackEvent("jallalix")
                LocalBroadcastManager.getInstance(Util.appContext)
                    .sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", memberId))
                Util.showToast("聊天成功")
            }
            override fun onFailure(e: Throwable) {
                loadingDialog.dismiss()
                super.onFailure(e)
            }
        })
    }

    /**
     * Puts the card straight into its collapsed look with no animation, and clears expanded so the
     * next expand runs in full. The shared video is left as it is.
     */
    fun reset() {
        expanded = false
        binding.itemBg.visibility = INVISIBLE
        binding.border.visibility = INVISIBLE
        binding.jallaLixImage1.visibility = INVISIBLE
        binding.jallaLixImage2.visibility = INVISIBLE
        binding.videoImage1.visibility = INVISIBLE
        binding.videoImage2.visibility = INVISIBLE
        binding.bottomLeftMenu.visibility = INVISIBLE
        binding.bottomRightMenu.visibility = INVISIBLE
        binding.nickname.visibility = INVISIBLE
        binding.info.visibility = INVISIBLE
        binding.shadowCover.alpha = 1f
        binding.cardView.translationY = Util.dpToPxFloat(50f)
        binding.refreshButton.alpha = 0f // 保持隐藏
    }

    companion object {
        /**
         * Shared by every card in the process, so at most one video view exists at a time.
         */
        private var currentVideoView: AppVideoView? = null

        /**
         * The cover image is found through the video view's tag, which playVideo sets. This lets
         * any caller restore the last card's image without holding that card. Clearing the field
         * at the end turns a second call into a no-op.
         */
        fun clearVideo() {
            (currentVideoView?.parent as ViewGroup?)?.removeView(currentVideoView)
            currentVideoView?.visibility = View.INVISIBLE
            currentVideoView?.release()
            (currentVideoView?.tag as? ImageView)?.let {
                it.visibility = View.VISIBLE
                it.alpha = 1f
            }
            currentVideoView = null
        }

        /**
         * clearVideo runs first, so the earlier player is released and its card's cover comes back
         * before a new one starts. For a null URL this card's cover is left untouched. Otherwise
         * the layout is emptied, and the new view fades in while the cover fades out.
         */
        private fun playVideo(item: BeautyGirlItemView, videoLayout: ViewGroup, videoUrl: String?) {
            clearVideo()
            if (videoUrl != null) {
                videoLayout.removeAllViews()
                // Built with the application context rather than the card's context.
                AppVideoView(Util.appContext).also {
                    currentVideoView = it
                    videoLayout.addView(it)
                    it.playUrl(videoUrl)
                    it.visibility = View.VISIBLE
                    it.alpha = 0f
                    it.animate().alpha(1f).start()
                    item.binding.image.animate().alpha(0f).start()
                    // the cover image is restored by clearVideo()
                    it.tag = item.binding.image
                }
            }
        }
    }

}
