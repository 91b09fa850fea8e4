/*
 * Displays a per-minute price with a level line, rule text and two step buttons, all fed by the
 * activity-scoped PricePickerViewModel's videoPrices. When its view is created, the fragment
 * watches videoPriceState to show loading, binds each videoPrices emission, and then asks for a
 * load with loadVideoPrices. Each bind compares nowVideoPe with the first and last entries of
 * videoPeList to decide which buttons are active. Both buttons open the same showVideoPricePicker,
 * which is told the direction.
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
import app.ui.binding.GirlVoicePriceConfigBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GirlPriceInfo

class GirlVoicePriceConfigFragment : PureBaseFragment() {
    private val viewModel: PricePickerViewModel by activityViewModels()

    private var binding: GirlVoicePriceConfigBinding? = null
    /**
     * Holds the last non-null info bound. It is set before the bounds are read, so the list lookup
     * below sees the new data.
     */
    var priceInfo: GirlPriceInfo? = null

    private val scaleAnimation by lazy {
        // The !! fails fast if the animation resource cannot be loaded.
        AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick)!!
    }

    val mBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself.
        binding = binding ?: GirlVoicePriceConfigBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.unitText.text = R.string.coin_td.resString() + "/分钟"

        viewModel.videoPriceState.observe(viewLifecycleOwner) {
            mBinding.loading.isVisible = isLoading(it)
        }
        viewModel.videoPrices.observe(viewLifecycleOwner) {
            bindPriceInfo(it)
            // The full-view placeholder is hidden once data arrives, while the loading flag stays
            // tied to videoPriceState.
            mBinding.viewLoading.isVisible = false
        }

        viewModel.loadVideoPrices()
    }

    fun bindPriceInfo(info: GirlPriceInfo?) {
        // Returning early on null keeps the stored priceInfo and the current display unchanged.
        if (info == null) return
        priceInfo = info
        mBinding.lvInfo.text = "当前心动等级：" + info.anchorLevel
        // The current price falls back to 0 when absent.
        val currentPrice = (info.nowVideoPe ?: 0)
        mBinding.price.text = currentPrice.toString()
        mBinding.rule.text = info.peInstructions
        // Price bounds from the selectable list; both are 0 when there is no list
        val videoPeList = priceInfo?.videoPeList
        // The first entry is the floor and the last is the ceiling. With [30, 45, 60], a price of
        // 45 enables both buttons. With no list, any price of 0 or above disables inc.
        val list = if (videoPeList.isNullOrEmpty()) 0 else videoPeList.last()
        val minimumPrice = if (videoPeList.isNullOrEmpty()) 0 else videoPeList.first()
        if (currentPrice >= list) {
            mBinding.inc.isEnabled = false
            // A disabled button is dimmed to 30% opacity and restored to full opacity when it
            // becomes enabled again.
            mBinding.inc.alpha = 0.3f
        } else {
            mBinding.inc.isEnabled = true
            mBinding.inc.alpha = 1f
        }
        // With [30, 45, 60] and a price of 30, dec is disabled and inc stays enabled.
        if (currentPrice <= minimumPrice) {
            mBinding.dec.isEnabled = false
            mBinding.dec.alpha = 0.3f
        } else {
            mBinding.dec.isEnabled = true
            mBinding.dec.alpha = 1f
        }
        mBinding.dec.setOnClickListener {
            mBinding.dec.startAnimation(scaleAnimation)
            // Passing false asks the shared picker for the decreasing direction, and true for
            // increasing.
            viewModel.showVideoPricePicker(activity, false)
        }
        mBinding.inc.setOnClickListener {
            mBinding.inc.startAnimation(scaleAnimation)
            viewModel.showVideoPricePicker(activity, true)
        }
    }
}
