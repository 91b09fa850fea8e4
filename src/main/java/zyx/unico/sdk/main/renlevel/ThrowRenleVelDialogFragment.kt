/*
 * Shows a centered dialog where the user writes and sends a message of one of three kinds: text
 * (0), text with an uploaded picture (1), or a recorded voice clip (2). Tab clicks go through
 * selectType, which stores bottleType and swaps the visible inputs. The send button checks the
 * input for the current kind and hands it to the activity-scoped RenleVelViewModel, whose
 * stateData drives a loading dialog and, on SUCCESS, sets thrown and dismisses. Voice handling
 * shares isRecording, voicePath, mediaPlayer and countDownTimer: the record button moves through
 * record, stop, play and stop, and resetRecord returns it to the microphone state. onDestroyView
 * clears all input and reports thrown to the callback given through setCallback.
 */
package zyx.unico.sdk.main.renlevel

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.alert.MessageDialog2
import app.badge.BadgeRenderer
import app.ui.binding.ThrowRenleVelBinding
import app.core.LoadState
import app.renlevel.RenleVelViewModel
import app.ui.loading.LoadingDialog
import app.media.AppLogAnalytics
import app.media.AudioRecorder
import app.span.BitmapSpan
import app.span.LengthLimitWatcher
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.pub.PhotoSelectActivity

class ThrowRenleVelDialogFragment : PureBaseDialogFragment() {
    companion object {
        /**
         * Callers chain setCallback on the returned instance to learn whether a message was sent.
         */
        fun newInstance(): ThrowRenleVelDialogFragment {
            return ThrowRenleVelDialogFragment()
        }
    }

    /**
     * Set true only when stateData reaches SUCCESS and set false by the cancel button;
     * onDestroyView passes it to onDismissCallback.
     */
    private var thrown = false
    /**
     * Whole seconds, truncated from the recorder's milliseconds (5999 ms gives 5), and sent with
     * the voice upload.
     */
    private var recordDuration = 0L
    private var mediaPlayer: MediaPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    private var picUrl: String? = null
    private var onDismissCallback: ((Boolean) -> Unit)? = null
    /**
     * Assigned in onCreateView and never cleared, so the binding getter throws only if it is used
     * before the first inflation.
     */
    private var _binding: ThrowRenleVelBinding? = null
    private var isRecording = false
    /**
     * Set by the tab buttons to 0, 1 or 2; read by send validation and by the branch that picks
     * the view model call.
     */
    private var bottleType = 0
    /**
     * Non-null means a kept recording exists, which switches the record button from recording to
     * playback.
     */
    private var voicePath: String? = null

    /**
     * Scoped to the host activity, so the same view model instance and its LiveData are shared
     * with anything else in that activity.
     */
    private val viewModel by activityViewModels<RenleVelViewModel>()

