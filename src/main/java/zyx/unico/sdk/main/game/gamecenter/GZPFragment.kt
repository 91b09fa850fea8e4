/*
 * Hosts a game view identified by sourceType and targetId, which newInstance stores as arguments.
 * The game manager's pending-result and spinning streams are mirrored into resultCount and
 * enabled. Prize results come from GamePrizeRepository and are shown once in a dialog. An
 * event-bus message reloads the prize results. The event listener is registered in onViewCreated
 * and removed in onDestroyView. The content's measured bottom edge is passed to GameChatLayout as
 * the third height.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alert.BottomMenuDialog
import app.dialog4.EventBusRegistry
import app.game.prize.GiftImageDialog
import app.game.prize.GamePrizeRepository
import app.game.prize.PrizeDialog
import app.game.prize.PrizeResultDialog
import app.game.prize.WeekRankDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.GameZpFragmentBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.game.GameHistoryFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class GZPFragment: PureBaseFragment() {

    companion object {
        fun newInstance(sourceType: Int, targetId: Int): GZPFragment {
            val fragment = GZPFragment()
            fragment.arguments = Bundle().apply {
                putInt("sourceType", sourceType)
                putInt("targetId", targetId)
            }
            return fragment
        }
    }

    private var _binding: GameZpFragmentBinding? = null
    val binding get() = _binding!!

    /**
     * Read once on first access, with 0 when a key is missing; the !! throws if the fragment has
     * no arguments bundle at all.
     */
    val sourceType by lazy { arguments?.getInt("sourceType", 0)!! }
    val targetId by lazy { arguments?.getInt("targetId", 0)!! }

    /**
     * Both stay null until the game manager emits, and are then overwritten on each emission.
     */
    var resultCount: Int? = null
    var enabled: Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // _binding is cleared in onDestroyView, so each new view inflates a fresh hierarchy.
        if(_binding == null)
            _binding = GameZpFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.zpContent.setDebouncedClickListener {}
        binding.more.setDebouncedClickListener {
            BottomMenuDialog.Builder(it.context)
                .addItem("规则说明") { d, w -> onRuleClick(this@GZPFragment, it, d, w) }
                .addItem("我的记录") { d, w -> onHistoryClick(it, d, w) }
                .build()
                .show()
        }
        binding.rank.setDebouncedClickListener {
            WeekRankDialog(it.context).show()
        }
        binding.todayResult.setDebouncedClickListener {
            PrizeDialog(it.context).show()
        }

        binding.gameView.setIds(sourceType, targetId)
        binding.gameView.setupResultView(binding.layRewardResult)
        // The manager may be null; the safe calls then skip both observers. Observing with
        // viewLifecycleOwner ends the observation when the view is destroyed.
        val manager = binding.gameView.manager
        manager?.pendingResult?.observe(viewLifecycleOwner) { resultCount = it }
        manager?.spinning?.observe(viewLifecycleOwner) { enabled = it }
        // The load is started before observing. The observer skips null results and results with
        // status 0.
        GamePrizeRepository.loadPrizeResult()
        GamePrizeRepository.prizeResultLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it.status == 0) return@observe
            val context = binding.root.context
            PrizeResultDialog(context).showResult(it)
            // Clearing the value makes a later re-observation skip this result instead of showing
            // it again. The null re-emission returns early.
            GamePrizeRepository.prizeResultLiveData.value = null
        }

        // eventListener is a property initialized at construction, so the same instance is passed
        // to both register and unregister.
        EventBusRegistry.register(eventListener)

        binding.zpContent.post {
            // 10 dp is added to the measured bottom; _binding? covers the view being destroyed
            // before the posted block runs.
            val bottom = _binding?.zpContent?.bottom?.toFloat()?.let { it + Util.dpToPx(10) }
            GameChatLayout.updateHeights(null, null, bottom)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusRegistry.unregister(eventListener)
        // After this, any access through binding throws, which is why deferred code uses _binding
        // instead.
        _binding = null
    }

    /**
     * Only "commonRoom:openPrize" is handled. Its reload feeds prizeResultLiveData, which can open
     * the result dialog.
     */
    val eventListener: (String, String) -> Unit = { type, _ ->
        when(type) {
            "commonRoom:openPrize" -> {
                GamePrizeRepository.loadPrizeResult()
            }

            else -> {}
        }
    }

    @SensorsDataInstrumented
    private fun onRuleClick(fragment: GZPFragment, view: View, dialog: DialogInterface, which: Int) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        val image = fragment.binding.gameView.activityRuleUrl
        // Rules are shown only when the game view has a non-empty URL.
        if(!image.isNullOrEmpty())
            GiftImageDialog(view.context).showImage(image)
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    @SensorsDataInstrumented
    private fun onHistoryClick(view: View, dialog: DialogInterface, which: Int) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        // The history fragment is attached to the activity found from the clicked view.
        GameHistoryFragment().show(view.getFragmentActivity()?.supportFragmentManager)
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
