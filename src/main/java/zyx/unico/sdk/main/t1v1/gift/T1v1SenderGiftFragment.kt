/*
 * Fragment behind a one-to-one gift screen. It inflates its binding, mounts a full-screen big-gift
 * display and a floating gift display as child fragments, and keeps the latest non-null peer user
 * from the activity-scoped FollowViewModel. Gift-sent events with refer 2 become send calls to
 * that peer, but only while this fragment's activity is on top. Gift messages from the event bus
 * are passed to both gift view models when the sender is the current user or the peer, and preview
 * messages pass the configured URL type and URL on.
 */
package zyx.unico.sdk.main.t1v1.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.core.ActivityStack
import app.dialog4.EventBusRegistry
import app.gift.GiftManager
import app.gift.GiftSentEvent
import app.gift3.GiftViewModel as ChatGiftViewModel
import app.media.AppConfig
import app.message2.BaseMessage
import app.message2.GiftMessage
import app.message2.ShowPreviewMessage
import app.t1v1.FollowViewModel
import app.ui.binding.T1v1GiftBinding
import com.quaratia.xiaohuanle.R
import gift.feed.GiftViewModel
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.biggift.BigGiftDisplayFragment
import zyx.unico.sdk.widgets.floatgift.FloatGiftFragment

class T1v1SenderGiftFragment : PureBaseFragment() {

    private var binding: T1v1GiftBinding? = null

    private var userInfo: UserInfo? = null

    private val chatViewModel by activityViewModels<FollowViewModel>()

    private val giftListViewModel by activityViewModels<GiftViewModel>()

    private val giftViewModel by activityViewModels<ChatGiftViewModel>()

    private fun processOnGiftSent(event: GiftSentEvent?) {
        event ?: return
        // Only refer 2 is handled, and the same value is passed as the first argument to every
        // GiftManager call below.
        if (event.refer != 2) return
        // Skips events while another activity is in front of this fragment's activity.
        if (ActivityStack.getInstance().getTopActivity() != activity) return
        val isBag = event.isBag
        val bean = event.gift
        val amount = event.amount
        val user = userInfo
        // An event that arrives before any peer user has been observed is dropped with no retry.
        if (user != null) {
            val id = user.id
            // 0 sends a regular gift. 1 sends from the bag and reloads the bag list for that gift
            // in the completion callback. Any other value sends nothing.
            when (isBag) {
                0 -> {
                    GiftManager.sendGiftWithRefer(2, id, bean, amount)
                }

                1 -> {
                    GiftManager.sendGift(2, id, bean, amount) {
                        GiftManager.loadBagGiftList(2, bean)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // onDestroyView clears the binding, so each new view normally gets a fresh inflate.
        binding = binding ?: T1v1GiftBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so the listener does not outlive the
        // view.
        EventBusRegistry.unregister(giftEventListener)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusRegistry.register(giftEventListener)
        // Using replace means a recreated view swaps in new display fragments instead of stacking
        // them.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fullScreen, BigGiftDisplayFragment.create())
            replace(R.id.floating, FloatGiftFragment.create())
        }.commit()
        GiftManager.sendGiftWrapperEvent.observe(viewLifecycleOwner, ::processOnGiftSent)
        chatViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // Null emissions keep the previously stored peer.
            it ?: return@observe
            this.userInfo = it
        }
    }

    // Handles gift and preview messages delivered through the event bus.
    private val giftEventListener: (BaseMessage) -> Unit = { message ->
        when (message) {
            is GiftMessage -> {
                Util.runAsync {
                    // The current user is checked first, so a gift from self is posted with
                    // UserInfo.parseBySelf(). A gift from the peer is posted with the stored peer,
                    // and gifts from anyone else are ignored.
                    if (message.user?.memberId == Util.getSelfUserInfo().id) {
                        val bean = GiftListBean.from(message.gift)
                        giftViewModel.sendGift(bean, message.gift.giftAmount)
                        giftListViewModel.postGift(
                            UserInfo.parseBySelf(),
                            bean,
                            message.gift.giftAmount
                        )
                    } else if (message.user?.memberId == userInfo?.id) {
                        val bean = GiftListBean.from(message.gift)
                        giftViewModel.sendGift(bean, message.gift.giftAmount)
                        giftListViewModel.postGift(userInfo, bean, message.gift.giftAmount)
                    }
                }
            }

            is ShowPreviewMessage -> {
                Util.runAsync {
                    giftViewModel.sendToPrivate(
                        AppConfig.instance.shOpenUrlType,
                        AppConfig.instance.shOpenUrl
                    )
                }
            }
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    fun getBinding() = binding!!

    companion object {

        fun newInstance() = T1v1SenderGiftFragment()
    }
}
