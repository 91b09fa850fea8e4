/*
 * Voice preview card showing the avatar, a nickname cut to fit, a gender/age badge, and a
 * play/stop button that streams `contentUrl` through `MediaPlayer`. `set` stores the bean and
 * takes `voiceDuration` from the URL. The button toggles on whether `mediaPlayer` is non-null.
 * While playing, `phaseHandler` ticks once a second to shrink the progress bar. Completion, error
 * and detach all route to `stopPlayback`, which resets the shared state. Tapping the avatar logs
 * an event and opens the profile.
 */
package zyx.unico.sdk.main.renlevel.widgets

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.badge.BadgeRenderer
import app.badge.TextEllipsizer
import app.ui.binding.RenleVelVoicePreviewBinding
import app.media.AppLogAnalytics
import app.span.BitmapSpan
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RenleVelDetailBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class RenleVelVoicePreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val viewBinding =
        RenleVelVoicePreviewBinding.inflate(LayoutInflater.from(context), this)

    private var mediaPlayer: MediaPlayer? = null

    // 每秒刷新一次剩余时长的进度
    private val phaseHandler = Handler(Looper.getMainLooper()) {
        it.target.removeMessages(1112)
        elapsedSeconds++
        viewBinding.voiceProgressBar.setProgress(((detailBean?.voiceDuration?:0).toFloat()-elapsedSeconds)/(detailBean?.voiceDuration?:0))
        it.target.sendEmptyMessageDelayed(1112, 1000)
        true
    }

    /**
     * Seconds counted by ticks since playback was requested; `stopPlayback` resets it.
     */
    private var elapsedSeconds: Int = 0

    private fun startPlayback(url: String) {
        // The first tick is queued right away, so counting starts before `prepareAsync` finishes.
        phaseHandler.sendEmptyMessageDelayed(1112, 1000)
        viewBinding.voiceButton.setImageResource(R.mipmap.renlevel_voice_stop)
        mediaPlayer = MediaPlayer().apply {
            setDataSource(url)
            // Returning true marks the error as handled, so `MediaPlayer` does not also call the
            // completion listener.
            setOnErrorListener { _, _, _ ->
                stopPlayback()
                return@setOnErrorListener true
            }
            setOnCompletionListener {
                stopPlayback()
            }
            setOnPreparedListener {
                it.start()
            }
            prepareAsync()
        }
    }

    /**
     * Also resets the progress and cancels ticks when no player exists. `stop` is wrapped in
     * `runCatching` because it throws `IllegalStateException` in some player states.
     */
    private fun stopPlayback(overTime: Int = 0) {
        elapsedSeconds = overTime
        viewBinding.voiceProgressBar.setProgress(1f)
        phaseHandler.removeMessages(1112)
        mediaPlayer?.let {
            viewBinding.voiceButton.setImageResource(R.mipmap.renlevel_voice_play)
            runCatching { it.stop() }
            it.reset()
            it.release()
        }
        // Clearing this makes the next button tap start playback instead of stopping it.
        mediaPlayer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps audio and handler ticks from outliving the view.
        stopPlayback()
    }

    private var detailBean: RenleVelDetailBean? = null

    /**
     * The placeholder text `gender[...]` is drawn as the badge bitmap. The duration is parsed at
     * the end: `...?time=15` gives 15, and no marker gives 0.
     */
    fun set(renleVelDetailBean: RenleVelDetailBean) {
        detailBean = renleVelDetailBean

        val userInfo = SpannableBuilder().apply {
            val genderBitmap = BadgeRenderer.createGenderAgeBitmap(
                renleVelDetailBean.gender, renleVelDetailBean.age
            )
            append(
                "gender[${renleVelDetailBean.gender}]", BitmapSpan(
                    viewBinding.voiceUserHead.context, genderBitmap
                )
            )
        }

        //加载图片
        viewBinding.voiceUserHead.loadImage(
            renleVelDetailBean.profilePicture,
            lifecycleOwner = ViewExtensions.sharedLifecycleOwner
        )
        // The nickname is cut to the screen width minus 150dp, measured with the nickname view's
        // own paint.
        val screenW = Util.screenWidth - Util.dpToPx(150)
        val nickname = TextEllipsizer.ellipsize(
            screenW,
            renleVelDetailBean.nickName.orEmpty(),
            viewBinding.voiceNickName.paint
        )
        viewBinding.voiceNickName.text = nickname
        viewBinding.voiceUserOtherText.text = userInfo

        // 语音时长取自链接中 ?time= 之后的部分
        renleVelDetailBean.voiceDuration =
            renleVelDetailBean.contentUrl?.split("?time=")?.let { url -> if (url.size > 1) url[1].toInt() else 0 } ?: 0
    }

    init {
        viewBinding.voiceButton.setDebouncedClickListener {
            // Taps do nothing until `set` has supplied a `contentUrl`.
            val path = detailBean?.contentUrl ?: return@setDebouncedClickListener
            if (mediaPlayer != null) {
                stopPlayback()
            } else {
                startPlayback(path)
            }
        }

        //点击用户的头像
        viewBinding.voiceUserHead.setDebouncedClickListener {
            //添加上打点
            AppLogAnalytics.trackEvent(
                "clickGoRenleVel_BOTTLE_USERINFO",
                hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "gender" to Util.getSelfUserInfo().gender.toString())
            )
            // `memberId` is passed through even when no bean has been set, in which case it is
            // null.
            UserInfoActivity.start(
                it.context,
                detailBean?.memberId
            )
        }
    }
}
