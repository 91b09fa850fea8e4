/*
 * Shows a paged list of gifts from GiftManager, lets the user pick one and a send count, and sends
 * it, first asking the server when the user's noble level is below the gift's. onViewCreated
 * registers observers for balance, clear events and the gift list, then starts both loads. The
 * gift list observer and item clicks both keep selectedGift and GiftManager's pending gift in
 * step. The view binding lives in the companion object and outlives each fragment, so onCreateView
 * moves it into a new container and onDestroyView detaches it and clears every listener that
 * refers back to this fragment.
 */
package zyx.unico.sdk.main.noble.giftbag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.quaratia.xiaohuanle.R

import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.NobleGiftBagBinding
import app.cache.UserManager
import app.gift.GiftAnimators
import app.gift.GiftManager
import app.gift.GiftPopupWindow
import app.prinolia.pager.GiftPagerAdapter
import app.media.NumberFormatter
import app.noble.NobleDialog
import app.ui.bar.resString

import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.widgets.giftbag.widgets.GiftSendView

class NobleGiftBagFragment : PureBaseDialogFragment() {

    private val sendAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick) }
    private val adapter by lazy { GiftPagerAdapter() }
    private var selectedGift: GiftListBean? = null
    /**
     * Throws a NullPointerException when no arguments were set; newInstance always sets them.
     */
    private val refer: Int
        get() = arguments?.getInt("refer")!!
    private val referId: Int
        get() = arguments?.getInt("arg1") ?: 0

    private fun setupViews() {
        binding.sendBorder.visibility = View.VISIBLE
        binding.txtCharge.setDebouncedClickListener { RechargeActivity.start(requireContext(), "nobleGiftDialog") }
        binding.coins.setDebouncedClickListener { RechargeActivity.start(requireContext(), "nobleGiftDialog") }
        binding.coins2.setDebouncedClickListener { Util.showToast("黄钻可代替${R.string.coin_td.resString()}使用，有黄钻时将优先使用黄钻消费") }

        binding.giftSendView.callback = (object : GiftSendView.GiftSendCallback {
            override fun onClick(v: View) = sendGift()
            // Makes the send border fully transparent when the reported value is 0 and opaque for
            // any other value.
            override fun onVisibilityChanged(v: Int) { binding.sendBorder.alpha = if (v == 0) 0f else 1f }
        })
        // The count picker only opens while the border is opaque, that is, after the callback
        // above has set a non-zero alpha.
        binding.sendBorderLeft.setOnClickListener { if (binding.sendBorder.alpha > 0) showCountPicker() }
        binding.sendBorderRight.setOnClickListener {
            binding.sendBorderRight.startAnimation(sendAnimation)
            sendGift()
        }

        binding.giftViewPager.adapter = adapter
        adapter.setOnItemClickListener { gift ->
            refreshSendState(gift)
            adapter.selectGift(gift)
            selectedGift = if (gift.isChecked) gift else null
            GiftManager.setPendingGift(selectedGift)
        }
        binding.giftIndicator.attachViewPager(binding.giftViewPager)
    }

    private fun refreshSendState(gift: GiftListBean?) {
        binding.sendCount.text = "1"
        // Gifts with sendType 2 hide the count controls, and showCountPicker refuses them too, so
        // they are always sent one at a time.
        val hide = gift == null || gift.sendType == 2
        binding.countBg.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.sendBorderLeft.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.giftSendView.cleanup()
    }

    private fun sendGift() {
        var count = 1
        // The text is only ever "1" or a value from updateSendCount. Any other text would make
        // parseInt throw NumberFormatException.
        if (binding.sendCount.text.isNotEmpty()) count = Integer.parseInt(binding.sendCount.text.toString())
        val gift = selectedGift ?: return

        val comm = Util.getSelfUserInfo()
        val noLevel = comm.nobleLevel ?: 0
        // A missing noble level counts as 0. For example, a user at level 3 sending a level-5 gift
        // goes through the server check, while level 5 or above sends at once.
        if (noLevel >= gift.nobleLevel) {
            GiftManager.emitSendGift(0, gift, count, refer)
        } else {
            fromFragment(this).checkNobleGift(gift.id, object : RequestHolder<Any?>() {
                override fun onSuccess(t: Any?) {
                    GiftManager.emitSendGift(0, gift, count, refer)
                }
                override fun onFailure(e: Throwable) {
                    // A code of 5000 shows NobleDialog with the server's tip instead of the
                    // default error handling. If the fragment is detached, nothing is shown.
                    if (e is ServerException && e.code == 5000) {
                        val context = this@NobleGiftBagFragment.context ?: return
                        NobleDialog(context, e.respTip ?: "").show()
                        return
                    }
                    super.onFailure(e)
                }
            })
        }
    }

    private fun showCountPicker() {
        val context = context ?: return
        val gift = selectedGift ?: return
        if (gift.sendType == 2) return
        val groups = gift.initGiftGroupList ?: return
        GiftPopupWindow.Builder(context)
            .setCallback(::updateSendCount)
            .build(groups)
            .showAt(binding.sendCount)
    }

    private fun updateSendCount(count: Int) {
        binding.sendCount.text = count.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The shared binding root may still be attached to a previous instance's container.
        // Without removing it first, addView would throw IllegalStateException because the child
        // already has a parent.
        return FrameLayout(requireContext()).apply {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            addView(binding.root)
        }
    }

    override fun onDestroyView() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        GiftManager.selectFirstLuxuryGift()
        adapter.releaseAll()
        binding.sendBorderRight.clearAnimation()
        binding.sendBorder.setOnClickListener(null)
        binding.sendBorderLeft.setOnClickListener(null)
        binding.sendBorderRight.setOnClickListener(null)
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

        UserManager.chargeData.observe(viewLifecycleOwner) { data ->
            binding.coins.text = NumberFormatter.formatPrice(data?.balance)
        }
        GiftManager.clearSelectedEvent.observe(viewLifecycleOwner) { if (it != null) binding.giftSendView.restart() }
        GiftManager.luxuryGifts.observe(viewLifecycleOwner) { data ->
            selectedGift = data.firstOrNull { it.isChecked }
            GiftManager.setPendingGift(selectedGift)
            binding.backpackEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            refreshSendState(selectedGift)
            adapter.setGifts(data)
            binding.giftIndicator.set(adapter.count)
            binding.giftIndicator.selectPage(binding.giftViewPager.currentItem)
        }
        // Results of these loads reach the gift list and balance observers registered above.
        GiftManager.loadGiftList(refer, 4, referId)
        UserManager.fetchChargeData()
    }

    companion object {
        // One view binding shared by all instances; it is re-attached to each new container in onCreateView.
        private val binding by lazy { NobleGiftBagBinding.inflate(LayoutInflater.from(Util.appContext)) }

        /**
         * Stores the values under the keys that refer and referId read back.
         */
        fun newInstance(refer: Int, referId: Int): NobleGiftBagFragment {
            val fragment = NobleGiftBagFragment()
            val args = Bundle()
            args.putInt("refer", refer)
            args.putInt("arg1", referId)
            fragment.arguments = args
            return fragment
        }
    }
}
