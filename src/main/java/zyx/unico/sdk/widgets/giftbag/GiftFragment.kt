/*
 * Shows a gift-picking dialog whose single view binding lives in the companion and is reused by
 * every instance. onViewCreated wires clicks, observes balances, the gift list and a
 * clear-selection signal, then asks GiftManager to load gifts and UserManager to fetch balances.
 * Picking a card updates selectedGift and GiftManager's pending gift, and sending passes that gift
 * and the chosen count to GiftManager.emitSendGift. Because the binding outlives each fragment,
 * onDestroyView detaches it and removes the listeners that setupViews installed.
 */
package zyx.unico.sdk.widgets.giftbag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.ui.binding.GiftFragmentBinding
import app.cache.UserManager
import app.gift.GiftAnimators
import app.gift.GiftManager
import app.gift.GiftPagerAdapter
import app.gift.GiftPopupWindow
import app.media.NumberFormatter
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.ChargeDataBean
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.widgets.giftbag.widgets.GiftSendView

class GiftFragment : PureBaseDialogFragment() {

    private var selectedGift: GiftListBean? = null
    /**
     * Lazy, so the animation is loaded from the fragment's context on the first send click, not at
     * construction.
     */
    private val sendAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick) }

    private val adapter by lazy { GiftPagerAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A view can have only one parent, so the shared root is removed from any earlier
        // container before it is added to this fresh FrameLayout.
        return FrameLayout(requireContext()).apply {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            addView(binding.root)
        }
    }

    override fun onDestroyView() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // Resets GiftManager's selection so the next dialog opens on the first gift.
        GiftManager.instance.selectFirstGift()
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
        val userManager = UserManager.instance
        userManager.chargeData.observe(viewLifecycleOwner) { updateBalances(it) }
        GiftManager.instance.clearSelectedEvent.observe(viewLifecycleOwner) { signal ->
            if (signal != null) {
                binding.giftSendView.restart()
            }
        }
        // Keeps the first checked gift as the selection, or null if none is checked, and shows the
        // empty view when the list has no gifts.
        GiftManager.instance.normalGifts.observe(viewLifecycleOwner) { gifts: List<GiftListBean> ->
            selectedGift = gifts.firstOrNull { it.isChecked }
            GiftManager.instance.setPendingGift(selectedGift)
            binding.backpackEmptyView.visibility = if (gifts.isEmpty()) View.VISIBLE else View.GONE
            updateGiftInfo(selectedGift)
            adapter.setGifts(gifts)
            // The indicator is re-sized from the adapter's new count and synced to the pager's
            // current page.
            binding.giftIndicatorView.set(adapter.count)
            binding.giftIndicatorView.selectPage(binding.giftViewPager.currentItem)
        }
        GiftManager.instance.loadGiftList(refer, 0, referId)
        userManager.fetchChargeData()
    }

    // ── Setup ─────────────────────────────────────────────────────────

    private fun setupViews() {
        binding.coins2.visibility = View.GONE
        binding.sendBorder.visibility = View.VISIBLE

        // Recharge buttons
        binding.txtCharge.setDebouncedClickListener {
            RechargeActivity.start(requireContext(), "giftDialog")
        }
        binding.coins.setDebouncedClickListener {
            RechargeActivity.start(requireContext(), "giftDialog")
        }
        binding.coins2.setDebouncedClickListener {
            Util.showToast("黄钻可代替${R.string.coin_td.resString()}使用，有黄钻时将优先使用黄钻消费")
        }

        // Gift send view & animation
        binding.giftSendView.callback = (object : GiftSendView.GiftSendCallback {
            override fun onClick(v: View) { sendGift() }
            override fun onVisibilityChanged(visibility: Int) {
                // Hides the send border while the send view is showing, which also disables the
                // group picker below.
                binding.sendBorder.alpha = if (visibility == View.VISIBLE) 0f else 1f
            }
        })
        binding.sendBorderLeftLayout.setOnClickListener {
            // The picker opens only while sendBorder is visible, so alpha above 0.
            if (binding.sendBorder.alpha > 0f) showGiftGroupPicker()
        }
        binding.sendBorderRightLayout.setOnClickListener {
            binding.sendBorderRightLayout.startAnimation(sendAnimation)
            sendGift()
        }

        // Gift pager
        binding.giftViewPager.adapter = adapter
        adapter.callback = onGiftSelected
        binding.giftIndicatorView.attachViewPager(binding.giftViewPager)
    }

    // ── Gift card selection ───────────────────────────────────────────

    private val onGiftSelected: (GiftListBean) -> Unit = { clickedGift ->
        updateGiftInfo(clickedGift)
        adapter.select(clickedGift)
        selectedGift = clickedGift.takeIf { it.isChecked }
        GiftManager.instance.setPendingGift(selectedGift)
    }

    /**
     * Resets the count to 1 on every selection change; for no gift or sendType 2 the count box and
     * picker trigger become invisible but keep their space.
     */
    private fun updateGiftInfo(gift: GiftListBean?) {
        binding.sendCount.text = "1"
        val hideContainer = gift == null || gift.sendType == 2
        binding.countBgView.visibility = if (hideContainer) View.INVISIBLE else View.VISIBLE
        binding.sendBorderLeftLayout.visibility = if (hideContainer) View.INVISIBLE else View.VISIBLE
        // The send view is reset whenever the selection changes.
        binding.giftSendView.cleanup()
    }

    // ── Balances ──────────────────────────────────────────────────────

    private fun updateBalances(data: ChargeDataBean?) {
        binding.coins.text = NumberFormatter.formatPrice(data?.balance)
        binding.coins2.text = NumberFormatter.formatPrice(data?.yellowDiamondsBalance)
    }

    // ── Send & interaction ────────────────────────────────────────────

    private fun sendGift() {
        // sendCount is written only as "1" or an integer from the picker, so, for example, "10"
        // sends 10, and empty text falls back to 1.
        val count = if (binding.sendCount.text.isNotEmpty()) {
            binding.sendCount.text.toString().toInt()
        } else 1
        // Nothing is sent when no gift is selected.
        val gift = selectedGift ?: return
        GiftManager.instance.emitSendGift(0, gift, count, refer)
    }

    private fun showGiftGroupPicker() {
        val ctx = context ?: return
        val gift = selectedGift ?: return
        // Gifts with sendType 2 have no group picker; the count stays at 1.
        if (gift.sendType == 2) return
        val list = gift.initGiftGroupList ?: return
        // The popup anchors at the count box and writes the chosen number back into it.
        GiftPopupWindow.Builder(ctx).setCallback { n -> updateSendCount(n) }.build(list).showAt(binding.sendCount)
    }

    private fun updateSendCount(number: Int) {
        binding.sendCount.text = "$number"
    }

    // ── Args ──────────────────────────────────────────────────────────

    private val refer: Int get() = arguments?.getInt("refer")!!
    /**
     * Falls back to 0 only when arguments are absent; getInt already returns 0 for a missing key.
     */
    private val referId: Int get() = arguments?.getInt("arg1") ?: 0

    companion object {
        /**
         * The "refer" and "arg1" keys must match the getters above.
         */
        fun newInstance(refer: Int, referId: Int): GiftFragment {
            return GiftFragment().apply {
                arguments = Bundle().apply {
                    putInt("refer", refer)
                    putInt("arg1", referId)
                }
            }
        }

        // Shared across instances; re-attached to each new container in onCreateView
        private val bindingHolder = lazy { GiftFragmentBinding.inflate(LayoutInflater.from(Util.appContext)) }
        /**
         * Inflated once on first access from the application context rather than any activity,
         * then shared by all later instances.
         */
        private val binding: GiftFragmentBinding by bindingHolder
    }
}
