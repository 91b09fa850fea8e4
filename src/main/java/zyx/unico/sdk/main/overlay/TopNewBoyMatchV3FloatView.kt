/*
 * Shows queued match cards one at a time in a panel that slides down from above, hides it after
 * each card's remindShowTime, and lets the user drag it back up or close it. addCard fills
 * cardQueue, whose head is the card being shown. showNextCard binds the head, animates it in and
 * then schedules dismissRunnable. Every hide goes through hideAnimated, whose end action drops the
 * head and shows the next card. While a finger is down, dismissOrDefer only records the request,
 * and the touch release completes it.
 */
package zyx.unico.sdk.main.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BoyMatchFloatBinding
import app.chat.BoyMatchFloatHelper
import app.media.SoundPlayer
import zyx.unico.sdk.bean.BoyMatchV3CardInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class TopNewBoyMatchV3FloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while set, dismissOrDefer postpones
     * hiding.
     */
    private var pressed = false
    private var lastRawY = 0f
    /**
     * Set when a hide was requested during a touch, so the release hides the panel instead of
     * springing it back.
     */
    private var hidePending = false

    private val binding =
        BoyMatchFloatBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Hidden resting position, 215 dp up; it is also the upper limit when dragging.
     */
    private val defaultTransY by lazy { Util.dpToPx(-215).toFloat() }

    /**
     * Shown position sits just below the status bar, or at 0 if no height is cached yet.
     */
    private val showTransY by lazy {
        return@lazy (ViewExtensions.statusBarHeightCache.value ?: 0).toFloat()
    }

    private val cardQueue = ArrayList<BoyMatchV3CardInfo>()

    /**
     * Runs remindShowTime ms after the slide-in ends. It clears the head card's member through the
     * helper, then hides the panel.
     */
    private val dismissRunnable by lazy {
        Runnable {
            reportMember(cardQueue.firstOrNull()?.memberId)
            dismissOrDefer()
        }
    }

    init {
        alpha = 0f
        translationY = defaultTransY

        binding.close.setOnClickListener {
            hideAnimated()
        }

        isFocusable = true
        isClickable = true
        setOnClickListener {
            // 空监听，仅消费卡片上的点击
        }

        binding.confirm.setOnClickListener {
            val cardInfo = binding.info.tag as? BoyMatchV3CardInfo ?: return@setOnClickListener
            BoyMatchFloatHelper.instance.startT1v1(cardInfo.memberId, cardInfo.callType ?: 2)
            dismissOrDefer()
        }
    }

    fun addCard(info: BoyMatchV3CardInfo) {
        cardQueue.add(info)
        // Only the first queued card starts showing; later cards wait until hideAnimated's end
        // action promotes them.
        if (cardQueue.size == 1)
            showNextCard(info.remindShowTime)
    }

    private fun bindCard(cardInfo: BoyMatchV3CardInfo) {
        SoundPlayer.instance.play(SoundPlayer.SoundEffect.DO_DA)
        val avatar = cardInfo.profilePicture
        // callType 1 gets the voice label; any other value, including null, gets the video label.
        binding.callType.text = if (cardInfo.callType == 1) "语音速配" else "视频速配"
        binding.info.text = cardInfo.nickName
        // The tag carries the card to the confirm listener.
        binding.info.tag = cardInfo
        binding.avatar.alpha = 1f
        binding.avatar.translationX = 0f
        with(ViewExtensions) {
            binding.avatar.loadImage(
                avatar,
                Util.dpToPx(71),
                options = defaultImageOptions()
            )
        }
    }

    private fun reportMember(memberId: Int?) {
        if (memberId == null) return
        BoyMatchFloatHelper.instance.clearMember(memberId)
    }

    private fun hideAnimated() {
        // Cancelling the timer keeps a pending auto-dismiss from starting a second hide after this
        // one.
        removeCallbacks(dismissRunnable)
        animate().cancel()
        animate()
            .alpha(0f)
            .translationY(defaultTransY)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .withEndAction {
                // The head is removed only after the slide-out, so cardQueue[0] stays the visible
                // card during the animation.
                if (cardQueue.isNotEmpty()) cardQueue.removeAt(0)
                if (cardQueue.isNotEmpty()) {
                    showNextCard(cardQueue[0].remindShowTime)
                }
            }.start()
    }

    private fun dismissOrDefer() {
        removeCallbacks(dismissRunnable)
        // During a touch the hide is only recorded. The ACTION_UP/CANCEL branch calls this again
        // to finish it.
        if (pressed) {
            hidePending = true
            return
        }
        hideAnimated()
        hidePending = false
    }

    private fun showNextCard(remindShowTime: Long) {
        // While detached nothing is shown, and the card stays in the queue.
        if (!isAttachedToWindow) return
        SoundPlayer.instance.play(SoundPlayer.SoundEffect.BO)
        val next = cardQueue[0]
        bindCard(next)
        removeCallbacks(dismissRunnable)
        animate().cancel()
        animate()
            .alpha(1f)
            .translationY(showTransY)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(200L)
            .withEndAction {
                // The countdown starts after the slide-in, so the card stays fully shown for
                // remindShowTime ms.
                postDelayed(dismissRunnable, remindShowTime)
            }
            .start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves the panel by the finger's vertical travel since the previous event.
                // lastRawY is refreshed on every return path.
                val deltaY = event.rawY - lastRawY
                this.translationY += deltaY
                // Keeps the panel between defaultTransY (fully up) and showTransY (fully down).
                if (this.translationY > showTransY) {
                    this.translationY = showTransY
                    return super.onTouchEvent(event).apply {
                        lastRawY = event.rawY
                    }
                }
                if (this.translationY < defaultTransY) {
                    this.translationY = defaultTransY
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                pressed = false
                // 有待执行的收起，或上滑超过阈值时收起，否则回弹到显示位置
                if (hidePending || this.translationY < defaultTransY / 690 * 182) {
                    dismissOrDefer()
                } else {
                    // Springs back to the shown position; the auto-dismiss timer is not re-posted
                    // here.
                    animate().translationY(showTransY)
                        .setDuration(200).setInterpolator(DecelerateInterpolator()).withEndAction {

                        }.start()
                }
            }
        }


        return super.onTouchEvent(event).apply {
            lastRawY = event.rawY
        }
    }

}
