/*
 * Shows a dialog card for one member of a room. newInstance puts roomId and memberId into the
 * arguments, and onViewCreated passes both, together with the fragment, to the layout's
 * loadUserInfo.
 */
package audio.lpt.room.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TpRoomUserCardBinding
import zyx.unico.sdk.basic.PureBaseDialogFragment

class TpRoomUserCardDialog : PureBaseDialogFragment(){
    private var _binding : TpRoomUserCardBinding?=null
    private val binding get() = _binding!!

    /**
     * getInt yields 0 for a missing key, so the !! throws only when the arguments bundle itself is
     * absent; the same holds for memberId.
     */
    private val roomId by lazy { arguments?.getInt("roomId")!! }
    private val memberId by lazy { arguments?.getInt("memberId")!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // _binding is never cleared in this class, so after the first inflation any later
        // onCreateView call returns the same binding's root.
        _binding = _binding?: TpRoomUserCardBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.userLayout.loadUserInfo(roomId,memberId,this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object{
        fun newInstance(roomId:Int,memberId:Int)=TpRoomUserCardDialog().also {
            val bundle = Bundle()
            bundle.putInt("roomId",roomId)
            bundle.putInt("memberId",memberId)
            it.arguments = bundle
        }
    }
}
