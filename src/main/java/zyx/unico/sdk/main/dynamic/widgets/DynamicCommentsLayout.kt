/*
 * Renders a feed item's like line and up to three preview comments, and routes taps on them.
 * bindItem stores the item and fills or hides each section. The click handlers set up in the
 * constructor read that stored item when they fire, so they act on whatever was bound last and do
 * nothing before the first bind. Tapping a comment row opens a reply input that submits through
 * DynamicCommentHelper, long-pressing a row offers a delete menu, and tapping an avatar opens that
 * commenter's profile.
 */
package zyx.unico.sdk.main.dynamic.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.alert.BottomMenuDialog
import app.api.fromView
import app.ui.binding.LayDynamicCommentsBinding
import app.dynamic.DynamicCommentHelper
import app.media.TimeUtils
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.Util

@SuppressLint("SetTextI18n")
class DynamicCommentsLayout : ConstraintLayout {

    /**
     * The binding inflates into this view as parent while the property initializers run, so the
     * children already exist when the constructor body attaches listeners.
     */
    private val binding = LayDynamicCommentsBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Layout previews skip listener setup, although the binding has already been inflated.
        if (isInEditMode) return

        // LinkMovementMethod lets clickable spans inside praiseSpan respond to taps.
        binding.praiseInfo.movementMethod = LinkMovementMethod.getInstance()
        // Each row checks the list size against its index before replying, so tapping a row when
        // fewer comments exist does nothing.
        binding.layComment1.setDebouncedClickListener { item?.commentTopThreeList?.let { if (it.isNotEmpty()) startReply(it[0]) } }
        binding.layComment2.setDebouncedClickListener { item?.commentTopThreeList?.let { if (it.size > 1) startReply(it[1]) } }
        binding.layComment3.setDebouncedClickListener { item?.commentTopThreeList?.let { if (it.size > 2) startReply(it[2]) } }

        binding.layComment1.setOnLongClickListener {
            val bean = item?.commentTopThreeList
            if (bean != null && bean.isNotEmpty()) {
                showDeleteDialog(bean[0])
            }
            // Returning true consumes the long press, so the row's tap listener does not also
            // fire.
            true
        }

        binding.layComment2.setOnLongClickListener {
            val bean = item?.commentTopThreeList
            if (bean != null && bean.isNotEmpty()) {
                showDeleteDialog(bean[1])
            }
            true
        }

        binding.layComment3.setOnLongClickListener {
            val bean = item?.commentTopThreeList
            if (bean != null && bean.isNotEmpty()) {
                showDeleteDialog(bean[2])
            }
            true
        }


