/*
 * A dialog fragment that shows the user's gift backpack as a paged grid, with coin and
 * yellow-diamond balances and a send panel. After the views are wired, a delayed handler message
 * starts observing charge data and the bag list from GiftManager. Each list update picks the
 * checked gift, and each tap in the adapter does the same through a callback. Either path
 * refreshes the panel and reports the selection to GiftManager. The send button then sends the
 * gift or, for special gifts, opens another screen. One binding, held in the companion object, is
 * shared by every instance, so view creation and teardown must move its root between wrapper
 * layouts.
 */
package audio.lpt.room.gift

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import app.ui.binding.FragmentTpGiftBagBinding
import app.cache.UserManager
import app.core.ActivityStack
import app.gift.GiftAnimators
import app.gift.GiftManager
import app.gift.GiftPopupWindow
import app.media.NumberFormatter
import app.gift.coupon.GiftPagerAdapter2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.game.gamecenter.GameCenterActivity
import zyx.unico.sdk.main.t1v1.match.T1v1QuickMatchForBoyActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class TpBagFragment : PureBaseDialogFragment() {
    private var referFlag = 0
    private var selectedGift: GiftListBean? = null
    /**
     * Loaded on the first send tap, so it needs the fragment to be attached at that point.
     */
    private val scaleAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick)!! }
    private val adapter by lazy { GiftPagerAdapter2() }
    /**
     * The panel is refreshed before markChecked runs. selectedGift keeps the gift only if it is
     * still checked afterwards; otherwise it becomes null, and that value is pushed to
     * GiftManager.
     */
    private val bagItemCallback: (GiftListBean) -> Unit = { gift ->
        updateSendPanel(gift)
        adapter.markChecked(gift)
        selectedGift = gift.takeIf { it.isChecked }
        GiftManager.instance.setSelectedTargetGift(selectedGift)
    }
    
    private val refreshWhat = 202
    /**
     * Pending duplicates are removed before observing, so one delivered message starts the
     * observers once.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == refreshWhat) { 
            msg.target.removeMessages(refreshWhat)
            observeData()
        }
        true
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Observation starts 300 ms after the view is created. onDestroyView removes this message
        // so it cannot fire once the view is gone.
        handler.sendEmptyMessageDelayed(refreshWhat, 300)
        UserManager.instance.fetchChargeData()
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        val parent = android.widget.FrameLayout(requireContext())
        // The shared binding root may still sit in an earlier instance's FrameLayout, and addView
        // would throw while the root has a parent.
        binding.root.parent?.let { (it as? android.view.ViewGroup)?.removeView(binding.root) }
        parent.addView(binding.root)
        return parent
    }

    override fun onDestroyView() {
        // view is the wrapper returned by onCreateView. If the root has moved to another
        // instance's wrapper, only this instance's pages and pending refresh are cleared, leaving
        // listeners and selection to the new owner.
        if (binding.root.parent !== view) {
            adapter.clearPages()
            handler.removeMessages(refreshWhat)
            super.onDestroyView()
            return
        }
        // Detach root from its current parent
        (binding.root.parent as? android.view.ViewGroup)?.removeView(binding.root)
        
        // Only the owning instance resets the bag selection and strips the shared views'
        // listeners.
        GiftManager.instance.selectFirstBagGift()
        adapter.clearPages()

        binding.sendBorderRight.clearAnimation()
        binding.sendBorder.setOnClickListener(null)
        binding.sendBorderLeft.setOnClickListener(null)
        binding.sendBorderRight.setOnClickListener(null)
        binding.coins.setOnClickListener(null)
        binding.coins2.setOnClickListener(null)
        binding.txtCharge.setOnClickListener(null)
        GiftAnimators.cancelAll()
        handler.removeMessages(refreshWhat)
        binding.backpackViewPager.adapter = null
        super.onDestroyView()
    }

    private fun observeData() {
        UserManager.instance.chargeData.observe(viewLifecycleOwner) { bean ->
            binding.coins.text = NumberFormatter.formatPrice(bean?.balance, false)
            binding.coins2.text = NumberFormatter.formatPrice(bean?.yellowDiamondsBalance, false)
        }
        // Selection is re-derived as the first checked item. An empty list gives a null selection,
        // shows the empty view and disables sending.
        GiftManager.instance.bagGifts.observe(viewLifecycleOwner) { items ->
            selectedGift = items.firstOrNull { it.isChecked }
            GiftManager.instance.setSelectedTargetGift(selectedGift)
            binding.backpackEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            updateSendPanel(selectedGift)
            adapter.setSourceItems(items)
            // The indicator is rebuilt from the new page count and then synced to the pager's
            // current page.
            binding.backpackIndicator.set(adapter.count)
            binding.backpackIndicator.selectPage(binding.backpackViewPager.currentItem)
        }
        GiftManager.instance.loadBagGiftList(refer)
    }

    private fun setupViews() {
        // Is 1 only when refer is 4; it is passed to GameCenterActivity.
        referFlag = if (refer == 4) 1 else 0
        binding.sendBorder.visibility = View.VISIBLE
        binding.txtCharge.setDebouncedClickListener {
            RechargeActivity.start(requireContext(), "gift_dialog")
        }
        binding.coins.setDebouncedClickListener {
            RechargeActivity.start(requireContext(), "gift_dialog")
        }
        binding.coins2.setDebouncedClickListener {
            Util.showToast("黄钻可代替${Util.getStringRes(R.string.coin_td)}使用，有黄钻时将优先使用黄钻消费")
        }
        binding.sendBorderLeft.setOnClickListener { onMenuClick() }
        binding.sendBorderRight.setOnClickListener { onSendClick() }
        binding.backpackViewPager.adapter = adapter
        adapter.itemCallback = bagItemCallback
        binding.backpackIndicator.attachViewPager(binding.backpackViewPager)
    }

    private fun onMenuClick() = showGiftGroupPopup()

    private fun onSendClick() {
        binding.sendBorderRight.startAnimation(scaleAnimation)
        sendGift()
    }

    private fun checkGiftCount(gift: GiftListBean, sendGiftCount: Int): Boolean {
        if (gift.count < sendGiftCount) {
            Util.showToastRes(R.string.the_number_of_gifts_in_the_backpack_is_insufficient)
            return false
        }
        return true
    }

    private fun updateSendPanel(bean: GiftListBean?) {
        // Only isCanSend == 1 enables sending; a null gift or any other value shows the gray
        // button. The count resets to "1" on every selection.
        val canSend = bean?.isCanSend == 1
        binding.menuSendGift.setBackgroundResource(if (canSend) R.drawable.ripple_red_button else R.drawable.shape_gray_button)
        binding.sendBorderRight.isEnabled = canSend
        binding.sendCount.text = "1"
        // With no gift, or with sendType 2, the count picker and its menu are hidden.
        val singleOnly = bean == null || bean.sendType == 2
        binding.countBg.visibility = if (singleOnly) View.INVISIBLE else View.VISIBLE
        binding.sendBorderLeft.visibility = if (singleOnly) View.INVISIBLE else View.VISIBLE
        val jump = bean?.jumpOperation
        // A null or empty jumpOperation labels the button "赠送" (send); any other value labels it
        // "使用" (use).
        binding.menuSendGift.text = if (jump == null || jump.isEmpty()) "赠送" else "使用"
    }

    private fun sendGift() {
        // An empty count field means 1; the group popup fills it through updateSendCount.
        val sendCount = if (binding.sendCount.length() > 0) binding.sendCount.text.toString().toInt() else 1
        val gift = selectedGift ?: return
        // For example, with 2 in the bag and a count of 5, a toast is shown and nothing is sent.
        if (!checkGiftCount(gift, sendCount)) return
        // Known jump operations emit a refresh and open a screen instead of sending;
        // GameCenterActivity gets 1, 2 or 5 as its last argument. Any other value, including null,
        // sends the gift with the chosen count.
        when (gift.jumpOperation) {
            "jumpBoyMatch" -> {
                GiftManager.instance.emitRefreshGift()
                T1v1QuickMatchForBoyActivity.startMatch(ActivityStack.getInstance().getTopActivity(), 2)
            }
            "Loot" -> {
                GiftManager.instance.emitRefreshGift()
                GameCenterActivity.start(context, referFlag, referId, 1)
            }
            "smashGoldenEggs" -> {
                GiftManager.instance.emitRefreshGift()
                GameCenterActivity.start(context, referFlag, referId, 2)
            }
            "GoldenMiner" -> {
                GiftManager.instance.emitRefreshGift()
                GameCenterActivity.start(context, referFlag, referId, 5)
            }
            else -> GiftManager.instance.emitSendGift(1, gift, sendCount, refer)
        }
    }

    private fun showGiftGroupPopup() {
        // Returns silently when the fragment is detached, nothing is selected or the gift has no
        // group list.
        val ctx = context ?: return
        val gift = selectedGift ?: return
        val groups = gift.initGiftGroupList ?: return
        GiftPopupWindow.Builder(ctx)
            .setCallback(::updateSendCount)
            .build(groups)
            .showAt(binding.sendCount)
    }

    fun updateSendCount(i: Int) {
        binding.sendCount.text = i.toString()
    }

    /**
     * getInt returns 0 for a missing key, so the !! throws only when arguments is null.
     */
    val refer: Int get() = arguments?.getInt("refer")!!

    val referId: Int get() = arguments?.getInt("arg1") ?: 0

    companion object {
        /**
         * Inflated once with the application context, then reused by every instance for the life
         * of the process.
         */
        private val binding: FragmentTpGiftBagBinding by lazy {
            FragmentTpGiftBagBinding.inflate(LayoutInflater.from(Util.appContext))
        }

        fun newInstance(refer: Int, referId: Int): TpBagFragment =
            TpBagFragment().apply {
                arguments = Bundle().apply {
                    putInt("refer", refer)
                    putInt("arg1", referId)
                }
            }
    }
}
