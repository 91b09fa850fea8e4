/*
 * Displays a per-minute price from the activity-scoped PricePickerViewModel, together with a level
 * line, rule text and two step buttons that open the view model's call price picker. onViewCreated
 * first subscribes to callPriceState, which drives the loading indicator, and to callPrices, which
 * is bound into the views, and then calls loadCallPrices. The view is therefore filled only when
 * the view model publishes. The binding exists only between onCreateView and onDestroyView, and
 * mBinding throws outside that window.
 */
package zyx.unico.sdk.main.home.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.core.isLoading
import app.pricing.ui.PricePickerViewModel
import app.ui.bar.resString
import app.ui.binding.GirlVideoPriceConfigBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GirlPriceInfo

class GirlVideoPriceConfigFragment : PureBaseFragment() {
    /**
     * Scoped to the host activity, so the loaded prices survive this fragment's view being
     * destroyed and recreated.
     */
    private val viewModel: PricePickerViewModel by activityViewModels()

    private var binding: GirlVideoPriceConfigBinding? = null
    var priceInfo: GirlPriceInfo? = null

    private val scaleAnimation by lazy {
        // Loaded on the first button click; requireContext throws if that happens while the
        // fragment is detached.
        AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick)!!
    }

    val mBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: GirlVideoPriceConfigBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any mBinding access throws until onCreateView inflates a new binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.unitText.text = R.string.coin_td.resString() + "/分钟"

        viewModel.callPriceState.observe(viewLifecycleOwner) {
            mBinding.loading.isVisible = isLoading(it)
        }
        viewModel.callPrices.observe(viewLifecycleOwner) {
            bindPriceInfo(it)
            // Hides the placeholder on every emission, including a null one that bindPriceInfo
            // ignores.
            mBinding.viewLoading.isVisible = false
        }

        viewModel.loadCallPrices()
    }

    fun bindPriceInfo(info: GirlPriceInfo?) {
        // On a null emission the previous texts, button states and listeners stay as they were.
        if (info == null) return
        priceInfo = info
        mBinding.levelInfo.text = "当前心动等级：" + info.anchorLevel
        // A missing current price counts as 0, so with a floor of 0 or more the decrease button is
        // disabled.
        val currentPrice = (info.nowVideoPe ?: 0)
        mBinding.price.text = currentPrice.toString()
        mBinding.rule.text = info.peInstructions
        // Price bounds from the selectable list; both are 0 when there is no list
        val videoPeList = priceInfo?.videoPeList
        // The list runs lowest first, as the picker steps it. With [30, 40, 50], a price of 50 disables
        // increase, 30 disables decrease, and 40 enables both. With no list, a price of 0 disables both.
        val list = if (videoPeList.isNullOrEmpty()) 0 else videoPeList.last()
        val minimumPrice = if (videoPeList.isNullOrEmpty()) 0 else videoPeList.first()
        // Because the checks use >= and <=, a price outside the list range still disables the
        // button on that side.
        if (currentPrice >= list) {
            mBinding.increase.isEnabled = false
            mBinding.increase.alpha = 0.3f
        } else {
            mBinding.increase.isEnabled = true
            mBinding.increase.alpha = 1f
        }
        if (currentPrice <= minimumPrice) {
            mBinding.decrease.isEnabled = false
            mBinding.decrease.alpha = 0.3f
        } else {
            mBinding.decrease.isEnabled = true
            mBinding.decrease.alpha = 1f
        }
        // Each bind replaces the earlier listeners. The picker gets false for decrease and true
        // for increase.
        mBinding.decrease.setOnClickListener {
            mBinding.decrease.startAnimation(scaleAnimation)
            viewModel.showCallPricePicker(activity, false)
        }
        mBinding.increase.setOnClickListener {
            mBinding.increase.startAnimation(scaleAnimation)
            viewModel.showCallPricePicker(activity, true)
        }
    }
}
