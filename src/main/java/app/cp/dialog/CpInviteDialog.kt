/*
 * Shows a full-screen invite dialog for a CP invite message. showInvite opens the window, stores
 * the message and fills the invite views, either at once or, when an effect is present, from the
 * callback given to the animation view. The sure button uses the stored message to open CP detail
 * for the inviter's member id and then closes. The cancel button only closes.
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
import app.selbeza.CpRelationHelper
import app.ui.binding.DialogCpInviteImBinding
import com.quaratia.xiaohuanle.R
import androidx.core.text.HtmlCompat
import zyx.unico.sdk.bean.audio.im.CpInviteIMInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class CpInviteDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding = DialogCpInviteImBinding.inflate(LayoutInflater.from(context))

    // 打开页面的时候更新
    private var cpInviteInfo: CpInviteIMInfo? = null

    init {
        configureWindow()
        setContentView(binding.root);setCancelable(true)
        binding.calButton.run { setDebouncedClickListener { dismiss() } }
        binding.sureButton.run {
            setDebouncedClickListener { view ->
                cpInviteInfo?.let {
                    // The member id falls back to 0 when the dto or its id is null. Before
                    // showInvite stores a message, tapping this button does nothing.
                    CpRelationHelper.loadCpDetail(view.getFragmentActivity(), it.imCpInviteDto?.memberId ?: 0)
                    dismiss()
                }
            }
        }
    }

    private fun bindInviteInfo(data: CpInviteIMInfo.CpInviteDialogInfo) {

        // A null receiver id, or one that differs from the current user's id, dismisses the
        // dialog. There is no return after that call, so the views below are still filled.
        if (data.receiveMemberId == null || data.receiveMemberId != Util.getSelfUserInfo().id) {
            dismiss()
        }

        binding.inviteLayout.visibility = View.VISIBLE

        binding.giftIcon.loadImage(data.giftImgUrl)
        binding.cpName.text = data.cpName
        // A null desc becomes empty text; otherwise the string is parsed as compact-mode HTML.
        binding.inviteDesc.text = HtmlCompat.fromHtml(data.desc ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun configureWindow() {
        window?.run {
            // The transparent background and zero decor padding let the layout's own root fill the
            // window edge to edge.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)

            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.6f)
        }
    }


    fun showInvite(data: CpInviteIMInfo) {
        // The window is shown before cpInviteInfo is set, so the sure button reads the message of
        // the latest showInvite call.
        super.show()
        cpInviteInfo = data
        if (data.effectDto == null) {
            data.imCpInviteDto?.let { bindInviteInfo(it) }
        } else {
            // With an effect present, the views are filled only when animView invokes this
            // callback.
            binding.animView.bind(data.effectDto) {
                data.imCpInviteDto?.let { bindInviteInfo(it) }
            }
        }
    }
}
