/*
 * Holds profile fields keyed by a required Int vId; every other field is nullable, and age and
 * height are strings.
 */
package zyx.unico.sdk.bean

data class VGirlInfo(
    val vId: Int,
    val memberId: Int?,
    val coverPicture: String?,
    val profilePicture: String?,
    val nickName: String?,
    val gender: Int?,
    val job: String?,
    val age: String?,
    val height: String?,
    val introduce: String?,
    val onState: Int?,
)
