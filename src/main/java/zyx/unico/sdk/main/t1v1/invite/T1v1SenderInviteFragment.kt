/*
 * Shows the caller's screen for a one-to-one audio or video call invitation while it waits for the
 * other side. onViewCreated registers observers on the view model shared with the activity and on
 * the call manager's status LiveData, then starts loading the user info and the free-time info.
 * The results come back through those observers into bindUserInfo, showFreeTime and
 * notifyStatusChanged. The binding exists only from onCreateView until onDestroyView, so every
 * helper that goes through getBinding must run inside that window.
 */
package zyx.unico.sdk.main.t1v1.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import com.quaratia.xiaohuanle.R

import app.ui.binding.T1v1SenderInviteBinding
import app.call.T1v1CallManager
import app.media.NumberFormatter
import app.ui.bar.resString
import app.t1v1.FollowViewModel

import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1FreeTimeInfo
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.Util

class T1v1SenderInviteFragment : PureBaseFragment() {
    private var binding: T1v1SenderInviteBinding? = null
    /**
     * Loaded lazily because requireContext only works once the fragment is attached; the first
     * close click triggers the load.
     */
    private val scaleAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.anims_scale_kick) }
    /**
     * The view model is scoped to the hosting activity, so this fragment shares its state with the
     * activity and any sibling fragments.
     */
    private val viewModel by activityViewModels<FollowViewModel>()
    /**
     * The non-null assertion throws if arguments were never set, so instances must be built
     * through create; getInt on a present bundle without the key returns 0 instead of throwing.
     */
    private val userId by lazy { arguments?.getInt("userId")!! }
    private val callType by lazy { arguments?.getInt("callType")!! }

    companion object Factory {
        fun create(memberId: Int, callType: Int): T1v1SenderInviteFragment {
            return T1v1SenderInviteFragment().apply {
                arguments = Bundle().apply {
                    this.putInt("userId", memberId)
                    this.putInt("callType", callType)
                }
            }
        }
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun bindClickListeners() = with(ViewExtensions) {
        getBinding().close.setDebouncedClickListener {
            getBinding().close.startAnimation(scaleAnimation)
            // The close click only plays the kick animation and asks the call manager for call
            // config; nothing in this method removes the screen.
            T1v1CallManager.requestCallConfig()
        }

        // Both follow buttons share one handler, and bindUserInfo shows at most one of them for a
        // given callType.
        arrayOf(getBinding().videoFollow, getBinding().audioFollow).forEach {
            it.setDebouncedClickListener {
                viewModel.follow(userId)
            }
        }
    }

    private fun showFreeTime(freeTimeInfo: T1v1FreeTimeInfo?) {
        // A null info object and a null freeMin both count as 0 and hide the label; freeMin 3
        // shows the label with 3 in its text.
        val freeMin = freeTimeInfo?.freeMin ?: 0
        if (freeMin <= 0) {
            getBinding().freeTime.visibility = View.GONE
        } else {
            getBinding().freeTime.visibility = View.VISIBLE
            getBinding().freeTime.text = "本次视频前${freeMin}分钟免费"
        }
    }

    private fun bindUserInfo(userInfo: UserInfo?) {
        // callType: 1 = audio, 2 = video
        getBinding().bg.visibility = if (callType == 1) View.VISIBLE else View.GONE
        getBinding().layUserVideo.visibility = if (callType == 2) View.VISIBLE else View.GONE
        getBinding().layUserAudio.visibility = if (callType == 1) View.VISIBLE else View.GONE
        with(ViewExtensions) {
            getBinding().avatarVideo.loadImage(userInfo?.profilePicture, Util.dpToPx(35), options = defaultImageOptions())
            getBinding().nicknameVideo.text = Util.truncateText(userInfo?.nickName, 12)
            getBinding().avatarAudio.loadImage(userInfo?.profilePicture, Util.dpToPx(82), options = defaultImageOptions())
            getBinding().nicknameAudio.text = Util.truncateText(userInfo?.nickName, 12)
        }
        // Reading userInfo.gender without a null check compiles because realPersonStatus == 1 can
        // only be true when userInfo is non-null.
        getBinding().realPersonFlag.visibility = if (userInfo?.realPersonStatus == 1 && userInfo.gender == 2) View.VISIBLE else View.GONE
        // When userInfo is null, null != 1 is true, so a follow button still shows while the user
        // info is missing.
        getBinding().videoFollow.visibility = if (userInfo?.isFollowMember != 1 && callType == 2) View.VISIBLE else View.GONE
        getBinding().audioFollow.visibility = if (userInfo?.isFollowMember != 1 && callType == 1) View.VISIBLE else View.GONE
        getBinding().realPersonFlag.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also {
                // Sets the top margin to 90dp for video (callType 2) and 35dp otherwise, converted
                // to pixels.
                it.setMargins(Util.dpToPx(16), Util.dpToPx(if (callType == 2) 90 else 35), 0, 0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onDestroyView sets the binding to null, so a new binding is inflated every time the view
        // is recreated.
        if (binding == null) {
            binding = T1v1SenderInviteBinding.inflate(inflater, container, false)
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listeners and the running animation before the binding reference is dropped.
        getBinding().videoFollow.setOnClickListener(null)
        getBinding().audioFollow.setOnClickListener(null)
        getBinding().close.clearAnimation()
        getBinding().close.setOnClickListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            // Pads all four sides by half the cached status bar height; for example, 48 gives a
            // padding of 24.
            getBinding().fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        bindClickListeners()

        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            bindUserInfo(it)
        }
        viewModel.freeTimeLiveData.observe(viewLifecycleOwner) {
            showFreeTime(it)
        }
        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner) {
            notifyStatusChanged(it)
        }
        // The loads start after the observers are registered, so their results reach bindUserInfo
        // and showFreeTime.
        viewModel.loadUserInfo(userId)
        viewModel.loadFreeTimeInfo()
    }

    private fun notifyStatusChanged(t1v1StatusInfo: T1v1StatusInfo?) {
        // Only callStatus 1 updates the view; a null info object or any other status leaves the
        // view as it is.
        when (t1v1StatusInfo?.callStatus) {
            1 -> {
                //邀请模块
                val source = t1v1StatusInfo.callSource == 1
                // callSource 1 shows the connecting text; every other source shows the
                // waiting-for-acceptance text.
                getBinding().tip.text = if (source) "接通中" else "正在等待对方接受邀请"

                if (t1v1StatusInfo.callSource == 4) {
                    // Alpha 0 hides the free-time label but keeps its layout space, which GONE
                    // would not do.
                    getBinding().freeTime.alpha = 0f
                    // A callPrice that is not numeric or is null becomes null before it is passed
                    // to formatGrouped.
                    getBinding().boyOrderPrice.text = "【缘分邀约】${NumberFormatter.formatGrouped(t1v1StatusInfo.callPrice?.toDoubleOrNull())}${R.string.coin_td.resString()}/分钟 "

                    getBinding().boyOrderPrice.visibility = View.VISIBLE
                    getBinding().descAudio.visibility = View.GONE
                    getBinding().descVideo.visibility = View.GONE
                } else {
                    getBinding().freeTime.alpha = 1f
                    val callPrice = t1v1StatusInfo.callPrice
                    val deductionMemberId = t1v1StatusInfo.deductionMemberId
                    // The per-minute price is shown only when the charged member is the current
                    // user.
                    val isMine = deductionMemberId == Util.getSelfUserInfo().id
                    getBinding().descAudio.visibility = if (isMine) View.VISIBLE else View.GONE
                    getBinding().descVideo.visibility = if (isMine) View.VISIBLE else View.GONE
                    getBinding().descAudio.text = if (isMine) NumberFormatter.formatGrouped(callPrice?.toDoubleOrNull()) + R.string.coin_td.resString() + "/分钟" else ""
                    getBinding().descVideo.text = if (isMine) NumberFormatter.formatGrouped(callPrice?.toDoubleOrNull()) + R.string.coin_td.resString() + "/分钟" else ""
                }
            }

            else -> {

            }
        }
    }

}
