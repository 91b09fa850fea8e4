/*
 * Shows a press-and-hold voice recording overlay. A host view installs voiceOnTouchListener, and a
 * press makes this layout visible, starts the recorder with a 60-second cap and starts a 500 ms
 * main-thread tick that refreshes the volume meter or, in the last seconds, a countdown. Releasing
 * or cancelling stops the recorder. The recorder's success callback sends the file through
 * PrivateChatSender only when setConversationInfo has been called and the cached chat detail
 * passes Util.checkFlag. privateDetail and userInfo are cached from activity-scoped GiftCallback
 * LiveData, and resetVoiceState restores the tip, icon and timer and hides the overlay.
 */
package zyx.unico.sdk.main.letter.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.quaratia.xiaohuanle.R
import io.rong.imlib.model.Conversation
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min
import app.media.AudioRecorder
import app.chat3.PrivateChatSender
import app.recycler2.VibrationHelper
import app.ui.binding.VoiceViewBinding
import app.viewmodel.GiftCallback
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.letter.privatechat.PrivateChatUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("ClickableViewAccessibility")
class ConversationVoiceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    /**
     * Inflated with this layout as parent, so the child views are attached here directly.
     */
    val binding = VoiceViewBinding.inflate(LayoutInflater.from(context), this)

    private var privateDetail: PrivateDetailBean? = null
    private var userInfo: UserInfo? = null

    /**
     * Activity-scoped, so its LiveData is shared with other views of the same activity. It is null
     * when no FragmentActivity is found; nothing is then observed, and sends fall back to
     * defaultCanSendType and the self user's bubble.
     */
    private val pcViewModel: GiftCallback? by lazy {
        val lifecycleOwner = this.getFragmentActivity()
        if (lifecycleOwner != null) ViewModelProvider(lifecycleOwner).get(
            GiftCallback::class.java) else null
    }

    /**
     * Properties declared below this block, such as tickHandler, are not yet initialized while it
     * runs, so it must not call resetVoiceState or startRecordTimer directly; the cancel listener
     * only runs later. The empty click listener makes the overlay clickable, so touches on it do
     * not reach views underneath.
     */
    init {
        setOnClickListener { }
        binding.imgvCancel.setOnClickListener {
            resetVoiceState()
        }

        val lifecycleOwner = this.findLifecycleOwner()
        if (null != lifecycleOwner) {
            pcViewModel?.privateDetail?.observe(lifecycleOwner) {
                privateDetail = it
            }
            pcViewModel?.userInfo?.observe(lifecycleOwner) {
                userInfo = it
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending tick so the handler stops updating the binding after the view leaves
        // the window.
        tickHandler.removeMessages(tick)
    }

    /**
     * Limit in milliseconds, passed to the recorder and used by the tick to compute the remaining
     * seconds.
     */
    private val recordMaxDuration = 1000 * 60
    private var recordStartTime = 0L

    /**
     * Called from both touch end paths, the recorder callbacks and the cancel button, so repeated
     * calls must be harmless; it also clears the countdown text and stops the tick loop.
     */
    fun resetVoiceState() {
        binding.tvTip.text = "松开发送 上滑取消"
        binding.imgvVolume.setContent("")
        binding.imgvCancel.background =
            Util.findDrawable(R.mipmap.icon_voice_cancel_grey)
        tickHandler.removeMessages(tick)
        visibility = GONE
    }

    private var conversationType: Conversation.ConversationType? = null
    private var targetId: Int? = null
    private var chatMode: Int? = null
    /**
     * Must be called before a recording finishes; if any of the three values is still null, the
     * recorded file is not sent.
     */
    fun setConversationInfo(conversationType: Conversation.ConversationType, targetId: Int, chatMode: Int) {
        this.conversationType = conversationType
        this.targetId = targetId
        this.chatMode = chatMode
    }

    /**
     * Removing first keeps a single tick loop alive if presses overlap; the first tick comes 500
     * ms after the press.
     */
    fun startRecordTimer() {
        tickHandler.removeMessages(tick)
        recordStartTime = System.currentTimeMillis()
        tickHandler.sendEmptyMessageDelayed(tick, 500)
    }

    private val defaultCanSendType = 14

    private val tick = 253
    private var bubbleUrl: String? = Util.getSelfUserInfo().bubbleUrl9
    private var bubbleTextColor: String = Util.getSelfUserInfo().bubbleTextColor ?: "#ffffff"
    /**
     * Each tick clears pending ticks, then reschedules itself every 500 ms as long as the elapsed
     * time is at most 60000 ms, so the loop ends on its own after the limit.
     */
    private val tickHandler = Handler(Looper.getMainLooper()) {
        if (it.what == tick) {
            it.target.removeMessages(tick)
            // Amplitude is divided by 35 and capped at 200; for example, 3500 gives 100, and
            // anything from 7000 up gives 200.
            val vol = min(200, AudioRecorder.instance.maxAmplitude / 35)
            val duration = System.currentTimeMillis() - recordStartTime
            // Integer division: at 50001 ms elapsed, (60000 - 50001) / 1000 = 9, so the countdown
            // replaces the meter. Past the limit the value goes negative and is shown as 0.
            val remainSeconds = (recordMaxDuration - duration) / 1000
            if (remainSeconds < 10) {
                binding.imgvVolume.setContent("${max(0L, remainSeconds)}s后将结束录音")
            } else {
                binding.imgvVolume.updateVolume(vol)
            }
            if (duration <= recordMaxDuration) {
                it.target.sendEmptyMessageDelayed(tick, 500)
            }
        }
        true
    }

    /**
     * Returns true for every event so the view keeps receiving MOVE and UP after DOWN. The y value
     * is relative to the touched view, so a finger more than 150 px above its top counts as
     * cancel; MOVE and UP use the same threshold.
     */
    val voiceOnTouchListener = View.OnTouchListener { view, event  ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                visibility = VISIBLE
                startRecordTimer()
                binding.imgvVolume.setContent("")
                VibrationHelper.instance.vibrate(view.context, 300)
                // success receives the file and its duration in milliseconds; duration / 1000
                // truncates, so 2999 ms is sent as 2 seconds.
                AudioRecorder.instance.startWithPermission(recordMaxDuration.toLong(), fail = {

                    resetVoiceState()
                }, success = { file, duration ->
                    val ct = conversationType
                    val tid = targetId
                    val cm = chatMode
                    if (ct != null && tid != null && cm != null) {
                        // Without a cached detail the check runs on defaultCanSendType; when it
                        // fails, nothing is sent and PrivateChatUtil.postEvent is fired instead.
                        if (Util.checkFlag(privateDetail?.canSendType ?: defaultCanSendType, 8, cm)) {
                            // Bubble style is refreshed at send time from the chat detail, falling
                            // back to the self user's values and then to white text.
                            bubbleUrl = privateDetail?.bubbleUrl9 ?: Util.getSelfUserInfo().bubbleUrl9
                            bubbleTextColor = privateDetail?.bubbleTextColor ?: Util.getSelfUserInfo().bubbleTextColor ?: "#ffffff"
                            // When invisible mode is on, only a toast is shown and the callback
                            // returns before sending.
                            if (userInfo?.onlineInvisibleEnable == 1) {
                                Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                                return@startWithPermission
                            }
                            // The first argument is 3 when chatMode is 1, and 1 otherwise.
                            PrivateChatSender.sendVoice(
                                if (chatMode == 1) 3 else 1,
                                ct,
                                tid,
                                file,
                                null,
                                (duration / 1000).toInt(),
                                bubbleUrl,
                                bubbleTextColor
                            )
                        } else {
                            PrivateChatUtil.postEvent(Any())
                        }
                    }
                    resetVoiceState()
                })

            }
            MotionEvent.ACTION_UP -> {
                // A normal release calls stopRecording() with no argument. A release above the
                // threshold calls it with false, as ACTION_CANCEL does.
                if (event.y.toInt() > -150) {
                    AudioRecorder.instance.stopRecording()
                    view.performClick()
                } else {
                    AudioRecorder.instance.stopRecording(false)
                }
                resetVoiceState()
            }
            MotionEvent.ACTION_CANCEL -> {
                AudioRecorder.instance.stopRecording(false)
                resetVoiceState()
            }
            MotionEvent.ACTION_MOVE -> {
                if(event.y.toInt() > -150) {
                    binding.tvTip.text = "松开发送 上滑取消"
                    binding.imgvCancel.background =
                        Util.findDrawable(R.mipmap.icon_voice_cancel_grey)
                } else {
                    binding.tvTip.text = "取消"
                    binding.imgvCancel.background =
                        Util.findDrawable(R.mipmap.icon_voice_cancel_white)
                }
            }
        }
        true
    }
}
