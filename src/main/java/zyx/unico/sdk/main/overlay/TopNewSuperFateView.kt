/*
 * Shows queued notices one at a time in a banner that slides in from above. enqueueInfo appends to
 * a list and starts display only when the list was empty. showView binds the list head and
 * animates the banner into place, then schedules dismissRunnable. When that runnable fires, it
 * calls SuperInviteHelper.sendSuperInvite and hides the banner. hideView's end action removes the
 * head and shows the next item. Touch handling lets the user drag the banner vertically, and a
 * dismissal that falls due mid-press is deferred until release.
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
import app.badge.BadgeRenderer
import app.chat.SuperInviteHelper
import app.core.ActivityStack
import app.media.SoundPlayer
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.SuperFateFloatBinding
import zyx.unico.sdk.bean.IMSuperFateSystemToGirlInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class TopNewSuperFateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
): ConstraintLayout(context, attrs) {

    val binding = SuperFateFloatBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Hidden position: 260dp above the banner's laid-out spot.
     */
    private val defaultTransY by lazy { Util.dpToPx(-260).toFloat() }
    /**
     * Shown position sits just below the status bar, falling back to 0 when no height is cached.
     */
    private val showTransY by lazy { ViewExtensions.statusBarHeightCache.value?.toFloat() ?: 0f }
    private var lastRawY = 0f

    init {
        alpha = 0f
        translationY = defaultTransY
        isFocusable = true
        isClickable = true
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so the MOVE and UP events
        // that drive dragging keep arriving.
        setOnClickListener { }
    }

    private val infos = ArrayList<IMSuperFateSystemToGirlInfo>()
    private var currentInfo: IMSuperFateSystemToGirlInfo? = null

    fun enqueueInfo(info: IMSuperFateSystemToGirlInfo) {
        infos.add(info)
        // Only the first queued item starts display; for example, enqueuing A then B shows A, and
        // B appears from hideView's end action after A leaves.
        if (infos.size == 1) {
            showView(info.remindShowTime)
        }
    }

    /**
     * Listeners are rebound on every call so they capture this info; currentInfo is what
     * dismissRunnable reads.
     */
    private fun bindInfo(info: IMSuperFateSystemToGirlInfo) {
        SoundPlayer.instance.play(SoundPlayer.SoundEffect.DO_DA)
        currentInfo = info
        with(ViewExtensions) {
            binding.close.setDebouncedClickListener {
                removeCallbacks(dismissRunnable)
                dismissRunnable.run()
            }
            binding.button.setDebouncedClickListener {
                // The button's label chooses between opening a conversation and starting a 1v1
                // invite.
                if ("立即私聊" == info.button) {
                    ConversationActivity.startConversation(it.context, info.memberId, info.nickName)
                } else {
                    T1v1Activity.startOutgoingInvite(ActivityStack.getInstance().getTopActivity(), info.memberId, 2, 8)
                }
                removeCallbacks(dismissRunnable)
                // This path hides directly and skips dismissRunnable, so sendSuperInvite is not
                // called.
                hideView()
            }
            binding.avatar.loadImage(info.profilePicture, Util.dpToPx(71), placeholder = avatarPlaceholder())
        }
        // A null level is drawn as level 0, while the span text still uses the raw value.
        val levelBitmap = BadgeRenderer.createMemberLevelBitmap(info.memberLevel ?: 0)
        binding.nickName.text = SpannableBuilder()
            .append("${info.nickName} ")
            .appendSpan("[lv${info.memberLevel}]", BitmapSpan(binding.nickName.context, levelBitmap))
        binding.info.text = info.content
        binding.button.text = info.button
    }

    private var pressed: Boolean = false
    private var dismissed: Boolean = false
    private val dismissRunnable: Runnable by lazy {
        Runnable {
            // While the user is touching the view, only remember that it should be dismissed on release
            if (pressed) {
                dismissed = true
            } else {
                SuperInviteHelper.sendSuperInvite(currentInfo?.memberId)
                hideView()
                dismissed = false
            }
        }
    }

    private fun hideView() {
        removeCallbacks(dismissRunnable)
        animate().cancel()
        animate()
            .alpha(0f)
            .translationY(defaultTransY)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .withEndAction {
                // The end action pops the item that was on screen before showing the next one.
                if (infos.isNotEmpty()) {
                    infos.removeAt(0)
                }
                if (infos.isNotEmpty()) {
                    showView(infos[0].remindShowTime)
                }
            }
            .start()
    }

    private fun showView(keepTime: Int?) {
        // When detached, nothing is bound or animated and no dismissal is scheduled.
        if (!isAttachedToWindow) {
            return
        }
        val info = infos[0]
        bindInfo(info)
        removeCallbacks(dismissRunnable)
        // Cancelling drops the end action of an unfinished hide, so that end action does not also
        // pop the queue.
        animate().cancel()
        animate()
            .alpha(1f)
            .translationY(showTransY)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(200)
            .withEndAction {
                // The timer starts only after the slide-in finishes; a null keepTime means 5000
                // ms.
                postDelayed(dismissRunnable, keepTime?.toLong() ?: 5000)
            }
            .start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressed = false
                // Dismiss when already due or dragged up past the threshold, otherwise snap back
                if (dismissed || translationY < defaultTransY / 690 * 182) {
                    removeCallbacks(dismissRunnable)
                    dismissRunnable.run()
                } else {
                    val target = showTransY
                    animate().setDuration(200).translationY(target).setInterpolator(DecelerateInterpolator()).withEndAction{
                    }.start()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // lastRawY is also updated on ACTION_DOWN, so the first move is measured from the
                // touch-down point.
                val translation = event.rawY - lastRawY
                translationY += translation
                // Clamping keeps dragging between the hidden and shown positions.
                if (translationY > showTransY) {
                    translationY = showTransY
                } else if (translationY < defaultTransY) {
                    translationY = defaultTransY
                }
                lastRawY = event.rawY
            }
        }
        lastRawY = event.rawY
        return super.onTouchEvent(event)
    }
}
