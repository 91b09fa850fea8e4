/*
 * Hosts a gift-sending dialog whose ViewPager shows a gift tab, an optional HD tab, a noble tab
 * and a backpack tab, each a child fragment built with the same refer and targetId. One view
 * binding lives in the companion object, is re-parented into a new FrameLayout on each
 * onCreateView and is detached and reset in onDestroyView. The pager is set up through a delayed
 * handler message. GiftManager LiveData observers and page changes feed three beans into
 * refreshTip and refreshTreasureBox, which choose the text and visibility of the treasure box and
 * the tip. show() reads two preferences and posts one-time prompts.
 */
package zyx.unico.sdk.widgets.giftbag

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.quaratia.xiaohuanle.R
import app.alert.ConsumeAlertDialog
import app.chat3.PrivateChatSender
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.gift.GiftManager
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.ui.binding.FragmentGiftDialogBinding
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.noble.giftbag.NobleGiftBagFragment
import zyx.unico.sdk.main.personal.profile.prinolia.PrinoLiaDetailActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.widgets.giftbag.active.GiftHDFragment
import zyx.unico.sdk.widgets.giftbag.bag.BagFragment

class GiftDialogFragment : PureBaseDialogFragment() {

    /**
     * Filled by the GiftManager observers in onViewCreated and read by refreshTip and
     * refreshTreasureBox to pick the text for the current page.
     */
    private var nobleBean: GiftListBean? = null
    private var currentBean: GiftListBean? = null
    private var bagBean: GiftListBean? = null

    /**
     * Set by pageChangeListener. It starts at 0, so the gift tab's treasure-box rules apply before
     * any page change.
     */
    private var currentPage: Int = 0

