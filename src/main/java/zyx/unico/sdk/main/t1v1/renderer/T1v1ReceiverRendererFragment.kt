/*
 * Runs the receiver's screen for a one-on-one call, with the peer's video in `render`, the user's
 * own camera preview in `selfRender`, a network tip, a forbidden tip and an audio-only cover. The
 * stream views are owned by `T1v1CallManager` and outlive this fragment, so they are detached from
 * any old parent and added into these containers in `onViewCreated`, `onResume` and the permission
 * callbacks. Call state arrives through LiveData relays observed in `onViewCreated` and through
 * event-bus messages. These handlers share `statusInfo`, `memberId`, `forbiddenTimestamp` and
 * `isSmallWindow`. `binding` is only set between `onCreateView` and `onDestroyView`, and every
 * handler reads it then.
 */
package zyx.unico.sdk.main.t1v1.renderer

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.ui.binding.T1v1RendererBinding
import app.call.ReplaceTypeAction
import app.call.ReplaceTypeViewModel
import app.call.T1v1CallManager
import app.dialog4.EventBusRegistry
import app.media.FamilyManager
import app.message2.BaseMessage
import app.message2.HidePreviewMessage
import app.message2.MemberStateInfo
import app.message2.MessageSender
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 1v1接收者渲染界面
 */
class T1v1ReceiverRendererFragment : PureBaseFragment() {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView; if it is still set,
     * onCreateView reuses it instead of inflating again.
     */
    private var binding: T1v1RendererBinding? = null

    /**
     * True while the user's own preview is the small window; only toggleWindowMode flips it, and
     * handleWaitingState forces it back to false.
     */
    private var isSmallWindow = false

    /**
     * Read lazily from the arguments bundle that newInstance fills; arguments!! throws if the
     * fragment was built any other way. A nonzero value starts selfRender shifted off-screen by
     * the screen width.
     */
    private val showMode by lazy {
        arguments!!.getInt("showMode")
    }

    /**
     * Scoped to the activity, so actions posted by other fragments of the same activity reach
     * handleWaitingState.
     */
    private val viewModel by activityViewModels<ReplaceTypeViewModel>()

    /**
     * Both branches switch to the main thread before touching views, and binding?. skips the
     * update if the view has been destroyed by then.
     */
    private val eventListener: (BaseMessage) -> Unit = { loginMsg ->
        if (loginMsg is HidePreviewMessage) {
            Util.runOnMainThread {
                FamilyManager.logRecord("appLog1v1", "1v1 receiver renderer IM 隐藏摄像头 hide ${loginMsg.isHide}")
                binding?.apply {
                    render.updateCameraState(loginMsg.isHide)
                }
            }
        } else if (loginMsg is MemberStateInfo) {
            Util.runOnMainThread {
                binding?.apply {
                    // Feeds the same timestamp-guarded path that deductionStatusRelay uses through
                    // updateForbiddenInfo.
                    updateForbiddenState(loginMsg.memberIds, loginMsg.forbiddenTimestamp)
                }
            }
        }
    }

    // 通话状态中的 memberId
    private var memberId: Int? = null
    /**
     * Newest forbidden timestamp applied so far; null until the first update and treated as 0.
     */
    private var forbiddenTimestamp: Long? = null
    /**
     * Last status from callStatusLiveData; the click handlers and updateForbiddenState act only
     * when its callStatus is 3.
     */
    private var statusInfo: T1v1StatusInfo? = null

