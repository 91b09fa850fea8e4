/*
 * Shows a CP certificate dialog that is full width, wraps its height, is centred and dims what
 * lies behind it. showSucceed opens the window and fills both avatars, both head frames and the
 * description, either at once or, when an effect is present, only inside the callback passed to
 * cpXyAnimView.bind. The sure button only dismisses. Back or an outside tap also closes it, since
 * it is cancelable.
 */
package app.cp.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.CpCertificateDialogBinding
import com.quaratia.xiaohuanle.R
import androidx.core.text.HtmlCompat
import zyx.unico.sdk.bean.audio.im.CpSucceedIMInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class CpSucceedDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding = CpCertificateDialogBinding.inflate(LayoutInflater.from(context))

    init {
        configureWindow()
        setContentView(binding.root)
        setCancelable(true)
        binding.sureButton.run { setDebouncedClickListener { dismiss() } }
    }

    private fun configureWindow() {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)

            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Unlike the invite dialog, the height wraps the content instead of filling the
            // screen.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.6f)
        }
    }

    fun showSucceed(data: CpSucceedIMInfo) {
        super.show()
        if (data.effectDto == null) {
            // When imCpSucceedDto is null, nothing is bound and certificateLayout keeps its
            // inflated visibility.
            data.imCpSucceedDto?.let { bindSucceedInfo(it) }
        } else {
            binding.cpXyAnimView.bind(data.effectDto) {
                data.imCpSucceedDto?.let { bindSucceedInfo(it) }
            }
        }
    }

    private fun bindSucceedInfo(data: CpSucceedIMInfo.CpSucceedDialogInfo) {
        binding.certificateLayout.visibility = View.VISIBLE
        // Both avatars are circle-cropped. The frame images load uncropped into their own views.
        binding.certificateSelfHead.loadImage(data.profilePicture, transformation = ViewExtensions.circleCrop())
        binding.certificateOtherHead.loadImage(data.otherProfilePicture, transformation = ViewExtensions.circleCrop())
        binding.certificateSelfHeadFrame.loadImage(data.headframeUrl)
        binding.certificateOtherHeadFrame.loadImage(data.otherHeadframeUrl)
        binding.inviteDesc.text = HtmlCompat.fromHtml(data.desc ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
