/*
 * Shows one mic seat of a room as a fixed-ratio card and keeps it in step with the shared room
 * status. setPosition stores the room id and seat index. After the view is attached, every
 * roomStatusInfo emission is narrowed to the seat whose micIndex matches, and bindSeat draws
 * either the empty or the occupied state. The click handlers read the roomId and the seatInfo
 * cached by the last bind, so they do nothing until both exist. setProgress forwards an external
 * volume level to the seat's volume view.
 */
package audio.lpt.room

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.badge.BadgeRenderer
import app.selbeza.CpRelationHelper
import app.media.AppLogAnalytics
import app.room.LantaRenManager
import app.span.SpannableBuilder
import app.ui.binding.TpSeatBinding
import audio.lpt.room.dialogs.TpRoomAddFriendDialog
import audio.lpt.room.dialogs.TpRoomGiftToSingleDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.SeatInfo
import zyx.unico.sdk.bean.audio.TpRoomStatusInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class TpSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = TpSeatBinding.inflate(LayoutInflater.from(context), this)
    private var roomId: Int? = null
    // Null until setPosition is called; no seat is matched before that.
    private var micIndex: Int? = null
    /**
     * Last bound seat, replaced on every status update and possibly null; the click handlers take
     * memberId from it and return early when it is missing.
     */
    private var seatInfo: SeatInfo? = null

    init {
        // The avatar and the gift icon open the same single-recipient gift dialog for the seated
        // member, after logging an event with the current user's id and gender.
        binding.avatarImage.setDebouncedClickListener {
            val roomId = roomId ?: return@setDebouncedClickListener
            val memberId = seatInfo?.memberId ?: return@setDebouncedClickListener
            AppLogAnalytics.trackEvent("tpMicAvatar", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "gender" to Util.getSelfUserInfo().gender.toString()))
            TpRoomGiftToSingleDialog.newInstance(roomId, memberId).show(this@TpSeatView.getFragmentActivity()?.supportFragmentManager)
        }
        binding.giftImage.setDebouncedClickListener {
            val roomId = roomId ?: return@setDebouncedClickListener
            val memberId = seatInfo?.memberId ?: return@setDebouncedClickListener
            AppLogAnalytics.trackEvent("tpMicGift", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "gender" to Util.getSelfUserInfo().gender.toString()))
            TpRoomGiftToSingleDialog.newInstance(roomId, memberId).show(it.getFragmentActivity()?.supportFragmentManager)
        }
        binding.addFriendText.setDebouncedClickListener {
            val roomId = roomId ?: return@setDebouncedClickListener
            val memberId = seatInfo?.memberId ?: return@setDebouncedClickListener
            AppLogAnalytics.trackEvent("tpMicAddFriend", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "gender" to Util.getSelfUserInfo().gender.toString()))
            TpRoomAddFriendDialog.newInstance(roomId, memberId).show(it.getFragmentActivity()?.supportFragmentManager)
        }
        // Unlike the other handlers, the CP action needs only the member id, not the room id.
        binding.addCpText.setDebouncedClickListener {
            val memberId = seatInfo?.memberId ?: return@setDebouncedClickListener
            AppLogAnalytics.trackEvent("tpMicCp", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "gender" to Util.getSelfUserInfo().gender.toString()))
            CpRelationHelper.instance.loadCpDetail(it.getFragmentActivity(), memberId)
        }
        // Leaves the mic in the room given to setPosition.
        binding.leaveText.setDebouncedClickListener {
            LantaRenManager.leaveMic(roomId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on each attach through the view-lifecycle helper, so the seat redraws
        // whenever the shared room status changes.
        LantaRenManager.roomStatusInfo.observeWithViewLifecycle(this) { onRoomStatus(it) }
    }

    // Width is capped at 200dp or half the screen minus a 40dp margin; height keeps a 160:104 ratio.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics
        )
        // Example at 1080px wide and density 3: margin is 120px, (1080 − 120) / 2 = 480 and 200dp
        // = 600, so width is 480 and height is 480 / 160 × 104 = 312.
        val width = Math.min(Util.dpToPxFloat(200f), (resources.displayMetrics.widthPixels - margin) / 2)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((width/160f*104).toInt(), MeasureSpec.EXACTLY)
        )
    }

    private fun onRoomStatus(info: TpRoomStatusInfo?) {
        // A null status, a null list or no entry with this micIndex all reach bindSeat as null,
        // which shows the empty seat.
        bindSeat(info?.micList?.firstOrNull { it.micIndex == micIndex })
    }

    private fun bindSeat(seat: SeatInfo?) {
        this.seatInfo = seat
        // Converts the 0-based micIndex to a 1-based display number; a null micIndex is treated as
        // 0, giving seat 1.
        val index = (micIndex ?: 0) + 1
        binding.apply {
            // A seat whose memberId is null or 0 is drawn the same as a missing seat.
            if (seat == null || seat.memberId == null || seat.memberId == 0) {
                bImage.visibility = View.INVISIBLE
                avatarBorderImage.visibility = View.GONE
                avatarImage.setImageResource(if (index == 2) R.mipmap.mic_empty_boy else R.mipmap.mic_empty_girl)
                infoText.text = ""
                pText.isVisible = false
                addFriendText.isVisible = false
                addCpText.isVisible = false
                giftImage.isVisible = false
                leaveText.isVisible = false
                flagLayout.isVisible = false
                micMutedImage.isVisible = false
                // Only seats 2 and 3 get a placeholder label and a matching placeholder avatar;
                // other empty seats show no label.
                emptyText.text = if (index == 2) "小哥哥" else if (index == 3) "小姐姐" else ""
                // Clears any volume level left from the previous occupant.
                volumeView.reset()
            } else {
                emptyText.text = ""
                pText.text = index.toString()
                // Seats 2 and 3 get their own badge background; every other number uses the
                // default oval.
                when (index) {
                    2 -> pText.setBackgroundResource(R.drawable.shape_4bd3ea_oval)
                    3 -> pText.setBackgroundResource(R.drawable.shape_fe79b7_oval)
                    else -> pText.setBackgroundResource(R.drawable.shape_40000000_oval)
                }
                pText.isVisible = true
                addFriendText.isVisible = seat.isShowAddFriend == 1 && seat.memberId != Util.getSelfUserInfo().id
                // This chain sets the final visibility of the two relation buttons: value 1 shows
                // add-friend, 2 shows CP, and any other value hides both.
                if (seat.isShowAddFriend == 1) {
                    addCpText.isVisible = false
                    addFriendText.isVisible = true
                } else if (seat.isShowAddFriend == 2) {
                    addCpText.isVisible = true
                    addFriendText.isVisible = false
                } else {
                    addCpText.isVisible = false
                    addFriendText.isVisible = false
                }
                // Gifts can't be sent to oneself, so the gift icon is hidden on the user's own
                // seat.
                giftImage.isVisible = seat.memberId != Util.getSelfUserInfo().id
                // Leave is offered only on the user's own seat, and only when the current room
                // info's roomRole is not 1.
                leaveText.isVisible = seat.memberId == Util.getSelfUserInfo().id && LantaRenManager.roomInfo.value?.roomRole != 1
                var spanBuilder = SpannableBuilder()
                if (index == 1) {
                    // Seat 1 gets the mic-host badge before the nickname.
                    spanBuilder = with(BadgeRenderer) { spanBuilder.appendMicHost(context) }
                }
                spanBuilder.append( seat.nickName ?: "")
                infoText.text = spanBuilder
                avatarBorderImage.visibility = View.VISIBLE
                avatarBorderImage.animate().alpha(1f).setStartDelay(100L).start()
                avatarImage.loadImage(seat.profilePicture, Util.dpToPx(54), options = ViewExtensions.avatarOptions())
                bImage.visibility = View.VISIBLE
                // The CP flag appears only when the CP partner has a non-empty picture URL.
                flagLayout.isVisible = seat.cpInfo?.profilePicture?.isNotEmpty() == true
                micMutedImage.isVisible = seat.muteFlag == 1
                otherAvatarImage.loadImage(seat.cpInfo?.profilePicture, Util.dpToPx(14), options = ViewExtensions.avatarOptions())

                // CP levels 2 to 6 each have an icon; any other level, or no CP info, leaves the
                // image transparent.
                text1Image.setImageResource(when(seat.cpInfo?.cpLevel) {
                    2 -> R.mipmap.cpi_lv2
                    3 -> R.mipmap.cpi_lv3
                    4 -> R.mipmap.cpi_lv4
                    5 -> R.mipmap.cpi_lv5
                    6 -> R.mipmap.cpi_lv6
                    else -> android.R.color.transparent
                })
            }
        }
    }

    /**
     * Only stores the values and does not rebind; the next status emission matches the seat with
     * the new micIndex.
     */
    fun setPosition(roomId: Int, micIndex: Int) {
        this.roomId = roomId
        this.micIndex = micIndex
    }

    fun setProgress(f: Float) {
        binding.volumeView.setVolume(f)
    }
}
