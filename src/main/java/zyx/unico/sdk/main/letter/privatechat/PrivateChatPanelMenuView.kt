/*
 * Builds the private-chat attachment menu, whose entries start a call, pick album images or
 * videos, open the gift dialog, send a bag gift or open sign-in, and open the SH dialog, all aimed
 * at targetUid. Its state comes from two sources: the activity-scoped GiftCallback view model
 * pushes user info, private-chat details and free-call time into fields, and getDataFromServer
 * fills giftId and giftCount. setup must be called with the partner's id before entries are used,
 * because targetUid stays -1 until then. Entry visibility is set once in init from gender, config,
 * pure mode and sandbox, then adjusted by later observers and setup. Gift data is refreshed on
 * every attach, and the local gift broadcast is listened to only while the view is attached.
 */
package zyx.unico.sdk.main.letter.privatechat

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.alert.BottomMenuDialog
import app.api.RequestHolder
import app.api.fromView
import app.ui.binding.PrivateChatPanelMenuBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.call.CallDialogs
import app.call.T1v1CallManager
import pa.chat.SignGiftRepository
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.core.ApiHostRouter
import app.dialog3.LaunchChecker
import androidx.lifecycle.ViewModelProvider
import app.media.AppConfig
import app.media.AppLogAnalytics
import androidx.activity.result.PickVisualMediaRequest
import app.room.LantaRenManager
import app.sign.SignSuccessAnimDialog
import app.sign.SignSuccessDialog
import app.viewmodel.GiftCallback
import com.selrolix.requester.ErrorCode
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.bean.SignGiftBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.letter.widgets.ConversationPanelLayout
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.main.personal.profile.userinfo.video.EditVideoActivity
import zyx.unico.sdk.main.shouhu.SHOpenDialogFragment
import zyx.unico.sdk.main.signreward.SignRewardV2DialogFragment
import zyx.unico.sdk.main.signreward.SwSignRewardV2DialogFragment
import zyx.unico.sdk.main.videocover.NewCoverVideoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment
import zyx.unico.sdk.widgets.pub.PhotoSelectActivity
import java.util.HashMap

/**
 * 菜单弹层
 */

class PrivateChatPanelMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = PrivateChatPanelMenuBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Recipient for every send and dialog in this view and in the three callback classes; it stays
     * -1 until setup is called.
     */
    internal var targetUid = -1

    private var privateDetail: PrivateDetailBean? = null

    private var userInfo: UserInfo? = null

    /**
     * Filled from the view model's freeTimeInfo (0 when that info is null) and passed to the call
     * options dialog.
     */
    var freeCallMinutes: Int = 0

    /**
     * Mirror the server's sign-gift data; when both are above 0, the shortcut sends a gift instead
     * of opening sign-in, and giftId is also matched against incoming gift broadcasts.
     */
    var giftId = 0
    var giftCount = 0

    /**
     * Fallback passed to Util.checkFlag when privateDetail, or its canSendType, is still null.
     */
    private val canSendType = 14

    /**
     * Scoped to the host FragmentActivity, so it shares its instance with other code on that
     * activity; it is null when the view is not hosted in one, and then every observer below that
     * depends on it is skipped.
     */
    private val viewModel: GiftCallback? by lazy {
        getFragmentActivity()?.run {
            ViewModelProvider(this)[GiftCallback::class.java]
        }
    }

    /**
     * Refetches only when the broadcast's giftId equals the current one; a broadcast without the
     * extra reads as -1 and so never matches a server-provided positive id.
     */
    private val giftReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (giftId == intent.getIntExtra("giftId", -1)) getDataFromServer()
        }
    }

    init {

        // The guards run in order, and the first one that matches shows its toast and stops, so
        // the keyboard is left alone and no call dialog opens.
        binding.layVVCall.setDebouncedClickListener {
            if (userInfo?.onlineInvisibleEnable == 1) {
                Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                return@setDebouncedClickListener
            } else if (T1v1CallManager.hasCallStatus()) {
                Util.showToast("您正在通话中...")
                return@setDebouncedClickListener
            } else if (LantaRenManager.isInRoom()) {
                Util.showToast("您正在房间内...")
                return@setDebouncedClickListener
            }
            setConversationPanelEnabled(false)
            CallDialogs.showCallOptions(
                it.getFragmentActivity(),
                userInfo,
                freeCallMinutes
            )
        }

        binding.giftImage.loadImage(R.mipmap.letter_gift_icon)

        binding.layAlbum.setDebouncedClickListener {
            if (userInfo?.onlineInvisibleEnable == 1) {
                Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                return@setDebouncedClickListener
            }
            // If the check fails, no menu is shown and an empty event is posted through
            // PrivateChatUtil instead.
            if (!Util.checkFlag(privateDetail?.canSendType ?: canSendType, 2, 0)) {
                PrivateChatUtil.postEvent(Any())
            } else {
                setConversationPanelEnabled(false)
                // The menu offers the user's own album (up to 9 photos) and the system picker; the
                // photo-picker path depends on ConversationActivity's launcher and does nothing
                // when that launcher is null.
                BottomMenuDialog.Builder(
                    context
                ).addItem("我的靓照") { _, _ ->
                    NewAlbumEditActivity.pickPhotos(
                        context, Util.getSelfUserInfo().id,
                        9, AlbumPhotoListCallback(this@PrivateChatPanelMenuView)
                    )
                }.addItem("系统相册") { _, _ ->
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) ConversationActivity.activeImageLauncher?.launch(
                        PickVisualMediaRequest(PickVisualMedia.ImageOnly)
                    )
                    else
                        PhotoSelectActivity.launch(
                            context,
                            9,
                            AlbumPathListCallback(this@PrivateChatPanelMenuView)
                        )
                }.also {
                    // On API levels above S_V2 (API 33 and later) the system picker is used and a
                    // camera item is added; older versions get the PhotoSelectActivity path with a
                    // limit of 9 and no camera item.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) it.addItem("拍摄照片") { _, _ ->
                        requestCameraAlbum()
                    }
                }.build().show()
            }
        }

        // Same three guards as the call entry, in the same order, before the video source menu
        // opens.
        binding.layVideo.setDebouncedClickListener {
            if (userInfo?.onlineInvisibleEnable == 1) {
                Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                return@setDebouncedClickListener
            } else if (T1v1CallManager.hasCallStatus()) {
                Util.showToast("您正在通话中...")
                return@setDebouncedClickListener
            } else if (LantaRenManager.isInRoom()) {
                Util.showToast("您正在房间内...")
                return@setDebouncedClickListener
            }
            setConversationPanelEnabled(false)
            BottomMenuDialog.Builder(context).addItem(
                "我的视频"
            ) { _, _ ->
                ConversationActivity.activeVideoLauncher?.launch(
                    Intent(context, EditVideoActivity::class.java).putExtra("selectedMode", true).putExtra("memberId", Util.getSelfUserInfo().id)
                )
            }.addItem(
                "我的封面视频"
            ) { _, _ ->
                ConversationActivity.activeVideoLauncher?.launch(
                    Intent(context, NewCoverVideoActivity::class.java).putExtra("selectedMode", true)
                )
            }.build().show()
        }

        // Only the invisible-online guard applies here; ongoing calls and rooms do not block the
        // gift dialog.
        binding.layGift.setDebouncedClickListener {
            if (userInfo?.onlineInvisibleEnable == 1) {
                Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                return@setDebouncedClickListener
            }
            setConversationPanelEnabled(false)
            GiftDialogFragment.newInstance(1, targetUid).show(getFragmentActivity()?.supportFragmentManager)
        }

        binding.layWechat.setDebouncedClickListener {
            sendGiftOrSign()
        }

        // Opens the dialog and logs the current user's gender and id; unlike the other entries it
        // has no guards and does not hide the keyboard.
        binding.laySh.setDebouncedClickListener {
            SHOpenDialogFragment.newInstance(targetUid).show(getFragmentActivity()?.supportFragmentManager)
            AppLogAnalytics.trackEvent("shChatEnter", HashMap<String, String>().apply {
                put("gender", Util.getSelfUserInfo().gender.toString())
                put("id", Util.getSelfUserInfo().id.toString())
            })
        }

        // The free-call badge depends on this value and on privateDetail, so both observers call
        // updateFreeCallView.
        viewModel?.freeTimeInfo?.also {
            Util.observeLiveData(it, findLifecycleOwner()) { info ->
                freeCallMinutes = info?.freeMin ?: 0
                updateFreeCallView()
            }
        }

        viewModel?.userInfo?.also {
            Util.observeLiveData(it, findLifecycleOwner()) { info ->
                userInfo = info
            }
        }

        // A non-null signal triggers one refetch and is then reset, so the same signal is not
        // handled twice.
        Util.observeLiveData(SignGiftRepository.refreshSignal, findLifecycleOwner()) {
            if (it != null) {
                getDataFromServer()
                SignGiftRepository.resetRefreshSignal()
            }
        }

        viewModel?.privateDetail?.also {
            Util.observeLiveData(it, findLifecycleOwner()) { privateDetailBean ->
                privateDetail = privateDetailBean

                // userType 1 hides the whole menu; any other value, including a null detail, shows
                // it.
                visibility = when (privateDetail?.userType) {
                    1 -> {
                        GONE
                    }

                    else -> {
                        VISIBLE
                    }
                }

                updateFreeCallView()
            }
        }

        // Gender 2 adds the video entry; any other gender hides the gift-or-sign shortcut and its
        // counter instead.
        if (Util.getSelfUserInfo().gender == 2) {
            binding.tvVideo.visibility = VISIBLE
            binding.videoImage.visibility = VISIBLE
            binding.layVideo.visibility = VISIBLE
        } else {
            binding.tvWechat.visibility = GONE
            binding.layWechat.visibility = GONE
            binding.wechatImage.visibility = GONE
            binding.xiaoAiXinCount.visibility = GONE
        }

        // tvGame is hidden again below in sandbox, and setup's game callback can later override
        // all three of these views.
        if (AppConfig.instance.isGameTypeEnabled) {
            binding.layGame.visibility = VISIBLE
            binding.tvGame.visibility = if (ApiHostRouter.getIsSandbox()) GONE else VISIBLE
            binding.gameImage.visibility = VISIBLE
        } else {
            binding.layGame.visibility = GONE
            binding.tvGame.visibility = GONE
            binding.gameImage.visibility = GONE
        }

        // 纯净版需要隐藏相册入口
        if (LaunchChecker.isPureMode()) {
            binding.layAlbum.visibility = GONE
            binding.tvAlbum.visibility = GONE
            binding.albumImage.visibility = GONE
        }

        // The SH entry is always shown, regardless of gender, config or mode.
        binding.laySh.visibility = VISIBLE
        binding.shImage.visibility = VISIBLE
        binding.tvSh.visibility = VISIBLE

        // In sandbox only the text labels are hidden; the icons and click areas stay usable.
        if (ApiHostRouter.getIsSandbox()) {
            binding.tvVvcall.visibility = GONE
            binding.tvGame.visibility = GONE
            binding.tvAlbum.visibility = GONE
            binding.tvVideo.visibility = GONE
            binding.tvWechat.visibility = GONE
            binding.tvSh.visibility = GONE
            binding.tvGift.visibility = GONE
        }

    }

    /**
     * Each attach refetches gift data and registers the receiver; the registration is paired with
     * the unregister in onDetachedFromWindow so the receiver does not outlive the view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getDataFromServer()
        LocalBroadcastManager.getInstance(context).registerReceiver(giftReceiver, IntentFilter("actionBagGiftSend"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(giftReceiver)
    }

    /**
     * Must run before any entry is used; the game callback replaces the init visibility, still
     * hiding tvGame in sandbox.
     */
    fun setup(targetUid: Int) {
        this.targetUid = targetUid
        binding.gameImage.loadGames(targetUid, 0) { visibility ->
            binding.layGame.visibility = if (visibility) VISIBLE else GONE
            binding.gameImage.visibility = if (visibility) VISIBLE else GONE
            binding.tvGame.visibility = if (visibility && !ApiHostRouter.getIsSandbox()) VISIBLE else GONE
        }
    }

    /**
     * Shown only when the current user's gender is 1 and either free minutes remain or
     * freeVideoUse is 1; for example, 0 minutes with freeVideoUse 1 still shows it.
     */
    private fun updateFreeCallView() {
        binding.freeCallView.visibility =
            if ((freeCallMinutes > 0 || privateDetail?.freeVideoUse == 1) && Util.getSelfUserInfo().gender == 1) VISIBLE else GONE
    }

    /**
     * Does nothing unless the direct parent is a ConversationPanelLayout; every entry that opens a
     * dialog or menu first passes false here, except the SH and gift-or-sign entries.
     */
    private fun setConversationPanelEnabled(it: Boolean) {
        (parent as? ConversationPanelLayout)?.setKeyboardVisible(it)
    }

    /**
     * With a gift held (for example giftId 5, giftCount 2) one gift is sent and the count becomes
     * 1; with giftId or giftCount at 0 the sign-in dialog opens instead.
     */
    fun sendGiftOrSign() {
        if (giftId > 0 && giftCount > 0) {
            fromView(this).sendGiftRequest(1, giftId, targetUid, 1, 3,
                object : RequestHolder<Any?>() {
                    override fun onSuccess(handledResult: Any?) {
                        AppLogAnalytics.trackEvent("sendGift", HashMap<String, String>().apply {
                            put("type", "bag")
                            put("giftId", giftId.toString())
                            put("giftAmount", "1")
                            put("senderUid", Util.getSelfUserInfo().id.toString())
                            put("targetUid", targetUid.toString())
                        })
                        // The local count is decremented and shown at once, and the refetch that
                        // follows replaces it with the server's value.
                        giftCount--
                        binding.xiaoAiXinCount.text = giftCount.toString()
                        getDataFromServer()
                    }
                })
        } else {
            // The sandbox and normal flows use different dialog classes; each refetches and shows
            // a success dialog only when dismissal returns non-null info.
            if (ApiHostRouter.getIsSandbox()) {
                SwSignRewardV2DialogFragment.newInstance()
                    .addDismissCallback { signSuccesInfo ->
                        if (null != signSuccesInfo) {
                            getDataFromServer()
                            SignSuccessDialog(context).showWithInfo(signSuccesInfo)
                        }
                    }.show(getFragmentActivity()?.supportFragmentManager)
            } else {
                SignRewardV2DialogFragment.newInstance()
                    .addDismissCallback { signSuccesInfo ->
                        if (null != signSuccesInfo) {
                            getDataFromServer()
                            SignSuccessAnimDialog(context).showWithInfo(signSuccesInfo)
                        }
                    }.show(getFragmentActivity()?.supportFragmentManager)
            }
        }
    }

    /**
     * Fields change only when the request succeeds, the code is 0 and data is non-null; otherwise
     * the previous giftId and giftCount stay as they were.
     */
    private fun getDataFromServer() {
        fromView(this).querySignGift(this)
            .start(SignGiftBean::class.java) {
                if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                    it.parsedData.data?.apply {
                        // Inside apply the bare names refer to the response data's fields, so the
                        // view's own fields need the qualified this.
                        this@PrivateChatPanelMenuView.giftCount = giftCount
                        this@PrivateChatPanelMenuView.giftId = giftId
                        binding.xiaoAiXinCount.text = this@PrivateChatPanelMenuView.giftCount.toString()
                    }
                }
            }
    }

    /**
     * Asks for the CAMERA permission only; if it is denied, nothing happens.
     */
    fun requestCameraAlbum() {
        PermissionUtil.requestPermissions(
            getFragmentActivity()?.lifecycle,
            arrayOf(
                Manifest.permission.CAMERA
            )
        ) { allGranted ->
            if (allGranted) {
                // The activity is looked up again after the grant, and the callback returns
                // without picking if the view is no longer inside a FragmentActivity.
                AlbumUtils.pickImage(
                    2,
                    getFragmentActivity() ?: return@requestPermissions,
                    false, listener = CameraFileCallback(this)
                )
            }
        }
    }

}
