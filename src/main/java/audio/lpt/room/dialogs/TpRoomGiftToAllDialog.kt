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
import app.ui.binding.FragmentTpRoomGiftToAllBinding
import audio.lpt.room.gift.TpBagFragment
import audio.lpt.room.gift.TpGiftFragment
import com.quaratia.xiaohuanle.R
import androidx.fragment.app.FragmentPagerAdapter
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util

class TpRoomGiftToAllDialog : PureBaseDialogFragment() {

	/**
	 * Tab order fixes the pager positions: position 0 shows the gift tab and position 1 shows the
	 * bag tab.
	 */
	private val tabIdsLazy = lazy {
		listOf(R.string.gift, R.string.bagpack)
	}

	private val tabIds: List<Int> by tabIdsLazy

	private var currentPage = 0

	/***初始化Handler*/
	private val timeoutWhat = 201
	/**
	 * The handler runs on the main looper. Only the delayed timeoutWhat message builds the pager,
	 * and every message is reported as handled by returning true.
	 */
	private val handler = Handler(Looper.getMainLooper()) {
		if (it.what == timeoutWhat) {
			it.target.removeMessages(timeoutWhat)
			setupViewPager()
		}
		true
	}

	private val pageChangeListener =
		object : ViewPager.SimpleOnPageChangeListener() {
			override fun onPageSelected(position: Int) {
				currentPage = position
			}
		}

	private var giftList: GiftListBean? = null

	private var giftBean: GiftListBean? = null

	/**
	 * The handler runs this about 180 ms after onViewCreated. It passes the measured height of
	 * realContent to GiftManager.setSelectedTab, and onDestroyView later resets that value to 0.
	 */
	private fun setupViewPager() {
		binding.apply {
			GiftManager.setSelectedTab(realContent.height)

			tabLayout.bindViewPager(viewPager)

			viewPager.setCurrentItem(0, false)

			// Mode 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. A position at or past tabIds.size,
			// or an unknown tab id, gets an empty PureBaseFragment.
			viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
				override fun getItem(position: Int): Fragment =
					if (position >= tabIds.size) PureBaseFragment()
					else when (tabIds[position]) {
						R.string.gift -> TpGiftFragment.newInstance(refer, roomId)
						R.string.bagpack -> TpBagFragment.newInstance(refer, roomId)
						else -> PureBaseFragment()
					}

				override fun getCount(): Int = tabIds.size
			}

			viewPager.addOnPageChangeListener(pageChangeListener)

			// The pager starts transparent and fades in over 700 ms, and onDestroyView cancels the
			// animation.
			viewPager.alpha = 0f
			viewPager.animate().alpha(1f).setDuration(700).start()
		}
	}

	/**
	 * Null events, events whose refer is not 5 (the value that create stores), and events that
	 * arrive while another activity is on top are ignored.
	 */
	private fun sendGiftToAll(giftSentBean: GiftSentEvent?) {
		if (giftSentBean == null) {
			return
		}
		if (giftSentBean.refer != 5) {
			return
		}
		if (ActivityStack.getInstance().getTopActivity() != activity) {
			return
		}

		val tabType = giftSentBean.isBag
		val giftBean = giftSentBean.gift
		val count = giftSentBean.amount
		// The recipients are whatever is currently selected in the member layout.
		val targetIds = binding.giftMemberLayout.selectedUserIds

		// The self check runs before the empty check. Either failure shows a toast and sends
		// nothing.
		if (targetIds.contains(Util.getSelfUserInfo().id)) {
			Util.showToast("不能给自己送礼")
			return
		}

		if (targetIds.isEmpty()) {
			Util.showToast("您还没有选择送礼对象")
			return
		}

		// An isBag value other than 0 or 1 sends nothing. Despite the names, sendGiftToMembers
		// sends from the bag and sendBagGiftToMembers charges coins.
		when (tabType) {
			0 -> {
				GiftManager.sendBagGiftToMembers(roomId, targetIds, giftBean, count)
			}
			1 -> {
				GiftManager.sendGiftToMembers(roomId, targetIds, giftBean, count)
			}
		}
	}

	companion object {
		/**
		 * Stores refer 5 and the room id under "arg1". The refer and roomId getters read these
		 * values back.
		 */
		fun create(roomId: Int) =
			TpRoomGiftToAllDialog().apply {
				arguments = Bundle().apply {
					putInt("refer", 5)
					putInt("arg1", roomId)
				}
			}

		// 所有弹窗实例共用同一个布局
		private val bindingLazy = lazy {
			FragmentTpRoomGiftToAllBinding.inflate(LayoutInflater.from(Util.appContext))
		}

		/**
		 * Every instance shares this one binding. onCreateView detaches binding.root from any
		 * earlier parent before adding it to a new FrameLayout, because a view can have only one
		 * parent.
		 */
		private val binding by bindingLazy
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return FrameLayout(requireContext()).also { root ->
			binding.root.parent?.let { if (it is ViewGroup) it.removeView(binding.root) }
			root.addView(binding.root)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Detaching lets the shared layout be reused by the next dialog. GiftManager's current
		// user and selected tab are then reset.
		binding.root.parent?.let { if (it is ViewGroup) it.removeView(binding.root) }
		GiftManager.apply {
			setCurrentUser(null)
			setSelectedTab(0)
		}

		binding.viewPager.clearOnPageChangeListeners()
		binding.tabLayout.unbindViewPager()

		// Removing the pending message keeps a delayed pager setup from running after the view is
		// gone.
		handler.removeMessages(timeoutWhat)

		binding.viewPager.removeOnPageChangeListener(pageChangeListener)
		binding.root.parent?.let { if (it is ViewGroup) it.removeView(binding.root) }

		/**取消动画*/
		binding.viewPager.animate().cancel()
		/**置空Adapter*/
		binding.viewPager.adapter = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.giftMemberLayout.setup(roomId)

		GiftManager.apply {

			// These observers are tied to viewLifecycleOwner, so they stop receiving updates at
			// onDestroyView.
			currentPendSendGift.observe(viewLifecycleOwner) {
				giftList = it
			}

			currentTargetGift.observe(viewLifecycleOwner) {
				giftBean = it
			}

			// Any non-null refresh signal closes the dialog.
			refreshGiftEvent.observe(viewLifecycleOwner) { signal ->
				if (signal != null)
					dismissAllowingStateLoss()
			}

			sendGiftWrapperEvent.observe(viewLifecycleOwner) {
				sendGiftToAll(it)
			}
		}

		// 延迟加载ViewPager
		handler.sendEmptyMessageDelayed(timeoutWhat, 180)
	}

	/**
	 * The !! throws if the dialog has no arguments, while roomId falls back to 0 in that case.
	 */
	private val refer: Int get() = arguments?.getInt("refer")!!

	private val roomId get() = arguments?.getInt("arg1") ?: 0

}
