/*
 * Holds one feed post's author, media, counters, top comments and praise list, and turns them into
 * styled text for display. The nickname and the three comment spans are built lazily on first
 * access and then cached in transient fields, so later calls return the same object even if the
 * underlying data changes. Each comment getter selects one entry from the top-comment list, builds
 * coloured reply text with SpannableBuilder, then passes it through EmojiSpanHelper at 0.8 scale.
 * The gender/age and praise spans are rebuilt on every access.
 */
package zyx.unico.sdk.bean

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import app.badge.BadgeRenderer
import app.badge.TextEllipsizer
import app.core.ActivityStack
import app.progress.EmojiSpanHelper
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.widgets.PraiseFormatter
import zyx.unico.sdk.tools.Util
import java.io.Serializable

/**
 * Every constructor parameter has a default, so a no-argument instance has zero counters, empty
 * strings and null lists, which the getters below treat as no comments and no praises.
 */
data class DynamicItemBean(
    var totalComment: Int = 0,
    val dynamicType: Int = 0,
    var videoUrl: String? = null,
    val createTime: Long = 0,
    var dynamicCommentNum: Int = 0,
    val dynamicContent: String = "",
    val dynamicId: Int = 0,
    var dynamicPraiseNum: Int = 0,
    val memberId: Int = 0,
    var isFollowMember: Int = 0,
    var isPraise: Int = 0,
    var position: String? = null,
    val nickName: String = "",
    val gender: Int = 0,
    val profilePicture: String = "",
    var dynamicImgList: List<DynamicImage>? = null,
    val age: Int = 0,
    val videoCoverPicture: String? = null,
    var praiseMemberInfos: List<DynamicPraise>? = null,
    var commentTopThreeList: List<DynamicComment>? = null,
    val vipFlag: Int = 0,
    val jallaLixStatus: Int = 0,
    val realPersonStatus: Int = 0,
    val headframeUrl: String? = null,
    val nobleLevel: Int? = 0,
    val chatFlagText: String? = null
) : Serializable {

    /**
     * These caches sit outside the primary constructor, so the generated equals, hashCode and copy
     * ignore them. Because they are transient, Java serialization skips them, and a deserialized
     * instance rebuilds them on first access.
     */
    @Transient private var cacheFirstComment: Spannable? = null
    @Transient private var cacheSecondComment: Spannable? = null
    @Transient private var cacheThirdComment: Spannable? = null
    @Transient private var cacheNickname: CharSequence? = null

    val calcSpan: String = ""

    /**
     * The first call's paint and screen width fix the result; later calls return the cached text
     * whatever paint they pass.
     */
    fun displayNickname(paint: TextPaint): CharSequence {
        cacheNickname?.let {
            return it
        }

        // VIP members need extra room beside the nickname
        val isVip = vipFlag != 0
        // For example, on a 1080px-wide screen where 128dp converts to 384px, a non-VIP nickname
        // is ellipsized to fit 696px. A VIP nickname loses an extra 24dp on top of that.
        val paddings = if (isVip) Util.dpToPx(152) else Util.dpToPx(128)

        val ellipsize = TextEllipsizer.ellipsize(
            /* maxWidth = */ Util.screenWidth - paddings,
            /* text = */ nickName,
            /* paint = */ paint
        )

        cacheNickname = ellipsize
        return ellipsize
    }

    fun getEmojiFirstComment(): Spannable {
        cacheFirstComment?.let {
            return it
        }

        // This uses the top activity when one exists, so emoji drawables resolve against its
        // theme, and falls back to the application context otherwise.
        val appContext: Context = ActivityStack
            .getInstance().getTopActivity() ?: Util.appContext

        val result = SpannableBuilder().apply {

            val firstItem =
                (commentTopThreeList ?: emptyList()).firstOrNull()

            // A null or empty comment list leaves the builder empty. That empty span still goes
            // through emoji replacement and is cached, so later calls do not rebuild it.
            if (firstItem != null) {

                // When the comment targets another member, the text reads prefix, space, target
                // nickname, space, content, with the nickname in a lighter grey. Otherwise the raw
                // content is appended with no colour span.
                if (!firstItem.toCommentMemberNickName.isNullOrEmpty()) {
                    appendSpan(
                        "回复",
                        ForegroundColorSpan(Util.parseColor("#777777"))
                    )
                    appendSpan(
                        " ${firstItem.toCommentMemberNickName}",
                        ForegroundColorSpan(Util.parseColor("#939393"))
                    )
                    appendSpan(
                        " ${firstItem.commentContent}",
                        ForegroundColorSpan(Util.parseColor("#777777"))
                    )
                } else {
                    append(firstItem.commentContent)
                }
            }
        }

        return EmojiSpanHelper
            .replaceEmojis(
                /* text = */ result,
                /* context = */ appContext,
                scale = 0.8f
            )
            .also { cacheFirstComment = it }
    }

    val emojiSecondComment: Spannable
        get() {
            cacheSecondComment?.let {
                return it
            }

            val appContext: Context = ActivityStack
                .getInstance().getTopActivity() ?: Util.appContext

            val result = SpannableBuilder().apply {

                val commentList = commentTopThreeList ?: emptyList()

                // The size check guards index 1. A post with zero or one top comment yields and
                // caches an empty span.
                if (commentList.size > 1) {
                    commentList[1].let { comment ->

                        if (!comment.toCommentMemberNickName.isNullOrEmpty()) {
                            appendSpan(
                                "回复",
                                ForegroundColorSpan(Util.parseColor("#777777"))
                            )
                            appendSpan(
                                " ${comment.toCommentMemberNickName}",
                                ForegroundColorSpan(Util.parseColor("#939393"))
                            )
                            appendSpan(
                                " ${comment.commentContent}",
                                ForegroundColorSpan(Util.parseColor("#777777"))
                            )
                        } else {
                            append(comment.commentContent)
                        }
                    }
                }
            }

            return EmojiSpanHelper
                .replaceEmojis(
                    /* text = */ result,
                    /* context = */ appContext,
                    scale = 0.8f
                )
                .also { cacheSecondComment = it }
        }

    val emojiThirdComment: Spannable
        get() {
            cacheThirdComment?.let {
                return it
            }

            val appContext: Context = ActivityStack
                .getInstance().getTopActivity() ?: Util.appContext

            val result = SpannableBuilder().apply {
                val commentList = commentTopThreeList ?: emptyList()

                // The size check guards index 2. A post with fewer than three top comments yields
                // and caches an empty span.
                if (commentList.size > 2) {
                    commentList[2].let { comment ->

                        if (!comment.toCommentMemberNickName.isNullOrEmpty()) {
                            appendSpan(
                                "回复",
                                ForegroundColorSpan(Util.parseColor("#777777"))
                            )
                            appendSpan(
                                " ${comment.toCommentMemberNickName}",
                                ForegroundColorSpan(Util.parseColor("#939393"))
                            )
                            appendSpan(
                                " ${comment.commentContent}",
                                ForegroundColorSpan(Util.parseColor("#777777"))
                            )
                        } else {
                            append(comment.commentContent)
                        }
                    }
                }
            }

            return EmojiSpanHelper
                .replaceEmojis(
                    /* text = */ result,
                    /* context = */ appContext,
                    scale = 0.8f
                )
                .also { cacheThirdComment = it }
        }

    /**
     * This span is not cached, so each access asks BadgeRenderer for a new bitmap.
     */
    val genderAgeSpan: Spannable
        get() {
            return SpannableBuilder().apply {
                BadgeRenderer
                    .createGenderAgeBitmap(
                        gender = gender,
                        age = age,
                    )?.let {
                        // The placeholder text only carries the BitmapSpan, which draws the bitmap
                        // over those characters. If no bitmap is returned, the span stays empty.
                        appendSpan("[gender#age]", BitmapSpan(Util.appContext, it))
                    }
            }
        }

    val praiseSpan: Spannable
        get() {
            // A null praise list is passed as empty. The total still comes from dynamicPraiseNum,
            // so the count can exceed the number of listed members.
            val praiseList = praiseMemberInfos ?: emptyList()

            return PraiseFormatter.buildPraiseText(
                praiseList = praiseList,
                praiseTotalNum = dynamicPraiseNum
            )
        }
}
