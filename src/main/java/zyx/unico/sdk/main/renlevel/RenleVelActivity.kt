/*
 * Shows up to five drift views filled from the view model's tab data, and animates a sprite being
 * thrown toward them after the throw dialog confirms. refreshBottles asks the view model to load;
 * the tabsData observer binds each view, and each view's callback advances currentIndex. Once
 * every bound view has called back, the observer's callback reloads, so loading and binding repeat
 * in a cycle. A throw builds a rotation animator and a curve-plus-scale set, both kept in fields.
 * Those fields are cancelled when a new throw starts and in onDestroy.
 */
package zyx.unico.sdk.main.renlevel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.anim.BezierEvaluator
import app.anim.Point
import app.ui.binding.ActivityRenlevelBinding
import app.renlevel.RenleVelViewModel
import app.media.AppLogAnalytics
import app.media.NinePatchLoader
import app.media.SoundPlayer
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.renlevel.widgets.RenleVelView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class RenleVelActivity: PureBaseActivity() {

    /**
     * Returned by isAnimated; nothing in this class assigns it, so it stays false.
     */
    private var animated = false
    private val binding by lazy {
        ActivityRenlevelBinding.inflate(layoutInflater)
    }
    /**
     * Read lazily from the launching intent. It is null if the extra is missing, and the analytics
     * template then records the text "null".
     */
    private val extraFrom by lazy {
        intent.getStringExtra("extra_from")
    }

    private val viewModel by viewModels<RenleVelViewModel>()
    /**
     * Order matters, because the view at index i is bound to list element i.
     */
    private val driftViews: ArrayList<RenleVelView> by lazy {  arrayListOf(
        binding.driftView1, binding.driftView2, binding.driftView3, binding.driftView4, binding.driftView5
    ) }

    /**
     * Counts callbacks from bound views since the last reload, and is reset to 0 when it reaches
     * the number of bound views.
     */
    private var currentIndex = 0

    companion object Launcher {
        /**
         * A null context makes this return without starting anything.
         */
        fun start(context: Context?, from: String) {
            if (null == context) return
            Intent(context, RenleVelActivity::class.java).apply {
                putExtra("extra_from", from)
                context.startActivity(this)
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean = statusBarEnabled
    override fun isNavigationBarEnabled(): Boolean = navigationBarEnabled
    override fun isAnimated(): Boolean = animated
    private var statusBarEnabled = false
    private val navigationBarEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.apply {
            navigationBarColor = Util.parseColor("#01000000")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) navigationBarDividerColor = Util.parseColor("#01000000")
        }

        setContentView(binding.root)

        binding.appBar.binding.apply {
            bg.setBackgroundColor(Util.parseColor("#00000000"))
            title.setTextColor(Color.WHITE)
            back.apply {
                setImageResource(R.mipmap.nav_back_white2)
                setBackgroundResource(R.drawable.ripple_33ffffff_borderless)
            }
        }

        binding.throwRenleVel.apply {
            // The cast requires the button's parent to be a ConstraintLayout. Adding the bottom
            // inset keeps the button 30dp above the system bar area.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = Util.dpToPx(30) + ViewExtensions.bottomInset
            }
        }

        AppLogAnalytics.shared.trackEvent("clickGoRenleVel_MAIN", hashMapOf(
            "from" to "${extraFrom}", "id" to "${Util.getSelfUserInfo().id}", "gender" to "${Util.getSelfUserInfo().gender}"
        ))

        refreshBottles()

        NinePatchLoader.instance.displayNinePatchBackground("https://static.example/drift_bg.webp", binding.containerLayout)

        // forces the sound player to initialise
        SoundPlayer.instance.toString()

        binding.throwRenleVel.setDebouncedClickListener {
            AppLogAnalytics.shared.trackEvent("clickGoRenleVel_THROW", hashMapOf("id" to "${Util.getSelfUserInfo().id}", "gender" to "${Util.getSelfUserInfo().gender}"))
            // Only a true result from the dialog starts the throw animation; false does nothing.
            ThrowRenleVelDialogFragment.newInstance().setCallback {
                if (it) startThrowAnimation()
            }.show(supportFragmentManager)
        }

        viewModel.tabsData.observe(this) { list ->
            binding.renleVelEmpty.isVisible = Util.isNullOrZero(list.size)
            // An empty list only shows the empty state and leaves the drift views as they were.
            if (Util.isNullOrZero(list.size)) return@observe
            // With 3 items, views 4 and 5 hide their icons; with 8 items, only the first 5 are
            // used.
            val limit = Math.min(driftViews.size, list.size)
            driftViews.forEachIndexed { index, view ->
                if (index >= limit) {
                    view.setIconVisible(false)
                } else {
                    view.setIconVisible(true)
                    view.bind(list[index].toInt()) {
                        // With limit 3, the third callback resets the counter and requests a new
                        // load. That load re-fires the observer and rebinds the views.
                        currentIndex++
                        if (currentIndex >= limit) {
                            currentIndex = 0
                            refreshBottles()
                        }
                    }
                }
            }
        }

    }

    // 动画相关
    private var throwAnimatorSet: AnimatorSet? = null // 动画集合
    private var rotateAnimator: ValueAnimator? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the animators from updating driftThrowAnim after the activity is
        // gone.
        throwAnimatorSet?.cancel()
        rotateAnimator?.cancel()
    }

    private fun refreshBottles() {
        viewModel.loadTabTitles()
    }

    private fun startThrowAnimation() {
        val location = IntArray(2)
        binding.driftView1.getLocationInWindow(location)
        // The target is driftView1's window position, shifted by the throw button's width and
        // height.
        val endPoint = Point(location[0] + binding.throwRenleVel.width, location[1] + binding.throwRenleVel.height)
        val location2 = IntArray(2)
        binding.throwRenleVel.getLocationInWindow(location2)
        val startPoint = Point(location2[0], location2[1])

        // The control point is horizontally midway and 1500px above the start, which bows the path
        // upward. For example, start (100,1800) and end (300,400) give control (200,300).
        val current = Point((startPoint.x + endPoint.x) / 2, startPoint.y - 1500)

        // One full turn takes 400ms and repeats until cancelled; the throw set's end listener
        // cancels it.
        val rotate = ValueAnimator.ofFloat(0F, 360F).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 400
            addUpdateListener { animation ->
                binding.driftThrowAnim.rotation = (animation.animatedValue as Float)
            }
        }
        // Any rotation left from an earlier throw is cancelled so two animators don't both write
        // rotation.
        rotateAnimator?.cancel()
        rotateAnimator = rotate

        val bottleAnim = ValueAnimator.ofObject(BezierEvaluator(current), startPoint, endPoint).apply {
            addUpdateListener { animation ->
                val p = animation.animatedValue as Point
                binding.driftThrowAnim.x = p.x.toFloat()
                binding.driftThrowAnim.y = p.y.toFloat()
            }
        }
        // The sprite starts at twice its size and shrinks to nothing as it reaches the target.
        val scaleAnim = ValueAnimator.ofFloat(2f, 0f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.driftThrowAnim.scaleY = value
                binding.driftThrowAnim.scaleX = value
            }
        }

        val set = AnimatorSet().apply {
            play(bottleAnim).with(scaleAnim)
            // The set's duration and interpolator override those of both children, so the path and
            // the shrink finish together after 1200ms.
            duration = 1200
            interpolator = LinearInterpolator()
        }
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The sprite becomes visible and starts spinning only when the set actually
                // starts.
                binding.driftThrowAnim.isVisible = true
                rotate.start()
            }
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // At the end the sprite is hidden, the sound plays and the spin stops. This
                // listener is the only place the rotation is cancelled during normal flow.
                binding.driftThrowAnim.isGone = true
                SoundPlayer.instance.play(SoundPlayer.SoundEffect.DRIFT_BOTTLE)
                rotate.cancel()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // An earlier throw still in flight is cancelled before the new set takes its place.
        throwAnimatorSet?.cancel()
        set.start()
        throwAnimatorSet = set
    }

}
