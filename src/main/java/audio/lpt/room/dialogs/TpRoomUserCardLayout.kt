/*
 * Shows a room member's profile card inside a host dialog and lets the viewer act on that member.
 * loadUserInfo must be called first: it stores the room id, user id and host dialog, then fetches
 * the user and binds the card only when the fetch succeeds. Until then userInfo is null, so most
 * click handlers return without acting. The more button branches on the viewer's room role. A
 * manager viewer gets a bottom menu whose items each open a confirm dialog, and confirming calls a
 * LantaRenManager action with the stored userId.
 */
package audio.lpt.room.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import audio.lpt.room.TpRoomChatFragment
import com.quaratia.xiaohuanle.R
import app.badge.BadgeRenderer
import app.span.SpannableBuilder
import app.core.ActivityStack
import app.alert.MessageDialog2
import app.room.LantaRenManager
import app.api.RequestHolder
import app.api.fromView
import app.alert.BottomMenuDialog
import app.dialog9.UserManagePopup
import app.ui.binding.TpRoomUserBinding
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class TpRoomUserCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * roomId and userId are set only by loadUserInfo; userInfo stays null until the fetch
     * succeeds.
     */
    private var roomId: Int? = null
    private var userId: Int? = null
    private var userInfo: UserInfo? = null
    private val binding: TpRoomUserBinding

    /**
     * Host dialog that is dismissed after a mention is inserted or a profile is opened; it is null
     * before loadUserInfo runs.
     */
    private var dialog: TpRoomUserCardDialog? = null

    init {
        binding = TpRoomUserBinding.inflate(LayoutInflater.from(context), this)
        // The invite button starts hidden; bindUserInfo decides its visibility once the user has
        // loaded.
        binding.invite.isGone = true
        binding.text31.text = ""

        // mention the user in the chat input
        binding.text31.setDebouncedClickListener {
            // Taps made before the fetch completes are ignored.
            val userInfo = userInfo ?: return@setDebouncedClickListener
            TpRoomChatFragment.insertMention("@${userInfo.nickName} ")
            dialog?.dismissAllowingStateLoss()
        }


        // more menu
        binding.menu.setDebouncedClickListener {
            val userInfo = userInfo ?: return@setDebouncedClickListener
            val room = LantaRenManager.roomInfo.value

            // A null room gives null == 1, which is false, so the viewer falls into the non-master
            // branch and goes straight to reporting.
            val isMaster = room?.roomRole == 1
            if (isMaster) {
                UserManagePopup.Builder(it.context)
                    .setOnSelected { index ->
                        when (index) {
                            // Popup index 1 opens the manage menu and index 2 opens reporting; any
                            // other index does nothing.
                            1 -> showUserMenu(userInfo.nickName ?: "")
                            2 -> ReportActivity.start(ActivityStack.getInstance().getTopActivity(), 5, userId)
                        }
                    }
                    .show(it)
            } else {
                ReportActivity.start(ActivityStack.getInstance().getTopActivity(), 5, userId)
            }
        }

        // profile info
        binding.info.setDebouncedClickListener {
            // Tapping your own card does nothing, so you cannot open your own profile from here.
            if (userId != Util.getSelfUserInfo().id) {
                UserInfoActivity.start(ActivityStack.getInstance().getTopActivity(), userId, "")
                dialog?.dismissAllowingStateLoss()
            }
        }

        // copy
        binding.copy.setDebouncedClickListener {
            val userInfo = userInfo ?: return@setDebouncedClickListener
            // The service is cast as nullable, so if it is missing the safe call below skips the
            // copy.
            val cmb = Util.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText(Util.getStringRes(R.string.app_name) + "", userInfo.nickName)
            cmb?.setPrimaryClip(clip)
            Util.showToast("")
        }

        // invite
        binding.invite.setDebouncedClickListener {
            // Passes userInfo as it is now, which is still null if the fetch has not completed.
            LantaRenManager.openUserOperationDialog(it.getFragmentActivity(), userInfo)
        }
    }

    /**
     * Only onSuccess is overridden, so a failed fetch leaves userInfo null and the card unbound.
     * Binding happens asynchronously after this method returns.
     */
    fun loadUserInfo(group: Int, user: Int, dialog: TpRoomUserCardDialog) {
        roomId = group
        userId = user
        this.dialog = dialog
        fromView(this).fetchUser(user, object : RequestHolder<UserInfo>() {
            override fun onSuccess(response: UserInfo) {
                this@TpRoomUserCardLayout.userInfo = response
                bindUserInfo()
            }
        })
    }

    fun bindUserInfo() {
        // Returns without changes if no user has loaded yet.
        val userInfo = userInfo ?: return

        binding.avatar.loadImage(
            userInfo.profilePicture,
            Util.dpToPx(98),
            Util.dpToPx(98),
            options = ViewExtensions.defaultImageOptions()
        )

        // The text is built from the nickname, a space, and the gender/age badge, using the
        // SpannableBuilder extension brought into scope by with(BadgeRenderer).
        binding.text1.text = with(BadgeRenderer) { SpannableBuilder().append(userInfo.nickName).append(" ").appendGenderAge(binding.text1.context, userInfo.gender, userInfo.age) }
        binding.text2.text = Util.getStringRes(R.string.app_name) + "" + userInfo.roomNo

        // The room role is read at bind time, so a later role change shows only when this method
        // runs again.
        val room = LantaRenManager.roomInfo.value
        val isMaster = room?.roomRole == 1
        val isSelf = userInfo.id == Util.getSelfUserInfo().id
        // Invite shows only to a master viewing someone else. For example, a master looking at
        // their own card has isSelf true, so both invite and menu are hidden.
        binding.invite.isVisible = isMaster && !isSelf
        binding.menu.isVisible = !isSelf
    }

    /**
     * Two items are always added. The third depends on isClientMuted, choosing between
     * confirmMuteStatus and showMuteDialog. A fourth is added only when the user is on the room
     * mic list, so the menu has three or four entries.
     */
    private fun showUserMenu(userName: String) {
        val builder = BottomMenuDialog.Builder(context)
        builder.addItem("", listener = { dialog, which -> showUnbanDialog(userName, dialog, which) })
        builder.addItem("", listener = { dialog, which -> showKickDialog(userName, dialog, which) })
        if (LantaRenManager.isClientMuted(userId)) {
            builder.addItem(text = "", listener = { dialog, which -> confirmMuteStatus(dialog, which) })
        } else {
            builder.addItem(text = "", listener = { dialog, which -> showMuteDialog(userName, dialog, which) })
        }
        if (LantaRenManager.isOnRoomStatusMicList(userId)) {
            builder.addItem("", listener = { dialog, which -> showBanDialog(userName, dialog, which) })
        }
        builder.build().show()
    }

    /**
     * Every confirm dialog here follows this pattern: the negative button calls a no-op cancel
     * handler and the positive one runs the action. The outer dialog and which parameters are not
     * used.
     */
    private fun showBanDialog(userName: String, dialog: DialogInterface, which: Int) {
        val builder = MessageDialog2.MessageDialogBuilder(context)
            .setTitle("")
            .setMessage("" + userName + "")
        builder.setNegativeButton(Util.getStringRes(R.string.cancel)) { dialog, which -> onCancelBan(dialog, which) }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { dialog, which -> banUser(dialog, which) }
            .createDialog()
            .show()
    }

    private fun banUser(dialog: DialogInterface, which: Int) {
        // Confirming calls LantaRenManager.kickMic with the stored userId.
        LantaRenManager.kickMic(userId)

    }

    private fun showUnbanDialog(userName: String, dialog: DialogInterface, which: Int) {
        val builder = MessageDialog2.MessageDialogBuilder(context)
            .setTitle("")
            .setMessage("" + userName + "")
        builder.setNegativeButton(Util.getStringRes(R.string.cancel)) { dialog, which -> onCancelUnban(dialog, which) }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { dialog, which -> unbanUser(dialog, which) }
            .createDialog()
            .show()
    }

    private fun unbanUser(dialog: DialogInterface, which: Int) {
        // Confirming calls LantaRenManager.removeRoomManager with the stored userId.
        LantaRenManager.removeRoomManager(userId)

    }

    private fun showKickDialog(userName: String, dialog: DialogInterface, which: Int) {
        val builder = MessageDialog2.MessageDialogBuilder(context)
            .setTitle("")
            .setMessage("" + userName + "")
        builder.setNegativeButton(Util.getStringRes(R.string.cancel)) { dialog, which -> onCancelKick(dialog, which) }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { dialog, which -> kickUser(dialog, which) }
            .createDialog()
            .show()
    }

    private fun kickUser(dialog: DialogInterface, which: Int) {
        // Confirming calls LantaRenManager.addRoomManager with the stored userId.
        LantaRenManager.addRoomManager(userId)

    }

    private fun confirmMuteStatus(dialog: DialogInterface, which: Int) {
        // Both ids are checked for null before the !! assertions, so nothing is called if
        // loadUserInfo never ran.
        if (roomId != null && userId != null)
            LantaRenManager.updateMicSeat(roomId!!, userId!!)

    }

    private fun showMuteDialog(userName: String, dialog: DialogInterface, which: Int) {
        val builder = MessageDialog2.MessageDialogBuilder(context)
            .setTitle("")
            .setMessage("" + userName + "")
        builder.setNegativeButton(Util.getStringRes(R.string.cancel)) { dialog, which -> onCancelMute(dialog, which) }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { dialog, which -> muteUser(dialog, which) }
            .createDialog()
            .show()
    }

    private fun muteUser(dialog: DialogInterface, which: Int) {
        if(roomId != null && userId != null)
            // Uses the same null guard as confirmMuteStatus, but calls changeMicSeat instead of
            // updateMicSeat.
            LantaRenManager.changeMicSeat(roomId!!, userId!!)
    }


    private fun onCancelMute(dialog: DialogInterface, which: Int) {
        // No action needed on cancel
    }

    private fun onCancelKick(dialog: DialogInterface, which: Int) {
        // No action needed on cancel
    }

    private fun onCancelUnban(dialog: DialogInterface, which: Int) {
        // No action needed on cancel
    }

    private fun onCancelBan(dialog: DialogInterface, which: Int) {
        // No action needed on cancel
    }
}
