/*
 * Shows a room screen. The activity loads TpRoomFragment for the room id in its intent, keeps the
 * screen on, and listens for local broadcasts that close the room or open couple-invite dialogs.
 * releasePreview undoes all of this, and the released flag makes it run only once. The companion
 * object is the way in: enterRoom checks for double taps, whether the user is host or on mic, and
 * whether the room is already open. It then creates the user's own room after permissions or joins
 * another one. On success it finishes any open TpRoomActivity and starts a new one with the room
 * id.
 */
package audio.lpt.room

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.alert.MessageDialog2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.ActivityStack
import app.cp.dialog.CpInviteDialog
import app.cp.dialog.CpSucceedDialog
import app.media.AppLogAnalytics
import app.media.GiftDownloader
import app.media.FamilyManager
import app.room.LantaRenManager
import app.ui.binding.ActivityTpRoomBinding
import audio.lpt.room.quick.TpQuickChatDialogActivity
import com.quaratia.xiaohuanle.R
import java.util.HashMap
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.audio.im.CpInviteIMInfo
import zyx.unico.sdk.bean.audio.im.CpSucceedIMInfo
import zyx.unico.sdk.tools.Util

class TpRoomActivity : PureBaseActivity() {

    /**
     * Defaults to 0 when the extra is missing. The finishGroup check compares against this value.
     */
    private val roomId:Int by lazy{
        intent.getIntExtra("roomId",0)
    }

    val binding: ActivityTpRoomBinding by lazy { ActivityTpRoomBinding.inflate(layoutInflater) }

