/*
 * Shows the user's backpack gifts in a paged panel and lets them send or use the selected one.
 * After the view is created, click listeners are wired and a delayed main-thread message runs
 * loadGiftData, which observes the balance and bag-gift LiveData and asks GiftManager to load the
 * list. Each list update re-derives the selection, the empty state, the send button, the adapter
 * pages and the page indicator. Taps from the adapter go back through giftSelectListener. The
 * binding lives in the companion object and is shared with BalanceUpdater; it is inflated once and
 * moved into a fresh FrameLayout on each onCreateView, then detached in onDestroyView.
 */
package zyx.unico.sdk.widgets.giftbag.bag

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.cache.UserManager
import app.core.ActivityStack
import app.gift.GiftAnimators
import app.gift.GiftManager
import app.gift.GiftPopupWindow
import app.gift.panel.GiftPagerAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.GiftBagBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.game.gamecenter.GameCenterActivity
import zyx.unico.sdk.main.t1v1.match.T1v1QuickMatchForBoyActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class BagFragment : PureBaseDialogFragment() {
    private var referFlag = 0
    /**
     * The checked gift, or null; both the adapter callback and the bag-list observer keep
     * GiftManager's selected target in step with it.
     */
    private var selectedGift: GiftListBean? = null

    /**
     * Lazy, so requireContext is first called on a send click, when the fragment is attached.
     */
    private val kickAnimationLazy = lazy {
        AnimationUtils.loadAnimation(
            this.requireContext(),
            R.anim.anims_scale_kick
        )
    }
    private val adapterLazy = lazy { GiftPagerAdapter() }
    /**
     * selectedGift reads bean.isChecked after adapter.selectGift has run, so a tap that leaves the
     * bean unchecked clears the selection.
     */
    private val giftSelectListener: (GiftListBean) -> Unit = { bean ->
        this.updateSendButton(bean)
        this.adapter.selectGift(bean)
        this.selectedGift = if (bean.isChecked) bean else null
        GiftManager.instance.setSelectedTargetGift(this.selectedGift)
    }
    /**
     * The same code is used to post the delayed load and to cancel it in onDestroyView.
     */
    private val refreshMessageWhat = 202

    // Gift data is loaded shortly after the view is created.
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            refreshMessageWhat -> {
                // Drops any other queued load messages, so several posts collapse into one load.
                msg.target.removeMessages(refreshMessageWhat)
                this@BagFragment.loadGiftData()
            }
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is not
        // called.
        true
    })

    @SensorsDataInstrumented
    private fun onSendCountClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        this.showGroupPicker()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSendButtonClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        binding.sendBorderRight.startAnimation(this.kickAnimation)
        this.sendGift()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun loadGiftData() {
        // Observers are bound to viewLifecycleOwner and go away with the view; balance values are
        // written by BalanceUpdater into the shared binding.
        UserManager.instance.chargeData.observe(this.viewLifecycleOwner, Observer(BalanceUpdater::updateBalances))
        GiftManager.instance.bagGifts.observe(this.viewLifecycleOwner, Observer { list: List<GiftListBean> ->
            this@BagFragment.selectedGift = list.firstOrNull<GiftListBean> { giftListBean ->
                giftListBean.isChecked
            }
            GiftManager.instance.setSelectedTargetGift(this@BagFragment.selectedGift)
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty placeholder shows only for an
            // empty list.
            binding.backpackEmpty.visibility = if (list.isEmpty()) 0 else 8
            this@BagFragment.updateSendButton(this@BagFragment.selectedGift)
            this@BagFragment.adapter.setGifts(list)
            // The page count is read after setGifts so the indicator matches the new pages, then
            // the current page is re-marked.
            binding.backpackIndicator.set(this@BagFragment.adapter.count)
            binding.backpackIndicator.selectPage(binding.backpackViewPager.currentItem)
        })
        // The results arrive through the bagGifts observer registered above, not through a return
        // value.
        GiftManager.instance.loadBagGiftList(this.referType)
    }

    private fun initViews() {
        // Only passed on to GameCenterActivity.start.
        this.referFlag = if (this.referType == 4) 1 else 0
        binding.sendBorder.visibility = View.VISIBLE
        binding.txtCharge.setDebouncedClickListener { RechargeActivity.start(this@BagFragment.requireContext(), "giftBagDialog") }
        binding.coins.setDebouncedClickListener { RechargeActivity.start(this@BagFragment.requireContext(), "giftBagDialog") }
        binding.coins2.setDebouncedClickListener { CoinTipClickListener(it) }
        binding.sendBorderLeft.setOnClickListener(this::onSendCountClick)
        binding.sendBorderRight.setOnClickListener(this::onSendButtonClick)
        binding.backpackViewPager.adapter = this.adapter
        this.adapter.callback = this.giftSelectListener
        binding.backpackIndicator.attachViewPager(binding.backpackViewPager)
    }

    /**
     * For example, a gift with count 3 and a request of 5 shows the toast and returns false; a
     * request of 3 passes.
     */
    private fun checkGiftCount(gift: GiftListBean, sendGiftCount: Int): Boolean {
        if (gift.count >= sendGiftCount) {
            return true
        }
        Util.showToastRes(R.string.the_number_of_gifts_in_the_backpack_is_insufficient)
        return false
    }

    private fun updateSendButton(bean: GiftListBean?) {
        // Only isCanSend == 1 enables sending; a null bean gives a gray, disabled button.
        val isCanSend = bean?.isCanSend == 1
        binding.menuSendGift.setBackgroundResource(if (isCanSend) R.drawable.ripple_red_button else R.drawable.shape_gray_button)
        binding.sendBorderRight.isEnabled = isCanSend
        // Every selection change resets the count to 1.
        binding.sendCount.text = "1"
        // 4 is View.INVISIBLE, so the count picker keeps its layout space while hidden, whether no
        // gift is selected or sendType is 2.
        val hideCountPicker = bean == null || bean.sendType == 2
        binding.countBg.visibility = if (hideCountPicker) 4 else 0
        binding.sendBorderLeft.visibility = if (hideCountPicker) 4 else 0
        // The first label is used only when jumpOperation is non-null and non-empty.
        binding.menuSendGift.text =
                if (bean?.jumpOperation != null && bean.jumpOperation.isNotEmpty()) "使用" else "赠送"
    }

    private fun sendGift() {
        // sendCount is only ever set to "1" or to an Int by updateSendCount, so the text parses;
        // empty text falls back to 1.
        var parseInt = 1
        if (binding.sendCount.text.isNotEmpty()) {
            parseInt = binding.sendCount.text.toString().toInt()
        }
        val item = this.selectedGift ?: return
        if (this.checkGiftCount(item, parseInt)) {
            // Known jumpOperation values refresh the gifts and open a screen instead of sending;
            // any other value falls through to emitSendGift.
            if (item.jumpOperation != null) {
                when (item.jumpOperation) {
                    "Loot" -> {
                        GiftManager.instance.emitRefreshGift()
                        GameCenterActivity.start(this.context, this.referFlag, this.referId, 1)
                        return
                    }

                    "GoldenMiner" -> {
                        GiftManager.instance.emitRefreshGift()
                        GameCenterActivity.start(this.context, this.referFlag, this.referId, 5)
                        return
                    }

                    "smashGoldenEggs" -> {
                        GiftManager.instance.emitRefreshGift()
                        GameCenterActivity.start(this.context, this.referFlag, this.referId, 2)
                        return
                    }

                    "jumpBoyMatch" -> {
                        GiftManager.instance.emitRefreshGift()
                        // Started from the top activity in ActivityStack rather than from this
                        // fragment's context.
                        T1v1QuickMatchForBoyActivity.startMatch(ActivityStack.getInstance().getTopActivity(), 2)
                        return
                    }

                    else -> {
                    }
                }
            }
            GiftManager.instance.emitSendGift(1, item, parseInt, this.referType)
        }
    }

    /**
     * Does nothing when detached, when no gift is selected or when the gift has no group list; the
     * chosen count comes back through updateSendCount.
     */
    private fun showGroupPicker() {
        val context = this.context ?: return
        val selectedGift = this.selectedGift ?: return
        val list = selectedGift.initGiftGroupList ?: return
        GiftPopupWindow.Builder(context)
            .setCallback(this::updateSendCount)
            .build(list)
            .showAt(binding.sendCount)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // A View can have only one parent, so the shared root is detached from its previous
        // container before it is added to the new FrameLayout.
        val frameLayout = FrameLayout(this.requireContext())
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        frameLayout.addView(binding.root)
        return frameLayout
    }

    override fun onDestroyView() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        GiftManager.instance.selectFirstBagGift()
        this.adapter.clearHolders()
        binding.sendBorderRight.clearAnimation()
        // The binding outlives this fragment, so listeners that capture this instance are cleared
        // here.
        binding.sendBorder.setOnClickListener(null)
        binding.sendBorderLeft.setOnClickListener(null)
        binding.sendBorderRight.setOnClickListener(null)
        binding.coins.setOnClickListener(null)
        binding.coins2.setOnClickListener(null)
        binding.txtCharge.setOnClickListener(null)
        GiftAnimators.cancelAll()
        binding.backpackViewPager.adapter = null
        // Cancels a load still pending within the 300 ms, which would otherwise read
        // viewLifecycleOwner after the view is gone.
        this.handler.removeMessages(this.refreshMessageWhat)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.initViews()
        // Charge data is fetched at once; LiveData hands its latest value to the observer that
        // loadGiftData registers later.
        this.handler.sendEmptyMessageDelayed(this.refreshMessageWhat, 300L)
        UserManager.instance.fetchChargeData()
    }

    private val kickAnimation: Animation
        get() = this.kickAnimationLazy.value

    private val adapter: GiftPagerAdapter
        get() = this.adapterLazy.value

    /**
     * Throws when arguments are missing; newInstance always sets them.
     */
    private val referType: Int
        get() = this.arguments!!.getInt("refer")

    private val referId: Int
        get() {
            return this.arguments?.getInt("arg1") ?: 0
        }

    private fun updateSendCount(value: Int) {
        binding.sendCount.text = value.toString()
    }

    companion object {
        // Shared binding, inflated once and moved into each new fragment view.
        private val bindingLazy = lazy {
            // Inflated from the application context with no parent, once per process, so it
            // outlives each fragment instance.
            GiftBagBinding.inflate(LayoutInflater.from(Util.appContext))
        }
        val binding: GiftBagBinding
            get() = bindingLazy.value

        /**
         * The values are stored under "refer" and "arg1", the keys read back by referType and
         * referId.
         */
        fun newInstance(refer: Int, referId: Int): BagFragment {
            val fragment = BagFragment()
            val bundle = Bundle()
            bundle.putInt("refer", refer)
            bundle.putInt("arg1", referId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