        // Avatar taps open the profile of the comment's memberId, again guarded by list size.
        binding.avatar1.setDebouncedClickListener {
            val bean = item?.commentTopThreeList
            if (bean != null && bean.isNotEmpty()) {
                UserInfoActivity.start(it.context, bean[0].memberId)
            }
        }
        binding.avatar2.setDebouncedClickListener {
            val bean = item?.commentTopThreeList
            if (bean != null && bean.size > 1) {
                UserInfoActivity.start(it.context, bean[1].memberId)
            }
        }
        binding.avatar3.setDebouncedClickListener {
            val bean = item?.commentTopThreeList
            if (bean != null && bean.size > 2) {
                UserInfoActivity.start(it.context, bean[2].memberId)
            }
        }
    }
    /**
     * Holds the last item passed to bindItem. It stays null until then, which turns every listener
     * into a no-op.
     */
    private var item: DynamicItemBean? = null
    fun bindItem(item: DynamicItemBean, showEmoji: Boolean = false) {
        this.item = item
        val praiseMemberInfos = item.praiseMemberInfos ?: emptyList<DynamicComment>()
        // With showEmoji set, the comment list is treated as empty, so only praise can keep the
        // view visible. For example, showEmoji true with no praise hides the whole view.
        val commentTopThreeList = if (showEmoji) emptyList<DynamicComment>() else item.commentTopThreeList ?: emptyList<DynamicComment>()

        if (praiseMemberInfos.isEmpty() && commentTopThreeList.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The divider appears only when both the praise section and the comment section are
        // present.
        binding.line.visibility = if (praiseMemberInfos.isEmpty() || commentTopThreeList.isEmpty()) GONE else VISIBLE

        if (praiseMemberInfos.isEmpty()) {
            binding.praiseInfo.visibility = GONE
        } else {
            binding.praiseInfo.visibility = VISIBLE
            binding.praiseInfo.text = item.praiseSpan
        }

        binding.count.text = "查看${item.dynamicCommentNum}条评论 >"
        // The link to all comments shows only when more comments exist than the three previews.
        // For example, a dynamicCommentNum of 3 hides it and 4 shows it.
        binding.count.visibility = if (showEmoji || item.dynamicCommentNum <= 3) GONE else VISIBLE
        val c1 = commentTopThreeList.getOrNull(0)
        if (c1 != null) {
            binding.layComment1.visibility = VISIBLE
            binding.avatar1.bindAvatar(c1.profilePicture, c1.headframeUrl, Util.dpToPx(20))
            binding.nickname1.text = c1.commentMemberNickName
            // The text comes from the item's own emoji field, not from c1. Nickname, avatar and
            // time come from c1.
            binding.content1.text = item.getEmojiFirstComment()
            // The age is computed against the clock at bind time and is not refreshed until the
            // next bind.
            binding.time1.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), c1.createTime)
        } else {
            binding.layComment1.visibility = GONE
        }
        val c2 = commentTopThreeList.getOrNull(1)
        if (c2 != null) {
            binding.layComment2.visibility = VISIBLE
            binding.avatar2.bindAvatar(c2.profilePicture, c2.headframeUrl, Util.dpToPx(20))
            binding.nickname2.text = c2.commentMemberNickName
            binding.content2.text = item.emojiSecondComment
            binding.time2.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), c2.createTime)
        } else {
            binding.layComment2.visibility = GONE
        }
        val c3 = commentTopThreeList.getOrNull(2)
        if (c3 != null) {
            binding.layComment3.visibility = VISIBLE
            binding.avatar3.bindAvatar(c3.profilePicture, c3.headframeUrl, Util.dpToPx(20))
            binding.nickname3.text = c3.commentMemberNickName
            binding.content3.text = item.emojiThirdComment
            binding.time3.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), c3.createTime)
        } else {
            binding.layComment3.visibility = GONE
        }
    }

    fun showDeleteDialog(bean: DynamicComment?) {
        // A null bean, or a comment by another member, returns before any dialog is built.
        if (bean == null) return
        // only the author of a comment may delete it
        if (bean.memberId != Util.getSelfUserInfo().id) return
        // The delete item hands the comment and its dynamicId to DynamicCommentHelper. The cancel
        // item only records the dialog event.
        BottomMenuDialog.Builder(context).addItem("删除") { dialog, which -> confirmDelete(bean, dialog, which) }
                .addItem("取消") { dialog, which -> onCancelClick(dialog, which) }
                .build().show()
    }

    fun startReply(bean: DynamicComment?) {
        bean ?: return
        showReplyInput(bean)
    }

    private fun showReplyInput(bean: DynamicComment) {
        // The local copy captures the item as bound now, so the reply still targets this dynamic
        // if the view is rebound before the text comes back.
        val item = item ?: return
        InputActivity.launch(context, true, 48, "回复 ${bean.commentMemberNickName}", "", false, false, object : InputActivity.Listener {
            override fun onTextChanged(text: CharSequence) {
                // The returned text is sent to submitComment together with the dynamicId, the
                // constant 2 and bean.id.
                DynamicCommentHelper.submitComment(context, fromView(this@DynamicCommentsLayout), item.dynamicId, 2, text.toString(), bean.id)
            }

        })
    }

    /**
     * The dialog callbacks live in the companion and receive all their state as arguments, so they
     * hold no reference to the view.
     */
    companion object {
        @SensorsDataInstrumented
        private fun confirmDelete(bean: DynamicComment, dialog: DialogInterface, which: Int) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            DynamicCommentHelper.deleteComment(bean, bean.dynamicId)
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }

        @SensorsDataInstrumented
        private fun onCancelClick(dialog: DialogInterface, which: Int) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
    }
}
