/*
 * Lets the user compose an entry of text plus an image or a video, with an optional voice clip,
 * and send it through setJallaLix. Media comes in three ways: the system photo picker or
 * PhotoSelectActivity, camera capture through AlbumUtils, and NewCoverVideoActivity for video.
 * Each way stores imagePath or videoBean, then refreshes the tips, the preview and the commit
 * button. Voice clips arrive through the companion auxiliaryLiveData observed in onCreate. On
 * commit, local image and voice files are uploaded first, and the returned URLs are packed into
 * '#'-separated strings for the request.
 */
package zyx.unico.sdk.main.jallalix

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import com.quaratia.xiaohuanle.R
import app.alert.BottomMenuDialog
import app.api.RequestHolder
import app.api.fromActivity
import app.call.T1v1CallManager
import app.jallalix.VoiceRecordDialog
import app.media.PressEffect
import app.media.UploadManager
import app.room.LantaRenManager
import app.ui.binding.ActivityAddJallalixBinding
import app.ui.loading.LoadingDialog
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.AuxiliaryBean
import zyx.unico.sdk.bean.Photo
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.main.videocover.NewCoverVideoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.pub.PhotoSelectActivity
import zyx.unico.sdk.widgets.pub.PhotoViewerActivity
import zyx.unico.sdk.widgets.pub.VideoViewerActivity
import java.io.File

class AddJallalixActivity : PureBaseActivity() {

    companion object {
        /**
         * Lives in the companion, so it is shared across instances. A non-null value is taken as a
         * new voice clip: first is the local file path, and second is shown in voiceDuration and
         * appended after '#' on submit. resetVoice posts null so a retained clip is not reapplied
         * to the next observer.
         */
        val auxiliaryLiveData = MutableLiveData<AuxiliaryBean?>()
    }

    /**
     * Tracks whether playback was started by the voiceLayout toggle.
     */
    private var recording: Boolean = false
    private var mediaPlayer: MediaPlayer? = null
    private var imagePath: String? = null
    private var voiceBean: AuxiliaryBean? = null
    private var videoBean: VideoBean? = null
    /**
     * Cached result of updateCommitButton; the commit click reads this instead of rechecking.
     */
    private var canCommit = false

