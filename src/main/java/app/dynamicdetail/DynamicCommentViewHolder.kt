/*
 * Shows one comment row in a RecyclerView and sends taps to a callback keyed by a string. bind
 * stores the DynamicComment in itemView.tag. The click listeners set up in init and the long-click
 * listener read the item back from the tag, so a recycled holder always reports the item it
 * currently shows. A reply is drawn as colored spans and plain content is not; both run through
 * emoji replacement at 0.8 scale. The background shape is picked from viewType.
 */
package app.dynamicdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TimeUtils
import app.progress.EmojiSpanHelper
import app.span.SpannableBuilder
import app.ui.binding.ItemDynamicDetailsCommentBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 动态评论视图持有者，用于显示动态的评论项
 * @param parent 父ViewGroup
 * @param callback 回调函数，用于处理点击事件
 * @param binding 视图绑定实例
 */
open class DynamicCommentViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemDynamicDetailsCommentBinding = ItemDynamicDetailsCommentBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listeners are attached once for each holder and look up the tag when the click happens.
     * Before bind the tag is null, so the safe cast hands null to the callback. The avatar and the
     * nickname send the same key, and the content sends the reply key.
     */
    init {
        // 为头像、昵称和评论内容设置点击事件
        binding.imgDynamicDetailsCommentOne.setDebouncedClickListener(block = {
            callback("DETAILS_HEAD_CHILD_CLICK", itemView.tag as? DynamicComment)
        })
        binding.txtDynamicDetailsCommentNameOne.setDebouncedClickListener(block = {
            callback("DETAILS_HEAD_CHILD_CLICK", itemView.tag as? DynamicComment)
        })
        binding.txtDynamicDetailsCommentContentOne.setDebouncedClickListener(block = {
            callback("DETAILS_COMMENT_REPLY_CLICK", itemView.tag as? DynamicComment)
        })
    }

    /**
     * 绑定数据到视图
     * @param item 动态评论数据
     */
    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicComment) {
        // The tag is the only link between this row and its data, so it must be set on every bind.
        itemView.tag = item
        binding.imgDynamicDetailsCommentOne.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(31))
        binding.txtDynamicDetailsCommentNameOne.text = item.commentMemberNickName
        // The relative time is worked out against the clock at bind time and stays the same until
        // the row is bound again.
        binding.time.text = TimeUtils.formatTimeAgo(
            System.currentTimeMillis(),
            item.createTime
        )
        // For a target nickname "A" and content "hi", the text becomes "回复 A hi". The prefix and
        // the body are #777777 and the nickname is #939393.
        if (!TextUtils.isEmpty(item.toCommentMemberNickName)) {
            SpannableBuilder().apply {
                append("回复", ForegroundColorSpan(Util.parseColor("#777777")))
                append(" ${item.toCommentMemberNickName}", ForegroundColorSpan(Util.parseColor("#939393")))
                append(" ${item.commentContent}", ForegroundColorSpan(Util.parseColor("#777777")))
            }.let {
                binding.txtDynamicDetailsCommentContentOne.text = EmojiSpanHelper.replaceEmojis(
                    it, binding.txtDynamicDetailsCommentContentOne.context, scale = 0.8f
                )
            }
        } else {
            // If there is no reply target, the content is shown with no color spans.
            SpannableBuilder(item.commentContent)
                .let {
                    binding.txtDynamicDetailsCommentContentOne.text = EmojiSpanHelper.replaceEmojis(
                        it, binding.txtDynamicDetailsCommentContentOne.context, scale = 0.8f
                    )
                }
        }
        // The same listener instance is attached again on each bind.
        binding.txtDynamicDetailsCommentContentOne.setOnLongClickListener(longClickListener)
        // Only values 0 to 3 set a shape. Any other value leaves the background as it was.
        when (item.viewType) {
            0 -> binding.comment.background = Util.findDrawable(R.drawable.shape_f6f7f8_5_normal)
            1 -> binding.comment.background = Util.findDrawable(R.drawable.shape_f6f7f8_5_top)
            2 -> binding.comment.background = Util.findDrawable(R.drawable.shape_f6f7f8_5_bottom)
            3 -> binding.comment.background = Util.findDrawable(R.drawable.shape_f6f7f8_5)
        }
    }

    /**
     * This initializer runs while the holder is being built, so it is ready before any bind call
     * uses it.
     */
    private val longClickListener = View.OnLongClickListener { v ->
        when (v?.id) {
            R.id.txtDynamicDetailsCommentContentOne -> {
                // This hard cast depends on bind having stored a DynamicComment in the tag.
                val item = itemView.tag as DynamicComment
                callback.invoke("DETAILS_COMMENT_DELETE_ONLONGCLICK", item)
            }
            else -> Unit
        }
        // Returning true consumes the long press.
        true
    }
}
