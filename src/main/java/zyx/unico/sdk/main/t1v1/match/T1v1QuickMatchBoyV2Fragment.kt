/*
 * Runs a quick-match waiting screen. callType comes from the arguments and picks voice or video
 * wording and price. Matching follows the lifecycle: MatchManager.startQuickMatch runs on each
 * resume and stopSending on each pause. The view observes MatchManager live data for a tag cloud,
 * which animates in once per created view, and for price info, which rewrites the price line. A
 * main-looper handler cycles a dot indicator every second. The binding exists only from
 * onCreateView to onDestroyView, and the handler, observers and animations all use it within that
 * window.
 */
package zyx.unico.sdk.main.t1v1.match

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import app.ui.binding.FragmentT1v1QuickMatchBoyV2Binding
import app.match.MatchManager
import app.match.TagCloudAdapter
import app.media.FamilyManager
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import java.util.Random
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1MalePriceInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("SetTextI18n")
class T1v1QuickMatchBoyV2Fragment: PureBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! call relies on
     * that.
     */
    private var binding: FragmentT1v1QuickMatchBoyV2Binding? = null

    /**
     * newInstance always puts this key; a fragment built without it throws on first access. A
     * value of 1 selects voice pricing and 2 selects video.
     */
    private val callType by lazy { arguments?.getInt("callType")!! }

    private var priceInfo: T1v1MalePriceInfo? = null
    /**
     * Stores the latest emission so updatePriceText can rebuild the text from it at any later
     * point.
     */
    private val updatePriceInfo = { it: T1v1MalePriceInfo ->
        priceInfo = it
        updatePriceText()
    }

    private val tagCloudAdapter by lazy { TagCloudAdapter() }
    private var entranceStarted = false
    private val random by lazy { Random() }


    companion object {
        fun newInstance(callType: Int): T1v1QuickMatchBoyV2Fragment {
            return T1v1QuickMatchBoyV2Fragment().apply {
                arguments = Bundle().apply { putInt("callType", callType) }
            }
        }
    }

    // 省略号
    private var dotCount = 1
    private val MSG_DOTS = 133
    /**
     * Drops duplicate queued ticks, advances dotCount and re-posts itself after 1000 ms, so the
     * loop runs until the message is removed. dotCount starts at 1, so the first tick shows ".."
     * (2), then "..." (3), then "." (4).
     */
    private val _handler = Handler(Looper.getMainLooper()) { msg: Message ->
        msg.target.removeMessages(msg.what)
        if (msg.what == MSG_DOTS) {
            dotCount++
            binding!!.matchingTextDot.text = when (dotCount % 3) {
                1 -> "."
                2 -> ".."
                else -> "..."
            }
            msg.target.sendEmptyMessageDelayed(MSG_DOTS, 1000)
        }
        true
    }

    /**
     * When Util.isNullOrZero reports false for videoTicketAmount, the free-minutes text wins.
     * Otherwise callType 1 shows voicePrice, 2 shows videoPrice, and any other value shows the
     * generic per-minute text.
     */
    private fun updatePriceText() {
        val videoTicketAmount = priceInfo?.videoTicketAmount
        if (!Util.isNullOrZero(videoTicketAmount)) {
            binding!!.startDesc.text = "前${videoTicketAmount}分钟免费"
        } else {
            binding!!.startDesc.text = when(callType) {
                1 -> "(${priceInfo?.voicePrice}${R.string.coin_td.resString()}/分钟)"
                2 -> "(${priceInfo?.videoPrice}${R.string.coin_td.resString()}/分钟)"
                else -> "每分钟消耗一些${R.string.coin_td.resString()}"
            }
        }
    }

    private fun setupClickListeners() {
        // The title and the back view both finish the host activity.
        arrayOf(binding!!.title, binding!!.back).forEach { view ->
            with(ViewExtensions) {
                view.setDebouncedClickListener {
                    activity?.finish()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding and otherwise inflates without attaching, as the fragment
        // manager requires.
        if (binding == null)
            binding = FragmentT1v1QuickMatchBoyV2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dot handler and the tag-cloud animation both dereference binding, so they are
        // stopped before binding is set to null.
        _handler.removeMessages(MSG_DOTS)
        binding!!.tagCloud.animate().cancel()
        binding!!.back.setOnClickListener(null)
        MatchManager.setPushState(false)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        FamilyManager.logRecord("appLog1v1", "1v1 缘分速配 V2 pauseMatching")
        // Pairs with onResume: matching stops on every pause and restarts, with a fresh price
        // load, on every resume.
        MatchManager.stopSending()
    }

    override fun onResume() {
        super.onResume()
        FamilyManager.logRecord("appLog1v1", "1v1 缘分速配 V2 resumeMatching")
        MatchManager.loadBoyPrice()
        MatchManager.startQuickMatch(this, callType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses half the status bar height as padding on all four sides; for example, 48 px gives
        // 24 px on each side.
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) { statusBarHeight ->
            binding!!.fitsSys.setPadding(statusBarHeight / 2, statusBarHeight / 2, statusBarHeight / 2, statusBarHeight / 2)
        }

        binding!!.callType.text = if (callType == 2) "视频速配" else "语音速配"

        setupClickListeners()

        updatePriceText()

        // 标签相关
        binding!!.tagCloud.setScrollSpeed(0.25F)
        binding!!.tagCloud.setAdapter(tagCloudAdapter)
        // Stays hidden until the first tag emission. Resetting the flag lets a newly created view
        // play the entrance again.
        binding!!.tagCloud.alpha = 0.0F
        entranceStarted = false

        // Every emission refreshes the list, but playEntranceAnimation acts only on the first one.
        MatchManager.tagCloudState.observe(viewLifecycleOwner) {
            tagCloudAdapter.updateList(it)
            playEntranceAnimation()
        }

        // 价格相关
        MatchManager.malePriceState.observe(viewLifecycleOwner, updatePriceInfo)

        MatchManager.loadTagCloud()

        // The first dot tick comes 400 ms after the view is created.
        _handler.sendEmptyMessageDelayed(MSG_DOTS, 400)
    }

    private fun playEntranceAnimation() {
        // Runs once per created view; later tag updates only refresh the list.
        if (entranceStarted) return

        entranceStarted = true

        binding!!.tagCloud.run {
            alpha = 0.0F
            scaleX = 0.6F
            scaleY = 0.6F
            // nextInt(80) gives 0..79, so the cloud starts tilted between -40 and 39 degrees. It
            // then straightens, fades in and grows from 0.6 scale over 300 ms, after a 450 ms
            // delay.
            rotation = (-40.0F + random.nextInt(80))
            animate().rotation(0.0F).alpha(1.0F).scaleY(1.0F).scaleX(1.0F)
                .setInterpolator(DecelerateInterpolator(2.0F))
                .setStartDelay(450).setDuration(300).start()
        }
    }
}
