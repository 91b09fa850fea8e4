/*
 * A RecyclerView view holder that shows one comment on a dynamic: the avatar, the nickname, a
 * relative time and the content text, with a reply prefix when the comment answers someone. bind
 * stores the comment in itemView.tag. The listeners set up in init read that tag only when a click
 * happens, so they always act on the comment bound last. Every tap or long press is passed to
 * callback as a string event key together with the comment.
 */
package app.dynamicdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DynamicDetailsCommentBinding
import app.progress.EmojiSpanHelper
import app.media.TimeUtils
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.Util

class DynamicCommentViewHolder2(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: DynamicDetailsCommentBinding = DynamicDetailsCommentBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Tapping the avatar or the nickname sends the same head-click key, so both count as one
        // action for the callback.
        binding.imgDynamicDetailsCommentOne.setDebouncedClickListener { callback("DETAILS_HEAD_CHILD_CLICK",itemView.tag as? DynamicComment) }
        binding.txtDynamicDetailsCommentNameOne.setDebouncedClickListener { callback("DETAILS_HEAD_CHILD_CLICK",itemView.tag as? DynamicComment) }
        // A short tap on the content sends the reply key; the long press on the same view is
        // handled separately by longClickListener.
        binding.txtDynamicDetailsCommentContentOne.setDebouncedClickListener { callback("DETAILS_COMMENT_REPLY_CLICK",itemView.tag as? DynamicComment) }
    }

    /**
     * One listener instance is reused across every bind; it returns true to consume the long
     * press, so the tap that would follow it does not reach the reply listener.
     */
    private val longClickListener = View.OnLongClickListener { v ->
        if (v?.id == R.id.txtDynamicDetailsCommentContentOne) {
            val comment = itemView.tag as DynamicComment
            callback("DETAILS_COMMENT_DELETE_ONLONGCLICK", comment)
        }

        true
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicComment) {
        // The tag has to be set before any listener fires, because each listener casts it back to
        // read the current comment.
        itemView.tag = item
        binding.imgDynamicDetailsCommentOne.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(31))
        binding.txtDynamicDetailsCommentNameOne.text = item.commentMemberNickName
        binding.timeText.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), item.createTime)

        // 内容（含回复对象）
        val ctv = binding.txtDynamicDetailsCommentContentOne
        // With a reply target the text reads "回复", then a space and the target nickname in a
        // lighter grey, then a space and the content; for target "A" and content "hi" it shows "回复
        // A hi".
        if (!TextUtils.isEmpty(item.toCommentMemberNickName)) {
            val toSb = SpannableBuilder()
            toSb.append("回复", ForegroundColorSpan(Util.parseColor("#777777")))
            toSb.append(" " + item.toCommentMemberNickName, ForegroundColorSpan(Util.parseColor("#939393")))
            toSb.append(" " + item.commentContent, ForegroundColorSpan(Util.parseColor("#777777")))
            // 添加表情符号到显示文本中
            val withEmojis = EmojiSpanHelper.replaceEmojis(
                toSb,
                ctv.context,
                scale = 0.8f
            )
            ctv.text = withEmojis
        } else {
            // With no reply target the content is shown without a colour span, but its emojis are
            // still replaced at the same 0.8 scale.
            val sb = SpannableBuilder(item.commentContent)
            val withEmojis = EmojiSpanHelper.replaceEmojis(
                sb,
                ctv.context,
                scale = 0.8f
            )
            ctv.text = withEmojis
        }
        // Setting the listener again on each bind is harmless, since it is the same instance every
        // time.
        binding.txtDynamicDetailsCommentContentOne.setOnLongClickListener(longClickListener)
    }
}