    /**
     * Shared by both renderers, so when either one becomes unblurred the tip is hidden, even if
     * the other view is still blurred.
     */
    private val blurStateListener = object : T1v1RendererView.BlurStateListener {
        override fun onBlurStateChanged(blurred: Boolean) {
            if (!blurred) {
                binding!!.apply {
                    forbiddenTip.isVisible = false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: T1v1RendererBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        FamilyManager.logRecord("appLog1v1", "1v1 receiver renderer onDestroyView")
        // Unregistered first so no message handler runs while the views below are being torn down.
        EventBusRegistry.unregister(eventListener)
        binding!!.apply {
            render.setOnClickListener(null)
            selfRender.setOnClickListener(null)
            selfRender.setOnHidePreviewClickListener(null)
            selfRender.setOnBlurStateChangedListener(null)
            render.setOnBlurStateChangedListener(null)
            // Emptying both containers detaches the shared stream views so a later screen can
            // attach them to a new parent.
            selfRender.binding.container.removeAllViews()
            render.binding.container.removeAllViews()
        }
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val granted = PermissionUtil.hasPermissions(Manifest.permission.CAMERA)
        if (granted) {
            // Attaches only when the container is empty, so the view is never added twice. The
            // view is first removed from any old parent, because Android throws when a child that
            // still has a parent is added.
            if (binding!!.selfRender.binding.container.childCount < 1) {
                (T1v1CallManager.previewStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.previewStreamView)
                binding!!.selfRender.binding.container.addView(T1v1CallManager.previewStreamView)
            }
        }

        // Preview restarts on every resume while camera permission is held; the camera toggle runs
        // only when callResetAllowed is false.
        if (PermissionUtil.hasPermissions(Manifest.permission.CAMERA)) {
            val rtcEngine = T1v1CallManager.rtcEngine
            rtcEngine.startPreview(T1v1CallManager.previewStreamView, false, true)
            if (!T1v1CallManager.callResetAllowed) {
                rtcEngine.toggleCamera()
            }
        }

        // The remote view is reattached whether or not the camera permission is held.
        if (binding!!.render.binding.container.childCount < 1) {
            (T1v1CallManager.localStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.localStreamView)
            binding!!.render.binding.container.addView(T1v1CallManager.localStreamView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FamilyManager.logRecord("appLog1v1", "1v1 receiver renderer onViewCreated")
        EventBusRegistry.register(eventListener)

        binding!!.selfRender.translationX = if (showMode != 0) Util.screenWidth.toFloat() else 0F
        // The remote view starts invisible through alpha 0; the status handler sets alpha to 1
        // once callStatus reaches 3.
        binding!!.render.applyWindowTransform()
        binding!!.render.alpha = 0F
        // For callRoomId 1 the self view takes the current status and toggles its camera; for 2
        // the remote camera is shown as hidden; other values change nothing.
        when (T1v1CallManager.callRoomId) {
            1 -> {
                binding!!.selfRender.setStatus(T1v1CallManager.callStatusLiveData.value)
                binding!!.selfRender.toggleCamera()
            }

            2 -> {
                binding!!.render.updateCameraState(true)
            }
        }

        with(binding!!) {
            // Tapping whichever view is currently small swaps the two, but only during a connected
            // call. If isSmallWindow is false the remote view is the small one, so tapping it
            // swaps.
            render.setDebouncedClickListener {
                if (statusInfo?.callStatus == 3) {
                    if (!isSmallWindow) {
                        toggleWindowMode()
                    }
                }
            }
            selfRender.setDebouncedClickListener {
                if (statusInfo?.callStatus == 3) {
                    if (isSmallWindow) {
                        toggleWindowMode()
                    }
                }
            }
            // Nothing is sent until memberId is known, which happens when callStatus becomes 1 or
            // 3.
            selfRender.setOnHidePreviewClickListener(object : T1v1RendererView.HidePreviewClickListener {
                override fun onPreviewHiddenChanged(isPrevHidden: Boolean) {
                    memberId?.let {
                        MessageSender.sendHidePreview(it, isPrevHidden)
                    }
                }
            })
            selfRender.setOnBlurStateChangedListener(blurStateListener)
            render.setOnBlurStateChangedListener(blurStateListener)
        }
        // On grant the preview starts and is attached to the self container; a denial here leaves
        // the container empty.
        PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
            if (it) {
                FamilyManager.logRecord("appLog1v1", "1v1 receiver renderer onViewCreated startPreview")
                val rtcEngine = T1v1CallManager.rtcEngine
                rtcEngine.startPreview(T1v1CallManager.previewStreamView, false, true)
                if (!T1v1CallManager.callResetAllowed) {
                    rtcEngine.toggleCamera()
                }
                (T1v1CallManager.previewStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.previewStreamView)
                binding!!.selfRender.binding.container.addView(T1v1CallManager.previewStreamView)
            }
        }
        (T1v1CallManager.localStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.localStreamView)
        binding!!.render.binding.container.addView(T1v1CallManager.localStreamView)

        // These observers stop at onDestroyView. LiveData replays its current value on
        // registration, so a status already set is handled at once.
        T1v1CallManager.micStatusRelay.observe(viewLifecycleOwner, ::updateNetworkTip)
        T1v1CallManager.ringingStatusRelay.observe(viewLifecycleOwner) { updateCallType(it?.callType) }
        T1v1CallManager.deductionStatusRelay.observe(viewLifecycleOwner, ::updateForbiddenInfo)
        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner, ::notifyStatusChanged)
        viewModel.actionLiveData.observe(viewLifecycleOwner, ::handleWaitingState)
    }

    /**
     * 等待界面替换后，重新开启本地预览。
     */
    private fun handleWaitingState(action: ReplaceTypeAction?) {
        // Only launchType 1 acts: own view back to fullscreen, remote view hidden again, and the
        // preview restarted after permission is granted.
        if (action == null) return
        if (action.launchType == 1) {
            isSmallWindow = false
            binding!!.render.applyWindowTransform()
            binding!!.render.alpha = 0F
            PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) { granted ->
                if (granted) {
                    FamilyManager.logRecord("appLog1v1", "1v1 receiver renderer startPreview by replaceWaitingFragment")
                    val rtcEngine = T1v1CallManager.rtcEngine
                    rtcEngine.startPreview(T1v1CallManager.previewStreamView, false, true)
                    if (!T1v1CallManager.callResetAllowed) {
                        rtcEngine.toggleCamera()
                    }
                    (T1v1CallManager.previewStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.previewStreamView)
                    binding!!.selfRender.binding.container.addView(T1v1CallManager.previewStreamView)
                    binding!!.selfRender.switchToFullscreen()
                }
            }
        }
    }

    /**
     * 切换自己与对方画面的大小窗口
     */
    private fun toggleWindowMode() {
        // For example, with false turning to true, selfRender schedules its small preview and
        // render goes fullscreen; the reverse swaps the roles.
        isSmallWindow = !isSmallWindow
        if (isSmallWindow) { // 自己的画面变小窗
            FamilyManager.logRecord("appLog1v1", "1v1 receiver renderer 切换窗体. 自己的画面变小窗")
            binding!!.selfRender.scheduleShowPreview()
            binding!!.render.switchToFullscreen()
        } else { // 自己的画面变全屏
            FamilyManager.logRecord("appLog1v1", "1v1 receiver renderer 切换窗体. 自己的画面变全屏")
            binding!!.selfRender.switchToFullscreen()
            binding!!.render.scheduleShowPreview()
        }
    }

    /**
     * Applies the forbidden list only if its timestamp is not older than the stored one. For
     * example, with 100 stored, 90 is dropped while 100 or 120 is applied.
     */
    private fun updateForbiddenState(forbiddenMemberIds: List<Int>?, forbiddenTimestamp: Long?) {
        // 后端的时间戳
        if (forbiddenTimestamp == null) return


        // 本地保存的时间戳，初始化为0
        val currentTs = this.forbiddenTimestamp ?: 0L
        if (forbiddenTimestamp < currentTs) {
            // 时间戳未更新，不刷新
            return
        }
        // 更新本地记录的时间戳
        this.forbiddenTimestamp = forbiddenTimestamp

        // The timestamp is recorded before this check, so an update that arrives before the call
        // connects still makes older updates be dropped later.
        if (statusInfo?.callStatus != 3) return
        // 自己是否被禁用
        val isSelfForbidden = forbiddenMemberIds?.contains(Util.getSelfUserInfo().id) == true
        // 对方是否被禁用
        val isOtherForbidden = memberId != null && forbiddenMemberIds?.contains(memberId) == true

        binding!!.apply {
            selfRender.setBlur(isSelfForbidden)
            render.setBlur(isOtherForbidden)
            forbiddenTip.isVisible = isSelfForbidden || isOtherForbidden
            // If both are forbidden, the self message wins.
            forbiddenTip.text = when {
                isSelfForbidden -> getString(R.string.forbidden_self)
                isOtherForbidden -> getString(R.string.forbidden_other)
                else -> ""
            }
        }
    }

    private fun updateNetworkTip(micStatus: Pair<Boolean, Boolean>?) {

        // The pair's first value flags the user's own network and the second the peer's, and the
        // own flag wins. A null pair, or two false values, gives null, which hides the tip.
        val msg = if (micStatus?.first == true) {
            "您的网络状态不佳"
        } else if (micStatus?.second == true) {
            "对方网络状态不佳"
        } else {
            null
        }
        binding!!.networkTip.text = msg
        binding!!.networkTip.isVisible = !msg.isNullOrEmpty()
    }

    private fun updateCallType(callType: Int?) {
        // 2 means video and 1 means audio only; any other value leaves visibility unchanged.
        if (callType == 2) {
            FamilyManager.logRecord("appLog1v1", "1v1 receiver renderer 更新callType CALL_TYPE_VIDEO")
            binding!!.render.visibility = View.VISIBLE
            binding!!.selfRender.visibility = View.VISIBLE
            binding!!.audioCover.visibility = View.GONE
        } else if (callType == 1) {
            FamilyManager.logRecord("appLog1v1", "1v1 receiver renderer 更新callType CALL_TYPE_AUDIO")
            binding!!.render.visibility = View.GONE
            binding!!.selfRender.visibility = View.GONE
            binding!!.audioCover.visibility = View.VISIBLE
        }
    }

    private fun notifyStatusChanged(statusInfo: T1v1StatusInfo?) {
        this.statusInfo = statusInfo

        // 只有通话中才显示对方的画面。
        binding!!.render.visibility = if (statusInfo?.callStatus == 3) View.VISIBLE else View.GONE
        binding!!.render.setStatus(statusInfo)
        binding!!.selfRender.setStatus(statusInfo)
        // Status 1 needs a non-null memberId; the !! throws otherwise. Only the side whose id
        // matches deductionMemberId may hide its preview.
        if (statusInfo?.callStatus == 1) {
            val deductionMemberId = statusInfo.deductionMemberId
            // 设置是否可以隐藏预览
            binding!!.selfRender.setCanHidePreview(deductionMemberId != null && deductionMemberId == Util.getSelfUserInfo().id)
            memberId = statusInfo.memberId!!
        }

        // On connect the preview is attached if still missing, the remote view is shown, and input
        // is locked briefly. The self view moves on-screen and becomes the small window unless it
        // already is, so a repeated status 3 does not swap the views back.
        if (statusInfo?.callStatus == 3) {
            val deductionMemberId = statusInfo.deductionMemberId
            binding!!.selfRender.setCanHidePreview(deductionMemberId != null && deductionMemberId == Util.getSelfUserInfo().id)
            binding!!.selfRender.updateCloseCameraVisibility()
            memberId = statusInfo.memberId!!
            if (binding!!.selfRender.binding.container.childCount < 1) {
                PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) { granted ->
                    if (granted) {
                        val rtcEngine = T1v1CallManager.rtcEngine
                        rtcEngine.startPreview(T1v1CallManager.previewStreamView, false, true)
                        if (!T1v1CallManager.callResetAllowed) {
                            rtcEngine.toggleCamera()
                        }
                        (T1v1CallManager.previewStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.previewStreamView)
                        binding!!.selfRender.binding.container.addView(T1v1CallManager.previewStreamView)
                    } else {
                        Util.showToast("由于您没有授权相机/麦克风权限.视频通话无法正常使用")
                    }
                }
            }
            binding!!.render.alpha = 1F
            binding!!.render.lockInputTemporarily()
            binding!!.selfRender.lockInputTemporarily()
            binding!!.selfRender.translationX = 0F
            if (!isSmallWindow) {
                toggleWindowMode()
            }
        } else if (statusInfo?.callStatus == 0) {
            binding!!.selfRender.setBlur(false)
            binding!!.render.setBlur(false)
        }
    }

    /**
     * A null status is ignored rather than resetting the stored timestamp.
     */
    private fun updateForbiddenInfo(statusInfo: T1v1StatusInfo?) {
        if (statusInfo == null) return
        updateForbiddenState(statusInfo.forbiddenMemberIds, statusInfo.forbiddenTimestamp)
    }

    companion object {
        /**
         * The only path that sets the showMode argument that the lazy property requires.
         */
        fun newInstance(showMode: Int): T1v1ReceiverRendererFragment {
            val fragment = T1v1ReceiverRendererFragment()
            fragment.arguments = Bundle().apply {
                putInt("showMode", showMode)
            }
            return fragment
        }
    }

}
