/*
 * A top banner that queues card infos and shows them one at a time. addCard appends to a list and
 * calls show only for the first entry. show binds the head card, slides the view down from above,
 * and then posts a timeout runnable that sends for the head member and dismisses. hide slides the
 * view back up, drops the head entry in its end action, and shows the next card if one is left.
 * Touch handling lets the user drag the card up and down between the hidden and shown offsets, and
 * a dismiss asked for during a drag waits until the finger lifts.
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

import app.chat.JallaLixFloatManager
import app.media.SoundPlayer
import app.ui.binding.JallaLixV3FloatBinding

import zyx.unico.sdk.bean.JallaLixV3CardInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.Util

class TopNewJallaLixV3FloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: JallaLixV3FloatBinding =
        JallaLixV3FloatBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Hidden offset, -215 dp converted to pixels, which places the card above the top edge.
     */
    private val defaultTransY by lazy {
        Util.dpToPx(-215).toFloat()
    }

    private val showTransY by lazy {
        // Shown offset sits just below the status bar, and it is 0 when the cached height is null.
        ViewExtensions.statusBarHeightCache.value?.toFloat() ?: 0f
    }

    /**
     * The timeout sends for the head card's member before it dismisses, so letting the card expire
     * acts like the confirm button.
     */
    private val dismissRunnable by lazy {
        Runnable {
            datas.firstOrNull()?.memberId?.let { openChat(it) }
            dismiss()
        }
    }

    private val datas = ArrayList<JallaLixV3CardInfo>()

    private var lastRawY = 0f

    // 是否正处于手指按住状态
    private var touching = false
    // 是否等待手指松开后关闭
    private var pendingDismiss = false


    init {
        alpha = 0f
        translationY = defaultTransY
        binding.closeIcon.setOnClickListener {
            hide()
        }
        isFocusable = true
        isClickable = true
        // The empty listener keeps the view clickable, so touches on the card are consumed here
        // and do not reach views below.
        setOnClickListener { }
        binding.confirmButton.setOnClickListener {
            val curTop = datas[0]
            JallaLixFloatManager.sendJallaLix(curTop.memberId)
            dismiss()
        }
    }

    fun addCard(info: JallaLixV3CardInfo) {
        datas.add(info)
        // Only the first queued card starts show; later cards wait until hide's end action removes
        // the head.
        if (datas.size == 1) {
            show(info.remindShowTime)
        }
    }

    fun dismiss() {
        removeCallbacks(dismissRunnable)
        if (touching) {
            // 用户手指未抬起，放着等会处理，否则收拾残局逻辑会冲突
            pendingDismiss = true
        } else {
            pendingDismiss = false
            hide()
        }
    }

    fun show(remindShowTime: Long) {
        // When the view is detached, nothing is shown and the card stays at the head of the queue.
        if (!isAttachedToWindow) return
        bindCard(datas[0])

        removeCallbacks(dismissRunnable)
        animate().cancel()
        animate()
            .alpha(1f)
            .translationY(showTransY)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(200)
            .withEndAction { postDelayed(dismissRunnable, remindShowTime) }
            .start()
    }

    private fun bindCard(card: JallaLixV3CardInfo) {
        SoundPlayer.instance.play(SoundPlayer.SoundEffect.DO_DA)
        val cover = card.profilePicture
        binding.avatar.apply {
            alpha = 1f
            translationX = 0f
            this.loadImage(cover,
                Util.dpToPx(71),
                0,
                options = ViewExtensions.defaultImageOptions())
        }
    }

    private fun hide() {
        removeCallbacks(dismissRunnable)
        animate().cancel()
        animate()
            .alpha(0f)
            .translationY(defaultTransY)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .withEndAction {
                // The head is removed only after the slide-out ends, so datas[0] still matches the
                // visible card during the animation.
                if (datas.isNotEmpty()) datas.removeAt(0)
                if (datas.isNotEmpty()) show(datas[0].remindShowTime)
            }
            .start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
            }

            MotionEvent.ACTION_MOVE -> {
                // lastRawY is updated at the end of every event, so this is the movement since the
                // previous event.
                val deltaY = event.rawY - lastRawY
                translationY += deltaY
                if (translationY > showTransY){
                    translationY = showTransY
                } else  if(translationY < defaultTransY){
                    translationY = defaultTransY
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                // The threshold is 182/690 of the hidden offset; for example, -645 px gives about
                // -170 px, so a release dragged above that dismisses the card and a release below
                // it springs the card back.
                val threshold = defaultTransY / 690 * 182
                if (pendingDismiss || translationY < threshold) {
                    dismiss()
                } else {
                    animate().translationY(showTransY)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .withEndAction {}
                        .start()
                }
            }
        }
        lastRawY = event.rawY
        return super.onTouchEvent(event)
    }

    private fun openChat(memberId: Int) {
        JallaLixFloatManager.sendJallaLix(memberId)
    }

}
