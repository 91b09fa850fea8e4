/*
 * A scrolling banner for messages on the "liveRoom:paoDao" event bus topic. The view subscribes
 * while attached and queues each message on its UI handler. The first message in the queue fades
 * the banner in, and each message then scrolls from the right edge until it is off to the left.
 * After that the next message plays, or the banner fades out and is set to GONE. A touch listener
 * records whether a press started on a ClickableSpan; if it did, the whole-text click handler
 * stays quiet and the span handles the tap.
 */
package zyx.unico.sdk.widgets.runing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog4.EventBusRegistry
import app.live.message.LiveMessageHelper
import app.ui.binding.RunwayLayoutBinding
import zyx.unico.sdk.main.live.message.LiveMessage
import app.live.message.PaoDaoMessage
import zyx.unico.sdk.tools.Util

@SuppressLint("ObjectAnimatorBinding", "ClickableViewAccessibility")
class PaoDaoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    private val binding = RunwayLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This flag is set on every ACTION_DOWN and is true when the press landed on a clickable span.
     * It suppresses the click listener that showMessage sets.
     */
    private var hasClickableSpan = false

    init {
        binding.runwayContent.movementMethod = LinkMovementMethod.getInstance()
        binding.runwayContent.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                //查找触摸的点击span
                hasClickableSpan = findSpans(binding.runwayContent, event.x, event.y, ClickableSpan::class.java)?.isNotEmpty() ?: false
            }
            // Returning false leaves the event to LinkMovementMethod and to normal click handling.
            return@setOnTouchListener false
        }
    }

    /**
     * Maps a touch point to a text offset and returns the spans there. The result is null when the
     * text is not Spannable or the point falls outside the touched line's text.
     */
    private fun <T> findSpans(widget: TextView, x: Float, y: Float, clazz: Class<T>): Array<T>? {
        var x = x
        var y = y
        val text = widget.text as? Spannable ?: return null
        val rect = RectF()
        // Converts view coordinates into layout coordinates by removing padding and adding scroll.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY
        val layout = widget.layout
        val line = layout.getLineForVertical(y.toInt())
        val off = layout.getOffsetForHorizontal(line, x)
        rect.left = layout.getLineLeft(line)
        rect.top = layout.getLineTop(line).toFloat()
        rect.right = rect.left + layout.getLineWidth(line)
        rect.bottom = layout.getLineBottom(line).toFloat()
        // getOffsetForHorizontal clamps to the nearest character. This bounds check keeps a tap
        // beyond the end of a short line from matching its last span.
        if (rect.contains(x, y)) {
            return text.getSpans(off, off, clazz)
        }
        return null
    }

    /**
     * A FIFO queue whose head is the message now scrolling. The head is removed only when its
     * scroll ends.
     */
    private val datas = ArrayList<LiveMessage>()

    private fun fadeOutRunway(){
        binding.runwayConstraint.animate().cancel()
        binding.runwayConstraint.animate().alpha(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(800)
            .withStartAction {
            }
            .withEndAction {
                binding.runwayConstraint.visibility = View.GONE
            }
            .start()
    }

    /**
     * Requires a non-empty queue, and always shows the message at index 0.
     */
    private fun showMessage(){
        val data = datas[0]
        binding.runwayContent.setOnClickListener {
            if(!hasClickableSpan){
                Util.runOnMainThread {
                    // Assumes every queued message is a PaoDaoMessage; any other type fails
                    // here on click.
                    LiveMessageHelper.instance.handleLinkClick((data as PaoDaoMessage).paoDaoInfo.click, it)
                }
            }
        }
        // A null description skips the message, but the queue still advances.
        data.createDescription(context, binding.runwayContent)?.let {
            binding.runwayContent.text = it
            binding.runwayContent.highlightColor = Color.TRANSPARENT
            binding.runwayContent.animate().cancel()
            // Starts the text at the container's inner right edge. For example, a width of 720
            // with right padding 24 gives a translationX of 696.
            binding.runwayContent.translationX = binding.runwayConstraint.width.toFloat()-binding.runwayConstraint.paddingRight
            // Measures the text's unwrapped width, rounds it to the nearest pixel, and widens the
            // text view to fit, so the message stays on one line.
            val twDesired = (Layout.getDesiredWidth(it, binding.runwayContent.paint)+.5f).toInt()
            val tlp = binding.runwayContent.layoutParams as FrameLayout.LayoutParams
            tlp.width = twDesired
            binding.runwayContent.layoutParams = tlp
            // The distance is the start offset plus the text width, covered in a fixed 8000ms, so
            // longer messages move faster.
            binding.runwayContent.animate()
                .setInterpolator(LinearInterpolator())
                .translationX(-twDesired.toFloat())
                .setDuration(8000)
                .withEndAction {
                    datas.removeAt(0)
                    if(datas.isEmpty()){
                        fadeOutRunway()
                    }else{
                        fadeInRunway()
                    }
                }
                .start()
        } ?: run {
            datas.removeAt(0)
            if(datas.isEmpty()){
                fadeOutRunway()
            }else{
                fadeInRunway()
            }
        }
    }

    private fun fadeInRunway(){
        // The banner is GONE only after a fade-out finishes. During a fade-out it is still
        // VISIBLE, so the else branch cancels the fade and restores the opacity.
        if(binding.runwayConstraint.visibility == View.GONE){
            binding.runwayConstraint.animate().cancel()
            binding.runwayConstraint.alpha = 0f
            binding.runwayConstraint.animate()
                .alpha(.86f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(800)
                .withStartAction {
                    binding.runwayConstraint.visibility = View.VISIBLE
                }
                .withEndAction {
                    showMessage()
                }
                .start()
        }else{
            binding.runwayConstraint.animate().cancel()
            binding.runwayConstraint.alpha = .86f
            showMessage()
        }
    }

    private val messageConsumer: (LiveMessage) -> Unit = {
        handler.post {
            datas.add(it)
            // A size of 1 means nothing was playing. Otherwise the running chain reaches the new
            // entry after the current scroll ends.
            if(datas.size == 1){
                fadeInRunway()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusRegistry.instance.register(messageConsumer, "liveRoom:paoDao")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After unregistering, no new messages arrive, but any messages already queued stay in
        // datas.
        EventBusRegistry.instance.unregister(messageConsumer)
    }

}
