/*
 * Holds one user entry; selected is mutable and starts as null.
 */
package zyx.unico.sdk.bean

data class JallalixOneKeyUserInfo(
        val memberId: Int? = null,
        val nickName: String? = "",
        val profilePicture: String? = "",
        val roomNo: Int? = null,
        var selected: Boolean? = null
)
