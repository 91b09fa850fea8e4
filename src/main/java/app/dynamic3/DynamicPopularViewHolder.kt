/*
 * Binds one dynamic item into a row: avatar, nickname, badge line, text content, location with
 * relative time, like and comment counts, pictures and comments. bind stores the item in
 * itemView.tag. The debounced click listeners, registered once in init, read that tag back at
 * click time, so a recycled holder always reports the item it currently shows. Each click reaches
 * the adapter's callback as an event name plus a payload.
 */
package app.dynamic3

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.media.TimeUtils
import app.media.VipStyler
import app.span.SpannableBuilder
import app.ui.binding.SwItemDynamicMineBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.main.dynamic.widgets.PraiseListView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class DynamicPopularViewHolder(parent: ViewGroup,private val callback: (String, Any?) -> Unit, private val binding: SwItemDynamicMineBinding = SwItemDynamicMineBinding.inflate(
    LayoutInflater.from(parent.context), parent, false
)) : RecyclerView.ViewHolder(binding.root) {


    private val praiseListener: PraiseListView.OnItemClickListener = object : PraiseListView.OnItemClickListener {}

    /**
     * Every click in init goes through this method, which forwards the event name and payload
     * unchanged to the adapter-supplied callback.
     */
    private fun emit(eventType: String, data: Any? = null) {
        callback(eventType, data)
    }

    init {
        with(ViewExtensions) {
            // The row click passes the itemView itself rather than the bound item.
            binding.root.setDebouncedClickListener { emit("item_square_click", itemView) }
            // Before the first bind the tag is not a DynamicItemBean, so the safe cast gives null
            // and the callback receives null.
            binding.imgDynamicPopularMore.setDebouncedClickListener { emit("item_more_click",itemView.tag as? DynamicItemBean) }
            binding.imgDynamicPopularComment.setDebouncedClickListener{ emit("item_comment_click", itemView.tag as? DynamicItemBean) }
            binding.imgDynamicPopularLike.setDebouncedClickListener { emit("item_like_click", itemView.tag as? DynamicItemBean) }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicItemBean) {
        // This line must run before any click can fire for the new item, because the listeners in
        // init read the item from this tag.
        itemView.tag = item

        binding.imgDynamicPopularHead.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(34))

        binding.txtDynamicPopularNickname.text = SpannableBuilder().also { b -> BadgeRenderer.appendNickName(b, item.nickName, item.nobleLevel) }         //名称处理
        // The info line takes badges in a fixed order: gender and age, VIP level, VIP flag,
        // real-person status, then chat flag text. Each badge is appended to the same builder.
        binding.txtDynamicPopularInfo.text = SpannableBuilder().also { b -> with(BadgeRenderer) { b.appendGenderAge(binding.txtDynamicPopularNickname.context, item.gender, item.age) }        //性别
            with(BadgeRenderer) { b.appendVipBadge(binding.txtDynamicPopularNickname.context, item.nobleLevel) }                //vip等级
            with(BadgeRenderer) { b.appendVipFlagBadge(binding.txtDynamicPopularNickname.context, item.vipFlag) }               //vip类型
            with(BadgeRenderer) { b.appendRealPerson(binding.txtDynamicPopularNickname.context, item.realPersonStatus) }       //真人，认证
            with(BadgeRenderer) { b.appendGhValue(binding.txtDynamicPopularNickname.context, item.chatFlagText) }
        }
        VipStyler.setVipTextColor(item.vipFlag, binding.txtDynamicPopularNickname) //vip颜色


        if(TextUtils.isEmpty(item.dynamicContent)){
            binding.txtDynamicPopularContent.visibility = View.GONE
        }else{
            binding.txtDynamicPopularContent.visibility = View.VISIBLE
            binding.txtDynamicPopularContent.text = item.dynamicContent
        }

        // With position "X", the text becomes "X." followed by the time-ago text. An empty or null
        // position shows only the time-ago text, measured from the current clock.
        if(TextUtils.isEmpty(item.position)){
            binding.txtDynamicPopularAddressAndTime.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), item.createTime)
        }else{
            binding.txtDynamicPopularAddressAndTime.text = "${item.position}." + TimeUtils.formatTimeAgo(System.currentTimeMillis(), item.createTime)
        }

        // An isPraise of exactly 1 selects the liked icon. Any other value shows the unliked icon.
        binding.imgDynamicPopularLike.setCompoundDrawables(Util.findDrawable((if(item.isPraise == 1) R.mipmap.img_dynamic_liked else R.mipmap.img_dynamic_unlike)), null, null, null)
        binding.imgDynamicPopularLike.text = item.dynamicPraiseNum.toString()

        binding.imgDynamicPopularComment.text = item.dynamicCommentNum.toString()

        // Type 2 hides the picture area. Every other type passes its type and image list to the
        // picture layout.
        if (item.dynamicType == 2){
            binding.layPictures.visibility = View.GONE
        }else{
            binding.layPictures.setData(item.dynamicType, item.dynamicImgList)
        }

        // The comments area receives the whole item.
        binding.layComments.bindData(item)
    }

}
