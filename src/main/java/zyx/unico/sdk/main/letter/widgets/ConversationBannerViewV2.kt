/*
 * Shows a small floating banner carousel over a conversation screen and lets the user drag it
 * vertically. bindChatUser sets the chat user and starts three asynchronous activity-state loads.
 * Each finished load calls buildBanners, and postBanners debounces the rebuilt list before
 * showBanners fills the pager and indicator. Touches first go through a gesture detector that
 * hit-tests against a moving rectangle. A vertical drag shifts that rectangle and the container
 * together, and release animates them to an edge position.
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
import androidx.core.view.children
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.ConversationBannerBinding
import app.core.ActivityStack
import app.hd.cache.HdStateCache
import app.dialog3.LaunchChecker
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.HDStateInfo
import zyx.unico.sdk.bean.hd.HDGqStateInfo
import zyx.unico.sdk.main.hd.double11.widgets.HDDouble11FloatView
import zyx.unico.sdk.main.hd.guoqing.widgets.HDGQFloatView
import zyx.unico.sdk.main.hd.jika.widgets.HDJiKaFloatView
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.banner.BannerView
import kotlin.math.abs

/**
 * The inner container keeps a fixed 60x70 dp size and moves only by translation, while this view's
 * own width and height set the area that snapToEdge clamps it into.
 */
class ConversationBannerViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * The binding is inflated without a parent, and init adds its root to this view with explicit
     * layout params.
     */
    private val binding = ConversationBannerBinding.inflate(LayoutInflater.from(context))
    private val widthDp: Float by lazy { Util.dpToPx(60).toFloat() }
    private val heightDp: Float by lazy { Util.dpToPx(70).toFloat() }
    /**
     * Holds the container's current rectangle in this view's coordinates; shiftBounds and
     * applyAnimationFrame keep it in step with the container's translation so hit tests follow the
     * banner.
     */
    private val bounds = RectF(0f, 0f, widthDp, heightDp)
    private val container: ConstraintLayout by lazy { binding.rootView }

    /**
     * Vertical distance snapToEdge keeps between the banner and the top or bottom of this view.
     */
    private val edgeMargin = Util.dpToPx(60)
    private val sideMargin = Util.dpToPx(0)
    /**
     * Four times the system slop, so a drag starts only after a clear vertical move; if the system
     * slop were 8 px the threshold would be 32 px.
     */
    private val touchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop * 4 }
    private val viewHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var chatUserId: Int? = null
    private var banners = listOf<BannerBean>()
    /**
     * True from a down inside bounds until release, or until the gesture turns horizontal first.
     */
    private var touchInside = false
    private var dragging = false
    /**
     * Records which horizontal edge the last snap chose; snapToEdge reads and updates it.
     */
    private var snappedLeft = false
    private var snapAnimator: ValueAnimator? = null

    private var touchStartY = 0f
    private var touchStartX = 0f

    private var guoqingState: HDGqStateInfo? = null
    private var double11State: HDGqStateInfo? = null
    private var miniWindowState: HDStateInfo? = null
    private var jiKaState: HDGqStateInfo? = null
    /**
     * Last runnable queued by postBanners, kept so a newer call can remove it before it runs.
     */
    private var pendingPost: Runnable? = null

    init {
        addView(container, LayoutParams(widthDp.toInt(), heightDp.toInt()))
        binding.banner.setOffscreenPageLimit(3)
        // Stays invisible until the first showBanners fades it in.
        alpha = 0f
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event first, so its onDown sets touchInside before the move
        // checks below read it.
        gestureDetector.onTouchEvent(ev)

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.rawY
                touchStartX = ev.rawX
            }
            MotionEvent.ACTION_MOVE -> {
                // A gesture is classified only once: vertical travel past the slop starts a drag,
                // while horizontal travel past it first drops touchInside so the banner stops
                // consuming the gesture.
                if (!dragging && touchInside) {
                    if (abs(ev.rawY - touchStartY) > touchSlop) dragging = true
                    else if (abs(ev.rawX - touchStartX) > touchSlop) touchInside = false
                }
            }
            // On release or cancel all drag state resets, the banner snaps, and the auto scroll
            // and 0.6 alpha set during onScroll are undone.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                touchInside = false
                touchStartY = 0f
                touchStartX = 0f

                snapToEdge()
                binding.banner.startAutoScroll()
                binding.banner.alpha = 1f
                binding.indicator.alpha = 1f
            }
        }

        // Children such as the pager still get events unless onInterceptTouchEvent has taken the
        // stream.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Takes the stream from the pager only after a vertical drag started and there is something to
     * show.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = dragging && banners.isNotEmpty()
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consumes events that reach this view only while the gesture began on the banner.
        return touchInside && banners.isNotEmpty()
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only while the banner is still at its initial spot: move it to its starting height
        if (bounds.left == 0f && bounds.right == widthDp && bounds.top == 0f && bounds.bottom == heightDp) {
            // With h = 2000 px, a 2000 px screen and 70 dp = 210 px, top becomes 2000 - 1200 - 210
            // = 590 (or 1190 when a T1v1Activity is open), so the container's bottom sits 0.6 (or
            // 0.3) screen heights above this view's bottom.
            shiftBounds(0f, -((if (ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)) {
                h - 0.3f * Util.screenHeight
            } else {
                h - 0.6f * Util.screenHeight
            }) - Util.dpToPx(70)))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops any banner post still queued, including pendingPost, before the receiver is
        // registered again.
        viewHandler.removeCallbacksAndMessages(null)
        // Registered here and unregistered on detach, so the broadcast only reaches an attached
        // view.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver, IntentFilter("actionWkClosed"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    private val resultReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                when (intent.action) {
                    "actionWkClosed" -> {
                        // A missing extra reads as 0, so only an explicit 1 skips the repost.
                        val justCloseDialog = intent.getIntExtra("justCloseDialog", 0)
                        if (justCloseDialog != 1) {
                            extraBanners?.let {
                                // Reposts the extra banners without the entry carrying that name,
                                // going through the same debounce as buildBanners.
                                postBanners(it.filter { it.name != "黄金矿工" })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing in pure mode or without a user id, leaving any earlier user and provider in
     * place. The provider builds a custom view for three banner names; each first flag is true
     * only for the first view of that type this provider creates, and any other name yields no
     * custom view.
     */
    fun bindChatUser(bannerType: Int, privateChatUserId: Int?) {
        if (LaunchChecker.isPureMode()) return
        privateChatUserId ?: return
        chatUserId = privateChatUserId

        binding.banner.setAdapterItemProvider(object : BannerView.ItemViewProvider {
            private var firstLoad = true
            private var guoqingFirst = true
            private var double11First = true
            private var jiKaFirst = true

            override fun createView(context: Context, data: String?): View? {
                when (data) {
                    "集卡模板" -> {
                        return HDJiKaFloatView(context).also {
                            it.bindJikaId(privateChatUserId, jiKaFirst)
                            jiKaFirst = false
                        }
                    }
                    "双11" -> {
                        return HDDouble11FloatView(context).also {
                            it.updateState(privateChatUserId, double11First)
                            double11First = false
                        }
                    }
                    "国庆" -> {
                        return HDGQFloatView(context).also {
                            it.updateState(privateChatUserId, guoqingFirst)
                            guoqingFirst = false
                        }
                    }
                    else -> {}
                }
                return null
            }
        })

        // The three loads run independently; whichever finishes triggers buildBanners with all
        // states known so far.
        loadGuoqingState()
        loadDouble11State()
        loadJiKaState()
    }

    /**
     * The callback stores the result and rebuilds, so a late answer replaces the earlier state for
     * that activity.
     */
    fun loadGuoqingState() {
        chatUserId?.let { chatUserId ->
            HdStateCache.getInstance().loadState(chatUserId, true) {
                guoqingState = it
                buildBanners()
            }
        }
    }


    fun loadDouble11State() {
        chatUserId?.let { chatUserId ->
            HdStateCache.getInstance().loadStateByType(chatUserId, true) {
                double11State = it
                buildBanners()
            }
        }
    }

    fun loadJiKaState() {
        chatUserId?.let { chatUserId ->
            HdStateCache.getInstance().loadStateByUid(chatUserId, true) {
                jiKaState = it
                buildBanners()
            }
        }
    }

    private var extraBanners: List<BannerBean>? = null


    fun buildBanners() {
        // Local copies give the checks below one snapshot of the states, which the load callbacks
        // can replace.
        val miniWindowState = miniWindowState
        val guoqingState = guoqingState
        val double11State = double11State
        val jiKaState = jiKaState

        val bannerList = mutableListOf<BannerBean>()
        // Each entry is inserted at index 0, so the final order is the reverse of the checks: with
        // guoqing and jiKa both shown the list is [集卡模板, 国庆], then extras follow.
        if (miniWindowState?.isShow?.takeIf { it == 1 } != null) {
            bannerList.add(0, BannerBean("小窝banner", "小窝banner"))
        }
        if (guoqingState?.isShow()?.takeIf { it == 1 } != null) {
            bannerList.add(0, BannerBean("国庆", "国庆"))
        }
        if (double11State?.isShow()?.takeIf { it == 1 } != null) {
            bannerList.add(0, BannerBean("双11", "双11"))
        }
        if (jiKaState?.isShow()?.takeIf { it == 1 } != null) {
            bannerList.add(0, BannerBean("集卡模板", "集卡模板"))
        }
        bannerList.addAll(extraBanners ?: emptyList())

        postBanners(bannerList)
    }

    /**
     * Each call cancels the previous queued runnable and schedules its own 1200 ms later; loads
     * finishing at 0, 300 and 500 ms lead to one showBanners at 1700 ms with the last list.
     */
    fun postBanners(bannerList: List<BannerBean>) {
        val r = Runnable { showBanners(bannerList) }
        pendingPost?.let {
            viewHandler.removeCallbacks(it)
        }
        pendingPost = r
        viewHandler.postDelayed(r, 1200)
    }

    private fun showBanners(bannerList: List<BannerBean>) {
        // An empty list hides the whole view, which also stops touch handling through the banners
        // checks.
        visibility = if (bannerList.isNotEmpty()) VISIBLE else GONE
        // Clicked items go to BannerBean.handle with the chat user id, or 0 when none is set.
        binding.banner.setListener {
            (it as? BannerBean)?.let {
                BannerBean.handle(binding.banner.context, it, 0, chatUserId ?: 0)
            }
        }

        banners = bannerList
        binding.banner.setData(bannerList) { it.url }
        binding.indicator.set(bannerList.size)
        binding.indicator.setViewPager(binding.banner)
        // Fades in only the first time; the 0.01 alpha makes later calls skip this block.
        if (alpha == 0f) {
            alpha = .01f
            animate().alpha(1f).start()
        }
    }

    /**
     * Created after init but first used in dispatchTouchEvent, so it exists before any touch
     * arrives.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning false here lets the gesture pass through when the down missed the banner.
            touchInside = isTouchInsideBanner(e)
            return touchInside
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (touchInside && dragging) {
                // distanceY is the previous y minus the current y, and shiftBounds subtracts it: a
                // finger moving down 10 px gives -10, moving the banner down 10 px.
                shiftBounds(0f, distanceY)
                binding.banner.stopAutoScroll()
                binding.banner.alpha = .6f
                binding.indicator.alpha = .6f
                return true
            }
            return false
        }

        // Consumes confirmed taps so the detector reports no further events for them.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = true
    })

    /**
     * Reports false while the container or all of its children are hidden, even if the point lies
     * inside bounds.
     */
    fun isTouchInsideBanner(event: MotionEvent): Boolean {
        if (container.visibility != VISIBLE) return false
        if (!container.children.any { it.visibility == View.VISIBLE }) return false
        return event.x >= bounds.left && event.x <= bounds.right && event.y >= bounds.top && event.y <= bounds.bottom
    }
    /**
     * Subtracts the deltas so scroll distances from the gesture detector move the banner with the
     * finger.
     */
    fun shiftBounds(dx: Float, dy: Float) {
        bounds.left -= dx
        bounds.right -= dx
        bounds.top -= dy
        bounds.bottom -= dy
        container.translationX = bounds.left
        container.translationY = bounds.top
    }

    fun snapToEdge() {
        // Stops a running snap first so only one animator writes bounds at a time.
        cancelAnimation()

        val startX = bounds.left
        // sideMargin is 0 and drags change only Y. So from the initial left spot, the first
        // release keeps X at 0 and sets snappedLeft, and later releases keep it on that edge.
        val targetX = when {
            snappedLeft && startX <= sideMargin -> 0f
            snappedLeft && startX > sideMargin -> {
                (width - widthDp).also { snappedLeft = false }
            }
            !snappedLeft && startX >= width - widthDp - sideMargin -> width - widthDp
            else -> 0f.also { snappedLeft = true }
        }

        val startY = bounds.top
        // With height 2000 px, edgeMargin 180 px and heightDp 210 px, a top of 100 becomes 180, a
        // bottom past 1820 puts top at 1610, and otherwise Y stays.
        val targetY = when {
            startY < edgeMargin -> edgeMargin.toFloat()
            bounds.bottom > height - edgeMargin -> height - heightDp - edgeMargin
            else -> startY
        }

        // The value runs from 1 to 0 as the remaining fraction, so each frame lies at target +
        // (start - target) * t and ends exactly on target.
        snapAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = DecelerateInterpolator(2f)
            duration = 300
            addUpdateListener { animation ->
                applyAnimationFrame(targetX, startX, targetY, startY, animation)
            }
            start()
        }
    }

    private fun applyAnimationFrame(targetX: Float, startX: Float, targetY: Float, startY: Float, animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let { t ->
            container.translationX = targetX + (startX - targetX) * t
            // Bounds are rebuilt from the translation every frame, so a cancel mid-way leaves hit
            // tests matching where the banner stopped.
            bounds.left = container.translationX
            bounds.right = bounds.left + widthDp
            container.translationY = targetY + (startY - targetY) * t
            bounds.top = container.translationY
            bounds.bottom = bounds.top + heightDp
        }
    }

    /**
     * Cancelling stops further frame updates; the animator stays referenced until the next snap
     * replaces it.
     */
    fun cancelAnimation() {
        snapAnimator?.cancel()
    }
}