    companion object {
        // One binding is shared by every dialog instance and re-attached on each view creation.
        private val binding: FragmentGiftDialogBinding by lazy {
            // Inflated against the application context so it can outlive a single dialog.
            FragmentGiftDialogBinding.inflate(LayoutInflater.from(Util.appContext))
        }

        /**
         * Static flag that is true from onViewCreated until onDestroyView, shared across all
         * instances.
         */
        private var isAttached = false
        fun isViewAttached() = isAttached

        /**
         * When targetId is null, "arg1" is never written, and the targetId property then reads the
         * Bundle default of 0.
         */
        fun newInstance(refer: Int, targetId: Int?) = GiftDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("refer", refer)
                targetId?.let { putInt("arg1", it) }
            }
        }
    }

    /**
     * The list order is the pager order. With HD enabled, noble is at index 2 and backpack at 3;
     * otherwise they are at 1 and 2.
     */
    private val tabIds by lazy {
        val noble = R.string.noble
        if (hdTabEnabled) listOf(R.string.gift, R.string.hd, noble, R.string.bagpack)
        else listOf(R.string.gift, noble, R.string.bagpack)
    }

    /**
     * The backpack tab is always last, so this is its index: 3 or 2.
     */
    private val lastTabIndex get() = tabIds.size - 1

    private val refer by lazy { arguments?.getInt("refer")!! }
    private val targetId by lazy { arguments?.getInt("arg1")!! }

    private val hdTabEnabled by lazy { AppConfig.instance.isHdGiftTabEnabled }

    // The pager is built only once the delayed message arrives.
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == MSG_SETUP_PAGER) {
            // Drops any further queued setup message so one delivery builds the pager only once.
            it.target.removeMessages(MSG_SETUP_PAGER)
            setupViewPager()
        }
        // Returning true marks every message as handled, including other codes, which are ignored.
        true
    }

    private fun setupViewPager() {
        // The content height is handed to GiftManager here and reset to 0 in onDestroyView.
        GiftManager.setSelectedTab(binding.realContent.height)
        binding.tabLayout.bindPager(binding.viewPager, hdTabEnabled)
        binding.viewPager.setCurrentItem(0, false)
        // Behavior flag 1 is FragmentPagerAdapter's resume-only-current-fragment mode.
        binding.viewPager.adapter = object:FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getCount() = tabIds.size

            override fun getItem(position: Int): Fragment {
                if (position >= tabIds.size) return PureBaseFragment()
                return when (tabIds[position]) {
                    R.string.noble -> {
                        NobleGiftBagFragment.newInstance(refer, targetId)
                    }
                    R.string.hd -> {
                        GiftHDFragment.newInstance(refer, targetId)
                    }
                    R.string.bagpack -> {
                        BagFragment.newInstance(refer, targetId)
                    }
                    R.string.gift -> {
                        GiftFragment.newInstance(refer, targetId)
                    }
                    else -> {
                        PureBaseFragment()
                    }
                }
            }

        }
        // Page changes drive currentPage and both refresh methods.
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.viewPager.alpha = 0f
        binding.viewPager.animate().alpha(1f).setDuration(700).start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A view can have only one parent, so the shared root is removed from the previous
        // dialog's container before addView.
        val view = FrameLayout(requireContext())
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        view.addView(binding.root)
        return view
    }

    override fun onDestroyView() {
        // Because the binding outlives this fragment, every listener, the adapter and the pending
        // setup message are cleared here. This keeps the shared views from holding this instance
        // and stops setupViewPager from running after the view is gone.
        super.onDestroyView()
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        isAttached = false
        binding.tipClick.setOnClickListener(null)
        binding.tipTreasureBoxButton.setOnClickListener(null)
        binding.prinoLiaButton.setOnClickListener(null)
        GiftManager.setCurrentUser(null)
        GiftManager.setSelectedTab(0)
        binding.viewPager.clearOnPageChangeListeners()
        binding.tabLayout.unbindPager()
        handler.removeMessages(MSG_SETUP_PAGER)
        binding.viewPager.removeOnPageChangeListener(pageChangeListener)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        binding.viewPager.animate().cancel()
        binding.viewPager.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAttached = true
        // Bound to viewLifecycleOwner, so these observers stop at onDestroyView.
        GiftManager.currentPendSendGift.observe(viewLifecycleOwner) {
            currentBean = it
            refreshTreasureBox()
        }
        GiftManager.currentTargetGift.observe(viewLifecycleOwner) {
            bagBean = it
            refreshTip()
        }
        GiftManager.currentSelectedGift.observe(viewLifecycleOwner) {
            nobleBean = it
            refreshTreasureBox()
        }
        GiftManager.refreshGiftEvent.observe(viewLifecycleOwner) {
            // Any non-null refresh event closes the dialog.
            if (it != null) dismissAllowingStateLoss()
        }

        // The pager is built 180 ms later, and setupViewPager reads realContent's height at that
        // time.
        handler.sendEmptyMessageDelayed(MSG_SETUP_PAGER, 180)

        binding.prinoLiaButton.visibility = View.VISIBLE
        binding.prinoLiaButton.setDebouncedClickListener {
            PrinoLiaDetailActivity.start(it.context, targetId)
        }
    }

    override fun show(manager: FragmentManager?) {
        super.show(manager)
        // This preference is cleared only inside showConsumeRemind, so it stays stored if that
        // prompt cannot be shown.
        val consumeRemind = Util.readStringPref("consumeGiftRemind")
        if (!consumeRemind.isNullOrEmpty()) run {
            Handler(Looper.getMainLooper()).postDelayed({
                showConsumeRemind(consumeRemind)
            }, 300)
        }

        val tip = Util.readStringPref("recharge18000gift")
        if (!tip.isNullOrEmpty()) {
            // Cleared before posting, so the safety tip is sent at most once per stored value.
            Util.writePref("recharge18000gift", "")
            Handler(Looper.getMainLooper()).postDelayed({
                showRechargeTip()
            }, 300)
        }
    }

    private fun showConsumeRemind(consumeRemind: String) {
        // With no top activity, this returns before clearing the preference.
        val ac = ActivityStack.getInstance().getTopActivity() ?: return
        ConsumeAlertDialog.ConsumeAlertBuilder(ac).setMessage(consumeRemind)
            .setBottomMargin(Util.dpToPx(322))
            .build().show()
        Util.writePref("consumeGiftRemind", "")

        AppLogAnalytics.trackEvent("xChatFloatGift")
    }

    private fun showRechargeTip() {
        PrivateChatSender.sendSafetyTip(targetId)
        AppLogAnalytics.trackEvent("xChatMsgNotifyTip")
    }

    /**
     * The treasure box shows only off the last tab when currentBean has a description, and the tip
     * shows only on the last tab. For example, with three tabs on page 2, the tip appears if
     * bagBean has a description.
     */
    private fun refreshTip() {
        val bagBean = bagBean
        val currentPage = currentPage
        val isLast = currentPage == lastTabIndex
        binding.treasureBoxLayout.visibility = if (currentPage != lastTabIndex && currentBean?.description != null) View.VISIBLE else View.GONE
        binding.tip.visibility = if (isLast && bagBean?.description != null) View.VISIBLE else View.GONE
        binding.tip.text = bagBean?.description
        // Each refresh replaces the tipClick listener, and refreshTreasureBox sets its own. Both
        // listeners dismiss the dialog.
        binding.tipClick.setOnClickListener { onCloseClick() }
    }

    private fun refreshTreasureBox() {
        val description: String?
        val currentPage = currentPage
        // With HD enabled, page 1 (HD) and page 3 (backpack) both fall to else, giving null and a
        // hidden treasure box. Page 2 uses nobleBean.
        when (currentPage) {
            0 -> description = currentBean?.description
            // Only the gift page and the noble page can show treasure-box text.
            tabIds.indexOf(R.string.noble) -> description = nobleBean?.description
            else -> { description = null }
        }
        binding.treasureBoxLayout.visibility = if (currentPage != lastTabIndex && description != null) View.VISIBLE else View.GONE
        binding.tip.visibility = if (currentPage == lastTabIndex && bagBean?.description != null) View.VISIBLE else View.GONE
        binding.treasureBox.text = description
        binding.tipClick.setOnClickListener { onBackClick() }
        binding.tipTreasureBoxButton.setOnClickListener { onRuleClick(it) }
    }

    /**
     * Opens the treasure-chest rules page from ApiHostRouter in WebJSActivity.
     */
    private fun onRuleClick(it: View) = WebJSActivity.start(binding.tipTreasureBoxButton.context, ApiHostRouter.getSweetTreasureChestUrl(), "规则说明")

    private fun onCloseClick() { dismissAllowingStateLoss() }

    /**
     * Field initialised at construction, so it exists before setupViewPager and onDestroyView use
     * it.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            refreshTip()
            refreshTreasureBox()
        }
    }

    /**
     * The message code shared by sendEmptyMessageDelayed, the handler and removeMessages. The
     * handler lambda reads it only when a message arrives, after construction.
     */
    private val MSG_SETUP_PAGER = 201

    /**
     * Uses dismissAllowingStateLoss so the dialog can close even after state has been saved.
     */
    private fun onBackClick() { dismissAllowingStateLoss() }
}
