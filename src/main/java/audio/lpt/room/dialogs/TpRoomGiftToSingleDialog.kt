/*
 * Shows a gift dialog aimed at one room member, with gift and bag tabs in a pager, and sends the
 * chosen gift to that member. onViewCreated subscribes to GiftManager and posts a delayed message.
 * The handler then builds the pager through setupContent. Gift-sent events pass through
 * handleGiftEvent's checks before one of two GiftManager send calls. The binding lives in the
 * companion object and is reused, so the view methods detach its root and reset GiftManager state.
 */
package audio.lpt.room.dialogs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.core.ActivityStack
import app.gift.GiftManager
import app.gift.GiftSentEvent
import app.ui.binding.TpRoomGiftToSingleBinding
import audio.lpt.room.gift.TpBagFragment
import audio.lpt.room.gift.TpGiftFragment
import com.quaratia.xiaohuanle.R
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util

class TpRoomGiftToSingleDialog : PureBaseDialogFragment() {
    private var currentPosition = 0
    private var selectedGift : GiftListBean?= null
    private var pendingGift : GiftListBean?= null
    /**
     * The what-code of the delayed message that starts content setup. onDestroyView also uses it
     * to cancel that message.
     */
    private val timeoutMessage = 201

    // Sets up the tabs and pager once the delayed message arrives
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == timeoutMessage) {
            // Removing other queued copies keeps setupContent from running again for the same
            // posting.
            msg.target.removeMessages(timeoutMessage)
            setupContent()
        }
        true
    }
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
        }
    }

    private val tabs by lazy { listOf(R.string.gift, R.string.bagpack) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userLayout.bind(roomId, userId = memberId, giftDialog = this)

        val giftManager = GiftManager
        giftManager.currentPendSendGift.observe(viewLifecycleOwner){ pendingGift = it }
        giftManager.currentTargetGift.observe(viewLifecycleOwner){ selectedGift = it }
        // Any non-null refresh event closes the dialog, even after state has been saved.
        giftManager.refreshGiftEvent.observe(viewLifecycleOwner){
            it ?: return@observe
            dismissAllowingStateLoss()
        }
        giftManager.sendGiftWrapperEvent.observe(viewLifecycleOwner){
            handleGiftEvent(it)
        }


        // A view's height is 0 until layout has run, so setupContent is deferred 180 ms before it
        // reads realContent's height.
        handler.sendEmptyMessageDelayed(timeoutMessage, 180L)
    }

    private fun setupContent() {
        // onDestroyView sets this value back to 0.
        GiftManager.setSelectedTab(binding.realContent.height)

        val tabLayout = binding.tabLayout
        tabLayout.bindViewPager(binding.viewPager)



        binding.viewPager.setCurrentItem(0, false)
        // Behavior flag 1 resumes only the visible page. Pages map by index into tabs: 0 is the
        // gift list and 1 is the bag.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                var fragment: Fragment? = null
                // Out-of-range positions and unmatched tab ids get an empty PureBaseFragment, so
                // getItem never returns null.
                if (position >= tabs.size) return PureBaseFragment()
                when (tabs[position]) {
                    R.string.gift -> fragment = TpGiftFragment.newInstance(refer, roomId)
                    R.string.bagpack -> fragment = TpBagFragment.newInstance(refer, roomId)
                }
                if (fragment == null) fragment = PureBaseFragment()
                return fragment
            }

            override fun getCount(): Int {
                return tabs.size
            }
        }

        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        binding.viewPager.alpha = 0.0f
        binding.viewPager.animate().alpha(1.0f).setDuration(700L).start()
    }

    private fun handleGiftEvent(event: GiftSentEvent?) {
        event ?: return
        // Only events tagged with refer 5, the value newInstance stores, are handled.
        if (event.refer != 5) return
        val topActivity = ActivityStack.getInstance().getTopActivity()
        val isDialog = topActivity != activity

        // Events are ignored while any activity other than the host is at the top of the stack.
        if(isDialog) return
        val isBag = event.isBag
        val gift = event.gift
        val selectedAmount = event.amount
        val targetUserId = memberId
        // Sending to oneself is blocked with a toast before any request.
        if(targetUserId == Util.getSelfUserInfo().id){
            Util.showToast("不能给自己送礼")
            return
        }
        // isBag 0 sends from the bag and 1 sends a regular gift. Any other value sends nothing.
        when (isBag) {
            0 -> GiftManager.sendBagGiftToMembers(roomId, listOf(targetUserId),gift,  selectedAmount)
            1 -> GiftManager.sendGiftToMembers(
                roomId,
                listOf(targetUserId), gift, selectedAmount
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frameLayout = FrameLayout(requireContext())
        // The shared binding root may still sit in an earlier container, so it is detached before
        // being wrapped.
        val parent = binding.root.parent as? ViewGroup
        parent?.removeView(binding.root)
        frameLayout.addView(binding.root)

        return frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // GiftManager holds global state, so the user and tab height are reset for the next
        // dialog.
        GiftManager.setCurrentUser(null)
        GiftManager.setSelectedTab(0)
        binding.viewPager.clearOnPageChangeListeners()
        binding.tabLayout.unbindViewPager()
        binding.userLayout.clearDialog()
        // Cancelling the pending message stops setupContent from running after the view is gone.
        handler.removeMessages(timeoutMessage)
        binding.viewPager.removeOnPageChangeListener(pageChangeListener)
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        binding.viewPager.animate().cancel()
        binding.viewPager.adapter = null
    }


    /**
     * refer and memberId throw if arguments are missing. roomId falls back to 0.
     */
    private val refer get() = arguments!!.getInt("refer")
    private val roomId get() = arguments?.getInt("arg1")?:0
    private val memberId get() = arguments!!.getInt("memberId")

    companion object {
        fun newInstance(roomId: Int, userId: Int): TpRoomGiftToSingleDialog {
            val fragment = TpRoomGiftToSingleDialog()
            val args = Bundle()
            args.putInt("refer", 5)
            args.putInt("arg1", roomId)
            args.putInt("memberId", userId)
            fragment.arguments = args
            return fragment
        }
        // Inflated once with the application context and shared by every instance of this dialog.
        private val binding by lazy { TpRoomGiftToSingleBinding.inflate(LayoutInflater.from(Util.appContext)) }
    }


}
