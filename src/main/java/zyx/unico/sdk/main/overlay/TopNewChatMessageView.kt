/*
 * Shows an incoming chat message as a banner that slides down from above, stays for 3 seconds,
 * then slides back up. showMessage binds the message, arms a delayed dismiss on a main-looper
 * Handler and runs the slide-in, and hideView runs the slide-out. The showing and hiding flags,
 * shownAt and currentMessage are shared by the show, hide, attach and touch paths. A tap hides the
 * banner and opens the quick chat dialog for the message's target, and an upward swipe only hides
 * it. DismissCallback is notified once the banner is hidden again.
 */
package zyx.unico.sdk.main.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.TopNewMessage
import app.progress.EmojiSpanHelper
import app.span.SpannableBuilder
import app.ui.binding.LetterTopNewMessageBinding2
import kotlin.math.abs
import kotlin.math.max
import org.json.JSONObject
import zyx.unico.sdk.main.letter.quick.QuickChatDialogActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class TopNewChatMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as parent places the layout's views directly inside this
     * ConstraintLayout.
     */
    val binding = LetterTopNewMessageBinding2.inflate(LayoutInflater.from(context), this)

    /**
     * Every path that schedules this message removes earlier ones first, so at most one dismiss is
     * pending.
     */
    private val dismissWhat = 226

    /**
     * Time of the last accepted showMessage; onAttachedToWindow uses it to work out how much of
     * the 3-second window is left.
     */
    private var shownAt = 0L

    /**
     * Raw screen coordinates where the current gesture began; 0f means unset, and both are reset
     * on ACTION_UP.
     */
    private var downX = 0f

    private var downY = 0f

    /**
     * True from the slide-in until hideView; while true, showMessage rebinds and restarts the
     * timer without animating again.
     */
    private var showing = false

    /**
     * True for the whole slide-out; showMessage rejects messages and taps are ignored until
     * resetAfterHide clears it.
     */
    private var hiding = false

    private var nextMessage: TopNewMessage? = null

    private var currentMessage: TopNewMessage? = null

    private val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == dismissWhat) {
            message.target.removeMessages(dismissWhat)
            hideView()
        }
        true
    }

    private var callback: DismissCallback? = null

    /**
     * Resting offset 120dp above the final position, used as the start of the slide-in and the end
     * of the slide-out.
     */
    private val transYLazy = lazy { Util.dpToPx(-120).toFloat() }

    init {
        alpha = 0f
        translationY = transYLazy.value
    }

    fun setCallback(callback: DismissCallback?) {
        this.callback = callback
    }

    /**
     * Runs as the end action of the hide animation, so the next showMessage can animate in again
     * before the callback fires.
     */
    private fun resetAfterHide() {
        hiding = false
        showing = false
        currentMessage = null
        callback?.onDismissed()
    }

    /**
     * Returns false only while hiding, meaning the message was not taken; true covers shown,
     * refreshed and stale messages.
     */
    fun showMessage(data: TopNewMessage): Boolean {
        if (hiding) return false

        // Messages older than 3 seconds are dropped without being shown
        if (System.currentTimeMillis() > data.createTimestamp + 3000L) return true
        bindMessage(data)
        // Every accepted message restarts the full 3000ms window, so messages arriving in a row
        // keep the banner up.
        handler.removeMessages(dismissWhat)
        shownAt = System.currentTimeMillis()
        handler.sendEmptyMessageDelayed(dismissWhat, 3000L)
        if (showing) return true
        showing = true
        alpha = 0f
        translationY = transYLazy.value
        animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(300L)
            .start()
        return true
    }

    private fun bindMessage(message: TopNewMessage) {
        val avatarUrl = message.avatar
        val nickname = message.nickname
        val info = message.info

        currentMessage = message


        binding.avatar.apply {
            alpha = 1f
            translationX = 0f
            this.loadImage(avatarUrl, Util.dpToPx(37), 0, options = ViewExtensions.defaultImageOptions())
        }

        binding.nickname.apply {
            alpha = 1f
            translationX = 0f
            var nicknameFromJson = false
            // If the nickname is JSON object text with a nickName key, that value is shown; for
            // example {"nickName":"A"} shows A. Parse errors are swallowed and the raw string is
            // shown.
            if (nickname.startsWith("{") && nickname.endsWith("}")) {
                runCatching {
                    val json = JSONObject(nickname)
                    if (json.has("nickName")) {
                        text = json.optString("nickName")
                        nicknameFromJson = true
                    }
                }
            }
            if (!nicknameFromJson) {
                text = nickname
            }
        }

        binding.desc.apply {
            alpha = 1f
            translationX = 0f
            val value = EmojiSpanHelper.replaceEmojis(
                SpannableBuilder(info),
                context,
                scale = 0.8f
            )
            text = value
        }

        nextMessage?.let {
            val avatarUrl2 = it.avatar
            val nickname2 = it.nickname
            val info2 = it.info
            binding.avatar2.apply {
                alpha = 1f
                this.loadImage(avatarUrl2, Util.dpToPx(37), 0, options = ViewExtensions.defaultImageOptions())
            }

            binding.nickname2.apply {
                alpha = 1f
                text = nickname2
            }

            binding.desc2.apply {
                alpha = 1f
                text = info2
            }

            // 隐藏之前的头像
            arrayOf(binding.avatar2, binding.nickname2, binding.desc2).forEach { view ->
                view.animate()
                    .alpha(0f)
                    .setDuration(400L)
                    .start()
            }

            // 显示当前的头像
            binding.avatar.apply {
                alpha = 0f
                translationX = Util.dpToPx(15).toFloat()
            }
            binding.nickname.apply {
                alpha = 0f
                translationX = Util.dpToPx(30).toFloat()
            }
            binding.desc.apply {
                alpha = 0f
                translationX = Util.dpToPx(40).toFloat()
            }

            // Staggered entry: index 0, 1 and 2 start after 50, 100 and 150ms.
            arrayOf(binding.avatar, binding.nickname, binding.desc).forEachIndexed { index, view ->
                view.animate()
                    .alpha(1f)
                    .translationX(0f)
                    .setStartDelay(index.plus(1) * 50L)
                    .setDuration(300L)
                    .start()
            }
        }
    }

    private fun hideView() {
        hiding = true
        showing = false
        animate()
            .alpha(0f)
            .translationY(transYLazy.value)
            .setDuration(300L)
            .withEndAction {
                resetAfterHide()
            }
            .start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Example: shown 1000ms before reattaching gives a 2000ms delay. If the window has already
        // passed, the view snaps to its hidden pose without animating and still notifies the
        // callback.
        val delay = shownAt + 3000L - System.currentTimeMillis()
        val finalDelay = max(0L, delay)
        handler.removeMessages(dismissWhat)
        if (finalDelay > 0) {
            handler.sendEmptyMessageDelayed(dismissWhat, finalDelay)
        } else {
            hiding = false
            showing = false
            alpha = 0f
            translationY = transYLazy.value
            callback?.onDismissed()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the dismiss from firing while detached; onAttachedToWindow schedules it again.
        handler.removeMessages(dismissWhat)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting every touch keeps child views from receiving any, so onTouchEvent handles
        // all gestures.
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                val event = event!!
                // Only the first DOWN or MOVE of a gesture records the start point, because 0f
                // marks it as unset.
                if (downX == 0f) {
                    downX = event.rawX
                }
                if (downY == 0f) {
                    downY = event.rawY
                }
            }

            MotionEvent.ACTION_UP -> {
                val event = event!!

                val offsetX = abs(downX - event.rawX)
                val offsetY = abs(downY - event.rawY)
                // Movement under 10dp on both axes counts as a tap.
                if (offsetX < Util.dpToPx(10).toFloat() && offsetY < Util.dpToPx(10).toFloat()) {
                    // 点击
                    performClick()

                    if (!hiding) {
                        hideView()
                        val message = currentMessage
                        if (message != null) {
                            // A targetId that is not numeric is passed as null; clearing
                            // currentMessage stops a second tap from opening the dialog again.
                            QuickChatDialogActivity.open(message.targetId.toIntOrNull())
                            currentMessage = null
                        }
                    }
                } else if (downY - event.rawY > Util.dpToPx(10).toFloat()) {
                    // 向上滑动
                    hideView()
                }

                downX = 0f
                downY = 0f
            }
        }
        return true
    }

    interface DismissCallback {
        fun onDismissed()
    }
}
