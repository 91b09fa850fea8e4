/*
 * Shows a call's video renderer either full screen or shrunk into a small floating window that the
 * user can drag and that snaps to a side edge. Window mode is marked by a translationZ of at least
 * transZ10: applyWindowTransform sets it and switchToFullscreen animates it back to zero. Touch
 * handling, the camera button and click delivery are allowed only while that state holds, no
 * animation is running and input has been unlocked. A blur overlay runs on a worker thread that
 * grabs frames from the stream's TextureView and stops when blurGeneration changes or blurEnabled
 * turns false.
 */
package zyx.unico.sdk.main.t1v1.renderer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.ViewT1v1RendererBinding
import app.call.T1v1CallManager
import app.media.BitmapBlur
import app.media.FamilyManager
import com.quaratia.xiaohuanle.R

import kotlin.math.abs

import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.live.widget.LiveStreamView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class T1v1RendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before the init block, so the child views exist when init scales
     * them.
     */
    val binding: ViewT1v1RendererBinding = ViewT1v1RendererBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Drag threshold that snapBack uses to decide whether a gesture was a swipe rather than a tap.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private val screenRect by lazy { Rect(0, 0, Util.screenWidth, Util.screenHeight) }

    /**
     * Window width is 30.55% of the screen width, and the height keeps the screen's aspect ratio.
     * For a 1080x2340 screen, w = 329 and h = 329*2340/1080 = 712.
     */
    private val windowRect by lazy {
        val w = (Util.screenWidth * 0.3055f).toInt()
        Rect(0, 0, w, (w * 1f * Util.screenHeight / Util.screenWidth).toInt())
    }

    /**
     * Vertical margin used both to place the window and as the clamp margin in snapBack.
     */
    private val windowOffsetY by lazy { (Util.screenHeight * 0.2f).toInt() }

    private val transZ10 by lazy { Util.dpToPx(10).toFloat() }

    /**
     * Set by snapBack when a gesture passed the touch slop and cleared when the snap animation
     * ends or is cancelled. While it is set, clicks and the camera button are ignored.
     */
    var swipeDismissed: Boolean = false

    private var translationAnimator: ValueAnimator? = null

    private var clickListener: OnClickListener? = null

    /**
     * Only stores the listener; the view's real listener is clickHandler, which init registers
     * through super.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    // Clicks are ignored right after a drag and while input is locked.
    private val clickHandler = OnClickListener { v ->
        if (!swipeDismissed && !inputLocked) {
            clickListener?.onClick(v)
        }
    }

    /**
     * blurEnabled is the requested state and blurShown is whether the overlay is currently
     * running. They can differ while the view is detached.
     */
    private var blurEnabled: Boolean = false

    private var blurShown = false

    /**
     * Bumped on every blur fade in and fade out. A worker thread keeps the value it started with
     * and exits once they differ. It is volatile because that thread reads it.
     */
    @Volatile
    private var blurGeneration = 0

    /**
     * Only stores the status; toggleCamera and setCanHidePreview read its callStatus later.
     */
    fun setStatus(status: T1v1StatusInfo?) {
        t1V1StatusInfo = status
    }

    private var t1V1StatusInfo: T1v1StatusInfo? = null

    private var hidePreviewListener: HidePreviewClickListener? = null

    private var blurStateListener: BlurStateListener? = null

    private var canHidePreview = false

    init {
        // The overridden setter only stores its argument, so the gatekeeping handler has to be
        // registered through super.
        super.setOnClickListener(clickHandler)

        with(ViewExtensions) {
            binding.closeCamera.setDebouncedClickListener {
                if (!swipeDismissed && isElevated()) {
                    toggleCamera()
                }
            }
        }

        // The whole view is later scaled down by windowRect/screenRect, so these children are
        // pre-scaled by the inverse ratio. For 1080/329 that is about 3.28, and 70% of that for
        // the tip. In window mode they then appear near their layout size.
        this@T1v1RendererView.binding.closeCamera.scaleX = screenRect.width() / windowRect.width().toFloat()
        this@T1v1RendererView.binding.closeCamera.scaleY = screenRect.width() / windowRect.width().toFloat()
        this@T1v1RendererView.binding.closedCameraTip.scaleX = 0.7f * (screenRect.width() / windowRect.width().toFloat())
        this@T1v1RendererView.binding.closedCameraTip.scaleY = 0.7f * (screenRect.width() / windowRect.width().toFloat())
        // Shifts the button down by half of the screen height minus its 28 dp height at the
        // enlarged scale.
        this@T1v1RendererView.binding.closeCamera.translationY =
            ((screenRect.height() - Util.dpToPx(28) * (screenRect.width() / windowRect.width().toFloat())) / 2f).toFloat()

        FamilyManager.logRecord("appLog1v1", "1v1 textureView 初始化 $this")
    }

    /**
     * Rebuilt on every read, so a stream view added to the container later is included. Besides
     * the fixed views, it takes the container's first child and that child's first child when they
     * exist.
     */
    private val transZ10Views: List<View>
        get() = mutableListOf<View>().apply {
            add(binding.statusBg)
            add(binding.container)
            add(binding.blurView)
            if (binding.container.childCount > 0) {
                val livestream = binding.container.getChildAt(0)
                if (livestream is ViewGroup) {
                    add(livestream)
                    if (livestream.childCount > 0) {
                        val textureView = livestream.getChildAt(0)
                        add(textureView)
                    }
                }
            }
        }

    /**
     * Starts locked. Drags and clicks stay disabled until lockInputTemporarily posts the unlock
     * message and 2000 ms pass.
     */
    private var inputLocked = true

    /**
     * Message codes for mainHandler: one unlocks input, the other runs fadeInPreview.
     */
    private val unlockMessage = 221

    private val showMessage = 222

    /**
     * Drag state. A zero means "not captured yet", so the start values are taken on the first MOVE
     * rather than on DOWN, and all of them are reset to zero on UP or CANCEL.
     */
    private var startTranslationX = 0f

    private var startTranslationY = 0f

    private var touchDownX = 0

    private var touchDownY = 0

    private var dragDeltaX = 0

    private var dragDeltaY = 0

    /**
     * Each message first drops any pending duplicates of its own code, then acts. It runs on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == unlockMessage) {
            msg.target.removeMessages(unlockMessage)
            inputLocked = false
        } else if (msg.what == showMessage) {
            msg.target.removeMessages(showMessage)
            fadeInPreview()
        }
        true
    }

    private var animating = false

    /**
     * Moves the window only in window mode while idle and unlocked. The event is always passed to
     * super as well, so children and click detection still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isElevated() && !animating && !inputLocked) {
            when (ev?.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if (startTranslationX == 0f) {
                        startTranslationX = translationX
                    }
                    if (startTranslationY == 0f) {
                        startTranslationY = translationY
                    }
                    val x = ev.rawX.toInt()
                    if (touchDownX == 0) {
                        touchDownX = x
                    }
                    val y = ev.rawY.toInt()
                    if (touchDownY == 0) {
                        touchDownY = y
                    }
                    // The delta is down minus current, and subtracting it makes the window follow
                    // the finger. A touch down at x=500 that moves to 560 gives a delta of -60, so
                    // translationX becomes start + 60.
                    dragDeltaX = touchDownX - x
                    dragDeltaY = touchDownY - y
                    translationX = startTranslationX - dragDeltaX
                    translationY = startTranslationY - dragDeltaY
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // snapBack runs before super handles the UP, so the click that UP may trigger
                    // already sees swipeDismissed.
                    snapBack(dragDeltaX, dragDeltaY)
                    touchDownX = 0
                    touchDownY = 0
                    startTranslationX = 0f
                    startTranslationY = 0f
                    dragDeltaX = 0
                    dragDeltaY = 0
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Animates back to the identity transform with z 0. After this, isElevated is false, so drags
     * and the camera button stop working. The camera button fades out over 200 ms.
     */
    fun switchToFullscreen() {
        FamilyManager.logRecord("appLog1v1", "1v1 textureView 切换到full $this")
        val duration = 300L
        animate()
            .translationX(0f)
            .translationY(0f)
            .translationZ(0f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator(2f))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                }
            })
            .start()
        transZ10Views.forEach {
            it.animate()
                .translationZ(0f)
                .setDuration(duration)
                .setInterpolator(DecelerateInterpolator(2f))
                .start()
        }
        binding.closeCamera.animate()
            .alpha(0f)
            .setDuration(duration * 2 / 3)
            .setInterpolator(DecelerateInterpolator(2f))
            .start()
    }

    /**
     * Restarts a 300 ms timer, so repeated calls lead to a single fadeInPreview.
     */
    fun scheduleShowPreview() {
        FamilyManager.logRecord("appLog1v1", "1v1 textureView 切换到window $this")
        mainHandler.removeMessages(showMessage)
        mainHandler.sendEmptyMessageDelayed(showMessage, 300)
    }

    /**
     * Jumps to the window transform while invisible, then fades in after a 50 ms delay (300/6).
     * The camera button is shown only when the fade ends.
     */
    fun fadeInPreview() {
        val duration = 300L
        alpha = 0f
        applyWindowTransform()
        animate()
            .alpha(1f)
            .setStartDelay(duration / 6)
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator(2f))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    binding.closeCamera.alpha = 1f
                }

                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                }
            })
            .start()
    }

    /**
     * Checks window mode through elevation. During the fullscreen animation, z drops below
     * transZ10 right away, so input stops at its start.
     */
    private fun isElevated(): Boolean {
        return translationZ >= transZ10
    }

    /**
     * Acts only when callStatus is 3. The on/off state lives in the button's tag, and a missing
     * tag counts as false. The cover, callRoomId, label, background and listener all follow the
     * new value of !closed.
     */
    fun toggleCamera() {
        if (t1V1StatusInfo?.callStatus == 3) {
            val closed = binding.closeCamera.tag as? Boolean ?: false
            binding.closeCamera.tag = !closed
            binding.hideCover.visibility = if (!closed) View.VISIBLE else View.INVISIBLE
            T1v1CallManager.callRoomId = if (!closed) 1 else 0
            binding.closeCamera.text = if (!closed) "打开摄像头" else "关闭摄像头"
            binding.closeCamera.setBackgroundResource(if (!closed) R.drawable.ripple_t1v1_camera_open_button else R.drawable.ripple_t1v1_camera_close_button)
            hidePreviewListener?.onPreviewHiddenChanged(!closed)
        }
    }

    /**
     * Scaling pivots on the view's center, so shifting by half of the leftover space puts the
     * window at the right edge and at the top, then windowOffsetY moves it down. For 1080x2340
     * with w=329 and h=712: scale about 0.305, tx = 375.5, ty = -814 + 468 = -346.
     */
    fun applyWindowTransform() {
        scaleX = windowRect.width() / screenRect.width().toFloat()
        scaleY = scaleX
        translationX = (Util.screenWidth - (windowRect.width())) / 2f
        translationY = -(Util.screenHeight - (windowRect.height())) / 2f + windowOffsetY
        translationZ = transZ10
        transZ10Views.forEach {
            it.translationZ = transZ10
        }
    }

    // Moves the floating window to the nearest horizontal edge and keeps it inside the vertical bounds.
    private fun snapBack(dx: Int, dy: Int) {
        // A gesture counts as a swipe if either axis moved more than the touch slop.
        swipeDismissed = abs(dx) > touchSlop || abs(dy) > touchSlop
        // Stops any earlier snap so two animators don't write translation at the same time.
        cancelTranslationAnimator()
        val startTranslationX = translationX
        // The window goes to the right edge if it is right of center and to the left edge
        // otherwise; exactly 0 goes left.
        val endTranslationX = if (translationX > 0f) (Util.screenWidth - (windowRect.right - windowRect.left)) / 2f else -(Util.screenWidth - (windowRect.right - windowRect.left)) / 2f
        val startTranslationY = translationY
        // The range is symmetric around center, keeping the window windowOffsetY away from the top
        // and bottom of its reachable span. With the numbers above, that is ±346.
        val maxY = (Util.screenHeight - (windowRect.bottom - windowRect.top)) / 2f - windowOffsetY
        val minY = -(Util.screenHeight - (windowRect.bottom - windowRect.top)) / 2f + windowOffsetY
        val actualY = if (startTranslationY > maxY) {
            maxY
        } else if (startTranslationY < minY) {
            minY
        } else {
            startTranslationY
        }
        val duration = 300L
        // One 0 to 1 animator drives both axes, each moving in a straight line from its start to
        // its target.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = DecelerateInterpolator(2f)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val p = animation.animatedValue as Float
            translationX = startTranslationX + (endTranslationX - startTranslationX) * p
            translationY = startTranslationY + (actualY - startTranslationY) * p
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                swipeDismissed = false
                animating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                swipeDismissed = false
                animating = false
            }
        })
        animator.start()
        // Kept so the next snap or a detach can cancel it.
        translationAnimator = animator
    }


    /**
     * Repeated calls with the same value do nothing. While detached, only the flag is recorded,
     * and onAttachedToWindow starts the blur later.
     */
    fun setBlur(blur: Boolean) {
        if (blurEnabled == blur) {
            return
        }
        blurEnabled = blur
        if (isAttachedToWindow) {
            if (blur) fadeInBlur() else fadeOutBlur()
        }
    }

    private fun fadeInBlur() {
        // The generation is taken after the increment, so only the thread started here matches it.
        if (blurShown) return
        blurShown = true
        val generation = ++blurGeneration

        binding.blurView.animate().cancel()
        binding.blurView.animate().alpha(1f).setDuration(200).withEndAction { }.start()
        binding.blurView.visibility = VISIBLE
        // Posted so the container has been laid out. The frames are grabbed at 1/16 of its size.
        binding.container.post {
             val width = binding.container.width / 16
             val height = binding.container.height / 16

            // Grabs downscaled frames and blurs them about every 40 ms while blur is enabled.
            Thread {
                // The worker holds this lock and waits on it until the blur callback notifies.
                // That keeps one frame in flight at a time.
                val lock = Object()
                val blur = BitmapBlur.create(
                    context,
                    width,
                    height,
                    32,
                    4f,
                    1.16f
                )

                // The loop ends when blurEnabled turns false or the blur is faded out, and then
                // releases the blur.
                while (blurEnabled && generation == blurGeneration) {
                    val recordTime = SystemClock.elapsedRealtime()
                    var bitmap: Bitmap? = null
                    try {
                        // Any failure, such as a missing child or a wrong view type, leaves the
                        // bitmap null. That frame is then skipped and the loop only waits.
                        bitmap = ((binding.container.getChildAt(0) as LiveStreamView).getChildAt(0) as TextureView).getBitmap(width, height)
                    } catch (_: Throwable) { }

                    bitmap?.let {
                        synchronized(lock) {
                            blur.blur(it) { bmp ->
                                bmp?.let { binding.blurView.setBitmap(it) }
                                synchronized(lock) { lock.notifyAll() }
                            }
                            lock.wait()
                        }
                    }
                    // Pads each pass to about 40 ms. A pass that took 15 ms waits 25 ms more; one
                    // that took 39 ms or longer does not wait.
                    val delay = 40 - (SystemClock.elapsedRealtime() - recordTime)
                    if (delay > 1) {
                        synchronized(lock) { lock.wait(delay) }
                    }
                }

                // Runs on the worker after the loop ends.
                blur.release()
            }.start()
        }
        // Reported right away on the calling thread, not after the first blurred frame arrives.
        blurStateListener?.onBlurStateChanged(true)
    }

    /**
     * Sets callRoomId to 2 or 0 and shows or hides both the cover and the tip together.
     */
    fun updateCameraState(open: Boolean) {
        if (open) {
            T1v1CallManager.callRoomId = 2
            binding.hideCover.visibility = View.VISIBLE
            binding.closedCameraTip.visibility = View.VISIBLE
        } else {
            T1v1CallManager.callRoomId = 0
            binding.hideCover.visibility = View.INVISIBLE
            binding.closedCameraTip.visibility = View.INVISIBLE
        }

    }

    private fun fadeOutBlur() {
        if (!blurShown) return
        blurShown = false
        // Changing the generation makes a running worker leave its loop after its current pass.
        blurGeneration++
        binding.blurView.animate().cancel()
        // Visibility becomes GONE only when the 200 ms fade finishes.
        binding.blurView.animate().alpha(0f).setDuration(200).withEndAction { binding.blurView.visibility = GONE }.start()
        blurStateListener?.onBlurStateChanged(false)
    }

    fun setCanHidePreview(b: Boolean) {
        canHidePreview = b
        // The button shows only when hiding is allowed and callStatus is 3.
        // updateCloseCameraVisibility checks only the first condition.
        binding.closeCamera.visibility = if (b && t1V1StatusInfo?.callStatus == 3) VISIBLE else GONE
    }

    /**
     * Each call restarts the 2000 ms timer, so input unlocks 2 seconds after the last call.
     */
    fun lockInputTemporarily() {
        inputLocked = true
        binding.statusBg.visibility = View.VISIBLE
        mainHandler.removeMessages(unlockMessage)
        mainHandler.sendEmptyMessageDelayed(unlockMessage, 2000)
    }

    fun setOnBlurStateChangedListener(listener: BlurStateListener?) {
        blurStateListener = listener
    }

    fun setOnHidePreviewClickListener(listener: HidePreviewClickListener?) {
        hidePreviewListener = listener
    }

    fun updateCloseCameraVisibility() {
        binding.closeCamera.visibility = if (canHidePreview) VISIBLE else GONE
    }

    /**
     * Restarts a blur that was requested while the view was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (blurEnabled) {
            fadeInBlur()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the blur worker, but blurEnabled is left as it was, so reattaching restarts the
        // blur.
        fadeOutBlur()
        mainHandler.removeMessages(showMessage)
        mainHandler.removeMessages(unlockMessage)
        cancelTranslationAnimator()
    }

    private fun cancelTranslationAnimator() {
        translationAnimator?.cancel()
    }

    /**
     * Receives the new closed state each time toggleCamera flips the camera.
     */
    interface HidePreviewClickListener {
        fun onPreviewHiddenChanged(closed: Boolean)
    }

    /**
     * Reports blur turning on or off, called from fadeInBlur and fadeOutBlur.
     */
    interface BlurStateListener {
        fun onBlurStateChanged(enabled: Boolean)
    }

}
