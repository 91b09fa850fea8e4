/*
 * Shows a countdown badge for a daily free offer and opens a dialog when tapped. All state lives
 * in the companion object, so every instance shares one countdown. The flow runs loadFate, then
 * updateFate, then fateState, and each attached view redraws through renderFate. A status of 1
 * starts a once-a-second handler tick that counts fateTime down and fetches again when the
 * remaining time runs out. Attaching a view starts observing, fetches fresh data and restarts the
 * icon pulse, and detaching resets the pulse.
 */
package zyx.unico.sdk.main.home.widgets.sw

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.api.RequestHolder
import app.api.empty
import app.ui.binding.AccostByBoyCdViewBinding
import androidx.lifecycle.MutableLiveData
import app.media.AppLogAnalytics
import zyx.unico.sdk.bean.TodayFateBean
import zyx.unico.sdk.main.jallalix.freev2.FreeJallaLixDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

/**
 * 功能描述：倒计时 view
 */
class AccostByBoyCdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    companion object {
        // 每秒递减倒计时，结束后重新拉取
        private val handler: Handler by lazy {
            Handler(Looper.getMainLooper()) {
                // Clears any other queued message with the same what, so at most one tick chain
                // runs even after repeated updateFate calls.
                it.target.removeMessages(it.what)
                when (it.what) {
                    201 -> {
                        // Each tick takes 1000 off fateTime, so 5000 becomes 4000, and all
                        // observers of fateState redraw.
                        fateState.value?.let { bean ->
                            fateState.value = bean.copy(fateTime = bean.fateTime - 1000)
                        }
                        // The loop continues while leftTimestamp stays positive, and a null state
                        // counts as 0, which ends the loop.
                        if ((fateState.value?.leftTimestamp ?: 0L) > 0L) {
                            it.target.sendEmptyMessageDelayed(201, 1000L)
                        } else {
                            // When the countdown ends, fresh data is fetched, and updateFate
                            // restarts the tick only if the new status is 1.
                            loadFate()
                        }
                    }
                }

                // Returning true marks every message as handled here.
                return@Handler true
            }
        }

        /**
         * Only onSuccess is overridden, so a failed request leaves fateState as it was.
         */
        fun loadFate() {
            empty().getTodayFate(
                object : RequestHolder<TodayFateBean>() {
                    override fun onSuccess(data: TodayFateBean) {
                        updateFate(data)
                    }
                }
            )
        }

        /**
         * Shared by all instances, so startPulse on one view cancels the animation started by
         * another.
         */
        var pulseAnimator: ValueAnimator? = null

        fun cancelPulse(){
            pulseAnimator?.cancel()
        }
        /**
         * The initial state has status 2, which shows the else branch of renderFate until the
         * first response arrives.
         */
        val emptyFate = TodayFateBean(
            fateStatus = 2,
            fateTime = 0,
            fateButton = "",
        )
        val fateState = MutableLiveData<TodayFateBean>(emptyFate)

        private fun updateFate(fate:TodayFateBean){
            // Stores a copy whose fourth argument is the time the data was received.
            fateState.value = fate.copy(fate.fateStatus, fate.fateTime, fate.fateButton, System.currentTimeMillis())
            // Only status 1 starts the countdown, and old queued ticks are removed first so the
            // timer restarts from now.
            if (fate.fateStatus == 1) {
                handler.removeMessages(201)
                handler.sendEmptyMessageDelayed(201, 1000L)
            }
        }
    }

    /**
     * Inflates with this view as the parent, so the layout is attached directly.
     */
    private val binding = AccostByBoyCdViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Sends a click analytics event with the user's gender, id and the current time before
        // showing the dialog.
        setDebouncedClickListener {
            val map = HashMap<String, String>()
            map["gender"] = Util.getSelfUserInfo().gender.toString()
            map["time"] = System.currentTimeMillis().toString()
            map["id"] = Util.getSelfUserInfo().id.toString()
            map["jumpAddress"] = "jumpToDayFate"
            AppLogAnalytics.shared.trackEvent("clickHomeTopView", map)

            FreeJallaLixDialogFragment.newInstance()
                .show(getFragmentActivity()?.supportFragmentManager)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        fateState.observeWithViewLifecycle(this) { state ->
            renderFate(state)
        }
        loadFate()

        startPulse()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimation()
    }

    fun startPulse() {
        // 先停掉旧动画
        pulseAnimator?.cancel()

        // 创建新动画
        val animator = ValueAnimator.ofFloat(1.0f, 1.15f).apply {
            // The scale goes 1.0 to 1.15 in 800 ms, then reverses, so each full pulse takes 1.6 s
            // and repeats without end after a 1 s delay.
            duration = 800L
            startDelay = 1000L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                // Sets the same -11dp offset on every frame, which matches the value that
                // resetAnimation restores.
                this@AccostByBoyCdView.binding.icon.translationY = Util.dpToPxFloat(-11f)
                this@AccostByBoyCdView.binding.icon.scaleX = scale
                this@AccostByBoyCdView.binding.icon.scaleY = scale
            }
        }
        pulseAnimator = animator
        animator.start()
    }

    fun resetAnimation() {
        // Restores the scale of itemContent and the icon offset, then cancels the shared animator.
        this@AccostByBoyCdView.binding.itemContent.scaleX = 1.0f
        this@AccostByBoyCdView.binding.itemContent.scaleY = 1.0f
        this@AccostByBoyCdView.binding.icon.translationY = Util.dpToPxFloat(-11f)
        pulseAnimator?.cancel()
    }

    fun renderFate(
        state: TodayFateBean,
    ) {
        // Every branch shows both texts, and only the countdown state (1) uses dynamic text from
        // leftTimeDesc.
        when (state.fateStatus) {
            0 -> {
                binding.itemText.isVisible = true
                binding.itemText.text = "\u4eca\u65e5\u7f18\u5206"
                binding.itemContent.isVisible = true
                binding.itemContent.text = "\u514d\u8d39\u642d\u8baa"
            }

            1 -> {
                binding.itemText.isVisible = true
                binding.itemText.text = "\u514d\u8d39\u642d\u8baa"
                binding.itemContent.isVisible = true
                binding.itemContent.text = state.leftTimeDesc
            }

            else -> {
                binding.itemText.isVisible = true
                binding.itemText.text = "\u514d\u8d39\u642d\u8baa"
                binding.itemContent.isVisible = true
                binding.itemContent.text = "\u7acb\u5373\u9886\u53d6"
            }
        }
    }
}