	/**
	 * releasePreview runs before super.finish, so the receiver is removed and the room quit even
	 * if onPause or onDestroy never run. The released flag makes those later calls do nothing.
	 */
	override fun finish() {
		releasePreview()
		super.finish()
        FamilyManager.logRecord("appLogVoice", "Voice 界面 finish")
	}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //布局延伸到状态栏下方
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        //房间的界面
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, TpRoomFragment.newInstance(roomId))
            .commitAllowingStateLoss()

        //房间解散
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiver, IntentFilter().apply {
            // finishGroup closes the screen only when its roomId extra matches. The two Cp actions
            // carry a "json" extra that the receiver parses.
            addAction("finishGroup")
            addAction("CpInvite")
            addAction("CpInviteSucceed")
        })

		//统计进入房间的次数
        val paramsMap = HashMap<String, String>()
        // Inside this block, id and gender come from the current user's info.
        with(Util.getSelfUserInfo()) {
            paramsMap.put("id", id.toString())
            paramsMap.put("gender", gender.toString())
        }
		AppLogAnalytics.shared.trackEvent("tpEnterRoom", paramsMap)

        //拉取最新的礼物文件
        GiftDownloader.instance.fetchGiftFile()

    }

    /**
     * Back presses are ignored, so the screen closes only through finish, for example from a
     * matching finishGroup broadcast.
     */
    override fun onBackPressed() { }

    override fun onDestroy() {
        releasePreview()
        super.onDestroy()
        FamilyManager.logRecord("appLogVoice", "Voice 界面 onDestroy")
    }

    override fun onPause() {
        // Releases only on a finishing pause. A pause caused by another screen covering this one
        // keeps the room joined and the receiver registered.
        if (isFinishing) {
            releasePreview()
        }
        super.onPause()
        FamilyManager.logRecord("appLogVoice", "Voice 界面 onPause ${isFinishing}")
    }

    /**
     * Lets finish, onPause and onDestroy all call releasePreview while the cleanup runs only once.
     */
    private var released = false
    fun releasePreview() {
        if (released) {
            return
        } else {
            released = true
            FamilyManager.logRecord("appLog1v1", "Voice 界面 停止预览 release")
        }
        // Closes the input and quick-chat screens opened over this room before leaving it.
        ActivityStack.getInstance().finishActivities(InputActivity::class.java)
        ActivityStack.getInstance().finishActivities(TpQuickChatDialogActivity::class.java)

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)

        LantaRenManager.quitLantaRen(roomId)
    }

    /**
     * Lazy, so the same instance is registered in onCreate and unregistered in releasePreview.
     */
    val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "CpInvite") {
                    // A missing extra becomes an empty string. If parsing yields null, the
                    // broadcast is ignored.
                    val info: CpInviteIMInfo? = Util.fromJson2(intent.getStringExtra("json") ?: "", CpInviteIMInfo::class.java)
                    info ?: return
                    CpInviteDialog(this@TpRoomActivity).showInvite(info)
                } else if (intent.action == "CpInviteSucceed") {
                    val info: CpSucceedIMInfo? = Util.fromJson2(intent.getStringExtra("json") ?: "", CpSucceedIMInfo::class.java)
                    info ?: return
                    CpSucceedDialog(this@TpRoomActivity).showSucceed(info)
                } else if (intent.action == "finishGroup") {
                    // 处理房间解散消息
                    if (roomId == intent.getIntExtra("roomId", 0)) {
                        finish()
                    }
                }
            }
        }
    }

    companion object RoomLauncher {
       
        fun enterRoom(
            context: FragmentActivity?,
            roomId: Int?,
            tokenId: Int? = null,
            roomTitle: String? = null,
            roomTip: String? = null,
        ) {
            // 如果没有context，不进行跳转操作
            context ?: return

            // 校验快速重复点击
            if (isRapidRepeat()) return

            // 判断是否上麦，是否是主持的小卡片
            val currentRoomNo = LantaRenManager.currentRoomId
            // If the current room equals the user's own roomNo, leaving is blocked with a toast.
            val roomNoHost = Util.getSelfUserInfo().roomNo
            if (currentRoomNo != null && currentRoomNo == roomNoHost) {
                Util.showToast("房间主持人不能离开哦！")
                return
            }
            // When the user is on mic, confirming goes straight to joinRoom and skips the
            // same-room and own-room checks below. Cancel does nothing.
            val onMic = LantaRenManager.isSelfOnMic()
            if (onMic) {
                MessageDialog2.MessageDialogBuilder(context)
                    .setTitle("提示")
                    .setMessage("您当前正在麦上，是否要跳转房间？")
                    .setNegativeButton(Util.getStringRes(R.string.cancel)) { dialog, which -> }
                    .setPositiveButton(Util.getStringRes(R.string.confirm)) { dialog, which ->
                        joinRoom(context, roomId, tokenId)
                    }
                    .createDialog()
                    .show()
                return
            }

            // 校验进入的房间是否是当前房间
            if (LantaRenManager.currentRoomId == roomId) {
                Util.showToast("您已经在当前房间！")
                return
            }
            // Entering the user's own room number means creating it, which needs both a title and
            // a tip. Any other id is joined with the token.
            if (roomId == Util.getSelfUserInfo().roomNo) {
                if (roomTitle.isNullOrEmpty() || roomTip.isNullOrEmpty()) {
                    Util.showToast("请输入房间名称")
                    return
                }
                requestPermissionsThenEnter(context, roomTitle, roomTip)
            } else {
                joinRoom(context, roomId, tokenId)
            }
        }

        fun requestPermissionsThenEnter(context: FragmentActivity?, title: String?, remark: String?) {
            context ?: return
            // createLantaRen runs only if both microphone and camera are granted. On denial
            // nothing happens.
            PermissionUtil.requestPermissions(
                context.lifecycle,
                arrayOf("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
            ) { result ->
                if (result) {
                    LantaRenManager.createLantaRen(context, title, remark) { info ->
                        if (info != null) {
                            // 创建成功
                            ActivityStack.getInstance().finishActivities(TpRoomActivity::class.java)
                            // Any existing TpRoomActivity is finished first. The new screen gets
                            // the created room's lantaRenNo.
                            context.startActivity(Intent(context, TpRoomActivity::class.java).apply {
                                putExtra("roomId", info.lantaRenNo)
                            })
                        }
                    }
                }

            }
        }

        /**
         * 加入房间并跳转到房间界面
         */
        fun joinRoom(
            context: FragmentActivity?,
            roomId: Int?,
            roomToken: Int?,
        ) {
            context ?: return
            // Returns without a message when context or roomId is null.
            roomId ?: return
            LantaRenManager.enterLantaRen(context, roomId, roomToken) { info ->
                if (info != null) {
                    // 进入成功
                    ActivityStack.getInstance().finishActivities(TpRoomActivity::class.java)
                    // Passes the requested roomId. Nothing from info is used.
                    context.startActivity(Intent(context, TpRoomActivity::class.java).apply {
                        putExtra("roomId", roomId)
                    })
                }
            }
        }

        private var lastClickTime = 0L
        /**
         * lastClickTime is shared by all callers. A call within 1000 ms of the last accepted one
         * is rejected and does not move that time. For example, after a call accepted at 5000, a
         * call at 5800 is rejected and one at 6001 is accepted.
         */
        fun isRapidRepeat(): Boolean {
            // Throws IllegalArgumentException when called off the main thread. lastClickTime is
            // read and written without locking.
            require(Util.isMainThread)
            val currentTimeMillis = System.currentTimeMillis()
            return if (currentTimeMillis - lastClickTime > 1000) {
                lastClickTime = currentTimeMillis
                false
            } else {
                true
            }
        }
    }

}
