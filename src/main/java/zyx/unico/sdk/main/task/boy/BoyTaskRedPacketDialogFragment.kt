/*
 * Shows a modal red-packet reward dialog for one task reward, which is passed in through the
 * fragment arguments by newInstance. Once the view exists, it starts in the closed state. Tapping
 * the open button sends a receive-gift request. Only a successful response switches the views to
 * the opened state, which shows either a coin amount or a reward name. Back press and outside
 * touches do not dismiss it by default, and the dismiss callback runs when the view is torn down.
 */
package zyx.unico.sdk.main.task.boy

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.BoyTaskRedpacketDialogBinding
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.BoyTaskRewardInfo
import zyx.unico.sdk.bean.ReceiveRewardBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class BoyTaskRedPacketDialogFragment : PureBaseDialogFragment() {

    /**
     * Called from onDestroyView, so it runs on every view teardown, not only after the close
     * button.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: BoyTaskRedpacketDialogBinding? = null
    /**
     * Arguments must hold a BoyTaskRewardInfo under EXTRA_DATA_KEY; a missing value fails the
     * non-null cast on first access.
     */
    private val rewardInfo by lazy { arguments?.getSerializable(EXTRA_DATA_KEY) as BoyTaskRewardInfo }

    init {
        // With this false, back presses do not dismiss the dialog, leaving the close button to do
        // it.
        isCancelable = false
    }

    private fun getBinding(): BoyTaskRedpacketDialogBinding {
        return binding!!
    }

    override fun applyDialogWindowStyle(win: Window)
    {
        super.applyDialogWindowStyle(win)
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
        win.setDimAmount(0.5f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused rather than inflated again.
        binding = binding ?: BoyTaskRedpacketDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Invoked before the binding is cleared and before the superclass teardown.
        dismissCallback?.invoke()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        resetRewardViews()
        setupClickListeners()
    }

    /**
     * Returns this, so it can be chained after newInstance.
     */
    fun setDismissCallback(callback: () -> Unit): BoyTaskRedPacketDialogFragment {
        this.dismissCallback = callback
        return this
    }

    fun setupClickListeners() {
        getBinding().closeButton.setDebouncedClickListener { dismiss() }
        getBinding().openRedPacketButton.setDebouncedClickListener { receiveReward(rewardInfo) }
        // The empty listener makes the root clickable, so taps on it are consumed without any
        // action.
        getBinding().root.setDebouncedClickListener { }
    }

    private fun showRewardOpened(rewardInfo: BoyTaskRewardInfo) {
        getBinding().openRedPacketButton.visibility = View.GONE
        getBinding().titleView.visibility = View.VISIBLE
        // rewardType 0 shows the coin label and count; any other value, including null, shows only
        // rewardDesc.
        getBinding().rewardCompanyDesc.visibility = if (rewardInfo.rewardType == 0) View.VISIBLE else View.GONE
        getBinding().rewardCount.visibility = if (rewardInfo.rewardType == 0) View.VISIBLE else View.GONE
        getBinding().rewardDesc.visibility = if (rewardInfo.rewardType == 0) View.GONE else View.VISIBLE

        getBinding().redPacketBg.setImageResource(R.mipmap.boy_task_red_packet_open_bg)


        getBinding().titleView.text = rewardInfo.missionName
        // For example, rewardType 1 puts rewardName in rewardDesc, while rewardType 0 with
        // rewardCount 50 shows the coin_td string and "50".
        if (rewardInfo.rewardType == null || rewardInfo.rewardType != 0) getBinding().rewardDesc.text = rewardInfo.rewardName
        else {
            getBinding().rewardCompanyDesc.text = R.string.coin_td.resString()
            getBinding().rewardCount.text = rewardInfo.rewardCount.toString()
        }

    }

    private fun resetRewardViews() {
        getBinding().let { b ->
            b.rewardCompanyDesc.visibility = View.GONE
            b.rewardCount.visibility = View.GONE
            b.rewardDesc.visibility = View.GONE
            b.openRedPacketButton.visibility = View.VISIBLE
            b.openRedPacketButton.visibility = View.VISIBLE
            b.redPacketBg.setImageResource(R.mipmap.boy_task_red_packet_bg)
        }
    }

    /**
     * Public and read by getCancelOnTouchOutside, so callers can enable outside-touch dismissal.
     */
    var cancelableOnTouchOutside = false
    /**
     * Touch outside cancels only once cancelableOnTouchOutside is set; it starts false.
     */
    override fun getCancelOnTouchOutside(): Boolean { return cancelableOnTouchOutside }
    private val dimEnabled = true
    override fun getDimEnabled(): Boolean { return dimEnabled }

    private fun receiveReward(rewardInfo: BoyTaskRewardInfo) {
        fromFragment()
            .receiveMissionGift(
                recordId = rewardInfo.missionRecordId ?: 0,
                callback = object: RequestHolder<List<ReceiveRewardBean>>()
                {
                    override fun onSuccess(t: List<ReceiveRewardBean>) {
                        // The response list is ignored; the opened view is built from the
                        // rewardInfo already held.
                        showRewardOpened(rewardInfo)
                    }
                }
            )
    }

    companion object Factory {
        /**
         * Shared by newInstance for writing and by rewardInfo for reading.
         */
        private const val EXTRA_DATA_KEY = "extra_data"

        fun newInstance(boyTaskRewardInfo: BoyTaskRewardInfo): BoyTaskRedPacketDialogFragment {
            val fragment = BoyTaskRedPacketDialogFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_DATA_KEY, boyTaskRewardInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
