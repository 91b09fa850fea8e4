/*
 * Shows one friend card with its photo, badged name, details and picture count, and turns taps
 * into profile, video-invite or chat launches. bind stores the HomeFriendsBean in itemView.tag.
 * The click listeners, set once in init, read that tag back at tap time, so a recycled holder acts
 * on the bean it last bound. Every tap first logs an analytics event carrying the current user's
 * id.
 */
package app.home.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.dialog3.LaunchChecker
import app.media.AppLogAnalytics
import app.media.VipStyler
import app.span.SpannableBuilder
import app.ui.binding.ItemBoySeeGirlFaceBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class FriendViewHolder4 constructor(
    parent: ViewGroup,
    val viewType: Int,
    val binding: ItemBoySeeGirlFaceBinding =
        ItemBoySeeGirlFaceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.item.setDebouncedClickListener { view->
            val hashMap = hashMapOf<String,String>().apply {
                put("id",Util.getSelfUserInfo().id.toString())
            }
            AppLogAnalytics.shared.trackEvent("homeBeautyFaceInfo", hashMap)
            // A missing tag, or one of another type, passes a null member id.
            UserInfoActivity.start(view.context, (itemView.tag as? HomeFriendsBean)?.memberId)
        }
        binding.videoButton.setDebouncedClickListener {
            val hashMap = hashMapOf<String,String>().apply {
                put("id",Util.getSelfUserInfo().id.toString())
            }
            AppLogAnalytics.shared.trackEvent("homeBeautyFaceVideo", hashMap)
            val item = itemView.tag as? HomeFriendsBean
            item?.apply {
                 // The invite uses the activity found from the clicked view.
                 T1v1Activity.startOutgoingInvite(
                    it.getFragmentActivity(),
                    memberId,
                    2,
                    0
                )
            }
        }
        binding.letterButton.setDebouncedClickListener {view->
            val hashMap = hashMapOf<String,String>().apply {
                put("id",Util.getSelfUserInfo().id.toString())
            }
            AppLogAnalytics.shared.trackEvent("homeBeautyFaceChat", hashMap)
            val item = itemView.tag as? HomeFriendsBean
            // Chat opens only when a bound bean with a member id exists.
            if(item?.memberId != null){
               ConversationActivity.startConversation(view.context,item.memberId, item.nickName)
            }
        }
    }

    fun bind(item: HomeFriendsBean){
        itemView.tag = item
        // Two cards share the screen width minus 40dp, e.g. 1080px at 3x density gives (1080 -
        // 120) / 2 = 480px square images.
        val imgWidth = (Util.screenWidth - Util.dpToPx(40)) / 2
        binding.imgFriendsGirlHead.loadImage(item.profilePicture, imgWidth, imgWidth, placeholder = R.drawable.shape_f2f3fe_10_top)
        // The name is the nickname, a space, then the chat flag text rendered by BadgeRenderer's
        // appendGhValue.
        binding.txtFriendsGirlName.text = with(BadgeRenderer) { SpannableBuilder().append(
            item.nickName,
        ).append(" ").appendGhValue(binding.txtFriendsGirlName.context, item.chatFlagText) }
        VipStyler.instance.setVipTextColor(item.vipFlag,binding.txtFriendsGirlName)
        binding.baseText.text = "${item.age}·${item.job}·${item.moodState}"
        // The count is hidden when null or zero, but its text is set either way.
        binding.facePicCount.visibility = if(Util.isNullOrZero(item.picCount)) View.GONE else View.VISIBLE
        binding.facePicCount.text = item.picCount.toString()
        updateVideoVisibility(item)
    }

    fun updateVideoVisibility(bean: HomeFriendsBean) {

        // Only the letter button is toggled here: it shows when isPureMode() is exactly true and
        // hides on false or null.
        if (LaunchChecker.instance.isPureMode()==true) {
            binding.letterButton.visibility = View.VISIBLE
        } else {
            binding.letterButton.visibility = View.GONE
        }
    }

}
