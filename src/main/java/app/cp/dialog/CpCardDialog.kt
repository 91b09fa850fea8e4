/*
 * Shows a centered, dimmed card dialog with two avatars and a CP icon. The constructor styles the
 * window and wires the close button once. Each show(card, type) call rebinds the views from the
 * bean and then displays the dialog. Clicking the partner avatar opens that member's profile and
 * closes the dialog.
 */
package app.cp.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.DialogCpCardBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.user.MemberCpCardBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * CP名片：双方头像与CP标识。type 为 1 时表示对方已有CP（从关系校验弹出）。
 */
class CpCardDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding = DialogCpCardBinding.inflate(LayoutInflater.from(context))

    init {
        // window is nullable on a dialog, so styling is skipped if there is none. The transparent
        // drawable removes the default dialog background, and 0.6 dims the screen behind.
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.6f)
        }
        setContentView(binding.root)
        setCancelable(true)
        binding.cardCloseButton.setDebouncedClickListener { dismiss() }
    }

    fun show(card: MemberCpCardBean, type: Int = 0) {
        binding.cardMyAvatar.loadImage(card.profilePicture)
        binding.cardCpAvatar.loadImage(card.otherProfilePicture)
        binding.cardCpIcon.loadImage(card.cpIcon)
        // Type 1 shows the fixed notice in place of the partner's nickname; every other type shows
        // otherNickName.
        binding.cardCpName.text = if (type == 1) "TA已经有CP了" else card.otherNickName
        // The listener is set again on every show, so a click opens the profile of the card bound
        // last.
        binding.cardCpAvatar.setDebouncedClickListener {
            UserInfoActivity.start(context, card.cpMemberId)
            dismiss()
        }
        show()
    }
}
