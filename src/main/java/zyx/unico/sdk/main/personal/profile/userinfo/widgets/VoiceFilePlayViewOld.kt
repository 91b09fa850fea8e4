/*
 * Shows a user's voice signature as a tap-to-play chip and plays it through a MediaPlayer,
 * downloading the audio into a local folder first when it is not cached. set() picks the layout
 * from whether the user is the signed-in user, voiceSignatureStatus and whether a voice URL
 * exists. Taps go through toggleVoice and playVoice, then voiceFileFor and the download, and end
 * in prepareAndPlay. The player's callbacks, host pause, detach and every new set() call all end
 * in stopPlaying, which releases the single shared mediaPlayer.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.VoiceFilePlayOldViewBinding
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

class VoiceFilePlayViewOld @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Lazily resolves a "files/voice" folder beside the external cache directory; if that path
     * exists as a plain file, the file is deleted and the folder is created in its place.
     */
    private val voiceFileDir by lazy {
        val file = File(context.externalCacheDir!!.parent, "files/voice")
        if (!file.exists() || !file.isDirectory) {
            file.delete()
            file.mkdirs()
        }
        file
    }

    private val binding = VoiceFilePlayOldViewBinding.inflate(LayoutInflater.from(context), this)
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The target file of the download in flight, so repeated taps on the same voice do not start a
     * second download.
     */
    private var downloadingFile: File? = null

    private var userInfo: UserInfo? = null

    init {

        // Taps are ignored while a call or room session is active. The signed-in user with no
        // voice is sent to record one. With voiceSignatureStatus 1 nothing plays for anyone.
        setDebouncedClickListener {
            if (T1v1CallManager.hasCallStatus()) {
                Util.showToast("您正在通话中...")
                return@setDebouncedClickListener
            }
            if (LantaRenManager.isInRoom()) {
                Util.showToast("您正在房间内...")
                return@setDebouncedClickListener
            }
            val selfClick = userInfo?.id == Util.getSelfUserInfo().id
            val voiceNotEmpty = !userInfo?.voiceSignature.isNullOrEmpty()
            if (selfClick) {
                if (!voiceNotEmpty) {
                    VoiceSignatureActivity.start(it.context)
                } else if (userInfo?.voiceSignatureStatus != 1) {
                    toggleVoice()
                }
            } else {
                if (voiceNotEmpty && userInfo?.voiceSignatureStatus != 1) {
                    toggleVoice()
                }
            }
        }


        // Pausing the host lifecycle stops playback; on destroy the observer unregisters itself.
        findLifecycleOwner()?.lifecycle?.addObserver(object : LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if(event==Lifecycle.Event.ON_DESTROY){
                    findLifecycleOwner()?.lifecycle?.removeObserver(this)
                }else if(event==Lifecycle.Event.ON_PAUSE){
                    stopPlaying()
                }
            }

        })
    }

    /**
     * Keeps the text after the first slash and drops any query, so "voice/abc.mp3?time=12" gives
     * "abc.mp3". With no slash, the URL's hash code is used instead.
     */
    fun getFileName(url: String): String {
        var fileName = ""
        val index = url.indexOf("/")
        fileName = if (index >= 0) url.substring(index + 1) else "${url.hashCode()}"
        if (fileName.contains("?")) {
            val param = fileName
            fileName = param.split("?")[0]
        }
        Util.logDebug("VoiceFilePlayView getFileName result $fileName by $url")
        return fileName
    }

    /**
     * Resets both icons before releasing the player. stop() throws IllegalStateException when the
     * player never started, for example while still preparing, so that case is logged and
     * reset/release still run.
     */
    fun stopPlaying() {
        Util.logDebug("VoiceFilePlayView set stopPlayVoice")
        mediaPlayer?.let {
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
        mediaPlayer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlaying()
    }

    /**
     * Stops any current playback first, so a rebound view never keeps playing the previous user's
     * voice.
     */
    fun set(data: UserInfo) {
        Util.logDebug("VoiceFilePlayView set [${data.id == Util.getSelfUserInfo().id}] $data")
        userInfo = data
        stopPlaying()
        if (data.id == Util.getSelfUserInfo().id) {
            // For the signed-in user the chip is shown only when their gender is 2.
            if (Util.getSelfUserInfo().gender != 2) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // Status 1 shows only checkText and the record icon, whether or not a URL exists.
                if (data.voiceSignatureStatus == 1) {
                    binding.icon.setImageResource(R.mipmap.voice_file_play_record)
                    binding.bg.setBackgroundResource(R.drawable.shape_4d000000_8)
                    binding.playingImage.visibility = View.GONE
                    binding.playingTimeText.visibility = View.GONE
                    binding.checkText.visibility = View.VISIBLE
                    binding.recordText.visibility = View.GONE
                } else if (data.voiceSignature.isNullOrEmpty()) {
                    binding.icon.setImageResource(R.mipmap.voice_file_play_record)
                    binding.bg.setBackgroundResource(R.drawable.shape_ff86a4_30)
                    binding.playingImage.visibility = View.GONE
                    binding.playingTimeText.visibility = View.GONE
                    binding.checkText.visibility = View.GONE
                    binding.recordText.visibility = View.VISIBLE
                } else {
                    binding.icon.setImageResource(R.mipmap.voice_file_play_to_play)
                    binding.bg.setBackgroundResource(R.drawable.shape_ff86a4_30)
                    binding.playingImage.visibility = View.VISIBLE
                    binding.playingImage.setImageResource(R.mipmap.voice_file_play_playing)
                    binding.playingTimeText.visibility = View.VISIBLE
                    binding.checkText.visibility = View.GONE
                    binding.recordText.visibility = View.GONE
                    // Duration comes from the text after "?time=" in the URL: "x.mp3?time=12"
                    // shows 12''. If that marker is missing, it shows 0''.
                    val time = data.voiceSignature?.split("?time=")?.let { if (it.size > 1) it[1] else null }?.toInt() ?: 0
                    binding.playingTimeText.text = "$time''"
                }
            }
        } else {
            // Other users' chips are hidden when their status is 1 or they have no voice URL.
            if (data.voiceSignatureStatus == 1 || data.voiceSignature.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                binding.icon.setImageResource(R.mipmap.voice_file_play_to_play)
                binding.bg.setBackgroundResource(R.drawable.shape_ff86a4_30)
                binding.playingImage.visibility = View.VISIBLE
                binding.playingImage.setImageResource(R.mipmap.voice_file_play_playing)
                binding.playingTimeText.visibility = View.VISIBLE
                binding.checkText.visibility = View.GONE
                binding.recordText.visibility = View.GONE
                val time = data.voiceSignature?.split("?time=")?.let { if (it.size > 1) it[1] else null }?.toInt() ?: 0
                binding.playingTimeText.text = "$time''"
            }
        }
    }

    /**
     * The canonical-path check keeps the file inside the voice folder. A name that resolves
     * elsewhere, such as one containing "..", falls back to the URL's hash code as the name.
     */
    private fun voiceFileFor(url: String): File {
        val baseDir = voiceFileDir.canonicalFile
        val file = File(voiceFileDir, getFileName(url))
        return if (file.canonicalPath.startsWith(baseDir.path + File.separator)) file
        else File(voiceFileDir, "${url.hashCode()}")
    }

    /**
     * Playback starts asynchronously in onPrepared. The player is stored at once, so stopPlaying
     * can release it even before it finishes preparing.
     */
    private fun prepareAndPlay(path: String) {
        val player = MediaPlayer()
        player.setOnPreparedListener { onPrepared(player, it) }
        player.setOnErrorListener { mp, what, extra -> onPlayError(mp, what, extra) }
        player.setOnCompletionListener { onPlayCompleted(it) }
        player.setDataSource(path)
        player.prepareAsync()
        mediaPlayer = player
    }


    /**
     * Starts the player captured in prepareAndPlay, then swaps in the pause icon and the animated
     * playing image.
     */
    private fun onPrepared(player: MediaPlayer, mp: MediaPlayer) {
        player.start()
        binding.icon.setImageResource(R.mipmap.voice_file_play_to_pause)
        Glide.with(binding.playingImage).load("https://cdn.voiceapp.example/voice_file_playing.webp").placeholder(R.mipmap.voice_file_play_playing).into(binding.playingImage)
    }

    /**
     * Returning true marks the error as handled, so the completion listener is not also called for
     * it.
     */
    private fun onPlayError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        stopPlaying()
        Util.showToast("播放失败, what:$what, extra:$extra")
        return true
    }

    private fun onPlayCompleted(mp: MediaPlayer) {
        stopPlaying()
    }

    /**切换语音 带动画*/
    fun toggleVoice() {
        // isPlaying is false while a player is still preparing, so a tap during preparation
        // restarts playback from scratch.
        if (mediaPlayer?.isPlaying == true) stopPlaying()
        else playVoice()
    }

    fun playVoice() {
        // Any earlier player is released before a new one is made, so only one is ever held.
        stopPlaying()
        Util.logDebug("VoiceFilePlayView set playVoice ${userInfo?.voiceSignature}")
        val voiceSignatureUrl = userInfo?.voiceSignature ?: return
        val file = voiceFileFor(voiceSignatureUrl)
        // A tap while this same file is downloading is ignored.
        if (file == downloadingFile) return
        if (file.exists()) {
            prepareAndPlay(file.absolutePath)
        } else {
            downloadingFile = file
            // The guard is cleared only when the finished download still matches the pending file,
            // so a newer pending file is left as it is.
            DownloadUtil.instance.download(voiceSignatureUrl, file) { status, _, _ ->
                if ((status == DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS || status == DownloadUtil.DownloadStatus.DOWNLOAD_FAILED) && downloadingFile == file) {
                    downloadingFile = null
                }
                // Once the view is detached, a finished download is not played and no failure
                // toast is shown.
                if (!this.isAttachedToWindow) return@download
                when (status) {
                    DownloadUtil.DownloadStatus.DOWNLOAD_SUCCESS -> {
                        prepareAndPlay(file.absolutePath)
                    }

                    DownloadUtil.DownloadStatus.DOWNLOAD_FAILED -> {
                        Util.showToast("播放失败, 下载语音文件失败")
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
