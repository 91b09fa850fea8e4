package zyx.unico.sdk.main.home.tvwall

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrinoLiaActivityBinding
import app.core.isLoading
import app.prinolia.ui.PrinoLiaViewModel
import app.prinolia.ui.PaoDaoAdapter
import app.prinolia.ui.PaoDaoLightAdapter
import app.media.AppLogAnalytics
import androidx.recyclerview.widget.DefaultItemAnimator
import java.util.HashMap
import java.util.Random
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * Shows two gift lists, a static top list and a feed that reveals queued items one at a time at
 * random intervals, plus a pulsing recharge button that logs an analytics event before opening the
 * recharge screen.
 */
class PrinoLiaActivity : PureBaseActivity() {
    companion object {
        /**
         * A null context does nothing, because the safe call skips startActivity.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, PrinoLiaActivity::class.java))
        }
    }

    private val binding by lazy {
        PrinoLiaActivityBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<PrinoLiaViewModel>()

    private val giftAdapter: PaoDaoLightAdapter by lazy {
        PaoDaoLightAdapter()
    }

    private fun initView() {
        val itemAnimator = DefaultItemAnimator()
        binding.topRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.topRecyclerView.adapter = giftAdapter
        binding.topRecyclerView.itemAnimator = itemAnimator

        // With reverse layout, position 0 is drawn at the bottom edge, so the scrollToPosition(0)
        // call in scrollHandler keeps that edge of the feed in view.
        binding.contentRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        binding.contentRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.contentRecyclerView.adapter = scrollAdapter
        // Touching pauses the feed by dropping the queued message, and lifting or cancelling
        // restarts it after currentDelayMillis; returning false leaves normal scrolling to the
        // RecyclerView.
        binding.contentRecyclerView.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    scrollHandler.removeMessages(scrollMessageWhat)
                    v.performClick()
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, currentDelayMillis)
                    v.performClick()
                }
            }
            false
        }
        startPulseAnimation()
    }

    private var pulseAnimator: ValueAnimator? = null

    /**
     * Cancelling any earlier animator first keeps a repeated call from running two animators on
     * the same button.
     */
    private fun startPulseAnimation() {
        pulseAnimator?.cancel()
        // Scales the button between 1x and 1.2x, taking 800 ms each way and reversing forever
        // until onDestroy cancels it.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.2f).apply {
            duration = 800L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.goRechargeButton.scaleX = value
                binding.goRechargeButton.scaleY = value
            }
        }
        pulseAnimator?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.appToolBar.binding.back.setDebouncedClickListener {
            onBackPressed()
        }
        // Starts the load with argument 1; the observers below receive its results.
        viewModel.loadPrinoLia(1)
        viewModel.wallData.observe(this) {
            // A null result shows the empty layout and leaves both lists and the feed as they
            // were.
            if (it == null) {
                binding.emptyLayout.visibility = View.VISIBLE
                return@observe
            }
            // The empty layout shows only when both lists are non-null and empty; if either is
            // null, the result is not true and the layout is hidden.
            binding.emptyLayout.visibility = if (it.topList?.isEmpty() == true && it.itemList?.isEmpty() == true) View.VISIBLE else View.GONE

            val topList = it.topList
            if (!topList.isNullOrEmpty()) {
                giftAdapter.setItems(topList)
            }
            val itemList = it.itemList
            if (!itemList.isNullOrEmpty()) {
                // Replaces whatever was still queued, and the first new item appears after
                // intervalMillis * 2, which is 2000 ms.
                pendingGifts = itemList
                currentDelayMillis = intervalMillis * 2
                scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, currentDelayMillis)
            }
        }
        viewModel.loading.observe(this) {
            binding.loading.visibility = if (it.isLoading) View.VISIBLE else View.GONE
        }
        initView()
        binding.prinoLiaSetting.setDebouncedClickListener {
            PrinoLiaSettingActivity.start(it.context)
        }
        binding.goRechargeButton.setDebouncedClickListener {
            // Sends the user's gender and id and the click time in milliseconds with the event.
            val data = HashMap<String, String>().apply {
                put("gender", Util.getSelfUserInfo().gender.toString())
                put("time", System.currentTimeMillis().toString())
                put("id", Util.getSelfUserInfo().id.toString())
            }
            AppLogAnalytics.shared.trackEvent("clickPrinoLiaGoRecharge", data)
            RechargeActivity.start(it.context, "prinoLia")
        }
    }

    private val scrollAdapter: PaoDaoAdapter by lazy {
        PaoDaoAdapter()
    }
    /**
     * A queue that scrollHandler drains from the front, one item per message.
     */
    private var pendingGifts = mutableListOf<PaoDaoInfo>()
    private val random = Random()
    private val intervalMillis = 1000L
    private val scrollMessageWhat = 1299
    private var currentDelayMillis = 1000L
    /**
     * Each message first drops any other queued message of this kind, so only one delayed step is
     * pending at a time. It then moves the head of pendingGifts into the feed and schedules the
     * next step after 1000 to 5000 ms; for example, nextInt returning 2 gives 1000 * 3 = 3000 ms.
     * When the queue is empty, nothing is rescheduled and the chain stops until new data arrives.
     */
    private val scrollHandler: Handler = Handler(Looper.getMainLooper()) {
        it.target.removeMessages(scrollMessageWhat)
        if (scrollMessageWhat == it.what && pendingGifts.size > 0) {
            scrollAdapter.addItem(pendingGifts.removeAt(0))
            binding.contentRecyclerView.scrollToPosition(0)
            currentDelayMillis = intervalMillis * (random.nextInt(5) + 1)
            it.target.sendEmptyMessageDelayed(scrollMessageWhat, currentDelayMillis)
        }
        return@Handler true
    }

    override fun onDestroy() {
        // Removing pending messages stops the handler from touching the binding after destruction,
        // and cancelling ends the infinite pulse.
        scrollHandler.removeMessages(scrollMessageWhat)
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroy()
    }
}
