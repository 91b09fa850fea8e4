/*
 * Hosts a game view in a full-height bottom dialog, passing it the argument ids and the result and
 * tip layouts. Two flags mirror the game manager's pending-result and spinning LiveData. While
 * either is set, a background tap does not dismiss and back handling returns true. Prize results
 * are loaded on view creation and shown when their status is non-zero, and an event-bus listener
 * registered for the view's lifetime reloads them.
 */
package zyx.unico.sdk.main.game.zp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.dialog4.EventBusRegistry
import app.game.prize.GamePrizeRepository
import app.game.prize.PrizeResultDialog
import app.popup.MorePopup
import app.ui.binding.GameZpActivityBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class GameZPDialogFragment : PureBaseDialogFragment() {

    /**
     * Arguments must be set before the first read, or !! throws; a missing key yields 0.
     */
    private val sourceType by lazy {
        arguments?.getInt("sourceType", 0)!!
    }
    private val targetId by lazy {
        arguments?.getInt("targetId", 0)!!
    }
    /**
     * Both stay null if gameView.manager is null, so a background tap can always dismiss.
     */
    private var prizeStatus: Int? = null
    private var rewardFlag: Boolean? = null
    private var dismissable = false

    private var _binding: GameZpActivityBinding? = null
    private val binding: GameZpActivityBinding
        get() = _binding!!
    private val messageListener: (String, String) -> Unit = OpenPrizeEventHandler

    companion object {}

    override fun getCancelOnTouchOutside(): Boolean =
        dismissable

    override fun applyDialogWindowStyle(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        win.decorView.setPadding(0, 0, 0, 0)
        win.setGravity(Gravity.BOTTOM)
        val sh = resources.configuration.screenHeightDp
        val setting = win.attributes
        setting.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is the screen height in dp run through Util.dpToPx, plus the status bar height,
        // minus Util.dpToPx(1).
        setting.height = Util.dpToPx(sh) + ViewExtensions.loadStatusBarHeight() - Util.dpToPx(1)
        win.attributes = setting
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses a binding that still exists; onDestroyView clears it so a recreated view inflates
        // a fresh one.
        _binding = _binding ?: GameZpActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call at the end of onViewCreated, so each view holds one
        // registration.
        EventBusRegistry.unregister(messageListener)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setDebouncedClickListener { view ->
            if (prizeStatus == null && rewardFlag != true) {
                dismissAllowingStateLoss()
            }
        }
        // A click listener makes the content consume taps, so only taps outside it reach the
        // background's dismiss handler.
        binding.zpContent.setDebouncedClickListener(block = EmptyClickListener)
        binding.more.setDebouncedClickListener {
            MorePopup.Builder(it.context)
                .withRuleUrl(binding.gameView.activityRuleUrl)
                .showAt(it)

        }
        binding.rank.setDebouncedClickListener(block = RankDialogClick)
        binding.todayResult.setDebouncedClickListener(block = TodayResultDialogClick)

        val gameView = binding.gameView
        gameView.setIds(sourceType, targetId)
        val answerLayout = binding.layRewardResult
        gameView.setupResultView(answerLayout)
        val tipLayout = binding.tipLayout
        gameView.setupTipView(tipLayout)
        val manager = gameView.manager
        manager?.pendingResult?.observe(viewLifecycleOwner) { status ->
            prizeStatus = status
        }
        manager?.spinning?.observe(viewLifecycleOwner) { flag ->
            rewardFlag = flag
        }
        GamePrizeRepository.loadPrizeResult()
        GamePrizeRepository.prizeResultLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null && data.status != 0) {
                PrizeResultDialog(binding.root.context).showResult(data)
                // Clearing the value stops the same result from showing again when an observer
                // attaches later.
                GamePrizeRepository.prizeResultLiveData.value = null
            }
        }
        EventBusRegistry.register(messageListener)
    }

    /**
     * Same condition that blocks background-tap dismissal.
     */
    override fun onBackPressed(): Boolean {
        return prizeStatus != null || rewardFlag == true
    }

}
