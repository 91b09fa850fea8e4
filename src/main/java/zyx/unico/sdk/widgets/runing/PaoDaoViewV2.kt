/*
 * Shows a queue of runway announcements one at a time in a banner that slides across the screen.
 * While attached to a window, it listens on the "liveRoom:paoDao" bus channel and keeps only
 * messages whose gender and location rules match the current user and top activity. The first
 * queued message starts a chain: showCurrentMessage slides it in, onDisplayFinished calls
 * slideOut, and slideOut's end action calls dismissHead, which pops the head and shows the next
 * message. A touch listener records whether a touch landed on a link span, so the whole-banner
 * click can step aside for the link. Detaching clears the queue, cancels the animation and
 * unregisters the listener.
 */
package zyx.unico.sdk.widgets.runing

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quaratia.xiaohuanle.R

import app.dialog4.EventBusRegistry
import app.core.ActivityStack
import app.ui.binding.PaodaoViewBinding

import zyx.unico.sdk.main.live.message.LiveMessage
import app.live.message.LiveMessageHelper
import app.live.message.PaoDaoMessage
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class PaoDaoViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = PaodaoViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 跑道消息等待队列
     */
    private val pendingMessages = ArrayList<LiveMessage>()
    /**
     * Written by onRunwayTouch on every touch and read by onRunwayClick, which relies on the touch
     * event arriving before the click it produces.
     */
    private var hasClickSpan = false
    /**
     * Posting to the view's handler runs the filtering and queue changes on the UI thread, the
     * same thread the animation end actions use.
     */
    val messageListener: (LiveMessage) -> Unit = {
        handler.post {
            val activityName = ActivityStack.getInstance().getTopActivity()?.javaClass?.name ?: ""
            // Anything other than a PaoDaoMessage on this channel throws ClassCastException
            // here.
            val message = it as PaoDaoMessage
            // A showGender of 0 lets every user see the message; any other value must equal the
            // user's own gender.
            val isGenderConditionSuccess = message.paoDaoInfo.showGender == 0 || message.paoDaoInfo.showGender == Util.getSelfUserInfo().gender
            // With no top activity the name is empty, so only "all" can pass.
            val isLocationConditionSuccess = "all" == message.paoDaoInfo.showLocation || message.paoDaoInfo.getLocationList().contains(activityName)
            if (isGenderConditionSuccess && isLocationConditionSuccess) {
                Util.logDebug("PaoDaoViewV2 收到一条内容 ${message.paoDaoInfo}")
                pendingMessages.add(it)
                // 队列中只有刚加入的这一条时开始展示
                if (pendingMessages.size == 1) {
                    resumeDisplay()
                }
            }
        }
    }

    init {
        binding.runwayContent.movementMethod = LinkMovementMethod.getInstance()
        binding.runwayLayout.setOnTouchListener { v, event -> onRunwayTouch(v, event) }
    }

    /**
     * End action of slideOut: removes the message that just left the screen and continues with the
     * next one, if any.
     */
    private fun dismissHead() {
        pendingMessages.removeAt(0)
        if (pendingMessages.isNotEmpty()) {
            resumeDisplay()
        }
    }

    /**
     * When the touch hit a ClickableSpan, LinkMovementMethod handles the tap, so the banner's own
     * click action is skipped.
     */
    private fun onRunwayClick(data: PaoDaoMessage, view: View) {
        if (hasClickSpan) {
            return
        }
        Util.runOnMainThread(ClickTracker(data, view))
    }

    private fun onDisplayFinished() {
        slideOut()
    }

    private fun onRunwayTouch(view: View, event: MotionEvent): Boolean {
        val spans = binding.runwayContent.getSpansAtPoint(event.x, event.y, ClickableSpan::class.java)
        hasClickSpan = !(spans == null || spans.isEmpty())
        // Returning false leaves the event unconsumed, so the normal click still fires afterward.
        return false
    }

    private fun slideOut() {
        Util.logDebug("PaoDaoViewV2 关闭内容动画")
        binding.runwayLayout.animate()
        // Holds the banner at its resting position for the 5 s start delay, then slides it off to
        // the left for 1.5 s. Each message takes about 9.5 s in total.
        binding.runwayLayout.translationX = 1F
        binding.runwayLayout.animate()
            .setStartDelay(5000L)
            .setInterpolator(LinearInterpolator())
            .translationX(-Util.screenWidth.toFloat())
            .setDuration(1500L)
            .withEndAction(::dismissHead)
            .start()
    }

    private fun showCurrentMessage() {
        val message = pendingMessages[0] as PaoDaoMessage
        Util.logDebug("PaoDaoViewV2 展示内容 ${message.paoDaoInfo}")
        // The listener is rebound for each message, so a click always acts on the message being
        // shown.
        binding.runwayLayout.setOnClickListener { onRunwayClick(message, it) }
        val content = message.createDescription(context, binding.runwayLayout)
        // A message with no description is dropped without animation, and the next one is tried
        // right away.
        if (content == null) {
            pendingMessages.removeAt(0)
            if (pendingMessages.isNotEmpty()) {
                resumeDisplay()
            }
            return
        }
        val paodaoStyleType = message.paoDaoInfo.paodaoStyleType
        // Style 1 uses the two-avatar layout and style 0 the default layout; any other value hides
        // both.
        binding.tpLayout.visibility = if (paodaoStyleType == 1) VISIBLE else GONE
        binding.defaultLayout.visibility = if (paodaoStyleType == 0) VISIBLE else GONE
        binding.run {
            Util.run {
                ViewExtensions.run {
                    if (paodaoStyleType == 1) {
                        tpRunwayContent.text = content
                        selfHead.loadImage(message.paoDaoInfo.profilePicture, transformation = circleCrop())
                        otherHead.loadImage(message.paoDaoInfo.otherProfilePicture, transformation = circleCrop())
                        selfHeadFrame.loadImage(message.paoDaoInfo.headframeUrl)
                        otherHeadFrame.loadImage(message.paoDaoInfo.otherHeadframeUrl)
                        actionButton.setDebouncedClickListener { }
                    } else {
                        runwayContent.text = content
                        val bgUrl = message.paoDaoInfo.bgImage
                        // Falls back to the bundled runway background when the message has no
                        // image URL.
                        if (!bgUrl.isNullOrEmpty()) {
                            runwayBg.loadImage(bgUrl)
                        } else {
                            runwayBg.loadImage(R.mipmap.paodao_bg)
                        }
                        // A transparent highlight keeps a tapped link span from flashing a colored
                        // background.
                        runwayContent.highlightColor = Color.TRANSPARENT
                    }
                    // A canceled ViewPropertyAnimator does not run its end action, so a stale
                    // onDisplayFinished cannot fire for the new message.
                    runwayLayout.animate().cancel()
                    // Starts just off the right edge and slides in to 1 px over 3 s.
                    runwayLayout.translationX = screenWidth.toFloat()
                    runwayLayout.animate()
                        .setStartDelay(0L)
                        .setInterpolator(LinearInterpolator())
                        .translationX(1F)
                        .setDuration(3000L)
                        .withEndAction(::onDisplayFinished)
                        .start()
                }
            }
        }
    }

    private fun resumeDisplay() {
        // onDetachedFromWindow sets the banner to GONE, so it has to be made visible again here.
        if (binding.runwayLayout.visibility == GONE) {
            binding.runwayLayout.visibility = VISIBLE
        }
        showCurrentMessage()
    }

    /**
     * 返回触点所在位置的 span，触点不在文字行内时返回 null
     */
    fun <T> TextView.getSpansAtPoint(eventX: Float, eventY: Float, clazz: Class<T>): Array<T>? {
        val textView = this
        val text = textView.text
        if (text !is Spannable) return null
        val textRect = RectF()
        val eventX = eventX - textView.totalPaddingLeft + textView.scrollX
        val eventY = eventY - textView.totalPaddingTop + textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(eventY.toInt())
        val offset = layout.getOffsetForHorizontal(line, eventX)
        textRect.left = layout.getLineLeft(line)
        textRect.top = layout.getLineTop(line).toFloat()
        textRect.right = textRect.left + layout.getLineWidth(line)
        textRect.bottom = layout.getLineBottom(line).toFloat()
        return if (textRect.contains(eventX, eventY)) {
            text.getSpans(offset, offset, clazz)
        } else {
            null
        }
    }

    /**
     * Wraps the link click as a function so it can be passed to Util.runOnMainThread.
     */
    private class ClickTracker(
        private val data: PaoDaoMessage,
        private val view: View
    ) : () -> Unit {
        override fun invoke() {
            LiveMessageHelper.handleLinkClick(data.paoDaoInfo.click, view)
        }
    }

    /**
     * Replaces this view's layout params with full-width ones, using an 86 dp top margin in
     * T1v1Activity and 59 dp elsewhere.
     */
    fun updateLayoutForActivity(activity: Activity) {
        if (activity is T1v1Activity) {
            binding.runwayLayout.layoutParams
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = Util.dpToPx(86)
            }
        } else {
            binding.runwayLayout.layoutParams
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = Util.dpToPx(59)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Util.logDebug("PaoDaoViewV2 添加到界面上 $this")
        EventBusRegistry.register(
            messageListener, "liveRoom:paoDao"
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Util.logDebug("PaoDaoViewV2 从界面上移除 $this")
        pendingMessages.clear()
        binding.runwayLayout.visibility = GONE
        // Canceling drops the pending end action, so dismissHead never calls removeAt(0) on the
        // queue that was just cleared.
        binding.runwayLayout.animate().cancel()
        EventBusRegistry.unregister(messageListener)
    }
}
