/*
 * Animates a red-envelope detail screen from a caller-supplied starting layout into a fixed
 * default layout. start first writes the starting sizes, margins, text colors and text sizes onto
 * four views. After a 50 ms post, it begins a delayed transition on the window's decor view and
 * applies the default layout, so bounds, transform and text style animate between the two states
 * over 300 ms. A flag shared across calls keeps the end handler from running twice, and a
 * lifecycle observer cancels pending work when the activity is destroyed.
 */
package zyx.unico.sdk.main.letter.redenvelope

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.transition.Transition
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.lifecycle.LifecycleOwner
import app.envelope.TextStyleTransition
import zyx.unico.sdk.tools.Util

object RedEnvelopeAnimUtil {
    /**
     * Set when a transition starts and cleared on its end or on activity destroy; onTransitionEnd
     * only calls onAnimationEnd while it is true, so a repeated end callback, or one after
     * destroy, does nothing.
     */
    private var isAnimating: Boolean = false
    /**
     * Built anew on each read, so each start call gets its own TransitionSet and the listener
     * added there is not stacked on a shared instance.
     */
    private val transition: Transition
        get() {
            val transition = TransitionSet()
            transition.addTransition(ChangeBounds())
            transition.addTransition(ChangeTransform())
            transition.addTransition(TextStyleTransition())
            transition.setDuration(300)
            transition.setInterpolator(AccelerateDecelerateInterpolator())
            return transition
        }

    /**
     * End state of the animation: top stretches to the parent's width with zero height and no top
     * margin, while avatar, nickName and info move to fixed margins of 82, 156 and 186 dp with
     * fixed text colors and sizes. Margins change only when the layout params are
     * MarginLayoutParams.
     */
    private fun applyDefaultLayout(
        top: View,
        avatar: ImageView,
        nickName: TextView,
        info: TextView,
    ) {
        run {
            val lp = top.layoutParams
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT
            // Height 0 means top ends collapsed, so it animates from animParams.startTopHeight
            // down to nothing.
            lp.height = 0
            if (lp is MarginLayoutParams) {
                lp.topMargin = 0
            }
            // Reassigning layoutParams requests a new layout, which the pending transition records
            // as its end values.
            top.layoutParams = lp
        }

        run {
            val lp = avatar.layoutParams
            if (lp is MarginLayoutParams) {
                lp.topMargin = Util.dpToPx(82)
            }
            avatar.layoutParams = lp
        }

        run {
            val lp = nickName.layoutParams
            lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
            nickName.setTextColor(Util.parseColor("#323333"))
            nickName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            if (lp is MarginLayoutParams) {
                lp.topMargin = Util.dpToPx(156)
            }
            nickName.layoutParams = lp
        }

        run {
            val lp = info.layoutParams
            lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
            info.setTextColor(Util.parseColor("#ABABAB"))
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            if (lp is MarginLayoutParams) {
                lp.topMargin = Util.dpToPx(186)
            }
            info.setLayoutParams(lp)
        }
    }

    /**
     * Start state, applied before the delayed post so the views are laid out with these values
     * first; the avatar's size is untouched, and only its margin moves. Text sizes are read as dp.
     */
    private fun applyAnimParams(
        animParams: RedEnvelopeTransition,
        top: View,
        avatar: ImageView,
        nickName: TextView,
        info: TextView,
    ) {
        run {
            val lp = top.layoutParams
            lp.width = animParams.startTopWidth
            lp.height = animParams.startTopHeight
            if (lp is MarginLayoutParams) {
                lp.topMargin = animParams.startTopMarginTop
            }
            top.layoutParams = lp
        }

        run {
            val lp = avatar.layoutParams
            if (lp is MarginLayoutParams) {
                lp.topMargin = animParams.avatarMarginTop
            }
            avatar.layoutParams = lp
        }

        run {
            val lp = nickName.layoutParams
            nickName.setTextColor(animParams.nickNameTextColor)
            nickName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, animParams.nickNameTextSizeDp.toFloat())
            if (lp is MarginLayoutParams) {
                lp.topMargin = animParams.nickNameMarginTop
            }
            nickName.layoutParams = lp
        }

        run {
            val lp = info.layoutParams
            info.setTextColor(animParams.infoTextColor)
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, animParams.infoTextSizeDp.toFloat())
            if (lp is MarginLayoutParams) {
                lp.topMargin = animParams.infoMarginTop
            }
            info.setLayoutParams(lp)
        }
    }

    fun start(
        activity: FragmentActivity,
        animParams: RedEnvelopeTransition,
        top: View,
        avatar: ImageView,
        nickName: TextView,
        info: TextView,
    ) {
        // The decor view is the transition root, so views under the window whose layout changes
        // during the transition are animated.
        val group = activity.window.decorView as ViewGroup
        applyAnimParams(animParams, top, avatar, nickName, info)
        // Order matters: beginDelayedTransition records the current start values, then
        // applyDefaultLayout sets the end values; swapping the two would leave nothing to animate.
        val animate: () -> Unit = {
            val transition = this@RedEnvelopeAnimUtil.transition
            transition.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    isAnimating = true
                }

                override fun onTransitionEnd(transition: Transition) {
                    if (!isAnimating) return
                    isAnimating = false
                    onAnimationEnd()
                }
            })
            TransitionManager.beginDelayedTransition(group, transition)
            applyDefaultLayout(top, avatar, nickName, info)
        }
        // One instance, so the pending post can be removed when the activity is destroyed
        val runnable = Runnable { animate() }
        // The 50 ms delay lets the start layout from applyAnimParams go through a layout pass
        // before the transition records its start values.
        group.postDelayed(runnable, 50)
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The observer removes itself, clears the flag so a late end callback is ignored,
                // drops the post if it has not run, and ends any running transition on the root.
                if (event === Lifecycle.Event.ON_DESTROY) {
                    activity.lifecycle.removeObserver(this)
                    isAnimating = false
                    group.removeCallbacks(runnable)
                    TransitionManager.endTransitions(group)
                }
            }
        })
    }

    private fun onAnimationEnd() {}

    /**
     * Starting values for start: widths, heights and margins are pixels passed straight to layout
     * params, colors are color ints, and the two text sizes are whole dp values.
     */
    data class RedEnvelopeTransition(
        val startTopWidth: Int,
        val startTopHeight: Int,
        val startTopMarginTop: Int,
        val avatarMarginTop: Int,
        val nickNameTextSizeDp: Int,
        val nickNameTextColor: Int,
        val nickNameMarginTop: Int,
        val infoTextSizeDp: Int,
        val infoTextColor: Int,
        val infoMarginTop: Int,
    )
}
