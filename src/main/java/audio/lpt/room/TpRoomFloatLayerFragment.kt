/*
 * Builds a floating overlay for one room. It adds a full-screen big-gift display as a child
 * fragment, starts the float gift layout for this room id, and listens for gift messages on the
 * "liveRoom:gift" channel. Each gift message goes to two activity-scoped view models: one records
 * the sent gift and amount, and the other posts it along with the sender's user info. The listener
 * is registered in onViewCreated and unregistered in onDestroyView, and the float layout is
 * released there before the binding is cleared.
 */
package audio.lpt.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.TpRoomFloatBinding
import app.dialog4.EventBusRegistry
import gift.feed.GiftViewModel
import app.live.message.GiftMessage
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.biggift.BigGiftDisplayFragment

class TpRoomFloatLayerFragment : PureBaseFragment() {
    private var binding: TpRoomFloatBinding? = null
    private val roomViewModel: GiftViewModel by activityViewModels()
    private val liveViewModel: app.gift3.GiftViewModel by activityViewModels()
    /**
     * Read lazily from the arguments set by newInstance; the !! throws if the fragment was created
     * without them.
     */
    private val roomId by lazy { arguments?.getInt("roomId")!! }

    companion object {
        fun newInstance(roomId: Int): TpRoomFloatLayerFragment {
            return TpRoomFloatLayerFragment().apply {
                arguments = Bundle().apply {
                    putInt("roomId", roomId)
                }
            }
        }
    }

    /**
     * Held in one field so that the same instance given to register can later be passed to
     * unregister.
     */
    private val messageListener: (LiveMessage) -> Unit = { message ->
        if (message is GiftMessage) {
            liveViewModel.sendGift(message.gift, message.gift.giveAmount)
            roomViewModel.postGift(
                UserInfo.parseByLiveIM(message.sender),
                message.gift,
                message.gift.giveAmount,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: TpRoomFloatBinding.inflate(inflater, container, false)
        // Raises the overlay by 16 dp converted to pixels, so it draws above sibling views that
        // have a lower translationZ.
        binding!!.root.translationZ = Util.dpToPx(16).toFloat()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs before the binding is nulled, because the layout can only be reached through the
        // binding.
        binding!!.floatGiftLayout.release()

        EventBusRegistry.unregister(messageListener)

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().apply {
            add(R.id.fullScreen, BigGiftDisplayFragment.create())
        }.commit()

        EventBusRegistry.register(messageListener, "liveRoom:gift")

        // The room id is set up before start is called.
        binding!!.floatGiftLayout.setup(roomId = roomId)
        binding!!.floatGiftLayout.start()
    }
}