    private val dateFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()) }

    /**
     * Lazy because it needs binding.root's context, which exists only after onCreateView.
     */
    private val loadingDialog by lazy { LoadingDialog.Builder(binding.root.context).build() }

    private val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> by lazy {
        // Registration has to happen before the fragment is started, which is why initViews reads
        // this property early.
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            val path = Util.getFilePathFromUri(uri, binding.root.context)
            // Only a resolved file path is uploaded; with no path nothing changes.
            if (path != null) {
                Util.uploadImages(path, lifecycle) { url ->
                    picUrl = url
                    // The upload callback is not assumed to run on the main thread, so the view
                    // updates are posted there.
                    Util.runOnMainThread {
                        with(ViewExtensions) {
                            binding.picUrl.loadImage(picUrl)
                        }
                        binding.loadPic.text = "\u66f4\u6362\u56fe\u7247"
                        binding.picUrl.visibility = View.VISIBLE
                        binding.picMask.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun getDimEnabled(): Boolean = true

    private val binding: ThrowRenleVelBinding
        get() = _binding!!

    /**
     * Starts a recording with a 60000 ms limit. Any earlier session and timer are discarded first
     * without saving. In the completion callback a null path counts as failure and restores the
     * mic icon; a clip under 5 whole seconds is rejected through resetRecord (4800 ms gives 4,
     * rejected; 5200 ms gives 5, kept); a longer one switches the button to play and shows the
     * re-record button.
     */
    private fun startRecording() {
        stopRecording(false)
        isRecording = true
        AudioRecorder.startWithPermission(60000L) { path: String?, duration: Long ->
            isRecording = false
            voicePath = path
            if (path == null) {
                binding.recordStatusButton.setImageResource(R.mipmap.icon_mic)
                Util.showToast("\u5f55\u5236\u5931\u8d25~")
            } else {
                recordDuration = duration / 1000
                if (recordDuration < 5L) {
                    Util.showToastRes(R.string.bottle_len_hint)
                    resetRecord()
                } else {
                    binding.recordStatusButton.setImageResource(R.mipmap.icon_play)
                    binding.reRecordButton.visibility = View.VISIBLE
                }
            }
        }
        binding.recordStatusButton.setImageResource(R.mipmap.icon_pause)
        // The timer only drives the progress bar and clock; onFinish does nothing, and stopping is
        // left to the recorder's own limit.
        val timer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // seconds elapsed, rounded to the nearest second
                val elapsed = 60L - (millisUntilFinished / 1000f + 0.5f).toLong()
                // Example: with 45400 ms left, 45.4 plus 0.5 truncates to 45, so elapsed is 15,
                // progress is 0.25 and the label reads 00:15.
                binding.recordProgress.setProgress(elapsed / 60f)
                binding.recordTime.text = dateFormat.format(Date(elapsed * 1000))
            }

            override fun onFinish() {}
        }
        timer.start()
        countDownTimer = timer
    }

    /**
     * Also used by the player's error and completion listeners, so the button returns to the play
     * icon in those cases too; with no player it only clears the field.
     */
    private fun stopPlaying() {
        val player = mediaPlayer
        if (player != null) {
            binding.recordStatusButton.setImageResource(R.mipmap.icon_play)
            // Stop, reset, then release. After release the instance is unusable, so the field is
            // cleared below and the next play builds a new player. stop() throws while preparing
            // or after an error; reset() handles those states.
            runCatching { player.stop() }
            player.reset()
            player.release()
        }
        mediaPlayer = null
    }

    /**
     * save defaults to true for a user stop; callers that discard the clip pass false. The timer
     * is cancelled so ticks stop updating the progress bar.
     */
    private fun stopRecording(save: Boolean = true) {
        AudioRecorder.stopRecording(save)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        // Centered, with a dim amount of 0.5 behind the dialog.
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
        win.setDimAmount(0.5f)
    }

    /**
     * The analytics event is sent before the recording guard, so a tab click during recording is
     * tracked but changes nothing. Switching tabs stops any playback, but keeps picUrl, voicePath
     * and the typed text.
     */
    private fun selectType(type: Int) {
        AppLogAnalytics.trackEvent("clickGoRenleVel_BOTTLE_TAB", HashMap<String, String>().apply {
            put("id", Util.getSelfUserInfo().id.toString())
            put("gender", Util.getSelfUserInfo().gender.toString())
            if (type >= 0) {
                put("bottleType", type.toString())
            }
        })
        if (isRecording) {
            return
        }
        if (mediaPlayer?.isPlaying == true) {
            stopPlaying()
        }
        bottleType = type
        // The picture and its mask appear only on tab 1 and only after an upload has produced a
        // URL.
        binding.picUrl.isVisible = type == 1 && !picUrl.isNullOrEmpty()
        binding.picMask.isVisible = type == 1 && !picUrl.isNullOrEmpty()
        binding.loadPicButton.isVisible = type == 1
        binding.loadPic.isVisible = type == 1
        // The text area is hidden only for the voice kind.
        binding.textPicLayout.isVisible = type != 2
        binding.conVoiceSignRecordLayout.isVisible = type == 2
        // Each branch gives the chosen button the top background and its active icon and gives the
        // other two the untop style; type 0 falls into the else branch.
        when (type) {
            1 -> {
                binding.typeButton1.setBackgroundResource(R.mipmap.renlevel_untop_bg)
                binding.typeText1.setTextColor(-9804180)
                binding.typeText1.setCompoundDrawables(Util.findDrawable(R.mipmap.renlevel_untext_icon), null, null, null)
                binding.typeButton2.setBackgroundResource(R.mipmap.renlevel_top_bg)
                binding.typeText2.setTextColor(-1)
                binding.typeText2.setCompoundDrawables(Util.findDrawable(R.mipmap.renlevel_pic_icon), null, null, null)
                binding.typeButton3.setBackgroundResource(R.mipmap.renlevel_untop_bg)
                binding.typeText3.setTextColor(-9804180)
                binding.typeText3.setCompoundDrawables(Util.findDrawable(R.mipmap.renlevel_unvoice_icon), null, null, null)
            }
            2 -> {
                binding.typeButton1.setBackgroundResource(R.mipmap.renlevel_untop_bg)
                binding.typeText1.setTextColor(-9804180)
                binding.typeText1.setCompoundDrawables(Util.findDrawable(R.mipmap.renlevel_untext_icon), null, null, null)
                binding.typeButton2.setBackgroundResource(R.mipmap.renlevel_untop_bg)
                binding.typeText2.setTextColor(-9804180)
                binding.typeText2.setCompoundDrawables(Util.findDrawable(R.mipmap.renlevel_unpic_icon), null, null, null)
                binding.typeButton3.setBackgroundResource(R.mipmap.renlevel_top_bg)
                binding.typeText3.setTextColor(-1)
                binding.typeText3.setCompoundDrawables(Util.findDrawable(R.mipmap.renlevel_voice_icon), null, null, null)
            }
            else -> {
                binding.typeButton1.setBackgroundResource(R.mipmap.renlevel_top_bg)
                binding.typeText1.setTextColor(-1)
                binding.typeText1.setCompoundDrawables(Util.findDrawable(R.mipmap.renlevel_text_icon), null, null, null)
                binding.typeButton2.setBackgroundResource(R.mipmap.renlevel_untop_bg)
                binding.typeText2.setTextColor(-9804180)
                binding.typeText2.setCompoundDrawables(Util.findDrawable(R.mipmap.renlevel_unpic_icon), null, null, null)
                binding.typeButton3.setBackgroundResource(R.mipmap.renlevel_untop_bg)
                binding.typeText3.setTextColor(-9804180)
                binding.typeText3.setCompoundDrawables(Util.findDrawable(R.mipmap.renlevel_unvoice_icon), null, null, null)
            }
        }
    }

    private fun initListeners() {
        with(ViewExtensions) {
            binding.cancelButton.setDebouncedClickListener {
                AppLogAnalytics.trackEvent("clickGoRenleVel_CANCEL", HashMap<String, String>().apply {
                    put("id", Util.getSelfUserInfo().id.toString())
                    put("gender", Util.getSelfUserInfo().gender.toString())
                })
                // Cleared so the dismiss callback reports that nothing was sent.
                thrown = false
                dismissAllowingStateLoss()
            }
            binding.typeButton1.setDebouncedClickListener {
                selectType(0)
            }
            binding.typeButton2.setDebouncedClickListener {
                selectType(1)
            }
            binding.typeButton3.setDebouncedClickListener {
                selectType(2)
            }
            binding.randomButton.setDebouncedClickListener {
                AppLogAnalytics.trackEvent("clickGoRenleVel_RANDOM", HashMap<String, String>().apply {
                    put("id", Util.getSelfUserInfo().id.toString())
                    put("gender", Util.getSelfUserInfo().gender.toString())
                })
                // The text arrives later through the randomContentData observer, which fills the
                // input.
                viewModel.loadRandomBottle()
            }
            binding.loadPicButton.setDebouncedClickListener {
                // On API levels above S_V2 the system photo picker is used; older devices fall
                // back to PhotoSelectActivity.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    return@setDebouncedClickListener
                }
                // Only the first selected path is uploaded, with the same view updates as the
                // picker path.
                PhotoSelectActivity.launch(it.context) { list: List<String> ->
                    val path = list.firstOrNull()
                    if (path != null) {
                        Util.uploadImages(path, lifecycle) { url ->
                            picUrl = url
                            Util.runOnMainThread {
                                with(ViewExtensions) {
                                    binding.picUrl.loadImage(picUrl)
                                }
                                binding.loadPic.text = "\u66f4\u6362\u56fe\u7247"
                                binding.picUrl.visibility = View.VISIBLE
                                binding.picMask.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            binding.recordStatusButton.setDebouncedClickListener {
                // Permission is checked on every click; if it is denied the click does nothing.
                PermissionUtil.requestPermissions(lifecycle, arrayOf("android.permission.RECORD_AUDIO")) { granted ->
                    if (granted) {
                        onRecordButtonClick()
                    }
                }
            }
            binding.reRecordButton.setDebouncedClickListener {
                // Asks for confirmation before discarding the current recording; only the positive
                // button calls resetRecord.
                MessageDialog2.MessageDialogBuilder(it.context)
                    .setMessage(Util.getStringRes(R.string.jallalix_record_hint))
                    .setPositiveButton(Util.getStringRes(R.string.interrupt)) { _, _ -> resetRecord() }
                    .setNegativeButton(Util.getStringRes(R.string.cancel)) { _, _ -> }
                    .createDialog()
                    .show()
            }
            binding.sendButton.setDebouncedClickListener {
                // Checks run in order: at least 6 characters of text for kinds 0 and 1, then a
                // picture URL for kind 1, then a recording for kind 2. For example, five
                // characters on the text tab are rejected, while the voice tab needs no text.
                if (binding.textInput.text.length < 6 && bottleType != 2) {
                    Util.showToast("\u4e0d\u80fd\u5c11\u4e8e6\u4e2a\u5b57\uff0c\u518d\u8bf4\u70b9\u4ec0\u4e48\u5427")
                    return@setDebouncedClickListener
                }
                if (picUrl == null && bottleType == 1) {
                    Util.showToast("\u8bf7\u5148\u586b\u5199\u6587\u5b57\u5185\u5bb9\u548c\u56fe\u7247\u518d\u6254\u5427.")
                    return@setDebouncedClickListener
                }
                if (voicePath == null && bottleType == 2) {
                    Util.showToast("\u8bf7\u5148\u5f55\u5236\u5b8c\u8bed\u97f3\u518d\u6254\u5427.")
                    return@setDebouncedClickListener
                }
                AppLogAnalytics.trackEvent("clickGoRenleVel_THROW_OUT", HashMap<String, String>().apply {
                    put("id", Util.getSelfUserInfo().id.toString())
                    put("gender", Util.getSelfUserInfo().gender.toString())
                    if (bottleType >= 0) {
                        put("bottleType", bottleType.toString())
                    }
                })
                // Text and picture go to publishContent; voice goes to uploadFile with the
                // duration in seconds. The result comes back through stateData, not here.
                when (bottleType) {
                    0 -> viewModel.publishContent(bottleType, binding.textInput.text.toString())
                    1 -> viewModel.publishContent(
                        bottleType,
                        binding.textInput.text.toString(),
                        picUrl ?: return@setDebouncedClickListener
                    )
                    else -> viewModel.uploadFile(
                        bottleType,
                        binding.textInput.text.toString(),
                        voicePath ?: return@setDebouncedClickListener,
                        recordDuration
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses a binding that was already inflated instead of inflating again.
        _binding = _binding ?: ThrowRenleVelBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * reset clears the input and stops recording and playback; the callback is then dropped, so
     * each callback set runs at most once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reset()
        onDismissCallback?.invoke(thrown)
        onDismissCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        // The value is set back to null after use so it is not applied again on redelivery; the
        // null check skips that reset value.
        viewModel.randomContentData.observe(this) { text ->
            if (text != null) {
                binding.textInput.setText(text)
                viewModel.randomContentData.value = null
            }
        }
        viewModel.stateData.observe(this) { state ->
            if (state != null) {
                // IDLE is ignored, LOADING shows the loading dialog, and any other state hides it;
                // only SUCCESS closes the dialog, so other states leave it open for another try.
                if (state == LoadState.IDLE) {
                    return@observe
                }
                if (state == LoadState.LOADING) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                    if (state == LoadState.SUCCESS) {
                        thrown = true
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    private fun initViews() {
        // Touch the lazy launcher so it is registered before the fragment is started
        pickImageLauncher.toString()
        // Passes a limit of 30 to LengthLimitWatcher for the message input.
        binding.textInput.addTextChangedListener(LengthLimitWatcher(30, binding.textInput) {})
        binding.cancelButton.text = "\u53d6\u6d88"
        binding.sendButton.text = "\u6254\u51fa\u53bb"
        with(ViewExtensions) {
            binding.userHeadIv.loadImage(Util.getSelfUserInfo().profilePicture, transformation = circleCrop())
        }
        binding.userName.text = Util.getSelfUserInfo().nickName
        // The gender and age badge bitmap is drawn as a span over placeholder text that names the
        // gender.
        val builder = SpannableBuilder()
        val bitmap = BadgeRenderer.createGenderAgeBitmap(Util.getSelfUserInfo().gender, Util.getSelfUserInfo().age)
        builder.appendSpan("gender[" + Util.getSelfUserInfo().gender + "]", BitmapSpan(binding.userOther.context, bitmap))
        binding.userOther.text = builder
    }

    /**
     * While recording, a click stops and saves. With a kept clip, a click plays it if there is no
     * player or stops it if it is playing; a player that is still preparing ignores the click.
     * With no clip, a click starts recording.
     */
    private fun onRecordButtonClick() {
        if (!isRecording) {
            if (voicePath != null) {
                val player = mediaPlayer
                if (player == null) {
                    startPlaying()
                } else if (player.isPlaying) {
                    stopPlaying()
                }
            } else {
                startRecording()
            }
        } else {
            stopRecording()
        }
    }

    /**
     * The player is stored before it is prepared, so a second click during preparation finds a
     * non-playing player and does nothing. Playback starts from the prepared listener after
     * prepareAsync.
     */
    private fun startPlaying() {
        val path = voicePath
        if (path != null) {
            binding.recordStatusButton.setImageResource(R.mipmap.icon_pause)
            val player = MediaPlayer()
            player.setDataSource(path)
            player.setOnErrorListener { _, _, _ ->
                stopPlaying()
                true
            }
            player.setOnCompletionListener { stopPlaying() }
            player.setOnPreparedListener { it.start() }
            player.prepareAsync()
            mediaPlayer = player
        }
    }

    /**
     * Clears input and media state when the view is destroyed; bottleType is left unchanged.
     */
    private fun reset() {
        binding.textInput.setText("")
        picUrl = null
        voicePath = null
        stopRecording(false)
        stopPlaying()
    }

    /**
     * Returns the voice panel to its starting state: no clip, zero duration, hidden re-record
     * button, empty progress and the mic icon.
     */
    private fun resetRecord() {
        stopRecording(false)
        stopPlaying()
        voicePath = null
        recordDuration = 0L
        binding.reRecordButton.visibility = View.GONE
        binding.recordProgress.setProgress(0f)
        binding.recordStatusButton.setImageResource(R.mipmap.icon_mic)
        binding.recordTime.setText(R.string.record_jallalix_hint)
    }

    /**
     * Returns this so it can be chained after newInstance; the callback receives thrown when the
     * view is destroyed.
     */
    fun setCallback(callback: (Boolean) -> Unit): ThrowRenleVelDialogFragment {
        onDismissCallback = callback
        return this
    }
}
