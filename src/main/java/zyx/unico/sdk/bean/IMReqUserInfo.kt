/*
 * Sender description for requests, where from copies a SelfUserInfo field by field.
 */
package zyx.unico.sdk.bean

data class IMReqUserInfo(
        val id: Int = 0,
        val memberId: Int = 0,
        val nickName: String? = "",
        val profilePicture: String? = null,
        val memberLevel: Int = 0,
        val financeLevel: Int = 0
) {
    companion object {
        fun from(data: SelfUserInfo): IMReqUserInfo {
            // Both id and memberId receive data.id, so here the two always match.
            return IMReqUserInfo(data.id, data.id, data.nickName, data.profilePicture, data.memberLevel, data.financeLevel)
        }
    }
}
