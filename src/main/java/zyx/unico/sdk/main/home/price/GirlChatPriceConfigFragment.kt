/*
 * Shows the current chat price in one tab of the price settings screen and lets the user open a
 * picker to lower or raise it. On view creation it watches the activity-scoped
 * PricePickerViewModel's loading state and price data, then asks it to load. Each price update
 * runs bindPriceInfo, which fills the texts, greys or enables the two buttons against the bounds
 * of chatPeList and wires their clicks to the picker. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package zyx.unico.sdk.main.home.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels

import app.ui.binding.FragmentGirlChatPriceConfigBinding
import app.core.isLoading
import app.pricing.ui.PricePickerViewModel
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GirlPriceInfo

class GirlChatPriceConfigFragment : PureBaseFragment() {
    private var _binding: FragmentGirlChatPriceConfigBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val scaleAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick) }
    /**
     * Scoped to the hosting activity, so the price state is shared with the activity and any other
     * fragment using the same view model.
     */
    private val viewModel by activityViewModels<PricePickerViewModel>()
    private var priceInfo: GirlPriceInfo? = null

    private fun bindPriceInfo(info: GirlPriceInfo?) {
        // A null update is dropped, leaving the previous price on screen.
        if (info == null) return
        priceInfo = info

        binding.lvInfo.text = "当前心动等级：${info.anchorLevel}"
        val nowChatPe = info.nowChatPe ?: 0
        binding.price.text = nowChatPe.toString()
        binding.rule.text = info.peInstructions

        val chatPeList = priceInfo?.chatPeList
        // The first and last entries act as lower and upper bounds; a missing or empty list makes
        // both 0. With [10, 20, 30], a price of 20 enables both buttons, 30 greys out inc and 10
        // greys out dec.
        val minPrice = if (chatPeList.isNullOrEmpty()) 0 else chatPeList.first()
        val maxPrice = if (chatPeList.isNullOrEmpty()) 0 else chatPeList.last()

        // Grey out a button once the current price has reached that end of the list
        if (nowChatPe >= maxPrice) {
            binding.inc.isEnabled = false
            binding.inc.alpha = 0.3f
        } else {
            binding.inc.isEnabled = true
            binding.inc.alpha = 1.0f
        }

        if (nowChatPe <= minPrice) {
            binding.dec.isEnabled = false
            binding.dec.alpha = 0.3f
        } else {
            binding.dec.isEnabled = true
            binding.dec.alpha = 1.0f
        }

        // Listeners are set again on every update, replacing the earlier ones; dec passes false
        // and inc passes true to the same picker call.
        binding.dec.setOnClickListener {
            binding.dec.startAnimation(scaleAnimation)
            viewModel.showChatPricePicker(activity, false)
        }

        binding.inc.setOnClickListener {
            binding.inc.startAnimation(scaleAnimation)
            viewModel.showChatPricePicker(activity, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused; onDestroyView clears it, so a recreated view inflates a
        // fresh one.
        if (_binding == null) _binding = FragmentGirlChatPriceConfigBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.unitText.text = "${R.string.coin_td.resString()}/条"
        viewModel.chatPriceState.observe(viewLifecycleOwner) {
            binding.loading.visibility = if (it.isLoading()) VISIBLE else GONE
        }

        viewModel.chatPrices.observe(viewLifecycleOwner) {
            bindPriceInfo(it)
            // The full-screen loading view hides on the first delivered value, even a null one.
            binding.viewLoading.visibility = GONE
        }
        // Called after both observers are registered, so the loaded result reaches bindPriceInfo.
        viewModel.loadChatPrices()
    }
}
