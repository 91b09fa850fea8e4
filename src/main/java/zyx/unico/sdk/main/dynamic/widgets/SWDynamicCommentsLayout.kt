/*
 * Shows the like summary and up to three top comments for a dynamic item. bindData stores the item
 * and fills the views. The click handlers, set up once in init, read that stored item when they
 * fire, so they always act on whatever was bound last. Tapping a comment row opens an input screen
 * to reply, tapping an avatar opens that commenter's profile, and a long press offers to delete
 * the user's own comment. The whole view is hidden when there are neither likes nor comments to
 * show.
 */
package zyx.unico.sdk.main.dynamic.widgets

import android.annotation.SuppressLint
import app.api.fromView
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import app.alert.BottomMenuDialog
import app.ui.binding.DynamicCommentsBinding
import app.dynamic.DynamicCommentHelper
import app.media.TimeUtils
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("SetTextI18n")
class SWDynamicCommentsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var dynamicItem: DynamicItemBean? = null
    /**
     * Inflating with this view as the parent attaches the comment layout directly to this
     * ConstraintLayout.
     */
    private val binding = DynamicCommentsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Listeners are not attached in the layout editor preview.
        if (!isInEditMode) {
            // Without this movement method, clickable spans in the praise text would not respond
            // to taps.
            binding.praiseInfo.movementMethod = LinkMovementMethod.getInstance()
            with(ViewExtensions) {
                // Row n reads list index n - 1 and first checks the list size, so a tap on a row
                // with no matching comment does nothing.
                binding.layComment1.setDebouncedClickListener(
                    block = {
                        val dynamic = dynamicItem
                        val commentTopThreeList = dynamic?.commentTopThreeList.orEmpty()
                        if (commentTopThreeList.isNotEmpty())
                            replyToComment(commentTopThreeList[0])
                    }
                )
                binding.layComment2.setDebouncedClickListener(
                    block = {
                        val dynamic = dynamicItem
                        val commentTopThreeList = dynamic?.commentTopThreeList.orEmpty()
                        if (commentTopThreeList.size > 1)
                            replyToComment(commentTopThreeList[1])
                    }
                )
                binding.layComment3.setDebouncedClickListener(
                    block = {
                        val dynamic = dynamicItem
                        val commentTopThreeList = dynamic?.commentTopThreeList.orEmpty()
                        if (commentTopThreeList.size > 2)
                            replyToComment(commentTopThreeList[2])
                    }
                )
            }
            // The handlers return true, which consumes the long press.
            binding.layComment1.setOnLongClickListener { view -> onFirstCommentLongClick(view) }
            binding.layComment2.setOnLongClickListener { view -> onSecondCommentLongClick(view) }
            binding.layComment3.setOnLongClickListener { view -> onThirdCommentLongClick(view) }
            with(ViewExtensions) {
                binding.avatar1.setDebouncedClickListener(
                    block = {
                        val dynamic = dynamicItem
                        val commentTopThreeList = dynamic?.commentTopThreeList.orEmpty()
                        if (commentTopThreeList.isNotEmpty()) {
                            UserInfoActivity.start(it.context, commentTopThreeList[0].memberId)
                        }
                    }
                )
                binding.avatar2.setDebouncedClickListener(
                    block = {
                        val dynamic = dynamicItem
                        val commentTopThreeList = dynamic?.commentTopThreeList.orEmpty()
                        if (commentTopThreeList.size > 1) {
                            UserInfoActivity.start(it.context, commentTopThreeList[1].memberId)
                        }
                    }
                )
                binding.avatar3.setDebouncedClickListener(
                    block = {
                        val dynamic = dynamicItem
                        val commentTopThreeList = dynamic?.commentTopThreeList.orEmpty()
                        if (commentTopThreeList.size > 2) {
                            UserInfoActivity.start(it.context, commentTopThreeList[2].memberId)
                        }
                    }
                )
            }
        }
    }

    /**
     * Returns true even when no menu is shown.
     */
    private fun onFirstCommentLongClick(view: View): Boolean {
        val dynamic = dynamicItem
        val commentTopThreeList = dynamic?.commentTopThreeList.orEmpty()
        if (commentTopThreeList.isNotEmpty())
            showCommentMenu(commentTopThreeList[0])
        return true
    }

    private fun onSecondCommentLongClick(view: View): Boolean {
        val dynamic = dynamicItem
        val commentTopThreeList = dynamic?.commentTopThreeList.orEmpty()
        if (commentTopThreeList.isNotEmpty())
            showCommentMenu(commentTopThreeList[1])
        return true
    }

    private fun onThirdCommentLongClick(view: View): Boolean {
        val dynamic = dynamicItem
        val commentTopThreeList = dynamic?.commentTopThreeList.orEmpty()
        if (commentTopThreeList.isNotEmpty())
            showCommentMenu(commentTopThreeList[2])
        return true
    }

    /**
     * Passing isRecommendPage as true drops the comments entirely, so only the like summary can
     * appear and the comment count is hidden.
     */
    fun bindData(item: DynamicItemBean, isRecommendPage: Boolean = false) {
        dynamicItem = item

        val praiseMemberInfos = item.praiseMemberInfos.orEmpty()
        val commentTopThreeList = if (isRecommendPage) emptyList() else item.commentTopThreeList.orEmpty()

        // Example: a recommend-page item with no likes hides the whole view and leaves the other
        // views as they were from the last bind.
        if (praiseMemberInfos.isEmpty() && commentTopThreeList.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // The divider shows only when both the like summary and at least one comment are visible.
        binding.line.visibility = if (praiseMemberInfos.isNotEmpty() && commentTopThreeList.isNotEmpty()) VISIBLE else GONE

        if (praiseMemberInfos.isNotEmpty()) {
            binding.praiseInfo.visibility = VISIBLE
            binding.praiseInfo.text = item.praiseSpan
        } else {
            binding.praiseInfo.visibility = GONE
        }

        // The text uses the total comment count, while at most three rows are shown, so the count
        // is only displayed when the total is over three.
        binding.count.text = "查看${item.dynamicCommentNum}条评论 >"

        binding.count.visibility = if (!isRecommendPage && item.dynamicCommentNum > 3) VISIBLE else GONE

        // getOrNull returns null past the end of the list, so a list of two comments hides the
        // third row.
        val firstComment = commentTopThreeList.firstOrNull()
        val secondComment = commentTopThreeList.getOrNull(1)
        val thirdComment = commentTopThreeList.getOrNull(2)

        // 第一条评论
        if (firstComment != null) {
            binding.layComment1.visibility = VISIBLE
            binding.avatar1.bindAvatar(firstComment.profilePicture, firstComment.headframeUrl, Util.dpToPx(20))
            binding.nickname1.text = firstComment.commentMemberNickName
            // The comment body comes from text prepared on the item, not from the comment object.
            binding.content1.text = item.getEmojiFirstComment()
            // The time is relative to the moment of binding and only changes when the item is
            // bound again.
            binding.time1.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), firstComment.createTime)
        } else {
            binding.layComment1.visibility = GONE
        }

        // 第二条评论
        if (secondComment != null) {
            binding.layComment2.visibility = VISIBLE
            binding.avatar2.bindAvatar(secondComment.profilePicture, secondComment.headframeUrl, Util.dpToPx(20))
            binding.nickname2.text = secondComment.commentMemberNickName
            binding.content2.text = item.emojiSecondComment
            binding.time2.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), secondComment.createTime)
        } else {
            binding.layComment2.visibility = GONE
        }

        // 第三条评论
        if (thirdComment != null) {
            binding.layComment3.visibility = VISIBLE
            binding.avatar3.bindAvatar(thirdComment.profilePicture, thirdComment.headframeUrl, Util.dpToPx(20))
            binding.nickname3.text = thirdComment.commentMemberNickName
            binding.content3.text = item.emojiThirdComment
            binding.time3.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), thirdComment.createTime)
        } else {
            binding.layComment3.visibility = GONE
        }
    }

    /**
     * The menu appears only for comments whose memberId matches the current user's id; other
     * comments are silently ignored. The first item deletes the comment using its own dynamicId.
     */
    private fun showCommentMenu(comment: DynamicComment?) {
        if (comment != null && comment.memberId == Util.getSelfUserInfo().id) {
            BottomMenuDialog.Builder(context)
                .addItem("删除") { _, _ ->
                    DynamicCommentHelper.deleteComment(comment, comment.dynamicId)
                }
                .addItem("取消") { _, _ -> }
                .build()
                .show()
        }
    }

    private fun replyToComment(comment: DynamicComment?) {
        // Returns without opening input unless both an item has been bound and a comment is given.
        val dynamic = dynamicItem ?: return
        val comment1 = comment ?: return

        InputActivity.launch(
            context,
            true,
            48,
            "回复 ${comment1.commentMemberNickName}",
            "",
            false,
            false,
            object : InputActivity.Listener {
                // The dynamic and the target comment were captured when the input screen opened,
                // so binding a new item later does not change where the reply goes. Each callback
                // submits the input text as a type 2 comment whose toCommentId is the replied-to
                // comment's id.
                override fun onTextChanged(inputText: CharSequence) {
                    DynamicCommentHelper.submitComment(
                        context = context,
                        baseUiContext = fromView(this@SWDynamicCommentsLayout),
                        dynamicId = dynamic.dynamicId,
                        type = 2,
                        comment = inputText.toString(),
                        toCommentId = comment1.id
                    )
                }
            }
        )
    }
}
