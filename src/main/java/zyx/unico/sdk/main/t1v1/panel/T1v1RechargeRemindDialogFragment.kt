/*
 * Shows a centered dialog warning that the balance is running low during a call and counting down
 * the seconds until the call ends. While the view exists, it observes
 * T1v1CallManager.deductionStatusRelay and rewrites the message for each status whose
 * balanceStatus is 1. It closes itself once one second or less remains. Cancel only dismisses.
 * Confirm opens QuickRechargeActivity with a source tag built from the callSource argument, then
 * dismisses.
 */
package zyx.unico.sdk.main.t1v1.panel

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.quaratia.xiaohuanle.R
import kotlin.math.max
import app.call.T1v1CallManager
import app.ui.binding.RechargeRemindDialogBinding
import app.ui.bar.resString
import app.span.SpannableBuilder
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class T1v1RechargeRemindDialogFragment : PureBaseDialogFragment()
{
    companion object
    {
        // Puts callSource in the arguments bundle so the value is still there when the fragment is
        // re-created.
        fun newInstance(callSource: Int): T1v1RechargeRemindDialogFragment
        {
            val dialog = T1v1RechargeRemindDialogFragment()
            val bundle = Bundle()
            bundle.putInt("callSource", callSource)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var bindingRef: RechargeRemindDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = bindingRef!!
    // Source of the call, passed in through the fragment arguments
    private val callSource: Int? by lazy { arguments?.getInt("callSource") }

    override fun applyDialogWindowStyle(win: Window)
    {
        win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        win.decorView.setPadding(Util.dpToPx(40), 0, Util.dpToPx(40), 0)
        win.attributes = win.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        win.setGravity(Gravity.CENTER)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Keeps a binding that is already held; otherwise it inflates one without attaching it to
        // the container.
        bindingRef = bindingRef ?: RechargeRemindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView()
    {
        super.onDestroyView()
        // Listeners are cleared while the binding is still set, just before it is dropped.
        binding.cancel.setOnClickListener(null)
        binding.confirm.setOnClickListener(null)
        bindingRef = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        with(ViewExtensions) {
            binding.cancel.setDebouncedClickListener {
                dismissAllowingStateLoss()
            }
            binding.confirm.setDebouncedClickListener {
                // For example, callSource 3 gives the tag "1v1x3Remind". If the arguments are
                // missing, the tag becomes "1v1xnullRemind".
                QuickRechargeActivity.start("1v1x${callSource}Remind")
                dismissAllowingStateLoss()
            }
        }
        // Tied to viewLifecycleOwner, so updates follow the view's lifetime rather than the
        // fragment's.
        T1v1CallManager.deductionStatusRelay.observe(viewLifecycleOwner) { status -> updateStatus(status) }
    }
    fun updateStatus(info: T1v1StatusInfo?)
    {
        info?.let {
            // A null info or any other status leaves the message unchanged.
            if (info.balanceStatus == 1)
            {
                // Remaining call time in seconds
                val s = (info.timeLeft ?: 0L) / 1000
                // timeLeft is in milliseconds. For example, 4500 gives s = 4 and the text shows
                // 4秒. A negative timeLeft is shown as 0秒 because of max.
                binding.messageView.text = SpannableBuilder().apply {
                    append("您的${R.string.coin_td.resString()}余额不足，")
                    append("${max(0L, s)}秒", ForegroundColorSpan(Util.getColor(R.color.primary)))
                    append("后通话将中断")
                }
                // A missing or zero timeLeft makes s zero, so the dialog closes at once.
                if (s <= 1) dismissAllowingStateLoss()
            }
        }
    }
}
