/*
 * Shows a voice room's public chat and its entry buttons. Messages published under liveRoom:text
 * reach messageListener, which appends them on the main thread while the view exists. The listener
 * is registered in onViewCreated and removed in onDestroyView. A weak reference to the fragment
 * whose view is alive lets insertMention open the input box from outside, and text coming back
 * from the input activity is sent as a room message.
 */
package audio.lpt.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog4.EventBusRegistry
import app.livechat.MessageAdapter
import app.room.LantaRenManager
import app.ui.binding.FragmentTpRoomChatBinding
import audio.lpt.room.dialogs.TpRoomGiftToAllDialog
import audio.lpt.room.dialogs.TpRoomManageDialog
import audio.lpt.room.quick.TpConversationListDialogFragment
import java.lang.ref.WeakReference
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.scrollBackFromLastItem
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 语音房公屏：消息列表、输入框、礼物/私信/房主管理入口。
 */
class TpRoomChatFragment : PureBaseFragment() {

    companion object {
        /**
         * Weak, so the companion never keeps a destroyed fragment alive; insertMention does
         * nothing while it is null or cleared.
         */
        private var current: WeakReference<TpRoomChatFragment>? = null

        fun newInstance(roomId: Int) = TpRoomChatFragment().apply {
            arguments = Bundle().apply { putInt("roomId", roomId) }
        }

        /**
         * 打开输入框并预填 @某人
         */
        fun insertMention(text: String) {
            current?.get()?.openInput(text)
        }
    }

    private var binding: FragmentTpRoomChatBinding? = null
    /**
     * 0 when the fragment was created without newInstance's arguments.
     */
    private val roomId by lazy { arguments?.getInt("roomId") ?: 0 }
    private val adapter by lazy { MessageAdapter() }

    private val messageListener: (LiveMessage) -> Unit = { message ->
        Util.runOnMainThread {
            // binding is null after onDestroyView, so a message delivered late is dropped instead
            // of touching a view that is gone.
            binding?.let {
                adapter.addMessage(message)
                it.chatList.scrollBackFromLastItem()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentTpRoomChatBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        current = WeakReference(this)
        val b = binding ?: return
        b.chatList.layoutManager = LinearLayoutManager(view.context)
        // With no item animator, appended messages show without item animations.
        b.chatList.itemAnimator = null
        b.chatList.adapter = adapter
        b.applyButton.setup(roomId)
        b.inputLayout.setDebouncedClickListener { openInput("") }
        b.giftButton.setDebouncedClickListener { TpRoomGiftToAllDialog.create(roomId).show(childFragmentManager) }
        b.msgButton.setDebouncedClickListener { TpConversationListDialogFragment.createInstance().show(childFragmentManager) }
        LantaRenManager.roomInfo.observe(viewLifecycleOwner) {
            // The manage button is visible only when the room info's roomRole is 1, and it is
            // hidden when the room info is null.
            b.anchorMenu.visibility = if (it?.roomRole == 1) View.VISIBLE else View.GONE
        }
        b.anchorMenu.setDebouncedClickListener { TpRoomManageDialog.newInstance(roomId).show(childFragmentManager) }
        // Paired with the unregister in onDestroyView; a listener left registered would keep being
        // called after the view is gone.
        EventBusRegistry.registerLiveListener(messageListener, "liveRoom:text")
    }

    private fun openInput(draft: String) {
        // Does nothing once the fragment has no context.
        InputActivity.launch(context ?: return, true, 40, "说点什么..", draft, false, false,
            object : InputActivity.Listener {
                override fun onTextChanged(inputText: CharSequence) {
                    // Each text the input activity reports through onTextChanged is sent to the
                    // room as it is.
                    LantaRenManager.sendRoomMessage(inputText.toString())
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusRegistry.unregister(messageListener)
        // Clears the shared reference only if it still points here, so a newer fragment that has
        // already set it keeps it.
        if (current?.get() == this) current = null
        binding = null
    }
}
