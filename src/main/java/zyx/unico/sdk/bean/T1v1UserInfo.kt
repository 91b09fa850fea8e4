/*
 * Holds one member's id, nickname, gender and age as an immutable value.
 */
package zyx.unico.sdk.bean

data class T1v1UserInfo(
    val memberId: Int,
    val nickName: String,
    val gender: Int,
    val age: Int,
)
