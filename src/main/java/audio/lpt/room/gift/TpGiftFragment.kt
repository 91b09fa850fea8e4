/*
 * Shows a paged gift list in a dialog, lets the user pick a gift and a count, and sends the gift
 * through GiftManager. One lazily inflated binding held in the companion is detached from its
 * previous parent and placed in a new FrameLayout each time a view is created. onViewCreated wires
 * the click handlers, then observes balance and gift-list LiveData. The list observer restores the
 * checked gift, syncs the manager's pending gift and refreshes the pager and indicator. Pager
 * clicks go through giftSelectCallback, which keeps selectedGift and the pending gift in step, and
 * sending reads the count field together with selectedGift.
 */
package audio.lpt.room.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.TpGiftBinding
import app.cache.UserManager
import app.gift.GiftAnimators
import app.gift.GiftManager
import app.gift.GiftPopupWindow
import app.media.NumberFormatter
import app.gift.coupon.GiftPagerAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.widgets.giftbag.widgets.GiftSendView

class TpGiftFragment : PureBaseDialogFragment() {
    companion object {
        // 绑定对象在所有实例间共享，每次创建视图时重新挂载
        private val binding: TpGiftBinding by lazy { TpGiftBinding.inflate(LayoutInflater.from(Util.appContext)) }

        /**
         * The values are stored under "refer" and "arg1", which getRefer and getReferId read back.
         */
        fun newInstance(refer: Int, referId: Int): TpGiftFragment = TpGiftFragment().also {
            it.arguments = Bundle().apply {
                putInt("refer", refer)
                putInt("arg1", referId)
            }
        }
    }

