/*
 * Models one comment on a dynamic as a Serializable data class, so it can be passed as a whole;
 * every property is a mutable var with a default, so an instance can be built empty and then
 * filled field by field.
 */
package zyx.unico.sdk.bean

import java.io.Serializable

data class DynamicComment(
    var age: Int = 0,
    var commentContent: String = "",
    var commentMemberLevel: Int = 0,
    var commentMemberNickName: String = "",
    var commentMemberSex: Int = 0,
    var createTime: Long = 0,
    var dynamicId: Int = 0,
    var id: Int = 0,
    var memberId: Int = -1,
    var profilePicture: String? = null,
    var headframeUrl: String? = null,
    var toCommentMemberNickName: String? = null,
    var toMemberId: Int = 0,
    var type: Int = 0,
    var isHide: Boolean = true,
    var textTranslate: Boolean = false,
    var viewType: Int = VIEW_TYPE_NORMAL
) : Serializable {
    /**
     * These are four distinct viewType values; the constructor default is only VIEW_TYPE_NORMAL,
     * and nothing here assigns the others.
     */
    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_TOP = 1
        const val VIEW_TYPE_BOTTOM = 2
        const val VIEW_TYPE_SINGLE = 3
    }
}
