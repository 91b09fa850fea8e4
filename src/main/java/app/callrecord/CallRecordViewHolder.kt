/*
 * Shows one call record as a row and starts actions from it. bind stores the record in
 * itemView.tag and fills in the avatar, time, nickname, call icon, description and button label.
 * The click listeners set in init read the record back from the tag, so a tap before the first
 * bind does nothing. Tapping the avatar opens the member's profile. Tapping the button logs an
 * analytics event and starts an outgoing invite of the record's call type.
 */
package app.callrecord

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.AppLogAnalytics
import app.media.TimeUtils
import app.ui.binding.CallMessageBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.CallRecordInfo
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class CallRecordViewHolder(
    parent: ViewGroup,
    callback: (String, Any) -> Unit,
    val binding: CallMessageBinding = CallMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.avatar.setDebouncedClickListener { view ->
            val t = itemView.tag as CallRecordInfo? ?: return@setDebouncedClickListener
            UserInfoActivity.start(
                view.context,
                t.memberId?.toInt() ?: return@setDebouncedClickListener
            )
        }
        binding.button.setDebouncedClickListener { view ->
            val info = itemView.tag as CallRecordInfo? ?: return@setDebouncedClickListener
            val memberId = info.memberId ?: return@setDebouncedClickListener
            // A missing callType becomes 2, which selects "msgCallVideo", and the 2 is also passed
            // to the invite. Only the value 1 counts as audio.
            val callType = info.callType ?: 2
            val eventName = when (callType) {
                1 -> "msgCallAudio"
                else -> "msgCallVideo"
            }
            AppLogAnalytics.trackEvent(eventName, HashMap<String, String>().apply {
                // The event carries the current user's id, not the id of the member being called.
                put("id", Util.getSelfUserInfo().id.toString())
            })
            T1v1Activity.startOutgoingInvite(
                view.getFragmentActivity(),
                memberId,
                callType,
                0
            )
        }
    }

    // The bound record is kept in the tag for the click handlers.
    fun bind(item: CallRecordInfo) {
        itemView.tag = item

        binding.avatar.loadImage(item.profilePicture, Util.dpToPx(58), options = ViewExtensions.avatarOptions())

        val time = item.inviteTime
        val format = "MM-dd HH:mm:ss"
        // A missing inviteTime is formatted as 0L. The pattern has no year, only month, day and
        // time of day to the second.
        binding.time.text = TimeUtils.formatMillisWithPattern(time ?: 0L, format)

        binding.nickname.text = item.nickName

        // Any callType other than 1, including null, takes the video branch, which matches the
        // button handler's default.
        if (item.callType == 1) {
            val iconRes = if (item.callStatus == 1) {
                R.mipmap.icon_audio_normal_left
            } else {
                R.mipmap.icon_audio_fail_left
            }
            binding.callType.setImageResource(iconRes)

            // Only a callStatus of 1 shows a duration. Every other status, including null, shows
            // the fixed text for an unanswered call.
            val time = if (item.callStatus == 1) {
                // callTime is divided by 1000 before formatting, so a value of 95000 is passed as
                // 95. A null callTime gives 0.
                TimeUtils.formatDuration((item.callTime ?: 0L) / 1000)
            } else {
                "语音未接听"
            }
            binding.callTypeDesc.text = time

            binding.button.text = "与TA语音"
        } else {
            val iconRes = if (item.callStatus == 1) {
                R.mipmap.icon_video_normal_left
            } else {
                R.mipmap.icon_video_fail_left
            }
            binding.callType.setImageResource(iconRes)

            val time = if (item.callStatus == 1) {
                TimeUtils.formatDuration((item.callTime ?: 0L) / 1000)
            } else {
                "视频未接听"
            }
            binding.callTypeDesc.text = time

            binding.button.text = "与TA视频"
        }
    }

}
