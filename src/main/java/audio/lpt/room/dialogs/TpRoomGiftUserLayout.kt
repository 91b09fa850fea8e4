/*
 * Renders one user as a row inside the single-gift dialog and turns taps on that row into room
 * actions. bind stores the seat position, user id and owning dialog, shows an empty placeholder,
 * then fetches the user and redraws once the data arrives. Tapping the name inserts a mention, the
 * info area opens the profile, and the copy button copies the nickname. The menu either reports
 * the user or, for room role 1, opens a popup whose options lead to confirm dialogs that call
 * LantaRenManager with this row's userId and position. clearDialog drops the dialog reference, so
 * later taps stop dismissing it.
 */
package audio.lpt.room.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.fromView
import app.badge.BadgeRenderer
import app.core.ActivityStack
import app.ui.binding.GiftUserItemBinding
import app.alert.BottomMenuDialog
import app.dialog9.UserManagePopup
import app.room.LantaRenManager
import app.span.SpannableBuilder

import audio.lpt.room.TpRoomChatFragment

import com.quaratia.xiaohuanle.R

import kotlin.jvm.JvmOverloads

import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.circleCrop

class TpRoomGiftUserLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with this view as the parent, so the item layout becomes this ConstraintLayout's
     * child content.
     */
    val binding = GiftUserItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Dismissed after a mention or a profile open; set by bind and nulled by clearDialog.
     */
    var giftDialog: TpRoomGiftToSingleDialog? = null
    /**
     * position and userId are set only by bind, while user stays null until the fetch for the
     * current bind succeeds.
     */
    var position: Int? = null
    var user: UserInfo? = null
    var userId: Int? = null

    init {
        binding.text31.text = ""
        binding.text31.setDebouncedClickListener {
            // Taps are ignored until the fetched user has arrived.
            val friendId = user ?: return@setDebouncedClickListener
            val nickName = friendId.nickName

            TpRoomChatFragment.insertMention("@$nickName ")
            giftDialog?.dismissAllowingStateLoss()
        }

        binding.menu.setDebouncedClickListener {
            val user = user ?: return@setDebouncedClickListener
            // Without a top activity there is nothing to anchor the popup or report screen, so the
            // tap is dropped.
            val activity = ActivityStack.getInstance().getTopActivity() ?: return@setDebouncedClickListener

            val roomInfo = LantaRenManager.roomInfo.value
            // The popup is shown only when roomRole equals 1; a missing roomInfo or any other role
            // goes straight to the report screen.
            val isAnchor = roomInfo?.roomRole == 1

            if (isAnchor) {
                UserManagePopup.Builder(activity)
                    .setOnSelected { type ->
                        when (type) {
                            // Selection 1 opens the options menu (a null nickname becomes an empty
                            // string), 2 starts a report, and any other value does nothing.
                            1 -> showOptionsDialog(
                                user.nickName ?: ""
                            )

                            2 -> {
                                ReportActivity.start(
                                    ActivityStack.getInstance().getTopActivity(),
                                    5, userId
                                )
                            }
                        }
                    }
                    .show(it)
            } else {
                ReportActivity.start(
                    ActivityStack.getInstance().getTopActivity(),
                    5, userId
                )
            }
        }

        binding.info.setDebouncedClickListener {
            // Opens the profile only for other users; tapping your own row neither opens it nor
            // closes the dialog.
            if (userId != Util.getSelfUserInfo().id) {
                UserInfoActivity.start(
                    ActivityStack.getInstance().getTopActivity(),
                    userId,
                    ""
                )
                giftDialog?.dismissAllowingStateLoss()
            }
        }

        binding.copy.setDebouncedClickListener {
            val user = user ?: return@setDebouncedClickListener

            // The cast to a nullable type lets a missing service skip the copy through the safe
            // call below instead of throwing.
            val clipboardManager =
                Util.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData =
                ClipData.newPlainText("${Util.getStringRes(io.rong.imkit.R.string.app_name)}", user.nickName)
            clipboardManager?.setPrimaryClip(clipData)
            Util.showToast("")
        }
    }

    fun refreshUserView() {
        val user = user

        // Placeholder state, which bind shows while the fetch is pending.
        if (user == null) {
            binding.avatar.setImageResource(R.drawable.shape_ffffff_oval)
            binding.text1.text = ""
            binding.text2.text = ""
            binding.menu.visibility = View.GONE
        } else {
            // Loaded at 98dp square and circle-cropped.
            binding.avatar.loadImage(
                user.profilePicture, Util.dpToPx(98), Util.dpToPx(98),
                transformation = circleCrop()
            )

            // with(BadgeRenderer) brings appendGenderAge into scope, so the label is the nickname,
            // a space, then the gender and age markup.
            val text = with(BadgeRenderer) { SpannableBuilder().append(
                    user.nickName
                ).append(" ").appendGenderAge(binding.text1.context, user.gender, user.age) }
            binding.text1.text = text

            binding.text2.text = "${Util.getStringRes(io.rong.imkit.R.string.app_name)}${user.roomNo}"

            val roomInfo = LantaRenManager.roomInfo.value
            val isAnchor = roomInfo?.roomRole == 1
            val isSelf = user.id == Util.getSelfUserInfo().id
            // The menu is hidden on your own row, so you cannot report or manage yourself.
            binding.menu.visibility = if (isSelf) View.GONE else View.VISIBLE
        }
    }

    fun bind(position: Int, userId: Int, giftDialog: TpRoomGiftToSingleDialog){
        this.position = position
        this.userId = userId
        this.giftDialog = giftDialog
        // Reset so a reused row does not show the previous user while the new fetch runs.
        this.user = null

        refreshUserView()

        // Only success is handled here; if it never arrives, the row keeps the placeholder.
        fromView().fetchUser(userId, object: RequestHolder<UserInfo>() {
            override fun onSuccess(data: UserInfo) {
                user = data
                refreshUserView()
            }
        })
    }

    /**
     * Builds a bottom menu with 3 or 4 items: two fixed items, one of two seat items, and a fourth
     * only when the user is on the mic list.
     */
    fun showOptionsDialog(nickName: String) {
        val topActivity = ActivityStack.getInstance().getTopActivity() ?: return
        val dialogBuilder = BottomMenuDialog.Builder(topActivity)
        dialogBuilder.addItem("") { _, _ ->
            showMuteConfirm(topActivity, nickName)
        }
        dialogBuilder.addItem("") { _, _ ->
            showUnmuteConfirm(topActivity, nickName)
        }
        // A muted user gets the item that calls confirmGift straight away, without a dialog;
        // otherwise the item opens showGiftConfirm first.
        val muted = LantaRenManager.isClientMuted(userId)
        if (muted) {
            dialogBuilder.addItem("") { _, _ ->
                confirmGift()
            }
        } else {
            dialogBuilder.addItem("") { _, _ ->
                showGiftConfirm(topActivity, nickName)
            }
        }
        val isOnMic = LantaRenManager.isOnRoomStatusMicList(userId)
        if (isOnMic) {
            dialogBuilder.addItem("") { _, _ ->
                showBlockConfirm(topActivity, nickName)
            }
        }
        val dlg = dialogBuilder.build()
        dlg.show()
    }

    private fun showBlockConfirm(topActivity: FragmentActivity, nickName: String) {
        // Cancel does nothing; confirm calls kickMic for this row's userId.
        val dlgBuilder = MessageDialog2.MessageDialogBuilder(topActivity).setTitle("").setMessage("$nickName")
        val dialog = dlgBuilder.setNegativeButton(Util.getStringRes(R.string.cancel)) { _, _ -> }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { _, _ ->
                LantaRenManager.kickMic(userId)
            }
            .createDialog()
        dialog.show()
    }

    private fun showMuteConfirm(topActivity: FragmentActivity, nickName: String) {
        // Confirming calls removeRoomManager for userId.
        val dlgBuilder = MessageDialog2.MessageDialogBuilder(topActivity).setTitle("").setMessage("$nickName")
        val dialog = dlgBuilder.setNegativeButton(Util.getStringRes(R.string.cancel)) { _, _ -> }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { _, _ ->
                LantaRenManager.removeRoomManager(userId)
            }
            .createDialog()
        dialog.show()
    }

    private fun showUnmuteConfirm(topActivity: FragmentActivity, nickName: String) {
        // Confirming calls addRoomManager for userId.
        val dlgBuilder = MessageDialog2.MessageDialogBuilder(topActivity).setTitle("").setMessage("$nickName")
        val dialog = dlgBuilder.setNegativeButton(Util.getStringRes(R.string.cancel)) { _, _ -> }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { _, _ ->
                LantaRenManager.addRoomManager(userId)
            }
            .createDialog()
        dialog.show()
    }

    private fun confirmGift() {
        // Does nothing until bind has set both position and userId, and then calls updateMicSeat
        // with them.
        val position = this.position ?: return
        val userId = this.userId ?: return
        LantaRenManager.updateMicSeat(position, userId)
    }

    private fun showGiftConfirm(topActivity: FragmentActivity, nickName: String) {
        val dlgBuilder = MessageDialog2.MessageDialogBuilder(topActivity).setTitle("").setMessage("$nickName")
        val dialog = dlgBuilder.setNegativeButton(Util.getStringRes(R.string.cancel)) { _, _ -> }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { _, _ ->
                val position = this.position ?: return@setPositiveButton
                val userId = this.userId ?: return@setPositiveButton
                LantaRenManager.changeMicSeat(position, userId)
            }
            .createDialog()
        dialog.show()
    }

    fun clearDialog() {
        // After this, mention and profile taps no longer dismiss any dialog.
        giftDialog = null
    }
}
