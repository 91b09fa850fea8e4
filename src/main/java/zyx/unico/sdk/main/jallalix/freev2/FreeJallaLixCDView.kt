/*
 * Renders a tappable home-screen badge whose look follows a shared "today's fate" state. The state
 * lives in companion LiveData, so every instance shows the same value and one main-looper handler
 * drives a single countdown for all of them. Each time a view is attached, it observes the state,
 * requests a fresh value from the server and starts a pulsing icon animation. When a fetched state
 * has status 1, the handler ticks once per second and fetches again once the remaining time runs
 * out. A tap records an analytics event and opens FreeJallaLixDialogFragment.
 */
package zyx.unico.sdk.main.jallalix.freev2

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.api.RequestHolder
import app.api.empty
import app.media.AppLogAnalytics
import app.ui.binding.FreeJallaLixBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.TodayFateBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class FreeJallaLixCDView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {
    /**
     * The binding is inflated with this view as parent, so its layout becomes the view's children.
     */
    private val binding = FreeJallaLixBinding.inflate(LayoutInflater.from(context), this)
    private var pulseAnimator: ValueAnimator? = null

    companion object {
        /**
         * Initial value before any fetch; its status of 2 falls into the default branch of
         * renderCountDown.
         */
        private val emptyFate = TodayFateBean(2, 0, "")
        val fateState = MutableLiveData<TodayFateBean>(emptyFate)
        private val handler by lazy {
            Handler(Looper.getMainLooper()) {
                // Pending copies of the same message are cleared first, so at most one tick chain
                // runs at a time.
                it.target.removeMessages(it.what)
                when(it.what){
                    201 -> {
                        fateState.value?.let { bean ->
                            fateState.value = bean.copy(fateTime = bean.fateTime - 1000)
                        }
                        // Ticking continues only while leftTimestamp of the updated value is
                        // positive. Otherwise a fresh state is fetched, and it can start a new
                        // chain.
                        if ((fateState.value?.leftTimestamp ?: 0) > 0){
                            it.target.sendEmptyMessageDelayed(it.what, 1000)
                        } else {
                            getLatestContactInfo()
                        }
                    }
                }
                return@Handler true
            }
        }
        fun getLatestContactInfo(){
            // Only success is handled; on failure fateState keeps its previous value.
            empty().getTodayFate(object : RequestHolder<TodayFateBean>(){
                override fun onSuccess(t: TodayFateBean) {
                    onContactChange(t)
                }
            })
        }
        private fun onContactChange(t: TodayFateBean){
            // Each received state is stamped with the device time at which it arrived.
            fateState.value = t.copy(localTime = System.currentTimeMillis())
            // Only status 1 starts the countdown; removing first restarts it cleanly when states
            // arrive back to back.
            if (t.fateStatus == 1){
                handler.removeMessages(201)
                handler.sendEmptyMessageDelayed(201, 1000)
            }
        }
    }

    init {
        setDebouncedClickListener { jumpToContact() }
    }

    private fun jumpToContact(){
        val params = HashMap<String, String>().also {
            it["gender"] = Util.getSelfUserInfo().gender.toString()
            it["time"] = System.currentTimeMillis().toString()
            it["id"] = Util.getSelfUserInfo().id.toString()
            it["jumpAddress"] = "jumpToDayFate"
        }
        AppLogAnalytics.shared.trackEvent("clickHomeTopView", params)
        FreeJallaLixDialogFragment.newInstance().show(getFragmentActivity()?.supportFragmentManager)
    }

    /**
     * Any previous animator is cancelled first, so repeated attaches never stack animations. After
     * a 1 s delay the icon scales 1 to 1.1 over 800 ms, then back, forever.
     */
    private fun startPulse(){
        pulseAnimator?.cancel()
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.1f).apply {
            // 配置动画参数
            duration = 800
            startDelay = 1000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener {
                val value = it.animatedValue as Float
                binding.icon2.scaleX = value
                binding.icon2.scaleY = value
            }

            start()
        }
    }

    /**
     * Restores the icons to their untransformed state so a later attach starts from scale 1.
     */
    private fun resetPulse(){
        binding.icon2.scaleX = 1f
        binding.icon2.scaleY = 1f
        binding.icon1.translationY = 0f
        pulseAnimator?.cancel()
    }

    private fun renderCountDown(t: TodayFateBean){
        // Status 0 and the default branch show an icon. Status 1 hides the icon and shows the
        // countdown text in red.
        when(t.fateStatus){
            0 -> {
                binding.text1.visibility = View.VISIBLE
                binding.text1.text = "今日缘分"
                binding.text1.setTextColor(0xFF413940.toInt())
                binding.icon2.visibility = View.VISIBLE
                binding.icon2.setImageResource(R.mipmap.free_jallalix_state0)
                binding.text3.visibility = View.INVISIBLE
            }

            1 -> {
                binding.text1.visibility = View.VISIBLE
                binding.text1.text = "免费聊天"
                binding.text1.setTextColor(0xFFFF3D1B.toInt())
                binding.icon2.visibility = View.INVISIBLE
                binding.text3.visibility = View.VISIBLE
                binding.text3.text = t.leftTimeDesc
            }

            else -> {
                binding.text1.visibility = View.VISIBLE
                binding.text1.text = "免费聊天"
                binding.text1.setTextColor(0xFF413940.toInt())
                binding.icon2.visibility = View.VISIBLE
                binding.icon2.setImageResource(R.mipmap.free_jallalix_state2)
                binding.text3.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Every attach triggers a network fetch. The observation is tied to this view's lifecycle,
     * while the state it observes is shared by all instances.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fateState.observeWithViewLifecycle(this) {
            renderCountDown(it)
        }
        getLatestContactInfo()
        startPulse()
    }

    /**
     * Only the animation is stopped here; the companion handler's countdown keeps running after
     * detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetPulse()
    }
}
