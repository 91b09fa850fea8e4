/*
 * Shows a one-to-one call in two renderer views, `render` and `selfRender`, and swaps which one is
 * fullscreen and which one is the small preview. It moves the shared stream views owned by
 * `T1v1CallManager` into its own containers in onViewCreated, in onResume and when the call
 * reaches status 3, and it first detaches each view from any earlier parent. LiveData observers
 * and event-bus messages deliver call state, and that state drives visibility, blur, the camera
 * state and the tip texts. `_binding` exists only between onCreateView and onDestroyView, so
 * event-bus callbacks check it before they touch any view.
 */
package zyx.unico.sdk.main.t1v1.renderer

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.call.T1v1CallManager
import app.dialog4.EventBusRegistry
import app.core.ImageLoader
import app.media.FamilyManager
import app.message2.BaseMessage
import app.message2.HidePreviewMessage
import app.message2.MemberStateInfo
import app.message2.MessageSender
import app.t1v1.FollowViewModel
import app.ui.binding.T1v1RendererBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class T1v1SenderRendererFragment : PureBaseFragment() {
    companion object {
        fun newInstance(): T1v1SenderRendererFragment {
            return T1v1SenderRendererFragment()
        }
    }

    private var _binding: T1v1RendererBinding? = null
    /**
     * Throws if read after onDestroyView has set `_binding` back to null.
     */
    private val binding get() = _binding!!

    private val viewModel: FollowViewModel by activityViewModels()
    /**
     * Holds the last status given to notifyStatusChanged; the click handlers and updateForbidden
     * act only when its callStatus is 3.
     */
    var statusInfo: T1v1StatusInfo? = null
    /**
     * When true, toggleWindowSize has made `render` fullscreen and `selfRender` the small preview.
     */
    var windowMinimized = false

    /**
     * Acts on callStatus 1, 3 and 0; for null or any other value it only stores the status and
     * passes it to both renderers.
     */
    fun notifyStatusChanged(statusInfo: T1v1StatusInfo?){
        this.statusInfo = statusInfo
        binding.render.setStatus(statusInfo)
        binding.selfRender.setStatus(statusInfo)
        if(statusInfo != null && statusInfo.callStatus == 1){
            binding.selfRender.setCanHidePreview(statusInfo.deductionMemberId == Util.getSelfUserInfo().id)
            // The `!!` makes this throw if a status-1 update lacks memberId or roomNo.
            remoteMemberId = statusInfo.memberId!!
            roomNo = statusInfo.roomNo!!
        } else if(statusInfo != null && statusInfo.callStatus == 3){
            binding.selfRender.setCanHidePreview(statusInfo.deductionMemberId == Util.getSelfUserInfo().id)
            binding.selfRender.updateCloseCameraVisibility()
            remoteMemberId = statusInfo.memberId!!
            roomNo = statusInfo.roomNo!!
            // Starts and attaches the preview only while the container is empty, so repeated
            // status-3 updates neither restart the preview nor add the view twice.
            if(binding.selfRender.binding.container.childCount < 1){
                T1v1CallManager.rtcEngine.startPreview(T1v1CallManager.previewStreamView, true)
                if(!T1v1CallManager.callResetAllowed) T1v1CallManager.rtcEngine.toggleCamera()
                (T1v1CallManager.previewStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.previewStreamView)
                binding.selfRender.binding.container.addView(T1v1CallManager.previewStreamView)
            }
            // onViewCreated set alpha to 0, so `render` becomes visible only once the call reaches
            // status 3.
            binding.render.alpha = 1f
            binding.render.lockInputTemporarily()
            binding.selfRender.lockInputTemporarily()
            // `cameraHideApplied` limits the toggle driven by `hideCamera` to once per fragment
            // instance, even when status 3 arrives many times.
            if(hideCamera == 1 && !cameraHideApplied) {
                binding.selfRender.toggleCamera()
                cameraHideApplied = true
            }
            // On the first status-3 update `windowMinimized` is false, so the flag flips to true,
            // `render` goes fullscreen and `selfRender` becomes the preview; later updates leave
            // the layout as it is.
            if(!windowMinimized) toggleWindowSize()
        } else if(statusInfo != null && statusInfo.callStatus == 0){
            binding.selfRender.setBlur(false)
            binding.render.setBlur(false)
        }
    }
    var roomNo: Int? = null
    var remoteMemberId: Int? = null

    /**
     * Only hides the forbidden tip when a view is unblurred; updateForbidden is the only place
     * that shows it.
     */
    private val blurStateListener = object : T1v1RendererView.BlurStateListener {
        override fun onBlurStateChanged(blurred: Boolean) {
            if (!blurred) {
                binding.forbiddenTip.isVisible = false
            }
        }
    }

    /**
     * Messages may arrive off the main thread, so each is posted to the main thread, and
     * `_binding` is checked there because the view may be destroyed in between.
     */
    private val eventListener: (BaseMessage) -> Unit = { message ->
        when (message) {
            is HidePreviewMessage -> {
                Util.runOnMainThread {
                    FamilyManager.logRecord(
                        "appLog1v1",
                        "1v1 receiver renderer IM 隐藏摄像头 hide ${message.isHide}"
                    )
                    if (_binding != null) binding.render.updateCameraState(message.isHide)
                }
            }
            is MemberStateInfo -> {
                Util.runOnMainThread {
                    if (_binding != null) updateForbidden(message.memberIds, message.forbiddenTimestamp)
                }
            }
        }
    }

    /**
     * Flips the flag first, then gives the fullscreen and preview roles to the two views to match
     * the new value.
     */
    fun toggleWindowSize(){
        windowMinimized = !windowMinimized
        if(windowMinimized){
            FamilyManager.logRecord("appLog1v1", "1v1 sender renderer 切换窗体. 自己的画面变小窗")
            binding.selfRender.scheduleShowPreview()
            binding.render.switchToFullscreen()
        } else {
            FamilyManager.logRecord("appLog1v1", "1v1 sender renderer 切换窗体. 自己的画面变全屏")
            binding.selfRender.switchToFullscreen()
            binding.render.scheduleShowPreview()
        }
    }

    /**
     * The newest timestamp accepted so far; updates older than it are dropped.
     */
    private var forbiddenTimestamp: Long? = null
    fun updateForbidden(memberIds: List<Int>?, serviceForbiddenTimestamp: Long?){
        if(serviceForbiddenTimestamp == null) return
        val lastForbiddenTs = forbiddenTimestamp ?: 0L
        // With 1000 already stored, 900 is dropped, but 1000 again is accepted, because only a
        // strictly smaller value is rejected.
        if (serviceForbiddenTimestamp < lastForbiddenTs) return
        // The timestamp is stored before the status check, so an update that arrives before status
        // 3 advances it without ever reaching the views.
        forbiddenTimestamp = serviceForbiddenTimestamp

        if(statusInfo?.callStatus != 3) return

        // A null `memberIds` makes both checks false, which clears blur on both views.
        val blurSelf = memberIds?.contains(Util.getSelfUserInfo().id) == true
        val remoteId = remoteMemberId
        val blurOther = remoteId != null && memberIds?.contains(remoteId) == true
        binding.selfRender.setBlur(blurSelf)
        binding.render.setBlur(blurOther)
        binding.forbiddenTip.isVisible = blurSelf || blurOther
        // When both sides are blurred, the text for the own user is shown.
        binding.forbiddenTip.text = if (blurSelf) {
            getString(R.string.forbidden_self)
        } else if (blurOther) {
            getString(R.string.forbidden_other)
        } else {
            ""
        }
    }

    /**
     * Set from the ringing relay; a value of 1 triggers a single camera toggle when the call
     * reaches status 3.
     */
    var hideCamera: Int? = null
    private var cameraHideApplied = false

    /**
     * Handles 2 and 1 only; null or any other value leaves visibility unchanged. In the branch for
     * 2, `videoCover` is shown only when the own gender is 1.
     */
    private fun updateCallType(data: Int?) {
        if(data == 2) {
            FamilyManager.logRecord("appLog1v1", "1v1 sender renderer 更新callType CALL_TYPE_VIDEO")
            binding.render.isVisible = true
            binding.selfRender.isVisible = true
            binding.videoCover.isVisible = Util.getSelfUserInfo().gender == 1
            binding.audioCover.isVisible = false
        }else if(data == 1) {
            FamilyManager.logRecord("appLog1v1", "1v1 sender renderer 更新callType CALL_TYPE_AUDIO")
            binding.render.isVisible = false
            binding.selfRender.isVisible = false
            binding.videoCover.isVisible = false
            binding.audioCover.isVisible = true
        }
    }

    /**
     * The first flag takes priority: (true, true) shows the text for the own network, and (false,
     * false) or null hides the tip.
     */
    private fun updateNetworkTip(statusPair: Pair<Boolean, Boolean>?){
        val tip = if(statusPair?.first == true) "您的网络状态不佳"
        else if (statusPair?.second == true) "对方网络状态不佳"
        else null
        binding.networkTip.text = tip
        binding.networkTip.isVisible = !tip.isNullOrEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps an existing binding instead of inflating a second one.
        _binding = _binding ?: T1v1RendererBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Removes listeners and empties both containers so the shared stream views have no parent and
     * can be attached again; `_binding` is cleared last, after super.
     */
    override fun onDestroyView() {
        FamilyManager.logRecord("appLog1v1", "1v1 sender renderer onDestroyView")
        EventBusRegistry.unregister(eventListener)
        binding.render.setOnClickListener(null)
        binding.selfRender.setOnClickListener(null)
        binding.selfRender.setOnHidePreviewClickListener(null)
        binding.selfRender.setOnBlurStateChangedListener(null)
        binding.render.setOnBlurStateChangedListener(null)

        binding.selfRender.binding.container.removeAllViews()
        binding.render.binding.container.removeAllViews()

        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Attaches the preview again only when camera permission is held and the container is
        // empty; here the view is added before startPreview, which is the opposite of the other
        // two paths.
        if(PermissionUtil.hasPermissions(Manifest.permission.CAMERA) && binding.selfRender.binding.container.childCount < 1){
            (T1v1CallManager.previewStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.previewStreamView)
            binding.selfRender.binding.container.addView(T1v1CallManager.previewStreamView)
            T1v1CallManager.rtcEngine.startPreview(T1v1CallManager.previewStreamView, true)
            if(!T1v1CallManager.callResetAllowed) T1v1CallManager.rtcEngine.toggleCamera()
        }
        // The `render` container is filled again whatever the permission state.
        if(binding.render.binding.container.childCount < 1){
            (T1v1CallManager.localStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.localStreamView)
            binding.render.binding.container.addView(T1v1CallManager.localStreamView)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FamilyManager.logRecord("appLog1v1", "1v1 sender renderer onViewCreated")
        // Paired with the unregister in onDestroyView, so the listener lives as long as the view.
        EventBusRegistry.register(eventListener)
        binding.render.applyWindowTransform()
        binding.render.alpha = 0f
        // Room id 1 toggles the own camera at once; room id 2 marks the camera state on `render`
        // as true.
        if(T1v1CallManager.callRoomId == 1){
            binding.selfRender.setStatus(T1v1CallManager.callStatusLiveData.value)
            binding.selfRender.toggleCamera()
        } else if(T1v1CallManager.callRoomId == 2) {
            binding.render.updateCameraState(true)
        }

        with(ViewExtensions) {
            binding.render.setDebouncedClickListener {
                // Tapping `render` swaps only while it is the preview (not minimized), during
                // status 3.
                if(statusInfo?.callStatus == 3 && !windowMinimized) {
                    toggleWindowSize()
                }
            }

            // Tapping `selfRender` swaps back only while it is the preview (minimized), during
            // status 3.
            binding.selfRender.setDebouncedClickListener {
                if(statusInfo?.callStatus == 3 && windowMinimized) {
                    toggleWindowSize()
                }
            }
        }
        binding.selfRender.setOnHidePreviewClickListener(object : T1v1RendererView.HidePreviewClickListener {
            override fun onPreviewHiddenChanged(hidden: Boolean) {
                // Nothing is sent until a status-1 or status-3 update has set `remoteMemberId`.
                remoteMemberId?.let {
                    MessageSender.sendHidePreview(it, hidden)
                }
            }
        })

        binding.selfRender.setOnBlurStateChangedListener(blurStateListener)
        binding.render.setOnBlurStateChangedListener(blurStateListener)

        // The preview starts only when the callback reports success for the audio and camera
        // request.
        PermissionUtil.requestPermissions(lifecycle, arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
        )){ success ->
            if(success) {
                FamilyManager.logRecord("appLog1v1", "1v1 sender renderer onViewCreated startPreview")
                T1v1CallManager.rtcEngine.startPreview(T1v1CallManager.previewStreamView, true)
                if(!T1v1CallManager.callResetAllowed) T1v1CallManager.rtcEngine.toggleCamera()
                (T1v1CallManager.previewStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.previewStreamView)
                binding.selfRender.binding.container.addView(T1v1CallManager.previewStreamView)
            }
        }

        (T1v1CallManager.localStreamView.parent as? ViewGroup)?.removeView(T1v1CallManager.localStreamView)
        // `localStreamView` is moved into the `render` container without any permission check.
        binding.render.binding.container.addView(T1v1CallManager.localStreamView)



        viewModel.userInfoLiveData.observe(viewLifecycleOwner){ user ->
            ImageLoader.loadImage(binding.videoCover, user.profilePicture, 10)
        }

        T1v1CallManager.micStatusRelay.observe(viewLifecycleOwner){ statusPair ->
            updateNetworkTip(statusPair)
        }

        // Stores `hideCamera` before notifyStatusChanged reads it at status 3.
        T1v1CallManager.ringingStatusRelay.observe(viewLifecycleOwner){
            hideCamera = it?.hideCamera
            updateCallType(it?.callType)
        }

        T1v1CallManager.deductionStatusRelay.observe(viewLifecycleOwner){
            handleForbiddenInfo(it)
        }

        // LiveData hands over its current value when the lifecycle becomes active, so a call
        // already at status 3 is applied at once.
        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner, ::notifyStatusChanged)

    }

    /**
     * Null deduction updates are ignored.
     */
    private fun handleForbiddenInfo(statusInfo: T1v1StatusInfo?) {
        statusInfo ?: return
        updateForbidden(statusInfo.forbiddenMemberIds, statusInfo.forbiddenTimestamp)
    }

}
