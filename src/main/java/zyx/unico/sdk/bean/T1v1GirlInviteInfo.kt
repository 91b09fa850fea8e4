/*
 * Groups ten nullable fields with no defaults; as a plain class, it gets no generated equality or
 * copy.
 */
package zyx.unico.sdk.bean

class T1v1GirlInviteInfo(
    val showMode: Int?,
    val fakeId: Int?,
    val inviteRemind: Int?,
    val videoUrl: String?,
    val memberId: Int?,
    val callPrice: String?,
    val nextVideoTime: Long?,
    val nickName: String?,
    val age: Int?,
    val balanceStatus: Int?
)
