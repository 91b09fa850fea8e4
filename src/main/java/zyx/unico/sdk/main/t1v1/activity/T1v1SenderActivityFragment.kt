/*
 * Sender-side 1v1 call fragment that shows a slide-in discount view and a reward banner list the
 * first time the call status reaches 3, and binds both conversation banners to that status's
 * member id. onViewCreated first moves the discount view off-screen. It then observes the call
 * status and the status bar height with the view lifecycle. onDestroyView removes the banner list,
 * stops and hides the truth content view, and drops the binding.
 */
package zyx.unico.sdk.main.t1v1.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.T1v1SenderActivityBinding
import app.call.T1v1CallManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.runing.RewardBannerListView

class T1v1SenderActivityFragment : PureBaseFragment() {

    companion object {
        fun newInstance() = T1v1SenderActivityFragment()
    }

    private var binding: T1v1SenderActivityBinding? = null
    /**
     * Held on the fragment rather than the view, so it stays true when the view is recreated and
     * the banners show at most once per fragment instance.
     */
    private var hasShown = false

    /**
     * Built on first use and kept for the fragment's lifetime; it sits 284dp below the parent top,
     * with its end aligned to fakeUser.
     */
    private val bannerView: RewardBannerListView by lazy {
        RewardBannerListView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = R.id.fakeUser
                topMargin = Util.dpToPx(284)
                leftMargin = Util.dpToPx(16)
            }
        }
    }

    fun showRewardBanner() {
        resetBannerState()
        // Starts from the state resetBannerState sets: after a 200ms delay it fades in and slides
        // 150dp left to its laid-out position over 200ms.
        getBinding().firstRechargeDiscount.animate()
            .alpha(1f)
            .translationX(0f)
            .setDuration(200)
            .setStartDelay(200)
            .start()

        getBinding().root.addView(bannerView)
    }

    // Shows the banners once, when the call status becomes 3
    private fun notifyStatusChanged(info: T1v1StatusInfo?) {
        if (info?.callStatus == 3 && !hasShown) {
            hasShown = true
            showRewardBanner()
            getBinding().conversationBanner.configure(6, info.memberId)
            getBinding().conversationBannerV2.bindChatUser(6, info.memberId)
        }
    }

    fun resetBannerState() {
        getBinding().firstRechargeDiscount.alpha = 0f
        getBinding().firstRechargeDiscount.translationX = Util.dpToPx(150).toFloat()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) binding = T1v1SenderActivityBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().root.removeView(bannerView)
        getBinding().truthContentView.animate().cancel()
        getBinding().truthContentView.visibility = View.GONE
        getBinding().truthContentView.alpha = 0f
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        resetBannerState()
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            // Pads each side by half the cached height, e.g. 48px gives 24px on each side.
            getBinding().fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner, ::notifyStatusChanged)
    }

    private fun initViews() {

    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView clears
     * the binding.
     */
    private fun getBinding() = binding!!

}
