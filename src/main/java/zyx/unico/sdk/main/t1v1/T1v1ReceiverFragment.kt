/*
 * Builds the receiver side of a one-to-one call screen from five child containers: renderer,
 * preparing, panel, activity and animGift. When the view is created, renderer gets a renderer
 * fragment, preparing gets a fragment chosen from showMode and launchType, and the other three get
 * empty placeholders. When the call manager's status changes into 3, preparing is emptied and the
 * panel, activity and gift fragments are filled in. Actions from the activity-scoped view model
 * either swap preparing to an invite fragment or restore the starting layout. Arguments must come
 * from newInstance, because the lazy properties read them with non-null assertions.
 */
package zyx.unico.sdk.main.t1v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentT1v1ReceiverBinding
import app.call.ReplaceTypeAction
import app.call.ReplaceTypeViewModel
import app.call.T1v1CallManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.t1v1.activity.T1v1ReceiverActivityFragment
import zyx.unico.sdk.main.t1v1.gift.T1v1ReceiverGiftFragment
import zyx.unico.sdk.main.t1v1.invite.T1v1ReceiverInviteFragment
import zyx.unico.sdk.main.t1v1.match.T1v1QuickMatchGirlFragment
import zyx.unico.sdk.main.t1v1.panel.T1v1ReceiverPanelFragment2
import zyx.unico.sdk.main.t1v1.renderer.T1v1ReceiverRendererFragment
import zyx.unico.sdk.main.t1v1.superfate.T1v1ReceiverForSuperFateBoyFragment

class T1v1ReceiverFragment : PureBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requiredBinding throws outside that
     * window.
     */
    private var binding: FragmentT1v1ReceiverBinding? = null
    private val requiredBinding: FragmentT1v1ReceiverBinding
        get() = binding!!

    /**
     * Throws on first read if the fragment has no arguments bundle.
     */
    private val launchType by lazy {
        arguments?.getInt("launchType")!!
    }

    private val showMode by lazy {
        arguments?.getInt("showMode")!!
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments;
     * an omitted id reads as 0.
     */
    private val userId by lazy {
        arguments?.getInt("userId")
    }

    private val callType by lazy {
        arguments?.getInt("callType")
    }

    /**
     * Leaves renderer alone and clears preparing in the same transaction that fills the other
     * three slots.
     */
    fun resetChildPanels() {
        childFragmentManager.beginTransaction()
            .replace(R.id.preparing, PureBaseFragment())
            .replace(R.id.panel, T1v1ReceiverPanelFragment2.createInstance())
            .replace(R.id.activity, T1v1ReceiverActivityFragment.create())
            .replace(R.id.animGift, T1v1ReceiverGiftFragment.createFragment())
            .commit()
    }

    /**
     * The last status seen, so the reset runs only when the status moves into 3.
     */
    private var statusInfo: T1v1StatusInfo? = null

    // Rebuilds the child panels when the call status changes to 3
    private fun notifyStatusChanged(info: T1v1StatusInfo?) {
        if (info?.callStatus == 3) {
            // Statuses 1, 3, 3 reset once; statuses 3, 2, 3 reset twice.
            if (statusInfo?.callStatus != info.callStatus) {
                resetChildPanels()
            }
        }
        statusInfo = info
    }

    private val viewModel by activityViewModels<ReplaceTypeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = binding ?: FragmentT1v1ReceiverBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing it lets a status of 3 reset the panels again after the view is recreated.
        statusInfo = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction()
            .replace(R.id.renderer, T1v1ReceiverRendererFragment.newInstance(showMode))
            .replace(R.id.preparing, createModeFragment())
            .replace(R.id.panel, PureBaseFragment())
            .replace(R.id.activity, PureBaseFragment())
            .replace(R.id.animGift, PureBaseFragment())
            .commit()
        // LiveData sends its current value when observed, so a status that is already 3 resets the
        // panels right away.
        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner, ::notifyStatusChanged)
        viewModel.actionLiveData.observe(viewLifecycleOwner) { action ->
            onInviteChanged(action)
        }
    }

    private fun onInviteChanged(action: ReplaceTypeAction?) {
        // Null actions and launch types other than 1 or 2 do nothing.
        action ?: return
        if (action.launchType == 2) {
            childFragmentManager.beginTransaction()
                .replace(R.id.preparing, T1v1ReceiverInviteFragment.create(action.memberId, action.callType))
                .commit()
        } else if (action.launchType == 1) {
            // Same as the initial layout in onViewCreated, but the renderer already in place is
            // kept.
            childFragmentManager.beginTransaction()
                .replace(R.id.preparing, createModeFragment())
                .replace(R.id.panel, PureBaseFragment())
                .replace(R.id.activity, PureBaseFragment())
                .replace(R.id.animGift, PureBaseFragment())
                .commit()
        }
    }

    private fun createModeFragment(): Fragment {
        // showMode 1 wins over launchType; with showMode 0 and launchType 2 the invite fragment
        // gets userId and callType, and launchType 3 throws.
        return if (showMode == 1) {
           T1v1ReceiverForSuperFateBoyFragment.newInstance(userId!!)
        } else {
            if (launchType == 1) {
                T1v1QuickMatchGirlFragment.newInstance()
            } else if (launchType == 2) {
                T1v1ReceiverInviteFragment.create(userId!!, callType!!)
            } else {
                throw IllegalArgumentException("unsupported")
            }
        }
    }

    companion object {
        /**
         * Null ids are left out of the bundle rather than stored.
         */
        fun newInstance(launchType: Int, showMode: Int, inviteMemberId: Int? = null, inviteCallType: Int? = null) = T1v1ReceiverFragment().apply {
            arguments = Bundle().apply {
                putInt("launchType", launchType)
                putInt("showMode", showMode)
                if (inviteMemberId != null) {
                    putInt("userId", inviteMemberId)
                }
                if (inviteCallType != null) {
                    putInt("callType", inviteCallType)
                }
            }
        }
    }
}
