/*
 * Shows either an invitation-code entry form or a confirmation message, depending on the room
 * number given to start. A room number of 0 shows the input and confirm button. Any other number
 * hides both and names that room number and nickname. Each text change restyles the confirm button
 * and turns it on or off. A click sends the current text through bindInviteCode, and the screen
 * closes once that request reports success.
 */
package zyx.unico.sdk.main.hd.invitation

import android.content.Context
import app.api.empty
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.RequestHolder
import app.ui.binding.InvitationCodeInputBinding
import app.span.LengthLimitWatcher
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class InvitationCodeInputActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context?, inviteRoomNo: Int?, inviteNickName: String?) {
            // A null context makes start do nothing, so callers need not check it first.
            context ?: return
            context.startActivity(Intent(context, InvitationCodeInputActivity::class.java)
                .putExtra("extra_invite_room_no", inviteRoomNo)
                .putExtra("extra_invite_nick_name", inviteNickName)
            )
        }
    }

    private val inviteRoomNo by lazy {
        // An absent extra reads back as 0, which every check in initView treats as the entry mode.
        intent.getIntExtra("extra_invite_room_no", 0)
    }
    private val inviteNickName by lazy {
        intent.getStringExtra("extra_invite_nick_name") ?: ""
    }

    private val binding by lazy {
        InvitationCodeInputBinding.inflate(layoutInflater)
    }
    private fun initView() {
        // The button and the input share one condition, so they are always shown or hidden
        // together.
        binding.invitationCodeSure.visibility = if (inviteRoomNo == 0) View.VISIBLE else View.GONE
        binding.invitationCodeInput.visibility = if (inviteRoomNo == 0) View.VISIBLE else View.GONE
        if (inviteRoomNo == 0) {
            binding.invitationCodeDesc.setText("请输入对方的邀请码")
        } else {
            binding.invitationCodeDesc.setText("已成功与${inviteRoomNo}${inviteNickName} 确立邀请关系")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        initView()
        binding.invitationCodeInput.addTextChangedListener(LengthLimitWatcher(8, binding.invitationCodeInput) {
            // This runs on each text change. An empty field gives grey text, the unsure background
            // and a disabled button. Any text gives white text, the sure background and an enabled
            // button.
            binding.invitationCodeSure.setTextColor(if (binding.invitationCodeInput.text.isNullOrEmpty()) 0xFF939393.toInt() else 0xFFFFFFFF.toInt())
            binding.invitationCodeSure.background = getDrawable(if (binding.invitationCodeInput.text.isNullOrEmpty()) R.drawable.invitation_code_input_unsure_bg else R.drawable.invitation_code_input_sure_bg)
            binding.invitationCodeSure.isEnabled = !binding.invitationCodeInput.text.isNullOrEmpty()
            Unit
        })
        binding.invitationCodeSure.setDebouncedClickListener {
            submitInviteCode(binding.invitationCodeInput.text.toString())
        }
    }

    private fun submitInviteCode(code: String) {
        empty().bindInviteCode(code, object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) {
                // On success the screen closes as if back were pressed.
                onBackPressed()
            }
        })
    }

}
