/*
 * Hosts a fixed-size banner pager and indicator in a child container that can be dragged
 * vertically inside this layout and, on release, animates to the left or right edge within a
 * vertical margin. Touches go through dispatchTouchEvent to a GestureDetector that hit-tests the
 * container; a vertical move past the enlarged slop starts a drag, onInterceptTouchEvent takes the
 * stream from the pager, and onScroll moves the container. The bounds rectangle mirrors the
 * container's translation and is shared by hit testing, dragging and snapping. configure loads
 * data, buildBannerList adds local entries, and scheduleBanners applies the list after a debounced
 * delay.
 */
package zyx.unico.sdk.main.letter.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.api.fromView
import app.ui.binding.ConversationBannerBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.ActivityStack
import app.dialog3.LaunchChecker
import app.view.children
import kotlin.math.abs
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.HDStateInfo
import zyx.unico.sdk.bean.hd.HDGqStateInfo
import zyx.unico.sdk.main.hd.guoqing.widgets.HDGQFloatView
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.banner.BannerView

/**
 * ConversationBannerView
 *
 * A draggable container hosting the banners of a conversation.
 *  - Banners are loaded from the server (see [loadBanners]) and shown after a short delay with a fade-in.
 *  - Vertical drags move the container; on ACTION_UP / ACTION_CANCEL it snaps to the left or right edge
 *    and is clamped vertically.
 *  - While dragging, the banner auto-scroll is stopped and the banner and indicator are dimmed.
 */
class ConversationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = ConversationBannerBinding.inflate(LayoutInflater.from(context))
    /**
     * Forced at construction because bounds reads it, so the container is always sw by sh.
     */
    private val sw by lazy { Util.dpToPx(60).toFloat() }      // width in px
    private val sh by lazy { Util.dpToPx(70).toFloat() }      // height in px
    private val container by lazy { binding.rootView } // root container

    /**
     * Kept equal to the container's translation plus its fixed size; hit tests and snapping read
     * it instead of the view.
     */
    private val bounds = RectF(0f, 0f, sw, sh)         // current bounds of the container

    private val edgeMarginPx = Util.dpToPx(60)              // margin for vertical clamping

    /**
     * At 0 the docked-left cases in snapToEdge split only on the sign of bounds.left.
     */
    private val snapThresholdPx = Util.dpToPx(0)            // distance from edge to trigger full snapping

    /**
     * Listens on the local broadcast registered in onAttachedToWindow.
     */
    class ActionClosedReceiver(private val view: ConversationBannerView) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "actionWkClosed" -> {
                    // A justCloseDialog extra of 1 skips the refresh; a missing extra counts as 0
                    // and refreshes.
                    if (intent.getIntExtra("justCloseDialog", 0) != 1) {
                        // Uses only the server list, so entries that buildBannerList prepends
                        // locally are not re-added, and one named entry is filtered out.
                        view.banners?.filter { it.name != "黄金矿工" }?.let { view.scheduleBanners(it) }
                    }
                }
            }
        }
    }

    private val resultReceiver by lazy { ActionClosedReceiver(this) }

    // Gesture state
    private var touchingBanner = false
    /**
     * Becomes true only in ACTION_MOVE once the vertical travel passes touchSlop; it is reset on
     * ACTION_UP and ACTION_CANCEL.
     */
    private var verticalScroll = false
    private var downRawY = 0f
    private var downRawX = 0f
    /**
     * Four times the system slop, so small vertical wobble during a horizontal swipe does not
     * start a drag.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop * 4 }

    private var slideAnimator: ValueAnimator? = null
    /**
     * Starts false, so the first snapToEdge from the initial left of 0 docks the container left.
     */
    private var dockedLeft = false

    /** Items currently shown in the banner. */
    private var bannerItems: List<BannerBean> = emptyList()

    private val viewHandler by lazy { Handler(Looper.getMainLooper()) }

    private var chatUserId: Int? = null

    /**
     * Holds the last posted reveal so a newer list can cancel it before it runs.
     */
    private var pendingShow: Runnable? = null

    init {
        addView(container, LayoutParams(sw.toInt(), sh.toInt()))
        binding.banner.offscreenPageLimit = 3
        // The view stays invisible until the first scheduled reveal fades it in.
        alpha = 0f
    }

    fun configure(bannerType: Int, privateChatUserId: Int?) {
        // In pure mode nothing is loaded and the view keeps alpha 0.
        if (LaunchChecker.isPureMode()) return

        privateChatUserId?.let {
            this.chatUserId = it
            binding.banner.setAdapterItemProvider(GuoqingBannerFactory(it))
            onBannerRefresh()
        }
        // Runs whether or not a user id was given; a null id is sent as 0.
        loadBanners(bannerType, privateChatUserId)
    }

    /** Called after a private chat user has been set; does nothing. */
    fun onBannerRefresh() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(resultReceiver, IntentFilter("actionWkClosed"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending reveal so it cannot run after detach.
        viewHandler.removeCallbacksAndMessages(null)
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    /**
     * The move happens only while bounds is still at its initial value, so later size changes keep
     * a dragged position. Example: h 2000 and screen height 2400 without T1v1Activity in the stack
     * gives deltaY 2000 - 1440 = 560, and translateBounds sets top to 560.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // On the first layout, move the container up from the top to its initial vertical position.
        if (bounds.left == 0f && bounds.right == sw && bounds.top == 0f && bounds.bottom == sh) {
            val deltaY = if (ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)) {
                h - Util.screenHeight * 0.3f - Util.dpToPx(0)
            } else {
                h - Util.screenHeight * 0.6f - Util.dpToPx(0)
            }
            translateBounds(0f, -deltaY)
        }
    }

    /**
     * Supplies a custom view only for items whose data equals the key of the local entry built in
     * buildBannerList; other data gets null.
     */
    class GuoqingBannerFactory(private val chatUserId: Int?) : BannerView.ItemViewProvider {
        private var firstCreate = true
        private var shouldAnimate = true

        override fun createView(context: Context, data: String?): View? {
            return if (data == "国庆") {
                HDGQFloatView(context).apply {
                    updateState(chatUserId ?: 0, shouldAnimate)
                    // Only the first view this factory creates is told to animate.
                    shouldAnimate = false
                }
            } else {
                null
            }
        }
    }

    /**
     * Intercept strategy:
     *  - Intercepts while a vertical drag is in progress and banners are shown.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Claims the stream only after a drag started and items exist, taking the moves from the
        // banner pager.
        if (verticalScroll && bannerItems.isNotEmpty()) {
            return true
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Feed gesture detector early.
        gestureDetector.onTouchEvent(ev)
        // Manual vertical pre‑check to enter dragging state early.
        when (ev.actionMasked) {
            // The down position is the origin for the slop checks in ACTION_MOVE.
            MotionEvent.ACTION_DOWN -> {
                downRawY = ev.rawY
                downRawX = ev.rawX
            }

            MotionEvent.ACTION_MOVE -> {
                if (!verticalScroll && touchingBanner) {
                    if (abs(ev.rawY - downRawY) > touchSlop) {
                        // Checked before horizontal travel, so a diagonal move that passes the
                        // slop on both axes is a drag.
                        verticalScroll = true
                    } else if (abs(ev.rawX - downRawX) > touchSlop) {
                        // treat as horizontal scroll; not claiming.
                        touchingBanner = false
                    }
                }
            }

            // Every release or cancel snaps, even a plain tap, and restores auto-scroll and full
            // opacity dimmed by onScroll.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                verticalScroll = false
                touchingBanner = false
                downRawY = 0f
                downRawX = 0f
                snapToEdge()
                binding.banner.startAutoScroll()
                binding.banner.alpha = 1f
                binding.indicator.alpha = 1f
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns false when the press missed the container, so the parent gets the touch.
        if (!touchingBanner) return false
        if (bannerItems.isEmpty()) return false
        return true
    }

    /** Gesture detector controlling vertical translation (horizontal ignored). */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Sets the flag that the slop checks, onScroll and onTouchEvent all depend on.
            touchingBanner = isTouchInsideBanner(e)
            return touchingBanner
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            if (!touchingBanner) return false
            if (!verticalScroll) return false
            // distanceY is the previous minus the current position, so a finger moving down 10 px
            // gives -10 and translateBounds moves the container down 10 px.
            val dy = distanceY
            // Only the vertical offset is applied; horizontal position changes only in snapToEdge.
            translateBounds(0f, dy)
            binding.banner.stopAutoScroll()
            binding.banner.alpha = 0.6f
            binding.indicator.alpha = 0.6f
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return true
        }
    })

    private fun isTouchInsideBanner(event: MotionEvent): Boolean {
        if (container.visibility != VISIBLE) return false
        if (!container.children.any { it.visibility == VISIBLE }) return false
        // The event coordinates are in this layout's space, the same space as bounds, and the
        // edges count as inside.
        return event.x in bounds.left - 0f..bounds.right + 0f && event.y in bounds.top - 0f..bounds.bottom + 0f
    }

    /** Shifts the bounds record and the container by the given offsets. */
    private fun translateBounds(dx: Float, dy: Float) {
        // Offsets are subtracted to match the GestureDetector distance convention.
        bounds.left -= dx
        bounds.right -= dx
        bounds.top -= dy
        bounds.bottom -= dy
        container.translationX = bounds.left
        container.translationY = bounds.top
    }

    /** Server request for banner data. */
    private fun loadBanners(bannerType: Int, privateChatUserId: Int?) {
        currentBannerType = bannerType
        // Only success is handled; on failure banners and the shown list stay as they were.
        fromView(this).getBannerList(bannerType, privateChatUserId ?: 0, object : RequestHolder<List<BannerBean>?>() {
            override fun onSuccess(list: List<BannerBean>?) {
                this@ConversationBannerView.banners = list ?: emptyList()
                buildBannerList()
            }
        })
    }

    private var currentBannerType: Int? = null
    private var banners: List<BannerBean>? = null
    private var hdState: HDStateInfo? = null
    private var hdGqState: HDGqStateInfo? = null

    /** Build banner list with optional local event entries in front, then schedule reveal. */
    private fun buildBannerList() {
        val list = mutableListOf<BannerBean>()
        if (hdState?.isShow == 1) {
            list.add(0, BannerBean("小窝banner", "小窝banner"))
        }
        if (hdGqState?.isShow() == 1) {
            list.add(0, BannerBean("国庆", "国庆"))
        }
        list += banners ?: emptyList()
        scheduleBanners(list)
    }

    /** Apply list to pager & fade in gradually. */
    private fun scheduleBanners(list: List<BannerBean>) {
        // A list arriving while detached is discarded, not queued.
        if (!isAttachedToWindow) return
        val r = Runnable {
            // An empty list hides the view entirely.
            this.visibility = if (list.isNotEmpty()) VISIBLE else GONE
            binding.banner.setListener { o ->
                when(o) {
                    is BannerBean -> BannerBean.handle(binding.banner.context, o, 0,
                        chatUserId ?: 0
                    )
                }
            }
            // Data + indicator
            bannerItems = list
            // Each item is passed to the pager as its url string.
            binding.banner.setData(list) { it.url }
            binding.indicator.set(list.size)
            binding.indicator.setViewPager(binding.banner)
            // Fade in.
            if (alpha == 0f) {
                alpha = 0.01f
                animate().alpha(1f).start()
            }
        }
        // Debounce: each call cancels the previous reveal and restarts the 1200 ms delay, so only
        // the latest list is shown.
        pendingShow?.let { viewHandler.removeCallbacks(it) }
        pendingShow = r
        viewHandler.postDelayed(r, 1200L)
    }

    /** Snap horizontally to the left or right edge (vertical position clamped). */
    private fun snapToEdge() {
        // Stops a running snap so two animators do not write translation at once.
        cancelSlideAnimation()
        val startLeft = bounds.left
        val targetLeft: Float
        if (dockedLeft && startLeft <= snapThresholdPx) {
            targetLeft = 0f
        } else if (dockedLeft && startLeft >= snapThresholdPx) {
            dockedLeft = false
            targetLeft = width - sw
        } else if (!dockedLeft && startLeft >= width - sw - snapThresholdPx) {
            targetLeft = width - sw
        } else {
            dockedLeft = true
            targetLeft = 0f
        }
        val startTop = bounds.top
        // Example with height 2000, sh 210 and margin 180: a top of 1700 gives bottom 1910, above
        // 1820, so the target top is 1610.
        val targetTop = if (bounds.top < edgeMarginPx) {
            edgeMarginPx.toFloat()
        } else if (bounds.bottom > height - edgeMarginPx) {
            (height - sh - edgeMarginPx)
        } else {
            bounds.top
        }
        // Runs from 1 to 0, so p of 1 is the start position and p of 0 the target.
        slideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = DecelerateInterpolator(2f)
            duration = 300L
            addUpdateListener { va ->
                val p = va.animatedValue as? Float
                p?: return@addUpdateListener
                container.translationX = targetLeft + (startLeft - targetLeft) * p
                // Bounds is rewritten each frame so a drag or snap starting mid-animation begins
                // from the drawn position.
                bounds.left = container.translationX
                bounds.right = bounds.left + sw
                container.translationY = targetTop + (startTop - targetTop) * p
                bounds.top = container.translationY
                bounds.bottom = bounds.top + sh
            }
            start()
        }
    }

    private fun cancelSlideAnimation() { slideAnimator?.cancel() }
}
