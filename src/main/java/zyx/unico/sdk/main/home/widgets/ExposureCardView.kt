/*
 * Shows a flipping card for one recommended user at a time, taken from a paged exposure list
 * fetched over the network. getApiExposureList fills exposureList and calls startAnimator. When
 * the animation starts, showNextCard takes the first bean and binds its images. When the animation
 * ends, a delayed handler message calls startAnimator again, so the cards cycle. When exposureList
 * runs out, showNextCard asks for the next page. Fetching starts on attach or on a refresh event,
 * and only when the user's gender is 1. Detaching stops the cycle by cancelling the animator and
 * removing the pending message.
 */
package zyx.unico.sdk.main.home.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.api.empty
import app.api.fromView
import app.core.dpToPx
import app.dialog6.DataCache
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.ui.binding.ExposureCardBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.main.home.exposureCard.ExposureCardActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class ExposureCardView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    val binding = ExposureCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A single message code, used both to post the delayed next-card message and to remove it.
     */
    private val exposureMessageWhat = 1009
    /**
     * Next page to request. It starts at 1, goes up after each non-empty page, and goes back to 1
     * when a later page comes back empty or a refresh event arrives.
     */
    private var pageNumber: Int = 1
    private var exposureList: ArrayList<HomeFriendsBean> = ArrayList()
    /**
     * Removes any other queued messages with the same code before restarting, so that only one
     * flip is pending.
     */
    val viewHandler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        startAnimator()
        true
    }
    /**
     * The card on display. The avatar click reads it, so a click before the first card is bound
     * does nothing.
     */
    private var currentBean: HomeFriendsBean? = null
    init {
        visibility = GONE

        with(ViewExtensions) {
            binding.userHeadIv.setDebouncedClickListener { v ->
                currentBean?.let { bean ->
                    AppLogAnalytics.shared.trackEvent("exposureCardUserClick", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "ExposureCardClickPosition" to "ExposureCardHome"))
                    sendMemberRequest(bean.memberId, "ExposureHomeUserClick")
                    UserInfoActivity.start(v.context, bean.memberId, "ExposureCardView")
                }
            }

            binding.exposureButton.setDebouncedClickListener { v ->
                AppLogAnalytics.shared.trackEvent("exposureCardMoreClick", hashMapOf("id" to Util.getSelfUserInfo().id.toString()))
                ExposureCardActivity.start(v.context)
            }

            // A non-null refresh event restarts paging from page 1 and replaces the current list
            // with the new first page.
            DataCache.refreshEventLive.observe(this@ExposureCardView.findLifecycleOwner()) { any ->
                if (any != null && Util.getSelfUserInfo().gender == 1) {
                    pageNumber = 1
                    getApiExposureList()
                }
            }
        }
    }
    private var animator: ValueAnimator? = null
    /**
     * Consumes the list from the front, one card per animation. If the list is empty, it hides the
     * view and fetches pageNumber, which was already advanced past the last page loaded.
     */
    private fun showNextCard() {
        val isVisible = exposureList.isNotEmpty()
        visibility = if (isVisible) VISIBLE else GONE
        if (!isVisible) {
            getApiExposureList()
        } else {
            currentBean = exposureList.removeAt(0)
            currentBean?.let { bean ->
                with(ViewExtensions) {
                    binding.exposureLoading.loadImage("https://static.media.example/specail_recommond_rain_0201.webp", R.mipmap.exposure_default_icon, R.mipmap.exposure_default_icon)
                    binding.userHeadIv.loadImage(bean.profilePicture, 78.dpToPx(), lifecycleOwner = sharedLifecycleOwner)
                }
            }
        }
    }

    private fun startAnimator() {
        animator?.cancel()
        // Rotates the card from -180 to 0 degrees around its Y axis over 800 ms, so the new face
        // turns into view.
        animator = ValueAnimator.ofFloat(-180f, 0f).apply {
            repeatMode = ValueAnimator.RESTART
            duration = 800

            addUpdateListener { animation ->
                binding.exposureLayout.rotationY = animation.animatedValue as Float
            }

            // Binding the next card when the animation starts means the new images are loaded
            // while the card is turned away at -180 degrees.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    showNextCard()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Schedules the next flip after exposureCardShowtime from AppConfig.
                    // handleMessage calls startAnimator again, which keeps the cycle going.
                    viewHandler.sendEmptyMessageDelayed(exposureMessageWhat, AppConfig.instance.exposureCardShowtime)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        animator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Util.getSelfUserInfo().gender == 1) {
            getApiExposureList()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Animator.cancel also calls onAnimationEnd, which posts a new message. Removing messages
        // after the cancel clears that one as well.
        animator?.cancel()
        animator = null
        viewHandler.removeMessages(exposureMessageWhat)
    }

    /**获取推荐列表*/
    private fun getApiExposureList() {
        empty().fetchExposureList(pageNumber, 20, object : RequestHolder<List<HomeFriendsBean>>() {
            override fun onSuccess(result: List<HomeFriendsBean>) {
                // A response that arrives after the view has detached is ignored, so the cycle
                // does not restart off screen.
                if (!this@ExposureCardView.isAttachedToWindow) return
                exposureList = result as ArrayList<HomeFriendsBean>
                // Examples: page 1 empty leads to GONE. Page 1 with 20 items sets the view
                // VISIBLE, moves pageNumber to 2 and starts the animator. Page 3 empty resets
                // pageNumber to 1 and fetches page 1 again.
                if (!(pageNumber == 1 && exposureList.isEmpty())) {
                    visibility = VISIBLE
                    if (pageNumber > 1 && exposureList.isEmpty()) {
                        pageNumber = 1
                        getApiExposureList()
                    }

                    if (result.isNotEmpty()) {
                        pageNumber++
                        startAnimator()
                    }
                } else {
                    visibility = GONE
                }
            }

            override fun onFailure(error: Throwable) {
                super.onFailure(error)
                visibility = GONE
            }
        })
    }

    /**
     * The RequestHolder is empty, so the result of this tracking request is not used.
     */
    private fun sendMemberRequest(id: Int, eventId: String) {
        fromView(this).sendRequest(id, eventId, object : RequestHolder<Any>() {})
    }
}
