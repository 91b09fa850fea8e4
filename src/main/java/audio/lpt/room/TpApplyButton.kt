/*
 * Shows a room's mic-apply button and routes its taps. After `setup` stores a room number,
 * attaching the view registers an event-bus listener and starts observing `LantaRenManager`'s room
 * info, room status and apply-list count. Room info is kept only when its `lantaRenNo` matches
 * that number, and `updateView` redraws from it and the current apply status. A tap on
 * `binding.bg` either opens the apply-list dialog or requests audio and camera permission and then
 * a mic seat. Bus messages are handed to the main thread to reload the apply list or show an
 * invite dialog.
 */
package audio.lpt.room

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import audio.lpt.room.dialogs.TpApplyDialogListFragment
import audio.lpt.room.dialogs.TpRoomBeInviteDialog
import app.core.ActivityStack
import app.dialog4.EventBusRegistry
import app.media.AppLogAnalytics
import app.room.LantaRenManager
import app.ui.binding.TpApplyBtnBinding
import app.lantaren.message.ApplyMicMessage
import app.lantaren.message.InviteMicMessage
import app.lantaren.message.RoomMessage
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.bean.audio.TpRoomInfo
import zyx.unico.sdk.bean.audio.TpRoomStatusInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions

class TpApplyButton @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set only by `setup`. While it is null, a null room-info emission still passes the match
     * check, which clears `roomInfo` and leaves the view as it was.
     */
    private var roomNo: Int? = null

    /**
     * Last room info that matched `roomNo`. `startApply` and `updateView` both return early while
     * it is null.
     */
    private var roomInfo: TpRoomInfo? = null

    val binding = TpApplyBtnBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Stays invisible, still taking layout space, until `updateView` runs with a non-null
        // `roomInfo`.
        visibility = View.INVISIBLE
        binding.bg.setDebouncedClickListener {
            startApply()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Paired with the `unregister` in `onDetachedFromWindow`, so the listener lives only while
        // the view is attached.
        EventBusRegistry.register(eventListener)
        LantaRenManager.roomInfo.observeWithViewLifecycle(this) {
            // For example, after `setup(42)` an emission with `lantaRenNo` 42 is stored and
            // redrawn, while one with 7 is ignored.
            if (it?.lantaRenNo == roomNo) {
                roomInfo = it
                updateView()
            }
        }
        LantaRenManager.roomStatusInfo.observeWithViewLifecycle(this) {
            // Only a status carrying an `applyStatus` triggers a redraw. `updateView` then reads
            // the status from the LiveData's current value.
            if (it?.applyStatus != null) {
                updateView()
            }
        }
        LantaRenManager.applyListCountLiveData.observeWithViewLifecycle(this) {
            binding.waitCount.text = it.toString()
            // A count of 0, or null, fades the badge to alpha 0 rather than removing it. A null
            // count still sets its text.
            binding.waitCount.alpha = if ((it ?: 0) > 0) 1f else 0f
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusRegistry.unregister(eventListener)
    }

    private fun startApply() {
        val roomInfo = roomInfo ?: return
        // Role 1 opens the room's apply list. Other roles go through, in order: already on a mic,
        // already applying, then a new request.
        if (roomInfo.roomRole == 1) {
            val dialog = TpApplyDialogListFragment.newInstance(roomInfo.lantaRenNo)
            dialog.show(ActivityStack.getInstance().getTopActivity()?.supportFragmentManager)
        } else {
            if (LantaRenManager.isSelfOnMic()) {
                Util.showToast("已上麦")
            } else {
                val isApplying = LantaRenManager.roomStatusInfo.value?.applyStatus == 1
                if (isApplying) {
                    Util.showToast("申请中")
                } else {
                    AppLogAnalytics.shared.trackEvent("tpStartApply", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "gender" to Util.getSelfUserInfo().gender.toString()))
                    // With no lifecycle owner found, the method returns without requesting
                    // anything. `applyMicSeat` runs only if both permissions are granted.
                    PermissionUtil.requestPermissions(this.findLifecycleOwner()?.lifecycle
                        ?: return, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) { granted ->
                        if (granted) {
                            LantaRenManager.applyMicSeat(roomInfo.lantaRenNo)
                        }
                    }
                }
            }
        }
    }

    private fun updateView() {
        val roomInfo = roomInfo ?: return
        visibility = View.VISIBLE
        // Precedence: role 1 first, then a pending application (`applyStatus` 1), then the user's
        // gender.
        val isApplying = LantaRenManager.roomStatusInfo.value?.applyStatus == 1
        val isManager = roomInfo.roomRole == 1
        val priceValue = roomInfo.micPrice
        if (isManager) {
            binding.textW.visibility = View.VISIBLE
            binding.waitCount.visibility = View.VISIBLE
            binding.textApplied.visibility = View.GONE
            binding.textG.visibility = View.GONE
            binding.textBoyT.visibility = View.GONE
            binding.textBoyB.visibility = View.GONE
        } else if (isApplying) {
            binding.textW.visibility = View.GONE
            binding.waitCount.visibility = View.GONE
            binding.textApplied.visibility = View.VISIBLE
            binding.textG.visibility = View.GONE
            binding.textBoyT.visibility = View.GONE
            binding.textBoyB.visibility = View.GONE
            binding.freeTip.visibility = View.GONE
        } else {
            if (Util.getSelfUserInfo().gender == 1) {
                binding.textApplied.visibility = View.GONE
                binding.textW.visibility = View.GONE
                binding.waitCount.visibility = View.GONE
                binding.textG.visibility = View.GONE
                binding.textBoyT.visibility = View.VISIBLE
                // An empty or null price hides the second label. A null `micPriceFree` counts as
                // 0, so the free tip stays hidden.
                binding.textBoyB.visibility = if (!priceValue.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.textBoyB.text = priceValue
                val roomPriceFreeTip = roomInfo.micPriceFree ?: 0
                binding.freeTip.visibility = if (roomPriceFreeTip == 1) View.VISIBLE else View.GONE
            } else {
                if (Util.getSelfUserInfo().gender != 1) {
                    binding.textApplied.visibility = View.GONE
                    binding.textW.visibility = View.GONE
                    binding.waitCount.visibility = View.GONE
                    binding.textG.visibility = View.VISIBLE
                    binding.textBoyT.visibility = View.GONE
                    binding.textBoyB.visibility = View.GONE
                    binding.freeTip.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A single shared object, so each `ApplyMicMessage` posts the same action. It calls
     * `loadApplyList(true)`.
     */
    private object SetFlagAction : () -> Unit {
        override fun invoke() {
            LantaRenManager.loadApplyList(true)
        }
    }

    /**
     * Dialog and apply list work is handed to the main thread through `Util.runOnMainThread` rather than
     * run inside this callback.
     */
    private val eventListener: (RoomMessage) -> Unit = {
        if (it is ApplyMicMessage) {
            // Every `ApplyMicMessage` reloads the apply list, whichever room it names.
            Util.runOnMainThread(SetFlagAction)
        } else if (it is InviteMicMessage) {
            // A local copy, so the null check and the value handed to `InviteDialogAction` are the
            // same.
            val roomNo = roomNo
            // Requires the invite to be addressed to the current user, to name this room as a
            // string (`roomNo` 42 matches "42") and to have a sender.
            if (it.receiveUserId == Util.getSelfUserInfo().id && roomNo?.toString() == it.lantaRenNo && it.sender != null) {
                Util.runOnMainThread(InviteDialogAction(roomNo, it))
            }
        }
    }

    /**
     * Captures the room number and message when posted. Its `!!` uses rely on the listener having
     * already checked that `roomNo` and `sender` are non-null.
     */
    private class InviteDialogAction(
        private val roomNo: Int?,
        private val message: RoomMessage
    ) : () -> Unit {
        override fun invoke() {
            fun showInviteDialog(roomNo: Int) {
                val inviteMessage = message as InviteMicMessage
                TpRoomBeInviteDialog.newInstance(
                    roomNo,
                    inviteMessage.inviteId,
                    inviteMessage.sender!!.profilePicture,
                    inviteMessage.micPrice ?: ""
                ).show(ActivityStack.getInstance().getTopActivity()?.supportFragmentManager)
            }
            showInviteDialog(roomNo!!)
        }
    }

    /**
     * Room info is compared with this value only when an emission arrives, so call it before the
     * matching room info is delivered.
     */
    fun setup(roomNo: Int) {
        this.roomNo = roomNo
    }

}
