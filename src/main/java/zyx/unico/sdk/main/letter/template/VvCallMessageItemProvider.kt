/*
 * Renders call-record messages of type VvCallMessage as chat bubbles, builds their
 * conversation-list summary, and starts an outgoing call when a bubble is tapped. newView inflates
 * the layout once and caches its child views in a ViewHolder kept in the view's tag, and bindView
 * reads that tag to fill either the left or the right bubble. Both bindView and getContentSummary
 * take their status text from getResaon.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.quaratia.xiaohuanle.R

import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider

import app.media.AppConfig
import app.media.TimeUtils
import app.core.ApiHostRouter

import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

@ProviderTag(
    messageContent = VvCallMessage::class,
    showSummaryWithName = true
)
class VvCallMessageItemProvider: IContainerItemProvider.MessageProvider<VvCallMessage>() {

    override fun newView(context: Context, group: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vvcall_message, null)
        val holder = ViewHolder()
        holder.layRight = view.findViewById(R.id.layRight)
        holder.rightImage = view.findViewById(R.id.rightImage)
        holder.tvRightDesc1 = view.findViewById(R.id.tvRightDesc1)
        // Only tvRightDesc1 gets its colour here, once per inflated view: dark gray in sandbox,
        // white otherwise.
        val textColor = if(ApiHostRouter.getIsSandbox()) 0xFF323333.toInt() else 0xFFFFFFFF.toInt()
        holder.tvRightDesc1?.setTextColor(textColor)
        holder.tvRightDesc2 = view.findViewById(R.id.tvRightDesc2)
        holder.layLeft = view.findViewById(R.id.layLeft)
        holder.leftImage = view.findViewById(R.id.leftImage)
        holder.tvLeftDesc1 = view.findViewById(R.id.tvLeftDesc1)
        holder.tvLeftDesc2 = view.findViewById(R.id.tvLeftDesc2)
        view.tag = holder
        return view
    }

    override fun bindView(
        view: View,
        i: Int,
        callMessage: VvCallMessage,
        uiMessage: UIMessage
    ) {
        val holder = view.tag as ViewHolder
        val resaon = getResaon(callMessage)
        if(ApiHostRouter.getIsSandbox()){
            holder.tvRightDesc2?.setTextColor(0xFF323333.toInt())
        }
        // A positive duration shows the talk time on the first line, the reason on the second, and
        // the normal icons. Zero or negative shows only the reason on the first line, hides the
        // second, and uses the fail icons.
        if(callMessage.duration > 0){
            val sTime = String.format(Util.getStringRes(R.string.talk_time), TimeUtils.formatMinutesSeconds(callMessage.duration))
            // The side follows whether the current user received the call, not who sent the
            // message. For example, if toMemberId equals the user's own id, the record goes on the
            // left.
            if(callMessage.toMemberId == Util.getSelfUserInfo().id){//左侧
                // Every branch sets both layouts and the second line's visibility, because a
                // recycled view keeps whatever an earlier bind left.
                holder.layRight?.visibility = View.GONE
                holder.layLeft?.visibility = View.VISIBLE
                holder.tvLeftDesc2?.visibility = View.VISIBLE
                holder.tvLeftDesc1?.text = sTime
                holder.tvLeftDesc2?.text = resaon
                // A callType of 1 selects the audio icon and 2 the video icon. Any other value
                // falls back to audio.
                holder.leftImage?.setImageResource(when(callMessage.callType){
                    1 -> R.mipmap.icon_audio_normal_left
                    2 -> R.mipmap.icon_video_normal_left
                    else -> R.mipmap.icon_audio_normal_left
                })
            }else{//右侧
                holder.layLeft?.visibility = View.GONE
                holder.layRight?.visibility = View.VISIBLE
                holder.tvRightDesc2?.visibility = View.VISIBLE
                holder.tvRightDesc1?.text = sTime
                holder.tvRightDesc2?.text = resaon
                holder.rightImage?.setImageResource(when(callMessage.callType){
                    1 -> R.mipmap.icon_audio_normal_right
                    2 -> R.mipmap.icon_video_normal_right
                    else -> R.mipmap.icon_audio_normal_right
                })
            }
        }else{
            if(callMessage.toMemberId == Util.getSelfUserInfo().id){//左侧
                holder.layRight?.visibility = View.GONE
                holder.layLeft?.visibility = View.VISIBLE
                holder.tvLeftDesc2?.visibility = View.GONE
                holder.tvLeftDesc1?.text = resaon
                holder.leftImage?.setImageResource(when(callMessage.callType){
                    1 -> R.mipmap.icon_audio_fail_left
                    2 -> R.mipmap.icon_video_fail_left
                    else -> R.mipmap.icon_audio_fail_left
                })
            }else{//右侧
                holder.layLeft?.visibility = View.GONE
                holder.layRight?.visibility = View.VISIBLE
                holder.tvRightDesc2?.visibility = View.GONE
                holder.tvRightDesc1?.text = resaon
                holder.rightImage?.setImageResource(when(callMessage.callType){
                    1 -> R.mipmap.icon_audio_fail_right
                    2 -> R.mipmap.icon_video_fail_right
                    else -> R.mipmap.icon_audio_fail_right
                })
            }
        }
    }

    /**
     * Any callType other than 1, including unknown values, is summarized as a video call. The span
     * from 0 to 6 colours exactly the six-character bracketed label and leaves the reason in the
     * default colour.
     */
    override fun getContentSummary(data: VvCallMessage): Spannable {
        return if(data.callType == 1) SpannableString("[语音通话]" + getResaon(data)).apply {
            setSpan(ForegroundColorSpan(Util.getColor(R.color.primary)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else SpannableString("[视频通话]" + getResaon(data)).apply {
            setSpan(ForegroundColorSpan(Util.getColor(R.color.primary)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onItemClick(
        view: View?,
        i: Int,
        message: VvCallMessage?,
        message1: UIMessage?
    ) {
        // The tap does nothing if the view is null, if it is not hosted in a fragment activity, or
        // if the host is not a ConversationActivity.
        view?.let {
            val context = view.getFragmentActivity()
            if(context == null) return
            if(context is ConversationActivity){
                if(message == null) return
                val callType = message.callType
                // Voice call-backs stop here when voice calling is off in AppConfig. Video
                // call-backs are not checked.
                if(callType == 1 && !AppConfig.instance.isCallVoiceEnabled) return //未开启语音通话功能，直接屏蔽
                // The call goes to the party who is not the current user, and it keeps the
                // original callType.
                val otherId = if(Util.getSelfUserInfo().id == message.toMemberId) message.senderMemberId else message.toMemberId
                T1v1Activity.startOutgoingInvite(context, otherId, callType, 0)
            }
        }
    }

    private fun getResaon(data: VvCallMessage): String {
        // isSelf compares memberId, not senderMemberId, so that field sets the wording's point of
        // view. For example, closeReason 2 reads as the other side refusing when isSelf is true,
        // and as the user's own refusal otherwise.
        val isSelf = data.memberId == Util.getSelfUserInfo().id
        // Close reasons outside 1 to 7 give an empty string, so the bubble and the summary show no
        // reason.
        return when(data.closeReason){
            1 -> if (isSelf) "已取消呼叫" else "对方已取消呼叫"
            2 -> if (isSelf) "对方已拒绝" else "已拒绝"
            3 -> if (isSelf) "对方无应答" else "超时未接来电，点击回拨"
            4 -> if (isSelf) "对方无应答" else "忙线未接来电，点击回拨"
            5 -> if (isSelf) "余额不足，通话结束" else "对方余额不足，通话结束"
            6 -> if (isSelf) "网络异常，通话中断" else "对方网络异常，通话中断"
            7 -> if (isSelf) "通话结束" else "对方已挂断，通话结束"
            else -> ""
        }
    }

    /**
     * Its fields start as null and are set by newView. Binding uses safe calls, so if the layout
     * lacks one of these ids, that part is simply left untouched.
     */
    inner class ViewHolder {
        var layRight: View? = null
        var rightImage: ImageView? = null
        var tvRightDesc1: TextView? = null
        var tvRightDesc2: TextView? = null
        var layLeft: View? = null
        var leftImage: ImageView? = null
        var tvLeftDesc1: TextView? = null
        var tvLeftDesc2: TextView? = null
    }
}
