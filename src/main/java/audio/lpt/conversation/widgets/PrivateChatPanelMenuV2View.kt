/*
 * A row of chat input buttons (album, gift, emoji/keyboard toggle and game) is wired up in init,
 * and picked images are sent to the current chat target through PrivateChatSender. Two view models
 * scoped to the host activity feed LiveData observers, which cache user info, private detail and
 * free minutes in fields that the click handlers read later. setup should run before any pick or
 * gift, since targetId stays -1 until then. Sign gift count and id are fetched on attach, on a
 * repository refresh signal, and when a local broadcast names the cached gift id; the receiver is
 * registered only while the view is attached.
 */
package audio.lpt.conversation.widgets

import android.content.BroadcastReceiver
import app.api.fromView
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selrolix.requester.ErrorCode
import com.quaratia.xiaohuanle.R

import java.io.File

import app.viewmodel.GiftCallback
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.ui.binding.LayoutPrivateChatPanelMenuV2Binding
import app.alert.BottomMenuDialog
import pa.chat.SignGiftRepository
import app.progress.AnimatedProgress
import app.dialog3.LaunchChecker
import app.chat3.PrivateChatSender

import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.bean.SignGiftBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.letter.privatechat.PrivateChatUtil
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment
import zyx.unico.sdk.widgets.pub.PhotoSelectActivity

