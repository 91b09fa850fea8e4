/*
 * A profile widget that shows a user's voice signature and plays it on tap. set() picks one of
 * three looks (under review, record prompt, or play button with duration) and stops any current
 * playback. A tap goes through togglePlayback and playVoice, which play a cached file from the
 * voice directory or download it there first. setupPlayer starts playback once preparation
 * finishes. The single player field is shared by every path and released by stopPlayVoice, which
 * also runs on pause, on detach and when playback completes or fails.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.VoiceFilePlayBinding
import app.call.T1v1CallManager
import app.media.DownloadUtil
import app.room.LantaRenManager
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import java.io.File
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.personal.voicesign.VoiceSignatureActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner

class VoiceFilePlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Resolved lazily on first use; it sits in files/voice next to the external cache dir, and a
     * plain file with that name is deleted and replaced by a directory.
     */
    private val voiceFileDir by lazy {
        val dir = File(context.externalCacheDir!!.parent, "files/voice")

        if (!dir.exists() || !dir.isDirectory) {
            dir.delete()
            dir.mkdirs()
        }
        dir
    }

    private val binding = VoiceFilePlayBinding.inflate(LayoutInflater.from(context), this)
    private var userInfo: UserInfo? = null
    private var player: MediaPlayer? = null

    /**
     * A tap does nothing during a call or while in a room; the owner with no signature is sent to
     * record one, and a signature under review (status 1) is not played.
     */
    init {
        setDebouncedClickListener {
            if (T1v1CallManager.hasCallStatus()) {
                Util.showToast("您正在通话中...")
                return@setDebouncedClickListener
            }
            if (LantaRenManager.isInRoom()) {
                Util.showToast("您正在房间内...")
                return@setDebouncedClickListener
            }
            val isSelf = userInfo?.id == Util.getSelfUserInfo().id
            val voiceSignature = userInfo?.voiceSignature
            val isNullVoiceSignature = voiceSignature.isNullOrEmpty()
            if (isSelf && isNullVoiceSignature) {
                VoiceSignatureActivity.start(context)
            } else if (!isNullVoiceSignature) {
                if (userInfo?.voiceSignatureStatus != 1) { // 状态为 1（审核中）时不播放
                    togglePlayback()
                }
            }
        }
        // Pausing the host stops audio so it does not keep playing in the background; the observer
        // removes itself on destroy.
        findLifecycleOwner()?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    findLifecycleOwner()?.lifecycle?.removeObserver(this)
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    // 暂停时停止播放语音
                    stopPlayVoice()
                }
            }
        })

    }

    /**
     * Listeners are set before prepareAsync so that the prepared callback, which starts playback,
     * is not missed.
     */
    private fun setupPlayer(path: String) {

        player = MediaPlayer().apply {
            setOnPreparedListener(::onPrepared)
            setOnErrorListener(::onError)
            setOnCompletionListener(::onCompletion)
            setDataSource(path)
            prepareAsync()
        }
    }

    private fun onPrepared(mp: MediaPlayer) {
        mp.start()
        binding.icon.setImageResource(R.mipmap.voice_file_play_to_pause)
        Glide.with(binding.playingImage).load("https://static.example/voice_file_playing.webp").placeholder(R.mipmap.voice_file_play_playing).into(binding.playingImage)
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        stopPlayVoice()
        Util.showToast("播放失败, what:${what}, extra:${extra}")
        return true
    }

    private fun onCompletion(mp: MediaPlayer) {
        stopPlayVoice()
    }

    /**
     * Takes the text after the first slash and drops the query, e.g. "x/voice.aac?time=7" gives
     * index 1, then "voice.aac". A URL without a slash, or a name whose canonical path falls
     * outside the voice directory (such as "../../x"), is replaced by the URL's hashCode.
     */
    private fun getFileName(url: String): String {
        val index = url.indexOf("/")
        var fileName = if (index < 0) {
            url.hashCode().toString()
        } else {
            url.substring(index + 1)
        }
        val queryIndex = fileName.indexOf("?")
        if (0 <= queryIndex) {
            fileName = fileName.split("?")[0]
        }
        if (!isInsideVoiceFileDir(fileName)) {
            fileName = url.hashCode().toString()
        }
        Util.logDebug("VoiceFilePlayView getFileName result $fileName by $url")
        return fileName
    }

    /**
     * The trailing separator makes sure a sibling such as "voice2" does not pass as being inside
     * "voice".
     */
    private fun isInsideVoiceFileDir(fileName: String): Boolean {
        val basePath = voiceFileDir.canonicalPath + File.separator
        return File(voiceFileDir, fileName).canonicalPath.startsWith(basePath)
    }

    /**
     * Stops playback first so audio from a previously shown user cannot keep playing. For the own
     * profile, the view is shown only when the self gender is 2; for other users, only when the
     * signature is not under review and is non-empty.
     */
    fun set(userInfo: UserInfo) {
        val isSelf = userInfo.id == Util.getSelfUserInfo().id
        Util.logDebug("VoiceFilePlayView set [$isSelf] $userInfo")
        this.userInfo = userInfo
        stopPlayVoice()
        if (userInfo.id == Util.getSelfUserInfo().id) {
            if (Util.getSelfUserInfo().gender == 2) {
                visibility = VISIBLE
                if (userInfo.voiceSignatureStatus == 1) {
                    binding.icon.setImageResource(R.mipmap.voice_file_play_record3)
                    binding.playingImage.visibility = GONE
                    binding.playingTimeText.visibility = GONE
                    binding.checkText.visibility = VISIBLE
                    binding.recordText.visibility = GONE
                } else {
                    if (userInfo.voiceSignature.isNullOrEmpty()) {
                        binding.icon.setImageResource(R.mipmap.voice_file_play_record3)
                        binding.playingImage.visibility = GONE
                        binding.playingTimeText.visibility = GONE
                        binding.checkText.visibility = GONE
                        binding.recordText.visibility = VISIBLE
                    } else {
                        binding.icon.setImageResource(R.mipmap.voice_file_play_to_play)
                        binding.playingImage.visibility = VISIBLE
                        binding.playingImage.setImageResource(R.mipmap.voice_file_play_playing)
                        binding.playingTimeText.visibility = VISIBLE
                        binding.checkText.visibility = GONE
                        binding.recordText.visibility = GONE
                        // The duration comes from the text after "?time=", e.g. "…?time=7" splits
                        // into two parts and shows 7''; with no such part it shows 0''.
                        val second = userInfo.voiceSignature?.split("?time=")?.run {
                            if (1 < this.size) this[1].toInt() else 0
                        } ?: 0
                        binding.playingTimeText.text = "${second}''"
                    }
                }
            } else {
                visibility = GONE
            }
        } else {
            if (userInfo.voiceSignatureStatus != 1 && !userInfo.voiceSignature.isNullOrEmpty()) {
                visibility = VISIBLE
                binding.icon.setImageResource(R.mipmap.voice_file_play_to_play)
                binding.playingImage.visibility = VISIBLE
                binding.playingImage.setImageResource(R.mipmap.voice_file_play_playing)
                binding.playingTimeText.visibility = VISIBLE
                binding.checkText.visibility = GONE
                binding.recordText.visibility = GONE
                val second = userInfo.voiceSignature?.split("?time=")?.run {
                    if (1 < this.size) this[1].toInt() else 0
                } ?: 0
                binding.playingTimeText.text = "${second}''"
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * isPlaying is true only after onPrepared has started playback, so a tap while still preparing
     * goes to playVoice, which restarts the load.
     */
    private fun togglePlayback() {
        if (player?.isPlaying == true) {
            stopPlayVoice()
        } else {
            playVoice()
        }
    }

    /**
     * The player is stopped first so that only one MediaPlayer exists at a time. A file already in
     * the voice directory is played directly; otherwise it is downloaded to that path and played
     * on success.
     */
    private fun playVoice() {
        stopPlayVoice()
        Util.logDebug("VoiceFilePlayView set playVoice ${userInfo?.voiceSignature}")
        userInfo?.voiceSignature?.also { url ->
            val file = File(voiceFileDir, getFileName(url))
            if (file.exists()) {
                setupPlayer(file.absolutePath)
            } else {
                DownloadUtil.instance.download(url, file) { statue, progress, allProgress ->
                    if (!isAttachedToWindow) return@download
                    if (statue == DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS) {
                        setupPlayer(file.absolutePath)
                    } else if (statue == DownloadUtil.DownloadStatus.DOWNLOAD_FAILED) {
                        Util.showToast("播放失败, 下载语音文件失败")
                    }
                }
            }
        }
    }

    /**
     * Icons are reset only when a player exists. stop() throws IllegalStateException when the
     * player has not reached a state that allows stopping, such as while still preparing; this is
     * logged so reset and release still run. The field is cleared so later toggles see nothing
     * playing.
     */
    private fun stopPlayVoice() {
        Util.logDebug("VoiceFilePlayView set stopPlayVoice")
        player?.also {
            binding.icon.setImageResource(R.mipmap.voice_file_play_to_play)
            binding.playingImage.setImageResource(R.mipmap.voice_file_play_playing)
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                Util.logDebug("VoiceFilePlayView stop skipped: ${e.message}")
            }
            it.reset()
            it.release()
        }
        player = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlayVoice()

    }

}
