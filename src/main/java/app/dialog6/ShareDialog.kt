/*
 * Shows a full-width sharing sheet anchored to the bottom of the screen for an invitation, with a
 * QR image, two WeChat buttons, a QQ button and a close button. The constructor inflates the
 * binding and styles the window. showInvitation wires the clicks to ShareHelper and then shows the
 * dialog. Calling show directly would display the sheet without its image or click handlers.
 */
package app.dialog6

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.invite2.ShareHelper
import app.ui.binding.ShareInvitionDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.ShareInvitationBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class ShareDialog(context: Context) : AppCompatDialog(context, 0) {
    private val binding: ShareInvitionDialogBinding = ShareInvitionDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setupWindow()
        setCancelable(true)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
    }

    private fun setupWindow() {
        // The dialog window may be null. The transparent background and zero decor padding let the
        // content reach the screen edges.
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            window.setDimAmount(0.8f)
        }
    }

    fun showInvitation(invitation: ShareInvitationBean?, activity: Activity?) {
        // A null invitation returns before super.show, so nothing appears.
        if (invitation == null) return

        // 加载二维码图片
        binding.shareCodeIv.loadImage(invitation.qrCodeUrl)

        binding.closeButton.setOnClickListener { dismiss() }

        binding.shareWeixinText.setOnClickListener {
            ShareHelper.shareToWeChat(context, invitation, false)
            dismiss()
        }

        binding.shareWeixinPengText.setOnClickListener {
            ShareHelper.shareToWeChat(context, invitation, true)
            dismiss()
        }

        binding.shareQqText.setOnClickListener {
            // QQ sharing needs an Activity. Without one the dialog still closes but nothing is
            // shared.
            activity?.let { ShareHelper.shareToQQ(it, invitation) }
            dismiss()
        }

        super.show()
    }
}