    private val kickAnimation: Animation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick) }
    private var selectedGift: GiftListBean? = null
    private val adapter by lazy { GiftPagerAdapter() }
    /**
     * selectedGift follows the item's isChecked as read after adapter.selectItem, so an unchecked
     * item clears both the field and the manager's pending gift.
     */
    private val giftSelectCallback: (GiftListBean) -> Unit = {
        refreshSendState(it)
        adapter.selectItem(it)
        selectedGift = if (it.isChecked) it else null
        GiftManager.instance.setPendingGift(selectedGift)
    }

    private fun initViews() {
        binding.sendBorder.isVisible = true
        binding.txtCharge.setDebouncedClickListener { RechargeActivity.start(requireContext(), "gift_dialog") }
        binding.coins.setDebouncedClickListener { RechargeActivity.start(requireContext(), "gift_dialog") }
        binding.coins2.setDebouncedClickListener { Util.showToast("黄钻可代替${Util.getStringRes(R.string.coin_td)}使用，有黄钻时将优先使用黄钻消费") }
        // While the send view is VISIBLE the send border drops to alpha 0, and that same alpha
        // gates the group picker below.
        binding.giftSendView.callback = (object : GiftSendView.GiftSendCallback {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                this@TpGiftFragment.sendGift()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            override fun onVisibilityChanged(visibility: Int) {
                binding.sendBorder.alpha = if (visibility == View.VISIBLE) 0f else 1f
            }
        })

        binding.sendBorderLeft.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            // The group picker opens only while the border alpha is above 0, that is, while
            // giftSendView is not VISIBLE.
            if (binding.sendBorder.alpha > 0) this.showGroupPicker()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.sendBorderRight.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            binding.sendBorderRight.startAnimation(kickAnimation)
            this.sendGift()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.giftViewPager.adapter = this.adapter
        adapter.setOnItemClickListener(this.giftSelectCallback)
        binding.giftIndicator.attachViewPager(binding.giftViewPager)
    }

    /**
     * Each selection change resets the count to "1". INVISIBLE rather than GONE keeps the layout
     * space when the count controls are hidden for no gift or for sendType 2.
     */
    private fun refreshSendState(selectedGift: GiftListBean?) {
        binding.sendCount.setText("1")
        val hide = selectedGift == null || selectedGift.sendType == 2
        binding.countBg.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.sendBorderLeft.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.giftSendView.cleanup()
    }

    private fun sendGift() {
        binding.sendCount.run {
            // An empty field sends 1, and a field holding "10" sends 10.
            val giftNumber = if (length() > 0) text.toString().toInt() else 1
            // Nothing is sent when no gift is selected.
            val giftView = selectedGift ?: return
            GiftManager.instance.emitSendGift(0, giftView, giftNumber, getRefer())
        }
    }

    private fun showGroupPicker() {
        val context = context ?: return
        val selectedGift = selectedGift ?: return
        // sendType 2 gifts get no group picker, which matches refreshSendState hiding the picker
        // button for them.
        if (selectedGift.sendType == 2) return
        val giftGroupList = selectedGift.initGiftGroupList ?: return
        GiftPopupWindow.Builder(context)
            .setCallback(::updateSendCount)
            .build(giftGroupList)
            .showAt(binding.sendCount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A View can have only one parent, so the shared root must leave its old container before
        // addView, or addView throws IllegalStateException.
        return FrameLayout(requireContext()).apply {
            (binding.root.getParent() as? ViewGroup)?.removeView(binding.root)
            addView(binding.root)
        }
    }

    override fun onDestroyView() {
        // If the shared binding now sits in another instance's container, only this adapter is
        // released, and the listeners that now serve that instance are left in place.
        if (binding.root.getParent() !== view) {
            adapter.releaseAdapters()
            super.onDestroyView()
            return
        }
        (binding.root.getParent() as? ViewGroup)?.removeView(binding.root)
        // The selection is reset to the first gift once the shared views leave this fragment.
        GiftManager.instance.selectFirstGift()
        // 清理适配器
        adapter.releaseAdapters()
        // 停止动画
        binding.sendBorderRight.clearAnimation()
        // 清理所有点击监听器
        binding.sendBorder.setOnClickListener(null)
        binding.sendBorderLeft.setOnClickListener(null)
        binding.sendBorderRight.setOnClickListener(null)
        binding.coins.setOnClickListener(null)
        binding.coins2.setOnClickListener(null)
        binding.txtCharge.setOnClickListener(null)
        // 清理礼物发送视图的回调
        binding.giftSendView.callback = null
        // 清理礼物页面ViewPager的Adapter
        binding.giftViewPager.adapter = null
        // 取消所有礼物动画
        GiftAnimators.cancelAll()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initViews()

        UserManager.instance.run {
            chargeData.observe(viewLifecycleOwner) { bean ->
                binding.coins.text = NumberFormatter.instance.formatPrice(bean?.balance)
                binding.coins2.text = NumberFormatter.instance.formatPrice(bean?.yellowDiamondsBalance)
            }
        }

        GiftManager.instance.run {
            clearSelectedEvent.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.giftSendView.restart()
                }
            }
            // An empty list shows backpackEmpty, and the null selectedGift it yields hides the
            // count controls.
            normalGifts.observe(viewLifecycleOwner) { list ->
                selectedGift = list.find { it.isChecked }
                setPendingGift(selectedGift)
                binding.backpackEmpty.isVisible = list.isEmpty()
                refreshSendState(selectedGift)
                this@TpGiftFragment.adapter.setSourceList(list)
                // The indicator takes its page count from the adapter, then marks the pager's
                // current page.
                binding.giftIndicator.set(this@TpGiftFragment.adapter.count)
                binding.giftIndicator.selectPage(binding.giftViewPager.currentItem)
            }
            // The load is started only after the observers are registered, so its result reaches
            // the normalGifts observer above.
            loadGiftList(getRefer(), 7, getReferId())
        }
        UserManager.instance.fetchChargeData()
    }

    /**
     * This throws when arguments is null, while getReferId falls back to 0.
     */
    private fun getRefer(): Int = arguments?.getInt("refer")!!
    private fun getReferId(): Int = arguments?.getInt("arg1") ?: 0

    /**
     * The group popup calls this with the chosen count, and sendGift later reads that value from
     * sendCount.
     */
    private fun updateSendCount(count: Int) {
        binding.sendCount.text = count.toString()
    }
}
