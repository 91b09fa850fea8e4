/*
 * A centered dialog for sending a red envelope to a group: the user enters a count, a total amount
 * and a message, sees their balance, and submits through SubmitViewModel. onViewCreated wires the
 * listeners and observers. submitRedEnvelope checks the input and calls submitRequest. The view
 * model's loading state locks the form, and its result closes the dialog. The count field is
 * capped at 100, while the amount is raised to at least 100 when it loses focus.
 */
package zyx.unico.sdk.main.letter.redenvelope

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.cache.UserManager
import app.core.isLoading
import app.envelope.SubmitViewModel
import app.media.EmptyTextWatcher
import app.media.NumberFormatter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.bar.resString
import app.ui.binding.RedEnvelopeCreateDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

@SuppressLint("SetTextI18n")
class RedEnvelopeCreateDialogFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * Lives in the companion, so every instance shares it; it is true from onViewCreated until
         * onDestroyView of the latest instance.
         */
        private var visible = false
        fun isVisible() = visible
    }

    override fun getDimEnabled(): Boolean = true

    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        win.setGravity(Gravity.CENTER)
    }

    // Kept across view recreation and reused in onCreateView
    private var viewBinding: RedEnvelopeCreateDialogBinding? = null
    private val binding get() = viewBinding!!

    /**
     * getInt yields 0 when the key is missing; !! throws only when arguments itself is null. Read
     * lazily, on the first submit.
     */
    private val groupId by lazy { arguments?.getInt("groupId")!! }
    private val viewModel by viewModels<SubmitViewModel>()
    private val amountWatcher by lazy { AmountWatcher() }

    private fun submitRedEnvelope() {
        // Empty or non-numeric text parses to 0 and is rejected below, e.g. "abc" gives 0 and
        // shows the count toast.
        val count = binding.inputCount.text.toString().toIntOrNull() ?: 0
        val amount = binding.inputMoney.text.toString().toIntOrNull() ?: 0
        // An empty message falls back to the field's hint text.
        val info = binding.inputInfo.text.toString().takeIf { it.isNotEmpty() } ?: binding.inputInfo.hint.toString()
        if (count <= 0) {
            Util.showToast("请输入红包数量")
            return
        }
        if (amount <= 0) {
            Util.showToast("请输入总金额")
            return
        }
        // All three values are read before focus is cleared.
        binding.inputCount.clearFocus()
        binding.inputMoney.clearFocus()
        binding.inputInfo.clearFocus()
        viewModel.submitRequest(groupId, count, amount, info)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused, so a recreated view returns the same root.
        if (viewBinding == null) {
            viewBinding = RedEnvelopeCreateDialogBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        visible = false
        // The binding outlives the view, so its listeners are detached here.
        binding.rect.setOnClickListener(null)
        binding.inputCount.removeTextChangedListener(amountWatcher)
        binding.inputMoney.onFocusChangeListener = null
        binding.recharge.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance on every resume, including returning from RechargeActivity.
        UserManager.fetchChargeData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.moneyUnit.text = R.string.coin_td.resString()
        binding.selfBalanceTip.text = "我的${R.string.coin_td.resString()}:"
        visible = true
        binding.rect.setDebouncedClickListener {
            // Tapping the background hides the keyboard and moves focus to rect, which also runs
            // the amount field's minimum check.
            val imm = Util.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(getWindow()?.decorView?.windowToken, 0)
            binding.inputInfo.clearFocus()
            binding.inputCount.clearFocus()
            binding.inputMoney.clearFocus()
            binding.rect.requestFocus()
        }
        binding.inputCount.addTextChangedListener(amountWatcher)
        binding.inputMoney.setOnFocusChangeListener { v, hasFocus ->
            SensorsDataAutoTrackHelper.trackFocusChange(v, hasFocus)
            // On focus loss the total amount is raised to at least 100
            if (!hasFocus) {
                binding.inputMoney.text.toString().toIntOrNull()?.let {
                    // "40" becomes "100"; empty or non-numeric text parses to null and also
                    // becomes "100"; "250" stays.
                    if (it < 100) binding.inputMoney.setText("100")
                } ?: binding.inputMoney.setText("100")
            }
        }
        binding.recharge.setDebouncedClickListener {
            RechargeActivity.start(it.context, "redEnvelopeCreate")
        }
        binding.submit.setDebouncedClickListener {
            // Ignores taps while a request is in flight, preventing a double submit.
            if (binding.loading.isVisible) return@setDebouncedClickListener
            submitRedEnvelope()
        }
        UserManager.chargeData.observe(viewLifecycleOwner, {
            binding.selfBalance.text = NumberFormatter.formatPrice(it?.balance)
        })

        // While loading, submit is dimmed to 0.7 and every input is disabled.
        viewModel.loading.observe(viewLifecycleOwner, { state ->
            binding.submit.alpha = if (state.isLoading()) 0.7f else 1f
            binding.loading.isVisible = state.isLoading()
            binding.inputMoney.isEnabled = !state.isLoading()
            binding.inputCount.isEnabled = !state.isLoading()
            binding.inputInfo.isEnabled = !state.isLoading()
        })

        viewModel.result.observe(viewLifecycleOwner, {
            // Any emitted result closes the dialog; allowing state loss avoids a throw once state
            // is saved.
            dismissAllowingStateLoss()
        })
    }

}

/**
 * Attached to the count field: "150" becomes "100", and non-numeric text is left alone. Rewriting
 * s re-enters afterTextChanged with "100", which is not above 100, so it stops.
 */
class AmountWatcher : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        s.toString().toIntOrNull()?.let {
            if (it > 100) {
                s.delete(0, s.length)
                s.append("100")
            }
        }
    }
}
