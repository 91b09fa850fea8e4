/*
 * Shows the current room's online members in a bottom sheet that is 60% of the screen height and
 * cannot be dragged. The room id is stored in the arguments bundle by create and read lazily. When
 * the view is created, pull-to-refresh and an immediate load both call
 * LantaRenManager.loadRoomMemberList. The manager's loading state drives the refresh spinner, and
 * its paged member list feeds the adapter. Tapping a member closes the sheet and opens one of two
 * user dialogs, depending on whether that member is on the mic list.
 */
package audio.lpt.room.online

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.chat.adapter.OnlineMemberAdapter
import app.core.isLoading
import app.recycler.ScrollToTopObserver
import app.room.LantaRenManager
import app.ui.binding.FragmentTpOnlineListDialogBinding
import audio.lpt.room.dialogs.TpRoomGiftToSingleDialog
import audio.lpt.room.dialogs.TpRoomUserCardDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.TpRoomOnlineMemberInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class TpRoomOnlineListDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_NoShadow)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // Uses full screen width and the same 60% height as the view and sheet. For example, a
        // screenHeight of 2000 gives 1200.
        dialog.window?.setLayout(Util.screenWidth, getDialogHeight())
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.Animation_Bottom_Rising)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        return dialog
    }

    private var _binding: FragmentTpOnlineListDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding. A new one is inflated only after onDestroyView has cleared
        // it.
        _binding = _binding ?: FragmentTpOnlineListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment-level lazy field, so it outlives the view. Its listener is
        // dropped here and set again in onViewCreated.
        adapter.itemListener = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the sheet's FrameLayout. Setting the peek height to the
        // dialog height makes the collapsed sheet show the full list area.
        view?.let {
            (it.parent as FrameLayout?)?.let { frameLayout ->
                BottomSheetBehavior.from<FrameLayout>(frameLayout).apply {
                    isDraggable = false
                }
            }?.apply {
                peekHeight = getDialogHeight()
            }
        }
    }

    private var emptyObserver: ScrollToTopObserver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forces the root view to the same height as the window and the peek height.
        view.layoutParams = view.layoutParams.apply {
            height = getDialogHeight()
        }
        with(ViewExtensions) {
            view.setDebouncedClickListener {
                hideKeyboardFromDialog()
            }
        }

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            LantaRenManager.loadRoomMemberList(true, roomId
            )
        }

        emptyObserver = ScrollToTopObserver(binding.recyclerView)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        emptyObserver?.let {
            // The observer is registered only after the adapter is attached to the RecyclerView it
            // was built with.
            adapter.registerAdapterDataObserver(it)
        }

        adapter.itemListener = { id, any ->
            when (id) {
                "displayUserCard" -> {
                    (any as? TpRoomOnlineMemberInfo)?.let {
                        it.memberId?.let { memberId ->
                            dismissAllowingStateLoss()
                            if (LantaRenManager.isOnRoomStatusMicList(memberId)) {
                                //查看麦上用户信息
                                TpRoomGiftToSingleDialog.newInstance(roomId, memberId)
                                    .show(activity?.supportFragmentManager)
                            } else {
                                //查看麦下用户信息
                                TpRoomUserCardDialog.newInstance(roomId, memberId)
                                    .show(activity?.supportFragmentManager)
                            }
                        }
                    }
                }
            }
        }

        LantaRenManager.let {
            it.roomLoading.observe(viewLifecycleOwner) {
                binding.refreshLayout.isRefreshing = it.isLoading()
            }

            it.onlineMemberPagedList.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }

            // Loads the list once on open, with the same arguments that pull-to-refresh uses.
            it.loadRoomMemberList(true, roomId)
        }
    }

    fun show(manager: FragmentManager?) {
        // A null manager counts as state-saved, so nothing is shown. The call is also skipped
        // after state is saved, where show would throw.
        if (!(manager?.isStateSaved ?: true)) {
            show(manager!!, TpRoomOnlineListDialogFragment::class.java.simpleName)
        }
    }

    private fun getDialogHeight() = (Util.screenHeight * 0.6).toInt()

    private val adapter: OnlineMemberAdapter by lazy { OnlineMemberAdapter() }

    private val binding: FragmentTpOnlineListDialogBinding
        get() = _binding!!

    /**
     * getInt returns 0 for a missing key, so the !! fails only when no arguments bundle is set at
     * all.
     */
    private val roomId: Int by lazy { arguments?.getInt("roomId")!! }

    companion object Factory {

        fun create(roomId: Int): TpRoomOnlineListDialogFragment =
            TpRoomOnlineListDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("roomId", roomId)
                }
            }
    }
}
