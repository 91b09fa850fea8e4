/*
 * Builds one room screen from three child fragments (stream, chat and float layer), each given the
 * room id from this fragment's arguments. The binding exists only between onCreateView and
 * onDestroyView.
 */
package audio.lpt.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentTpRoomBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment

class TpRoomFragment : PureBaseFragment() {
    private var binding: FragmentTpRoomBinding? = null

    private val roomId by lazy { arguments?.getInt("roomId")!! }

    companion object {
        fun newInstance(roomId: Int): TpRoomFragment {
            val fragment = TpRoomFragment()
            fragment.arguments = Bundle().apply {
                putInt("roomId", roomId)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: FragmentTpRoomBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child fragments restored by the child fragment manager after recreation would otherwise
        // be added a second time. Only the stream slot is checked, because all three children are
        // added in one transaction.
        if (childFragmentManager.findFragmentById(R.id.streamRoomLayout) != null) return
        childFragmentManager.beginTransaction().apply {
            add(R.id.streamRoomLayout, TpRoomStreamFragment.newInstance(roomId = roomId))
            add(R.id.chatRoomLayout, TpRoomChatFragment.newInstance(roomId = roomId))
            add(R.id.floatLayerLayout, TpRoomFloatLayerFragment.newInstance(roomId = roomId))
        }.commit()
    }
}