class PrivateChatPanelMenuV2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding = LayoutPrivateChatPanelMenuV2Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Taken from the hosting FragmentActivity's ViewModelProvider, so it is the same instance
     * other parts of that activity get. It is null when no FragmentActivity is found, and then
     * every observer below that depends on it is skipped.
     */
    private val viewModel: GiftCallback? by lazy {
        this.getFragmentActivity()?.let {
            ViewModelProvider(it).get(GiftCallback::class.java)
        }
    }
    /**
     * Keyboard state is shared the same way. Handlers write through notifyEnabled, and the
     * enabledState observer writes the value back into keyboardShown.
     */
    private val keyboardViewModel: AnimatedProgress? by lazy {
        this.getFragmentActivity()?.let {
            ViewModelProvider(it).get(AnimatedProgress::class.java)
        }
    }
    /**
     * Fallback given to Util.checkFlag while privateDetail has not arrived yet.
     */
    private val defaultCanSendType = 14
    private var targetId = -1
    private var freeMin = 0
    private var privateDetail: PrivateDetailBean? = null
    private var userInfo: UserInfo? = null
    /**
     * Local copy of the shared keyboard state. Handlers change it first and then notify, so the
     * view and the view model stay in step.
     */
    private var keyboardShown = false
    private var giftCount = 0
    private var giftId = 0

    init {
        // In pure mode the album entry is hidden, so its click handler below cannot be reached.
        if (LaunchChecker.instance.isPureMode()) {
            binding.apply {
                listOf(layAlbum, tvAlbum, albumImage).forEach { it.visibility = View.GONE }
            }
        }
        binding.giftImage.loadImage(R.mipmap.letter_gift_icon)
        binding.layAlbum.setDebouncedClickListener {
            userInfo?.let {
                // Users with onlineInvisibleEnable set get a toast and no picker. A null userInfo
                // skips this check.
                if (it.onlineInvisibleEnable == 1) {
                    Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                    return@setDebouncedClickListener
                }
            }
            // The picker menu opens only when checkFlag passes for canSendType. Otherwise an empty
            // event is posted through PrivateChatUtil instead.
            if (Util.checkFlag(privateDetail?.canSendType ?: defaultCanSendType, 2, 1)) {
                // Closes the keyboard state before the dialog covers the panel.
                keyboardShown = false
                keyboardViewModel?.notifyEnabled(keyboardShown)
                BottomMenuDialog.Builder(context)
                    .addItem("\u6211\u7684\u9753\u7167") { dialog, p1 ->
                        onAlbumChoice(context, this, dialog, p1)
                    }
                    .addItem("\u7cfb\u7edf\u76f8\u518c") { dialog, p1 ->
                        onCameraOrGallery(context, this, dialog, p1)
                    }.apply {
                        // The camera item is added only when SDK_INT is above S_V2 (32), which
                        // means API 33 and newer.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            addItem("\u62cd\u6444\u7167\u7247", listener = DialogInterface.OnClickListener { dialog, p1 ->
                                onCameraChoice(this@PrivateChatPanelMenuV2View, dialog, p1)
                            })
                        }
                    }
                    .build()
                    .show()
            } else {
                PrivateChatUtil.postEvent(Any())
            }
        }
        binding.layGift.setDebouncedClickListener {
            AppLogAnalytics.trackEvent("TriplePrivateChatClick", hashMapOf(
                "id" to Util.getSelfUserInfo().id.toString(),
                "gender" to Util.getSelfUserInfo().gender.toString()
            ))
            // Same reset as the album path, so the gift dialog never opens with the keyboard state
            // still enabled.
            keyboardShown = false
            keyboardViewModel?.notifyEnabled(keyboardShown)
            GiftDialogFragment.newInstance(1, targetId).show(this.getFragmentActivity()?.supportFragmentManager)
        }
        binding.layEmotion.setDebouncedClickListener {
            // Flips the state. The enabledState observer then swaps the icon to match.
            keyboardShown = !keyboardShown
            keyboardViewModel?.notifyEnabled(keyboardShown)
        }
        // Initial game visibility comes from config alone. setup later recomputes it and also
        // requires the loadGames result.
        if (AppConfig.instance.isGameTypeEnabled) {
            binding.layGame.visibility = VISIBLE
            binding.tvGame.visibility = VISIBLE
            binding.gameImage.visibility = VISIBLE
        } else {
            binding.layGame.visibility = GONE
            binding.tvGame.visibility = GONE
            binding.gameImage.visibility = GONE
        }
        // Stored with a default of 0 when the info is null.
        viewModel?.freeTimeInfo?.let {
            it.observeWithViewLifecycle(this) { info ->
                freeMin = info?.freeMin ?: 0
            }
        }
        viewModel?.userInfo?.let {
            it.observeWithViewLifecycle(this) { info ->
                userInfo = info
            }
        }
        // Each refresh signal triggers one fetch and is then reset, so a stale value does not
        // fetch again.
        SignGiftRepository.instance.refreshSignal.observeWithViewLifecycle(this) { value ->
            value?.let { m ->
                getDataFromServer()
                SignGiftRepository.instance.resetRefreshSignal()
            }
        }
        viewModel?.privateDetail?.let {
            it.observeWithViewLifecycle(this) { p ->
                privateDetail = p
            }
        }
        keyboardViewModel?.enabledState?.let {
            it.observeWithViewLifecycle(this) { value ->
                value?.let { enabled ->
                    keyboardShown = enabled
                    // Icon choice follows the shared enabled value. Null values are ignored and
                    // leave the current icon.
                    if (enabled) {
                        binding.emotionImage.setImageResource(R.mipmap.tp_jianpan_icon)
                    } else {
                        binding.emotionImage.setImageResource(R.mipmap.tp_emoji_icon)
                    }
                }
            }
        }
    }

    private fun onCameraOrGallery(context: Context, view: PrivateChatPanelMenuV2View, di: DialogInterface, i: Int) {
        // On API 33 and newer, the system photo picker runs through the launcher held by
        // ConversationActivity, and its result is handled there. The safe call launches nothing if
        // that launcher is null. Older versions use PhotoSelectActivity for up to 9 images,
        // sending each with id 0 and type 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ConversationActivity.activeImageLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            PhotoSelectActivity.launch(context, 9) {
                PrivateChatSender.sendImages(3, targetId, it.map { url -> PrivateChatSender.ImageSelection(0, url, 0) })
            }
        }
    }

    private fun onAlbumChoice(context: Context, view: PrivateChatPanelMenuV2View, di: DialogInterface, i: Int) {
        // Picks up to 9 photos from the user's own album. Each url carries the size after '#'
        // separators, for example a 720x1280 photo becomes "url#720#1280".
        NewAlbumEditActivity.pickPhotos(context, Util.getSelfUserInfo().id, 9) {
            PrivateChatSender.sendImages(
                3,
                view.targetId,
                it.map { photoInfo ->
                    PrivateChatSender.ImageSelection(photoInfo.imageId, "${photoInfo.headImageUrl}#${photoInfo.width}#${photoInfo.height}", photoInfo.type)
                })
        }
    }

    private fun onCameraChoice(view: PrivateChatPanelMenuV2View, di: DialogInterface, i: Int) {
        view.openCameraAlbum()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fetches again on every attach, so the count reflects any gifts sent while the view was
        // detached.
        getDataFromServer()
        // Paired with the unregister in onDetachedFromWindow. The receiver property is initialized
        // during construction, before any attach can happen.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("actionBagGiftSend"));
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    fun setup(targetId: Int) {
        this.targetId = targetId
        // The callback's enabled flag is combined with the config flag, and all three game views
        // share the result.
        binding.gameImage.loadGames(targetId, 0) { enabled ->
            listOf(binding.layGame, binding.tvGame, binding.gameImage).forEach {
                it.visibility = if (enabled && AppConfig.instance.isGameTypeEnabled) VISIBLE else GONE
            }
        }
    }

    private fun getDataFromServer() {
        // Fields change only on NO_ERROR with code 0 and non-null data. A failed request keeps the
        // previous giftCount and giftId.
        fromView(this).querySignGift(this).start(SignGiftBean::class.java) {
            if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                it.parsedData.data?.let { data ->
                    giftCount = data.giftCount
                    giftId = data.giftId
                }
            }
        }
    }

    // Reloads the sign gift data once the tracked gift has been sent
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            // An intent without the extra yields -1, so it matches only if the cached giftId is
            // -1.
            if (giftId == intent.getIntExtra("giftId", -1)) {
                getDataFromServer()
            }
        }
    }

    fun openCameraAlbum() {
        // The camera is opened only after the CAMERA permission is granted. A false result does
        // nothing.
        PermissionUtil.requestPermissions(this.getFragmentActivity()?.getLifecycle(), arrayOf("android.permission.CAMERA")) { result: Boolean ->
            if (result) {
                // The activity is looked up again after the permission result, and the method
                // returns if the view is no longer in a FragmentActivity.
                val activity = this.getFragmentActivity() ?: return@requestPermissions
                AlbumUtils.pickImage(2, activity, false, listener = object : AlbumUtils.ResultListener {
                    override fun onFileReady(file: File) {
                        // The single captured file is wrapped in a one-element list and sent with
                        // id 0 and type 0, like gallery picks on older versions.
                        PrivateChatSender.sendImages(3, targetId, listOf(file.absolutePath).map { url -> PrivateChatSender.ImageSelection(0, url, 0) })
                    }

                    override fun onUrlReady(url: String) {
                    }
                })
            }
        }
    }
}
