/*
 * Shows a gift panel as a dialog fragment. One view binding, built in the companion object, is
 * attached to a new FrameLayout in each onCreateView and detached again in onDestroyView.
 * onViewCreated sets up the views, observes the balance, the clear signal and the gift list, and
 * then asks for fresh gift and charge data. Selecting a gift in the pager adapter updates
 * selectedGift and GiftManager. The send actions read sendCount and selectedGift and pass them to
 * GiftManager.emitSendGift, and the count popup writes its choice back into sendCount.
 */
package zyx.unico.sdk.widgets.giftbag.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import app.cache.UserManager
import app.gift.GiftAnimators
import app.gift.GiftManager
import app.gift.GiftPagerAdapter
import app.gift.GiftPopupWindow
import app.media.NumberFormatter
import app.ui.bar.resString
import app.ui.binding.GiftFragmentBinding
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.giftbag.widgets.GiftSendView

/**
 * 礼物面板
 */
class GiftHDFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * The binding is inflated lazily with the application context and lives in the companion
         * object, so every instance of this fragment shares the same views.
         */
        private val bindingLazy = lazy { GiftFragmentBinding.inflate(LayoutInflater.from(Util.appContext)) }
        private val binding get() = bindingLazy.value

        /**
         * refer is stored under "refer" and referId under "arg1"; the refer and referId getters at
         * the end read these same keys.
         */
        fun newInstance(refer: Int, referId: Int): GiftHDFragment {
            return GiftHDFragment().apply {
                arguments = Bundle().apply {
                    putInt("refer", refer)
                    putInt("arg1", referId)
                }
            }
        }
    }

    /**
     * Gift used by sendGift and showGiftPicker; while it is null, both return without doing
     * anything.
     */
    private var selectedGift: GiftListBean? = null
    /**
     * Loaded on the first send click through requireContext, so it must first be read while the
     * fragment is attached.
     */
    private val scaleAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick)!! }
    private val adapter by lazy { GiftPagerAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // The binding's root is removed from any earlier parent first, because a view that still
        // has a parent cannot be added to another.
        root.addView(binding.root)
        return root
    }

    /**
     * The shared binding outlives this fragment, so the root is detached and every listener and
     * callback that captures this fragment is cleared before super runs.
     */
    override fun onDestroyView() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        GiftManager.selectFirstVipGift()
        adapter.releaseCallbacks()
        binding.sendBorderRightLayout.clearAnimation()
        binding.sendBorder.setOnClickListener(null)
        binding.sendBorderLeftLayout.setOnClickListener(null)
        binding.sendBorderRightLayout.setOnClickListener(null)
        binding.coins.setOnClickListener(null)
        binding.coins2.setOnClickListener(null)
        binding.txtCharge.setOnClickListener(null)
        binding.giftSendView.callback = null
        binding.giftViewPager.adapter = null
        GiftAnimators.cancelAll()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // 观察充值数据（余额）
        UserManager.chargeData.observe(viewLifecycleOwner) { data ->
            binding.coins.text = NumberFormatter.formatPrice(data?.balance)
            // Both balances come from the same chargeData value, and a null value is passed to
            // formatPrice as null.
            binding.coins2.text = NumberFormatter.formatPrice(data?.yellowDiamondsBalance)
        }

        // 观察礼物清除信号
        GiftManager.clearSelectedEvent.observe(viewLifecycleOwner) { signal ->
            if (signal != null) binding.giftSendView.restart()
        }

        // 观察礼物列表
        GiftManager.vipGifts.observe(viewLifecycleOwner) { gifts ->
            selectedGift = gifts.find { it.isChecked }
            // The selection is whichever gift has isChecked set; if no gift is checked, null is
            // sent to GiftManager.
            GiftManager.setSelectedGift(selectedGift)

            val isEmpty = gifts.isEmpty()
            binding.backpackEmptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE

            // Called before setGifts, so each new list resets the count to 1 and hides the count
            // controls when no gift is selected.
            updateForGift(selectedGift)
            adapter.setGifts(gifts)
            // The indicator gets the adapter's page count and is then moved to the pager's current
            // page.
            binding.giftIndicatorView.set(adapter.getCount())
            binding.giftIndicatorView.selectPage(binding.giftViewPager.currentItem)
        }

        // Called after the observers are registered; refer throws if arguments were never set, as
        // they are by newInstance.
        GiftManager.loadGiftList(refer, 5, referId)
        UserManager.fetchChargeData()
    }

    // ============================================================
    // 事件回调
    // ============================================================

    private val onGiftSelected: (GiftListBean) -> Unit = { gift ->
        updateForGift(gift)
        adapter.select(gift)
        selectedGift = if (gift.isChecked) gift else null
        GiftManager.setSelectedGift(selectedGift)
    }

    /**
     * The count picker opens only while sendBorder's alpha is above 0, meaning giftSendView has
     * not reported visibility 0.
     */
    @SensorsDataInstrumented
    fun onHideClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        if (binding.sendBorder.alpha > 0) showGiftPicker()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onSendClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        // Plays the scale animation on the right layout, then sends the gift.
        binding.sendBorderRightLayout.startAnimation(scaleAnimation)
        sendGift()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // ============================================================
    // 初始化
    // ============================================================

    private fun setupViews() {
        binding.sendBorder.visibility = View.VISIBLE

        with(ViewExtensions) {
            // The recharge screen and the balance both open RechargeActivity with the same source
            // tag.
            binding.txtCharge.setDebouncedClickListener { RechargeActivity.start(requireContext(), "giftHdDialog") }
            binding.coins.setDebouncedClickListener { RechargeActivity.start(requireContext(), "giftHdDialog") }
            binding.coins2.setDebouncedClickListener { Util.showToast("黄钻可代替${R.string.coin_td.resString()}使用，有黄钻时将优先使用黄钻消费") }
        }

        // onVisibilityChanged hides sendBorder (alpha 0) when giftSendView reports 0, which is
        // View.VISIBLE, so taps on the left layout are ignored.
        binding.giftSendView.callback = object : GiftSendView.GiftSendCallback {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                sendGift()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            override fun onVisibilityChanged(visibility: Int) {
                binding.sendBorder.alpha = if (visibility == 0) 0f else 1f
            }
        }

        binding.sendBorderLeftLayout.setOnClickListener { onHideClick(it) }
        binding.sendBorderRightLayout.setOnClickListener { onSendClick(it) }

        // The adapter is attached before its callback is set and before the indicator binds to the
        // pager.
        binding.giftViewPager.adapter = adapter
        adapter.callback = onGiftSelected
        binding.giftIndicatorView.attachViewPager(binding.giftViewPager)
    }

    // ============================================================
    // 数据更新
    // ============================================================

    /**
     * 刷新礼物展示
     */
    fun updateForGift(gift: GiftListBean?) {
        // Each change of gift resets the count to 1, so a count picked for one gift does not carry
        // over to the next.
        binding.sendCount.text = "1" // 默认送一个
        // No gift, or a gift with sendType 2, makes the controls INVISIBLE, which keeps their
        // layout space; for example, sendType 2 hides countBgView and the picker trigger.
        val giftGone = gift == null || gift.sendType == 2
        binding.countBgView.visibility = if (giftGone) View.INVISIBLE else View.VISIBLE
        binding.sendBorderLeftLayout.visibility = if (giftGone) View.INVISIBLE else View.VISIBLE

        binding.giftSendView.cleanup()
    }

    /**
     * 自定义数量
     */
    fun updateSendCount(count: Int) {
        binding.sendCount.text = "$count"
    }

    fun sendGift() {
        // Empty text sends 1; text such as "10" sends 10. The count is parsed before the null
        // check on the gift below.
        val count = if (binding.sendCount.text.isNotEmpty())
            binding.sendCount.text.toString().toInt() else 1
        val gift = selectedGift ?: return
        // Passes 0 as the first argument and the fragment's refer as the source.
        GiftManager.emitSendGift(0, gift, count, refer)
    }

    /**
     * 送礼数量选择
     */
    fun showGiftPicker() {
        // Returns when the fragment is detached.
        val context = context ?: return
        // Gifts with sendType 2 never open the picker, which matches updateForGift hiding the left
        // layout for them.
        if (selectedGift?.sendType == 2) return

        // Without a selected gift or its group list, no popup is shown.
        val selectedGroupData = selectedGift?.initGiftGroupList ?: return
        GiftPopupWindow.Builder(context)
            .setCallback(this::updateSendCount)
            .build(selectedGroupData)
            .showAt(binding.sendCount)
    }

    // ============================================================
    // Arguments
    // ============================================================

    private val refer get() = arguments?.getInt("refer")!!
    /**
     * Falls back to 0 when arguments are null; getInt also returns 0 when the key is missing.
     */
    private val referId get() = arguments?.getInt("arg1") ?: 0
}
