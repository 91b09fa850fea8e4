/*
 * Shows the receiver's in-call promotional overlays. When the view is created, the
 * firstRechargeDiscount view is parked off to the right and fitsSys is padded from the status bar
 * height. The first time the call status is 3, the discount view slides in, a banner list is added
 * below fakeUser, and both conversation banners get the call's memberId.
 */
package zyx.unico.sdk.main.t1v1.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import app.ui.binding.T1v1ReceiverBinding
import app.call.T1v1CallManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.runing.RewardBannerListView

class T1v1ReceiverActivityFragment: PureBaseFragment() {
    /**
     * Built once per fragment instance and attached to the root with constraints. It sits 284dp
     * below fakeUser and 16dp from the parent start.
     */
    private val bannerView by lazy {
        RewardBannerListView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                startToStart = PARENT_ID
                topToBottom = R.id.fakeUser
                topMargin = Util.dpToPx(284)
                leftMargin = Util.dpToPx(16)
            }
        }
    }

    /**
     * Never reset, so after the view is recreated the reveal does not run again for this instance.
     */
    private var rewardShown = false
    private var binding: T1v1ReceiverBinding? = null

    companion object {
        fun create(): T1v1ReceiverActivityFragment = T1v1ReceiverActivityFragment()
    }

    private fun prepare() {

    }

    private fun revealBanner() {
        // Resets to alpha 0, 150dp to the right, so the animation fades and slides in from there
        // after 100 ms, over 200 ms.
        hideBannerOffscreen()
        requireBinding().firstRechargeDiscount.run {
            animate().alpha(1f).translationX(0f).setDuration(200).setStartDelay(100).start()
        }
        requireBinding().root.addView(bannerView)
    }

    // reacts once, the first time the call status turns to 3
    private fun notifyStatusChanged(info: T1v1StatusInfo?) {
        if (info != null && info.callStatus == 3 && !rewardShown) {
            rewardShown = true
            revealBanner()
            // Both banners receive the same 6 and the member id.
            requireBinding().conversationBanner.configure(6, info.memberId)
            requireBinding().conversationBannerV2.bindChatUser(6, info.memberId)
        }
    }

    private fun hideBannerOffscreen() {
        requireBinding().firstRechargeDiscount.run {
            alpha = 0f
            translationX = Util.dpToPx(150).toFloat()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: T1v1ReceiverBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived bannerView before the binding is dropped, so it does not keep
        // the old root.
        requireBinding().root.removeView(bannerView)
        // Cancels any running animation and leaves truthContentView hidden and transparent.
        requireBinding().truthContentView.run { animate().cancel(); visibility = View.GONE; alpha = 0f }
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) = super.onViewCreated(view, bundle).run {
        prepare()
        hideBannerOffscreen()
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) { height ->
            val side = height / 2
            requireBinding().fitsSys.setPadding(side, side, side, side)
        }
        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner, ::notifyStatusChanged)
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!
}
