/*
 * Runs a three-button egg game whose button labels and ids come from
 * GameHistoryRepository.gameInfo, and whose outcome comes from GameHistoryRepository.zpResult. A
 * tap disables the buttons, shows that button's loading indicator and requests a result. When the
 * result arrives, the static egg is swapped for the animated one, and messageHandler runs three
 * timed steps: the sound at 650 ms, the rewards at 1200 ms and the reset at 2000 ms. The reset
 * restores the static egg and re-enables the buttons. binding, eggAnimator and resultInfo are
 * shared between the observers and the handler, and onDestroyView cancels all pending steps.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.game.rank.GameHistoryRepository
import com.bumptech.glide.request.RequestOptions
import app.list.CollectionOps
import app.ralmebex.RalmeBexTarget
import app.media.SoundPlayer
import app.ui.binding.FragmentGameEggBinding

import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GameInfo
import zyx.unico.sdk.bean.ZpResultInfo
import zyx.unico.sdk.main.game.egg.EggMoreFragment
import zyx.unico.sdk.main.game.egg.widgets.EggButtonView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class GEggFragment : PureBaseFragment() {

    companion object {
        fun newInstance(sourceType: Int, targetId: Int): GEggFragment = GEggFragment().apply {
            arguments = Bundle().apply {
                putInt("sourceType", sourceType)
                putInt("targetId", targetId)
            }
        }
    }

    /**
     * Read lazily on first access; the !! throws if the fragment has no arguments, so instances
     * should come from newInstance.
     */
    private val sourceType by lazy { arguments?.getInt("sourceType", 0)!! }
    private val targetId by lazy { arguments?.getInt("targetId", 0)!! }

    private val eggImageUrl = "https://cdn.example/zajindan0315.webp"

    private var binding: FragmentGameEggBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws, which
     * is why handler code uses binding?. instead.
     */
    private fun requireBinding(): FragmentGameEggBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses an existing binding rather than inflating again.
        binding = binding ?: FragmentGameEggBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending steps are dropped so none of them runs after the view is gone.
        messageHandler.removeMessages(resetMessageWhat)
        messageHandler.removeMessages(notifyMessageWhat)
        messageHandler.removeMessages(resultMessageWhat)
        eggAnimator?.stopAndClear()
        binding = null
    }

    private var buttonViews: List<EggButtonView> = ArrayList()
    private var gameInfo: GameInfo? = null
    private var selectedButtonId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: position 0..2 must line up with gameInfo.buttonList indices in the
        // observer below.
        buttonViews = with(CollectionOps) { with(CollectionOps) { with(CollectionOps) { ArrayList<EggButtonView>().appendItem(requireBinding().button1) }.appendItem(requireBinding().button2) }.appendItem(requireBinding().button3) }

        // result unused; the call only touches the sound player
        SoundPlayer.instance.toString()
        loadEggAnimation()
        GameHistoryRepository.loadGameInfo()
        // Each emission rebinds labels and stores the server id in each button's tag; buttonList
        // needs at least as many entries as there are buttons, or indexing throws.
        GameHistoryRepository.gameInfo.observe(viewLifecycleOwner) {
            gameInfo = it
            buttonViews.forEach { button ->
                buttonViews.indexOf(button).also { index ->
                    button.bindText(it.buttonList[index].text, it.buttonList[index].subText)
                    button.tag = it.buttonList[index].id
                }
            }
        }
        // Null results are ignored; a result clears the pending selection and starts the animation
        // sequence.
        GameHistoryRepository.zpResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            resultInfo = result

            selectedButtonId = null
            resultReady = true

            requireBinding().loading1.visibility = if (requireBinding().button1.tag == result) View.VISIBLE else View.GONE
            requireBinding().loading2.visibility = if (requireBinding().button2.tag == result) View.VISIBLE else View.GONE
            requireBinding().loading3.visibility = if (requireBinding().button3.tag == result) View.VISIBLE else View.GONE

            startEggAnimation()

            // Relative to this moment, the rewards appear at 1200 ms and the reset comes at 2000
            // ms; the sound is queued separately at 650 ms.
            messageHandler.sendEmptyMessageDelayed(resultMessageWhat, 1200L)
            messageHandler.sendEmptyMessageDelayed(resetMessageWhat, 2000L)
        }
        GameHistoryRepository.selectedId.observe(viewLifecycleOwner) {
            selectedButtonId = it
            requireBinding().loading1.visibility = if (requireBinding().button1.tag == it) View.VISIBLE else View.GONE
            requireBinding().loading2.visibility = if (requireBinding().button2.tag == it) View.VISIBLE else View.GONE
            requireBinding().loading3.visibility = if (requireBinding().button3.tag == it) View.VISIBLE else View.GONE
        }
        // Only a false value re-enables the buttons here; on true they stay disabled until the
        // reset step.
        GameHistoryRepository.zpSuccess.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (!it) {
                setButtonsEnabled(true)
            }
        }

        requireBinding().moreView.setDebouncedClickListener {
            EggMoreFragment(gameInfo?.activityRuleUrl).show(it.getFragmentActivity()?.supportFragmentManager)
        }

        buttonViews.forEach { button ->
            button.setDebouncedClickListener {
                // Taps are ignored until game info has loaded, because tags are not set before
                // then.
                gameInfo ?: return@setDebouncedClickListener
                setButtonsEnabled(false)
                selectedButtonId = it.tag as Int
                // Only ids 1, 2 and 3 show an indicator; for any other id the request is still
                // sent.
                when (it.tag as Int) {
                    1 -> requireBinding().loading1.visibility = View.VISIBLE
                    2 -> requireBinding().loading2.visibility = View.VISIBLE
                    3 -> requireBinding().loading3.visibility = View.VISIBLE
                }
                GameHistoryRepository.loadZpResult(it.tag as Int, sourceType, targetId)
            }
        }

        // Posted so it runs after layout, when tipText.y is measured; the height passed is that y
        // plus 10 dp.
        requireBinding().tipText.post {
            GameChatLayout.updateHeights(binding?.tipText?.y?.plus(Util.dpToPx(10)), null, null)
        }
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        buttonViews.forEach {
            it.isEnabled = enabled
        }
    }

    private fun startEggAnimation() {
        // Hides the static egg while the animated view plays, and reloads the animation so it
        // starts fresh.
        requireBinding().eggView.visibility = View.INVISIBLE

        loadEggAnimation()

        requireBinding().eggViewAnim.visibility = View.VISIBLE

        // Queues the sound effect 650 ms after the animation starts.
        messageHandler.sendEmptyMessageDelayed(notifyMessageWhat, 650L)
    }

    /**
     * Distinct what codes let one handler tell the three timed steps apart.
     */
    private var resetMessageWhat = 1111
    private var notifyMessageWhat = 1112
    private var resultMessageWhat = 1113

    private var eggAnimator: RalmeBexTarget? = null
    private var resultReady: Boolean? = null
    private var resultInfo: ZpResultInfo? = null

    /**
     * Bound to the looper of the thread constructing the fragment; the !! throws if that thread
     * has no looper.
     */
    private val messageHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {

            // Each branch first removes other queued copies of its own code, so repeated results
            // fire that step only once.
            if (resultMessageWhat == msg.what) {
                removeMessages(resultMessageWhat)

                binding?.layRewardResult?.scheduleRewards(resultInfo?.giftList ?: listOf())
            } else if (notifyMessageWhat == msg.what) {
                removeMessages(notifyMessageWhat)

                SoundPlayer.instance.play(SoundPlayer.SoundEffect.EGG)
            } else if (resetMessageWhat == msg.what) {
                removeMessages(resetMessageWhat)

                // Reset undoes startEggAnimation: it stops the animation target, restores the
                // static egg and re-enables input.
                resultReady = false

                eggAnimator?.stopAndClear()

                binding?.eggViewAnim?.visibility = View.GONE
                binding?.eggView?.visibility = View.VISIBLE

                setButtonsEnabled(true)
            }
        }
    }

    private fun loadEggAnimation() {
        val target = RalmeBexTarget(requireBinding().eggViewAnim, 1)
        // Each call stops and replaces the previous target; the latest one is stopped on reset or
        // view destruction.
        eggAnimator?.stopAndClear()
        eggAnimator = target

        // The egg_icon image shows both while loading and if the load fails.
        Glide.with(requireBinding().eggViewAnim).load(eggImageUrl)
            .apply(RequestOptions().placeholder(R.mipmap.egg_icon).error(R.mipmap.egg_icon))
            .into(target)
    }

}
