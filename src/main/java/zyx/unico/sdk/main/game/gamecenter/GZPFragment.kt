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
import app.tracker.ClickTracker
import app.ui.binding.GameZpFragmentBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.game.GameHistoryFragment
import zyx.unico.sdk.tools.Util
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
     * Throws if arguments were never set. Values default to 0 when the key is absent.
     */
    val sourceType by lazy { arguments?.getInt("sourceType", 0)!! }
    val targetId by lazy { arguments?.getInt("targetId", 0)!! }

    /**
     * Both stay null until the manager's LiveData first emits, and remain null if getManager()
     * returned null.
     */
    var resultCount: Int? = null
    var enabled: Boolean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if(_binding == null)
            _binding = GameZpFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewExtensions.onClick(binding.zpContent) {}
        ViewExtensions.onClick(binding.more) {
            BottomMenuDialog.Builder(it.context)
                .addItem("规则说明") { d, w -> onRuleClick(this@GZPFragment, it, d, w) }
                .addItem("我的记录") { d, w -> onHistoryClick(it, d, w) }
                .build()
                .show()
        }
        ViewExtensions.onClick(binding.rank) {
            WeekRankDialog(it.context).show()
        }
        ViewExtensions.onClick(binding.todayResult) {
            PrizeDialog(it.context).show()
        }

        binding.gameView.setIds(sourceType, targetId)
        binding.gameView.setupResultView(binding.layRewardResult)
        val manager = binding.gameView.getManager()
        manager?.pendingResult?.observe(viewLifecycleOwner) { resultCount = it }
        manager?.spinningState?.observe(viewLifecycleOwner) { enabled = it }
        GamePrizeRepository.loadPrizeResult()
        GamePrizeRepository.getPrizeResultLiveData().observe(viewLifecycleOwner) {
            // Null and status 0 results show nothing.
            if (it == null) return@observe
            if (it.status == 0) return@observe
            val context = binding.root.context
            PrizeResultDialog(context).showResult(it)
            // Clearing the value stops LiveData from redelivering the same result, and reopening
            // the dialog, when a new observer attaches after the view is recreated.
            GamePrizeRepository.getPrizeResultLiveData().value = null
        }

        // The same eventListener instance is passed to unregister in onDestroyView. It must stay a
        // val, or the registration would never be removed.
        EventBusRegistry.register(eventListener)

        // _binding is nulled in onDestroyView, so the posted block must tolerate a destroyed view.
        binding.zpContent.post {
            val bottom = _binding?.zpContent?.bottom?.toFloat()?.let { it + Util.dpToPx(10) }
            GameChatLayout.setHeights(null, null, bottom)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusRegistry.unregister(eventListener)
        _binding = null
    }

    /**
     * Only "commonRoom:openPrize" reloads the prize result. The second argument and every other
     * type are ignored.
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
        ClickTracker.onDialogClick(dialog, which)
        val image = fragment.binding.gameView.getActivityRuleUrl()
        // A null or empty rule URL opens no dialog.
        if(!image.isNullOrEmpty())
            GiftImageDialog(view.context).showImage(image)
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    @SensorsDataInstrumented
    private fun onHistoryClick(view: View, dialog: DialogInterface, which: Int) {
        ClickTracker.onDialogClick(dialog, which)
        GameHistoryFragment().show(ViewExtensions.getFragmentActivity(view)?.supportFragmentManager)
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
