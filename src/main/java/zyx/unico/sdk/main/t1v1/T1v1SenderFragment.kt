/*
 * Runs the calling side of a one-to-one call, reading its launch options from the arguments Bundle
 * that create fills. onViewCreated fills five child containers: a renderer, an invite screen
 * chosen by launchType, and blank PureBaseFragments for the panel, activity and gift slots. It
 * then observes the call manager's status LiveData. When the status becomes 3, addChildFragments
 * blanks the invite slot and fills the other three. statusInfo keeps the last status seen, so a
 * repeated 3 does nothing.
 */
package zyx.unico.sdk.main.t1v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.T1v1SenderBinding
import app.call.T1v1CallManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.t1v1.activity.T1v1SenderActivityFragment
import zyx.unico.sdk.main.t1v1.gift.T1v1SenderGiftFragment
import zyx.unico.sdk.main.t1v1.invite.T1v1SenderFakeInviteFragment
import zyx.unico.sdk.main.t1v1.invite.T1v1SenderInviteFragment
import zyx.unico.sdk.main.t1v1.panel.T1v1SenderPanelFragment2
import zyx.unico.sdk.main.t1v1.renderer.T1v1SenderRendererFragment

class T1v1SenderFragment: PureBaseFragment() {

    companion object {
        /**
         * Only non-null optional values are stored. A key left out reads back as 0 through
         * Bundle.getInt, so the lazy Int fields below are null only when the arguments Bundle
         * itself is missing.
         */
        fun create(
            launchType: Int, inviteMemberId: Int?, inviteCallType: Int?, fakeInviteId: Int?, fakeInviteVideoUrl: String?, fakeInviteCallPrice: String?): T1v1SenderFragment {
            return T1v1SenderFragment().apply {
                arguments = Bundle().apply {
                    putInt("launchType", launchType)
                    inviteMemberId?.run { putInt("userId", this) }
                    inviteCallType?.run { putInt("callType", this) }
                    fakeInviteId?.run { putInt("fakeId", this) }
                    fakeInviteVideoUrl?.run { putString("videoUrl", this) }
                    fakeInviteCallPrice?.run { putString("callPrice", this) }
                }
            }
        }
    }

    /**
     * The !! requires the fragment to be built through create or otherwise given arguments.
     */
    private val launchType by lazy { arguments!!.getInt("launchType") }
    private val userId by lazy { arguments?.getInt("userId") }
    private val callType by lazy { arguments?.getInt("callType") }
    private val fakeId by lazy { arguments?.getInt("fakeId") }
    private val videoUrl by lazy { arguments?.getString("videoUrl") }
    private val callPrice by lazy { arguments?.getString("callPrice") }
    private var binding: T1v1SenderBinding? = null
    private var statusInfo: T1v1StatusInfo? = null

    // launch type 2 shows the real invite, 3 the fake invite
    private fun createContentFragment() = when (launchType) {
        2 -> T1v1SenderInviteFragment.create(userId!!, callType!!)
        // videoUrl and callPrice may be null and are passed on as they are.
        3 -> T1v1SenderFakeInviteFragment.createInstance(userId!!, callType!!, fakeId!!, videoUrl, callPrice)
        else -> throw IllegalArgumentException("unsupported")
    }

    // once the call status turns to 3, the invite UI is swapped for the in-call panels
    private fun notifyStatusChanged(info: T1v1StatusInfo?) {
        // Traced: with no prior status and an incoming 3, the panels are added. With a prior 3 and
        // another 3, nothing happens. With 2 followed by 3, the panels are added, and the sequence
        // 3, 4, 3 adds them again.
        if (info != null && info.callStatus == 3 && (statusInfo == null || info.callStatus != statusInfo?.callStatus)) {
            addChildFragments()
        }
        // Every update is stored, null included, so the next comparison is against the latest
        // value.
        statusInfo = info
    }

    private fun addChildFragments() {
        // Replacing the invite slot with a blank fragment removes the invite screen; the renderer
        // slot is not touched here.
        childFragmentManager.beginTransaction().replace(R.id.preparing, PureBaseFragment())
            .replace(R.id.panel, T1v1SenderPanelFragment2.createFragment()).replace(R.id.activity, T1v1SenderActivityFragment.newInstance())
            .replace(R.id.animGift, T1v1SenderGiftFragment.newInstance()).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused; a new one is inflated only when onDestroyView has cleared
        // it.
        binding = binding ?: T1v1SenderBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) = super.onViewCreated(view, bundle).run {
        // Every slot gets a fragment here, so the later replace calls swap one fragment for
        // another.
        childFragmentManager.beginTransaction().replace(R.id.renderer, T1v1SenderRendererFragment.newInstance()).replace(R.id.preparing, createContentFragment())
            .replace(R.id.panel, PureBaseFragment()).replace(R.id.activity, PureBaseFragment()).replace(R.id.animGift, PureBaseFragment()).commit()
        // Observing with viewLifecycleOwner ends delivery at onDestroyView. LiveData also delivers
        // its current value on attach, so an ongoing call at 3 adds the panels right away.
        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner, ::notifyStatusChanged)
    }
}
