/*
 * Shows short floating "+amount" labels over mining items when an event names that item's
 * position. onFakeBuyPayload drops stale or own-user payloads and maps awardId to an index in the
 * view model's award list. It posts the index and label to one shared main-thread handler, and may
 * add a few random extra events. That handler publishes each pair on fakeBuyEvents and then resets
 * it to null, so every event is a one-shot pulse. Each attached layout observes the pulse, keeps
 * only events matching the index given to setup, and animates a pooled TextView upward while
 * fading it in.
 */
package zyx.unico.sdk.main.game.mining.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog8.MiningViewModel
import org.json.JSONObject
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions
import java.util.Random

class MiningFakeBuyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        val fakeBuyEvents: MutableLiveData<Pair<Int, String>?> = MutableLiveData()
        private val random: Random = Random()

        fun cancelFakeMessages() {
            // Drops only what-201 messages still queued on the shared handler, which are the ones
            // posted by scheduleFakeMessages and onFakeBuyPayload.
            fakeEventHandler.removeMessages(201)
        }

        private val fakeEventHandler: Handler by lazy {
            Handler(Looper.getMainLooper()) { msg ->
                if (msg.what == 201) {
                    val value = msg.obj as Pair<Int, String>?
                    Util.logDebug("makeFakeBuyFormIM fakeEvent idx ${value?.first} display ${value?.second}")
                    // Setting the value and clearing it right after means observers see each pair
                    // once, and a layout attaching later gets null instead of a replay of the last
                    // event.
                    fakeBuyEvents.setValue(value)
                    fakeBuyEvents.setValue(null)
                }
                true
            }
        }

        fun scheduleFakeMessages() {
            // "+100" fills six of the ten slots, so it is picked about 60% of the time.
            val payloadOptions = listOf("+100", "+500", "+100", "+1000", "+100", "+100", "+100", "+500", "+100", "+100")
            // Between 1 and 4 extra events per call.
            val quantity = random.nextInt(4) + 1

            for (index in 0 until quantity) {
                // The index is always 0 to 7, whatever the award list size, so layouts set up with
                // index 8 or higher never match these events.
                val randomIndex = random.nextInt(8)
                val payload = payloadOptions[random.nextInt(payloadOptions.size)]
                // The delay is 100 to 900 ms in steps of 100, for example nextInt 3 gives 400 ms;
                // several events can land on the same delay.
                val delay = random.nextInt(9) * 100 + 100L

                fakeEventHandler.sendMessageDelayed(
                    Message.obtain(fakeEventHandler, 201, Pair(randomIndex, payload)),
                    delay
                )
            }
        }

        fun onFakeBuyPayload(payload: JSONObject?, timestamp: Long) {
            // Payloads older than 30 seconds are ignored
            if (timestamp < System.currentTimeMillis() - 30000) return

            // A missing awardId becomes -1, and a null payload gives null; neither is expected to
            // match an item, so resolvedIndex stays -1 and nothing is shown.
            val awardId = payload?.optInt("awardId", -1)
            val miningItems = MiningViewModel.getInstance().awardItems.value
            val resolvedIndex = miningItems?.indexOfFirst { it.awardId == awardId } ?: -1

            val rawValue = payload?.optString("value", "")
            val memberId = payload?.optInt("memberId", 0)

            Util.logDebug(
                "makeFakeBuyFormIM " + resolvedIndex + " value " + rawValue +
                    " memberId " + memberId + " selfId " + Util.getSelfUserInfo().id
            )
            val currentUserId = Util.getSelfUserInfo().id

            // A null memberId from a null payload passes this check, but rawValue is then null, so
            // the next check stops it.
            if (memberId != currentUserId) {
                if (!rawValue.isNullOrEmpty() && resolvedIndex >= 0) {
                    val formattedValue = "+$rawValue"
                    fakeEventHandler.sendMessageDelayed(
                        Message.obtain(fakeEventHandler, 201, Pair(resolvedIndex, formattedValue)),
                        0
                    )
                    // "fake" defaults to 1 when absent, so extra random events follow unless the
                    // payload sets another value.
                    if (payload?.optInt("fake", 1) == 1) {
                        scheduleFakeMessages()
                    }
                }
            }
        }
    }

    private var itemIndex: Int? = null
    /**
     * Labels whose animation has ended, reused before any new TextView is created.
     */
    private val idleViews: MutableList<TextView> = mutableListOf()

    private val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        fakeHandlerCallback(msg)
    }

    init {
        // Labels are moved above the layout by negative translationY, so clipping is turned off to
        // keep them visible outside its bounds.
        clipChildren = false
        clipToPadding = false
    }

    private fun fakeHandlerCallback(msg: Message): Boolean {
        // Any other queued message with the same what is removed, so only this one is shown.
        msg.target.removeMessages(msg.what)
        val delay = msg.arg1
        val text = msg.obj as? String
        if (text != null) {
            showFakeBuy(text, delay)
        }
        return true
    }

    private fun showFakeBuy(text: String?, delay: Int) {
        // Skipping while detached keeps views from being added to an off-screen layout.
        if (text.isNullOrEmpty() || !isAttachedToWindow) return

        val textView = if (idleViews.isNotEmpty()) {
            idleViews.removeAt(0)
        } else {
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                setTextColor(Util.parseColor("#E9C656"))
                gravity = Gravity.END or Gravity.CENTER_VERTICAL

                // Each label is 40x15 dp, anchored to the bottom end, then shifted 10 dp left.
                val params = ConstraintLayout.LayoutParams(Util.dpToPx(40), Util.dpToPx(15))
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                translationX = Util.dpToPx(-10).toFloat()

                addView(this, params)
            }
        }

        // Put the view back into the pool once its animation has finished
        animateFakeText(textView, text, delay, Runnable {
            idleViews.add(textView)
        })
    }

    private fun animateFakeText(textView: TextView, text: String, delay: Int, terminateAction: Runnable) {
        textView.text = text

        // delay works as a row offset of 17 dp per unit: delay 0 moves from 0 to -20 dp, delay 1
        // from -17 to -37 dp.
        val startY = -(Util.dpToPx(0) + Util.dpToPx(17) * delay).toFloat()
        val endY = -(Util.dpToPx(20) + delay * Util.dpToPx(17)).toFloat()

        textView.alpha = 0f

        // The view's tag holds its last animator, which is cancelled before a new one drives the
        // same view.
        val existingAnimator = textView.tag as? ValueAnimator
        existingAnimator?.cancel()

        val animator = ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = DecelerateInterpolator()
            duration = 500L
            addUpdateListener { animation ->
                textView.translationY = animation.animatedValue as Float
                // Alpha follows the linear fraction, while the position follows the decelerating
                // curve.
                textView.alpha = animation.animatedFraction
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The label stays in the layout but invisible until it is taken from the pool
                    // again.
                    textView.alpha = 0f
                    terminateAction.run()
                }
            })
        }

        animator.start()
        textView.tag = animator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events from the shared LiveData are shown on row 0 only when their index equals
        // itemIndex.
        fakeBuyEvents.observeWithViewLifecycle(this) { value ->
            if (value?.first == itemIndex) {
                showFakeBuy(value?.second, 0)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This clears only this view's handler; messages queued on the shared companion handler
        // stay until cancelFakeMessages runs.
        handler.removeCallbacksAndMessages(null)
    }

    fun setup(index: Int) {
        itemIndex = index
    }
}
