/*
 * Shows gift animations and routes gift traffic for a one-on-one session. Gift messages from the
 * event bus are passed to two activity-scoped view models, credited either to the self user or to
 * the peer whose info arrives from FollowViewModel. Gift-sent events from GiftManager become send
 * calls aimed at that peer. The bus observer is registered in onViewCreated and removed in
 * onDestroyView.
 */
package zyx.unico.sdk.main.t1v1.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.T1v1GiftBinding
import app.core.ActivityStack
import app.dialog4.EventBusRegistry
import app.gift.GiftManager
import app.gift.GiftSentEvent
import gift.feed.GiftViewModel as GiftSendViewModel
import app.gift3.GiftViewModel
import app.media.AppConfig
import app.message2.BaseMessage
import app.message2.GiftMessage
import app.message2.ShowPreviewMessage
import app.t1v1.FollowViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.biggift.BigGiftDisplayFragment
import zyx.unico.sdk.widgets.floatgift.FloatGiftFragment

class T1v1ReceiverGiftFragment: PureBaseFragment() {

    companion object {
        fun createFragment() = T1v1ReceiverGiftFragment()
    }

    private val giftViewModel: FollowViewModel by activityViewModels()
    private val giftSendViewModel: GiftSendViewModel by activityViewModels()
    private val roomViewModel: GiftViewModel by activityViewModels()

    private var binding: T1v1GiftBinding? = null
    /**
     * Peer user; stays null until userInfoLiveData emits a non-null value, and outgoing gifts are
     * dropped until then.
     */
    private var userInfo: UserInfo? = null
    private val eventObserver: (BaseMessage) -> Unit = {
        if (it is GiftMessage) {
            // View-model calls from either branch are posted to the main thread.
            Util.runOnMainThread {
                val bean = it.user
                // Gifts whose sender id equals the self id are posted with self info.
                if (bean != null && bean.memberId == Util.getSelfUserInfo().id) {
                    val gift = GiftListBean.from(it.gift)
                    roomViewModel.sendGift(gift, it.gift.giftAmount)
                    giftSendViewModel.postGift(UserInfo.parseBySelf(), gift, it.gift.giftAmount)
                } else {
                    val memberId = it.user?.memberId
                    // Otherwise only gifts whose sender matches the peer's id are shown, credited
                    // to the peer.
                    if (memberId == userInfo?.id) {
                        val gift = GiftListBean.from(it.gift)
                        roomViewModel.sendGift(gift, it.gift.giftAmount)
                        giftSendViewModel.postGift(userInfo, gift, it.gift.giftAmount)
                    }
                }
            }
        } else if (it is ShowPreviewMessage) {
            // A preview message forwards the configured open-url type and url.
            Util.runOnMainThread { roomViewModel.sendToPrivate(AppConfig.instance.shOpenUrlType, AppConfig.instance.shOpenUrl) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding instead of inflating again.
        binding = binding ?: T1v1GiftBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusRegistry.unregister(eventObserver)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so each view lifetime holds one
        // registration.
        EventBusRegistry.register(eventObserver)
        // Child fragments fill the full-screen and floating animation containers.
        childFragmentManager.beginTransaction()
            .replace(R.id.fullScreen, BigGiftDisplayFragment.create())
            .replace(R.id.floating, FloatGiftFragment.create())
            .commit()

        GiftManager.sendGiftWrapperEvent.observe(viewLifecycleOwner, ::processOnGiftSent)
        giftViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the last known peer is kept.
            it?.let { userInfo = it }
        }
    }

    // 赠送礼物
    private fun processOnGiftSent(event: GiftSentEvent?) {
        event ?: return
        if(event.refer != 2) return
        // Only refer 2 events are handled, and only while this fragment's activity is on top.
        if(ActivityStack.getInstance().getTopActivity() != activity) return
        val isBag = event.isBag
        val gift = event.gift
        val amount = event.amount
        this.userInfo?.also { u ->
            val uid = u.id
            // isBag 0 sends directly; 1 sends and then reloads the bag list; other values send
            // nothing.
            if (isBag == 0) {
                // 直接赠送
                GiftManager.sendGiftWithRefer(2, uid, gift, amount)
            } else if (isBag == 1) {
                // 赠送后刷新背包列表
                GiftManager.sendGift(2, uid, gift, amount)
                {
                    GiftManager.loadBagGiftList(2, gift)
                }
            }
        }
    }
}