    private val binding by lazy { ActivityAddJallalixBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Read once from the launch intent, defaulting to 2. Only version 2 shows the image/video
     * button, and the value is passed unchanged to setJallaLix.
     */
    private val jallalixVersion by lazy { intent.getIntExtra("JALLALIX_VERSION", 2) }

    /**
     * Receives the VideoBean chosen in NewCoverVideoActivity under the "video" extra. A cancelled
     * result or a missing bean leaves the current selection untouched.
     */
    private val videoPickLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                val bean = data.getSerializableExtra("video") as? VideoBean
                if (bean != null) {
                    videoBean = bean
                    showFirstJallaLixTips()
                    updatePreview()
                    updateCommitButton()
                }
            }
        }
    }

    /**
     * Holds the stored "spFirstJallaLix" preference. While it is null or empty the first-use tips
     * can still appear, and showFirstJallaLixTips fills it in once they are shown.
     */
    private var spFirstJallaLixKey = Util.readStringPref("spFirstJallaLix")

    /**
     * The picked URI is resolved to a file path and compressed, and the compressed path replaces
     * imagePath. If no path can be resolved, nothing changes.
     */
    private val imagePickLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            Util.getFilePathFromUri(uri, this)?.let { imagePath ->
                Util.compressImage(imagePath) {
                    this.imagePath = it
                    showFirstJallaLixTips()
                    updatePreview()
                    updateCommitButton()
                }
            }
        }
    }

    private fun hideTips() {
        binding.fileTips.visibility = View.GONE
        binding.voiceTips.visibility = View.GONE
    }

    /**
     * Plays the file at voiceBean.first with a new MediaPlayer that is prepared asynchronously and
     * starts only when onPrepared fires. Completion and errors both go through stopVoicePlayback,
     * so the icons revert and the player is released. Does nothing when no clip path is set.
     */
    private fun startVoicePlayback() {
        voiceBean?.first?.let { path ->
            binding.voiceStart.setImageResource(R.mipmap.jallalix_voice_stop_icon)
            binding.voiceContent.loadImage(R.mipmap.jallalix_voice_run)
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
                setOnErrorListener { _, _, _ ->
                    stopVoicePlayback()
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
                setOnCompletionListener {
                    stopVoicePlayback()
                }
                setOnPreparedListener {
                    start()
                }
                prepareAsync()
            }
        }
    }

    /**
     * Stops playback and drops the clip both locally and in the shared LiveData.
     */
    private fun resetVoice() {
        stopVoicePlayback()
        auxiliaryLiveData.value = null
        voiceBean = null
    }

    private fun showFirstJallaLixTips() {
        // Tips appear only while no key is stored. After either tip shows, the key
        // "spFirstJallaLix_" plus the user id is written, so later calls skip both. Example: after
        // picking an image with no voice clip, only the voice tip shows.
        if (spFirstJallaLixKey.isNullOrEmpty() && spFirstJallaLixKey != "spFirstJallaLix_${Util.getSelfUserInfo().id}") {
            if (videoBean == null && imagePath == null) {
                binding.fileTips.visibility = View.VISIBLE
                Util.writePref("spFirstJallaLix", "spFirstJallaLix_${Util.getSelfUserInfo().id}")
                spFirstJallaLixKey = "spFirstJallaLix_${Util.getSelfUserInfo().id}"
            }
            if (voiceBean == null) {
                binding.voiceTips.visibility = View.VISIBLE
                Util.writePref("spFirstJallaLix", "spFirstJallaLix_${Util.getSelfUserInfo().id}")
                spFirstJallaLixKey = "spFirstJallaLix_${Util.getSelfUserInfo().id}"
            }
        }
    }

    /**
     * Switches between the voice and text layouts. Leaving voice mode discards the clip through
     * resetVoice, which is how chatVoiceClose removes a recording.
     */
    private fun updateVoiceMode(voice: Boolean) {
        binding.chatVoiceClose.visibility = if (voice) View.VISIBLE else View.GONE
        binding.addTextButton.visibility = if(voice) View.GONE else View.VISIBLE
        binding.voiceGroup.visibility = if (voice) View.VISIBLE else View.GONE
        // With no clip the label reads 0 followed by the seconds mark.
        binding.voiceDuration.text = "${voiceBean?.second ?: 0}’’"
        if (!voice) {
            resetVoice()
        }
        updateCommitButton()
    }

    /**
     * When no player exists, this only clears mediaPlayer and leaves the icons as they are. stop()
     * can throw IllegalStateException if the player was never prepared, for example when stopped
     * before onPrepared; the exception is logged and reset/release still run.
     */
    private fun stopVoicePlayback() {
        mediaPlayer?.let {
            binding.voiceStart.setImageResource(R.mipmap.jallalix_voice_start_icon)
            binding.voiceContent.loadImage(R.mipmap.jallalix_voice_content_icon)
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                Util.logDebug("AddJallalixActivity stop skipped: ${e.message}")
            }
            it.reset()
            it.release()
        }
        mediaPlayer = null
    }

    private fun updateCommitButton() {
        // Commit needs non-blank text and an image or a video; voice is optional. Example: text "
        // " with an image still yields false because of trim.
        canCommit = binding.content.text.toString().trim().isNotEmpty() && (videoBean != null || imagePath != null)
        if (canCommit) {
            binding.commitButton.background = getDrawable(R.drawable.add_jallalix_commit_button)
            binding.commitButton.setTextColor(Color.WHITE)
        } else {
            binding.commitButton.background = getDrawable(R.drawable.add_jallalix_commit_button_un)
            binding.commitButton.setTextColor(0xFFABABAB.toInt())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Registers the image picker before the activity starts
        imagePickLauncher.toString()
        binding.ivBack.setDebouncedClickListener { onBackPressed() }
        binding.title.text = "新增聊天"
        binding.addImageOrVideoButton.visibility = if (jallalixVersion == 2) View.VISIBLE else View.GONE
        binding.addImageOrVideoButton.setDebouncedClickListener {
            hideTips()
            // Local copies let the smart casts hold inside the branches. Once media is chosen, the
            // button opens a viewer instead of the picker.
            val imagePath = imagePath
            val videoBean = videoBean
            if (imagePath != null) {
                it.transitionName = "transition$it"
                PhotoViewerActivity.launchSinglePhoto(this, it, Photo(imagePath, imagePath, 0, false, 0), "AddJallaLix")
            } else if (videoBean != null) {
                it.transitionName = "transition$it"
                VideoViewerActivity.launch(this, it, videoBean.videoUrl!!, videoBean.width, videoBean.height)
            } else {
                BottomMenuDialog.Builder(this)
                    .addItem("照片") { _, _ ->
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            imagePickLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        } else {
                            PermissionUtil.requestPermissions(this.lifecycle, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) { granted ->
                                if (granted) {
                                    PhotoSelectActivity.launch(this) {
                                        it.firstOrNull()?.let { imagePath ->
                                            Util.compressImage(imagePath) {
                                                this.imagePath = it
                                                showFirstJallaLixTips()
                                                updatePreview()
                                                updateCommitButton()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }.apply {
                        // The camera item is added only on the newer versions, placed between the
                        // photo and video items.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            addItem("拍摄照片") { _, _ ->
                                pickFromAlbum()
                            }
                        }
                    }.addItem("视频") { _, _ ->
                        videoPickLauncher.launch(Intent(this, NewCoverVideoActivity::class.java).putExtra("selectedMode", true))
                    }.build()
                    .show()
            }
        }
        binding.deleteButton.setDebouncedClickListener {
            // Deletes the file at imagePath, which is the path returned by compressImage. For a
            // video, only the reference is dropped.
            imagePath?.let { File(it).delete() }
            imagePath = null
            videoBean = null
            updatePreview()
            updateCommitButton()
        }
        binding.commitButton.setDebouncedClickListener {
            if (canCommit) {
                submit()
            } else {
                Util.showToast("文字、图片/视频内容必填")
            }
        }
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the raw length, whitespace included, while the commit check
                // uses trimmed text. The 50 is only displayed here.
                binding.inputLength.text = "${binding.content.text.length}/50"
                updateCommitButton()
            }
        })
        binding.voiceLayout.setDebouncedClickListener { view ->
            when {
                // Recording and playback are refused while T1v1CallManager reports a call status
                // or LantaRenManager reports being in a room, checked in that order.
                T1v1CallManager.hasCallStatus() -> {
                    Util.showToast("您正在通话中...")
                }
                LantaRenManager.isInRoom() -> {
                    Util.showToast("您正在房间内...")
                }
                else -> {
                    hideTips()
                    // Without a clip, a tap records once RECORD_AUDIO is granted; with a clip, a
                    // tap toggles playback.
                    if (voiceBean == null) {
                        PermissionUtil.requestPermissions(this.lifecycle, arrayOf(Manifest.permission.RECORD_AUDIO)) {
                            if (it) {
                                VoiceRecordDialog(view.context).show()
                            }
                        }
                    } else {
                        recording = if (recording) {
                            stopVoicePlayback()
                            false
                        } else {
                            startVoicePlayback()
                            true
                        }
                    }
                }
            }
        }
        binding.inputLength.text = "0/50"
        binding.chatVoiceClose.setDebouncedClickListener { updateVoiceMode(false) }
        // Bound here and unbound in onDestroy.
        PressEffect.bind(binding.commitButton, binding.deleteButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // Registers the video picker before the activity starts
        videoPickLauncher.toString()
        // The observer is tied to the lifecycle, so a clip posted while the screen is in the
        // background is applied when it becomes active. A null value, as posted by resetVoice, is
        // ignored rather than leaving voice mode.
        auxiliaryLiveData.observe(this) { bean ->
            if (bean != null) {
                voiceBean = bean
                updateVoiceMode(true)
                showFirstJallaLixTips()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resetVoice()
        PressEffect.unbind(binding.commitButton, binding.deleteButton)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback as soon as the screen is exiting. onDestroy calls resetVoice again, which
        // finds a null player and skips it.
        if (isFinishing) {
            resetVoice()
        }
    }

    /**
     * Builds the upload list in a fixed order, voice file first and then image, and records each
     * item's index into the URL list that UploadManager returns. Example: voice plus image gives
     * voiceIndex 0 and imageIndex 1; an image alone gives imageIndex 0 (voiceIndex -1 + 1).
     */
    private fun submit() {
        val uploadSum = ArrayList<String>()
        var voiceIndex = -1
        var imageIndex = -1
        voiceBean?.let {
            uploadSum.add(it.first!!)
            voiceIndex++
        }
        imagePath?.let {
            uploadSum.add(it)
            imageIndex = voiceIndex + 1
        }
        val dialog  = LoadingDialog.Builder(this).setCancelable(false).build()
        dialog.show()
        // A video-only entry has nothing local to upload because the video is sent by its
        // videoUrl. The request therefore goes out directly with empty image and voice strings.
        if (imagePath == null && videoBean != null && voiceBean == null) {
            submitJallalix(dialog, binding.content.text.toString(), "", "")
            return
        }
        UploadManager.uploadPaths(uploadSum.toTypedArray()) { status, _, _, remoteUrls ->
            when (status) {
                UploadManager.UploadStatus.SUCCESS -> {
                    // View reads and dialog calls from this upload callback are posted to the main
                    // thread.
                    Util.runOnMainThread {
                        val textContent = binding.content.text.toString() 
                        // Voice is sent as "url#duration", with duration 0 when absent.
                        val voiceContent = if (voiceIndex == -1) "" else "${remoteUrls[voiceIndex]}#${voiceBean?.second ?: 0}"
                        val imageContent: String
                        if (imageIndex != -1) {
                            // Image size is read from the local file for "url#width#height". If
                            // reading fails, the dialog is dismissed and nothing is sent.
                            val size = try {
                                Util.getImageSize(imagePath!!)
                            } catch (e: Throwable) {
                                Util.showToast("图片处理失败[142]")
                                dialog.dismiss()
                                return@runOnMainThread
                            }
                            imageContent = "${remoteUrls[imageIndex]}#${size.width}#${size.height}"
                        } else {
                            imageContent = ""
                        }
                        submitJallalix(dialog, textContent, imageContent, voiceContent)
                    }
                }
                UploadManager.UploadStatus.FAILED -> {
                    Util.runOnMainThread {
                        if (!isFinishing && !isDestroyed) {
                            dialog.dismiss()
                        }
                    }
                    Util.showToastRes(R.string.add_failed)
                }
                else -> {
                    /*nothing to do*/
                }
            }
        }
    }

    /**
     * Nothing is sent once the activity is finishing or destroyed. The video is packed as
     * "videoUrl#width#height", or sent empty when there is none.
     */
    private fun submitJallalix(dialog: LoadingDialog, textContent: String, imageContent: String, voiceContent: String) {
        if (!isFinishing && !isDestroyed) {
            val video = videoBean
            val videoContent = if (video == null) "" else "${video.videoUrl}#${video.width}#${video.height}"
            fromActivity(this).setJallaLix(0, textContent, imageContent, videoContent, voiceContent, jallalixVersion, object : RequestHolder<Any?>() {
                // Deletes the local image file, and sets RESULT_OK with "add" = true before
                // leaving so the caller receives it. The voice clip is also cleared from the
                // shared LiveData.
                override fun onSuccess(result: Any?) {
                    Util.showToastRes(R.string.add_success)
                    imagePath?.let { File(it).delete() }
                    setResult(RESULT_OK, Intent().putExtra("add", true))
                    onBackPressed()
                    dialog.dismiss()
                    resetVoice()
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    dialog.dismiss()
                }
            })
        }
    }

    private fun pickFromAlbum() {
        PermissionUtil.requestPermissions(this.lifecycle, arrayOf(Manifest.permission.CAMERA)) { granted ->
            if (granted) {
                // Only onFileReady is handled; its file is compressed and stored the same way as
                // the other image paths.
                AlbumUtils.pickImage(2, this, false, listener = object : AlbumUtils.ResultListener {
                    override fun onFileReady(file: File) {
                        Util.compressImage(file.absolutePath) {
                            imagePath = it
                            showFirstJallaLixTips()
                            updatePreview()
                            updateCommitButton()
                        }
                    }

                    override fun onUrlReady(url: String) {
                        /*nothing to do*/
                    }
                })
            }
        }
    }

    private fun updatePreview() {
        // Posted to the main thread so it can be called from callbacks such as compressImage's.
        // imagePath takes precedence over the video URL, and videoBean is dereferenced only when
        // imagePath is null and the first branch has ruled out both being null.
        Util.runOnMainThread {
            if (imagePath == null && videoBean == null) {
                binding.image.setImageBitmap(null)
                binding.deleteButton.visibility = View.GONE
            } else {
                binding.image.loadImage(imagePath ?: videoBean!!.videoUrl)
                binding.deleteButton.visibility = View.VISIBLE
            }
        }
    }
}
