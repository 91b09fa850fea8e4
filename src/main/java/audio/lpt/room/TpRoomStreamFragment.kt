/*
 * Shows a three-seat stream screen for one room, whose id comes from the fragment arguments.
 * newInstance stores the id that the lazy roomId reads later. The view binding exists only between
 * onCreateView and onDestroyView. onViewCreated sets seat positions 0 to 2, wires the back button
 * and observes LantaRenManager data through viewLifecycleOwner, so updates stop once the view is
 * destroyed. Level updates arrive as index and value pairs and go to the matching seat view.
 */
package audio.lpt.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.RoomStreamBinding
import app.alert.MessageDialog2
import app.room.LantaRenManager
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class TpRoomStreamFragment : PureBaseFragment() {
    var binding: RoomStreamBinding? = null

    /**
     * Throws only when the fragment has no arguments; a missing key yields 0 from getInt.
     */
    private val roomId by lazy { arguments?.getInt("roomId")!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = this.binding ?: RoomStreamBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding() throws, so every caller must run while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These indices must match the mapping in getSeatView: 0 is host, 1 is left1, 2 is right2.
        binding().host.setPosition(roomId, 0)
        binding().left1.setPosition(roomId, 1)
        binding().right2.setPosition(roomId, 2)

        // Each edge gets half the cached height; a height of 48 gives 24 padding on every side.
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) { height ->
            binding().fitsSys.setPadding(
                height / 2,
                height / 2,
                height / 2,
                height / 2
            )
        }
        binding().back.setDebouncedClickListener {
            val currentRoomId = LantaRenManager.currentRoomId
            val ownRoomNo = Util.getSelfUserInfo().roomNo
            // The owner of the current room closes the broadcast; anyone else leaves the room.
            if(currentRoomId!=null &&currentRoomId == ownRoomNo){
                MessageDialog2.MessageDialogBuilder(it.context)
                    .setTitle("提示")
                    .setMessage("你要关播吗？")
                    .setPositiveButton("关播"){dialog,which->
                        LantaRenManager.quitLantaRen(roomId)
                    }.setNegativeButton("取消"){dialog,which->
                    }.createDialog().show()
            }else{
                // A user on a mic must confirm before leaving; anyone else leaves at once.
                if (LantaRenManager.isSelfOnMic()){
                    MessageDialog2.MessageDialogBuilder(it.context)
                        .setTitle("提示")
                        .setMessage("你要退出房间吗？")
                        .setPositiveButton("退出"){dialog,which->
                            LantaRenManager.quitLantaRen(roomId)
                        }.setNegativeButton("取消"){dialog,which->
                        }.createDialog().show()
                }else{
                    LantaRenManager.quitLantaRen(roomId)
                }
            }
        }
        // first is the seat index and second the level; an index outside 0 to 2 makes getSeatView
        // throw.
        LantaRenManager.messageImageLiveData.observe(viewLifecycleOwner){
            setSeatLevel(it.first ,it.second)
        }
        LantaRenManager.roomInfo.observe(viewLifecycleOwner){
            // A null room info clears the title.
            binding().title.text = it?.lantaRenName
        }
        binding().queue.setup(roomId)
    }

    private fun binding() = binding!!

    private fun getSeatView(idx: Int): TpSeatView = binding().run {
        when (idx) {
            0 -> host
            1 -> left1
            2 -> right2
            else -> error("unreachable")
        }
    }

    private fun setSeatLevel(idx: Int, level: Float) {
        getSeatView(idx).setProgress(level)
    }

    companion object {
        /**
         * Puts roomId under the same key that the lazy roomId property reads.
         */
        fun newInstance(roomId: Int): TpRoomStreamFragment = TpRoomStreamFragment().apply {
            arguments = Bundle().apply {
                putInt("roomId", roomId)
            }
        }
    }
}
