/*
 * Renders one guide task row with an icon, a title and a state button whose text, color and stroke
 * background show whether the task is done. setup copies the task's jump operation, mission id and
 * button label into fields and only then calls updateState, which reads those labels. The click
 * listener attached in init reads the done flag and the jump operation when the click happens. So
 * a row set up again later behaves by its newest data. Once done, clicks do nothing; otherwise the
 * operation string picks the screen to open.
 */
package zyx.unico.sdk.main.personal.newguide

import android.content.Context
import app.api.empty
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.ui.binding.GirlNewGuideItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GirlNewGuideTaskInfo
import zyx.unico.sdk.main.authv2.AuthStatusActivity
import zyx.unico.sdk.main.authv2.RealPersonAuthActivity
import zyx.unico.sdk.main.authv2.RealPersonAuthResultActivity
import zyx.unico.sdk.main.jallalix.JallalixSettingsActivity
import zyx.unico.sdk.main.home.StreamPreviewActivity
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class GirlNewGuideItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    private val binding = GirlNewGuideItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set by setup and matched in the click handler; null or any value outside the listed cases
     * makes a click do nothing.
     */
    private var jumpOperation: String? = null
    private var doneText: String? = null
    private var buttonText: String? = null
    private var missionIdentify: String? = null
    private var done: Boolean = false

    init {
        // Runs before setup, when doneText and buttonText are still null, so the button starts in
        // the pending style with no text until setup fills it.
        updateState(false)
        binding.state.setDebouncedClickListener {
            // A finished task's button stays visible but ignores clicks.
            if (done) return@setDebouncedClickListener
            jumpOperation?.let { operation -> when(operation) {
                "editInformation" -> {
                    UserEditActivity.start(it.context)
                }
                "editAlbum" -> {
                    NewAlbumEditActivity.start(it.context, Util.getSelfUserInfo().id, Util.getSelfUserInfo().nickName)
                }
                "realPerson" -> {
                    // A status of 0 opens the auth flow; any other status opens the result screen
                    // instead.
                    if (Util.getSelfUserInfo().realPersonStatus == 0) {
                        RealPersonAuthActivity.launcher.start(it.context)
                    } else {
                        RealPersonAuthResultActivity.launcher.start(it.context)
                    }
                }
                "bindWithdraw" -> {
                    AuthStatusActivity.launcher.start(it.context)
                }
                "setJallaLix" -> {
                    JallalixSettingsActivity.launcher.start(it.context)
                }
                "setBeauty" -> {
                    // this task is reported to the server before the preview opens
                    addOperation(missionIdentify)
                    StreamPreviewActivity.launch(it.context)
                }
            }}
        }
    }

    private fun addOperation(missionIdentify: String?) {
        // The holder overrides nothing, so the report's outcome is not handled here, and the
        // preview is launched right after without waiting for it.
        empty().reportMission(missionIdentify, object : RequestHolder<Any>() {})
    }

    fun updateState(done: Boolean) {
        this.done = done
        // Chooses the fixed done label or the server-given button name, so the label is only right
        // after setup has filled both.
        binding.state.text = if(done) doneText else buttonText
        binding.state.setTextColor(Util.parseColor(if (done) "#9A999A" else "#FF5475"))
        binding.state.setBackgroundResource(if(done) R.drawable.shape_9a999a_30_stroke else R.drawable.shape_ff547f_30_stroke)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(isInEditMode) return
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(isInEditMode) return
    }

    fun setup(data: GirlNewGuideTaskInfo) {
        jumpOperation = data.jumpOperation
        missionIdentify = data.missionIdentify
        doneText = "已完成"
        buttonText = data.buttonName
        binding.image.loadImage(data.iconUrl, Util.dpToPx(37))
        binding.contentText.text = data.missionTitle
        // Only a missionFlag of exactly 1 counts as done; 0, 2 or any other value leaves the
        // button pending and clickable.
        updateState(data.missionFlag == 1)
    }
}
